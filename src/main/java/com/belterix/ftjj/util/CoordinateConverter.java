package com.belterix.ftjj.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137.0;

    /** The map's spherical Mercator x and y, in metres. */
    public static Map<String, Double> lngLatToXY(double lng, double lat) {
        Map<String, Double> xy = new HashMap<>();
        xy.put("x", Math.toRadians(lng) * EARTH_RADIUS);
        xy.put("y", Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS);
        return xy;
    }
}
