package com.belterix.ftjj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belterix.ftjj.util.RequestHelper;
import com.belterix.ftjj.util.CoordinateConverter;
import com.belterix.ftjj.util.ToastUtil;
import com.belterix.ftjj.event.StreetMessageEvent;
import com.belterix.xdwl.util.SharePreferenceUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.yicheng.jiejing.R;
import com.yingyongduoduo.ad.AdHelper;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduWebActivity extends Activity implements View.OnClickListener {

    private AdHelper adHelper;
    /**
     * Prefixes checked by substring in isInterceptedUrl. It is filled at the end of initData.
     */
    private ArrayList<String> interceptedUrls;

    private AgentWeb agentWeb;

    /**
     * Leaves out the "url" extra, so initData takes the coordinate path instead of loading a page
     * directly.
     */
    public static void startWithLocation(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, BaiduWebActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    /**
     * A non-empty url always wins in initData, so no coordinates are needed with this entry point.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BaiduWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    protected void initData() {
        Intent intent = getIntent();
        // Missing coordinate extras default to 0.0, which still goes through the street-view
        // lookup.
        double latitude = intent.getDoubleExtra("latitude", 0.0);
        double longitude = intent.getDoubleExtra("longitude", 0.0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        TextView mTvTitle = findViewById(R.id.tv_title);
        LinearLayout mLlTitleContainer = findViewById(R.id.llTitleContainer);
        mLlTitleContainer.setBackgroundColor(Color.parseColor("#000000"));
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // A URL is loaded at once. Without one, the page is only created later, after the
        // street-view id arrives by event.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        } else {
            loadStreetView(latitude, longitude);
        }
        interceptedUrls = new ArrayList<>();
        interceptedUrls.add("https://map.baidu.com/zt/client/index");
        interceptedUrls.add("http://map.baidu.com/zt/client/index");
        interceptedUrls.add("https://itunes.apple.com/cn/app/");
        interceptedUrls.add("http://itunes.apple.com/cn/app/");
        interceptedUrls.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        interceptedUrls.add("https://clientmap.baidu.com/map/");
        interceptedUrls.add("http://clientmap.baidu.com/map/");
        interceptedUrls.add("itms-appss://apps.apple.com/cn/app/");
    }

    private boolean isInterceptedUrl(String url) {
        if (url == null) {
            return true;
        }
        for (String interceptUrl : interceptedUrls) {
            if (url.contains(interceptUrl)) {
                return true;
            }
        }
        return false;
    }

    private void loadStreetView(double latitude, double longitude) {
        // Converts longitude/latitude into planar x/y values held in the map under the keys "x"
        // and "y".
        Map<String, Double> map = CoordinateConverter.lngLatToXY(longitude, latitude);
        // intValue truncates toward zero, so an x of 1234.9 is sent as 1234.
        int x = map.get("x").intValue();
        int y = map.get("y").intValue();
        // 按坐标查询街景点，结果在 processBaiduLocationData 中处理
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        RequestHelper.getInstance().request(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    /**
     * Returns the ID of the first content entry, "" when content is missing or empty, or null when
     * the JSON fails to parse.
     */
    private String parseFirstId(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray jsonArray = object.optJSONArray("content");
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    JSONObject firstContent = jsonArray.optJSONObject(0);
                    if (firstContent != null) {
                        return firstContent.optString("ID");
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return "";
    }

    /**
     * 加载URL
     */
    private void loadUrl(String url) {
        // Each call builds a new AgentWeb inside web_layout and replaces the agentWeb field.
        // onDestroy destroys only the last one.
        System.out.println("-----"+url);
        LinearLayout mWebLayout = findViewById(R.id.web_layout);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri uri = request.getUrl();
                        String tempUrl = uri.toString();
                        // An empty URL is cancelled rather than loaded.
                        if (TextUtils.isEmpty(tempUrl)) {
                            return true;
                        } else {
                            Log.e(BaiduWebActivity.class.getSimpleName(), "tempUrl = " + tempUrl);
                            if (isInterceptedUrl(tempUrl)) {
                                Log.e(BaiduWebActivity.class.getSimpleName(), "interecptUrl = true");
                                return true;
                            } else if (tempUrl.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
                                agentWeb.getUrlLoader().reload();
                                return true;
                            } else if (tempUrl.startsWith("baidumap://")) {
                                Boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", true);
                                if (isFirstLoad) {
                                    agentWeb.getUrlLoader().reload();
                                    SharePreferenceUtils.put("isFirstLoad", false);
                                }
                                return true;
                            }

                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        IAgentWebSettings settings = super.toSetting(agentWeb.getWebCreator().getWebView());
                        settings.getWebSettings().setJavaScriptEnabled(true);
                        settings.getWebSettings().setDomStorageEnabled(true);
                        settings.getWebSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
                        settings.getWebSettings().setBlockNetworkImage(false);
                        settings.getWebSettings().setUseWideViewPort(true);
                        settings.getWebSettings().setLoadWithOverviewMode(true);
                        // LOAD_NO_CACHE makes every load go to the network, ignoring any cached
                        // copy.
                        settings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Sends an iPhone Safari/Edge user agent to the sites it loads, so they
                        // receive this browser identity instead of the Android WebView one.
                        settings.getWebSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Registration happens before initData because initData may fire the street-view request,
        // and its event needs a subscriber. The isRegistered check avoids EventBus's error on
        // registering the same object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adHelper = new AdHelper();
        adHelper.showAd((LinearLayout) findViewById(R.id.adLinearLayout), this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb stays null until loadUrl runs, which for the coordinate path happens only after
        // a successful lookup.
        if (agentWeb != null) {
            agentWeb.destroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (adHelper != null) {
            adHelper.destroyAd();
        }
    }

    /**
     * Receives the reply to the request sent in loadStreetView, on the main thread, so the WebView
     * can be built here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent messageEvent) {
        if (messageEvent.success) {
            String json = messageEvent.result;
            // An empty body and JSON that fails to parse both give null and end in the error
            // toast. A reply without entries gives "", which is not null, so a page with an empty
            // pid is still loaded.
            String pid = TextUtils.isEmpty(json) ? null : parseFirstId(json);
            if (pid != null) {
                String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + pid;
                loadUrl(url);
            } else {
                ToastUtil.show("加载街景出错");
            }
        } else {
            ToastUtil.show("加载街景出错");
        }
    }
}
