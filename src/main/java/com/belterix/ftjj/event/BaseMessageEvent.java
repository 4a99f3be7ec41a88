/*
 * Filled on the worker thread before posting; receivers match their request by the instance
 * itself, not by its content.
 */
package com.belterix.ftjj.event;

import com.belterix.xdwl.DataResponse;

/**
 * The answer of a background request, posted on EventBus: whether it succeeded, the reply, and the
 * raw body or a failure tag.
 */
public class BaseMessageEvent {
    public boolean success;
    public DataResponse<?> response;
    public String result;
}
