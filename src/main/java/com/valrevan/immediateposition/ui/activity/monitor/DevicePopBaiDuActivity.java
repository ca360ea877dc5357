/*
 * Shows one device on a Baidu map screen with four tab fragments: track, replay, info and
 * settings. Only one fragment is visible at a time. The intent supplies the device, the starting
 * tab, and an optional zoom level and address. The device's coordinates are copied into public
 * fields, and the device is published through the InfoPopData singleton. Tab clicks select a tab
 * and hide the current fragment while showing or adding the chosen one; track and replay answer
 * with a toast when their permission strings are missing. Each resume requests location and
 * storage permissions, which on grant start the location service, and refreshes the alarm icon;
 * each pause shuts that service down.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.device.baidu.ReplayBaiDuFragment;
import com.valrevan.immediateposition.ui.fragment.device.baidu.TrackBaiDuFragment;
import com.valrevan.immediateposition.ui.fragment.device.SettingFragment;
import com.valrevan.immediateposition.ui.fragment.device.InfoFragment;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DevicePopBaiDuActivity")
public class DevicePopBaiDuActivity extends MySwipeBaseMapBackActivity {

    @BindView(R.id.message_alarm)
    ImageView message_alarm;

    @BindView(R.id.trackLv)
    LinearLayout trackLv;

    @BindView(R.id.replayLv)
    LinearLayout replayLv;

    @BindView(R.id.infoLv)
    LinearLayout infoLv;

    @BindView(R.id.settingLv)
    LinearLayout settingLv;

    /**
     * Null until the first switch, then always the fragment now visible.
     */
    private Fragment currentFragment = null;
    /**
     * The list order gives the fragmentType index, and it matches the tag positions 0 to 3 used in
     * onViewClicked.
     */
    private List<ViewGroup> tabViews = new ArrayList<>();
    private TrackBaiDuFragment trackFragment;
    private ReplayBaiDuFragment replayFragment;
    private SettingFragment settingFragment;
    private InfoFragment infoFragment;

    /**
     * Index of the first tab to open; it defaults to 0 and must be 0 to 3, or tabViews.get throws
     * in setupTabs.
     */
    private int fragmentType;
    private Device device;

    private boolean trackEnabled;
    private boolean playbackEnabled;

    /**
     * Used unless the intent carries a zoomLevel string.
     */
    private double zoomLevel = 14.0;
    /**
     * Stays empty unless the intent carries an address string.
     */
    private String address = "";
    /**
     * Copied from the device's carStatus in readIntent; these fields are public, unlike the other
     * state.
     */
    public double latitude;
    public double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state keeps the FragmentManager from recreating old
        // fragments, so the fresh ones from createFragments are the only ones added.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_pop);
        ButterKnife.bind(this);

        // Intent data and fragments must exist before setupTabs clicks the initial tab.
        // Disabled-tab listeners are installed before it, so they refuse that click too.
        readIntent();
        createFragments();
        loadFeatureFlags();
        setupDisabledTabClicks();
        setupTabs();

    }

    private void loadFeatureFlags() {
        trackEnabled = PermissionUtils.hasPermission("device:monitor:track");
        playbackEnabled = PermissionUtils.hasPermission("device:monitor:playback");
    }

    /**
     * Installed after ButterKnife.bind and before setupTabs, so a refused tab never reaches
     * onViewClicked, even for the first programmatic click.
     */
    private void setupDisabledTabClicks() {
        if (!trackEnabled) {
            trackLv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast(getString(R.string.err_102));
                }
            });
        }
        if (!playbackEnabled) {
            replayLv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast(getString(R.string.err_102));
                }
            });
        }
    }

    /**
     * The device extra and its carStatus must be present, because latitude and longitude are read
     * from them without a null check; a non-numeric zoomLevel string throws NumberFormatException.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fragmentType = intent.getIntExtra("fragment_type", 0);
            device = intent.getParcelableExtra("device");
            latitude = device.carStatus.latc;
            longitude = device.carStatus.lonc;
            InfoPopData.instance().mDevice = device;
            if (intent.getStringExtra("zoomLevel") != null) {
                zoomLevel = Double.parseDouble(intent.getStringExtra("zoomLevel"));
            }
            if (intent.getStringExtra("address") != null) {
                address = intent.getStringExtra("address");
            }
        }
    }

    private void createFragments() {
        trackFragment = new TrackBaiDuFragment();
        replayFragment = new ReplayBaiDuFragment();
        settingFragment = new SettingFragment();
        infoFragment = new InfoFragment();
    }

    /**
     * 设置标签
     */
    private void setupTabs() {
        tabViews.add(trackLv);
        tabViews.add(replayLv);
        tabViews.add(infoLv);
        tabViews.add(settingLv);
        // The click runs the same path as a user tap, so it selects the tab and performs the first
        // fragment switch, or only shows the toast for a refused tab.
        tabViews.get(fragmentType).performClick();
    }

    /**
     * 切换Fragment
     * @param fragment fragment
     * @param position 位置
     */
    private void switchFragment(Fragment fragment, int position) {
        // A fragment not yet added is added under its position as the tag, and one already added
        // is only shown. Committing with state loss allowed and executing at once makes isAdded
        // accurate for the next switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(position + "") != null) {
            transaction.show(fragment);
        } else {
            try {
                if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(position + "") == null) {
                    transaction.add(R.id.layout_container, fragment, position + "");
                }
            } catch (Exception e) {
            }
        }
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        currentFragment = fragment;
    }

    public Device getDevice() {
        return device;
    }

    public String getAddress() {
        return address;
    }

    public Double getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Marks only the tab with the given id as selected and clears the rest.
     */
    private void selectTab(int resId) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i).getId() == resId) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
    }

    @OnClick({R.id.trackLv, R.id.replayLv, R.id.infoLv, R.id.settingLv})
    public void onViewClicked(View view) {
        selectTab(view.getId());
        switch (view.getId()) {
            case R.id.trackLv:
                switchFragment(trackFragment, 0);
                break;
            case R.id.replayLv:
                switchFragment(replayFragment, 1);
                break;
            case R.id.infoLv:
                switchFragment(infoFragment, 2);
                break;
            case R.id.settingLv:
                switchFragment(settingFragment, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查定位权限
        requestPermissions();
        loadAlarmStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the init in onPermissionGranted, so the location service runs only while the
        // activity is in the foreground.
        LocationService.LocationHolder.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The icon shows if any returned notice is new, stopping at the first one. A null body, an
     * empty or null list, no new entries, or a failure hide it.
     */
    private void loadAlarmStatus() {
        CarListRequest alarmRequest = new CarListRequest();
        alarmRequest.setCarId(device.carId);
        ApiClient.getApiService().getWarningNoticeData(alarmRequest).enqueue(new Callback<UResponse<List<UserAlarm>>>() {
            @Override
            public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                if (response.body() != null) {
                    List<UserAlarm> list = response.body().getData();
                    if (list != null && list.size() > 0) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            if (list.get(i).isNew) {
                                message_alarm.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                }
                message_alarm.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                message_alarm.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The two lambdas return Unit.INSTANCE because checkPermissions takes Kotlin function types.
     */
    private void requestPermissions() {
        checkPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                        .permission.READ_EXTERNAL_STORAGE},
                granted -> { onPermissionGranted(); return Unit.INSTANCE; },
                denied -> { onPermissionDenied(denied, denied); return Unit.INSTANCE; });
    }

    /**
     * Runs after every granted request, so the location service is set up again on each resume.
     */
    private void onPermissionGranted() {
        LocationService.LocationHolder.init(this);
    }

    /**
     * The denied list is passed for both parameters, and the dialog receives only the first one
     * with dismissDialog as its action.
     */
    private void onPermissionDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
        showRequiredPermissionDeniedDialog(permissionsDenied, DevicePopBaiDuActivity::dismissDialog);
    }

    /**
     * Its signature matches the dialog action callback, and the button index is ignored.
     */
    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
