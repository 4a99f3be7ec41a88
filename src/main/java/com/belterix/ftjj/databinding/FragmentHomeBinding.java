/*
 * Gathers the views of the home layout, each found once by id: the map, the search bar, the text
 * views used as buttons and the info texts. BaseFragment's reflective bind calls the static bind
 * here with the inflated root, so the fields are ready before initView.
 */
package com.belterix.ftjj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.yicheng.jiejing.R;

/**
 * View binding of fragment_home.xml, in the form that view binding generates.
 */
public final class FragmentHomeBinding {
    public final MapView mapView;
    public final LinearLayout searchLayout;
    public final TextView ivMenu;
    public final TextView tvAppName;
    public final TextView ivSearch;
    public final TextView ivMapType;
    public final TextView ivRanging;
    public final TextView ivAlarm;
    public final TextView ivZoomIn;
    public final TextView ivZoomOut;
    public final TextView btnLocation;
    public final TextView hometown;
    public final TextView china;
    public final TextView global;
    public final TextView tvAppNo;
    public final TextView tvExtraInfo;

    private FragmentHomeBinding(RelativeLayout rootView) {
        mapView = rootView.findViewById(R.id.mapView);
        searchLayout = rootView.findViewById(R.id.searchLayout);
        ivMenu = rootView.findViewById(R.id.ivMenu);
        tvAppName = rootView.findViewById(R.id.tvAppName);
        ivSearch = rootView.findViewById(R.id.ivSearch);
        ivMapType = rootView.findViewById(R.id.ivMapType);
        ivRanging = rootView.findViewById(R.id.ivRanging);
        ivAlarm = rootView.findViewById(R.id.ivAlarm);
        ivZoomIn = rootView.findViewById(R.id.ivZoomIn);
        ivZoomOut = rootView.findViewById(R.id.ivZoomOut);
        // The only field whose name differs from its id: btnLocation reads R.id.btn_location, so a
        // search by id spelling must look for the underscore form.
        btnLocation = rootView.findViewById(R.id.btn_location);
        hometown = rootView.findViewById(R.id.hometown);
        china = rootView.findViewById(R.id.china);
        global = rootView.findViewById(R.id.global);
        tvAppNo = rootView.findViewById(R.id.tvAppNo);
        tvExtraInfo = rootView.findViewById(R.id.tvExtraInfo);
    }

    /**
     * The cast requires the layout's root to be a RelativeLayout; findViewById leaves a field null
     * when its id is not in the layout.
     */
    public static FragmentHomeBinding bind(View rootView) {
        return new FragmentHomeBinding((RelativeLayout) rootView);
    }
}
