/*
 * Shows one tracked device on an osmdroid map inside DevicePopActivity and animates its movement
 * as new positions arrive. onCreateView reads the device from the host activity, picks a tile
 * source from MapTypeResolver, builds the two polylines and the milestone managers, places a car
 * marker, fills the info panel and then registers with DeviceStatusManager. Each pushed Status
 * goes through onStatusChanged to refreshAll, which refreshes the texts and runs
 * startTrackAnimation from the previous point to the new one. The prev/next buttons walk PosApp's
 * device list by currentIndex and redraw through loadTrackStatus and showStatus. initData must run
 * before initPolylines and showDeviceMarker, because both read the device it sets.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.format.StatusTextFormatter;
import com.valrevan.immediateposition.core.util.text.ParseUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.env.SimOperatorUtil;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import org.osmdroid.views.overlay.milestones.MilestoneLineDisplayer;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.manager.DeviceStatusManager;
import com.valrevan.immediateposition.data.manager.DeviceStatusManager.DeviceStatusListener;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.DevicePopActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.StreetViewWebViewActivity;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.milestones.MilestoneBitmapDisplayer;
import org.osmdroid.views.overlay.milestones.MilestoneLister;
import org.osmdroid.views.overlay.milestones.MilestoneManager;
import org.osmdroid.views.overlay.milestones.MilestoneMeterDistanceSliceLister;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment implements DeviceStatusListener so that DeviceStatusManager can hand it new Status
 * objects. Its fields hold the map overlays and animation state that the one-time setup in
 * onCreateView and the later status pushes share.
 */
