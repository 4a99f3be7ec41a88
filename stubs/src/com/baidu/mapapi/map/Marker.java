// Stand-in for the Baidu map SDK's Marker: a point on the map with its rotation and info window.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private float rotate;
    InfoWindow infoWindow;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The stand-in draws nothing, so the icon is not kept. */
    public void setIcon(BitmapDescriptor icon) {
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    @Override
    public void remove() {
        hideInfoWindow();
        super.remove();
    }
}
