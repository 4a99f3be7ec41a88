/*
 * Checks HomeFragment's map against the stub BaiduMap, which applies a zoom change at once, clamps
 * it to 4–21 and calls the status listener before returning, so each assertion can follow a click
 * directly. launchLocated() grants location, puts the device in Shanghai, opens home and waits for
 * the location marker. Other tests open home with no fix, with location declined or with GPS off.
 * The tests cover zoom steps and the pay gate past 18, the map type toggle, the marker's compass
 * rotation, the GPS prompt and the intents the buttons start.
 */
package com.belterix.ftjj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.belterix.ftjj.AppTest;
import com.belterix.ftjj.base.BaseApplication;
import com.belterix.ftjj.dialog.TipDialog;
import com.belterix.xdwl.util.SharePreferenceUtils;
import com.yicheng.jiejing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home map: location, zoom and its pay gate, map type, heading, GPS and the buttons. */
public class HomeMapTest extends AppTest {
    /**
     * Set by each test; map must be fetched again whenever the fragment's view is rebuilt, since
     * the new view holds a new MapView.
     */
    private HomeFragment home;
    private BaiduMap map;

    private void launchLocated() throws Exception {
        grantLocation();
        setDeviceLocation(31.24, 121.49);
        home = (HomeFragment) home();
        map = ((MapView) home.getView().findViewById(R.id.mapView)).getMap();
        // The stub LocationClient hands its fix on through a post to the main looper, so the
        // marker does not yet exist when home() returns.
        waitFor(() -> home.locationMarker != null);
    }

    private void click(int id) {
        home.getView().findViewById(id).performClick();
    }

    @Test
    public void locatesTheUserOnTheMap() throws Exception {
        launchLocated();
        // The stub map starts at zoom 12, so 14 here is the zoom the fragment sets on its first
        // fix.
        assertEquals(14f, map.getMapStatus().zoom, 0);
        assertEquals(31.24, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.49, home.locationMarker.getPosition().longitude, 1e-9);
        assertEquals(31.24, BaseApplication.myLocation.getLatitude(), 1e-9);
        assertEquals("121.49", SharePreferenceUtils.get("longitude", null));

        // The locate button centres the map on the newest fix, keeping the zoom.
        click(R.id.ivZoomOut);
        setDeviceLocation(39.9087, 116.3975);
        // One zoom-out has taken 14 to 13, the value the recentre must keep.
        click(R.id.btn_location);
        waitFor(() -> home.locationMarker.getPosition().latitude == 39.9087);
        assertEquals(13f, map.getMapStatus().zoom, 0);

        // A new view locates again, and its map keeps the zoom gate.
        setDeviceLocation(31.24, 121.49);
        // Detach and attach rebuild the fragment's view, and with it a new map that must locate
        // again and carry its own status listener.
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        home.getFragmentManager().beginTransaction().attach(home).commitNow();
        waitFor(() -> home.locationMarker.getPosition().latitude == 31.24);
        map = ((MapView) home.getView().findViewById(R.id.mapView)).getMap();
        // 19 is past 18 with nothing paid. The stub calls the status listener inside
        // animateMapStatus, so the drop back to 15 has happened by the time the call returns.
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        assertEquals(15f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void noFixShowsTheToast() throws Exception {
        // Permission is granted but no device position is set, so the stub client hands on a fix
        // at 0, 0, which the fragment treats as no location.
        grantLocation();
        home();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无法获取到位置信息，请检查网络或定位是否打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomStaysInBoundsAndPastEighteenNeedsPayWithLocationDeclined() throws Exception {
        home = (HomeFragment) home();
        // Request code 9002 with empty results stands for location being declined, so this test
        // runs with no fix.
        home.onRequestPermissionsResult(9002, new String[0], new int[0]);
        map = ((MapView) home.getView().findViewById(R.id.mapView)).getMap();
        // Twelve steps down from the stub's starting 12 would reach 0; the stub clamps at its
        // minimum of 4.
        for (int i = 0; i < 12; i++) {
            click(R.id.ivZoomOut);
        }
        assertEquals(4f, map.getMapStatus().zoom, 0);
        // From 4, clicks 1–14 reach 18; the 15th goes to 19 and drops to 15; clicks 16–18 reach 18
        // again; the 19th drops to 15. That makes two gate hits, ending at 15.
        for (int i = 0; i < 19; i++) {
            click(R.id.ivZoomIn);
        }
        // Both times past 18 the map goes back to 15; the one prompt stays open.
        assertEquals(15f, map.getMapStatus().zoom, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof TipDialog && prompt.isShowing());
        // Only one dialog is ever shown: the second gate hit opens no other.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // With MAP_VR paid the gate is lifted. Ten clicks from 15 would reach 25, and the stub
        // clamps at its maximum of 21.
        SharePreferenceUtils.put("paid_features", "MAP_VR");
        for (int i = 0; i < 10; i++) {
            click(R.id.ivZoomIn);
        }
        assertEquals(21f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void mapTypeCyclesAndMarkerTurnsAgainstTheCompass() throws Exception {
        Sensor compass = addCompass();
        launchLocated();
        // The stub map starts at type 1, so 2 is the fragment's own starting type; the button
        // toggles between the two.
        assertEquals(2, map.getMapType());
        click(R.id.ivMapType);
        assertEquals(1, map.getMapType());
        click(R.id.ivMapType);
        assertEquals(2, map.getMapType());

        turn(compass, 90f);
        assertEquals(-90f, home.locationMarker.getRotate(), 0);
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() throws Exception {
        // The GPS provider is switched off before launch, so home finds it off at start and shows
        // the prompt at once.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home = (HomeFragment) home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(home.getActivity()).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        launchLocated();
        TextView appNo = home.getView().findViewById(R.id.tvAppNo);
        assertTrue((appNo.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        appNo.performClick();
        assertEquals("https://beian.miit.gov.cn/", next().getDataString());

        int[] buttons = {R.id.ivSearch, R.id.searchLayout, R.id.ivRanging, R.id.ivAlarm, R.id.ivMenu, R.id.hometown, R.id.china, R.id.global};
        String[] screens = {"SearchActivity", "SearchActivity", "RouteSurveyActivity", "SosActivity", "SettingActivity", "VistaActivity", "VistaActivity", "VistaActivity"};
        // -1 is the default read back when no type extra was sent. The three street-view buttons
        // send 3, 0 and 1 to VistaActivity.
        int[] types = {-1, -1, -1, -1, -1, 3, 0, 1};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent intent = next();
            assertEquals("com.belterix.ftjj.activity." + screens[i], intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", -1));
        }
        // No intent is left over, so each click started exactly one screen.
        assertNull(next());
    }

    /**
     * Each call takes the next started intent off home's activity, or gives null when none is
     * left.
     */
    private Intent next() {
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }
}
