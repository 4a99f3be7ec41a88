// Stand-in for the Baidu map SDK's InfoWindow: a view shown above a marker; a tap on the view reaches its listener.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;

    public InfoWindow(BitmapDescriptor descriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        // Position and yOffset are not kept in this stub, while the SDK places the window at the
        // position and raises it by yOffset pixels.
        view = descriptor.view;
        if (view != null && listener != null) {
            view.setOnClickListener(v -> listener.onInfoWindowClick());
        }
    }

    public View getView() {
        return view;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
