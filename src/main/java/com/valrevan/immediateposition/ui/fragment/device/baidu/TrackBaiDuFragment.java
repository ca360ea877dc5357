/*
 * Shows one tracked device on a Baidu map inside a DevicePopBaiDuActivity host. It takes the
 * device, its last address and the zoom from the host, draws a marker for it, and grows a green
 * line as DeviceStatusManager pushes new Status objects. Each pushed status goes through
 * updateStatus, which refreshes the info texts, the address, the marker, the track and the
 * street-view panorama. The phone's own position comes from a LocationClient and its heading from
 * the orientation sensor; both feed the my-location layer and the distance text. The prev and next
 * buttons step through PosApp's device list and fetch the chosen device's status by carId.
 */
package com.valrevan.immediateposition.ui.fragment.device.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.format.StatusTextFormatter;
import com.valrevan.immediateposition.core.util.text.ParseUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.manager.DeviceStatusManager;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.DevicePopBaiDuActivity;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackBaiDuFragment extends BaseFragment implements SensorEventListener, DeviceStatusManager.DeviceStatusListener {
    /**
     * Set in onCreateView and released in onDestroy, after the map and panorama views are
     * destroyed.
     */
    Unbinder unbinder;

    @BindView(R.id.mv_bmapView)
    TextureMapView mv_bmapView;
    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;
    @BindView(R.id.iv_refresh)
    ImageView iv_refreshMap;
    @BindView(R.id.iv_roadState)
    ImageView iv_roadState;
    @BindView(R.id.iv_centerMe)
    ImageView iv_centerMe;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.panorama)
    PanoramaView mPanoView;
    @BindView(R.id.panoramaFl)
    FrameLayout panoramaFl;

    @BindView(R.id.switchIv)
    ImageView switchIv;
    @BindView(R.id.iv_panorama)
    ImageView panoramaIv;
    @BindView(R.id.iv_navigation)
    ImageView navigationIv;

    @BindView(R.id.device_line)
    View device_line;
    @BindView(R.id.contentRt)
    RelativeLayout contentRt;
    @BindView(R.id.numberTv)
    TextView numberTv;

    @BindView(R.id.statusENLy)
    LinearLayout statusENLy;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.track_tabIv)
    ImageView track_tabIv;

    @BindView(R.id.infoLy)
    LinearLayout infoLy;

    //全屏特性
    @BindView(R.id.barRl)
    RelativeLayout barRl;
    @BindView(R.id.bottomLv)
    LinearLayout bottomLv;
    @BindView(R.id.openIv)
    ImageView openIv;
    /**
     * Toggled by openIv. When true, the panorama view fills its parent and bottomLv is hidden;
     * when false, the panorama is 180dp tall.
     */
    private boolean isMapFullScreen;	//是否全屏
    /**
     * Only picks the icon of iv_centerMe. centerOnMe runs on every click whatever this value is.
     */
    private boolean isCentered=false;	//系统定位移动相关
    private BaiduMap baiduMap;			//百度地图对象
    private LocationClient locationClient;
    /**
     * Phone position in bd09ll, written by BaiduLocationListener. Both stay 0 until the first fix,
     * and updateDistanceText hides the distance while both are exactly 0.
     */
    private double currentLatitude;		//纬度
    private double currentLongitude;	//经度

    /**
     * One options object is reused for every segment. addTrackPoint replaces its points before
     * each addOverlay call.
     */
    private PolylineOptions polylineOptions;
    private List<Device> deviceList = new ArrayList<>();
    /**
     * Holds at most one point between calls to addTrackPoint, because the last point of each drawn
     * segment is kept as the start of the next.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    /**
     * The current device's marker. moveMarker needs it to be non-null, and showTrack replaces it
     * after clearing the map.
     */
    private Marker marker;
    private Device device;
    /**
     * Copied from the host activity together with lastLatitude and lastLongitude. updateAddress
     * shows this text instead of asking the server only when a status has exactly these
     * coordinates.
     */
    private String lastAddress = "";
    public double lastLatitude;                            //纬度
    public double lastLongitude;                           //经度
    /**
     * Position of device in deviceList. The prev and next handlers keep it within 0 to size-1.
     */
    private int deviceIndex;
    /**
     * Set by updateSpeedText when a colon-separated status code equals 5.
     */
    private boolean isStatic;	//静止状态
    /**
     * Raw sensor angle from the previous event. Only a jump of more than one degree from it
     * updates the shown heading.
     */
    private Double lastHeading = 0d;
    private int heading = 0;
    private SensorManager sensorManager;
    private BaiduLocationListener locationListener = new BaiduLocationListener();
    /**
     * Accuracy radius of the last location fix, reused when a sensor event rebuilds
     * MyLocationData.
     */
    private float accuracy;
    private MyLocationData myLocationData;

    /**
     * Defaults to 14 but is overwritten from the host activity, and is used only for the first
     * camera move.
     */
    private double zoomLevel = 14d;
    /**
     * The user's choice to show the panorama. It is cleared when a panorama fails to load.
     */
    private boolean isPanoramaEnabled = true;
    /**
     * True after the last panorama request finished, false after it failed. The iv_panorama
     * handler uses it to decide between toggling and showing a toast.
     */
    private boolean isPanoramaLoaded = false;    //街景图资源是否能够被请求到
    /**
     * Set in the map-loaded callback. The map-type and traffic buttons do nothing until then.
     */
    private boolean mapLoaded;		//地图是否加载完成

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /** 设置当前视图 **/
        View view = inflater.inflate(R.layout.monitor_track_baidu, container, false);
        // Views must be bound first, because every init step below touches bound views.
        unbinder = ButterKnife.bind(this, view);

        // Must run first. It fills device, address, coordinates, zoom and deviceIndex, and each
        // later step skips its work when device is null.
        hidePanorama();

        /** 初始化各项视图对象 **/
        initTitleBar();				//标题栏
        // Assigns baiduMap, which the overlay, location and track steps below rely on.
        initMap();							//地图部分
        startLocation();					//开启地图定位
        // Runs updateStatus before initTrack. Its moveMarker call adds the device point while
        // trackPoints has fewer than two entries, so polylineOptions, still null here, is not
        // touched yet.
        initOverlays();					//覆盖物
        // Creates polylineOptions before any second point can arrive. It adds the device point
        // again, so the first pushed status draws from a list already holding two points.
        initTrack();						//轨迹相关
        // Sets up the shared BMapManager before initPanorama configures the panorama view.
        initMapManager();				//管理类-初始化mapSDK
        initPanorama();					//全景视图
        subscribeDevice();				//设备订阅-订阅设备id   DeviceStatus (status)
        return view;
    }

    /** 读取当前设备及设备列表 **/
    private void hidePanorama() {
        if (getActivity() != null) {
            device = ((DevicePopBaiDuActivity) getActivity()).getDevice();
            lastAddress = ((DevicePopBaiDuActivity) getActivity()).getAddress();
            lastLatitude = device.carStatus.latc;
            lastLongitude = device.carStatus.lonc;
            zoomLevel = ((DevicePopBaiDuActivity) getActivity()).getZoomLevel();
            deviceList = PosApp.getInstance().devices;

            // Keeps the last index whose carId matches. If none matches, deviceIndex stays 0.
            for (int i = 0; i < deviceList.size(); i++) {
                if (device.carId.equals(deviceList.get(i).carId)) {
                    deviceIndex = i;
                }
            }
        }
    }

    /** 标题栏 **/
    private void initTitleBar() {
        backIv.setVisibility(View.VISIBLE);
        // Back goes through the activity's onBackPressed, so the host decides what leaving means.
        backIv.setOnClickListener((View v) -> {
            onBackClick(v);
        });
        if (device != null) {
            titleTv.setText(device.machineName);
        }
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /** 地图部分 **/
    private void initMap() {
        mv_bmapView.showZoomControls(false);				//视图 -- 放大/缩小按钮
        baiduMap = mv_bmapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);	//地图 -- 指南针
        if (device != null) {
            // Places the camera before the map has finished loading. The my-location layer is
            // switched on only once loading completes.
            moveMapTo(new LatLng(device.carStatus.latc, device.carStatus.lonc), (float) zoomLevel);
        }
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
                baiduMap.setMyLocationEnabled(true);
            }
        });
        // NORMAL mode keeps the camera from following the phone. true draws the direction arrow,
        // and null keeps the SDK's default location icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));   //显示我的位置
    }


    private void addDeviceMarker() {
        /**
         *百度地图标注物使用的是Marker类
         */
        if (device != null) {
            // Car types 1 and 2 get an unrotated icon; every other type is rotated by the device's
            // direction. moveMarker keeps the same rule.
            if ((device.carType != 1) && (device.carType != 2)){
                MarkerOptions markerOptions = new MarkerOptions()
                        .zIndex(9)
                        .position(new LatLng(device.carStatus.latc, device.carStatus.lonc))	//百度-经纬度
                        .anchor(0.5f, 0.5f)																				//图标在经纬度出摆放位置
                        .rotate(MapUtils2.adjustRotationInt(device.carStatus.dir))								//按设备方向旋转图标
                        .icon(getCarIcon(device.carStatus));
                marker = (Marker) baiduMap.addOverlay(markerOptions);
            }else{
                MarkerOptions markOptions = new MarkerOptions()
                        .zIndex(9)
                        .position(new LatLng(device.carStatus.latc, device.carStatus.lonc))
                        .anchor(0.5f, 0.5f)																				//图标在经纬度出摆放位置
                        .icon(getCarIcon(device.carStatus));
                marker = (Marker) baiduMap.addOverlay(markOptions);
            }
        }
    }

    private BitmapDescriptor getCarIcon(Status status) {
        // Returns null when the host is gone or there is no status, and the marker is then built
        // with a null icon.
        if ((getActivity() == null) || getActivity().isFinishing() || (status == null)) {
            return null;
        }

        BitmapDescriptor bd = null;
        // Reads carType from the device field, not from the status, so callers must set device
        // before building a marker. Icon state 3 means online and moving, 1 means online with
        // speed 0, and 2 means offline. Car type 0 is mapped to 3. For example, carType 0, online,
        // speed 40 gives getIconRes(3, 3).
        if (status.online == 1) {
            if (status.speed > 0) {
                bd = BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType == 0 ? 3 : device.carType, 3));			//设备-在线-移动
            } else {
                bd = BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType == 0 ? 3 : device.carType, 1));				//设备-在线-静止
            }
        } else {
            bd = BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType == 0 ? 3 : device.carType, 2));					//设备-离线
        }
        return bd;
    }

    private void initTrack() {
        // The width is in pixels. The green colour applies to every segment drawn through this
        // shared options object.
        polylineOptions = new PolylineOptions().width(10).color(Color.GREEN);		//设置折线的宽度、颜色
        if (device != null) {
            trackPoints.add(new LatLng(device.carStatus.latc, device.carStatus.lonc));	//路线的经纬度数据
        }
    }

    private void initOverlays() {
        if (device != null) {
            addDeviceMarker();
            updateStatus(device.carStatus);
        }
    }

    private void initMapManager() {
        PosApp app = (PosApp) getActivity().getApplication();
        // Creates one BMapManager per application and stores it on PosApp, so later fragments
        // reuse it instead of initialising it again.
        if (app.bMapManager == null) {
            app.bMapManager = new BMapManager(app);
            app.bMapManager.init(new PosApp.PermissionListener());
        }
    }

    /**
     * 根据经纬度，显示街景，初始化方法
     */
    private void initPanorama() {
        // 是否显示街景图中的视点间移动路径,这里设置显示
        mPanoView.setShowTopoLink(true);
        // 图片级别（最高 OR 高 OR 中 OR 低）
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        // 设置街景事件回调
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
            }

            // 街景图加载完成
            @Override
            public void onLoadPanoramaEnd(String json) {
                // Panorama callbacks are posted to the UI thread before any views are touched.
                getActivity().runOnUiThread(() -> showPanorama());
            }

            private void showPanorama() {
                // A successful load shows the panorama only while the user has it enabled, but it
                // always marks the panorama as loaded so the button can switch it on later.
                if (isPanoramaEnabled) {
                    panoramaFl.setVisibility(View.VISIBLE);
                    panoramaIv.setImageResource(R.drawable.icon_street);
                }
                isPanoramaLoaded = true;
            }

            // 返回具体错误信息
            @Override
            public void onLoadPanoramaError(String error) {
                getActivity().runOnUiThread(() -> hidePanorama());
            }

            private void hidePanorama() {
                // An error also clears the user's enabled flag, so a later successful load stays
                // hidden until iv_panorama is tapped.
                isPanoramaEnabled = false;
                panoramaFl.setVisibility(View.GONE);
                panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                isPanoramaLoaded = false;
            }

            @Override
            public void onDescriptionLoadEnd(String json) {
            }

            @Override
            public void onMessage(String message, int type) {
            }

            @Override
            public void onCustomMarkerClick(String key) {
            }

            @Override
            public void onMoveStart() {
            }


            @Override
            public void onMoveEnd() {
            }
        });
    }

    private void subscribeDevice() {
        if (device != null) {
            // Subscribes by carId, then registers this fragment to receive onStatusChanged.
            // onDestroy releases the manager.
            DeviceStatusManager.getInstance().subscribe(device.carId);
            DeviceStatusManager.getInstance().setListener(this);
        }
    }

    private void moveMapTo(LatLng latLng, float zoom) {
        // Applied with setMapStatus, so the camera jumps without animation.
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    private void updateSpeedText(Status status) {
        if (status == null) {
            return;
        }

        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        // Three cases. Offline gives the offline label with the heartbeat duration in grey. Speed
        // 0 gives the still label with a duration in blue. Any other speed gives, for example,
        // "<speed label>  40 km/h    " in green.
        String currentText = "";
        if (status.online != 1) {
            String staticText = DateUtils.formatDuration(getActivity(), status.heartTime);
            currentText = getString(R.string.offline) + ": " + staticText;
            numberTv.setTextColor(getResources().getColor(R.color.main_grey));
        } else if (status.speed == 0) {
            //车停止状态，设备状态包含静止状态，静止状态时长显示设备状态时间
            String staticText = "";
            // The special duration rules apply only when the app flag is on and the device model
            // is special. Otherwise staticTime is always used.
            if (PosApp.getInstance().showStatusStaticTime && device != null && DeviceModelFeatures.isSpecialModel(device.machineType)) {
                if (status.status == null && status.exData != null && status.exData.contains("st=")) {
                    // The text after the first "st=" is used. If it has no ';', the whole value is
                    // taken. If it has a ';', the field before it is taken. For example,
                    // "st=60;v=12" gives 60. The value is scaled by 1000 before formatting, so 60
                    // becomes 60000.
                    String[] statusExDataStartTime = status.exData.split("st=");
                    if (!TextUtils.isEmpty(statusExDataStartTime[1]) && !statusExDataStartTime[1].contains(";")) {
                        staticText = DateUtils.formatDuration(getActivity(), Long.parseLong(statusExDataStartTime[1]) * 1000);
                    } else if (!TextUtils.isEmpty(statusExDataStartTime[1]) && statusExDataStartTime[1].contains(";")) {
                        String[] exDataStartTimes = statusExDataStartTime[1].split(";");
                        staticText = DateUtils.formatDuration(getActivity(), Long.parseLong(exDataStartTimes[0]) * 1000);
                    }
                } else if (status.status != null && status.status.length() > 0) {
                    // Example: status "1:5" splits into "1" and "5". The code 5 sets isStatic and
                    // shows staticTime. Empty parts between colons are skipped.
                    String[] statusCodes = status.status.split(":");
                    isStatic = false;
                    for (int i = 0; i < statusCodes.length; i++) {
                        if (!TextUtils.isEmpty(statusCodes[i]) && Integer.parseInt(statusCodes[i]) == 5) {
                            //静止状态
                            isStatic = true;
                            staticText = DateUtils.formatDuration(getActivity(), status.staticTime);
                            break;
                        }
                    }

                    // When no code 5 is present, this falls back to the "st=" seconds in exData,
                    // parsed the same way as the branch above.
                    if (!isStatic && status.exData != null && status.exData.length() > 0 && status.exData.contains("st=")) {
                        String[] statusExDataStartTime = status.exData.split("st=");
                        if (!TextUtils.isEmpty(statusExDataStartTime[1]) && !statusExDataStartTime[1].contains(";")) {
                            staticText = DateUtils.formatDuration(getActivity(), Long.parseLong(statusExDataStartTime[1]) * 1000);
                        } else if (!TextUtils.isEmpty(statusExDataStartTime[1]) && statusExDataStartTime[1].contains(";")) {
                            String[] exDataStartTimes = statusExDataStartTime[1].split(";");
                            staticText = DateUtils.formatDuration(getActivity(), Long.parseLong(exDataStartTimes[0]) * 1000);
                        }
                    }
                } else {
                    // A special model with an empty status string and no usable "st=" path falls
                    // back to staticTime.
                    staticText = DateUtils.formatDuration(getActivity(), status.staticTime);
                }
            } else {
                staticText = DateUtils.formatDuration(getActivity(), status.staticTime);
            }

            currentText = getString(R.string.still) + ":" + staticText;
            numberTv.setTextColor(this.getResources().getColor(R.color.holo_state_blue));
        } else {
            currentText = getString(R.string.title_speed) + "  " + status.speed + " km/h    ";
            numberTv.setTextColor(this.getResources().getColor(R.color.infoPop_state_green));
        }
        numberTv.setText(currentText);
    }

    private void updateTimeText(Status status) {
        if (status == null) {
            return;
        }
        // pointTime is formatted to the minute by DateUtils.
        timeTv.setText(getString(R.string.title_time) + "  " + DateUtils.formatMillisToMinute(status.pointTime));
    }

    private void updateDistanceText(Status status) {
        if (status == null) {
            return;
        }
        // Distance in km from the device to the phone.
        double distance = distanceTo(status.latc, status.lonc);
        TextView disTv = statusENLy.findViewById(R.id.disTv);
        // Exactly 0,0 means no location fix has arrived yet, so the distance is hidden rather than
        // measured from that point.
        if (currentLatitude == 0d && currentLongitude == 0d) {
            disTv.setVisibility(View.GONE);
        } else {
            disTv.setVisibility(View.VISIBLE);
            // Example: 1234.5 m becomes 1.2345 km, which is shown as "1.23km".
            disTv.setText(getString(R.string.dis) + " " + String.format("%.2f", distance) + "km");
        }
    }

    private void updateAddress(Status status) {
        if (status == null) {
            return;
        }

        // Shows the loading text first, so an outdated address is not left in place while a
        // request is pending.
        addressTv.setText(getString(R.string.loading));
        // Exact match only. The reference coordinates are the ones copied from the host, so only a
        // status at that same spot reuses the host's address.
        if (lastLatitude == status.latc && lastLongitude == status.lonc) {
            addressTv.setText(lastAddress);
        } else {
            if ((getActivity() == null) || getActivity().isFinishing()) {
                return;
            }

            // Sends both the raw lat/lon and the corrected latc/lonc along with the carId. The
            // callbacks check the host again because the reply arrives later.
            ApiClient.getAddress(status.lat, status.lon, status.latc, status.lonc, status.carId, new ApiClient.AddressCallback() {
                @Override
                public void onSuccess(String result) {
                    if ((getActivity() == null) || getActivity().isFinishing()) {
                        return;
                    }

                    // An empty reply is shown as the no-data text, just like a failed request.
                    if (!TextUtils.isEmpty(result)) {
                        addressTv.setText(result);
                    } else {
                        addressTv.setText(getString(R.string.no_data));
                    }
                }

                @Override
                public void onFail() {
                    if ((getActivity() == null) || getActivity().isFinishing()) {
                        return;
                    }

                    addressTv.setText(getString(R.string.no_data));
                }
            });
        }
    }

    private void updateStatusText(Status status) {
        if (status == null || device == null) {
            return;
        }
        TextView statusTv = statusENLy.findViewById(R.id.statusTv);
        // The formatter reads the status codes according to the machine type. An empty result
        // hides the line.
        String statusStr = StatusTextFormatter.getStatusText(getActivity(), status.status, device.machineType);
        if (TextUtils.isEmpty(statusStr)) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(statusStr);
        }
    }

    private void updatePowerStatusText(Status status) {
        if (status == null || device == null) {
            return;
        }
        TextView powerStatusTv = statusENLy.findViewById(R.id.powerStatusTv);
        // Derived from the same status string. The view is hidden when no power state is found.
        String powerStatus = ParseUtils.statePowerDesc(getActivity(), status.status);
        if (TextUtils.isEmpty(powerStatus)) {
            powerStatusTv.setVisibility(View.GONE);
        } else {
            powerStatusTv.setVisibility(View.VISIBLE);
            powerStatusTv.setText(powerStatus);
        }
    }

    private void updatePointTypeText(Status status) {
        if (status == null) {
            return;
        }
        TextView locationTv = statusENLy.findViewById(R.id.locationTv);
        // Combines the positioning type code with its description. An empty name hides the view.
        String locationType = PositioningText.getPositioningName(getActivity(), status.pointType, status.pointTypeDes);
        if (TextUtils.isEmpty(locationType)) {
            locationTv.setVisibility(View.GONE);
        } else {
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(locationType);
        }
    }

    private void updatePowerInfo(Status status) {
        if (status == null) {
            return;
        }
        TextView powerTv = statusENLy.findViewById(R.id.powerTv);
        ImageView powerIv = statusENLy.findViewById(R.id.powerIv);

        // Both views are hidden first, so a status without power data does not leave an earlier
        // reading on screen.
        powerTv.setVisibility(View.GONE);
        powerIv.setVisibility(View.GONE);
        // Reads four keys from exData: power (battery %), v (voltage), t (temperature) and ov
        // (fuel).
        String power = PositioningText.getValueByKey(status.exData, "power");
        String voltage = PositioningText.getValueByKey(status.exData, "v");
        String temperature = PositioningText.getValueByKey(status.exData, "t");
        String fuel = PositioningText.getValueByKey(status.exData, "ov");
        if (TextUtils.isEmpty(power) && TextUtils.isEmpty(voltage) && TextUtils.isEmpty(temperature) && TextUtils.isEmpty(fuel)) {
            return;
        }

        String powerStr = "";
        // The battery level is shown for non-special models and for machineType 35. Only this
        // branch makes powerTv and powerIv visible; voltage, temperature and fuel are appended to
        // powerStr either way.
        if (!TextUtils.isEmpty(power) && device != null && (!DeviceModelFeatures.isSpecialModel(device.machineType) || device.machineType == 35)) {
            powerStr = power + "% ";
            powerTv.setVisibility(View.VISIBLE);
            powerIv.setVisibility(View.VISIBLE);
            // Buckets with upper bounds included: 0 maps to power0, 7 to power10, 43 to power45
            // and 55 to power60. Anything above 90, or any negative value, falls through to
            // power100.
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
        if (!TextUtils.isEmpty(voltage)) {
            // The voltage string goes through DeviceAppUtils.formatString before the "V" unit is
            // added.
            String value = DeviceAppUtils.formatString(voltage);
            powerStr = powerStr + getResources().getString(R.string.voltage) + ":" + value + "V ";
        }
        if (!TextUtils.isEmpty(temperature)) {
            powerStr = powerStr + getResources().getString(R.string.temperature) + ":" + temperature + "℃ ";
        }
        if (!TextUtils.isEmpty(fuel)) {
            powerStr = powerStr + getResources().getString(R.string.fuel) + ":";
            if (!TextUtils.isEmpty(fuel)) {
                powerStr = powerStr + fuel + "L ";
            }
        }
        powerTv.setText(powerStr);
    }

    // 设备位置与我的位置之间的距离（千米）
    private double distanceTo(double lat, double lon) {
        // Location.distanceBetween writes the distance in metres to results[0], from the device's
        // latc/lonc to the phone's position.
        float[] results = new float[1];
        Location.distanceBetween(lat, lon, currentLatitude, currentLongitude, results);
        return results[0] / 1000;
    }

    /**
     * 实时轨迹
     */
    private void moveMarker(Status status) {
        // A null status leaves the marker, track and camera unchanged.
        if (status != null) {
            addTrackPoint(new LatLng(status.latc, status.lonc));
            if ((device.carType != 1) && (device.carType != 2)){
                // Rotation is skipped for car types 1 and 2, matching addDeviceMarker.
                marker.setRotate(MapUtils2.adjustRotationInt(status.dir));									//移动当前设备对应的marker
            }
            marker.setPosition(new LatLng(status.latc, status.lonc));							//移动当前设备对应的marker
            // Follows the device but keeps whatever zoom the user currently has.
            moveMapTo(new LatLng(status.latc, status.lonc), baiduMap.getMapStatus().zoom);
        }
    }

    /**
     * 实时轨迹：每两个点画一段折线
     */
    private void addTrackPoint(LatLng trackPoint) {
        // Example: the list holds [A]. Adding B draws the segment A-B and leaves [B]. Adding C
        // then draws B-C. Each segment is a separate overlay.
        trackPoints.add(trackPoint);
        if (trackPoints.size() >= 2) {
            polylineOptions.points(trackPoints);
            baiduMap.addOverlay(polylineOptions);
            trackPoints.clear();
            trackPoints.add(trackPoint);
        }
    }

    private void updatePanorama(Status status) {
        if (mPanoView != null) {
            // Longitude comes before latitude in this call.
            mPanoView.setPanorama(status.lonc, status.latc, 2);
        }
    }

    private void startLocation() {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            // When there is no live host, no client is created, so onPause, onResume and onDestroy
            // skip location work through their null checks.
            Toast.makeText(getActivity(), getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
            return;
        }

        locationClient = new LocationClient(getActivity());
        // The same listener is registered again in onResume before each restart.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();		//配置定位SDK参数
        option.setOpenGps(true);		//打开gps
        // bd09ll is the coordinate type the Baidu map uses, so fixes can be drawn without
        // conversion.
        option.setCoorType("bd09ll"); //设置坐标类型
        // Asks for a fix every 3000 ms instead of a single one.
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.start(); //调用此方法开始定位
    }

    private void loadTrack(String carId, String machineName) {
        showLoading();
        // Asks for the selected car's status and uses only the first element of the returned list.
        // An empty list or null body changes nothing.
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideLoading();

                if ((getActivity() == null) || getActivity().isFinishing()) {
                    // The toast uses the application context, since the fragment's activity may be
                    // gone by the time the reply arrives.
                    Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                    return;
                }

                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    // Subscribes the newly selected car so later pushes reach onStatusChanged. The
                    // info texts are refreshed only by those pushes.
                    DeviceStatusManager.getInstance().subscribe(carId);
                    showTrack(response.body().getData().get(0), machineName);
                    // showTrack has just emptied trackPoints, so this first point only starts a
                    // new line and draws nothing yet.
                    addTrackPoint(new LatLng(response.body().getData().get(0).latc, response.body().getData().get(0).lonc));
                    moveMapTo(new LatLng(response.body().getData().get(0).latc, response.body().getData().get(0).lonc), baiduMap.getMapStatus().zoom);
                    updatePanorama(response.body().getData().get(0));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                hideLoading();
                Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showTrack(Status status, String machineName) {
        titleTv.setText(machineName);
        // Removes every overlay, including the old marker and all track segments, so the new
        // device starts with a fresh line.
        baiduMap.clear();
        trackPoints.clear();

        // Unlike addDeviceMarker, this marker is rotated whatever the car type is. Its icon
        // follows the device field, which the prev and next handlers set before calling loadTrack.
        MarkerOptions markerOptions = new MarkerOptions()
                .zIndex(9)
                .position(new LatLng(status.latc, status.lonc))
                .anchor(0.5f, 0.5f)
                .rotate(MapUtils2.adjustRotationInt(status.dir))
                .icon(getCarIcon(status));
        marker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    private void updateStatus(Status status) {
        // Texts are updated before moveMarker. moveMarker needs the marker created in
        // addDeviceMarker or showTrack.
        updateSpeedText(status);			//速度显示
        updateTimeText(status);				//定位时间显示与距离计算
        updateDistanceText(status);
        updateStatusText(status);			//状态显示
        updatePowerStatusText(status);
        updatePointTypeText(status);
        updatePowerInfo(status);				//供电信息
        updateAddress(status);				//address
        moveMarker(status);					//实时轨迹
        updatePanorama(status);				//街景显示
    }

    private void showInfoPanel(){
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        //底部状态数据框
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.info_pop_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentRt.setVisibility(View.VISIBLE);
                statusENLy.setVisibility(View.VISIBLE);
                device_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        infoLy.startAnimation(animation);
    }

    private void hideInfoPanel(){
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        // Views are set to GONE after the dismiss animation finishes, so the panel stays visible
        // while it slides out.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.info_pop_dismiss);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentRt.setVisibility(View.GONE);
                statusENLy.setVisibility(View.GONE);
                device_line.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        infoLy.startAnimation(animation);
    }

    private void centerOnMe() {
        // Always uses zoom 14. Before the first fix, the target is 0,0.
        MapStatusUpdate bdMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(currentLatitude, currentLongitude)).zoom(14.0f).build());
        baiduMap.setMapStatus(bdMapStatusUpdate);//移动地图到我的位置
    }

    @OnClick({R.id.switchIv, R.id.iv_panorama, R.id.iv_navigation, R.id.iv_prev, R.id.iv_next, R.id.iv_mapType,
            R.id.image_minus, R.id.image_plus, R.id.iv_roadState, R.id.iv_refresh, R.id.iv_centerMe, R.id.openIv, R.id.track_tabIv,
            R.id.appBarRl})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped for every button listed here, zoom buttons included.
        if(ClickGuard.isRapidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.track_tabIv:
                // The panel's state is read from contentRt's visibility, which changes only when
                // an animation ends.
                if (contentRt.getVisibility() == View.GONE) {
                    track_tabIv.setImageResource(R.mipmap.track_down);
                    showInfoPanel();
                }else{
                    hideInfoPanel();
                    track_tabIv.setImageResource(R.mipmap.track_up);
                }
                break;
            case R.id.openIv:
                if(isMapFullScreen){
                    isMapFullScreen=false;
                    // In normal mode the panorama height is converted from 180dp to pixels; full
                    // screen makes it fill the parent.
                    mPanoView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 180)));
                    openIv.setImageResource(R.mipmap.open);
                    bottomLv.setVisibility(View.VISIBLE);
                }else{
                    isMapFullScreen=true;
                    mPanoView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    openIv.setImageResource(R.mipmap.close);
                    bottomLv.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_centerMe:
                if(isCentered){
                    iv_centerMe.setImageResource(R.drawable.icon_locate);
                    isCentered=false;
                }else{
                    iv_centerMe.setImageResource(R.drawable.icon_locate_click);
                    isCentered=true;
                }
                centerOnMe();
                break;
            case R.id.iv_prev:
                // Example: at index 0 the index goes to -1 and is reset to 0, with no reload. At
                // index 3, device 2 is loaded.
                if(deviceList!=null && deviceIndex<deviceList.size() && deviceIndex>=0){
                    deviceIndex--;
                    if(deviceIndex>=0){
                        device=deviceList.get(deviceIndex);
                        loadTrack(deviceList.get(deviceIndex).carId,deviceList.get(deviceIndex).machineName);
                    }else{
                        deviceIndex=0;
                    }
                }
                break;
            case R.id.iv_next:
                // Example: with 5 devices at index 4, the index goes to 5 and is reset to 4, with
                // no reload.
                if(deviceList!=null && deviceList.size()>0){
                    deviceIndex++;
                    if(deviceIndex<=(deviceList.size()-1)){
                        device=deviceList.get(deviceIndex);
                        loadTrack(deviceList.get(deviceIndex).carId,deviceList.get(deviceIndex).machineName);
                    }else{
                        deviceIndex=(deviceList.size()-1);
                    }
                }
                break;
            case R.id.iv_panorama:
                // Once a panorama has loaded, the button toggles it. Otherwise it only switches an
                // enabled panorama off and shows the no-street-view toast.
                if (isPanoramaLoaded) {
                    if (isPanoramaEnabled) {
                        isPanoramaEnabled = !isPanoramaEnabled;
                        panoramaFl.setVisibility(View.GONE);
                        panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                    } else {
                        isPanoramaEnabled = !isPanoramaEnabled;
                        panoramaFl.setVisibility(View.VISIBLE);
                        panoramaIv.setImageResource(R.drawable.icon_street);
                    }
                } else {
                    if (isPanoramaEnabled) {
                        isPanoramaEnabled = !isPanoramaEnabled;
                        panoramaFl.setVisibility(View.GONE);
                        panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                    }
                    showToast(getString(R.string.track_baidu_no_street_view));
                }
                break;
            case R.id.iv_navigation:
                if ((getActivity() == null) || getActivity().isFinishing()) {
                    return;
                }

                // Navigation uses the raw lat/lon of the current device, not the corrected
                // latc/lonc used for drawing.
                LatLng latLng=new LatLng(device.carStatus.lat,device.carStatus.lon);
                NavigationMapListWindow navigationMapListWindow = new NavigationMapListWindow(getActivity(), latLng);
                navigationMapListWindow.show();
                break;
            case R.id.image_plus:
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.image_minus:
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
            case R.id.iv_mapType:	//地图类型
                // Switches between the normal and satellite map types, only once the map has
                // loaded.
                if(mapLoaded){
                    if (baiduMap != null) {
                        if (baiduMap.getMapType() == BaiduMap.MAP_TYPE_NORMAL) {
                            baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                            iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                        } else {
                            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                            iv_mapType.setImageResource(R.drawable.icon_satelite);
                        }
                    }
                }
                break;
            case R.id.switchIv:		//设备切换
                if ((getActivity() == null) || getActivity().isFinishing()) {
                    return;
                }
                // Sets the shared track flag before routing, so the device list screen opened
                // below can see this request came from the track view.
                SwitchCar.instance().isTrack = true;
                Router.build("ContactDeviceActivity").with("switch", "track").with("currentName", SwitchCar.instance().currentName)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .go(getActivity());
                break;
            case R.id.iv_refresh:
                // Recentres on a freshly fetched position without redrawing the marker.
                refreshTrack();
                break;
            case R.id.iv_roadState:	//主要开启实时路况
                if(mapLoaded){
                    if(baiduMap!=null){
                        // Flips traffic, then reads the flag back to pick the matching icon.
                        baiduMap.setTrafficEnabled(!baiduMap.isTrafficEnabled());
                        if(baiduMap.isTrafficEnabled()){
                            iv_roadState.setImageResource(R.drawable.icon_road_status_open);
                        }else{
                            iv_roadState.setImageResource(R.drawable.icon_road_status);
                        }
                    }
                }
                break;
        }
    }

    private void refreshTrack() {
        // Guards the index before reading the list. An empty list does nothing.
        if(deviceList.size()>0 && deviceIndex<deviceList.size()){
            Device currentDevice= deviceList.get(deviceIndex);
            loadLatestPosition(currentDevice.carId, currentDevice.machineName);
        }
    }

    private void loadLatestPosition(String carId, String machineName) {
        showLoading();
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideLoading();

                if ((getActivity() == null) || getActivity().isFinishing()) {
                    Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                    return;
                }

                // Only moves the camera and updates the panorama. The marker, track and texts wait
                // for pushed status updates.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    moveMapTo(new LatLng(response.body().getData().get(0).latc, response.body().getData().get(0).lonc), baiduMap.getMapStatus().zoom);
                    updatePanorama(response.body().getData().get(0));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                hideLoading();
                Toast.makeText(PosApp.getInstance(), PosApp.getInstance().getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With TYPE_ORIENTATION, DATA_X is the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];	//方向--角度(0-360)

        // Compared with the previous event, not with the last applied heading. For example, 10
        // then 10.5 is skipped, while 10 then 12 sets heading to 12.
        if (Math.abs(x - lastHeading) > 1.0) {
            heading = (int) x;
            // Reuses the last fix's position and accuracy, so before any fix the arrow is placed
            // at 0,0.
            myLocationData = new MyLocationData.Builder().accuracy(accuracy).direction(heading).latitude(currentLatitude).longitude(currentLongitude).build();
            baiduMap.setMyLocationData(myLocationData);
        }
        lastHeading = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStatusChanged(Status status) {
        // Pushes are posted to the UI thread. They are dropped once the host is gone or finishing.
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(() -> updateStatusOnUi(status));
    }

    private void updateStatusOnUi(Status status) {
        updateStatus(status);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view, stops sensor events and stops location updates until onResume.
        mv_bmapView.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        //暂停定位
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mv_bmapView.onResume();
        // The SensorManager is looked up once and reused. Orientation events arrive at UI rate.
        if (sensorManager == null && getActivity() != null) {
            sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        }
        //开始定位
        if (locationClient != null) {
            locationClient.registerLocationListener(locationListener);
            // Restarts the client that onPause stopped, after registering the listener again.
            locationClient.restart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are destroyed and location is stopped before unbinding. Releasing the manager ends
        // the subscriptions made for this screen.
        mv_bmapView.onDestroy();
        mPanoView.destroy();
        // 退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        unbinder.unbind();
        DeviceStatusManager.getInstance().release();
    }

    /**
     * 百度定位监听
     */
    public class BaiduLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The mv_bmapView check stops work on fixes that arrive after the views are unbound.
            if (location == null || mv_bmapView == null) {
                return;
            }
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            accuracy = location.getRadius();	//定位精度
            // Uses the sensor's latest heading, so the arrow keeps its direction while the
            // position is updated.
            myLocationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(heading).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);		//设置定位信息
        }
    }
}
