/*
 * Runs a map screen for creating or editing a geofence, and swaps circle, polygon and area
 * fragments in one container. readIntent fills device and fenceManager first. initFenceType then
 * builds all three fragments from them and shows the one matching fenceManager.type, or the circle
 * fragment for a new fence. initTypeSwitch wires the picker that changes type when no fence was
 * passed. requestConfig fetches a configItem string that is pushed into the current fragment when
 * it arrives and on every later switch. EventBus messages adjust the fence's car count and area
 * name, and the search field moves the current fragment's map to a found place.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.cyriro.utils.StatusBarUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.fragment.fence.MapAreaFragment;
import com.valrevan.immediateposition.ui.fragment.fence.MapCircleFragment;
import com.valrevan.immediateposition.ui.fragment.fence.MapPolyFragment;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;
import com.valrevan.immediateposition.ui.widget.pop.AreaPop;
import com.valrevan.immediateposition.ui.widget.pop.SearchLocationPop;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("MapFenceActivity")
public class MapFenceActivity extends MySwipBaseBackActivity {


    /**
     * Each fragment is created once in initFenceType and reused; switching hides and shows them
     * instead of recreating them.
     */
    private MapCircleFragment circleFragment;
    private MapPolyFragment polyFragment;
    private MapAreaFragment areaFragment;

    /**
     * Null means a new fence, with the type picker enabled; non-null means an existing fence whose
     * type is fixed.
     */
    private FenceManager fenceManager;
    private Device device;
    /**
     * Set only by readIntent; false unless the launching intent carried a "single_car" extra.
     */
    private boolean singleCar;

    /**
     * 围栏类型显示
     */
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.fence_typeIv)
    ImageView fence_typeIv;
    @BindView(R.id.fence_TypeLv)
    LinearLayout fence_TypeLv;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.fenceTypeSwitchView)
    FenceTypeSwitchView fenceTypeSwitchView;

    /**
     * The fragment now visible in fenceContainer; null only until the first switchFragment call.
     */
    private BaseFenceFragment currentFragment;
    private AreaPop areaPop;
    private String currentAreaName = "";
    /**
     * Empty until requestConfig succeeds; it becomes null if the response map has no "configItem"
     * key.
     */
    private String configItem = "";

    /**
     * Only a body with non-null data and resultCode 1 is applied; failures and other codes are
     * ignored, so fragments keep the previous configItem.
     */
    private void requestConfig() {
        ApiClient.getApiService().getInfo()
                .enqueue(new Callback<UResponse<Map<String, String>>>() {
                    @Override
                    public void onResponse(Call<UResponse<Map<String, String>>> call, Response<UResponse<Map<String, String>>> response) {
                        if (response.body() != null && response.body().getData() != null && response.body().getResultCode() == 1) {
                            configItem = response.body().getData().get("configItem");
                            // Only the current fragment gets the new value here; the others
                            // receive it through switchFragment when they are next shown.
                            if (currentFragment != null) {
                                currentFragment.parseChooseOptions(configItem);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Map<String, String>>> call, Throwable t) {
                    }
                });
    }

    /**
     * All three fragments get the same fenceManager and device. For an existing fence the picker
     * is made unclickable and its arrow hidden. The shown fragment follows type: for example, type
     * 1 sets typeNames[1] and shows polyFragment. A type outside 0 to 2 shows no fragment. Indexes
     * 0, 1 and 2 of fence_type_array must match circle, polygon and area.
     */
    private void initFenceType() {
        circleFragment = MapCircleFragment.newInstance(fenceManager, device);
        polyFragment = MapPolyFragment.newInstance(fenceManager, device);
        areaFragment = MapAreaFragment.newInstance(fenceManager, device);

        String[] typeNames = getResources().getStringArray(R.array.fence_type_array);
        if (fenceManager != null) {
            fence_TypeLv.setClickable(false);
            fence_typeIv.setVisibility(View.GONE);
            if (fenceManager.type == 0) {
                typeTv.setText(typeNames[0]);
                switchFragment(circleFragment);
            } else if (fenceManager.type == 1) {
                typeTv.setText(typeNames[1]);
                switchFragment(polyFragment);
            } else if (fenceManager.type == 2) {
                typeTv.setText(typeNames[2]);
                switchFragment(areaFragment);
            }
        } else {
            fence_TypeLv.setClickable(true);
            fence_typeIv.setVisibility(View.VISIBLE);
            typeTv.setText(typeNames[0]);
            switchFragment(circleFragment);
        }
    }


    /**
     * 初始化类型栏
     */
    private void initTypeSwitch() {
        // Each callback switches fragment, updates the label, closes the picker and turns the
        // arrow back, in that order.
        String[] typeNames = getResources().getStringArray(R.array.fence_type_array);
        fenceTypeSwitchView.setComponentClickListener(new FenceTypeSwitchView.FenceTypeListener() {
            @Override
            public void onPolygonSelected() {
                switchFragment(polyFragment);
                typeTv.setText(typeNames[1]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                animateTypeArrow(false);
            }

            @Override
            public void onCircleSelected() {
                switchFragment(circleFragment);
                typeTv.setText(typeNames[0]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                animateTypeArrow(false);
            }

            @Override
            public void onAreaSelected() {
                switchFragment(areaFragment);
                typeTv.setText(typeNames[2]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                animateTypeArrow(false);
                // AreaListActivity is started on a Handler for the current thread 100 ms after the
                // area fragment is switched in, with type 2 as an extra.
                new Handler().postDelayed(this::openAreaList, 100);
            }

            private void openAreaList() {
                Intent intent = new Intent(MapFenceActivity.this, AreaListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

        });
    }


    /**
     * 读取传递参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any string value counts, including an empty one; only an absent extra leaves
            // singleCar false.
            if (null != intent.getStringExtra("single_car")) {
                singleCar = true;
            }
            device = intent.getParcelableExtra("device");
            // A missing "geo_id" extra leaves fenceManager null, which selects new-fence mode in
            // initFenceType and onViewClicked.
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }


    private void initStatusBar() {
        findViewById(R.id.horizontal_LL).setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.fence_bg));
    }

    /**
     * Rotates the arrow about its centre, 0 to 180 degrees when expanded and back otherwise. It
     * lasts 50 ms, and setFillAfter keeps the end angle after the animation.
     */
    private void animateTypeArrow(boolean expanded) {
        RotateAnimation rt;
        if (expanded) {
            rt = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rt = new RotateAnimation(180, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rt.setDuration(50);
        rt.setFillAfter(true);
        fence_typeIv.startAnimation(rt);
    }

    /**
     * Hides the current fragment instead of removing it, so its view and map state survive. next
     * is added only the first time and shown afterwards. commitAllowingStateLoss lets this run
     * even after the activity state is saved, at the cost that the change may not be restored.
     */
    private void replaceFragment(@IdRes int containerRes, Fragment cur, Fragment next) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (cur != null && cur.isAdded())
            transaction.hide(cur);
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(containerRes, next);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Order matters: the transaction is built against the old currentFragment before the field is
     * replaced. Reapplying configItem keeps every newly shown fragment in step with the latest
     * config.
     */
    private void switchFragment(BaseFenceFragment nextFrg) {
        replaceFragment(R.id.fenceContainer, currentFragment, nextFrg);
        currentFragment = nextFrg;
        nextFrg.parseChooseOptions(configItem);
    }

    /**
     * 增减车后调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage eventBusMessage) {

        // The change comes from the EventBusMessage singleton, not from the posted message. The
        // current fragment is cast by FenceType: "0" is circle, "1" is polygon and anything else
        // is area. Example: carNum 3 with FencePlus 2 gives 5, which goes to setCountText for type
        // "0".
        if (eventBusMessage.message.equals("FencePlus")) {//增加车后调用
            fenceManager.carNum += EventBusMessage.instance().FencePlus;
            if (EventBusMessage.instance().FenceType.equals("0")) {//圆形
                ((MapCircleFragment) currentFragment).setCountText(fenceManager.carNum);
            } else if (EventBusMessage.instance().FenceType.equals("1")) {//多边形
                ((MapPolyFragment) currentFragment).setCarNum(fenceManager.carNum);
            } else {//区域
                ((MapAreaFragment) currentFragment).setContactCount(fenceManager.carNum);
            }
        } else if (eventBusMessage.message.equals("FenceReduce")) {//减少车后调用
            // Mirror of the add branch: carNum 5 with FenceReduce 1 gives 4, shown through the
            // setter that matches FenceType.
            fenceManager.carNum -= EventBusMessage.instance().FenceReduce;
            if (EventBusMessage.instance().FenceType.equals("0")) {
                ((MapCircleFragment) currentFragment).setCountText(fenceManager.carNum);
            } else if (EventBusMessage.instance().FenceType.equals("1")) {//多边形
                ((MapPolyFragment) currentFragment).setCarNum(fenceManager.carNum);
            } else {//区域
                ((MapAreaFragment) currentFragment).setContactCount(fenceManager.carNum);
            }
        }

    }

    /**
     * Reports the flag that readIntent set from the launching intent.
     */
    public boolean isSingleCar() {
        return singleCar;
    }

    /**
     * Views are bound before readIntent and initFenceType touch them. readIntent runs before
     * initFenceType because the fragments are built from device and fenceManager. requestConfig
     * comes last, so a fragment is already current when its response arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_fence);
        StatusBarUtils.setStatusBar(this, null);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        readIntent();
        initStatusBar();
        initFenceType();
        initTypeSwitch();
        setSwipeBackEnable(true);
        requestConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen resets the global adding-fence flag and clears the DataEngine2 cache,
        // whatever state the fence editing reached.
        AppConstants.isAddingFence = false;
        EventBus.getDefault().unregister(this);
        if (null != areaPop) {
            if (areaPop.isShowing()) {
                areaPop.dismiss();
            }
            areaPop = null;
        }
        DataEngine2.cache.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent event) {
        // Only event types 1 and 3 update the area name, and only while areaPop exists; the name
        // is stored in currentAreaName as well.
        if (event.getType() == 1 || event.getType() == 3) {
            if (areaPop != null) {
                areaPop.setTvCurrentAreaContent(event.getAreaName());
                currentAreaName = event.getAreaName();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnEditorAction(R.id.editText)
    public boolean onSearch(TextView view, int actionId, KeyEvent event) {
        // Fires on the IME send action or on an Enter key-down; returning true consumes the event,
        // while any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            String keyword = view.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                // The progress indicator is shown in onStart and hidden in onResult.
                new SearchLocationPop(this, keyword, new SearchLocationPop.OnMoveListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onMove(double lat, double lon) {
                        // Coordinates pass through StringFormatUtils.roundTo6Decimals before the map
                        // moves. A current fragment of none of the three types ignores the result.
                        LatLng latLng = new LatLng();
                        latLng.latitude = StringFormatUtils.roundTo6Decimals(lat);
                        latLng.longitude = StringFormatUtils.roundTo6Decimals(lon);
                        if (currentFragment instanceof MapCircleFragment) {
                            ((MapCircleFragment) currentFragment).setCenter(latLng);
                        } else if (currentFragment instanceof MapPolyFragment) {
                            ((MapPolyFragment) currentFragment).resetToPoint(latLng);
                        } else if (currentFragment instanceof MapAreaFragment) {
                            ((MapAreaFragment) currentFragment).resetToPoint(latLng);
                        }
                    }

                    @Override
                    public void onResult() {
                        hideProgress();
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else {
                // An empty keyword shows a prompt instead of searching, and the event is still
                // consumed.
                showToast(getString(R.string.please_input_location));
            }
            return true;
        }

        return false;

    }

    @OnClick({R.id.backIv, R.id.fence_TypeLv})
    public void onViewClicked(View view) {

        // ClickGuard drops clicks that come too quickly after the previous one, for both the back
        // button and the type bar.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.backIv:
                onBackPressed();
                break;
            case R.id.fence_TypeLv:
                // The picker opens and closes only for a new fence. The arrow turns to match the
                // visibility just set: visible rotates it to 180, gone rotates it back.
                if (fenceManager == null) {
                    if (fenceTypeSwitchView.getVisibility() == View.VISIBLE) {
                        fenceTypeSwitchView.setVisibility(View.GONE);
                    } else {
                        fenceTypeSwitchView.setVisibility(View.VISIBLE);
                    }
                    animateTypeArrow(fenceTypeSwitchView.getVisibility() == View.VISIBLE);
                }

                break;
        }
    }


}
