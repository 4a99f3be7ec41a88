/*
 * Gson fills both fields from each entry of the countries reply; an entry lacking one leaves it
 * null.
 */
package com.belterix.xdwl.common.vo;

/**
 * A country and the url of its street view.
 */
public class Country {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
