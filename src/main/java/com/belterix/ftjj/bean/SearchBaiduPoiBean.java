/*
 * Field names follow the reply's JSON keys, so renaming a field breaks the mapping of the reply
 * onto this class.
 */
package com.belterix.ftjj.bean;

import java.util.List;

/**
 * A reply of Baidu's place search web service: the search gives results, the suggestion result.
 */
public class SearchBaiduPoiBean {
    private int status;
    /**
     * Only one of results and result comes in a given reply, depending on which request was made;
     * the other stays null.
     */
    private List<ResultBean> results;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResults() {
        return results;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String address;
        private String city;
        private LocationBean location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    /**
     * The place's position as a latitude and a longitude in degrees.
     */
    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
