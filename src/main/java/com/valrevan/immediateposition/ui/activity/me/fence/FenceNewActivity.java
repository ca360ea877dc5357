/*
 * Runs the screen for creating or editing a fence by showing one of three setting fragments
 * (circle, polygon, area) in a single container, hiding the previous one instead of removing it.
 * When the intent carries a fence under "geo_id", its type picks the fragment and locks the type
 * selector; otherwise the circle fragment is shown and the selector toggles a type switch view. A
 * config string fetched from the server is pushed into the current fragment when it arrives, and
 * again into each fragment as it is switched in. EventBus messages adjust the fence's car count
 * and forward it to the shown fragment. Search text opens a location popup whose result goes
 * through LocationMoveListener, and both toolbar and system back are delegated to the current
 * fragment.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.FenceCarManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.databinding.ActivityFenceBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.fence.FenceAreaFragment;
import com.valrevan.immediateposition.ui.fragment.fence.FenceEditFragment;
import com.valrevan.immediateposition.ui.fragment.fence.GeoFenceCircleFragment;
import com.valrevan.immediateposition.ui.fragment.fence.base.FenceSettingFragment;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;
import com.valrevan.immediateposition.ui.widget.pop.AreaPop;
import com.valrevan.immediateposition.ui.widget.pop.SearchLocationPop;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "FenceNewActivity")
public class FenceNewActivity extends BaseVMActivity<ActivityFenceBinding> {

    /**
     * Each is created once in initFenceType and reused, since switching only hides and shows, so
     * each keeps its own state across switches.
     */
    private GeoFenceCircleFragment circleFragment;
    private FenceEditFragment polygonFragment;
    private FenceAreaFragment pathFragment;

    /**
     * Null until the first switchFragment, and stays null if an existing fence has a type outside
     * 0 to 2. LocationMoveListener reads it through getCurrentFragment, and the event handler
     * casts it to a concrete fragment type.
     */
    private FenceSettingFragment currentFragment;

    private Device device;
    /**
     * Set to true when the intent has any "single_car" string extra, whatever its value.
     */
    private boolean singleCar;

    /**
     * Starts empty so switchFragment has something to pass before the server reply arrives. A
     * reply whose map lacks "configItem" sets this to null.
     */
    private String configItem = "";
    /**
     * The fence being edited, from the "geo_id" extra, where null means a new fence. Its type 0, 1
     * or 2 selects the circle, polygon or area fragment.
     */
    private FenceManager fenceManager;

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        // initIntent must run before initFenceType, because the three fragments are built from
        // device and fenceManager.
        initIntent();
        initStatusBar();
        initFenceType();
        initSwitchListener();
        loadConfigItem();
        initListener();
    }

    @Override
    protected void initObserver() {

    }

    // 获取配置项
    private void loadConfigItem() {
        // Asynchronous; the reply is applied only when the body and its data are non-null and the
        // result code is 1, and a failure leaves configItem unchanged. Fragments switched in later
        // pick up the stored value in switchFragment.
        ApiClient.getApiService()
                .getInfo()
                .enqueue(new Callback<UResponse<Map<String, String>>>() {
                    @Override
                    public void onResponse(Call<UResponse<Map<String, String>>> call, Response<UResponse<Map<String, String>>> response) {
                        if (response.body() != null && response.body().getData() != null && response.body().getResultCode() == 1) {
                            configItem = response.body().getData().get("configItem");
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

    private void initFenceType() {
        // All three fragments are built even when an existing fence fixes the type, so the switch
        // listener always has non-null targets.
        circleFragment = GeoFenceCircleFragment.newInstance(fenceManager, device);
        polygonFragment = FenceEditFragment.newInstance(fenceManager, device);
        pathFragment = FenceAreaFragment.newInstance(fenceManager, device);

        String[] types = getResources().getStringArray(R.array.fence_switch_tabs);
        // For an existing fence the type row stops responding to clicks and its arrow is hidden.
        // Only the fragment matching the fence's type is shown, so a type of 3 shows none.
        if (fenceManager != null) {
            mBinding.titleView.fenceTypeLv.setClickable(false);
            mBinding.titleView.fenceTypeIv.setVisibility(View.GONE);
            if (fenceManager.type == 0) {
                mBinding.titleView.typeTv.setText(types[0]);
                switchFragment(circleFragment);
            } else if (fenceManager.type == 1) {
                mBinding.titleView.typeTv.setText(types[1]);
                switchFragment(polygonFragment);
            } else if (fenceManager.type == 2) {
                mBinding.titleView.typeTv.setText(types[2]);
                switchFragment(pathFragment);
            }
        } else {
            // A new fence defaults to the circle type, with the selector enabled.
            mBinding.titleView.fenceTypeLv.setClickable(true);
            mBinding.titleView.fenceTypeIv.setVisibility(View.VISIBLE);
            mBinding.titleView.typeTv.setText(types[0]);
            switchFragment(circleFragment);
        }
    }

    private void initSwitchListener() {
        // Label indexes 0, 1 and 2 are circle, polygon and area, the same order initFenceType
        // uses.
        final String[] types = getResources().getStringArray(R.array.fence_switch_tabs);
        mBinding.fenceSwitchView.setComponentClickListener(new FenceTypeSwitchView.FenceTypeListener() {
            @Override
            public void onPolygonSelected() {
                switchFragment(polygonFragment);
                mBinding.titleView.typeTv.setText(types[1]);
                mBinding.fenceSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
            }

            @Override
            public void onCircleSelected() {
                switchFragment(circleFragment);
                mBinding.titleView.typeTv.setText(types[0]);
                mBinding.fenceSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
            }

            @Override
            public void onAreaSelected() {
                switchFragment(pathFragment);
                mBinding.titleView.typeTv.setText(types[2]);
                mBinding.fenceSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
                // Choosing area also opens AreaListActivity with type 2, posted 100 ms later on
                // the handler of the thread that runs this listener.
                new Handler().postDelayed(this::launchAreaList, 100);
            }

            private void launchAreaList() {
                Intent intent = new Intent(FenceNewActivity.this, AreaListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * 切换界面
     */
    private void switchFragment(FenceSettingFragment fragment) {
        // The old current fragment is handed over to be hidden before currentFragment moves on.
        // Options are then re-parsed so the newly shown fragment sees the latest configItem. For
        // example, going from circle to polygon for the first time hides circle and adds polygon,
        // while a later switch back only shows circle again.
        replaceFragment(R.id.fragment_container, currentFragment, fragment);
        currentFragment = fragment;
        fragment.parseChooseOptions(configItem);
    }

    private void replaceFragment(@IdRes int containerViewId, Fragment fromFragment, @NonNull Fragment toFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first switch fromFragment is null, so nothing is hidden.
        if (fromFragment != null && fromFragment.isAdded()) transaction.hide(fromFragment);
        // A fragment already added is shown again rather than added twice to the container.
        if (toFragment.isAdded()) transaction.show(toFragment);
        else transaction.add(containerViewId, toFragment);
        transaction.commit();
    }

    /**
     * Package-private so that LocationMoveListener can route search results to the shown fragment.
     */
    FenceSettingFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isSingleCar() {
        return singleCar;
    }


    private void onBackClick(View view) {
        if (currentFragment != null) {
            currentFragment.finishActivity();
        }
    }

    /**
     * Only a new fence can change type. Each click flips the switch view's visibility, and the
     * arrow turns to match the new state.
     */
    private void onFenceTypeClick(View view) {
        if (fenceManager == null) {
            if (mBinding.fenceSwitchView.getVisibility() == View.VISIBLE) {
                mBinding.fenceSwitchView.setVisibility(View.GONE);
            } else {
                mBinding.fenceSwitchView.setVisibility(View.VISIBLE);
            }
            rotateArrow(mBinding.fenceSwitchView.getVisibility() == View.VISIBLE);
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the keyboard search action or a hardware Enter key-down. It returns true
        // for either, so the event is consumed even when the text is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            String search = v.getText().toString();
            if (TextUtils.isEmpty(search)) {
                // An empty query shows a tip instead of opening the search popup.
                showInfoTip(getString(R.string.illegal_input));
            } else {
                SearchLocationPop pop = new SearchLocationPop(this, search, new LocationMoveListener(this));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            return true;
        }
        return false;
    }

    private void initStatusBar() {
        findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        mBinding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("single_car") != null) {
                singleCar = true;
            }
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }

    private void initListener() {
        mBinding.titleView.backIv.setOnClickListener(v -> onBackClick(v));
        mBinding.titleView.fenceTypeLv.setOnClickListener(v -> onFenceTypeClick(v));
        mBinding.titleView.searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private void rotateArrow(boolean isOpen) {
        RotateAnimation rotateAnimation;
        // Opening turns the arrow from 0 to 180 degrees around its centre, and closing turns it
        // back. setFillAfter keeps the final angle once the 50 ms animation ends.
        if (isOpen) {
            rotateAnimation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(180f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(50);
        rotateAnimation.setFillAfter(true);
        mBinding.titleView.fenceTypeIv.startAnimation(rotateAnimation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage eventMessage) {
        // The delta and the fence type come from the EventBusMessage singleton, not from the
        // received message. The type picks which fragment class currentFragment is cast to: "0" is
        // circle, "1" is polygon and anything else is area. For example, carNum 3 with FencePlus 2
        // becomes 5 and is passed to setContactCount when the type is "0".
        if (eventMessage.message.equals("FencePlus")) {
            this.fenceManager.carNum = this.fenceManager.carNum + EventBusMessage.instance().FencePlus;
            String type = EventBusMessage.instance().FenceType;
            if (type.equals("0")) {
                GeoFenceCircleFragment fragment = (GeoFenceCircleFragment) this.currentFragment;
                fragment.setContactCount(this.fenceManager.carNum);
            } else if (type.equals("1")) {
                FenceEditFragment fragment = (FenceEditFragment) this.currentFragment;
                fragment.setCarCount(this.fenceManager.carNum);
            } else {
                FenceAreaFragment fragment = (FenceAreaFragment) this.currentFragment;
                fragment.setCountText(this.fenceManager.carNum);
            }

        } else if (eventMessage.message.equals("FenceReduce")) {
            // Mirrors the FencePlus branch but subtracts FenceReduce. For example, carNum 5 with
            // FenceReduce 1 gives 4.
            this.fenceManager.carNum = this.fenceManager.carNum - EventBusMessage.instance().FenceReduce;
            String type = EventBusMessage.instance().FenceType;
            if (type.equals("0")) {
                GeoFenceCircleFragment fragment = (GeoFenceCircleFragment) this.currentFragment;
                fragment.setContactCount(this.fenceManager.carNum);
            } else if (type.equals("1")) {
                FenceEditFragment fragment = (FenceEditFragment) this.currentFragment;
                fragment.setCarCount(this.fenceManager.carNum);
            } else {
                FenceAreaFragment fragment = (FenceAreaFragment) this.currentFragment;
                fragment.setCountText(this.fenceManager.carNum);
            }
        }
    }


    private AreaPop areaPop;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears state that lives outside this activity: the global adding-fence flag and the
        // FenceCarManager key cache. It also unregisters from EventBus and dismisses any showing
        // area popup.
        AppConstants.isAddingFence = false;
        EventBus.getDefault().unregister(this);
        if (areaPop != null) {
            if (areaPop.isShowing()) areaPop.dismiss();
            areaPop = null;
        }
        FenceCarManager.keyCache.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void handleSystemBack() {
        // System back follows the same path as the toolbar back icon. The default behaviour is
        // used only when no fragment has been shown.
        if (currentFragment != null) {
            currentFragment.finishActivity();
        } else {
            super.handleSystemBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent event) {
        // Only area events of type 1 or 3 update the popup's current-area label, and only while a
        // popup exists.
        if (event.getType() == 1 || event.getType() == 3) {
            if (areaPop != null) {
                areaPop.setTvCurrentAreaContent(event.getAreaName());
            }
        }
    }
}
