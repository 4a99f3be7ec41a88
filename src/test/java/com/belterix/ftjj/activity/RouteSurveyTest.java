/*
 * Opens the ranging screen from home at a fixed device location and checks path measuring, undo
 * and clear, then the zoom limit, relocation and the compass arrow. The screen's map and its
 * distance text are read directly after each action.
 */
package com.belterix.ftjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belterix.ftjj.AppTest;
import com.yicheng.jiejing.R;

import org.junit.Test;

import java.util.List;

/** Home's ranging button: measuring a path tapped on the map. */
public class RouteSurveyTest extends AppTest {
    private RouteSurveyActivity survey;
    private BaiduMap map;

    private void open() throws Exception {
        grantLocation();
        setDeviceLocation(39.9, 116.4);
        Activity main = home().getActivity();
        // Drops the permission request intent so follow opens the ranging screen.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.ivRanging).performClick();
        survey = (RouteSurveyActivity) follow(main);
        map = ((MapView) survey.findViewById(R.id.mapView)).getMap();
        // The screen is ready once the map has its first location data.
        waitFor(() -> map.getLocationData() != null);
    }

    private String distance() {
        return ((TextView) survey.findViewById(R.id.tvDistance)).getText().toString();
    }

    private InfoWindow newestWindow() {
        List<InfoWindow> windows = map.getAllInfoWindows();
        return windows.get(windows.size() - 1);
    }

    @Test
    public void tapsMeasureThePathAndUndoAndClearResetIt() throws Exception {
        open();
        LatLng a = new LatLng(39.900, 116.400);
        LatLng b = new LatLng(39.905, 116.400);
        LatLng c = new LatLng(39.905, 116.420);
        survey.onMapClick(a);
        assertEquals("起点", ((TextView) newestWindow().getView()).getText().toString());
        survey.onMapClick(b);
        survey.onMapClick(c);
        // a to b spans 0.005 degrees of latitude, 556.6 m; the km text rounds to one decimal, so
        // about 2264 m gives 22.64, rounded to 23, shown as 2.3km.
        double total = DistanceUtil.getDistance(a, b) + DistanceUtil.getDistance(b, c);
        assertEquals("距离长：" + Math.round(total / 100) / 10.0 + "km", distance());
        assertEquals("距离长：2.3km", distance());
        assertEquals("2.3km", ((TextView) newestWindow().getView()).getText().toString());

        // Tapping the newest window undoes the last point; with only a to b left the text switches
        // to metres with one decimal, 5566 tenths shown as 556.6m.
        newestWindow().getView().performClick();
        assertEquals("距离长：" + Math.round(DistanceUtil.getDistance(a, b) * 10) / 10.0 + "m", distance());
        assertEquals("距离长：556.6m", distance());

        survey.findViewById(R.id.btnClear).performClick();
        assertEquals("距离长：0.0m", distance());
        assertTrue(map.getAllInfoWindows().isEmpty());
    }

    @Test
    public void locatesZoomsAndTurnsTheArrow() throws Exception {
        // The compass is added before the screen opens so the screen can register for it.
        Sensor compass = addCompass();
        open();
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(39.9, map.getMapStatus().target.latitude, 1e-9);

        for (int i = 0; i < 8; i++) {
            survey.findViewById(R.id.btnZoomIn).performClick();
        }
        // Eight steps up from 15 would reach 23, but the zoom stops at 21.
        assertEquals(21f, map.getMapStatus().zoom, 0);
        setDeviceLocation(31.24, 121.49);
        survey.findViewById(R.id.btnLocation).performClick();
        waitFor(() -> map.getMapStatus().target.latitude == 31.24);
        // Relocating moves the centre without resetting the zoom.
        assertEquals(21f, map.getMapStatus().zoom, 0);

        turn(compass, 45f);
        // The arrow direction follows the 45 degree reading while the location stays at the new
        // point.
        assertEquals(45f, map.getLocationData().direction, 0);
        assertEquals(31.24, map.getLocationData().latitude, 1e-9);
    }
}
