/*
 * Shows the phone's own position on a Baidu map and plans a driving route from it to the position
 * of a device passed in the launching intent. onCreate reads the device, sets up the views, then
 * the map, which starts a location client reporting every three seconds. The first fix received by
 * LocationReceiver starts one driving search, and its result arrives in onGetDrivingRouteResult,
 * which draws the route, shows its length and enables the navigation button. The button toggles
 * between a zoomed-in compass view and a normal view, registering the orientation sensor on first
 * use so onSensorChanged can turn the marker. The right icon passes the device coordinates to the
 * external Baidu Map app.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.map.overlay.DrivingRouteOverlay;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

/**
 * Acts as its own sensor listener and route-plan listener; of the route callbacks only the driving
 * one does any work.
 */
@Route("NavigationActivity")
public class NavigationActivity extends MySwipBaseBackActivity implements SensorEventListener, OnGetRoutePlanResultListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.navigationBt)
    Button navigationBt;

    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    private MyLocationConfiguration.LocationMode locationMode;
    private DrivingRoutePlanOption drivingPlanOption;
    private SensorManager sensorManager;
    private LocationClient locationClient;
    /**
     * Heading from the previous sensor event, compared with each new one; it is updated on every
     * event, not only when the marker turns.
     */
    private Double lastSensorValue = 0d;
    /**
     * Last heading in whole degrees that was applied to the marker; a new location fix reuses it
     * when it rebuilds the marker data.
     */
    private int direction = 0;
    /**
     * Latest fix in bd09ll coordinates, kept together with accuracy so sensor updates can rebuild
     * the marker without waiting for a new fix.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * The first fix clears this flag, so each activity instance starts only one route search.
     */
    private boolean firstFix = true;
    private RoutePlanSearch routePlanSearch = null;
    /**
     * False until the button is pressed; each press flips it and updateNavigationState applies the
     * new mode.
     */
    private boolean navigating;
    private float accuracy;
    /**
     * Destination of the route search and of the external navigation; it stays null when the
     * intent carries no device.
     */
    private Device device;
    /**
     * Created along with the activity, so it exists before startLocation registers it.
     */
    private LocationReceiver locationReceiver = new LocationReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding must come before initViews and initMap, which read the bound views.
        ButterKnife.bind(this);
        // The device must be loaded before initMap, because initMap starts location and the first
        // fix searches for a route to the device.
        loadDevice();
        initViews();
        initMap();
    }


    private void loadDevice() {
        Intent intent = getIntent();
        // The extra is read once to test it and again to assign it; without it, device stays null.
        if (intent != null && intent.getParcelableExtra("device") != null) {
            device = intent.getParcelableExtra("device");
        }
    }

    private void initViews() {
        titleTv.setText(R.string.navigation);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.navigation_baidu);
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Enables the location layer again once the map has loaded, in addition to the
                // call above and the one in startLocation.
                baiduMap.setMyLocationEnabled(true);
            }
        });
        // The search object and plan option must exist before startLocation, because the first
        // location fix can call startRouteSearch.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
        drivingPlanOption = new DrivingRoutePlanOption();

        startLocation();
    }

    /**
     * Searches a driving route from the given position to the device's position.
     */
    private void startRouteSearch(LatLng latLng) {
        // Without a device there is no destination, so no search is sent and
        // onGetDrivingRouteResult never runs.
        if (device == null) {
            return;
        }
        PlanNode planNodeStart = PlanNode.withLocation(new LatLng(latLng.latitude, latLng.longitude));
        // The destination is the device's stored coordinates; the search result arrives later in
        // onGetDrivingRouteResult.
        PlanNode planNodeEnd = PlanNode.withLocation(new LatLng(device.carStatus.latc, device.carStatus.lonc));
        routePlanSearch.drivingSearch(drivingPlanOption.from(planNodeStart).to(planNodeEnd));
    }

    /**
     * Registers the orientation sensor once, for the heading of the location marker.
     */
    private void registerSensor() {
        // The null check registers the listener at most once, although updateNavigationState calls
        // this on every toggle; onDestroy unregisters only if it ran.
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // Orientation events at UI rate feed onSensorChanged, which reads the heading from the
            // first value.
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);

        }
    }

    private void startLocation() {
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives latitude and longitude in Baidu's coordinate system, the same one the map
        // and the route search use.
        option.setCoorType("bd09ll");
        // Requests a fix every 3000 ms, so LocationReceiver is called about every three seconds
        // while the client runs.
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.start();

        // The progress indicator is hidden only in onGetDrivingRouteResult.
        showProgress();
    }

    private void updateNavigationState() {
        // Makes sure heading updates are coming in before compass mode is used.
        registerSensor();
        if (navigating) {
            navigationBt.setText(R.string.end_navigation);
            navigationBt.setBackground(getDrawable(R.drawable.navigation_btn_shape_grey));
            locationMode = MyLocationConfiguration.LocationMode.COMPASS;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(20.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Restarts location updates, which the other branch stops.
            locationClient.start();
        } else {
            navigationBt.setText(R.string.start_navigation);
            navigationBt.setBackground(getDrawable(R.drawable.navigation_btn_shape));
            locationMode = MyLocationConfiguration.LocationMode.NORMAL;
            // Stops location updates while not navigating.
            locationClient.stop();
        }
        // true turns on the marker's direction arrow; null keeps the default marker icon.
        MyLocationConfiguration config = new MyLocationConfiguration(
                locationMode, true, null);

        baiduMap.setMyLocationConfiguration(config);
    }

    private void openBaiduMap() {
        // A missing Baidu Map app and a missing device both show the same not-installed message.
        if (!ApiClient.isPackageInstalled(this, "com.baidu.BaiduMap") || device == null) {
            showToast(getString(R.string.tip_baidu_map_not_installed));
        } else {
            // Builds a navi URI with latitude first, then longitude, for example
            // location=30.5,114.3.
            String longString = "baidumap://map/navi?location=" + device.carStatus.latc + "," + device.carStatus.lonc;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(longString));
            startActivity(intent);
        }
    }

    @OnClick({R.id.navigationBt, R.id.rightIv})
    public void onViewClicked(View view) {
        // Clicks that ClickGuard treats as too rapid are dropped, on top of the debouncing
        // listener set by the binding.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.navigationBt:
                // Flips the flag first, so updateNavigationState redraws the button and the map
                // mode for the new value.
                navigating = !navigating;
                updateNavigationState();
                break;
            case R.id.rightIv:
                openBaiduMap();
                break;
            default:
                break;
        }
    }


    /**
     * Updates the location marker and starts the route search on the first fix.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // onDestroy sets mMapView to null, so fixes that arrive after destruction are ignored.
            if (location == null || mMapView == null)
                return;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The accuracy radius is stored so onSensorChanged can rebuild the marker with it.
            accuracy = location.getRadius();
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(direction).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);

            // Only the first fix starts a route search; later fixes just move the marker.
            if (firstFix) {
                firstFix = false;
                startRouteSearch(new LatLng(latitude, longitude));
            }
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Hides the progress shown in startLocation, whatever the outcome.
        hideProgress();
        // An ambiguous address only shows a message and leaves the button's clickable state as it
        // was.
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            Toast.makeText(this, getString(R.string.addresses_are_ambiguous), Toast.LENGTH_SHORT).show();
            return;
        }
        // A null result is handled the same way as no result found; both disable the button.
        if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            navigationBt.setClickable(false);
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
            navigationBt.setClickable(false);
            Toast.makeText(this, getString(R.string.distances_too_close), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any other error code falls through with no message and no change to the button.
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (drivingRouteResult.getRouteLines().size() >= 1) {
                navigationBt.setClickable(true);
                // The first route line's distance divided by 1000 gives kilometres; with an
                // integer distance the division truncates, so 12345 shows as 12km.
                distanceTv.setText(drivingRouteResult.getRouteLines().get(0).getDistance() / 1000 + "km");
                DrivingRouteOverlay overlay = new NavigationRouteOverlay(baiduMap);
                // The overlay also receives marker clicks on the map.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                // Zooms the map so the whole route is in view.
                overlay.zoomToSpan();
            } else {
                navigationBt.setClickable(false);
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Draws the driving route the same way as its parent class, but with this app's start and end
     * icons.
     */
    private class NavigationRouteOverlay extends DrivingRouteOverlay {

        public NavigationRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_history_start);
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_history_end);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Heading in degrees; the marker is only updated on changes above one degree.
        double x = event.values[0];
        // lastSensorValue changes on every event, so a slow turn never passes the threshold: 10.0,
        // 10.6 and 11.2 differ by 0.6 each, and the marker stays where it is.
        if (Math.abs(x - lastSensorValue) > 1) {
            // The cast truncates toward zero, so 45.9 becomes 45.
            direction = (int) x;
            // Rebuilds the marker data from the last fix, since only the heading changed.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(myLocationData);
        }

        lastSensorValue = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registerSensor ran, that is, only if navigation was toggled at least
        // once.
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Setting the view to null makes later LocationReceiver callbacks return early.
        mMapView = null;
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
    }
}