public class TrackFragment extends BaseFragment implements DeviceStatusListener {
    Unbinder unbinder;
    @BindView(R.id.switchIv)
    ImageView switchIv;//切换车辆
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.track_tabIv)
    ImageView track_tabIv;
    @BindView(R.id.statusENLy)
    LinearLayout statusLy;
    @BindView(R.id.contentRt)
    RelativeLayout contentRt;
    /**
     * 汽车位置
     */
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.infoLy)
    LinearLayout infoLy;
    @BindView(R.id.iv_centerMe)
    ImageView iv_centerMe; //定位自身
    @BindView(R.id.iv_refresh)
    ImageView iv_refreshMap; //刷新
    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;//地图类型
    @BindView(R.id.iv_roadState)
    ImageView iv_roadState;
    @BindView(R.id.device_line)
    View device_line;
    /**
     * Only selects which locate icon is shown; locateMe runs on every press whatever its value.
     */
    private boolean centerMe = true;
    private boolean satelliteMode = false;
    /**
     * Starting zoom, replaced in initData by the host activity's value; showStatus ignores it and
     * zooms to 16.
     */
    private double zoomLevel = 14;
    /**
     * Last known coordinates of this phone, written by refreshMyLocation; both still 0 means no
     * fix has been read yet, which distanceToMe reports as -1.
     */
    private double myLatitude = 0;
    private double myLongitude = 0;
    /**
     * Index 0 holds the line manager and index 1 the car-icon manager, because initPolylines adds
     * them in that order; showStatus removes index 1 and appends a new icon manager, which keeps
     * the same layout. startTrackAnimation attaches the list to trailLine.
     */
    private List<MilestoneManager> milestoneManagers = new ArrayList<>();
    /**
     * Holds the last shown position at index 0; startTrackAnimation appends the new one at index
     * 1, animates between the two and then resets the list to the new point alone, so the next
     * push starts from there.
     */
    private List<GeoPoint> trackPoints = new ArrayList<>();
    private List<GeoPoint> startPoints = new ArrayList<>();
    /**
     * Kept so that prev/next can pause a running move before loading another device.
     */
    private ValueAnimator moveAnimator;
    /**
     * Current animated value, passed to both slicers as a distance in meters along trailLine.
     */
    private double animatedDistance;
    /**
     * True when the two animation points are a nonzero distance apart; when false the animation
     * still runs, but no marker is removed and no line or end marker is added.
     */
    private boolean moved;
    private boolean animationEnded;
    private List<Device> devices = new ArrayList<>();
    /**
     * lineSlicer grows the visible line from 0 up to the animated distance, while markerSlicer is
     * pinned to that single distance so the car icon is drawn at the head of the line.
     */
    private MilestoneMeterDistanceSliceLister lineSlicer = new MilestoneMeterDistanceSliceLister();
    private MilestoneMeterDistanceSliceLister markerSlicer = new MilestoneMeterDistanceSliceLister();
    /**
     * carMarker is the still icon placed during setup or by showStatus; endMarker is placed at the
     * new position when an animation ends. The two flags record which of them is on the map, so
     * onAnimationStart removes only the ones present.
     */
    private Marker carMarker, endMarker;
    private boolean carMarkerShown;
    private boolean endMarkerShown;
    private Status status;
    private Device device;
    private String machineName;
    /**
     * True for every carType other than 1 and 2, so that the milestone icon turns with the line;
     * those two types also get no rotation on the still markers.
     */
    private boolean orientedMilestones;
    /**
     * trackLine is the solid green path drawn after each animation ends; trailLine is kept
     * transparent and only carries the milestone managers that draw the moving line and icon.
     */
    private Polyline trackLine;
    private Polyline trailLine;
    private int carType;
    /**
     * Set by updateSpeedText when any code in the status string equals 5; it then selects
     * staticTime as the still duration.
     */
    private boolean parked;
    /**
     * Position of the shown device in devices; the prev/next handlers clamp it to 0..size-1.
     */
    private int currentIndex;
    /**
     * Holds at most the one my-location marker currently on the map, so that it can be removed
     * before a new one is placed.
     */
    private List<Marker> myLocationMarkers = new LinkedList<>();

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps below depend on their order: initData sets device, which initPolylines and
        // showDeviceMarker read and skip when it is null (for example when the activity is
        // finishing), and subscribeStatus comes last so pushed statuses find the overlays already
        // built.
        View view = inflater.inflate(R.layout.monitor_track_google, container, false);
        //绑定控件...
        unbinder = ButterKnife.bind(this, view);
        initBackView();
        initData();
        initMap();
        initPolylines();
        showDeviceMarker();
        subscribeStatus();

        return view;
    }

    /**
     * 定位自己的位置
     */
    private void subscribeLocation() {
        // 初始化定位
        if (LocationService.LocationHolder.isReleased()) {
            // The location holder is released in onPause, so each resume initializes it again here
            // before subscribing; the subscription is bound to the fragment lifecycle and
            // delivered on the main thread because showMyLocation edits map overlays.
            LocationService.LocationHolder.init(getContext());
        }

        // 订阅位置
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMyLocation, createErrorConsumer(false));
    }

    /**
     * 将我的位置图标标在地图上
     *
     * @param location 需要展示的位置
     */
    private void showMyLocation(Location location) throws Exception {
        // A null location leaves the previous marker where it is.
        if (location != null) {
            // 清除原位置
            mMapView.getOverlays().removeAll(myLocationMarkers);
            // Removing the old markers first keeps only one my-location icon on the map.
            myLocationMarkers.clear();

            // The array holds longitude first, so the GeoPoint below takes index 1 as latitude and
            // index 0 as longitude; the values themselves are used unchanged.
            double[] gcj02 = new double[]{location.longitude, location.latitude};
            Marker locationMarker = null;
            locationMarker = new Marker(mMapView);
            locationMarker.setPosition(new GeoPoint(gcj02[1], gcj02[0]));
            //给图标赋值
            locationMarker.setIcon(getActivity().getResources().getDrawable(R.drawable.icon_my_location));
            // The icon is turned to the direction carried by the location update.
            locationMarker.setRotation(location.direction);
            mMapView.getOverlays().add(locationMarker);
            myLocationMarkers.add(locationMarker);
        }
    }

    private void initBackView() {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    /**
     * Back does not pop the fragment; it routes to the "main" screen through Router.
     */
    private void onBackClick(View v) {
        Router.build("main")
                .go(getActivity());
    }

    private void initData() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Assumes the host is DevicePopActivity; any other host makes this cast throw
        // ClassCastException.
        device = ((DevicePopActivity) getActivity()).getDevice();
        zoomLevel = ((DevicePopActivity) getActivity()).getZoomLevel();
        status = device.carStatus;
        // devices is the same list object held by PosApp, so changes made there show up in
        // prev/next here.
        devices = PosApp.getInstance().devices;

        // Linear scan by carId, which must not be null on the shown device; if several entries
        // match, the last one wins, and if none does, currentIndex stays 0.
        for (int i = 0; i < devices.size(); i++) {
            if (device.carId.equals(devices.get(i).carId)) {
                currentIndex = i;
            }
        }

        // The starting point uses the converted latc/lonc pair; later points are chosen between
        // latc/lonc and lat/lon by SimOperatorUtil.isChinaMainland.
        trackPoints.add(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
        startPoints.add(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
    }

    private void initMap() {
        // 初始化osm
        Configuration.getInstance().load(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()));
        // 初始化地图
        mMapView.getController().setZoom(2d);
        mMapView.setMaxZoomLevel(22d);
        mMapView.setMinZoomLevel(2d);
        // 初始化图源
        mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        mMapView.setBuiltInZoomControls(false);
        mMapView.setMultiTouchControls(true);
        //设置地图滑动边界
        BoundingBox bb = new BoundingBox(MapView.getTileSystem().getMaxLatitude(), MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(),
                MapView.getTileSystem().getMinLongitude());
        // The scroll limit is the tile system's full latitude and longitude range, so panning
        // cannot leave the world map.
        mMapView.setScrollableAreaLimitDouble(bb);
        // The tile source and zoom set above are only defaults; applyMapSource replaces them for
        // map types 0, 2 and 3, and showDeviceMarker later sets the device's zoom.
        applyMapSource();
    }

    private void applyMapSource() {
        IMapController mapController = mMapView.getController();
        // Type 0 gives Google road tiles with zoom 2 to 22, type 2 gives Amap road tiles with zoom
        // 4 to 20, type 3 gives Bing with zoom 4 to 19, and any other type gets Google road tiles
        // while keeping the 2 to 22 limits from initMap.
        if (MapTypeResolver.getMapType() == 0) {
            mapController.setZoom(2d);
            mMapView.setMaxZoomLevel(22d);
            mMapView.setMinZoomLevel(2d);
            // 初始化图源
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getMapType() == 2) {
            mapController.setZoom(4d);
            mMapView.setMaxZoomLevel(20d);
            mMapView.setMinZoomLevel(4d);
            // 设置高德图源
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (MapTypeResolver.getMapType() == 3) {//bing地图
            // Returning here leaves the Google road source and limits set in initMap.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mapController.setZoom(4d);
            mMapView.setMaxZoomLevel(19d);
            mMapView.setMinZoomLevel(4d);
            // The Bing metadata loads on a background thread; the source is registered with
            // TileSourceFactory and set on the map. The type toggle sets Bing sources of its own.
            BingMapTileSource.retrieveBingKey(getActivity());
            final BingMapTileSource bingMapTileSource = new BingMapTileSource(null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bingMapTileSource.initMetaData();
                }
            }).start();
            TileSourceFactory.addTileSource(bingMapTileSource);
            mMapView.setTileSource(bingMapTileSource);
        } else {
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    private void initPolylines() {
        trackLine = new Polyline(mMapView);
        // Returning true marks the tap as handled, so osmdroid's default click behavior for the
        // line does not run; the same holds for trailLine and the car markers.
        trackLine.setOnClickListener(new Polyline.OnClickListener() {
            @Override
            public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                return true;
            }
        });
        trailLine = new Polyline(mMapView);
        trailLine.setOnClickListener(new Polyline.OnClickListener() {
            @Override
            public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                return true;
            }
        });
        if (device != null) {
            // This must be set before createMarkerManager below, because the bitmap displayer
            // reads orientedMilestones when it is built.
            if (device.carType != 1 && device.carType != 2) {
                orientedMilestones = true;
            } else {
                orientedMilestones = false;
            }

            // Both lines start at the device's converted position, which matches the first entry
            // of trackPoints.
            trailLine.addPoint(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
            trackLine.addPoint(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));

            Bitmap carIcon = BitmapFactory.decodeResource(getResources(), CarIconUtils.getOnlineIconRes(device.carType));
            // The order of these two adds fixes the index layout that showStatus relies on when it
            // replaces index 1.
            milestoneManagers.add(createLineManager(lineSlicer));
            milestoneManagers.add(createMarkerManager(markerSlicer, carIcon));
        }
    }

    /**
     * 显示汽车位置
     */
    private void showDeviceMarker() {
        // Without a status, no marker, title or panel text is set up.
        if (device == null || device.carStatus == null) {
            return;
        }

        carType = device.carType;
        machineName = device.machineName;

        titleTv.setText(machineName);

        // Zoom comes from the host activity, and the map centers on the converted coordinates.
        mMapView.getController().setZoom(zoomLevel);
        mMapView.getController().setCenter(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));

        carMarker = new Marker(mMapView);
        carMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return true;
            }
        });
        //设置图标
        carMarker.setIcon(CarIconUtils.getDrawable(carType, device.carStatus));
        carMarker.setPosition(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
        // Car types 1 and 2 keep the icon upright; all others turn it to the reported direction.
        if (carType != 1 && carType != 2) {
            carMarker.setRotation(device.carStatus.dir);
        }
        mMapView.getOverlays().add(carMarker);
        carMarkerShown = true;

        // The same eight panel updates run in showStatus and refreshAll; updateAddress comes last
        // because it only starts an asynchronous lookup.
        updateSpeedText(device.carStatus);
        updateTime(device.carStatus);
        updateDistance(device.carStatus);
        updateStatusText(device.carStatus);
        updatePowerStatus(device.carStatus);
        updateLocationType(device.carStatus);
        updatePower(device.carStatus);
        updateAddress(device.carStatus);
    }

    private void subscribeStatus() {
        if (device != null) {
            // Setting the car id first means that when the listener is attached, pushes already
            // refer to this device; onDestroyView calls unsubscribe to pair with this.
            DeviceStatusManager.getInstance().setCarId(device.carId);
            DeviceStatusManager.getInstance().setListener(this);
        }
    }

    /**
     * 显示底部信息
     */
    private void showInfoPanel() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // infoLy starts its animation at once, but the three content views become visible only in
        // onAnimationEnd, so the toggle in onViewClicked sees the old visibility until the
        // animation has finished.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.info_pop_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentRt.setVisibility(View.VISIBLE);
                statusLy.setVisibility(View.VISIBLE);
                device_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        infoLy.startAnimation(animation);
    }

    /**
     * 收起底部信息
     */
    private void hideInfoPanel() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The views are hidden only when the dismiss animation ends, not when it starts.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.info_pop_dismiss);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentRt.setVisibility(View.GONE);
                statusLy.setVisibility(View.GONE);
                device_line.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        infoLy.startAnimation(animation);
    }

    /**
     * 定位到我的位置
     */
    private void locateMe() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The method gives up with a toast only when both fine and coarse location are denied;
        // either one is enough to continue.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), getString(R.string.permission_option), Toast.LENGTH_LONG).show();
            return;
        }

        //获得位置服务
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // With an empty Criteria and enabledOnly false, the chosen provider may be disabled; if it
        // has no last fix, the map simply does not move, and unlike refreshMyLocation there is no
        // network fallback.
        String provider = locationManager.getBestProvider(criteria, false);
        //获取用户最后一次的位置
        android.location.Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            mMapView.getController().animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * 获取轨迹状态
     */
    private void loadTrackStatus(String carId, int carType, String machineName) {
        // showLoading is matched by hideLoading in both the response and the failure callbacks.
        showLoading();

        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType())
                .enqueue(new Callback<UResponse<List<Status>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                        hideLoading();

                        // If the activity is gone, only a toast on the application context is
                        // shown, so no view of this fragment is touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Only the first Status of the returned list is used; an empty or missing
                        // body is ignored without any message.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            // Pushed statuses now follow the newly selected device, while the
                            // listener stays this fragment.
                            DeviceStatusManager.getInstance().setCarId(carId);
                            showStatus(response.body().getData().get(0), carType, machineName);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                        hideLoading();

                        Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 显示最后状态位置
     */
    private void showStatus(Status status, int carType, String machineName) {
        this.carType = carType;

        //先清除所有物标
        mMapView.getOverlays().clear();

        // This local list shadows the field; it only resets trackLine to the new device's single
        // point, which drops the previous device's path.
        List<GeoPoint> trackPoints = new ArrayList<>();
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            trackPoints.add(new GeoPoint(status.latc, status.lonc));
        } else {
            trackPoints.add(new GeoPoint(status.lat, status.lon));
        }
        trackLine.setPoints(trackPoints);

        //曲线使用的点
        this.trackPoints.clear();
        // The field is reset to one point so the next pushed status animates from this device's
        // position.
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            this.trackPoints.add(new GeoPoint(status.latc, status.lonc));
        } else {
            this.trackPoints.add(new GeoPoint(status.lat, status.lon));
        }

        Bitmap carIcon = BitmapFactory.decodeResource(getResources(), CarIconUtils.getOnlineIconRes(carType));

        //替换车辆图标的绘制工具
        milestoneManagers.remove(1);
        // Relies on the two managers from initPolylines: remove(1) drops the old icon manager, and
        // the new one is appended at index 1 with the new car type's icon.
        milestoneManagers.add(createMarkerManager(markerSlicer, carIcon));

        this.status = status;

        titleTv.setText(machineName);

        // The zoom is fixed at 16 here, whatever zoomLevel holds.
        mMapView.getController().setZoom(16d);
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            mMapView.getController().setCenter(new GeoPoint(status.latc, status.lonc));
        } else {
            mMapView.getController().setCenter(new GeoPoint(status.lat, status.lon));
        }

        // The overlays were cleared above, so the old marker is already off the map when this one
        // replaces the reference.
        carMarker = new Marker(mMapView);
        carMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return true;
            }
        });
        //设置图标
        carMarker.setIcon(CarIconUtils.getDrawable(carType, status));
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            carMarker.setPosition(new GeoPoint(status.latc, status.lonc));
        } else {
            carMarker.setPosition(new GeoPoint(status.lat, status.lon));
        }

        if (carType != 1 && carType != 2) {
            carMarker.setRotation(status.dir);
        }
        mMapView.getOverlays().add(carMarker);
        carMarkerShown = true;

        updateSpeedText(status);
        updateTime(status);
        updateDistance(status);
        updateStatusText(status);
        updatePowerStatus(status);
        updateLocationType(status);
        updatePower(status);
        updateAddress(status);
    }

    //全景街景
    private void openStreetView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Street view uses the current map center, not the car's reported position.
        LatLng point = new LatLng();
        point.latitude = mMapView.getMapCenter().getLatitude();
        point.longitude = mMapView.getMapCenter().getLongitude();
        Intent intent = new Intent(getActivity(), StreetViewWebViewActivity.class);
        intent.putExtra("LATLNG", point);
        // The name and id come from the device given by the host activity, even after prev/next
        // has shown another one.
        intent.putExtra("device_name", device.machineName);
        intent.putExtra("device_carId", device.carId);
        startActivity(intent);
    }

    //谷歌地图导航
    private void openGoogleMap() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The Google Maps app is opened only when its package is installed; otherwise a toast is
        // shown.
        if (ApiClient.isPackageInstalled(getActivity(), "com.google.android.apps.maps")) {

            // Builds a geo URI from the map center, for example center 31.2, 121.5 gives
            // "geo:31.2,121.5".
            Uri uri = Uri.parse("geo:" + mMapView.getMapCenter().getLatitude() + "," + mMapView.getMapCenter().getLongitude());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } else {
            showToast(getString(R.string.tip_google_map_not_installed));
        }
    }

    //高德地图导航
    private void openAmapNavigation() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (ApiClient.isPackageInstalled(getActivity(), "com.autonavi.minimap")) {
            // The map center's latitude and longitude are placed into the Amap traffic URL; the
            // other query values are fixed.
            String url = "androidamap://showTraffic?sourceApplication=softname" +
                    "&amp;poiid=BGVIS1&amp;lat=" + mMapView.getMapCenter().getLatitude() + "&amp;lon=" + mMapView.getMapCenter().getLongitude() + "&amp;level=10&amp;dev=0";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else {
            showToast(getString(R.string.tip_gaud_map_not_installed));

        }
    }

    @OnClick({R.id.switchIv, R.id.track_tabIv, R.id.image_plus, R.id.image_minus
            , R.id.iv_centerMe, R.id.iv_roadState, R.id.iv_prev, R.id.iv_next, R.id.iv_panorama, R.id.iv_refresh, R.id.iv_navigation, R.id.iv_mapType, R.id.appBarRl})
    public void onViewClicked(View view) {
        // Taps that ClickGuard counts as too quick are dropped before any case runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            //底部设备切换按钮
            case R.id.switchIv:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // The flag tells the device list to return to the track view; CLEAR_TOP brings
                // back an existing instance of that screen instead of stacking a new one.
                SwitchCar.instance().isTrack = true;
                Router.build("ContactDeviceActivity")
                        .with("switch", "track")
                        .with("currentName", SwitchCar.instance().currentName)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .go(getActivity());
                break;
            //收起底部详情
            case R.id.track_tabIv:
                // The arrow icon changes at once, while contentRt changes only when the animation
                // ends.
                if (contentRt.getVisibility() == View.GONE) {
                    track_tabIv.setImageResource(R.mipmap.track_down);
                    showInfoPanel();
                } else {
                    hideInfoPanel();
                    track_tabIv.setImageResource(R.mipmap.track_up);
                }
                break;
            case R.id.image_plus:
                mMapView.getController().zoomIn();
                break;
            case R.id.image_minus:
                mMapView.getController().zoomOut();
                break;
            //定位到我的位置
            case R.id.iv_centerMe:
                // Only the icon and flag alternate; locateMe below runs the same way on every
                // press.
                if (centerMe) {
                    iv_centerMe.setImageResource(R.drawable.icon_locate_click);
                    centerMe = false;
                } else {
                    iv_centerMe.setImageResource(R.drawable.icon_locate);
                    centerMe = true;
                }
                locateMe();
                break;
            //地图切换
            case R.id.iv_mapType:
                // Only map types 0, 2 and 3 change the tile source. For any other type the icon
                // and flag still toggle but the tiles stay. Type 3 switches between Bing road and
                // aerial.
                if (satelliteMode) {//卫星模式
                    iv_mapType.setImageResource(R.drawable.icon_satelite);
                    switch (MapTypeResolver.getMapType()) {

                        case 0:
                            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
                            break;
                        case 2:
                            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
                            break;
                        case 3:
                            mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_ROAD));
                            break;
                    }
                    satelliteMode = false;
                } else {//普通模式
                    iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                    switch (MapTypeResolver.getMapType()) {
                        case 0:
                            mMapView.setTileSource(GoogleTileSources.GOOGLE_SATELLITE);
                            break;
                        case 2:
                            mMapView.setTileSource(GoogleTileSources.AMAP_SATELLITE);
                            break;
                        case 3:
                            mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_AERIAL));
                            break;
                    }
                    satelliteMode = true;
                }
                break;
            //监控路况
            case R.id.iv_roadState:
                // Map type 2 opens the Amap app; every other type, including 0, opens Google Maps
                // at the map center.
                if (MapTypeResolver.getMapType() == 0) {
                    openGoogleMap();
                } else if (MapTypeResolver.getMapType() == 2) {
                    openAmapNavigation();
                } else {
                    openGoogleMap();
                }
                break;
            case R.id.iv_prev:
                // Decrement first, then check: at index 0 the value becomes -1 and is put back to
                // 0 without a request; with 3 devices at index 2, it becomes 1 and device 1 is
                // loaded.
                if (devices != null && currentIndex < devices.size() && currentIndex >= 0) {
                    currentIndex--;
                    if (currentIndex >= 0) {
                        // A running move is paused, not cancelled, before the map is cleared and
                        // reloaded.
                        if (moveAnimator != null) {
                            moveAnimator.pause();
                        }
                        loadTrackStatus(devices.get(currentIndex).carId, devices.get(currentIndex).carType, devices.get(currentIndex).machineName);
                    } else {
                        currentIndex = 0;
                    }
                }
                break;
            case R.id.iv_next:
                // Increment first, then check: with 3 devices at index 2, the value becomes 3, is
                // clamped back to 2 and nothing is loaded.
                if (devices != null && devices.size() > 0) {
                    currentIndex++;
                    if (currentIndex <= devices.size() - 1) {
                        if (moveAnimator != null) {
                            moveAnimator.pause();
                        }
                        loadTrackStatus(devices.get(currentIndex).carId, devices.get(currentIndex).carType, devices.get(currentIndex).machineName);
                    } else {
                        currentIndex = devices.size() - 1;
                    }
                }
                break;
            //全景街景
            case R.id.iv_panorama:
                openStreetView();
                break;
            case R.id.iv_refresh:
                refreshDevice();
                break;
            //导航
            case R.id.iv_navigation:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Navigation uses the host device's raw lat/lon, wrapped in the Baidu LatLng type
                // that NavigationMapListWindow takes.
                com.baidu.mapapi.model.LatLng location = new com.baidu.mapapi.model.LatLng(device.carStatus.lat, device.carStatus.lon);
                NavigationMapListWindow mMapWindow = new NavigationMapListWindow(getActivity(), location);
                mMapWindow.show();
                break;
        }
    }

    /**
     * 将地图移动到设备的最新位置
     *
     * @param carId       车辆ID
     * @param machineName 车辆名
     */
    private void moveToDevice(String carId, int carType, String machineName) {
        // Unlike loadTrackStatus, this only animates the map center to the newest position;
        // markers, lines and panel texts stay as they are.
        showLoading();

        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType())
                .enqueue(new Callback<UResponse<List<Status>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                        hideLoading();

                        if (getActivity() == null || getActivity().isFinishing()) {
                            Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            DeviceStatusManager.getInstance().setCarId(carId);
                            Status status = response.body().getData().get(0);
                            // The mainland check picks the converted pair, the same choice that
                            // showStatus makes.
                            if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
                                mMapView.getController().animateTo(new GeoPoint(status.latc, status.lonc));
                            } else {
                                mMapView.getController().animateTo(new GeoPoint(status.lat, status.lon));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                        hideLoading();

                        Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 刷新当前设备的位置
     */
    private void refreshDevice() {
        // Does nothing for an empty list or an index past the end.
        if (devices.size() > 0 && currentIndex < devices.size()) {
            Device currentDevice = devices.get(currentIndex);
            moveToDevice(currentDevice.carId, currentDevice.carType, currentDevice.machineName);
        }
    }

    /**
     * 更新车辆速度
     */
    private void updateSpeedText(Status status) {
        // The text has three forms: offline shows the time elapsed since heartTime in grey, online
        // with speed 0 shows how long the car has been still in blue, and online and moving shows
        // the speed in green.
        if (status == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        String speedText;
        //判断车辆是否还在线
        if (status.online != 1) {
            String sinceTime = DateUtils.formatElapsed(getActivity(), status.heartTime);
            speedText = getString(R.string.offline) + ": " + sinceTime;
            numberTv.setTextColor(getResources().getColor(R.color.main_grey));
        } else {
            if (status.speed == 0) {
                String duration = "";
                // The special still-time rules apply only when PosApp's parseExData flag is on and
                // the device is a special model; otherwise staticTime is used.
                if (PosApp.getInstance().parseExData && device != null && DeviceModelFeatures.isSpecialModel(device.machineType)) {
                    if (status.status == null && status.exData != null && status.exData.contains("st=")) {
                        // The text after "st=", up to any ';', is scaled by 1000 before formatting.
                        // For example, "a=1;st=120;b=2" gives "120", that is 120000.
                        String[] strings = status.exData.split("st=");
                        // strings[1] is the text after the first "st="; the number is read as
                        // seconds and multiplied by 1000, so exData "st=45" gives 45000.
                        if (!TextUtils.isEmpty(strings[1]) && !strings[1].contains(";")) {
                            duration = DateUtils.formatElapsed(getActivity(), Long.parseLong(strings[1]) * 1000);
                        } else if (!TextUtils.isEmpty(strings[1]) && strings[1].contains(";")) {
                            String[] colons = strings[1].split(";");
                            duration = DateUtils.formatElapsed(getActivity(), Long.parseLong(colons[0]) * 1000);
                        }
                    } else if (status.status != null && status.status.length() > 0) {
                        // The status string holds codes separated by ':'; for example "1:5"
                        // contains 5, so parked becomes true and staticTime gives the duration.
                        String[] split = status.status.split(":");
                        parked = false;
                        for (int i = 0; i < split.length; i++) {
                            // Each non-empty part must be an integer; a part that is not numeric
                            // makes parseInt throw NumberFormatException.
                            if (!TextUtils.isEmpty(split[i]) && Integer.parseInt(split[i]) == 5) {
                                parked = true;
                                break;
                            }
                        }
                        if (parked) {
                            duration = DateUtils.formatElapsed(getActivity(), status.staticTime);
                        } else if (status.exData != null && status.exData.length() > 0 && status.exData.contains("st=")) {
                            String[] strings = status.exData.split("st=");
                            if (!TextUtils.isEmpty(strings[1]) && !strings[1].contains(";")) {
                                duration = DateUtils.formatElapsed(getActivity(), Long.parseLong(strings[1]) * 1000);
                            } else if (!TextUtils.isEmpty(strings[1]) && strings[1].contains(";")) {
                                String[] colons = strings[1].split(";");
                                duration = DateUtils.formatElapsed(getActivity(), Long.parseLong(colons[0]) * 1000);
                            }
                        }
                    } else {
                        duration = DateUtils.formatElapsed(getActivity(), status.staticTime);
                    }

                } else {
                    duration = DateUtils.formatElapsed(getActivity(), status.staticTime);
                }

                speedText = getString(R.string.still) + ":" + duration;
                numberTv.setTextColor(getResources().getColor(R.color.holo_state_blue));
            } else {
                // A speed of 60 gives the speed label, two spaces, "60 km/h" and four trailing
                // spaces.
                speedText = getString(R.string.title_speed) + "  " + status.speed + " km/h    ";
                numberTv.setTextColor(getResources().getColor(R.color.holo_green_dark));
            }
        }

        numberTv.setText(speedText);
    }

    /**
     * 更新车辆状态更新时间
     */
    private void updateTime(Status status) {
        if (status == null) {
            return;
        }

        String formattedTime = DateUtils.formatLocalized(status.pointTime);
        timeTv.setText(formattedTime);
    }

    /**
     * 更新车辆距离当前地点的距离
     */
    private void updateDistance(Status status) {
        if (status == null) {
            return;
        }

        // The raw pair is measured first, and on mainland SIMs it is replaced by the converted
        // pair; each call to distanceToMe also refreshes this phone's last known location.
        double distance = distanceToMe(status.lat, status.lon);
        //判断是国内还是国外
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            distance = distanceToMe(status.latc, status.lonc);
        }
        TextView distanceTv = statusLy.findViewById(R.id.disTv);
        if (distance == -1) {
            distanceTv.setVisibility(View.GONE);
        } else {
            distanceTv.setVisibility(View.VISIBLE);
            // distanceToMe returns kilometers, which are shown with two decimals, so 1.2345 is
            // shown as "1.23km".
            distanceTv.setText(getString(R.string.dis) + " " + String.format("%.2f", distance) + "km");
        }
    }

    /**
     * 更新车辆位置描述
     */
    private void updateAddress(Status status) {
        if (status == null) {
            return;
        }

        // The loading text is shown before the activity check, so it stays if the activity is
        // already finishing.
        addressTv.setText(getString(R.string.loading));

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Both the raw and the converted coordinates are sent with carId; the result may arrive
        // after the screen has gone, which both callbacks check.
        ApiClient.getAddress(status.lat, status.lon, status.latc, status.lonc, status.carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                //特别注意，由于这个操作可能较长时间才能返回，任何在activity中的操作都要先检查activity的状态
                //否则会出现界面已经退出了但操作仍然执行，有可能会出现错误
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmpty(address)) {
                    addressTv.setText(address);
                } else {
                    addressTv.setText(getString(R.string.no_data));
                }
            }

            @Override
            public void onFail() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                addressTv.setText(getString(R.string.no_data));
            }
        });
    }

    private void updateStatusText(Status status) {
        if (status == null || device == null) {
            return;
        }

        TextView statusNameTv = statusLy.findViewById(R.id.statusTv);
        // The text depends on the status codes and the device's machineType; an empty result hides
        // the view.
        String statusName = StatusTextFormatter.getStatusText(getActivity(), status.status, device.machineType);
        if (TextUtils.isEmpty(statusName)) {
            statusNameTv.setVisibility(View.GONE);
        } else {
            statusNameTv.setVisibility(View.VISIBLE);
            statusNameTv.setText(statusName);
        }
    }

    /**
     * 显示电源状态
     */
    private void updatePowerStatus(Status status) {
        if (status == null || device == null) {
            return;
        }

        TextView statusNameTv = statusLy.findViewById(R.id.powerStatusTv);
        // Power state is read from the same status string; an empty description hides the view.
        String statusName = ParseUtils.statePowerDesc(getActivity(), status.status);
        if (TextUtils.isEmpty(statusName)) {
            statusNameTv.setVisibility(View.GONE);
        } else {
            statusNameTv.setVisibility(View.VISIBLE);
            statusNameTv.setText(statusName);
        }
    }

    private void updateLocationType(Status status) {
        if (status == null) {
            return;
        }

        TextView locationTypeTv = statusLy.findViewById(R.id.locationTv);
        // An empty positioning name hides the view instead of showing a blank label.
        String locationTypeName = PositioningText.getPositioningName(getActivity(), status.pointType, status.pointTypeDes);
        if (TextUtils.isEmpty(locationTypeName)) {
            locationTypeTv.setVisibility(View.GONE);
        } else {
            locationTypeTv.setVisibility(View.VISIBLE);
            locationTypeTv.setText(locationTypeName);
        }

    }

    private void updatePower(Status status) {
        if (status == null) {
            return;
        }

        TextView powerTv = statusLy.findViewById(R.id.powerTv);
        ImageView powerIv = statusLy.findViewById(R.id.powerIv);

        // Both views are hidden first, so a status without these keys clears what an earlier
        // status showed.
        powerTv.setVisibility(View.GONE);
        powerIv.setVisibility(View.GONE);

        // The four values are read from exData under the keys "power", "v", "t" and "ov"; a
        // missing key gives an empty value here.
        String power = PositioningText.getValueByKey(status.exData, "power");
        String vol = PositioningText.getValueByKey(status.exData, "v");
        String temperature = PositioningText.getValueByKey(status.exData, "t");
        String oil = PositioningText.getValueByKey(status.exData, "ov");

        /*
           为了方便起见，将 电量 电压 温度显示在同一个状态中
        */
        if (!TextUtils.isEmpty(power) || !TextUtils.isEmpty(vol) || !TextUtils.isEmpty(temperature) || !TextUtils.isEmpty(oil)) {
            String desc = "";
            // The battery percent is shown for non-special models, and for machineType 35 even
            // though it is special.
            if (!TextUtils.isEmpty(power) && device != null && (!DeviceModelFeatures.isSpecialModel(device.machineType) || device.machineType == 35)) {
                desc += power + "% ";

                powerTv.setVisibility(View.VISIBLE);
                powerIv.setVisibility(View.VISIBLE);

                // 赋值图标
                if (Integer.parseInt(power) == 0) {
                    powerIv.setImageResource(R.drawable.power0);
                } else if (Integer.parseInt(power) > 0 && Integer.parseInt(power) <= 10) {
                    powerIv.setImageResource(R.drawable.power10);
                } else if (Integer.parseInt(power) > 10 && Integer.parseInt(power) <= 20) {
                    powerIv.setImageResource(R.drawable.power20);
                } else if (Integer.parseInt(power) > 20 && Integer.parseInt(power) <= 30) {
                    powerIv.setImageResource(R.drawable.power30);
                } else if (Integer.parseInt(power) > 30 && Integer.parseInt(power) <= 40) {
                    powerIv.setImageResource(R.drawable.power40);
                } else if (Integer.parseInt(power) > 40 && Integer.parseInt(power) <= 45) {
                    powerIv.setImageResource(R.drawable.power45);
                } else if (Integer.parseInt(power) > 45 && Integer.parseInt(power) <= 50) {
                    powerIv.setImageResource(R.drawable.power50);
                } else if (Integer.parseInt(power) > 50 && Integer.parseInt(power) <= 60) {
                    powerIv.setImageResource(R.drawable.power60);
                } else if (Integer.parseInt(power) > 60 && Integer.parseInt(power) <= 70) {
                    powerIv.setImageResource(R.drawable.power70);
                } else if (Integer.parseInt(power) > 70 && Integer.parseInt(power) <= 80) {
                    powerIv.setImageResource(R.drawable.power80);
                } else if (Integer.parseInt(power) > 80 && Integer.parseInt(power) <= 90) {
                    powerIv.setImageResource(R.drawable.power90);
                } else {
                    powerIv.setImageResource(R.drawable.power100);
                }
            }
            if (!TextUtils.isEmpty(vol)) {
                vol = DeviceAppUtils.formatString(vol);
                desc += getResources().getString(R.string.voltage) + ":" + vol + "V ";
            }

            // For example, power "80" with temperature "30" and no voltage or fuel builds "80% "
            // followed by the temperature label, ":30℃ ".
            if (!TextUtils.isEmpty(temperature)) {
                desc += getResources().getString(R.string.temperature) + ":" + temperature + "℃ ";
            }

            if (!TextUtils.isEmpty(oil)) {
                desc += getResources().getString(R.string.fuel) + ":";
                if (!TextUtils.isEmpty(oil)) {
                    desc += oil + "L ";
                }
            }
            powerTv.setText(desc);
        }
    }

    /**
     * 计算车辆与当前用户位置的距离
     *
     * @param lat 车辆纬度
     * @param lng 车辆经度
     * @return 车辆与我位置的距离，没有我的位置时为 -1
     */
    private double distanceToMe(double lat, double lng) {
        // Reads the latest fix first. If none is found, myLatitude/myLongitude keep their previous
        // values, which are 0/0 before the first fix; then -1 tells the caller to hide the distance.
        refreshMyLocation();
        // Both coordinates exactly 0 are read as "no fix", so a real fix at 0,0 would also hide
        // the distance.
        if (myLatitude == 0d && myLongitude == 0d) {
            return -1;
        }
        // distanceBetween writes meters into results[0], and dividing by 1000 gives kilometers, so
        // 2500 m returns 2.5.
        float[] results = new float[1];
        android.location.Location.distanceBetween(lat, lng, myLatitude, myLongitude, results);

        return results[0] / 1000;
    }

    /**
     * 刷新我的当前位置
     */
    private void refreshMyLocation() {
        // Unlike locateMe, no toast is shown; without permission the stored coordinates simply
        // stay as they were.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //请求定位服务
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            //查找到服务信息
            Criteria criteria = new Criteria();
            //获取最佳服务对象
            String provider = locationManager.getBestProvider(criteria, false);
            //通过位置服务获取Location对象
            android.location.Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                myLatitude = location.getLatitude();
                myLongitude = location.getLongitude();
            } else {
                // If the best provider has no fix, the network provider's last fix is tried; if
                // that is also null, the previous coordinates remain.
                android.location.Location netWorkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (netWorkLocation != null) {
                    myLatitude = netWorkLocation.getLatitude();
                    myLongitude = netWorkLocation.getLongitude();
                }
            }
        }
    }

    /**
     * 添加轨迹线到地图上
     */
    private void addTrackLine(Status status) {
        // Each call adds one point at the new position and adds trackLine to the overlays, so the
        // green path grows by one segment per finished move.
        trackLine.setColor(Color.GREEN);
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            trackLine.addPoint(new GeoPoint(status.latc, status.lonc));
        } else {
            trackLine.addPoint(new GeoPoint(status.lat, status.lon));
        }

        mMapView.getOverlayManager().add(trackLine);
        if (mMapView != null) {
            mMapView.invalidate();
        }
    }

    /**
     * 开始轨迹动画
     */
    private void startTrackAnimation(Status status) {
        // Expects trackPoints to hold exactly the previous position, as seeded by initData,
        // showStatus or the end of this method, so the new point becomes index 1.
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            trackPoints.add(new GeoPoint(status.latc, status.lonc));
        } else {
            trackPoints.add(new GeoPoint(status.lat, status.lon));
        }

        // The line itself is transparent; only the milestone managers draw the growing green line
        // and the moving icon.
        trailLine.setColor(Color.TRANSPARENT);
        trailLine.setPoints(trackPoints);
        trailLine.setMilestoneManagers(milestoneManagers);
        mMapView.getOverlayManager().add(trailLine);

        //两点距离大于0才算移动
        if ((float) GeoUtil.getDistance(trackPoints.get(0).getLatitude(),
                trackPoints.get(0).getLongitude(), trackPoints.get(1).getLatitude(),
                trackPoints.get(1).getLongitude()) > 0) {
            moved = true;
        } else {
            moved = false;
        }

        moveAnimator = ValueAnimator.ofFloat(0, (float) GeoUtil.getDistance(trackPoints.get(0).getLatitude(),
                trackPoints.get(0).getLongitude(), trackPoints.get(1).getLatitude(),
                trackPoints.get(1).getLongitude()));
        // The move always takes 5 seconds, however long the distance is.
        moveAnimator.setDuration(5000);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedDistance = (Float) animation.getAnimatedValue();

                // When the animated value reaches 400 of 800, the line manager draws the first 400
                // m, and the icon manager draws the icon exactly at 400 m.
                lineSlicer.setMeterDistanceSlice(0, animatedDistance);
                markerSlicer.setMeterDistanceSlice(animatedDistance, animatedDistance);
                if (mMapView != null) {
                    mMapView.invalidate();
                }
            }
        });

        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The still markers are removed only for a real move, so the moving milestone icon
                // is the only car on the map while it runs.
                if (moved && mMapView != null) {
                    if (carMarkerShown) {
                        carMarker.remove(mMapView);
                        carMarkerShown = false;
                    }
                    if (endMarkerShown) {
                        endMarker.remove(mMapView);
                        endMarkerShown = false;
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationEnded = true;

                // On a real move, the green path gains the new point, an end marker is placed and
                // turned like the still marker, and the map pans to the new position.
                if (mMapView != null && moved) {
                    //添加线
                    addTrackLine(status);
                    //在最后一个点添加车辆图标
                    endMarker = new Marker(mMapView);
                    if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
                        endMarker.setPosition(new GeoPoint(status.latc, status.lonc));
                    } else {
                        endMarker.setPosition(new GeoPoint(status.lat, status.lon));
                    }

                    if (carType != 1 && carType != 2) {
                        endMarker.setRotation(status.dir);
                    }

                    endMarker.setIcon(CarIconUtils.getDrawable(carType, status));
                    //刷新位置
                    if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
                        mMapView.getController().animateTo(new GeoPoint(status.latc, status.lonc));
                    } else {
                        mMapView.getController().animateTo(new GeoPoint(status.lat, status.lon));
                    }
                    //显示
                    mMapView.getOverlays().add(endMarker);
                    endMarkerShown = true;
                }
            }
        });

        moveAnimator.start();

        //曲线使用的点
        trackPoints.clear();
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            trackPoints.add(new GeoPoint(status.latc, status.lonc));
        } else {
            trackPoints.add(new GeoPoint(status.lat, status.lon));
        }
    }

    /**
     * 创建画线工具
     *
     * @param slicer 画线范围
     */
    private MilestoneManager createLineManager(final MilestoneLister slicer) {
        // A green, 12-pixel, round-capped stroke that draws the part of trailLine chosen by the
        // slicer.
        Paint paintUnmatchedR = createPaint(Color.GREEN, 12);

        return new MilestoneManager(slicer,
                new MilestoneLineDisplayer(paintUnmatchedR));
    }

    /**
     * 生成画线的画笔
     *
     * @param color 画笔颜色
     * @param width 画笔宽度
     * @return 画笔
     */
    private Paint createPaint(int color, float width) {
        Paint result = new Paint();
        result.setStrokeWidth(width);
        result.setStyle(Paint.Style.STROKE);
        result.setAntiAlias(true);
        result.setColor(color);
        result.setStrokeCap(Paint.Cap.ROUND);
        return result;
    }

    /**
     * 创建指针工具
     *
     * @param slicer 生成范围
     * @return 指针工具
     */
    private MilestoneManager createMarkerManager(final MilestoneLister slicer, Bitmap carIcon) {
        // The icon is anchored at its center by half its width and height, with an initial
        // orientation of 0; orientedMilestones is read at this moment, so it must already be set.
        return new MilestoneManager(slicer, new MilestoneBitmapDisplayer(0.0, orientedMilestones, carIcon, carIcon.getWidth() / 2, carIcon.getHeight() / 2) {
        });
    }

    /**
     * The panel texts are refreshed before the animation starts, so they show the new status while
     * the icon is still moving.
     */
    private void refreshAll(Status status) {
        updateSpeedText(status);
        updateTime(status);
        updateDistance(status);
        updateStatusText(status);
        updatePowerStatus(status);
        updateLocationType(status);
        updatePower(status);
        updateAddress(status);

        startTrackAnimation(status);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Permissions are requested again on every resume; a grant calls subscribeLocation, which
        // re-creates the location holder that onPause destroyed.
        if (mMapView != null) {
            //this will refresh the osmdroid configuration on resuming.
            mMapView.onResume();
            //如果不需要权限，把这行去掉
            requestPermissions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mMapView != null) {
            mMapView.onPause();
        }

        // Destroying the holder here is why subscribeLocation checks isReleased and initializes it
        // again on the next resume.
        LocationService.LocationHolder.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is detached before unbinding nulls mMapView.
        if (mMapView != null) {
            // The map is detached before unbinding, and the status listener is unsubscribed so
            // that pushes stop after the views are gone.
            mMapView.onDetach();
        }
        unbinder.unbind();
        DeviceStatusManager.getInstance().unsubscribe();
    }

    @Override
    public void onStatusChanged(final Status status) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Posted to the UI thread because refreshAll changes views and map overlays; the activity
        // check keeps pushes from reaching a closing screen.
        getActivity().runOnUiThread(() -> refreshStatusOnUi(status));
    }

    private void refreshStatusOnUi(Status status) {
        refreshAll(status);
    }

    private void requestPermissions() {
        // Location and storage permissions are requested together; a grant starts the location
        // subscription, and a denial shows the permission dialog.
        requestPermissions2(//执行申请通过的权限操作
                granted -> { subscribeLocation(); return Unit.INSTANCE; },
                //执行申请不通过的权限操作
                denied -> { handlePermissionResult(denied, denied); return Unit.INSTANCE; },
                //需要申请的全部权限
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}
        );
    }

    private void handlePermissionResult(List grantedList, List deniedList) {
        // Both arguments receive the denied list; the dialog's action only dismisses it.
        showPermissionDenied(grantedList, TrackFragment::dismissDialog);
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
