/*
 * Retrofit service for registration; register returns a Call, which HttpUtils' direct-reply
 * adapter declines, so it is run through HttpHelper.request.
 */
package com.belterix.ftjj.util.http;

import com.belterix.xdwl.ApiResponse;
import com.belterix.xdwl.common.dto.RegisterUserDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's calls to the maker's API.
 */
public interface ApiService {
    @POST("user/register")
    Call<ApiResponse> register(@Body RegisterUserDto dto);
}
