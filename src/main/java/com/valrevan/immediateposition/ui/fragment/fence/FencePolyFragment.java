/*
 * Lets the user draw a polygon fence by tapping the map, then creates or updates that fence on the
 * server and can link cars to it. onCreateView reads the device, the saved fence and the panel
 * choice from the hosting activity, derives fenceMode from them, and then sets up the map, the tap
 * gesture, the form defaults and the listeners in a fixed order. Each tap appends a vertex to two
 * parallel lists: latLngs, which is submitted, and geoPoints, which is drawn; clearOverlays and
 * showPolygon empty or refill them. A submit click requires 3 to 10 vertices and a name, may first
 * go through showAuthDialog, and then sends an update or create request whose success paths may
 * bind cars from the shared DataEngine2.selectedCarIds before finishing the activity.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.NoOpGestureListener;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.fence.CreateFence;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceTypeManagerActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.fence.UpdateFence;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ADD AND EDIT FENCE
 */
public class FencePolyFragment extends BaseFenceFragment implements PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {

    Unbinder unbinder;
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * The one polygon overlay used for the fence. initData creates it, and every tap and every
     * load refills it from geoPoints, so it has to exist before the first tap is handled.
     */
    private Polygon polygon;
    /**
     * Vertices rounded by the tap handler. This is the list that submit checks (3 to 10 entries)
     * and serializes. showPolygon swaps in the parsed saved list as this field.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Unrounded copies of the vertices, in the same order as latLngs, from which the polygon is
     * drawn.
     */
    private List<GeoPoint> geoPoints = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Passed as the second argument of every AddFence and UpdateFence request; nothing in this
     * class changes it.
     */
    private int pageSize = 200;
    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.personal_car_fenceLv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.associationLy)
    LinearLayout associationLy;
    @BindView(R.id.llPersonalAssociation)
    LinearLayout llPersonalAssociation;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvContactNumber)
    TextView tvContactNumber;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;
    @BindView(R.id.supplierLv)
    LinearLayout supplierLv;

    @BindView(R.id.nameET)
    EditText nameEt;

    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;
    /**
     * Found with findViewById in initView rather than bound, so they stay null until initView has
     * run; parseChooseOptions checks for that.
     */
    private CheckBox oilpowerCB;
    private CheckBox oilpowerInCB;


    @BindView(R.id.person_nameET)
    EditText person_nameEt;

    @BindView(R.id.fleet_fenceCB)
    CheckBox fleet_fenceCB;
    @BindView(R.id.inCB)
    CheckBox inCB;
    @BindView(R.id.outCB)
    CheckBox outCB;
    @BindView(R.id.alarm_notificationLv)
    LinearLayout alarm_notificationLv;
    @BindView(R.id.alarm_notificationCB)
    CheckBox alarm_notificationCB;

    /**
     * 1: new fence for a device; 2: edit a device's fence; 3: new fence without device; 4: edit fence without device
     */
    private int fenceMode;
    /**
     * Whether the personal fence panel is shown
     */
    private boolean personalFence;
    /**
     * Holds at most one marker for the phone's own position, because showDevicePosition empties it
     * before adding the new one.
     */
    private List<Marker> positionMarkers = new LinkedList<>();
    /**
     * Markers for tapped vertices. clearOverlays takes them off the map.
     */
    private List<Marker> pointMarkers = new ArrayList<>();
    /**
     * Current device marker. drawCarMarker removes the previous one, so the map shows at most one.
     */
    private Marker carMarker;

    private Device device;
    private FenceManager fenceManager;

    @BindView(R.id.zoomView)
    ZoomView zoomView;
    @BindView(R.id.positionCarView)
    PositionCarView positionCarView;
    @BindView(R.id.positionItselfView)
    PositionItselfView positionItselfView;
    /**
     * checkLocationPermission and initData need both of these granted through
     * EasyPermissions.hasPermissions. The last-known-location helpers accept either one.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Sent as oilmode. It is 1 when oilpowerCB or person_oilpowerCB is chosen, 2 when oilpowerInCB
     * or person_oilpower_in_CB is chosen, and 0 when neither is. It starts from
     * fenceManager.isSupportControlPoil and the four check-box listeners keep it current.
     */
    private int oilpowerMode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poly_fence, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registers this fragment for onReceive. CarCountEvent is delivered on the main thread.
        // onDestroy unregisters it.
        EventBusUtils.register(this);
        // Order matters. initBundle sets fenceMode and adds the device to selectedCarIds before
        // initView prints the count. initData switches on fenceMode. bindListeners runs last, so
        // setChecked calls made during setup do not reach the oil listeners, and oilpowerMode is
        // assigned directly instead.
        initBundle();
        initView(rootView);
        initData();
        setupTouchListeners();
        initFence();
        initBtn();
        bindListeners();
        return rootView;
    }

    private void initFence() {
        // With designatedSupplier set, the fleet option follows the saved fenceType, and a new
        // fence starts as fleet with alarm notification on. Without it the supplier row is hidden
        // and both boxes are unchecked, so submit sends mFleet 0.
        if (AppConstants.designatedSupplier) {
            if (this.fenceManager != null) {
                if (fenceManager.fenceType == 0)// "Сustom";  //自定义
                {
                    supplierLv.setVisibility(View.GONE);
                    fleet_fenceCB.setChecked(false);
                    alarm_notificationCB.setChecked(false);

                    tvContact.setBackground(getResources().getDrawable(R.drawable.bg_corner_leave_message_gray));
                } else if (fenceManager.fenceType == 1)// "Fleet";  //供应商
                {
                    supplierLv.setVisibility(View.VISIBLE);
                    fleet_fenceCB.setChecked(true);
                    // For a fleet fence, the saved pushSubFlag decides whether alarm notification
                    // starts checked.
                    if (fenceManager.pushSubFlag) {
                        alarm_notificationCB.setChecked(true);

                    } else {
                        alarm_notificationCB.setChecked(false);
                    }
                    tvContact.setBackgroundResource(R.color.leave_message_press);
                }
            } else {
                supplierLv.setVisibility(View.VISIBLE);
                fleet_fenceCB.setChecked(true);
                alarm_notificationCB.setChecked(true);
            }
        } else {
            fleet_fenceCB.setChecked(false);
            alarm_notificationCB.setChecked(false);
            supplierLv.setVisibility(View.GONE);
        }

    }

    private void initBtn() {
        // The delete button appears only for users holding the "fence:delete" permission.
        if (PermissionUtils.hasPermission("fence:delete")) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map pauses together with the fragment. The shared location holder is destroyed so
        // that updates stop, and onResume rebuilds it through startLocationUpdates.
        if (mMapView != null)
            mMapView.onPause();
        if (!LocationService.LocationHolder.isReleased())
            LocationService.LocationHolder.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates restart only when both location permissions are granted.
        if (mMapView != null) {
            mMapView.onResume();
            checkLocationPermission();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent event) {
        // The count comes from the shared selection, not from the event. For example, two selected
        // cars show "[2]".
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }


    private void initBundle() {
        // The host must be FenceTypeManagerActivity; any other host makes the cast throw
        // ClassCastException.
        if (getActivity() != null && !getActivity().isFinishing()) {
            device = ((FenceTypeManagerActivity) getActivity()).getDevice();
            fenceManager = ((FenceTypeManagerActivity) getActivity()).getFenceManager();
            personalFence = ((FenceTypeManagerActivity) getActivity()).isSingleCar();
        }
        // A saved fence with a device gives mode 2 and a saved fence alone gives 4. A device alone
        // gives 1, and neither gives 3.
        if (fenceManager != null) {
            if (device != null) {
                fenceMode = 2;

            } else {
                fenceMode = 4;

            }
        } else {
            if (device != null) {
                fenceMode = 1;

            } else {
                fenceMode = 3;
            }
        }

        // The personal panel takes the place of the polygon panel and hides its own link row. A
        // saved name is prefilled with the cursor placed at its end.
        if (personalFence) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (fenceManager != null) {
                if (fenceManager.name != null) {
                    person_nameEt.setText(fenceManager.name);
                    person_nameEt.setSelection(fenceManager.name.length());
                }
            }

        }
        if (device != null) {//一车围栏+常规围栏
            // The device's car joins the shared selection. The count therefore starts with it, and
            // createFence binds it once the fence exists.
            DataEngine2.selectedCarIds.add(device.carId);
        }
    }

    private void initView(View rootView) {
        // Loads osmdroid's configuration from the default shared preferences before any map
        // settings are applied.
        Configuration.getInstance().load(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()));
        mMapView.getController();
        oilpowerCB = rootView.findViewById(R.id.oilpowerCB);
        oilpowerInCB = rootView.findViewById(R.id.oilpower_in_CB);
        // Zoom range 2 to 22 and Google road tiles are the defaults. configureTileSource can
        // replace both depending on the map type.
        mMapView.setMaxZoomLevel(22.0);
        mMapView.setMinZoomLevel(2.0);
        mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        mMapView.setBuiltInZoomControls(false);
        mMapView.setMultiTouchControls(true);

        // limit scrolling to the world bounds
        mMapView.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(), MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(), MapView.getTileSystem().getMinLongitude()));

        configureTileSource();

        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");

        if (fenceManager != null) {
            // An isSupportControlPoil of 1 checks the first oil box in both panels, and 2 checks
            // the "in" box. Any other value leaves both unchecked. Listeners are not attached yet,
            // so oilpowerMode is copied here directly.
            oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            oilpowerInCB.setChecked(fenceManager.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilpowerMode = fenceManager.isSupportControlPoil;
        }

        // The inherited chooseIn and chooseOut flags decide which oil box each panel shows. Submit
        // ignores a hidden box even when it is checked.
        oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilpowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    private void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
            startLocationUpdates();
        }
    }

    @SuppressLint("CheckResult")
    private void startLocationUpdates() {
        // onPause may have destroyed the holder, so it is initialised again before subscribing.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        // Valid locations arrive on the main thread and redraw the own-position marker. Errors go
        // to the inherited consumer built with false.
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevicePosition, createErrorConsumer(false));
    }

    private void configureTileSource() {
        IMapController mapController = mMapView.getController();

        // Map type 0 uses Google road tiles with zoom 2 to 22. Type 2 uses AMAP road tiles with
        // zoom 4 to 20, and type 3 uses Bing with zoom 4 to 19. Any other type keeps the limits
        // from initView and switches to Google road tiles.
        if (MapTypeResolver.getMapType() == 0) {
            mapController.setZoom(2.0);
            mMapView.setMaxZoomLevel(22.0);
            mMapView.setMinZoomLevel(2.0);
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getMapType() == 2) {
            mapController.setZoom(4.0);
            mMapView.setMaxZoomLevel(20.0);
            mMapView.setMinZoomLevel(4.0);
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (MapTypeResolver.getMapType() == 3) {
            // For Bing the method returns early while the activity is finishing. The zoom limits
            // set in initView then remain.
            if (getActivity() == null || getActivity().isFinishing()) return;

            mapController.setZoom(4.0);
            mMapView.setMaxZoomLevel(19.0);
            mMapView.setMinZoomLevel(4.0);

            // Bing metadata is loaded on a new thread. Meanwhile the tile source is registered and
            // set on the map at once, without waiting for that load to finish.
            BingMapTileSource.retrieveBingKey(getActivity());
            BingMapTileSource bingMapTileSource = new BingMapTileSource(null);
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

    /**
     * Shows the number of linked devices
     */
    public void setContactCount(int count) {
        // Shows the count in brackets, so 3 becomes "[3]". The background changes only when
        // designatedSupplier is set, depending on the global fromFenceLink flag.
        tvContact.setText("[" + count + "]");

        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                tvContact.setBackgroundResource(R.color.leave_message_press);
            } else {
                tvContact.setBackground(getResources().getDrawable(R.drawable.bg_corner_leave_message_gray));
            }
        }
    }

    private void setupTouchListeners() {
        // Every map touch goes to the detector first. When the detector returns false, MapView's
        // own panning and pinch zoom still run.
        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(), new NoOpGestureListener());
        // GestureDetector confirms a single tap only after the double-tap timeout has passed, so a
        // double tap adds no vertex.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Marker marker = new Marker(mMapView);
                    marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });
                    marker.setIcon(getActivity().getDrawable(R.drawable.icon_point_circle));
                    // The tap is converted to map coordinates from its position within the map
                    // view.
                    IGeoPoint geoPoint = mMapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
                    marker.setPosition(new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
                    pointMarkers.add(marker);
                    mMapView.getOverlays().add(marker);
                    LatLng point = new LatLng();
                    point.latitude = StringFormatUtils.roundTo6Decimals(geoPoint.getLatitude());
                    point.longitude = StringFormatUtils.roundTo6Decimals(geoPoint.getLongitude());
                    latLngs.add(point);
                    // The polygon is removed before its points are reset and is then added again.
                    // This keeps exactly one copy in the overlay list, placed after the newest
                    // marker.
                    mMapView.getOverlays().remove(polygon);
                    geoPoints.add(new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
                    polygon.setPoints(geoPoints);
                    mMapView.getOverlays().add(polygon);
                    mMapView.invalidate();
                }
                // Returning false leaves the tap unconsumed.
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Moves the map to the point with animation and does not change the zoom.
     */
    public void animateToPoint(LatLng point) {
        mMapView.getController().animateTo(new GeoPoint(point.latitude, point.longitude));
    }

    private void initData() {
        polygon = new Polygon(mMapView);
        polygon.setOnClickListener(new Polygon.OnClickListener() {
            @Override
            public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {
                return false;
            }
        });
        // The fence fill and stroke colours come from resources, and the outline is drawn 5 pixels
        // wide.
        polygon.setFillColor(getResources().getColor(R.color.polygon_color));
        polygon.setStrokeWidth(5);
        polygon.setStrokeColor(getResources().getColor(R.color.polygon_stroke));
        polygon.setOnClickListener(new Polygon.OnClickListener() {
            @Override
            public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {
                return true;
            }
        });

        Device device;
        // Modes 1 and 2 show the car button and draw the device's marker; modes 3 and 4 hide it.
        // Only mode 3 starts with an empty map. Mode 2 and mode 4 load the saved fence only when
        // its points string is not empty.
        switch (fenceMode) {
            case 1:
                positionCarView.setVisibility(View.VISIBLE);
                setContactCount(0);
                device = this.device;
                centerOnCar(device);
                drawCarMarker(device);
                // The default name is the device's machineName followed by the current date string
                // with its dashes removed. Both in and out switches start checked.
                setFenceName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setInOutSwitches(true, true);
                break;
            case 2:
                positionCarView.setVisibility(View.VISIBLE);
                // An empty points string leaves mode 2 with no polygon, no car marker and an empty
                // name.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    showPolygon(MapUtils2.parseLatLngList(fenceManager.points));
                    device = this.device;
                    centerOnCar(device);
                    setFenceName(fenceManager.name);
                    setInOutSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawCarMarker(device);
                    setContactCount(fenceManager.carNum);
                }
                break;
            case 3:
                // Mode 3 shows the personal panel no matter what personalFence says, and it names
                // the fence after the date with its dashes removed.
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                String defaultName = DateUtils.currentDate().replace("-", "");
                person_nameEt.setText(defaultName);
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    moveToLastKnownLocation();
                }
                break;
            case 4:
                positionCarView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    // This local list shadows the field; showPolygon then stores it in the field.
                    // Centering uses its first vertex, and the last known location is the fallback
                    // when the list is empty.
                    List<LatLng> latLngs = MapUtils2.parseLatLngList(fenceManager.points);
                    showPolygon(latLngs);
                    if (latLngs != null && latLngs.size() > 0)
                        centerOnPoint(latLngs.get(0));
                    else if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS))
                        moveToLastKnownLocation();
                    setFenceName(fenceManager.name);
                    setInOutSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setContactCount(fenceManager.carNum);
                }
                break;
            default:
                break;
        }

    }

    /**
     * The name must not be null, because its length sets the cursor. Only nameEt receives that
     * cursor position.
     */
    private void setFenceName(String name) {
        nameEt.setText(name);
        person_nameEt.setText(name);
        nameEt.setSelection(name.length());
    }

    private void setInOutSwitches(boolean inEnabled, boolean outEnabled) {
        inCB.setChecked(inEnabled);
        outCB.setChecked(outEnabled);
    }

    /**
     * Does nothing while the activity is finishing. The device's carStatus must not be null,
     * because latc and lonc are read from it.
     */
    private void drawCarMarker(Device device) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        Marker marker = new Marker(mMapView);
        marker.setPosition(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
        marker.setIcon(CarIconUtils.getDrawable(device.carType, device.carStatus));
        if (carMarker != null) mMapView.getOverlays().remove(carMarker);
        carMarker = marker;
        mMapView.getOverlays().add(marker);
    }

    private void centerOnCar(Device device) {
        // Zooms to level 16 and centers on the device's last reported position. It does not move
        // the device marker.
        mMapView.getController().setZoom(16D);
        mMapView.getController().setCenter(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
    }

    /**
     * center the point
     */
    private void centerOnPoint(LatLng point) {
        // A null point leaves the map as it is.
        if (point != null) {
            mMapView.getController().setZoom(16D);
            mMapView.getController().setCenter(new GeoPoint(point.latitude, point.longitude));
        }
    }

    /**
     * The location arrives as longitude and latitude, and GeoPoint takes latitude first, hence
     * indexes 1 then 0. The marker is rotated to location.direction.
     */
    private void showDevicePosition(Location location) throws Exception {
        if (location != null) {
            mMapView.getOverlays().removeAll(positionMarkers);
            positionMarkers.clear();
            double[] lonLat = new double[]{location.longitude, location.latitude};
            Marker marker = new Marker(mMapView);
            marker.setPosition(new GeoPoint(lonLat[1], lonLat[0]));
            marker.setIcon(getActivity().getResources().getDrawable(R.drawable.ico_screen));
            marker.setRotation(location.direction);
            mMapView.getOverlays().add(marker);
            positionMarkers.add(marker);
        }
    }

    /**
     * Appends to geoPoints instead of replacing it, so callers start from an empty list or call
     * clearOverlays first; otherwise old and new vertices would join into one outline. A null or
     * empty list is still stored in latLngs, but nothing is drawn.
     */
    private void showPolygon(List<LatLng> list) {
        latLngs = list;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                geoPoints.add(new GeoPoint(list.get(i).latitude, list.get(i).longitude));
            }
            polygon.setPoints(geoPoints);
            mMapView.getOverlays().add(polygon);
            mMapView.invalidate();
        }

    }

    /**
     * The in and out flags come from inCB and outCB, and the notification flag comes from
     * alarm_notificationCB. A result code of 1 counts as success and closes the activity; any
     * other result, or a network failure, only shows a toast.
     */
    private void updateCarFence(String points, String name, int mFleet, int oilmode) {
        showLoading();
        ApiClient.getApiService().updateSettingFenceByUser(new UpdateFence(fenceManager.carFenceId, 1, pageSize, points, name, inCB.isChecked(), outCB.isChecked(), MapTypeResolver.getMapType(), mFleet, alarm_notificationCB.isChecked(), null, null, oilmode, null, null, null, null)).enqueue(new Callback<UResponse<String>>() {

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.load_data_fail));
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.success_fence));

                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                } else {
                    showToast(getString(R.string.load_data_fail));
                }

            }
        });
    }

    /**
     * After a successful create, the cars in selectedCarIds are bound to the new fence id before
     * the activity finishes. With no cars selected, it finishes at once.
     */
    private void createFence(String points, String name, int mFleet, boolean fenceInOn, boolean fenceOutOn, int oilmode) {
        showLoading();
        ApiClient.getApiService().addSettingFenceByUser(new AddFence(1, pageSize, points, name, fenceInOn, fenceOutOn, MapTypeResolver.getMapType(), mFleet, alarm_notificationCB.isChecked(), null, null, oilmode, null, null, null, null)).enqueue(new Callback<UResponse<CreateFence>>() {

            @Override
            public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.load_data_fail));
            }

            @Override
            public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.success_fence));

                    if (DataEngine2.selectedCarIds.size() > 0) {

                        bindFenceContacts(response.body().data.getCarFenceId());
                    } else {
                        finishActivity();
                    }

                } else {
                    showToast(getString(R.string.load_data_fail));
                }

            }
        });
    }

    /**
     * On success with at least one selected car, only device.carId is bound to the new fence. That
     * requires device to be non-null on this path. The activity finishes only after that bind
     * succeeds.
     */
    private void createPersonalFence(String points, String name, int mFleet, boolean fenceInOn, boolean fenceOutOn, int oilmode) {
        showLoading();
        ApiClient.getApiService().addSettingFenceByUser(new AddFence(1, pageSize, points, name, fenceInOn, fenceOutOn, MapTypeResolver.getMapType(), mFleet, alarm_notificationCB.isChecked(), null, null, oilmode, null, null, null, null)).enqueue(new Callback<UResponse<CreateFence>>() {

            @Override
            public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.load_data_fail));
            }

            @Override
            public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1 && response.body().data != null) {
                    if (getActivity() == null || getActivity().isFinishing()) return;

                    if (DataEngine2.selectedCarIds.size() > 0) {
                        ApiClient.getApiService().boundBatch("" + response.body().data.getCarFenceId(), device.carId).enqueue(new Callback<UResponse<String>>() {
                            @Override
                            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                                hideLoading();
                                // isAdded is checked first because getString needs the fragment to
                                // be attached.
                                if (!isAdded()) return;
                                showToast(getString(R.string.load_data_fail));
                            }

                            @Override
                            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                                hideLoading();
                                if (!isAdded()) return;
                                if (response.body() != null && response.body().getResultCode() == 1) {
                                    showToast(getString(R.string.success_one_fence));
                                    if (getActivity() == null || getActivity().isFinishing()) return;

                                    getActivity().finish();
                                }
                            }
                        });
                    }
                } else {
                    showToast(getString(R.string.load_data_fail));
                }
            }
        });
    }

    private void bindFenceContacts(int fenceId) {
        // Joins the ids with commas and drops the last comma. For example, "12" and "34" give
        // "12,34," and then "12,34". The set must not be empty, or the substring call would throw;
        // createFence only calls this when the set holds at least one id.
        StringBuilder b = new StringBuilder();
        for (String id : DataEngine2.selectedCarIds) {
            b.append(id).append(",");
        }
        String carIdStr = b.toString();
        carIdStr = carIdStr.substring(0, carIdStr.length() - 1);

        ApiClient.getApiService().boundBatch("" + fenceId, carIdStr).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.load_data_fail));
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getResultCode() == 1) {

                    showToast(getString(R.string.success_one_fence));
                    finishActivity();
                }
            }
        });
    }

    public void finishActivity() {

        // requireActivity throws IllegalStateException if the fragment is already detached.
        requireActivity().finish();
    }

    @OnClick({R.id.clearBT, R.id.submitTv, R.id.tvDelete, R.id.associationLy, R.id.fleet_fenceCB, R.id.person_submitTv, R.id.llPersonalAssociation})
    public void onViewClicked(View view) {

        // Clicks that ClickGuard reports as too close to the previous one are ignored.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvDelete:

                if (fenceManager != null) {
                    confirmDeleteFence(fenceManager);
                }


                break;
            case R.id.associationLy:

                // A fleet fence cannot be linked to cars from here.
                if (fleet_fenceCB.isChecked()) {
                    return;
                }


                if (fenceManager != null) {
                    // Linking needs a saved fence. The global fromFenceLink flag and
                    // StatisticsNavigator.resetStatisticsFlags() are set before ContactDeviceActivity is launched.
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                    intent.putExtra("geo_id", fenceManager);
                    intent.putExtra("fenceType", "1");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.txt_group_error));
                }


                break;
            case R.id.llPersonalAssociation: {
                if (fleet_fenceCB.isChecked()) {
                    return;
                }
                // Linking for a fence that is not saved yet: fenceType "0" and create_fence true
                // are sent in place of the saved fence object that associationLy passes.
                Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                intent.putExtra("fenceType", "0");
                intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intent.putExtra("from_fence_link", "fence_link");
                intent.putExtra("create_fence", true);
                startActivity(intent);
                break;
            }
            case R.id.fleet_fenceCB:

                if (getActivity() != null && !getActivity().isFinishing()) {
                    // A CheckBox toggles before its click handler runs, so isChecked already shows
                    // the new state here.
                    if (!fleet_fenceCB.isChecked()) {

                        alarm_notificationLv.setVisibility(View.INVISIBLE);

                        tvContact.setBackground(getActivity().getDrawable(R.drawable.bg_corner_leave_message_gray));
                    } else {

                        // Checking fleet turns notification on and shows its row. Unchecking only
                        // hides the row, and the box keeps its state, which updateCarFence and
                        // createFence still send.
                        alarm_notificationCB.setChecked(true);
                        alarm_notificationLv.setVisibility(View.VISIBLE);

                        tvContact.setBackgroundResource(R.color.leave_message_press);

                    }
                }


                break;
            case R.id.person_submitTv:
                if (personalFence) {
                    // Vertex count must be between 3 and 10 inclusive. For example, 2 points show
                    // little_point and 11 show point_explain, and each returns before any request.
                    if (latLngs.size() < 3) {
                        showToast(getString(R.string.little_point));
                        return;
                    }
                    String name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showInfoTip2(getString(R.string.error_fence_name));
                        return;
                    }
                    if (latLngs.size() > 10) {
                        showToast(getString(R.string.point_explain));
                        return;
                    }
                    String points = StringFormatUtils.latLngListToString(latLngs);

                    int mFleet = fleet_fenceCB.isChecked() ? 1 : 0;
                    // The personal panel sends the person_ check boxes and name. With
                    // personalFence set, an existing fence is updated, and a new one is created
                    // and then linked to the device.
                    // Without it, createFence is used, which links every selected car.
                    if (fenceManager != null) {
                        // updateCarFence reads inCB and outCB, so the personal panel's choices are
                        // copied into them before an update is sent.
                        inCB.setChecked(person_inCB.isChecked());
                        outCB.setChecked(person_outCB.isChecked());
                    }
                    // When a visible oil box is checked, the save is wrapped in a lambda passed to
                    // showAuthDialog instead of running now.
                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> createPersonalFenceAfterOilConfirm(points, name, mFleet));
                    } else if (fenceManager != null) {
                        updateCarFence(points, name, mFleet, oilpowerMode);
                    } else {
                        createPersonalFence(points, name, mFleet, person_inCB.isChecked(), person_outCB.isChecked(), oilpowerMode);
                    }
                    return;
                } else {
                    // Without personalFence the same checks apply, but the create always goes
                    // through createFence, which binds every selected car.
                    if (latLngs.size() < 3) {
                        showToast(getString(R.string.little_point));
                        return;
                    }
                    String name = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showInfoTip2(getString(R.string.error_fence_name));
                        return;
                    }
                    if (latLngs.size() > 10) {
                        showToast(getString(R.string.point_explain));
                        return;
                    }
                    String points = StringFormatUtils.latLngListToString(latLngs);
                    int mFleet = fleet_fenceCB.isChecked() ? 1 : 0;
                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> createFenceAfterPersonOilConfirm(points, name, mFleet));
                    } else {
                        createFence(points, name, mFleet, person_inCB.isChecked(), person_outCB.isChecked(), oilpowerMode);
                    }
                    return;
                }
            case R.id.submitTv:

                if (latLngs.size() < 3) {
                    showToast(getString(R.string.little_point));
                    return;
                }

                String name = nameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showInfoTip2(getString(R.string.error_fence_name));
                    return;
                }
                if (latLngs.size() > 10) {
                    showToast(getString(R.string.point_explain));
                    return;
                }
                String points = StringFormatUtils.latLngListToString(latLngs);

                int mFleet = fleet_fenceCB.isChecked() ? 1 : 0;

                // Modes 2 and 4 update the saved fence, and modes 1 and 3 create a new one. The
                // same confirmation rule for visible checked oil boxes applies to both.
                switch (fenceMode) {
                    case 2:
                    case 4:
                        if ((oilpowerCB.getVisibility() == View.VISIBLE && oilpowerCB.isChecked()) || (oilpowerInCB.getVisibility() == View.VISIBLE && oilpowerInCB.isChecked())) {
                            showAuthDialog(() -> updateFenceAfterOilConfirm(points, name, mFleet));
                            return;
                        }
                        updateCarFence(points, name, mFleet, oilpowerMode);
                        break;
                    case 1:
                    case 3:

                        if ((oilpowerCB.getVisibility() == View.VISIBLE && oilpowerCB.isChecked()) || (oilpowerInCB.getVisibility() == View.VISIBLE && oilpowerInCB.isChecked())) {
                            showAuthDialog(() -> createFenceAfterOilConfirm(points, name, mFleet));
                            return;
                        }
                        // After creating, mode 1 and 3 fall into default, which only breaks.
                        createFence(points, name, mFleet, inCB.isChecked(), outCB.isChecked(), oilpowerMode);
                    default:
                        break;
                }
                break;


            case R.id.clearBT:

                // Clears the drawn fence first, then restores each mode's starting state. Modes 1
                // and 3 get an empty name and both switches off; modes 2 and 4 redraw the saved
                // fence.
                clearOverlays();
                switch (fenceMode) {
                    case 1:
                        // The device marker is not part of clearOverlays, so mode 1 only recenters
                        // on the car.
                        centerOnCar(device);
                        setInOutSwitches(false, false);
                        setFenceName("");
                        break;
                    case 2:
                        // Mode 2 redraws the car marker as well, and drawCarMarker removes the
                        // previous one.
                        if (!TextUtils.isEmpty(fenceManager.points)) {
                            showPolygon(MapUtils2.parseLatLngList(fenceManager.points));
                            centerOnCar(device);
                            setFenceName(fenceManager.name);
                            setInOutSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                            drawCarMarker(device);
                            setContactCount(fenceManager.carNum);
                        }
                        break;
                    case 3:
                        // After clearing reset based on the current location
                        moveToLastKnownLocation();
                        setInOutSwitches(false, false);
                        setFenceName("");
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(fenceManager.points)) {
                            List<LatLng> latLngs = MapUtils2.parseLatLngList(fenceManager.points);
                            showPolygon(latLngs);
                            if (latLngs != null && latLngs.size() > 0)
                                centerOnPoint(latLngs.get(0));
                            else
                                moveToLastKnownLocation();
                            setFenceName(fenceManager.name);
                            setInOutSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                            setContactCount(fenceManager.carNum);
                        }
                        break;
                }

                break;
        }
    }

    /**
     * Either location permission is enough. Without both, a toast asks for permission and the map
     * stays where it is.
     */
    private void moveToLastKnownLocation() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), getString(R.string.location_permission_required), Toast.LENGTH_LONG).show();
            return;
        }

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The provider is chosen from all providers, enabled or not. A null last-known fix shows
        // track_none, and otherwise the map jumps to zoom 16 at that position.
        String bestProvider = locationManager.getBestProvider(new Criteria(), false);
        @SuppressLint("MissingPermission") android.location.Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
        if (lastKnownLocation != null) {
            mMapView.getController().setZoom(16D);
            mMapView.getController().setCenter(new GeoPoint(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        } else {
            Toast.makeText(getActivity(), getString(R.string.track_none), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same permission rule as moveToLastKnownLocation, but it animates to the fix without changing
     * zoom, and a missing fix is ignored silently.
     */
    private void animateToLastKnownLocation() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(getActivity(), getString(R.string.location_permission_required), Toast.LENGTH_LONG).show();
            return;
        }
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        String bestProvider = locationManager.getBestProvider(new Criteria(), false);
        @SuppressLint("MissingPermission") android.location.Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
        if (lastKnownLocation != null)
            mMapView.getController().animateTo(new GeoPoint(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
    }

    /**
     * Takes the polygon and tapped markers off the map and empties geoPoints, the polygon's
     * reported points and latLngs. The device and own-position markers stay.
     */
    private void clearOverlays() {
        mMapView.getOverlays().remove(polygon);
        for (int i = 0; i < pointMarkers.size(); i++) {
            mMapView.getOverlays().remove(pointMarkers.get(i));
        }
        geoPoints.clear();
        polygon.getPoints().clear();

        latLngs.clear();
    }

    @Override
    public void onPositionItself() {
        animateToLastKnownLocation();
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    @Override
    public void onPositionCarClick() {
        if (device != null) {
            centerOnCar(device);
        }
    }

    @Override
    protected void zoomInMap() {
        mMapView.getController().zoomIn();
    }

    @Override
    protected void zoomOutMap() {

        mMapView.getController().zoomOut();
    }

    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (oilpowerCB != null && person_oilpowerCB != null) {
            if (fenceManager != null) {
                oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
                oilpowerInCB.setChecked(fenceManager.isSupportControlPoil == 2);
                person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
                person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
                oilpowerMode = fenceManager.isSupportControlPoil;
            }

            oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            oilpowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
            person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The three map widgets report back through this fragment's listener interfaces. The four oil
     * check boxes get the listeners that keep oilpowerMode current.
     */
    private void bindListeners() {

        positionCarView.setMListener(this);

        positionItselfView.setMListener(this);

        zoomView.setMListener(this);

        positionItselfView.setOnClickListener(this::onPositionItselfClick);


        positionCarView.setOnClickListener(this::onCarViewClick);

        oilpowerCB.setOnCheckedChangeListener(this::onOilpowerChanged);
        oilpowerInCB.setOnCheckedChangeListener(this::onOilpowerInChanged);

        person_oilpowerCB.setOnCheckedChangeListener(this::onPersonOilpowerChanged);
        person_oilpower_in_CB.setOnCheckedChangeListener(this::onPersonOilpowerInChanged);
    }

    private void onPositionItselfClick(View view) {
        // The view resets and then toggles its own find-itself state; the map moves only through
        // onPositionItself.
        positionItselfView.resetFindItself();
        positionItselfView.toggleFindItself();
    }

    private void onCarViewClick(View view) {
        positionCarView.notifyClick();
    }

    private void onOilpowerChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes exclude each other. For example, checking this box sets mode 1 and
        // unchecks the "in" box. The "in" box's listener then runs with false, and because this
        // box is checked, the mode stays 1. Unchecking while the other is also unchecked sets 0.
        if (isChecked) {
            oilpowerMode = 1;
            oilpowerInCB.setChecked(false);
        } else {
            if (!oilpowerInCB.isChecked()) {
                oilpowerMode = 0;
            }
        }
    }

    private void onOilpowerInChanged(CompoundButton buttonView, boolean isChecked) {
        // Same exclusion with values swapped: checking sets 2 and unchecks the first box, and
        // unchecking with both clear sets 0.
        if (isChecked) {
            oilpowerMode = 2;
            oilpowerCB.setChecked(false);
        } else {
            if (!oilpowerCB.isChecked()) {
                oilpowerMode = 0;
            }
        }
    }

    private void onPersonOilpowerChanged(CompoundButton buttonView, boolean isChecked) {
        // Personal-panel counterpart of onOilpowerChanged, writing the same shared oilpowerMode.
        if (isChecked) {
            oilpowerMode = 1;
            person_oilpower_in_CB.setChecked(false);
        } else {
            if (!person_oilpower_in_CB.isChecked()) {
                oilpowerMode = 0;
            }
        }
    }

    private void onPersonOilpowerInChanged(CompoundButton buttonView, boolean isChecked) {
        // Personal-panel counterpart of onOilpowerInChanged; checking sets 2 and clears
        // person_oilpowerCB.
        if (isChecked) {
            oilpowerMode = 2;
            person_oilpowerCB.setChecked(false);
        } else {
            if (!person_oilpowerCB.isChecked()) {
                oilpowerMode = 0;
            }
        }
    }

    private void createFenceAfterOilConfirm(String points, String name, int mFleet) {
        // Reads inCB, outCB and oilpowerMode when the confirmation runs, not when submit was
        // pressed.
        createFence(points, name, mFleet, inCB.isChecked(), outCB.isChecked(), oilpowerMode);
    }

    private void updateFenceAfterOilConfirm(String points, String name, int mFleet) {
        updateCarFence(points, name, mFleet, oilpowerMode);
    }

    private void createPersonalFenceAfterOilConfirm(String points, String name, int mFleet) {
        // Repeats the personal branch's choice after confirmation: a saved fence is updated, and
        // otherwise a personal fence is created with the person_ in and out boxes.
        if (fenceManager != null) {
            updateCarFence(points, name, mFleet, oilpowerMode);
            return;
        }
        createPersonalFence(points, name, mFleet, person_inCB.isChecked(), person_outCB.isChecked(), oilpowerMode);
    }

    private void createFenceAfterPersonOilConfirm(String points, String name, int mFleet) {
        // Used by the non-personal path of person_submitTv. It sends the person_ in and out boxes
        // and binds every selected car through createFence.
        createFence(points, name, mFleet, person_inCB.isChecked(), person_outCB.isChecked(), oilpowerMode);
    }

}
