/*
 * Its return type extends ApiResponse, so HttpUtils' ReplyAdapterFactory executes it, and a failed
 * request comes back as a reply whose flag is false rather than as an exception.
 */
package com.belterix.xdwl.common;

import com.belterix.xdwl.BaseDto;
import com.belterix.xdwl.DataResponse;
import com.belterix.xdwl.common.vo.Country;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApiService {
    /** Runs at once on the calling thread and returns the reply itself. */
    @POST("common/countries")
    DataResponse<List<Country>> getCountries(@Body BaseDto dto);
}
