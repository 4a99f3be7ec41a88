/*
 * Lets the user measure a route on a Baidu map. Each map or POI tap adds a marker, the markers are
 * joined by a polyline, and the summed distance appears in the bottom label and in an info window
 * above the newest marker. Tapping that window removes the newest marker again. markerList,
 * polylines and lastLatLng are shared by the add, undo and clear paths and must stay in step.
 * onCreate sets up the map; once it has loaded, initMapSdk requests a location fix that centres
 * the map, while the orientation sensor, registered only while resumed, turns the my-location
 * arrow.
 */
package com.belterix.ftjj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belterix.ftjj.base.BaseActivity;
import com.belterix.ftjj.sensor.OrientationHelper;
import com.belterix.ftjj.databinding.ActivityRouteSurveyBinding;
import com.belterix.xdwl.util.PublicUtil;
import com.yicheng.jiejing.R;

import java.util.ArrayList;
import java.util.List;

public class RouteSurveyActivity extends BaseActivity<ActivityRouteSurveyBinding> implements BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, OrientationHelper.OnOrientationListener {
    private static final String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private BaiduMap baiduMap = null;
    /**
     * Markers in tap order: index 0 is the start and the last is the newest, whose info window is
     * the one shown.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * One polyline is added per marker after the first, each drawn through all markers present at
     * that time. The list therefore holds max(0, markers − 1) lines, and the newest is the full
     * route.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * Position of the newest marker; initInfoWindowView compares against it by reference.
     */
    private LatLng lastLatLng;

    private LocationClient mLocClient;
    /**
     * True while the next fix should recentre the map; the locate button sets it again.
     */
    private boolean isRequest = true;
    /**
     * Lets only the first accepted fix set zoom 15; later fixes keep the current zoom.
     */
    private boolean isFirst = true;
    /**
     * Latest compass azimuth in whole degrees, -1 until the sensor reports; used as the direction
     * of each new fix.
     */
    private int mXDirection = -1;
    private OrientationHelper orientationHelper;

