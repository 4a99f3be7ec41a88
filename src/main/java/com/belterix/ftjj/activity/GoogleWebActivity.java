/*
 * Shows a given URL in an AgentWeb view and keeps hiding certain page elements by repeatedly
 * injecting JavaScript. onPageStarted starts a handler loop that runs hideGoogleElements every 50
 * ms until onDestroy clears the handler. The same WebViewClient fetches matching requests itself
 * over HttpURLConnection and hands them back with permissive cross-origin headers. onCreate shows
 * the ad and builds the web view; onDestroy stops the loop before destroying the web view and the
 * ad.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.yicheng.jiejing.R;
import com.yingyongduoduo.ad.AdHelper;
import com.yingyongduoduo.ad.util.UrlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: web界面
 */
public class GoogleWebActivity extends Activity implements View.OnClickListener {

    private AdHelper adHelper;

    /**
     * 注入脚本，隐藏页面中 gm-style-cc、gm-iv-address、searchAround 元素
     */
    private void hideGoogleElements() {
        agentWeb.getUrlLoader().loadUrl(
                "javascript:" + "function hideGoogleBottom() {" +
                        "var btnRight = document.getElementsByClassName('gm-style-cc');" +
                        "for(var i = 0; i < btnRight.length; i++) {" +
                        "btnRight[i].style.display='none'" +
                        "}" +
                        "}"
        );
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        agentWeb.getUrlLoader().loadUrl(
                "javascript:" + "function hideGoogleTop() {" +
                        "var btnRight = document.getElementsByClassName('gm-iv-address');" +
                        "btnRight[0].style.display='none'" +
                        "}"

        );
        agentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        agentWeb.getUrlLoader().loadUrl(
                "javascript:" + "function hideQQSearch() {" +
                        "var btnRight = document.getElementsByClassName('searchAround');" +
                        "btnRight[0].style.display='none'" +
                        "}"

        );
        agentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");

    }

    private AgentWeb agentWeb;
    /**
     * Runs on the thread that created the activity, the main thread, so it may touch agentWeb.
     * Each message re-posts message 1 with a 50 ms delay, making an endless loop that only
     * removeCallbacksAndMessages in onDestroy ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideGoogleElements();
            sendEmptyMessageDelayed(1, 50L);
        }
    };

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, GoogleWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        TextView mTvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        LinearLayout mWebLayout = findViewById(R.id.web_layout);
        // webClient is declared below but is a field initializer, so it is already set when
        // onCreate calls initData.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        IAgentWebSettings settings = super.toSetting(agentWeb.getWebCreator().getWebView());
                        settings.getWebSettings().setJavaScriptEnabled(true);
                        settings.getWebSettings().setDomStorageEnabled(true);
                        settings.getWebSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
                        settings.getWebSettings().setBlockNetworkImage(false);
                        // Unlike the Baidu screen, the wide viewport is off here, and the default
                        // cache mode is used.
                        settings.getWebSettings().setUseWideViewPort(false);
                        settings.getWebSettings().setLoadWithOverviewMode(true);
                        //根据cache-control决定是否从网络上取数据
                        settings.getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Without this check, each page start would begin another 50 ms loop, and the
            // injections would multiply.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 50L);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("shouldInterceptRequest", url);
            // Requests to localhost are never proxied. Any other URL is fetched here when it
            // contains en90.com or when UrlUtil.shouldIntercept accepts it. All remaining requests
            // go to the default handling.
            if (!url.startsWith("http://localhost") &&
                    (url.contains("en90.com") || UrlUtil.shouldIntercept(url))) {
                // 自行请求资源，并附加跨域响应头
                try {
                    URL urlObj = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    int responseCode = connection.getResponseCode();
                    // Non-200 replies, whose connection is closed, and I/O errors return null,
                    // which makes the WebView load the resource itself.
                    if (responseCode == 200) {
                        // The open stream goes to the WebView inside the response. That is why the
                        // connection is not disconnected on this path.
                        InputStream inputStream = connection.getInputStream();
                        String contentType = connection.getHeaderField("Content-Type");

                        if (StringUtils.isEmpty(contentType)) {
                            contentType = connection.getHeaderField("content-type");
                        }

                        if (StringUtils.isEmpty(contentType)) {
                            // guessContentTypeFromStream looks only at the leading bytes and can
                            // return null, so the response may still carry no MIME type.
                            contentType = URLConnection.guessContentTypeFromStream(inputStream);
                        }

                        Map<String, String> headers = new HashMap<>();
                        headers.put("Access-Control-Allow-Origin", "*");   //支持跨域访问
                        headers.put("Access-Control-Allow-Headers", "X-Requested-With");   //跨域 headers
                        headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE"); //跨域请求方式
                        headers.put("Access-Control-Allow-Credentials", "true");
                        // The charset is always reported as UTF-8, whatever the server sent.
                        return new WebResourceResponse(contentType, "UTF-8", 200,
                                "ok", headers, inputStream);
                    }
                    connection.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            return super.shouldInterceptRequest(view, request);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        adHelper = new AdHelper();
        adHelper.showAd((LinearLayout) findViewById(R.id.adLinearLayout), this);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Clearing the handler first stops any pending injection from calling loadUrl on a web
            // view that has already been destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (agentWeb != null) {
            agentWeb.destroy();
        }

        if (adHelper != null) {
            adHelper.destroyAd();
        }

        super.onDestroy();
    }
}
