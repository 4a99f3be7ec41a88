/*
 * Runs a keyword search and lists the answers, matching each answer to the request that asked for
 * it by event identity. A tap on the search button calls search, which makes a new pending event
 * and hands it to PoiSearcher. The answer comes back through EventBus to onAnswer on the main
 * thread, which fills items and the adapter in the same order. label and open are the hooks a
 * subclass overrides to list and open other kinds of item.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.belterix.ftjj.base.BaseApplication;
import com.belterix.ftjj.bean.PoiBean;
import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.ftjj.search.PoiSearcher;
import com.belterix.ftjj.util.ToastUtil;
import com.yicheng.jiejing.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search in the city of the user's location; a tap on a place opens its street view.
 */
public class SearchActivity extends Activity {
    /** The event of the newest request; answers to older ones are dropped. */
    protected BaseMessageEvent pending;
    /**
     * Holds the raw answers in row order, so a row's position in the list is also its index here.
     */
    private final List<Object> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
        EditText etKeyword = findViewById(R.id.etKeyword);
        findViewById(R.id.btnSearch).setOnClickListener(v -> search(etKeyword.getText().toString().trim()));
        // Registers last, after the adapter exists, since onAnswer writes into it; onDestroy
        // unregisters, so no answer reaches a finished screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected String getCity() {
        return BaseApplication.myLocation.getCity();
    }

    private void search(String keyword) {
        // A new event for each search makes any answer still due for an earlier search stale,
        // because onAnswer compares by identity.
        pending = new BaseMessageEvent();
        PoiSearcher.searchPoi(false, keyword, getCity(), 0, 20, pending);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(BaseMessageEvent event) {
        if (event != pending) {
            return;
        }
        // On failure the list keeps its earlier rows.
        if (!event.success) {
            ToastUtil.show("搜索失败，请稍后重试");
            return;
        }
        items.clear();
        items.addAll((List<?>) event.response.getData());
        adapter.clear();
        for (Object item : items) {
            adapter.add(label(item));
        }
    }

    protected String label(Object item) {
        PoiBean poi = (PoiBean) item;
        return poi.getName() + "\n" + poi.getAddress();
    }

    protected void open(Object item) {
        PoiBean poi = (PoiBean) item;
        BaiduWebActivity.startWithLocation(this, poi.getLatitude(), poi.getLongitude());
    }
}