    /**
     * isRequest is set first so the coming fix recentres the map. An existing client is restarted;
     * otherwise initMapSdk builds one.
     */
    private void onLocateClick(View view) {
        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
        } else {
            verifyPermissions();
        }
    }

    private void onZoomInClick(View view) {
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    private void onZoomOutClick(View view) {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * The view is rendered into a bitmap 20 pixels above the marker, and a click on it goes to
     * listener, which undoes the newest marker.
     */
    private InfoWindow getInfoWindow(Marker marker) {
        View customView = initInfoWindowView(marker);
        return new InfoWindow(BitmapDescriptorFactory.fromView(customView), marker.getPosition(), -20, listener);
    }

    /**
     * Sums straight-line distances between consecutive markers. The unit switch is km > 1: 600 m
     * plus 700 m gives 1300 m, km 1.3, shown in km. A total of 800 m (0.8) or exactly 1000 m (1.0)
     * is shown in metres.
     */
    private String getInfoWindowsText() {
        if (markerList.size() <= 1) {
            return "起点";
        }
        double result = 0;
        Marker lastMarker = null;
        for (int i = 0; i < markerList.size(); i++) {
            if (lastMarker == null) {
                lastMarker = markerList.get(i);
            } else {
                result += DistanceUtil.getDistance(lastMarker.getPosition(), markerList.get(i).getPosition());
                lastMarker = markerList.get(i);
            }
        }
        double km = result / 1000;
        String distance;
        if (km > 1) {
            distance = PublicUtil.round(km, 1) + "km";
        } else {
            distance = PublicUtil.round(result, 1) + "m";
        }
        return distance;
    }

    InfoWindow.OnInfoWindowClickListener listener = () -> undoLastMarker();

    /**
     * Removes every marker and polyline from the map and resets lastLatLng and the label, so the
     * next tap starts a new route with the start icon.
     */
    private void onClearClick(View view) {
        for (Marker marker : markerList) {
            marker.hideInfoWindow();
            marker.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        polylines = new ArrayList<>();
        lastLatLng = null;
        viewBinding.tvDistance.setText("距离长：0.0m");
    }

    /**
     * A view is built only for the marker whose position is the same object as lastLatLng; any
     * other marker gets null.
     */
    private View initInfoWindowView(Marker marker) {
        if (marker.getPosition() != lastLatLng) {
            return null;
        }
        View infoView = LayoutInflater.from(this)
                .inflate(R.layout.inforwindow_route_survey, null);
        TextView tvDistance = infoView.findViewById(R.id.tvDistance);
        tvDistance.setText(getInfoWindowsText());
        return infoView;
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate must run before getMap, and baiduMap must be set before the zoom buttons
        // or initMapSdk use it.
        viewBinding.mapView.onCreate(this, savedInstanceState);
        if (baiduMap == null) {
            baiduMap = viewBinding.mapView.getMap();
        }
        baiduMap.setMyLocationEnabled(true);//开启定位图层
        viewBinding.mapView.showScaleControl(false); //隐藏比例尺
        viewBinding.mapView.showZoomControls(false);//去掉百度地图缩小缩放按钮
        baiduMap.getUiSettings();//得到地图的UI设置
        baiduMap.setOnMapClickListener(this);//设置地图点击监听事件
        baiduMap.setOnMapLoadedCallback(this);//设置地图加载监听事件
    }

    /**
     * Deleting just the newest polyline is enough, because the older one already runs through the
     * remaining markers. lastLatLng moves to the new newest marker before getInfoWindow, since
     * initInfoWindowView checks against it. With an empty list, remove(-1) throws and the catch
     * only logs it.
     */
    private void undoLastMarker() {
        try {
            Marker lastMarker = markerList.remove(markerList.size() - 1);
            lastMarker.hideInfoWindow();
            lastMarker.remove();
            if (!polylines.isEmpty()) {
                Polyline polyline = polylines.get(polylines.size() - 1);
                polyline.remove();
                polylines.remove(polyline);
            }
            viewBinding.tvDistance.setText(markerList.size() <= 1 ? "距离长：0.0m" : "距离长：" + getInfoWindowsText());
            if (!markerList.isEmpty()) {
                Marker last = markerList.get(markerList.size() - 1);
                this.lastLatLng = last.getPosition();
                last.showInfoWindow(getInfoWindow(last));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lastLatLng is set before getInfoWindow runs, because initInfoWindowView compares the marker
     * with it. The first marker gets the start icon, and each later one the current-dot icon.
     */
    private void mapClickProcess(LatLng latLng) {
        lastLatLng = latLng;
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOptions = new MarkerOptions();
        if (markerList.isEmpty()) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.play_start_focus));//设置Maker图标
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.route_survey_current_dot_map));
        }
        markerOptions.position(latLng);//设置Marker点的坐标
        markerOptions.yOffset(10);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        // With two or more markers, the previous newest marker is switched to the plain dot and its
        // label hidden. With exactly one, the start marker keeps its icon and only its label is
        // hidden.
        if (markerList.size() > 1) {
            markerList.get(markerList.size() - 1).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.route_survey_dot_map));
            markerList.get(markerList.size() - 1).hideInfoWindow();
        } else {
            if (!markerList.isEmpty()) {
                markerList.get(0).hideInfoWindow();
            }
        }
        markerList.add(marker);
        markerLine();
        marker.showInfoWindow(getInfoWindow(marker));
        // The label changes only from the second marker on; a single marker leaves the previous
        // text.
        if (markerList.size() > 1) {
            viewBinding.tvDistance.setText("距离长：" + getInfoWindowsText());
        }
    }

    /**
     * Each call draws a fresh polyline through every marker rather than only the new segment,
     * which is what lets undoLastMarker delete only the newest line.
     */
    private void markerLine() {
        if (markerList.size() < 2) {
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (Marker marker : markerList) {
            latLngList.add(marker.getPosition());
        }

        OverlayOptions mOverlayOptions = new PolylineOptions().points(latLngList).width(10).color(Color.argb(0xff, 0x0e, 0x65, 0xe7));
        //在地图上添加该折线显示
        Polyline mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
        polylines.add(mPolyline);
    }

    /**
     * A latitude or longitude of 0 or Double.MIN_VALUE counts as no fix: a toast is shown and the
     * method returns before stop, leaving isRequest true. An accepted fix moves the camera, places
     * the dot with the current mXDirection and clears isRequest. Otherwise stop runs at the end,
     * even when isRequest was already false.
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        if (isRequest) {
            double localizeLatitude = location.getLatitude();
            double localizeLongitude = location.getLongitude();
            if (localizeLatitude == 0 || localizeLongitude == 0 || localizeLatitude == Double.MIN_VALUE || localizeLongitude == Double.MIN_VALUE) {
                Toast.makeText(this, "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
                return;
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(localizeLatitude, localizeLongitude));
            if (isFirst) {
                builder.zoom(15f);
                isFirst = false;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(mXDirection).latitude(localizeLatitude)
                    .longitude(localizeLongitude).accuracy(location.getRadius())
                    .build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            baiduMap.setMyLocationData(locData);
            isRequest = false;
        }
        mLocClient.stop();
    }

    /**
     * Needs baiduMap already set. setOnceLocation asks for a single fix per start.
     */
    public void initMapSdk() {
        // Each call builds a new client with its own listener; onLocateClick restarts the existing
        // client instead of calling this again.
        mLocClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setScanSpan(60000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setOnceLocation(true);
        option.setWifiCacheTimeOut(10000);
        option.setIsNeedAltitude(true);
        //设置是否需要海拔高度信息，默认不需要，
        //除基础定位版本都可用
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述
        //setIsNeedAddress(boolean), 设置为true，才能获取到
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setNeedDeviceDirect(true);

        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            /**
             * 定位请求回调接口
             *
             * @param location 定位结果
             */
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                showLocation(location);
            }
        });
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        orientationHelper = new OrientationHelper(this);
        orientationHelper.setOnOrientationListener(this);
        viewBinding.btnLocation.setOnClickListener(this::onLocateClick);
        viewBinding.btnZoomIn.setOnClickListener(this::onZoomInClick);
        viewBinding.btnZoomOut.setOnClickListener(this::onZoomOutClick);
        viewBinding.btnClear.setOnClickListener(this::onClearClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // mLocClient is null if initMapSdk never ran, hence the check before stopping it ahead of
        // the map view's own teardown.
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mapClickProcess(latLng);
    }

    @Override
    public void onMapLoaded() {
        // Relies on the map view's child order: the child at index 1 is hidden only if it is an
        // ImageView or ZoomControls.
        View view = viewBinding.mapView.getChildAt(1);
        // 判断是否为 baidu logo
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            // 不显示 logo
            view.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    @Override
    public void onMapPoiClick(MapPoi poi) {
        mapClickProcess(poi.getPosition());
    }

    @Override
    public void onOrientationChanged(float azimuth) {
        // The azimuth is stored first, so a later fix uses it even before any location data
        // exists. Once data exists, the dot is rebuilt with the same coordinates and accuracy and
        // only the new direction.
        mXDirection = (int) azimuth;
        if (baiduMap == null) {
            return;
        }
        if (baiduMap.getLocationData() == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .direction(azimuth).latitude(baiduMap.getLocationData().latitude)
                .longitude(baiduMap.getLocationData().longitude)
                .accuracy(baiduMap.getLocationData().accuracy)
                .build();
        baiduMap.setMyLocationData(locData);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        // The sensor is released while paused and registered again in onResume, so direction
        // updates arrive only while this screen is in front.
        orientationHelper.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        orientationHelper.register();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    public void verifyPermissions() {
        initMapSdk();
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_route_survey;
    }

}
