/*
 * Covers the search screen reached from home, the place search behind it, and the street view
 * page. Searches run with a fixed location and geocoder city, wait for list results, and check
 * both what is shown and which requests reached StubServer, whose requests list holds them in the
 * order they came.
 */
package com.belterix.ftjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belterix.ftjj.AppTest;
import com.belterix.ftjj.WebRequest;
import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.ftjj.search.PoiSearcher;
import com.yicheng.jiejing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Home's search box, the place search behind it and Baidu street view. */
public class SearchTest extends AppTest {
    /**
     * Loaded street view URLs must start with this; the rest is the query built from the panorama
     * lookup.
     */
    private static final String STREET_VIEW = "https://map.baidu.com/mobile/webapp/index/streetview/";

    private ListView search(String keyword) throws Exception {
        grantLocation();
        setDeviceLocation(39.9087, 116.3975);
        // The city comes from the device geocoder, which every Geocoder instance answers through
        // DeviceGeocoder.
        setDeviceCity("北京市");
        Activity main = home().getActivity();
        shadowOf(main).getNextStartedActivity();
        // Runs the launcher's posted main-looper tasks before the search screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ivSearch).performClick();
        Activity screen = follow(main);
        ((EditText) screen.findViewById(R.id.etKeyword)).setText(keyword);
        screen.findViewById(R.id.btnSearch).performClick();
        ListView list = screen.findViewById(R.id.listView);
        // Results arrive asynchronously; the list is ready once it has an item.
        waitFor(() -> list.getCount() > 0);
        return list;
    }

    private static String item(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    private static WebView web(Activity screen) {
        // The web view is added to web_layout at runtime, so callers wait until this is non-null.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.web_layout)).getChildAt(0);
    }

    private BaiduWebActivity streetViewAt(double latitude, double longitude) {
        Intent intent = new Intent(app(), BaiduWebActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return start(BaiduWebActivity.class, intent);
    }

    @Test
    public void searchListsPlacesAndOpensTheirStreetView() throws Exception {
        ListView places = search("天安门");
        assertEquals(2, places.getCount());
        assertEquals("天安门广场\n北京市东城区东长安街", item(places, 0));
        shadowOf(places).performItemClick(0);
        // The list's context is the search activity, which started the street view.
        Activity street = follow((Activity) places.getContext());
        waitFor(() -> web(street) != null);
        // 天安门广场 is at 116.403874, 39.914889: Baidu's Mercator puts it at 12958160.97, 4825907.72.
        assertTrue(StubServer.requests.contains("sv.map.baidu.com/?qt=qsdata&x=12958160&y=4825907&action=1"));
        // Heading, pitch and panorama id come from the lookup's answer and are copied into the
        // street view URL.
        assertEquals(STREET_VIEW + "ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street"
                + "&third_party=uriapi&hidenav=1&pid=09002200011601011440330000X", shadowOf(web(street)).getLastLoadedUrl());
        street.findViewById(R.id.iv_back).performClick();
        assertTrue(street.isFinishing());
    }

    @Test
    public void emptySdkSearchFallsBackToTheWebServiceAndRegionsUseSuggestions() throws Exception {
        ListView places = search("香港");
        assertEquals("香港\n香港特别行政区", item(places, 0));
        // A region name is answered from the suggestion service, the last request made.
        assertTrue(StubServer.requests.get(StubServer.requests.size() - 1).startsWith("api.map.baidu.com/place/v2/suggestion"));

        int asked = StubServer.requests.size();
        BaseMessageEvent event = new BaseMessageEvent();
        // The event object is filled in when the search ends; the test polls its result field.
        PoiSearcher.searchPoi(false, "尖沙咀", "北京市", 0, 20, event);
        waitFor(() -> event.result != null);
        // The SDK search found nothing in Beijing, so the web service was asked too; its empty
        // results count as a failed search.
        assertFalse(event.success);
        assertEquals("search", event.result);
        // Exactly two new requests, the second being the web place search.
        assertEquals(2, StubServer.requests.size() - asked);
        assertTrue(StubServer.requests.get(asked + 1).startsWith("api.map.baidu.com/place/v2/search"));
    }

    @Test
    public void lookupWithoutPanoramaOrAnswer() throws Exception {
        BaiduWebActivity street = streetViewAt(31.24, 121.49);
        waitFor(() -> web(street) != null);
        // A point with no panorama still loads the page, with an empty pid.
        assertTrue(shadowOf(web(street)).getLastLoadedUrl().endsWith("&pid="));

        StubServer.stop();
        try {
            // Reset so the wait ends on the error toast from this lookup.
            ShadowToast.reset();
            streetViewAt(39.9087, 116.3975);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("加载街景出错", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void pageWithTitleKeepsAppLinksOut() throws Exception {
        Activity context = start(SettingActivity.class, null);
        // start with a URL and a title opens the plain web page instead of a coordinate lookup.
        BaiduWebActivity.start(context, "https://map.baidu.com/", "百度街景");
        Activity page = follow(context);
        assertEquals("百度街景", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = web(page);
        assertEquals("https://map.baidu.com/", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An app-store link and a custom-scheme link are kept out of the web view, returning true,
        // while an ordinary https map page loads inside it.
        assertTrue(client.shouldOverrideUrlLoading(web, new WebRequest("https://itunes.apple.com/cn/app/id452186370")));
        assertTrue(client.shouldOverrideUrlLoading(web, new WebRequest("baidumap://map/streetscape")));
        assertFalse(client.shouldOverrideUrlLoading(web, new WebRequest("https://map.baidu.com/mobile/")));
    }
}
