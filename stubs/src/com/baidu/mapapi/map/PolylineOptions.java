// Stand-in for the Baidu map SDK's PolylineOptions; the stand-in draws nothing, so points, width and colour are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    /**
     * This stub checks no points, while the SDK throws IllegalArgumentException for a null list or
     * fewer than two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Polyline();
    }
}
