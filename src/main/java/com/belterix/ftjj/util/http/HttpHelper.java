/*
 * Builds the API service from the shared HttpUtils client and runs one call asynchronously,
 * turning every outcome into either a success callback or a toast. The optional progress dialog
 * lives from the enqueue until whichever Retrofit callback comes first. Both callbacks run on the
 * main thread because HttpUtils posts them there, so they may touch the dialog and show toasts
 * directly.
 */
package com.belterix.ftjj.util.http;

import android.app.ProgressDialog;
import android.content.Context;

import com.belterix.ftjj.util.ToastUtil;
import com.belterix.xdwl.ApiResponse;
import com.belterix.xdwl.HttpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpHelper {
    public static ApiService getApi() {
        return HttpUtils.getInstance().getService(ApiService.class);
    }

    /**
     * Runs call off the main thread; on the main thread, a reply whose success flag is set reaches
     * callback, and any other outcome is shown as a toast.
     */
    public static <T extends ApiResponse> void request(Context context, boolean showProgress, Call<T> call, ResponseCallback<T> callback) {
        ProgressDialog progress = showProgress ? ProgressDialog.show(context, null, "请稍候…") : null;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (progress != null) {
                    progress.dismiss();
                }
                T reply = response.body();
                // Retrofit leaves the body null for a non-2xx status, so a 500 reply toasts the
                // failed-request text followed by 500; a parsed reply whose flag is false toasts
                // the server's own message instead.
                if (reply != null && reply.success()) {
                    callback.onSuccess(reply);
                } else {
                    ToastUtil.showToast(reply != null ? reply.getMsg() : "请求失败：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (progress != null) {
                    progress.dismiss();
                }
                // Connection errors and bodies Gson cannot parse end here, and callback is not
                // called for them.
                ToastUtil.showToast("网络连接失败：" + t.getMessage());
            }
        });
    }
}
