/*
 * Edits a polygon fence on a map, either for a vehicle or through a separate personal panel. Which
 * of the two fragment arguments is present picks one of four modes in initView, and initData then
 * rebuilds the polygons from the fence's point string or fills in defaults and moves the camera.
 * An area chosen in AreaListActivity comes back as an AreaSelectEvent, which fetches that area's
 * geometry and redraws it. Submitting joins the polygons into one string and calls the inherited
 * createFence or updateFence, sometimes after an authorisation dialog. New fences are then bound
 * to the selected cars or the current device before the host activity finishes. polygons,
 * allPoints, areaId/areaName, oilPowerType and hasFence are shared by all these paths, and
 * onMapCreated must run initView before initData because initView sets the mode.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.CoordTransform;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapGeometry;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.AreaLatLngBean;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.AreaListActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the three widget listener interfaces itself, so initView registers this instance with
 * positionCarView, positionItselfView and zoomView.
 */
public class AreaFragment extends BaseFenceFragment implements View.OnClickListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {

    /**
     * Only checked, never requested, in checkLocationPermission; onPositionItself names the same
     * two permissions directly when it asks for them.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    Unbinder unbinder;
    @BindView(R.id.mv_bmapView)
    TextureMapView mv_bmapView;

    @BindView(R.id.positionItselfView)
    PositionItselfView positionItselfView;
    @BindView(R.id.positionCarView)
    PositionCarView positionCarView;
    /**
     * The raw Baidu map taken from mv_bmapView in initMap, used only for the my-location settings;
     * polygons and markers go through the inherited mapView delegate instead.
     */
    private BaiduMap baiduMap;

    private LinearLayout fenceOptionsLayout;
    private CheckBox inSwitchCb, outSwitchCb;
    private CheckBox oilPowerCb;
    private CheckBox oilPowerInCb;
    private GeneralPopup popup;
    private EditText areaNameEt;
    private TextView carCountTv;

    private CheckBox enableCb;
    private CheckBox pushCb;
    private LinearLayout pushOptionsLayout;
    /**
     * Read from the fragment arguments in onCreate; null for personal fences, which is what sends
     * initView to mode 3 or 4.
     */
    private Device device;
    private FenceManager fenceManager;
    private Activity activity;
    /**
     * Set to true only in modes 2 and 4, and decides between update and create on submit and
     * whether leaving asks for confirmation.
     */
    private boolean hasFence;
    /**
     * Copied from FenceActivity.isSingleCar in readPersonalFlag; when true, initView swaps the
     * polygon panel for the personal panel.
     */
    private boolean personalMode;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    private LinearLayout contactLayout;
    @BindView(R.id.zoomView)
    ZoomView zoomView;
    @BindView(R.id.cl_area)
    LinearLayout cl_area;
    @BindView(R.id.tv_current_area_content)
    TextView tv_current_area_content;

    @BindView(R.id.cl_person_area)
    LinearLayout cl_person_area;
    //个人电子围栏
    @BindView(R.id.personal_car_fenceLv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.person_nameEt)
    EditText person_nameEt;
    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;
    @BindView(R.id.tv_person_current_area_content)
    TextView tv_person_current_area_content;

    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;

    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;

    /**
     * One list per polygon ring; on submit each ring becomes a point string and the rings are
     * joined with "_".
     */
    private List<List<LatLng>> polygons = new ArrayList<>();
    /**
     * Stays empty until an AreaSelectEvent of type 2 or 3 arrives; it is passed to createFence
     * together with the selected area name field.
     */
    private String areaId = "";
    private String areaName="";
    /**
     * 多边形所有的点，用来判断区域中心点
     */
    private List<LatLng> allPoints = new ArrayList<>();

    /**
     * 1: 车辆电子围栏添加
     * 2: 车辆电子围栏编辑
     * 3: 个人电子围栏添加
     * 4: 个人电子围栏编辑
     */
    private int mode;
    /**
     * True when no fence was passed in; only then are the area labels clickable and the area name
     * shown with a coloured suffix.
     */
    private boolean isNewFence = false;
    @BindView(R.id.ll_personal_association)
    LinearLayout llPersonalAssociation;
    /**
     * 0: 未勾选油电控制
     * 1: 勾选 oilpower
     * 2: 勾选 oilpower_in
     */
    private int oilPowerType = 0;

