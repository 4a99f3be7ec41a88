/*
 * Runs one GET per call on the network executor of AppExecutors and reports it by posting the
 * caller's event on EventBus.
 */
package com.belterix.ftjj.util;

import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.xdwl.AppExecutors;
import com.belterix.xdwl.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class RequestHelper {
    private static final RequestHelper INSTANCE = new RequestHelper();

    public static RequestHelper getInstance() {
        return INSTANCE;
    }

    /** GETs url off the main thread and posts event with the body as its result. */
    public void request(String url, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            try {
                event.result = HttpUtil.getJson(url);
                event.success = true;
            } catch (IOException e) {
                // On failure, result keeps whatever it held before; the event is still posted, so
                // the waiting screen hears back.
                event.success = false;
            }
            EventBus.getDefault().post(event);
        });
    }
}
