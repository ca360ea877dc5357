/*
 * Shows one of three fence-editing map fragments (circle, polygon, area) in R.id.mapFraLayout and
 * lets the user switch among them only when the intent carries no FenceManager. onCreate binds the
 * views, creates the three fragments once, reads the device and fence from the intent, picks the
 * starting fragment and then fetches a config string that reaches the current fragment through
 * parseChooseOptions. An address search opens SearchLocationPop and moves the current fragment's
 * map to the chosen point. EventBus messages change the fence's car count shown by the fragment
 * named in FenceType, and area events update the AreaPop text and currentAreaName.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyriro.utils.StatusBarUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chenenyu.router.annotation.Route;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.fragment.fence.FenceAreaFragment;
import com.valrevan.immediateposition.ui.fragment.fence.FenceCircleFragment;
import com.valrevan.immediateposition.ui.fragment.fence.FencePolyFragment;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;
import com.valrevan.immediateposition.ui.widget.pop.AreaPop;
import com.valrevan.immediateposition.ui.widget.pop.SearchLocationPop;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("FenceTypeManagerActivity")
public class FenceTypeManagerActivity extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.fence_typeIv)
    ImageView fence_typeIv;
    @BindView(R.id.fence_TypeLv)
    LinearLayout fence_TypeLv;
    @BindView(R.id.view_status)
    View view_status;

    private Device device;
    /**
     * Non-null means an existing fence is being edited: its type fixes the fragment and the type
     * switcher stays closed. Null means a new fence, with circle as the default.
     */
    private FenceManager fenceManager;
    /**
     * Set to true by the presence of any non-null "single_car" string extra; the value itself is
     * ignored.
     */
    private boolean singleCar;
    /**
     * Each fragment is created once in initFragments and reused; switching only hides and shows
     * them, so they keep their state.
     */
    private FenceCircleFragment circleFragment;
    private FencePolyFragment polyFragment;
    private FenceAreaFragment areaFragment;
    private AreaPop areaPop;
    
    // 当前显示的Fragment
    private BaseFenceFragment currentFragment = null;

    @BindView(R.id.fenceTypeSwitchView)
    FenceTypeSwitchView fenceTypeSwitchView;
    /**
     * Holds the area id from the last type 1 or 3 AreaSelectEvent, and is sent back as the third
     * argument of the type 2 event that AreaPop posts.
     */
    private String currentAreaName = "";

    // 围栏配置项
    private String configItem = "";

    /**
     * 加载围栏配置数据
     */
    private void loadFenceConfig() {
        // The request is asynchronous, so configItem stays "" until a response with result code 1
        // and non-null data arrives. A failure leaves it unchanged, and if the map lacks
        // "configItem" it becomes null.
        ApiClient.getApiService().getInfo().enqueue(
            new Callback<UResponse<Map<String, String>>>() {
                @Override
                public void onResponse(Call<UResponse<Map<String, String>>> call, Response<UResponse<Map<String, String>>> response) {
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getResultCode() == 1) {
                            Map<String, String> data = response.body().getData();
                            configItem = data.get("configItem");
                            
                            // 更新当前Fragment的复选框选项
                            if (currentFragment != null) {
                                // Only the visible fragment is refreshed here; the others get
                                // configItem when switchFragment shows them.
                                currentFragment.parseChooseOptions(configItem);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UResponse<Map<String, String>>> call, Throwable t) {
                    // 加载失败时不做处理
                }
            }
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_type_mannager);
        StatusBarUtils.setStatusBar(this, null);
        // Binding has to come before initFenceType and setupTypeSwitch, which use the bound views.
        ButterKnife.bind(this);

        EventBusUtils.register(this);
        // The fragments must exist before initFenceType calls switchFragment with them.
        // readIntentExtras must run before it because fenceManager chooses the starting type.
        initFragments();
        readIntentExtras();

        initStatusView();
        initFenceType();
        setupTypeSwitch();
        
        // 加载围栏配置数据
        loadFenceConfig();

    }

    private void setupTypeSwitch() {
        // The label index, the fragment tag and fenceManager.type share one order: 0 circle, 1
        // polygon, 2 area.
        final String[] TYPE_LABELS = getResources().getStringArray(R.array.fence_types);
        fenceTypeSwitchView.setComponentClickListener(new FenceTypeSwitchView.FenceTypeListener() {
            @Override
            public void onPolygonSelected() {
                switchFragment(polyFragment, 1);
                typeTv.setText(TYPE_LABELS[1]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);
            }

            @Override
            public void onCircleSelected() {
                switchFragment(circleFragment, 0);
                typeTv.setText(TYPE_LABELS[0]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);
            }

            @Override
            public void onAreaSelected() {
                switchFragment(areaFragment, 2);
                typeTv.setText(TYPE_LABELS[2]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);
                // AreaPop is built once on the first area selection and reused. Its confirm
                // listener posts a type 2 AreaSelectEvent carrying the chosen name and the current
                // area id.
                if (areaPop == null){
                    areaPop = new AreaPop(FenceTypeManagerActivity.this);
                    areaPop.setOnClickSureListener(areaName -> {
                        EventBus.getDefault().post(new AreaSelectEvent(2,areaName,currentAreaName));
                    });
                }
                //弹出框
                if (!areaPop.isShowing()){
                    areaPop.showPop();
                }
            }
        });
    }

    private void initFragments() {
        circleFragment = new FenceCircleFragment();
        polyFragment = new FencePolyFragment();
        areaFragment = new FenceAreaFragment();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("single_car") != null) {
                singleCar = true;
            }
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
            if (device != null) {
                // selectedCarIds is static shared state; onDestroy clears it.
                DataEngine2.selectedCarIds.add(device.carId);
            }
        }
    }

    private void saveLastLocation() {
        // Either fine or coarse permission is enough to read a cached location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With an empty Criteria and enabledOnly false, a provider is returned even when it is
            // disabled. getLastKnownLocation only reads a cached fix and may return null.
            @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(new Criteria(), false));
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                LatLng latLng = new LatLng();
                latLng.latitude = lat;
                latLng.longitude = lng;
                // Stored as Gson JSON of a LatLng under "SP_MY_LAST_POSITION", replacing any
                // earlier value.
                SpUtils.putString("SP_MY_LAST_POSITION", ApiClient.getGson().toJson(latLng));
            } else {
                Toast.makeText(this, getString(R.string.gps_not_find), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.device_forbidden_to_locate), Toast.LENGTH_LONG).show();
        }
    }
    private void initStatusView() {
        // This view is not bound by ButterKnife, so it is looked up directly.
        View status = findViewById(R.id.sstatus);
        status.setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.color_FF16AB6D));
    }

    private void initFenceType() {
        backIv.setOnClickListener(this::onBackClicked);
        final String[] TYPE_LABELS = getResources().getStringArray(R.array.fence_types);
        // 不同的入口显示不同的类型
        if (fenceManager != null) {
            // This runs after ButterKnife has attached the click listener, which made the row
            // clickable, so the row ends up non-clickable.
            fence_TypeLv.setClickable(false);
            fence_typeIv.setVisibility(View.GONE);

            int type = fenceManager.type;
            // A type outside 0–2 shows no fragment: typeTv keeps its layout text and
            // currentFragment stays null.
            if (type == 0) {
                typeTv.setText(TYPE_LABELS[0]);
                switchFragment(circleFragment, 0);
            } else if (type == 1) {
                typeTv.setText(TYPE_LABELS[1]);
                switchFragment(polyFragment, 1);
            } else if (type == 2) {
                typeTv.setText(TYPE_LABELS[2]);
                switchFragment(areaFragment, 2);
            }
        } else {
            fence_TypeLv.setClickable(true);
            fence_typeIv.setVisibility(View.VISIBLE);

            typeTv.setText(TYPE_LABELS[0]);
            switchFragment(circleFragment, 0); // 圆形围栏默认
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Turns the arrow about its centre, 0→180° to open and 180→0° to close, over 50 ms.
     * setFillAfter keeps the final angle after the animation.
     */
    private void rotateTypeArrow(boolean expanded) {
        RotateAnimation anim;
        if (expanded) {
            anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            anim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(50);
        anim.setFillAfter(true);
        fence_typeIv.startAnimation(anim);
    }

    /**
     * The tag is the type index as a string; for example, polygon is stored under "1". The current
     * fragment is hidden and the target is shown if it is already added, otherwise it is added. If
     * target is the current fragment, the hide and the show share one transaction, so it stays
     * visible.
     */
    private void switchFragment(BaseFenceFragment target, int tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = this.currentFragment;
        if (currentFragment != null && currentFragment.isAdded()) {
            ft.hide(currentFragment);
        }
        // Both checks are needed: the target must be attached, and the tag must be in use by a
        // fragment.
        if (target.isAdded() && getSupportFragmentManager().findFragmentByTag(tag + "") != null) {
            ft.show(target);
        } else {
            try {
                // The target is added only if neither it nor the tag is present yet, so a tag is
                // never reused for a second fragment.
                if (!target.isAdded() && getSupportFragmentManager().findFragmentByTag(tag + "") == null) {
                    ft.add(R.id.mapFraLayout, target, tag + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ft.commit();
        // Runs the commit immediately, so the target is attached before parseChooseOptions and
        // before currentFragment points at it.
        getSupportFragmentManager().executePendingTransactions();
        // The field is updated only after the transaction, so the next switch hides this target.
        this.currentFragment = target;
        // 切换Fragment后，确保复选框状态正确
        target.parseChooseOptions(configItem);
    }

    public Device getDevice() {
        return device;
    }

    public FenceManager getFenceManager() {
        return fenceManager;
    }

    public boolean isSingleCar() {
        return singleCar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage message) {
        //绑定车辆 同步车辆数
        if (message.message.equals("FencePlus")){
            // The delta is read from the EventBusMessage singleton, not from message; for example,
            // carNum 3 with FencePlus 2 becomes 5. FenceType "0" updates the circle fragment, "1"
            // the polygon one and any other value the area one.
            fenceManager.carNum += EventBusMessage.instance().FencePlus;
            if (EventBusMessage.instance().FenceType.equals("0")){
                circleFragment.setCarNum(fenceManager.carNum);
            }else if (EventBusMessage.instance().FenceType.equals("1")){
                polyFragment.setContactCount(fenceManager.carNum);
            }else {
                areaFragment.setCountText(fenceManager.carNum);
            }
        }else if (message.message.equals("FenceReduce")){
            // Same routing as FencePlus, but subtracts FenceReduce from carNum.
            fenceManager.carNum -= EventBusMessage.instance().FenceReduce;
            if (EventBusMessage.instance().FenceType.equals("0")){
                circleFragment.setCarNum(fenceManager.carNum);
            }else if (EventBusMessage.instance().FenceType.equals("1")){
                polyFragment.setContactCount(fenceManager.carNum);
            }else {
                areaFragment.setCountText(fenceManager.carNum);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The global flag and the shared selectedCarIds are reset whenever this screen is
        // destroyed.
        AppConstants.isAddingFence = false;
        EventBus.getDefault().unregister(this);
        DataEngine2.selectedCarIds.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 区域选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent event) {
        // Type 2 is the event this activity posts from AreaPop, so it is ignored here. Events that
        // arrive before AreaPop exists are dropped, and currentAreaName is left unchanged.
        if (event.getType() == 1 || event.getType() == 3){
            if (areaPop != null){
                areaPop.setTvCurrentAreaContent(event.getAreaName());
                currentAreaName = event.getAreaId();
            }
        }
    }

    @OnEditorAction(R.id.mAddressSearch)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // Reacts to the IME send action or to an Enter key-down; returning true consumes the
        // event.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            String value = v.getText().toString();
            if (TextUtils.isEmpty(value)) {
                showToast(getString(R.string.please_enter_lat_lng_or_location_text));
            } else {
                // The device's last location is stored before the search popup opens.
                saveLastLocation();
                new SearchLocationPop(this, value, new SearchLocationPop.OnMoveListener() {
                    @Override
                    public void onMove(double latitude, double longitude) {
                        LatLng centerLatLng = new LatLng();
                        centerLatLng.latitude = StringFormatUtils.roundTo6Decimals(latitude);
                        centerLatLng.longitude = StringFormatUtils.roundTo6Decimals(longitude);
                        // Each fragment type has its own move method; if currentFragment is null,
                        // nothing moves.
                        if (currentFragment instanceof FenceCircleFragment) {
                            FenceCircleFragment fragment = (FenceCircleFragment) currentFragment;
                            fragment.animateToLatLng(centerLatLng);
                        }else if (currentFragment instanceof FencePolyFragment){
                            FencePolyFragment fragment = (FencePolyFragment) currentFragment;
                            fragment.animateToPoint(centerLatLng);
                        }else if (currentFragment instanceof FenceAreaFragment){
                            FenceAreaFragment fragment = (FenceAreaFragment) currentFragment;
                            fragment.moveTo(centerLatLng);
                        }
                    }

                    @Override
                    public void onResult() {
                        // onStart and onResult show and hide the activity's progress around the
                        // search.
                        FenceTypeManagerActivity.this.hideProgress();
                    }

                    @Override
                    public void onStart() {
                        FenceTypeManagerActivity.this.showProgress();
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.fence_TypeLv)
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before the switcher is toggled.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fence_TypeLv:
                // The switcher opens only for a new fence; when editing, taps do nothing.
                if (fenceManager == null) {
                    // Toggles the switcher's visibility and turns the arrow to match.
                    if (fenceTypeSwitchView.getVisibility() == View.VISIBLE) {
                        fenceTypeSwitchView.setVisibility(View.GONE);
                        rotateTypeArrow(false);
                    } else {
                        fenceTypeSwitchView.setVisibility(View.VISIBLE);
                        rotateTypeArrow(true);
                    }
                }
                break;
        }
    }
}