    /**
     * The host must be an Activity; readPersonalFlag later narrows it further to FenceActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Routes every click registered in initView; both submit buttons stop early with a tip when
     * the name is empty or no polygon exists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contact:
                // Contact linking is ignored while the enable box is ticked.
                if (enableCb.isChecked()) return;
                if (fenceManager != null) {
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(activity, ContactDeviceActivity.class);
                    // Passes the whole fence under the "geo_id" key and fenceType "2".
                    intent.putExtra("geo_id", fenceManager);
                    intent.putExtra("fenceType", "2");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_fence));
                }
                break;
            case R.id.ll_personal_association:
                // Same guard as the contact row; this path has no fence yet, so it sends fenceType
                // "0" and create_fence true.
                if (enableCb.isChecked()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                intent.putExtra("fenceType", "0");
                intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intent.putExtra("from_fence_link", "fence_link");
                intent.putExtra("create_fence", true);
                startActivity(intent);
                break;
            case R.id.cb_enable:
                // Keeps push in step with enable: unticking enable also unticks push, hides its
                // options and greys the car-count label.
                boolean isChecked = enableCb.isChecked();
                if (!isChecked) {
                    pushCb.setChecked(false);
                    pushOptionsLayout.setVisibility(View.INVISIBLE);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
                } else {
                    pushCb.setChecked(true);
                    pushOptionsLayout.setVisibility(View.VISIBLE);
                    carCountTv.setBackgroundResource(R.color.fence_count_bg);
                }
                break;
            case R.id.tv_submit:
                String areaName = areaNameEt.getText().toString();
                if (TextUtils.isEmpty(areaName)) {
                    showInfoTip2(getString(R.string.input_fence_name));
                    return;
                }
                if (polygons.size() <= 0) {
                    Toast.makeText(activity, getString(R.string.please_select_the_area), Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: two rings A and B serialise as "A_B"; initData and hasChanged split and
                // rebuild the same format.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < polygons.size(); i++) {
                    if (i != 0) {
                        sb.append("_");
                    }
                    sb.append(StringFormatUtils.latLngListToString(polygons.get(i)));
                }
                String points = sb.toString();
                // The authorisation dialog appears only when an oil/power box is both visible and
                // ticked; a ticked but hidden box saves directly.
                if ((oilPowerCb.getVisibility() == View.VISIBLE && oilPowerCb.isChecked()) ||
                        (oilPowerInCb.getVisibility() == View.VISIBLE && oilPowerInCb.isChecked())) {
                    showAuthDialog(() -> saveFenceAfterConfirm(areaName, points));
                } else {
                    if (!hasFence) {
                        saveNewFence(areaName, points, oilPowerType);
                    } else {
                        updateFence(areaName, points, oilPowerType);
                    }
                }
                break;
            case R.id.tv_delete:
                if (fenceManager != null) {
                    confirmDeleteFence(fenceManager);
                }
                break;
            case R.id.tv_revert:
                // Discards the user's edits; with a stored fence, initData parses
                // fenceManager.points again, otherwise the name, switches and selected area are
                // reset and only the car marker is redrawn.
                mapView.clear();
                polygons.clear();
                allPoints.clear();
                if (fenceManager != null) {
                    initData();
                } else {
                    areaId = "";
                    drawCarMarker(mapView);
                    setAreaName("");
                    setSwitches(false, false);
                }

                break;
            case R.id.tv_current_area_content:
            case R.id.tv_person_current_area_content:
                //选择关联区域
                Intent mIntent = new Intent(activity, AreaListActivity.class);
                mIntent.putExtra("type", 3);
                startActivity(mIntent);
                break;
            case R.id.person_submitTv:
                // Mirrors the car-panel validation but saves through saveFenceDirect, which also
                // handles updates and personal mode.
                String  person_name = person_nameEt.getText().toString();
                if (TextUtils.isEmpty(person_name)) {
                    showInfoTip2(getString(R.string.input_fence_name));
                    return;
                }
                if (polygons.size() <= 0) {
                    Toast.makeText(activity, getString(R.string.please_select_the_area), Toast.LENGTH_LONG).show();
                    return;
                }
                StringBuilder person_sb = new StringBuilder();
                for (int i = 0; i < polygons.size(); i++) {
                    if (i != 0) {
                        person_sb.append("_");
                    }
                    person_sb.append(StringFormatUtils.latLngListToString(polygons.get(i)));
                }
                if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) ||
                        (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                    showAuthDialog(() -> saveFenceDirect(person_name, person_sb));
                } else {
                    saveFenceDirect(person_name, person_sb);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Either argument may be null. Example: a fence with no device gives mode 4, and neither gives
     * mode 3.
     */
    public static AreaFragment newInstance(FenceManager fenceManager, Device device) {
        AreaFragment fragment = new AreaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", fenceManager);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            fenceManager = arguments.getParcelable("geo_id");
            device = arguments.getParcelable("device");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers before inflating so the two @Subscribe handlers are active for the whole view
        // lifetime; onDestroyView unregisters.
        EventBusUtils.register(this);
        View view = inflater.inflate(R.layout.fragment_fence_area_baidu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent mEvent) {
        if (mEvent.getType() == 2) {
            areaId = mEvent.getAreaId();
            areaName = mEvent.getAreaName();
        }else if (mEvent.getType() == 3) {
            areaId = mEvent.getAreaId();
            areaName = mEvent.getAreaName();
        }
        if(!TextUtils.isEmpty(areaId)){
            person_nameEt.setText(areaName);
            areaNameEt.setText(areaName);
            loadAreaDetail(areaId);
        }
        if (isNewFence) {
            // Example: areaName "东区" becomes "东区  修改", and the span from length-2 to length
            // colours only "修改".
            String currentArea = areaName+"  修改";
            SpannableString spannableString = new SpannableString(currentArea);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3884FE"));
            spannableString.setSpan(foregroundColorSpan,spannableString.length()-2,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_current_area_content.setText(spannableString);
            tv_person_current_area_content.setText(spannableString);
        }else {
            tv_current_area_content.setText(areaName);
            tv_person_current_area_content.setText(areaName);
        }
    }

    @Override
    public void onMapCreated(MapDelegate mapView, View view, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(mapView, view, savedInstanceState);
        readPersonalFlag();
        initView(view);
        initData();
        updateFenceTypeViews();
        initMap();
        updateDeleteButton(view);
        bindOilPowerListeners();
    }

    /**
     * Each pair of oil/power boxes is made mutually exclusive by its two handlers.
     */
    private void bindOilPowerListeners() {
        oilPowerCb.setOnCheckedChangeListener((v, isChecked) -> AreaFragment.this.onOilPowerChanged(v, isChecked));
        oilPowerInCb.setOnCheckedChangeListener((v, isChecked) -> AreaFragment.this.onOilPowerInChanged(v, isChecked));
        person_oilpowerCB.setOnCheckedChangeListener((v, isChecked) -> AreaFragment.this.onPersonOilPowerChanged(v, isChecked));
        person_oilpower_in_CB.setOnCheckedChangeListener((v, isChecked) -> AreaFragment.this.onPersonOilPowerInChanged(v, isChecked));
    }

    private void updateDeleteButton(View view) {
        // The delete button is shown only when the user holds the "fence:delete" permission.
        if (PermissionUtils.hasPermission("fence:delete")) {
            view.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
    }

    private void readPersonalFlag() {
        // If the host is already finishing, personalMode keeps its false default.
        if (!activity.isFinishing()) {
            personalMode = ((FenceActivity) activity).isSingleCar();
        }
    }

    private void initData() {
        // mode 1 is a new car fence, 2 edits a car fence, 3 is a new personal fence and 4 edits a
        // personal fence.
        switch (mode) {
            case 1:
                positionCarView.setVisibility(View.VISIBLE);
                setCarCount(0);
                drawCarMarker(mapView);
                moveToDevice(device);
                // The default name is the device name followed by the current-minute stamp with
                // its hyphens removed; both switches start on.
                setAreaName(device.machineName + DateUtils.currentMinute().replace("-", ""));
                setSwitches(true, true);
                break;
            case 2:
                positionCarView.setVisibility(View.VISIBLE);
                hasFence = true;
                // An empty point string skips everything in this branch, including the name,
                // switches and car count.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    // Each "_"-separated piece is parsed twice, once into its own ring and once to
                    // add its points to allPoints for the centre and zoom.
                    String[] splitsArray = fenceManager.points.split("_");
                    for (String points : splitsArray) {
                        polygons.add(MapUtils2.parseLatLngList(points));
                        allPoints.addAll(MapUtils2.parseLatLngList(points));
                    }
                    drawPolygons();
                    if (polygons != null && polygons.size() > 0) {
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    }
                    setAreaName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawCarMarker(mapView);
                    setCarCount(fenceManager.carNum);
                }
                break;
            case 3:
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                // This default name is written only to areaNameEt, which is hidden in this mode
                // because the personal panel replaces the polygon panel.
                String areaName = DateUtils.currentMinute().replace("-", "");
                areaNameEt.setText(areaName);
                // Centres on the user's own location only if permission is already granted;
                // otherwise the camera is not moved.
                checkLocationPermission();
                break;
            case 4:
                positionCarView.setVisibility(View.GONE);
                hasFence = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    String[] splitsArray = fenceManager.points.split("_");
                    for (String points : splitsArray) {
                        polygons.add(MapUtils2.parseLatLngList(points));
                        allPoints.addAll(MapUtils2.parseLatLngList(points));

                    }
                    // drawPolygons still calls drawCarMarker, which does nothing here because
                    // personal fences have no device.
                    drawPolygons();
                    if (polygons != null && polygons.size() > 0) {
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    } else {
                        checkLocationPermission();
                    }
                    setAreaName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }
                break;
            default:
        }
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onPositionItself() {
        // On denial the dialog offers only dismissal; no location is requested.
        checkPermissions(() -> locateMyPosition(),
                (denied, requested) -> showPermissionDeniedDialog(denied, requested),
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void showPermissionDeniedDialog(List<String> denied, List<String> requested) {
        showPermissionDenied(denied, (setting, listener) -> setting.dismiss());
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }
    @Override
    public void onPositionCarClick() {
        // Keeps the current zoom, unlike moveToDevice, which always uses 16.
        mapView.moveCamera(resolvePosition(device), mapView.getZoomLevel());
    }
    private void initView(View view) {
        inSwitchCb = view.findViewById(R.id.cb_in);
        outSwitchCb = view.findViewById(R.id.cb_out);
        oilPowerCb = view.findViewById(R.id.cb_oilpower);
        oilPowerInCb = view.findViewById(R.id.cb_oilpower_in);
        areaNameEt = view.findViewById(R.id.et_area_name);
        carCountTv = view.findViewById(R.id.tv_car_count);
        enableCb = view.findViewById(R.id.cb_enable);
        pushCb = view.findViewById(R.id.cb_push);
        fenceOptionsLayout = view.findViewById(R.id.fence_options_layout);
        pushOptionsLayout = view.findViewById(R.id.push_options_layout);
        tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.tv_revert).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.cb_enable).setOnClickListener(this);
        view.findViewById(R.id.person_submitTv).setOnClickListener(this);


        contactLayout = view.findViewById(R.id.ll_contact);
        contactLayout.setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        // Shows how many cars are currently selected, as "[n]"; a CarCountEvent refreshes it
        // later.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");

        // Mode comes from which arguments exist: a fence selects edit mode (2 with a device, 4
        // without), no fence selects create mode (1 or 3).
        if (fenceManager != null) {
            if (device != null) {
                mode = 2;
            } else {
                mode = 4;
            }
            tv_current_area_content.setText(fenceManager.areaName);
            tv_person_current_area_content.setText(fenceManager.areaName);
            isNewFence = false;
        } else {
            isNewFence =true;
            if (device != null) {
                mode = 1;
            } else {
                mode = 3;
            }
        }
        // Personal mode shows only the personal panel and prefills its name, placing the cursor at
        // the end.
        if (personalMode) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if(fenceManager!=null && (fenceManager.name)!= null) {
                person_nameEt.setText((fenceManager.name));
                person_nameEt.setSelection((fenceManager.name).length());
            }
        }
        cl_area.setVisibility(View.VISIBLE);
        cl_person_area.setVisibility(View.VISIBLE);
        // Only a new fence may pick its area; for an edited fence the labels just show
        // fenceManager.areaName.
        if(isNewFence){
            tv_current_area_content.setOnClickListener(this);
            tv_person_current_area_content.setOnClickListener(this);
        }
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);

        positionItselfView.setOnClickListener(view1 -> {
            positionItselfView.resetFindItself();
            positionItselfView.toggleFindItself();
        });
        positionCarView.setOnClickListener(view12 -> positionCarView.notifyClick());

        if (fenceManager != null) {
            // isSupportControlPoil 1 ticks the first oil/power box in each panel and 2 ticks the
            // second; oilPowerType takes the same value directly because the listeners are not
            // bound yet.
            oilPowerCb.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            oilPowerInCb.setChecked(fenceManager.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilPowerType = fenceManager.isSupportControlPoil;
        }
        // chooseIn and chooseOut are inherited flags; the first box of each pair follows chooseIn
        // and the second follows chooseOut.
        oilPowerCb.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilPowerInCb.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    private void updateFenceTypeViews() {
        // Without designatedSupplier the enable and push options are always hidden and off. With
        // it, a new fence starts enabled with push on, fenceType 0 hides the options, 1 shows them
        // with push taken from pushSubFlag, and any other type leaves the views as they are.
        if (AppConstants.designatedSupplier) {
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {
                    fenceOptionsLayout.setVisibility(View.GONE);
                    enableCb.setChecked(false);
                    pushCb.setChecked(false);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
                } else if (fenceManager.fenceType == 1) {
                    fenceOptionsLayout.setVisibility(View.VISIBLE);
                    enableCb.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushCb.setChecked(true);
                    } else {
                        pushCb.setChecked(false);
                    }
                    carCountTv.setBackgroundResource(R.color.fence_count_bg);
                }
            } else {
                fenceOptionsLayout.setVisibility(View.VISIBLE);
                enableCb.setChecked(true);
                pushCb.setChecked(true);
            }
        } else {
            enableCb.setChecked(false);
            pushCb.setChecked(false);
            fenceOptionsLayout.setVisibility(View.GONE);
        }
    }

