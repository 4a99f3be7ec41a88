/*
 * Drives the home screen's street-view buttons and its alarm button under Robolectric, with
 * StubServer answering the network calls. press() sets up permission, a fixed device position and
 * a city, opens home once per test, clicks a button and follows to the screen that click started.
 * listed() then waits for that screen's list to fill or for a toast. Each test checks what the
 * screen shows, where a row or button leads, and the intents or requests it sends.
 */
package com.belterix.ftjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belterix.ftjj.AppTest;
import com.belterix.ftjj.WebRequest;
import com.yicheng.jiejing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

/** Home's street-view buttons and its alarm button. */
public class StreetViewTest extends AppTest {
    /**
     * Home's activity, created by the first press() of a test and reused by later ones, so a
     * second press clicks on the same screen.
     */
    private Activity main;

    /**
     * The setup runs before home() so permission, position and city are in place at launch. Any
     * activity home started while launching is taken off the queue and old toasts are reset, so
     * follow() and listed() see only what the click caused.
     */
    private Activity press(int id) throws Exception {
        if (main == null) {
            grantLocation();
            setDeviceLocation(39.9087, 116.3975);
            setDeviceCity("北京市");
            main = home().getActivity();
            shadowOf(main).getNextStartedActivity();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowToast.reset();
        }
        main.findViewById(id).performClick();
        return follow(main);
    }

    /**
     * Returns once rows exist or a toast has shown, so one wait serves both outcomes. On failure
     * the list may come back empty and the caller checks the toast instead.
     */
    private static ListView listed(Activity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getCount() > 0 || ShadowToast.getLatestToast() != null);
        return list;
    }

    private static String item(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    @Test
    public void globalListsCountriesAndOpensTheirGooglePage() throws Exception {
        Activity global = press(R.id.global);
        ListView countries = listed(global);
        assertEquals(2, countries.getCount());
        assertEquals("日本", item(countries, 0));
        shadowOf(countries).performItemClick(0);
        GoogleWebActivity google = (GoogleWebActivity) follow(global);
        assertEquals("日本", ((TextView) google.findViewById(R.id.tv_title)).getText().toString());
        // The white title and back arrow stand on a black bar.
        assertEquals(Color.BLACK, ((ColorDrawable) google.findViewById(R.id.llTitleContainer).getBackground()).getColor());
        // The WebView is taken as the first child of the web_layout container, not by an id of its
        // own.
        WebView web = (WebView) ((android.view.ViewGroup) google.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals("http://en90.com/street/jp.html", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "http://en90.com/street/jp.html", null);
        // After the page starts, each later load, here about:blank, is followed within 50 ms of
        // looper time by a hideQQSearch() call. Two rounds show the call repeats rather than
        // firing once.
        for (int i = 0; i < 2; i++) {
            web.loadUrl("about:blank");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals("javascript:hideQQSearch()", shadowOf(web).getLastLoadedUrl());
        }

        // The opened page's own address is answered by the interceptor, with an open CORS header.
        // Another country's page gives null, which leaves the WebView to fetch it itself.
        WebResourceResponse page = client.shouldInterceptRequest(web, new WebRequest("http://en90.com/street/jp.html"));
        assertEquals(200, page.getStatusCode());
        assertEquals("text/html", page.getMimeType());
        assertEquals("*", page.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertEquals(4, page.getResponseHeaders().size());
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8).contains("gm-style-cc"));
        assertNull(client.shouldInterceptRequest(web, new WebRequest("http://en90.com/street/fr.html")));

        google.findViewById(R.id.iv_back).performClick();
        assertTrue(google.isFinishing());
    }

    @Test
    public void countriesFailWhenTheServerIsDown() throws Exception {
        // StubServer keeps one static server and start() does nothing while it runs, so the
        // finally block brings it back for the tests after this one.
        StubServer.stop();
        try {
            listed(press(R.id.global));
            assertEquals("搜索失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void chinaSearchesTheCountryAndHometownTheUsersCity() throws Exception {
        Activity china = press(R.id.china);
        ((EditText) china.findViewById(R.id.etKeyword)).setText("外滩");
        china.findViewById(R.id.btnSearch).performClick();
        ListView found = listed(china);
        assertEquals("外滩\n上海市黄浦区中山东一路", item(found, 0));
        shadowOf(found).performItemClick(0);
        Intent street = shadowOf(china).getNextStartedActivity();
        assertEquals(BaiduWebActivity.class.getName(), street.getComponent().getClassName());
        // The chosen place's latitude reaches BaiduWebActivity as a double extra.
        assertEquals(31.24, street.getDoubleExtra("latitude", 0), 1e-9);

        Activity hometown = press(R.id.hometown);
        ((EditText) hometown.findViewById(R.id.etKeyword)).setText("天");
        // The count taken before the click makes get(asked) the first request this search sent,
        // whatever earlier screens asked for.
        int asked = StubServer.requests.size();
        hometown.findViewById(R.id.btnSearch).performClick();
        found = listed(hometown);
        assertEquals(2, found.getCount());
        assertTrue(item(found, 1).startsWith("天安门东地铁站"));
        assertTrue(StubServer.requests.get(asked).contains("region=%E5%8C%97%E4%BA%AC%E5%B8%82"));
    }

    @Test
    public void alarmShowsThePositionAndDials110() throws Exception {
        Activity sos = press(R.id.ivAlarm);
        assertTrue(((TextView) sos.findViewById(R.id.tvLocation)).getText().toString().contains("39.9087"));
        sos.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals("tel:110", dial.getDataString());
    }
}
