// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: changes to the map's status, applied by BaiduMap.
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

public final class MapStatusUpdateFactory {
    public static UnaryOperator<MapStatus> zoomIn() {
        return status -> new MapStatus(status.target, status.zoom + 1);
    }

    public static UnaryOperator<MapStatus> zoomOut() {
        return status -> new MapStatus(status.target, status.zoom - 1);
    }

    public static UnaryOperator<MapStatus> zoomTo(float zoom) {
        return status -> new MapStatus(status.target, zoom);
    }

    /** Moves to the given status; a part it leaves unset stays as it is. */
    public static UnaryOperator<MapStatus> newMapStatus(MapStatus next) {
        return status -> new MapStatus(next.target != null ? next.target : status.target,
                Float.isNaN(next.zoom) ? status.zoom : next.zoom);
    }
}
