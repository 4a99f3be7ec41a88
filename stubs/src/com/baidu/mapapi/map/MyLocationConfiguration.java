// Stand-in for the Baidu map SDK's MyLocationConfiguration: how a drawn map would show the user's position.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /**
     * Every argument is dropped in this stub, while the SDK's map uses them to draw the location
     * marker and its accuracy circle.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }

    public enum LocationMode {
        NORMAL
    }
}
