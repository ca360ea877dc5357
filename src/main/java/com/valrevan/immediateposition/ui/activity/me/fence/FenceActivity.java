/*
 * Screen for setting up a geofence for a device, hosting one of three fence editors (circle,
 * polygon, administrative area) in a shared container. onCreate binds views and registers for
 * events. It reads the device, an optional existing FenceManager and a single-car flag from the
 * intent, shows the fragment that matches the fence type, and starts an asynchronous fetch of a
 * configItem string that is pushed into whichever fragment is current. With an existing fence the
 * type is fixed; without one, the type row toggles a FenceTypeSwitchView whose choices swap
 * fragments, and choosing area also opens AreaListActivity. Back presses, car-count events and
 * search results are all passed to currentFragment.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valrevan.immediateposition.core.util.env.LocationService;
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
import com.valrevan.immediateposition.ui.fragment.fence.AreaFragment;
import com.valrevan.immediateposition.ui.fragment.fence.CircleFragment;
import com.valrevan.immediateposition.ui.fragment.fence.PolyFragment;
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

@Route("fence")
public class FenceActivity extends MySwipBaseBackActivity {

    private CircleFragment circleFragment;
    private PolyFragment polyFragment;
    private AreaFragment areaFragment;

    /**
     * The fragment last passed to showFragment. It stays null if an existing fence has a type
     * other than 0, 1 or 2, since the switch in initTypeFragment then shows nothing.
     */
    private BaseFenceFragment currentFragment;
    /**
     * Read from the intent extra "geo_id"; when non-null it locks the fence type.
     */
    private FenceManager fenceManager;
    private Device device;
    /**
     * True when the intent carries any "single_car" string extra, whatever its value.
     */
    private boolean singleCar;
    /**
     * Starts empty, so a fragment shown before the info request returns parses "" until the
     * server's value arrives.
     */
    private String configItem = "";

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


    private AreaPop areaPop;
    /**
     * Area id from the latest AreaSelectEvent of type 1 or 3, updated only while areaPop exists.
     */
    private String currentArea = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        StatusBarUtils.setStatusBar(this, null);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        // parseIntent must run before initTypeFragment, because the fragments are created with
        // fenceManager and device and the shown type depends on fenceManager.
        parseIntent();
        initStatusBar();
        initTypeFragment();
        initTypeSwitch();
        // Runs after initTypeFragment, so currentFragment normally exists by the time the response
        // arrives.
        fetchConfigItem();
    }

    private void fetchConfigItem() {
        // On Android, Retrofit's enqueue runs the request in the background and delivers the
        // callback on the main thread, so fragments can be touched directly here.
        ApiClient.getApiService().getInfo().enqueue(new Callback<UResponse<Map<String, String>>>() {
            @Override
            public void onResponse(Call<UResponse<Map<String, String>>> call, Response<UResponse<Map<String, String>>> response) {
                // Success requires a non-null body, non-null data and resultCode 1; any other
                // response leaves configItem unchanged.
                if (response.body() != null && response.body().getData() != null && response.body().getResultCode() == 1) {
                    // If the map lacks the key, configItem becomes null, and that null is what
                    // later fragments receive.
                    configItem = response.body().getData().get("configItem");
                    if (currentFragment != null) {
                        currentFragment.parseChooseOptions(configItem);
                    }
                }
            }

            // Failures are ignored, and the fragments keep the options parsed from the previous
            // value.
            @Override
            public void onFailure(Call<UResponse<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    private void initTypeFragment() {
        // All three fragments are created up front with the same fenceManager and device, so a
        // later type switch only hides and shows them.
        circleFragment = CircleFragment.newInstance(fenceManager, device);
        polyFragment = PolyFragment.newInstance(fenceManager, device);
        areaFragment = AreaFragment.newInstance(fenceManager, device);
        // The array is indexed by type code: 0 circle, 1 polygon, 2 area, the same indices
        // initTypeSwitch uses for titles.
        String[] fenceTypes = getResources().getStringArray(R.array.fence_type);
        if (fenceManager != null) {
            // An existing fence locks the type: the selector row stops taking clicks and its arrow
            // is hidden.
            fence_TypeLv.setClickable(false);
            fence_typeIv.setVisibility(View.GONE);
            switch (fenceManager.type) {
                case 0: //圆形
                    typeTv.setText(fenceTypes[0]);
                    showFragment(circleFragment);
                    break;
                case 1: //多边形
                    typeTv.setText(fenceTypes[1]);
                    showFragment(polyFragment);
                    break;
                case 2: //行政区域
                    typeTv.setText(fenceTypes[2]);
                    showFragment(areaFragment);
                    break;
            }
        } else {
            // A new fence starts as a circle with the selector enabled.
            fence_TypeLv.setClickable(true);
            fence_typeIv.setVisibility(View.VISIBLE);
            typeTv.setText(fenceTypes[0]);
            showFragment(circleFragment);
        }
    }

    private void initTypeSwitch() {
        String[] titles = getResources().getStringArray(R.array.fence_type);
        fenceTypeSwitchView.setComponentClickListener(new FenceTypeSwitchView.FenceTypeListener() {
            @Override
            public void onPolygonSelected() {
                showFragment(polyFragment);
                typeTv.setText(titles[1]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);

            }

            @Override
            public void onCircleSelected() {
                showFragment(circleFragment);
                typeTv.setText(titles[0]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);
            }

            @Override
            public void onAreaSelected() {
                showFragment(areaFragment);
                typeTv.setText(titles[2]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateTypeArrow(false);
                // The area list is posted to the current thread's looper with a 100 ms delay, so
                // it starts only after this callback has returned.
                new Handler().postDelayed(() -> openAreaList(), 100);
            }
        });
    }

    private void openAreaList() {
        Intent intent = new Intent(this, AreaListActivity.class);
        // Started with startActivity and a fixed type of 2, so no result comes back through
        // onActivityResult.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("single_car") != null) {
                singleCar = true;
            }
            // Either extra may be absent, which leaves device or fenceManager null; a null
            // fenceManager means a new fence.
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }

    private void initStatusBar() {
        findViewById(R.id.fence_status).setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.FA3F3F3));
    }

    //小箭头旋转
    private void rotateTypeArrow(boolean isUp) {
        RotateAnimation rotateAnimation;
        // 0 to 180 turns the arrow over while the switch view is open, and 180 to 0 turns it back;
        // a pivot of 0.5 relative to self is the icon's centre.
        if (isUp) {
            rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(50);
        // fillAfter keeps the end angle after the 50 ms run; without it the arrow would jump back
        // to its start angle.
        rotateAnimation.setFillAfter(true);
        fence_typeIv.startAnimation(rotateAnimation);
    }


    /**
     * Hides the old fragment instead of removing it, so each editor keeps its state across type
     * switches; a fragment is added to the container only the first time it is shown.
     */
    private void switchFragment(int containerId, Fragment lastFragment, Fragment currentFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // lastFragment is null on the first call from initTypeFragment.
        if (lastFragment != null && lastFragment.isAdded()) {
            fragmentTransaction.hide(lastFragment);
        }
        if (currentFragment.isAdded()) {
            fragmentTransaction.show(currentFragment);
        } else {
            fragmentTransaction.add(containerId, currentFragment);
        }
        // commit schedules the transaction on the main thread; it has not run yet when this method
        // returns.
        fragmentTransaction.commit();
    }

    private void showFragment(BaseFenceFragment currentFragment) {
        // The field still holds the old fragment at this point, which is why it is passed as the
        // one to hide before it is replaced.
        switchFragment(R.id.fence_fl_container, this.currentFragment, currentFragment);
        this.currentFragment = currentFragment;
        // Each fragment that is shown parses the latest configItem, so it gets the options whether
        // the fetch finished before or after the switch.
        currentFragment.parseChooseOptions(configItem);
    }

    public boolean isSingleCar() {
        return singleCar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage eventMessage) {
        // The amount and the fence type come from the shared EventBusMessage instance, not from
        // the posted message. FenceType "0" casts to circle, "1" to polygon and anything else to
        // area. Example: carNum 3 with FencePlus 2 gives 5, which is then shown by the fragment.
        if (eventMessage.message.equals("FencePlus")) {
            fenceManager.carNum = fenceManager.carNum + EventBusMessage.instance().FencePlus;
            if (EventBusMessage.instance().FenceType.equals("0")) {
                ((CircleFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            } else if (EventBusMessage.instance().FenceType.equals("1")) {
                ((PolyFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            } else {
                ((AreaFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            }
        } else if (eventMessage.message.equals("FenceReduce")) {
            // Example: carNum 5 with FenceReduce 2 gives 3.
            fenceManager.carNum = fenceManager.carNum - EventBusMessage.instance().FenceReduce;
            if (EventBusMessage.instance().FenceType.equals("0")) {
                ((CircleFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            } else if (EventBusMessage.instance().FenceType.equals("1")) {
                ((PolyFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            } else {
                ((AreaFragment) (currentFragment)).setCarCount(fenceManager.carNum);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when no fragment is shown; otherwise the fragment's
        // onBackAction takes over.
        if (currentFragment != null) {
            currentFragment.onBackAction();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the app-wide isAddingFence flag when this screen is destroyed.
        AppConstants.isAddingFence = false;
        EventBus.getDefault().unregister(this);
        if (areaPop != null) {
            if (areaPop.isShowing()) {
                areaPop.dismiss();
            }
            areaPop = null;
        }
        // Empties DataEngine2's static cache so it does not carry over into the next session on
        // this screen.
        DataEngine2.cache.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The location holder is destroyed on every pause, not only in onDestroy.
        LocationService.LocationHolder.destroy();
        MobclickAgent.onPause(this);
    }

    /**
     * 区域点击事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent event) {
        // Types 1 and 3 update the pop's label and remember the area id; other types are ignored,
        // and so is every event while areaPop is null.
        if (event.getType() == 1 || event.getType() == 3) {
            //区域栏目
            if (areaPop != null) {
                areaPop.setTvCurrentAreaContent(event.getAreaName());
                currentArea = event.getAreaId();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard's send action or a hardware Enter key-down; any other action
        // returns false so the editor handles it itself.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            String result = v.getText().toString();
            // Empty input only shows a toast but still returns true, which consumes the action.
            if (TextUtils.isEmpty(result)) {
                showToast(getString(R.string.input_search_content));
            } else {
                SearchLocationPop searchPop = new SearchLocationPop(this, result, new SearchLocationPop.OnMoveListener() {
                    @Override
                    public void onMove(double latitude2, double longitude2) {
                        LatLng latLng = new LatLng();
                        // Coordinates pass through StringFormatUtils.roundTo6Decimals before the map is moved.
                        latLng.latitude = StringFormatUtils.roundTo6Decimals(latitude2);
                        latLng.longitude = StringFormatUtils.roundTo6Decimals(longitude2);
                        // The rounded point goes to the current editor: a circle moves its centre,
                        // while a polygon or area resets to the point; with no fragment, nothing
                        // moves.
                        if (currentFragment instanceof CircleFragment) {
                            ((CircleFragment) currentFragment).setCenter(latLng);
                        } else if (currentFragment instanceof PolyFragment) {
                            ((PolyFragment) currentFragment).resetToPoint(latLng);
                        } else if (currentFragment instanceof AreaFragment){
                            ((AreaFragment) currentFragment).resetToPoint(latLng);
                        }
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onResult() {
                        hideProgress();
                    }

                });
                // Shown at the bottom of the window's decor view, with progress driven by onStart
                // and onResult above.
                searchPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.back, R.id.fence_TypeLv})
    public void onViewClicked(View view) {
        // ClickGuard drops rapid repeats on top of the binding's debouncing listener.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                if (currentFragment != null) {
                    currentFragment.onBackAction();
                }
                break;
            case R.id.fence_TypeLv:
                // With an existing fence the type cannot change, so the selector click is dropped
                // here as well as being blocked by the row's clickable flag.
                if (fenceManager != null) {
                    return;
                }
                if (fenceTypeSwitchView.getVisibility() == View.VISIBLE) {
                    fenceTypeSwitchView.setVisibility(View.GONE);
                } else {
                    fenceTypeSwitchView.setVisibility(View.VISIBLE);
                }
                // The arrow follows the visibility after the toggle: when the view is shown it
                // turns up, and when hidden it turns back.
                boolean isUp = fenceTypeSwitchView.getVisibility() == View.VISIBLE;
                rotateTypeArrow(isUp);
                break;
        }
    }
}
