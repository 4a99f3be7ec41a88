/*
 * Shows a map that centers on the device's position, draws a marker for it that turns with the
 * orientation sensor, and opens other screens from its buttons. initView wires the clicks and the
 * sensor. initData sets up the map and may ask for location. Search, ranging and the location
 * button go through getLocation, which checks GPS, then permission, and only then starts the
 * client and runs that button's own action. Each fix reaches updateLocation, which stores the
 * position in shared application and cache state, redraws the marker and zooms in once. The map
 * view follows the fragment through onResume, onPause, onSaveInstanceState and onDestroyView.
 */
package com.belterix.ftjj.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belterix.ftjj.activity.RouteSurveyActivity;
import com.belterix.ftjj.activity.SearchActivity;
import com.belterix.ftjj.activity.SettingActivity;
import com.belterix.ftjj.activity.SosActivity;
import com.belterix.ftjj.activity.VistaActivity;
import com.belterix.ftjj.dialog.DialogHelper;
import com.belterix.ftjj.dialog.TipDialog;
import com.belterix.ftjj.base.BaseApplication;
import com.belterix.ftjj.base.BaseFragment;
import com.belterix.ftjj.bean.CacheConfig;
import com.belterix.ftjj.bean.PoiBean;
import com.belterix.ftjj.databinding.FragmentHomeBinding;
import com.belterix.ftjj.util.OrientationSensor;
import com.belterix.ftjj.util.PermissionHelper;
import com.belterix.xdwl.CacheUtils;
import com.belterix.xdwl.constants.FeatureEnum;
import com.belterix.xdwl.util.PublicUtil;
import com.yicheng.jiejing.R;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.utils.ConfigUtil;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Created on first need by showPayDialog and reused after that, so repeated zoom checks show
     * one dialog; it is dismissed in onDestroyView if still showing.
     */
    private TipDialog tipDialog;
    //是否是第一次定位，放大地图到当前位置
    private boolean isFirstLocate = true;
    /**
     * Null until startLocation runs, and set back to null in onDestroyView; startLocation uses
     * this null check so that it builds only one client at a time.
     */
    private LocationClient locationClient;
    private BaiduMap baiduMap;

    /**
     * Kept by getLocation so that, when the GPS settings screen returns with request code 2002,
     * onActivityResult can request permission with the same callback.
     */
    private PermissionHelper.PermissionCallback locationCallback;
    private OrientationSensor orientationSensor;
    /**
     * Set by updateLocation to the marker it adds; rotateMarker reads it and does nothing while it
     * is null or removed.
     */
    Marker locationMarker;

    /**
     * Forwards each fix from the location client to updateLocation; this one instance is
     * registered in startLocation and unregistered in onDestroyView, so both must use the same
     * reference.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            updateLocation(bdLocation);
        }
    };
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // Only zoom levels above 18 are checked. When payment is needed and MAP_VR is not
            // usable, the camera is animated back to 15 and the pay dialog opens; for example, a
            // pinch ending at 19.2 returns to 15. A NumberFormatException from these checks is
            // only printed, and the zoom stays.
            if (mapStatus.zoom > 18.0) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        showPayDialog();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 更新地图上的位置
     *
     * @param bdLocation location
     */
    private void updateLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        // A fix with a latitude or longitude of exactly 0.0 or Double.MIN_VALUE counts as failed:
        // a toast is shown, and neither the stored position nor the map changes.
        if(bdLocation.getLatitude() == 0.0 || bdLocation.getLongitude() == 0.0 ||
                bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
            Toast.makeText(rootView.getContext(), "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
            return;
        }
        // The accepted position goes to the shared BaseApplication.myLocation, which
        // moveToLocation reads, and to CacheConfig.
        BaseApplication.myLocation.setLongitude(bdLocation.getLongitude());
        BaseApplication.myLocation.setLatitude(bdLocation.getLatitude());
        BaseApplication.myLocation.setName("我的位置");
        BaseApplication.myLocation.setCity(bdLocation.getCity());
        CacheConfig.setCity(bdLocation.getCity());
        CacheConfig.setLatitude(bdLocation.getLatitude());
        CacheConfig.setLongitude(bdLocation.getLongitude());


        //清除地图
        baiduMap.clear();
        // The clear above removes every overlay, so only one location marker exists at a time; the
        // anchor 0.5, 0.5 centers the icon on the point, so rotating it turns it about the
        // position.
        MarkerOptions option = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_location_icon))
                .position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()))
                .anchor(0.5f, 0.5f);
        locationMarker = (Marker) baiduMap.addOverlay(option);

        // Only the first accepted fix moves the camera, to the position at zoom 14; later fixes
        // leave the user's view where it is.
        if (isFirstLocate) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            builder.zoom(14f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            isFirstLocate = false;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The sensor reports azimuths to rotateMarker; it is registered in onResume and
        // unregistered in onPause, so it runs only while the fragment is resumed.
        orientationSensor = new OrientationSensor(getActivity());
        orientationSensor.setListener(azimuth -> rotateMarker(azimuth));
        binding.tvAppName.setText(PublicUtil.getAppName(context));
        // Every clickable view routes to onClick, which dispatches on the view id.
        binding.ivMenu.setOnClickListener(this);
        binding.ivAlarm.setOnClickListener(this);
        binding.ivRanging.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.hometown.setOnClickListener(this);
        binding.china.setOnClickListener(this);
        binding.global.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        binding.tvExtraInfo.setVisibility(AdConfig.isShowExtraInfo() ? View.VISIBLE : View.GONE);
        binding.tvExtraInfo.setText(AdConfig.getExtraInfo(requireActivity()));
        // 获取APP报备号
        binding.tvAppNo.setText(ConfigUtil.getValue(context, "APP_NO"));
        //下划线
        binding.tvAppNo.setPaintFlags(binding.tvAppNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the underlined number opens a web page through an ACTION_VIEW intent.
        binding.tvAppNo.setOnClickListener(this::openBeianPage);

        // The map must be fetched and stored here, before location can start, because
        // updateLocation, onClick and the zoom methods all use baiduMap.
        baiduMap = binding.mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        baiduMap.setMyLocationEnabled(true);
        baiduMap.setIndoorEnable(false);


        // hideZoomControls also sets the starting map type to 2, which the map type button then
        // toggles.
        hideZoomControls();

        initMapManager();

        //首次进入应用，并且不是华为或vivo渠道
        if (!PublicUtil.metadata(context, "UMENG_CHANNEL").equals("huawei")
                && !PublicUtil.metadata(context, "UMENG_CHANNEL").contains("vivo")
                && SPUtils.getInstance().getBoolean("IS_FIRST_IN_MAIN", true)) {
            // On the first entry, unless the UMENG_CHANNEL metadata is exactly huawei or contains
            // vivo, the flag is cleared before asking, so this prompt runs only once. Otherwise
            // location starts only if permission is already held, without asking.
            SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
            getLocation(new PermissionHelper.DefaultPermissionCallback());
        } else if (PermissionHelper.hasPermission(context, PermissionHelper.LOCATION_PERMISSION)) {
            startLocation();
        }
    }

    private void showPayDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(context, TipDialog.TYPE_PAY);
        }
        // Returns if the dialog is already showing, so a second zoom past 18 does not stack
        // dialogs.
        if (tipDialog.isShowing()) return;
        tipDialog.show();
    }

    /**
     * Stores the callback first. Below API 23, or with GPS on, it asks for permission directly.
     * Otherwise it shows a non-cancelable dialog whose confirm opens location settings with code
     * 2002; cancel does nothing, so the callback does not run on that path.
     */
    private void getLocation(PermissionHelper.PermissionCallback callback) {
        locationCallback = callback;
        // Android 6.0以下或GPS已开启，直接申请定位权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isGpsEnabled(context)) {
            requestLocationPermission(callback);
        } else {
            DialogHelper.Builder builder = new DialogHelper.Builder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");

            builder.setCancelText("取消");
            builder.setConfirmListener(new DialogHelper.ButtonListener() {
                @Override
                public void onConfirm() {
                    startActivityForResult(new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                }

                @Override
                public void onCancel() {

                }
            });
            builder.setCancelable(false);
            builder.show();
        }

    }

    /**
     * Wraps the caller's callback so that on grant startLocation runs before the caller's
     * onGranted; for example, a search tap starts the client if none exists and then opens
     * SearchActivity. A denial is passed straight through.
     */
    private void requestLocationPermission(PermissionHelper.PermissionCallback callback) {
        PermissionHelper.requestPermissions(this, PermissionHelper.LOCATION_PERMISSIONS,
                PermissionHelper.LOCATION_PERMISSION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                });
    }

    /**
     * Builds a BMapManager and initialises it with a listener that ignores the state; any
     * exception is only printed, so map setup continues.
     */
    private void initMapManager() {
        try {
            BMapManager mapManager = new BMapManager(context);
            mapManager.init(state -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2002 is the return from the GPS settings screen, and permission is requested only
        // if GPS is now on. Code 9001 starts location only when permission is now held.
        if (requestCode == 2002) {
            if (isGpsEnabled(context)) {
                requestLocationPermission(locationCallback);
            }
        } else if (requestCode == 9001) {
            if (PermissionHelper.hasPermission(context, PermissionHelper.LOCATION_PERMISSION)) {
                startLocation();
            }
        }
    }

    private void openBeianPage(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
            startActivity(intent);
    }

    /**
     * Reports only whether the GPS provider is on; other providers are not checked, so getLocation
     * shows its GPS dialog whenever this returns false.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onClick(View v) {
        // Search, ranging and the location button act only after getLocation gets permission; the
        // other buttons act at once.
        switch (v.getId()) {
            case R.id.searchLayout:
            case R.id.ivSearch:
                getLocation(new PermissionHelper.DefaultPermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        startActivity(new Intent(context, SearchActivity.class));
                    }
                });
                break;
            case R.id.ivRanging:
                getLocation(new PermissionHelper.DefaultPermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        startActivity(new Intent(context, RouteSurveyActivity.class));
                    }
                });
                break;
            case R.id.btn_location:
                getLocation(new PermissionHelper.DefaultPermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        moveToLocation();
                    }
                });
                break;
            case R.id.ivAlarm:
                startActivity(new Intent(context, SosActivity.class));
                break;
            case R.id.ivMapType:
                //切换地图类型
                int type = baiduMap.getMapType();
                // Steps the map type down and wraps at zero: 2 becomes 1, and 1 becomes 0, which
                // wraps to 2. With the starting type 2, the button alternates between 2 and 1.
                type--;
                if (type <= 0) {
                    type = 2;
                }
                setMapType(type);
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            case R.id.hometown:
                VistaActivity.startActivity(context, 3);
                break;
            case R.id.china:
                VistaActivity.startActivity(context, 0);
                break;
            case R.id.global:
                VistaActivity.startActivity(context, 1);
                break;
            case R.id.ivMenu:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 旋转定位图标，与方向传感器同步
     *
     * @param azimuth 方向角
     */
    private void rotateMarker(float azimuth) {

        // The icon is turned by the negative azimuth; for example, an azimuth of 90 sets a
        // rotation of -90. Nothing happens before the first fix adds a marker.
        if (locationMarker != null && !locationMarker.isRemoved()) {
            locationMarker.setRotate(-azimuth);
        }
    }

    public void moveToLocation() {
        PoiBean myLocation = BaseApplication.myLocation;
        // Centers on the stored position, keeping the current zoom, only when its latitude is
        // non-zero. It then restarts the client so a new fix redraws the marker; with no client
        // yet, only the camera step can run.
        if (myLocation != null && myLocation.getLatitude() != 0) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(BaseApplication.myLocation.getLatitude(), BaseApplication.myLocation.getLongitude()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void setMapType(int type) {
        baiduMap.setMapType(type);
    }

    /*放大地图*/
    public void zoomIn() {
        // Zooms one step only while below the map's maximum level; zoomOut below does the same
        // against the minimum level.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /*缩小地图*/
    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /*隐藏地图自带的缩放控件*/
    private void hideZoomControls() {
        // Hides the map view's child at index 1 only if it is an ImageView or ZoomControls, then
        // turns off the built-in zoom controls; the layout's own buttons zoom through zoomIn and
        // zoomOut instead.
        View child = binding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        setMapType(2);
        binding.mapView.showZoomControls(false);
    }


    @Override
    public void onDestroyView() {
        // The listener is removed before the map view is destroyed, so a late fix cannot reach
        // updateLocation, which uses baiduMap. The client goes with it, so that a new view starts
        // its own.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
        // After the listener is gone, the my-location layer is turned off and the map view is
        // destroyed before super; an open pay dialog is dismissed so it does not outlive the view.
        baiduMap.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The map view is paused and the client stopped, so no fixes arrive while paused. onResume
        // registers the sensor again, and the client runs again when moveToLocation calls start.
        binding.mapView.onPause();
        super.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
        if (orientationSensor != null) {
            orientationSensor.unregister();
        }
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
        if (orientationSensor != null) {
            orientationSensor.register();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map view saves its own state into the same bundle, after the fragment's state.
        binding.mapView.onSaveInstanceState(bundle);
    }

    public void startLocation() {
        // Runs once per view: the client and the location listener are each set up only the first
        // time, and again after onDestroyView. The zoom limit in mapStatusListener is set in
        // initData.
        if (locationClient != null) return;
        // The application context is passed so the client does not keep the activity.
        locationClient = new LocationClient(context.getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // In one-shot mode the client delivers a single fix per start, so moveToLocation calls
        // start again to refresh the position.
        option.setOnceLocation(true);
        option.setWifiCacheTimeOut(10000);
        // The product 1000 * 1000 * 1000 * 2 is 2,000,000,000, which fits below the int maximum of
        // 2,147,483,647, so it does not overflow.
        option.setScanSpan(1000 * 1000 * 1000 * 2);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        // The client starts last, after the options and the listener are set, so its first fix
        // goes through updateLocation.
        locationClient.start();
    }


}