    private void updateFence(String name, String points, Integer isSupportControlPoil) {
        // Reads the car-panel in/out boxes; the personal panel's values reach them only because
        // saveFenceDirect copies them over first. Success finishes the host and failure does
        // nothing here.
        updateFence(fenceManager.carFenceId, 2, 200, points, name, inSwitchCb.isChecked(), outSwitchCb.isChecked(), enableCb.isChecked(), pushCb.isChecked(), isSupportControlPoil, new FenceSaveListener() {
            @Override
            public void onSaved(int status, int fenceId) {
                closeFragment();
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void saveNewFence(String areaName, String points, Integer isSupportControlPoil) {
        // The areaName parameter is the fence name typed by the user, while
        // AreaFragment.this.areaName is the name of the area chosen from the list.
        createFence(2, 200, points, areaName, inSwitchCb.isChecked(), outSwitchCb.isChecked(), enableCb.isChecked(), pushCb.isChecked(), areaId, AreaFragment.this.areaName, isSupportControlPoil, new FenceSaveListener() {
            @Override
            public void onSaved(int status, int fenceId) {
                // Cars are bound only while the host is still alive; with no cars selected the
                // host simply finishes.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (DataEngine2.selectedCarIds.size() > 0) {
                        linkAllCars(fenceId);
                    } else {
                        closeFragment();
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void linkAllCars(int id) {
        // Example: ids ["7","9"] build "7,9," and the substring drops the trailing comma to give
        // "7,9". Callers check that at least one id exists, since an empty list would give a
        // substring end of -1.
        StringBuilder sb = new StringBuilder();
        for (String s : DataEngine2.selectedCarIds) {
            sb.append(s).append(",");
        }
        String carIds = sb.toString();
        linkCarsToFence(id, carIds.substring(0, carIds.length() - 1));
    }

    private void linkCarsToFence(int id, String carIds) {
        ApiClient.getApiService().boundBatch(id + "", carIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                // Loading is hidden first so the indicator clears even after the view is gone;
                // toasts need the fragment attached.
                if (!isAdded()) return;
                // Only result code 1 counts as success and closes the host; any other code leaves
                // the screen open with no message.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.setting_success));
                    closeFragment();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.execution_failed));
            }
        });
    }

    /**
     * A stored fence is updated with the personal panel's switches. In personal mode the new fence
     * is linked to the current device. Otherwise it is linked to the selected cars.
     */
    private void saveFenceDirect(String areaName, StringBuilder sb) {
        if (hasFence) {
            // The personal in/out boxes are copied into the car-panel boxes because updateFence
            // reads inSwitchCb and outSwitchCb.
            setSwitches(person_inCB.isChecked(), person_outCB.isChecked());
            updateFence(areaName, sb.toString(), oilPowerType);
        } else if (personalMode) {
            savePersonalFence(areaName, sb, oilPowerType);
        } else {
            saveCarFence(areaName, sb, oilPowerType);
        }
    }

    private void saveCarFence(String areaName, StringBuilder sb, Integer isSupportControlPoil) {
        // Takes the in/out switches from the personal panel but enable and push from the car
        // panel.
        createFence(2, 200, sb.toString(), areaName, person_inCB.isChecked(), person_outCB.isChecked(), enableCb.isChecked(), pushCb.isChecked(), areaId, this.areaName, isSupportControlPoil, new FenceSaveListener() {
            @Override
            public void onSaved(int status, int fenceId) {
                if (activity != null && !activity.isFinishing()) {
                    if (DataEngine2.selectedCarIds.size() > 0) {
                        linkAllCars(fenceId);
                    } else {
                        closeFragment();
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void savePersonalFence(String areaName, StringBuilder sb, Integer isSupportControlPoil) {
        createFence(2, 200, sb.toString(), areaName, person_inCB.isChecked(), person_outCB.isChecked(), enableCb.isChecked(), pushCb.isChecked(), areaId, this.areaName, isSupportControlPoil, new FenceSaveListener() {
            @Override
            public void onSaved(int status, int fenceId) {
                // Loading stays visible until linkCurrentCar's callback hides it.
                showLoading();
                linkCurrentCar(fenceId);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void linkCurrentCar(int id) {
        // Binds the new fence to the single current device by its carId, so device must not be
        // null.
        ApiClient.getApiService().boundBatch(id + "", device.carId).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.setting_success));
                    closeFragment();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.execution_failed));
            }
        });
    }

    private void moveToDevice(Device device) {
        mapView.moveCamera(resolvePosition(device), 16f);
    }

    @Override
    protected void refreshFenceList() {
        super.refreshFenceList();
        polygons.clear();
        activity.finish();
    }

    private void drawPolygons() {
        // The map is cleared only when there are rings to draw; the car marker is added in either
        // case.
        if (polygons.size() > 0) {
            if (mapView == null) return;
            mapView.clear();
            for (List<LatLng> lls : polygons) {
                PolylineOptions2 options = mapView.getOverlayOptionsFactory().createPolygonOptions();
                options.setColor(ContextCompat.getColor(activity, R.color.polygon_color));
                options.setPositions(lls);
                options.setStroke(2, ContextCompat.getColor(activity, R.color.fence_color));
                mapView.addPolygon(options);
            }
        }
        drawCarMarker(mapView);
    }

    private void drawCarMarker(MapDelegate mapView) {
        if (device == null) return;
        MarkerOptions2 options = mapView.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(getCarMarkerIcon(device));
        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the car's position; nothing is
        // added when no position resolves.
        options.setAnchor(0.5f, 1.0f);
        LatLng coordinate = resolvePosition(device);
        if (coordinate != null) {
            options.setPosition(coordinate);
            mapView.addMarker(options);
        }
    }

    private void setAreaName(String areaName) {
        // Both name fields are kept the same so either panel shows the current name.
        areaNameEt.setText(areaName);
        person_nameEt.setText(areaName);
    }

    private void setSwitches(boolean in, boolean out) {
        inSwitchCb.setChecked(in);
        outSwitchCb.setChecked(out);
    }

    public void setCarCount(int count) {
        carCountTv.setText("[" + count + "]");
        // The background changes only for designatedSupplier: the highlighted colour when
        // AppConstants.fromFenceLink is set, otherwise the grey drawable.
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                carCountTv.setBackgroundResource(R.color.fence_count_bg);
            } else {
                carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
            }
        }
    }

    @Override
    public void onBackAction() {
        // A new fence closes at once; an existing one asks for confirmation only when hasChanged
        // reports a difference.
        if (!hasFence) {
            closeFragment();
        } else {
            if (hasChanged()) {
                showExitConfirm();
            } else {
                closeFragment();
            }
        }
    }

    private void closeFragment() {
        requireActivity().finish();
    }

    /**
     * Compares only the name, the serialised points and the two switches with the stored fence;
     * oil/power, enable and push changes are not detected. Having no rings counts as changed.
     */
    private boolean hasChanged() {
        if (fenceManager == null) return false;

        if (!areaNameEt.getText().toString().equals(fenceManager.name)) {
            return true;
        }
        if (polygons.size() <= 0) {
            return true;
        }
        // Uses the same "_" join as submit, so an unchanged set of rings gives a string equal to
        // fenceManager.points.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < polygons.size(); i++) {
            if (i != 0) {
                sb.append("_");
            }
            sb.append(StringFormatUtils.latLngListToString(polygons.get(i)));
        }
        if (!sb.toString().equals(fenceManager.points)) {
            return true;
        }
        if (inSwitchCb.isChecked() != fenceManager.inSwitch) {
            return true;
        }
        return outSwitchCb.isChecked() != fenceManager.outSwitch;
    }

    private void loadAreaDetail(String areaId) {
        ApiClient.getApiService().getAreaLatLngBean(areaId).enqueue(new Callback<AreaLatLngBean>() {
            @Override
            public void onResponse(Call<AreaLatLngBean> call, Response<AreaLatLngBean> response) {
                AreaLatLngBean areaLatLngBean = response.body();
                if (areaLatLngBean != null) {
                    polygons.clear();
                    allPoints.clear();
                    // Only the first feature is used; its coordinates are a list of polygons, each
                    // a list of rings.
                    AreaLatLngBean.FeaturesBean featuresBean = areaLatLngBean.getFeatures().get(0);
                    if (mapView == null) return;
                    mapView.clear();
                    for (List<List<List<Double>>> lists : featuresBean.getGeometry().getCoordinates()) {
                        List<LatLng> pointsList = new ArrayList<>();
                        // Only the first ring of each polygon is read, and each pair is taken as
                        // longitude then latitude and converted from GCJ-02 to BD-09 before use.
                        for (List<Double> list : lists.get(0)) {
                            double[] lngLat = CoordTransform.gcj02ToBd09(list.get(0), list.get(1));
                            LatLng latLng = new LatLng();
                            latLng.longitude = lngLat[0];
                            latLng.latitude = lngLat[1];
                            pointsList.add(latLng);
                            allPoints.add(latLng);
                        }
                        polygons.add(pointsList);
                        PolylineOptions2 options = mapView.getOverlayOptionsFactory().createPolygonOptions();
                        options.setColor(ContextCompat.getColor(getContext(), R.color.polygon_color));
                        options.setPositions(pointsList);
                        options.setStroke(2, ContextCompat.getColor(getContext(), R.color.fence_color));
                        mapView.addPolygon(options);
                        // The camera is recomputed after every ring from the growing allPoints, so
                        // the final move frames all rings.
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    }
                    drawCarMarker(mapView);
                } else {
                    // A missing body and a network failure show the same load-failed toast.
                    ToastUtils.showLong(R.string.load_failed);
                }
            }

            @Override
            public void onFailure(Call<AreaLatLngBean> call, Throwable t) {
                ToastUtils.showLong(R.string.load_failed);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent event) {
        // Recounts the shared selection rather than reading the event.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    private void showExitConfirm() {
        // The popup is built once and reused; a second back press while it is showing does not
        // open it again.
        if (popup == null) {
            popup = new GeneralPopup(getActivity());
            popup.setListener(value -> onPopupConfirm(value));
            popup.setCancelListener(() -> onPopupCancel());
        }
        if (!popup.isShowing()) {
            popup.showPop(getContext().getString(R.string.save_changes), StringUtils.getString(R.string.fence_create_give_up));
        }
    }

    private void onPopupCancel() {
        // Cancelling discards the edits and finishes the host.
        closeFragment();
    }

    private void onPopupConfirm(String value) {
        // Confirming saves by simulating a tap on the car-panel submit button, so its validation
        // and auth dialog still apply.
        tvSubmit.performClick();
    }

    /**
     * Example: with the second box ticked, ticking this one sets type 1 and unticks the second;
     * that listener then sees the first box ticked and leaves type 1.
     */
    private void onOilPowerChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 1;
            oilPowerInCb.setChecked(false);
        } else {
            if (!oilPowerInCb.isChecked()) {
                oilPowerType = 0;
            }
        }
    }

    /**
     * Unticking a box resets oilPowerType to 0 only when its partner is not ticked, which keeps
     * the mutual exclusion from wiping the value just set.
     */
    private void onOilPowerInChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 2;
            oilPowerCb.setChecked(false);
        } else {
            if (!oilPowerCb.isChecked()) {
                oilPowerType = 0;
            }
        }
    }


    /**
     * The personal pair uses the same rules and the same oilPowerType field as the car pair.
     */
    private void onPersonOilPowerChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 1;
            person_oilpower_in_CB.setChecked(false);
        } else {
            if (!person_oilpower_in_CB.isChecked()) {
                oilPowerType = 0;
            }
        }
    }

    private void onPersonOilPowerInChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 2;
            person_oilpowerCB.setChecked(false);
        } else {
            if (!person_oilpowerCB.isChecked()) {
                oilPowerType = 0;
            }
        }
    }
    private void saveFenceAfterConfirm(String areaName, String points) {
        // Runs after the authorisation dialog and makes the same create-or-update choice as a
        // direct submit.
        if (!hasFence) {
            saveNewFence(areaName, points, oilPowerType);
        } else {
            updateFence(areaName, points, oilPowerType);
        }
    }

    @SuppressLint("CheckResult")
    private void locateMyPosition() {
        showLoading();
        // The shared location holder is re-created if it has been released; take(1) uses only the
        // first valid fix, and bindToLifecycle ends the subscription with the fragment.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .take(1L).subscribe(this::focusOnLocation, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (isAdded()) {
                            showToast(getString(R.string.get_location_failed));
                        }
                    }

                });
    }

    private void focusOnLocation(Location mGeoLocation) throws Exception {
        hideLoading();
        // Zooms to 19, closer than the 16 used for device or start positions.
        mapView.moveCamera(GeoUtil.toLatLng(mGeoLocation), 19f);
    }

    @Override
    protected void zoomInMap() {
        mapView.zoomIn();
    }

    @Override
    protected void zoomOutMap() {
        mapView.zoomOut();
    }

    @SuppressLint("CheckResult")
    private void locateCarPosition() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .take(1L).subscribe(this::moveToLocation, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAdded()) {
                            showToast(getString(R.string.get_location_failed));
                        }
                    }
                });
    }

    public void resetToPoint(LatLng startPoint) {
        // Clears the overlays and both name fields, then moves to the point at the current zoom.
        mapView.clear();
        setAreaName("");
        mapView.moveCamera(startPoint, mapView.getZoomLevel());
    }

    private void initMap() {
        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        // My-location display is enabled only once the map has loaded; the configuration uses
        // NORMAL mode with direction shown and a null custom icon.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                baiduMap.setMyLocationEnabled(true);
            }
        });
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }

    private void checkLocationPermission() {
        // Never asks for permission; without it the camera stays where it is.
        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
            locateCarPosition();
        }
    }

    private void moveToLocation(Location mGeoLocation) throws Exception {
        mapView.moveCamera(GeoUtil.toLatLng(mGeoLocation), 16f);
    }

    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (oilPowerCb != null && person_oilpowerCB != null) {
            if (fenceManager != null) {
                oilPowerCb.setChecked(fenceManager.isSupportControlPoil == 1);
                oilPowerInCb.setChecked(fenceManager.isSupportControlPoil == 2);
                person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
                person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
                oilPowerType = fenceManager.isSupportControlPoil;
            }
            oilPowerCb.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            oilPowerInCb.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
            person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
    }
}
