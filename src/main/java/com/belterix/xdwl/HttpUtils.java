/*
 * Builds one Retrofit instance over one OkHttpClient on first use and hands out services from it;
 * HttpUtil reuses the same client for plain GETs. A service method returning a Call goes through
 * Retrofit's default adapter, with its enqueue callbacks posted to the main looper. A method whose
 * return type extends ApiResponse is executed on the calling thread by ReplyAdapterFactory and
 * yields the parsed reply or a failure reply.
 */
package com.belterix.xdwl;

import android.os.Handler;
import android.os.Looper;

import com.belterix.ftjj.base.BaseApplication;
import com.belterix.xdwl.util.PublicUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client. Services reach the maker's API at the API_BASE_URL manifest setting;
 * callbacks of queued calls run on the main thread.
 */
public class HttpUtils {
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Retrofit retrofit;

    private HttpUtils() {
        Handler main = new Handler(Looper.getMainLooper());
        // The base URL is read once, from the manifest, when the first instance is built; added
        // adapter factories are consulted before Retrofit's built-in one.
        retrofit = new Retrofit.Builder()
                .baseUrl(PublicUtil.metadata(BaseApplication.getContext(), "API_BASE_URL"))
                .client(client)
                .callbackExecutor(main::post)
                .addCallAdapterFactory(new ReplyAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Lets a service method return the reply itself: the call runs at once, and a call that fails
     * gives a reply whose success flag is false, with the failure as its message.
     */
    private static class ReplyAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> reply = getRawType(returnType);
            // Returning null lets Retrofit try the next factory, so Call return types such as
            // register fall through to the default adapter.
            if (!ApiResponse.class.isAssignableFrom(reply)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The whole declared type goes to Gson, so DataResponse<List<Country>> keeps
                    // its element type when parsed.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    String failure;
                    try {
                        Response<Object> response = call.execute();
                        if (response.body() != null) {
                            return response.body();
                        }
                        // A non-2xx reply has no body here, so a 404 becomes the message HTTP 404.
                        failure = "HTTP " + response.code();
                    } catch (Exception e) {
                        failure = e.toString();
                    }
                    try {
                        // The failure reply is of the declared class, built by its no-argument
                        // constructor with success left false; a class lacking that constructor
                        // ends in IllegalStateException.
                        ApiResponse failed = (ApiResponse) reply.getDeclaredConstructor().newInstance();
                        failed.msg = failure;
                        return failed;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }
}
