/*
 * Keeps the map, ad container, distance text and four control views of the route survey layout,
 * each looked up once by id, so callers skip repeated findViewById calls.
 */
package com.belterix.ftjj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.yicheng.jiejing.R;

/**
 * View binding of activity_route_survey.xml, in the form that view binding generates.
 */
public final class ActivityRouteSurveyBinding {
    public final MapView mapView;
    public final LinearLayout adContainer;
    public final TextView tvDistance;
    public final TextView btnZoomIn;
    public final TextView btnZoomOut;
    public final TextView btnLocation;
    public final TextView btnClear;

    private ActivityRouteSurveyBinding(RelativeLayout rootView) {
        mapView = rootView.findViewById(R.id.mapView);
        adContainer = rootView.findViewById(R.id.adContainer);
        tvDistance = rootView.findViewById(R.id.tvDistance);
        btnZoomIn = rootView.findViewById(R.id.btnZoomIn);
        btnZoomOut = rootView.findViewById(R.id.btnZoomOut);
        btnLocation = rootView.findViewById(R.id.btnLocation);
        btnClear = rootView.findViewById(R.id.btnClear);
    }

    /**
     * The root must be a RelativeLayout or the cast throws; any id absent from the layout leaves
     * its field null rather than failing here.
     */
    public static ActivityRouteSurveyBinding bind(View rootView) {
        return new ActivityRouteSurveyBinding((RelativeLayout) rootView);
    }
}
