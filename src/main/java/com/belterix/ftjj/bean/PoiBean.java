/*
 * A plain holder of one place's name, address, city and position, filled by setters and read back
 * by the screens that list or locate it.
 */
package com.belterix.ftjj.bean;

/**
 * A place: a search result or the user's own position.
 */
public class PoiBean {
    private String name;
    private String address;
    private String city;
    private String uid;
    private String info;
    /**
     * Both default to 0 until set, so a fresh bean such as BaseApplication.myLocation reads 0, 0
     * before its first fix; city likewise starts null.
     */
    private double latitude;
    private double longitude;
    private boolean world;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setWorld(boolean world) {
        this.world = world;
    }
}
