/*
 * Gson fills data through the full generic type the service method declares, such as a list of
 * countries; it stays null on failure replies.
 */
package com.belterix.xdwl;

/**
 * A reply that carries data.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
