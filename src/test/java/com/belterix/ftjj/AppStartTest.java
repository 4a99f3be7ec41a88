/*
 * Starts the launcher as a fresh install with a fixed device location, goes through the location
 * permission prompt, then prints every visible text and the map's state to standard output. The
 * printed screen is for reading; the assertions check only the map centre and the app name.
 */
package com.belterix.ftjj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;

/** The README's start: the launcher as a new user sees it, printed. */
public class AppStartTest extends AppTest {
    @Test
    public void homeScreenShowsTheMapAndLocatesTheUser() throws Exception {
        // Set before the home screen starts, so its first location fix sees this point.
        setDeviceLocation(39.9087, 116.3975);
        Fragment home = home();
        // A new user is asked for location first.
        Intent asked = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        grantLocation();
        // The result arrays are empty; the grant on the line before is what makes location
        // available.
        home.onRequestPermissionsResult(9002, new String[0], new int[0]);
        MapView mapView = home.getView().findViewById(com.yicheng.jiejing.R.id.mapView);
        // Map changes arrive through the main looper, so waitFor idles it until the zoom reaches
        // 14.
        waitFor(() -> mapView.getMap().getMapStatus().zoom == 14f);
        StringBuilder screen = new StringBuilder("Home screen:\n");
        print(home.getView(), screen);
        MapStatus status = mapView.getMap().getMapStatus();
        screen.append(String.format("map: centre %.4f, %.4f, zoom %.0f, type %d%n", status.target.latitude,
                status.target.longitude, status.zoom, mapView.getMap().getMapType()));
        System.out.print(screen);
        assertEquals(39.9087, status.target.latitude, 1e-9);
        assertEquals("街景地图", ((TextView) home.getView().findViewById(com.yicheng.jiejing.R.id.tvAppName)).getText().toString());
    }

    private static void print(View view, StringBuilder out) {
        // Buttons extend TextView and are printed too; children of a hidden group are still
        // visited and printed when they are themselves visible.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
