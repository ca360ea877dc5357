/*
 * Shows one device in a screen with four tab fragments: live track, replay, info and settings.
 * Only one fragment is visible at a time. The intent supplies the device, the starting tab index
 * and an optional zoom level; the device is also published through the InfoPopData singleton and
 * exposed by getters. A tab click marks the tab selected and then hides the current fragment and
 * shows or adds the chosen one. Without the matching permission strings, track and replay answer
 * only with a toast. On every resume the activity asks the server for the car's alarm notices and
 * shows the alarm icon if any is new.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.device.InfoFragment;
import com.valrevan.immediateposition.ui.fragment.device.ReplayFragment;
import com.valrevan.immediateposition.ui.fragment.device.SettingFragment;
import com.valrevan.immediateposition.ui.fragment.device.TrackFragment;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DevicePopActivity")
public class DevicePopActivity extends MySwipeBaseMapBackActivity {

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
     * Null until the first tab switch; afterwards always the visible fragment, which the next
     * switch hides.
     */
    private Fragment currentFragment = null;
    /**
     * The order here is the index used by fragmentType and matches the tag positions 0 to 3 passed
     * to switchFragment.
     */
    private List<ViewGroup> tabViews = new ArrayList<>();
    private TrackFragment trackFragment;
    private ReplayFragment replayFragment;
    private SettingFragment settingFragment;
    private InfoFragment infoFragment;
    /**
     * Index of the tab opened first; it defaults to 0 and must be 0 to 3, or tabViews.get throws
     * in setupTabs.
     */
    private int fragmentType;
    private Device device;

    private boolean trackEnabled;
    private boolean playbackEnabled;

    /**
     * Used when the intent carries no zoomLevel string.
     */
    private double zoomLevel = 14.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state keeps the FragmentManager from recreating old
        // fragments; fresh instances from createFragments are added under their tags instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_pop);
        ButterKnife.bind(this);

        // readIntent must come before setupTabs, which reads fragmentType. createFragments must
        // also come first, because the initial click switches to a fragment.
        // setupDisabledTabClicks replaces the bound listener on track and replay before that
        // click, so a tab without its permission is refused at the start as on a later tap.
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
     * Replaces the listener that ButterKnife.bind installed, so onViewClicked never runs for a
     * refused tab and the selection and visible fragment stay unchanged.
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
     * zoomLevel arrives as a string and is parsed, so a non-numeric value throws
     * NumberFormatException here; device stays null if the extra is missing, and loadAlarmStatus
     * later dereferences it.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fragmentType = intent.getIntExtra("fragment_type", 0);
            device = intent.getParcelableExtra("device");
            InfoPopData.instance().mDevice = device;
            if (intent.getStringExtra("zoomLevel") != null) {
                zoomLevel = Double.parseDouble(intent.getStringExtra("zoomLevel"));
            }
        }
    }

    /**
     * Each fragment is created once and reused on every later switch to its tab.
     */
    private void createFragments() {
        trackFragment = new TrackFragment();
        replayFragment = new ReplayFragment();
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
        // Clicking sets the selected tab and performs the first fragment switch through
        // onViewClicked; a refused tab only shows its toast.
        tabViews.get(fragmentType).performClick();
    }

    /**
     * 切换Fragment
     *
     * @param fragment fragment
     * @param position 位置
     */
    private void switchFragment(Fragment fragment, int position) {
        // Tapping replay for the first time hides the current fragment and adds replayFragment
        // with tag "1". Tapping it again finds it added, so it is only shown. Tapping the visible
        // tab hides and shows the same fragment in one transaction, which leaves it visible.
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
        // The commit tolerates running after the state is saved, and executing it right away makes
        // isAdded true before the next switch checks it.
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        currentFragment = fragment;
    }

    public Device getDevice() {
        return device;
    }

    public Double getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Exactly the tab whose id matches is selected, and the other three are cleared.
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
        // Selection is set before the switch, so the tab highlight changes even if adding the
        // fragment fails.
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
        // The query repeats on every resume, so the icon reflects notices read elsewhere.
        loadAlarmStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * One new entry is enough to show the icon, and the loop returns at the first one. A null
     * body, a null or empty list, no new entries, or a failed call all hide it. For example, the
     * list [old, new, old] shows the icon at index 1.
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
}
