// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, status, type, location data and listeners of a map it does not draw.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class BaiduMap {
    private static final float MAX_ZOOM = 21f;
    private static final float MIN_ZOOM = 4f;

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private int mapType = 1;
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.toOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.remove();
        }
    }

    /** The windows that markers on the map show now. */
    public List<InfoWindow> getAllInfoWindows() {
        List<InfoWindow> windows = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).infoWindow != null) {
                windows.add(((Marker) overlay).infoWindow);
            }
        }
        return windows;
    }

    /** Applies the change at once, within the zoom bounds, and tells the status listener. */
    public void animateMapStatus(UnaryOperator<MapStatus> update) {
        // The Baidu SDK animates a status change over time, so its listener calls come while the
        // map moves, not all before the call returns; the two-argument start is never called here.
        MapStatus next = update.apply(status);
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        if (statusListener != null) {
            MapStatus current = status;
            statusListener.onMapStatusChangeStart(current);
            statusListener.onMapStatusChange(current);
            statusListener.onMapStatusChangeFinish(current);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setIndoorEnable(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        // A new UiSettings comes back on each call, so nothing set on it reaches this map, unlike
        // the Baidu SDK, which hands back the map's own settings.
        return new UiSettings();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /** Called by MapView once it is laid out. */
    void onLaidOut() {
        if (!loaded && loadedCallback != null) {
            loaded = true;
            loadedCallback.onMapLoaded();
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
