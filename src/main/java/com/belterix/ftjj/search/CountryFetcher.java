/*
 * Fetches the country list on the network executor and returns it to the caller by posting the
 * given event on the EventBus.
 */
package com.belterix.ftjj.search;

import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.xdwl.AppExecutors;
import com.belterix.xdwl.BaseDto;
import com.belterix.xdwl.DataResponse;
import com.belterix.xdwl.HttpUtils;
import com.belterix.xdwl.common.CommonApiService;
import com.belterix.xdwl.common.vo.Country;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CountryFetcher {
    public static void fetchCountries(final BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {

            // A blocking call made on the network executor thread. The event is filled and posted
            // only if the call returns.
            DataResponse<List<Country>> countries = HttpUtils.getInstance().getService(CommonApiService.class).getCountries(new BaseDto());

            event.success = countries.success();
            // The whole DataResponse is passed on, so subscribers read both the data and the
            // status from event.response.
            event.response = countries;
            EventBus.getDefault().post(event);
        });
    }
}
