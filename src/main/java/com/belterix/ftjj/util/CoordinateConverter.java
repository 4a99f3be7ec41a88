/*
 * Converts a bd09 longitude and latitude into Baidu's Mercator x and y, returned in a map under
 * the keys "x" and "y". The latitude's band picks one row of coefficients, and both results take
 * the sign of their input.
 */
package com.belterix.ftjj.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    /** Lowest latitude of each band of Baidu's projection, north to south. */
    private static final int[] LATITUDE_BANDS = {75, 60, 45, 30, 15, 0};
    /**
     * Per band: x's offset and factor on the longitude, y's polynomial coefficients of degree 0 to 6,
     * and the latitude that scales the polynomial's variable.
     */
    private static final double[][] BAND_COEFFICIENTS = {
            {-0.0015702102444, 111320.7020616939, 1704480524535203.0, -10338987376042340.0, 26112667856603880.0,
                    -35149669176653700.0, 26595700718403920.0, -10725012454188240.0, 1800819912950474.0, 82.5},
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142,
                    -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455,
                    -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013,
                    -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378,
                    54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093,
                    2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}};

    /**
     * Baidu's own Mercator x and y (BD09MC) of a bd09 longitude and latitude, in Baidu's map metres:
     * x is linear in the longitude, y a polynomial of the latitude chosen by its band. Latitudes past
     * 74 degrees are held at 74.
     */
    public static Map<String, Double> lngLatToXY(double lng, double lat) {
        double absLat = Math.min(Math.abs(lat), 74);
        int band = 0;
        // Walks down until absLat reaches a band's floor; the last floor is 0, so it always stops.
        // For latitude -30, absLat 30 passes 75, 60 and 45 and stops at 30, band 3, so a latitude
        // on a boundary belongs to the band that starts there.
        while (absLat < LATITUDE_BANDS[band]) {
            band++;
        }
        double[] c = BAND_COEFFICIENTS[band];
        double d = absLat / c[9];
        double y = 0;
        // Horner's rule from the degree 6 coefficient at c[8] down to c[2], giving y = c[8]d^6 +
        // ... + c[2], with d the latitude scaled by c[9].
        for (int k = 8; k >= 2; k--) {
            y = y * d + c[k];
        }
        Map<String, Double> xy = new HashMap<>();
        // x uses |lng| and then gets its sign back. For lng 116.4 in band 3, x is 0.0022 +
        // 111320.702 × 116.4, about 12957729.7.
        xy.put("x", Math.copySign(c[0] + c[1] * Math.abs(lng), lng));
        xy.put("y", Math.copySign(y, lat));
        return xy;
    }
}
