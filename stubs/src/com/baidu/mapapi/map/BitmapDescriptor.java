// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker or info window, as a resource or a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
