/*
 * Base of the app tests: each test gets an emptied library preferences store and empty geocoder
 * answers, and every activity built through start is driven to destroy afterwards. StubServer
 * starts once per test class. Helpers set the device state the app reads, such as permissions, the
 * last GPS fix, a compass and the geocoder city, and drive screens: start builds an activity
 * through resume, follow starts whatever an activity asked for, and waitFor pumps the main looper
 * while background work finishes.
 */
package com.belterix.ftjj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belterix.ftjj.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app in Robolectric against the stand-in server; destroys every activity it started. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DeviceGeocoder.class)
public abstract class AppTest {
    /**
     * Every controller start built, in order, so destroyActivities can reach each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Once per class; tests that stop the server start it again themselves.
        StubServer.start();
    }

    /** Each test is a new install, but the utility library keeps its preferences store in a static. */
    @Before
    public void clearLibraryPreferences() {
        // true makes the clear a synchronous commit, so the store is empty before the test reads
        // it.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void destroyActivities() {
        // The address list is static and would otherwise carry over into the next test.
        DeviceGeocoder.addresses = Collections.emptyList();
        for (ActivityController<?> controller : controllers) {
            // An activity its test already destroyed is skipped rather than driven through the
            // lifecycle again.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible, so views are laid out
        // and clickable.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The launcher with its home fragment. */
    protected Fragment home() {
        // The launcher is started with no intent, and its home fragment is looked up in the
        // content frame.
        return start(MainActivity.class, null).getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Starts the activity that from asked for last, as the system would. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, which is why tests drop the
        // launcher's permission request before following.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Five-second deadline; a condition already true after the first idle returns without
        // sleeping, and fail throws to end the loop.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each round runs all posted main-looper tasks, such as Retrofit callbacks from
            // background threads, before testing the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void grantLocation() {
        // Both fine and coarse location are granted to the app through its shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Gives the device a compass, for turn(). */
    protected static Sensor addCompass() {
        // The orientation sensor reports azimuth in values[0], which turn fills.
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(compass);
        return compass;
    }

    protected static void turn(Sensor compass, float azimuth) {
        // The other two values stay zero and the timestamp is fixed at 1.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{azimuth, 0f, 0f}).setTimestamp(1).build());
    }

    protected static void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Only the GPS provider gets this last known fix.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Gives the device's geocoder an address in city for every location. */
    protected static void setDeviceCity(String city) {
        // Only the locality is set; other address fields stay empty.
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    /**
     * The device's geocoder. Robolectric's own ShadowGeocoder keeps its addresses on each Geocoder
     * object, and the location client makes a new one for every fix.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates are ignored; at most maxResults addresses come back, so an empty list
            // answers every location with nothing.
            return addresses.subList(0, Math.min(maxResults, addresses.size()));
        }
    }
}
