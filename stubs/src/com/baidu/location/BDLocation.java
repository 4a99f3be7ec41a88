// Stand-in for the Baidu location SDK's BDLocation: one fix; 0, 0 when none is known.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}
