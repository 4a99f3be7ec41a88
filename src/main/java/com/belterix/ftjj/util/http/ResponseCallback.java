/*
 * HttpHelper calls onSuccess on the main thread, with a non-null reply whose flag is set.
 */
package com.belterix.ftjj.util.http;

/**
 * Gets the reply of a request that succeeded; HttpHelper handles failures.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T data);
}
