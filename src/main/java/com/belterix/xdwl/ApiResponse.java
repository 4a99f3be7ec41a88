/*
 * Gson fills both package-private fields; a reply lacking success reads as false, and HttpUtils
 * writes msg directly on the failure replies it builds.
 */
package com.belterix.xdwl;

/**
 * A reply of the maker's API: its success flag and message.
 */
public class ApiResponse {
    boolean success;
    String msg;

    public boolean success() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
