// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;

    /** The stand-in draws nothing, so the icon is not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in draws nothing, so where the icon sits is not kept. */
    public MarkerOptions anchor(float anchorX, float anchorY) {
        return this;
    }

    /**
     * The offset is dropped in this stub, while the SDK shifts the marker by it in pixels.
     */
    public MarkerOptions yOffset(int offset) {
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Marker(position);
    }
}
