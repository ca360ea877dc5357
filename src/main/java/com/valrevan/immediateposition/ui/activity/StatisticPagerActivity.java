/*
 * Hosts the single-vehicle statistics screen: a ViewPager of thirteen statistics fragments, a
 * scrolling title strip above it, and a drawer on the end edge that lists the same titles.
 * onCreate reads the vehicle fields from the intent extras and then builds the drawer, the title
 * strip and the pager in that order. Title clicks, drawer clicks and swipes all move the same
 * pager, and title clicks also set the drawer's selected row. The screen listens on the event bus
 * for vehicle switches. It also takes scan results returned from another activity and can open a
 * tag's data query from them.
 */
package com.valrevan.immediateposition.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.sub.SubTags;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.ActivityStatisticPagerBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.subtags.SuppleDataQueryActivity;
import com.valrevan.immediateposition.ui.adapter.FragmentListPagerAdapter;
import com.valrevan.immediateposition.ui.adapter.monitor.StatisticDrawerAdapter;
import com.valrevan.immediateposition.ui.fragment.statistics.DoorMagnetFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.OilStatisticsFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.CaptureStatisticsFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.DataOverviewFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmDetailFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.LoadAnalysisFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.TemperatureStatisticFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.StayingDetailFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.OverSpeedDetailFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.VoltageAnalysisFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.StayingDetailFragment2;
import com.valrevan.immediateposition.ui.fragment.statistics.MileageFragment;
import com.valrevan.immediateposition.ui.fragment.statistics.BarCodeStatisticFragment;
import com.valrevan.immediateposition.ui.widget.guideview.HintView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

@Route("StatisticPagerActivity")
public class StatisticPagerActivity extends MySwipBaseBackActivity {

    private ActivityStatisticPagerBinding binding;
    private StatisticDrawerAdapter drawerAdapter;
    private String machineName = "";
    /**
     * Replaced when a vehicle switch event arrives, and passed to SuppleDataQueryActivity after a
     * matching scan.
     */
    public String carId = "";
    private int machineType = 0;
    private String deviceImei = "";

    /**
     * Filled by initViewPager. Index i holds the page whose title is at index i in titles, so
     * titles, drawer rows and pages share one numbering.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Sent to SelectDeviceActivity as user_id. It stays 0 until the switch-car click runs while a
     * user is present.
     */
    private long userId = 0;
    private final String[] sideBarTitleKeys = new String[]{
            "monitor_statistics_sideBar_statisticsOverview",
            "monitor_statistics_sideBar_mileageStatistics",
            "monitor_statistics_sideBar_alarmDetail",
            "monitor_statistics_sideBar_overSpeedDetail",
            "monitor_statistics_sideBar_stayDetail",
            "monitor_statistics_sideBar_ACCStatistics",
            "monitor_statistics_sideBar_oilStatistics",
            "monitor_statistics_sideBar_temperatureStatistics",
            "monitor_statistics_sideBar_humidityStatistics",
            "monitor_statistics_sideBar_voltageStatistics",
            "monitor_statistics_sideBar_noLoadStatistics",
            "monitor_statistics_sideBar_barCodeStatistics"
    };
    private final String[] titleKeys = new String[]{
            "monitor_statistics_statisticsOverview",
            "monitor_statistics_mileageStatistics",
            "monitor_statistics_alarmDetail",
            "monitor_statistics_overSpeedDetail",
            "monitor_statistics_stayDetail",
            "monitor_statistics_ACCStatistics",
            "monitor_statistics_oilStatistics",
            "monitor_statistics_temperatureStatistics",
            "monitor_statistics_humidityStatistics",
            "monitor_statistics_voltageStatistics",
            "monitor_statistics_sideBar_noLoadStatistics",
            "monitor_statistics_barCodeStatistics"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatisticPagerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setImmersionAndStatusBarFont();

        EventBusUtils.register(this);

        // If a key is missing, getString returns null and replaces the empty-string default;
        // machineType falls back to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            machineName = bundle.getString("machineName");
            carId = bundle.getString("carId");
            machineType = bundle.getInt("machineType");
            deviceImei = bundle.getString("deviceImei");
        }

        binding.titleView.setTitle(machineName);
        // The switch-car action is added only when isPlatformType2 is false.
        if (!DeviceAppUtils.isPlatformType2()) {
            binding.titleView.setRightText(R.string.refined_words_switch_car);
            binding.titleView.setRightClickListener(() -> {
                StatisticsNavigator.resetStatisticsFlags();
                OperationStatics.instance().isPageStatistic = true;
                Intent intent = new Intent(this, SelectDeviceActivity.class);
                // userAccount is parsed as a long, so a non-numeric account throws
                // NumberFormatException. With no user, the previous userId is sent.
                if (ApiClient.getUser() != null) {
                    userId = Long.parseLong(PosApp.getInstance().userAccount);
                }
                intent.putExtra("user_id", userId);
                startActivity(intent);
                EventTracker.INSTANCE.trackClick("statistics_switchvehicle_tap");
            });
        }
        // This button is the only way the drawer opens, because initDrawerLayout locks it against
        // swipes.
        binding.ivSwitch.setOnClickListener(this::toggleDrawer);
        // The drawer adapter is created here, before initMagicIndicator installs title clicks that
        // call drawerAdapter.setSelectedPosition.
        initDrawerLayout();
        initMagicIndicator();
        initViewPager();
        showGuideIfNeeded();
    }

    private void showGuideIfNeeded() {
        // The flag is written only when the hint is dismissed, so the guide shows on every launch
        // until the user dismisses it once.
        if (!SpUtils.getBoolean("guide_pager_statistic")) {
            View inflate = getLayoutInflater().inflate(R.layout.layout_guide_page_statistic, null, false);
            TextView tvGuideContent = inflate.findViewById(R.id.tv_guide_content);
            String context = getString(R.string.swip_view_statistic) + "\n" + getString(R.string.click_view_menu);
            tvGuideContent.setText(context);

            // Posting waits until llGuide has been laid out, so the hint can be anchored to its
            // measured position.
            binding.llGuide.post(() -> showGuideHint(inflate));
        }
    }

    private void initMagicIndicator() {
        // Thirteen titles, in the same order as the fragments added in initViewPager. Adding or
        // reordering a page means changing both lists together.
        titles.addAll(Arrays.asList(
                getString(R.string.data_overview),
                getString(R.string.mileage_statistics),
                getString(R.string.alarm_details_single_device_statistics),
                getString(R.string.overspeed_details_single_device_statistics),
                getString(R.string.refined_words_capture),
                getString(R.string.parking_details_single_device_statistics),
                getString(R.string.acc_statistics_single_device_statistics),
                getString(R.string.fuel_statistics_single_device_statistics),
                getString(R.string.temperature_and_humidity_statistics),
                getString(R.string.open_door_analysis),
                getString(R.string.voltage_analysis),
                getString(R.string.load_analysis),
                getString(R.string.bar_code_statistics)
        ));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The strip has one title per entry in titles.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setClipColor(Color.parseColor("#3884ff"));

                // Each title view captures its own index, which is the page it selects.
                clipPagerTitleView.setOnClickListener(view -> onTitleClick(index, view));
                return clipPagerTitleView;
            }

            private void onTitleClick(int index, View view) {
                // Moves the pager, highlights the row with the same index in the drawer, and logs
                // the tap with that index.
                binding.viewPager.setCurrentItem(index);
                drawerAdapter.setSelectedPosition(index);
                EventTracker.INSTANCE.trackStatisticsTap(index);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes on the pager scroll the strip and select its title.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    private void initViewPager() {
        // Each fragment receives the carId, and most also receive the machineName, held at the
        // moment the pager is built.
        DataOverviewFragment dataOverviewFragment = DataOverviewFragment.newInstance(carId);
        fragments.add(dataOverviewFragment);

        MileageFragment mileageFragment = MileageFragment.newInstance(carId);
        fragments.add(mileageFragment);

        AlarmDetailFragment alarmDetailFragment = AlarmDetailFragment.newInstance(carId, machineName);
        fragments.add(alarmDetailFragment);

        OverSpeedDetailFragment overSpeedDetailFragment = OverSpeedDetailFragment.newInstance(carId, machineName);
        fragments.add(overSpeedDetailFragment);

        CaptureStatisticsFragment captureStatisticsFragment = CaptureStatisticsFragment.newInstance(carId, machineName);
        fragments.add(captureStatisticsFragment);

        StayingDetailFragment stayingDetailFragment = StayingDetailFragment.newInstance(carId, machineName, machineType);
        fragments.add(stayingDetailFragment);

        StayingDetailFragment2 stayingDetailFragment2 = StayingDetailFragment2.newInstance(carId, machineName, machineType);
        fragments.add(stayingDetailFragment2);

        OilStatisticsFragment oilStatisticsFragment = OilStatisticsFragment.newInstance(carId, machineName);
        fragments.add(oilStatisticsFragment);

        TemperatureStatisticFragment temperatureStatisticsFragment = TemperatureStatisticFragment.newInstance(carId, machineName);
        fragments.add(temperatureStatisticsFragment);

        DoorMagnetFragment doorMagnetFragment = DoorMagnetFragment.Companion.newInstance(carId);
        fragments.add(doorMagnetFragment);

        VoltageAnalysisFragment voltageAnalysisFragment = VoltageAnalysisFragment.newInstance(carId, machineName);
        fragments.add(voltageAnalysisFragment);

        LoadAnalysisFragment loadAnalysisFragment = LoadAnalysisFragment.newInstance(carId, machineName);
        fragments.add(loadAnalysisFragment);

        // Only the bar-code page also receives the device IMEI.
        BarCodeStatisticFragment barCodeStatisticFragment = BarCodeStatisticFragment.newInstance(carId, machineName, deviceImei);
        fragments.add(barCodeStatisticFragment);

        FragmentListPagerAdapter mPageAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(mPageAdapter);
        binding.viewPager.setCurrentItem(0);  // 跳转到第1个页面
        // With 13 pages, a limit of 12 keeps every other page alive whichever page is current. As
        // a result, every fragment is created up front and none is torn down while swiping.
        binding.viewPager.setOffscreenPageLimit(12);  // 设置预加载页面的个数
    }

    private void switchPage(int position) {
        // Used for drawer row clicks; it moves only the pager, and the title strip follows through
        // the ViewPagerHelper binding.
        binding.viewPager.setCurrentItem(position);
    }

    private void showGuideHint(View customView) {
        // The hint points at llGuide from its lower right, pushed out by a further 28 dp, with 4
        // dp rounded corners. Dismissing it stores the flag that stops showGuideIfNeeded from
        // showing it again.
        HintView.Builder.newInstance(this)
                .setTargetView(binding.llGuide)
                .setHintView(customView)
                .setOffset(0, 0)
                .setDirection(HintView.HintPosition.RIGHT_BOTTOM)
                .setExtraOffset(DensityUtils.dp2px(this, 28))
                .setShape(HintView.HintShape.RECTANGULAR)
                .setCornerRadius(DensityUtils.dp2px(this, 4))
                .setOnDismissListener(() -> SpUtils.putBoolean("guide_pager_statistic", true)).build().show();
    }

    private void toggleDrawer(View view) {
        // The drawer sits on the END edge. If it is open, closeDrawers shuts it; otherwise it is
        // opened.
        if (binding.drawerLayoutStatistic.isDrawerOpen(Gravity.END)) {
            binding.drawerLayoutStatistic.closeDrawers();
        } else {
            binding.drawerLayoutStatistic.openDrawer(Gravity.END);
        }
    }

    private void initDrawerLayout() {
        ViewGroup.LayoutParams resultParams = binding.include.llDrawer.getLayoutParams();
        // The drawer is one third of the screen width, for example 360 px on a screen 1080 px
        // wide.
        resultParams.width = ScreenUtils.getScreenWidth() / 3;
        binding.include.llDrawer.setLayoutParams(resultParams);
        binding.include.rvTitle.setLayoutManager(new LinearLayoutManager(this));
        drawerAdapter = new StatisticDrawerAdapter(this);
        binding.include.rvTitle.setAdapter(drawerAdapter);
        // The drawer receives the same titles list object, which initMagicIndicator fills after
        // this call.
        drawerAdapter.setData(titles);
        drawerAdapter.setOnItemClickListener(this::switchPage);
        // LOCK_MODE_LOCKED_CLOSED blocks opening by edge swipe. openDrawer from the switch button
        // still opens the drawer.
        binding.drawerLayoutStatistic.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayoutStatistic.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchDeviceEvent(SwitchDeviceEvent event) {
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            machineName = event.getCarName();
            carId = event.getCarId();
            binding.titleView.setTitle(machineName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result is handled only when its extras carry result_type 1; every other result is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult_string;
                if (bundle.getInt("result_type") == 1) {
                    scanResult_string = bundle.getString("result_string");
                    // A null scan string shows the not-effective-device toast. Otherwise the tag
                    // ID is the scan's last 12 characters: a 16-character scan keeps characters 5
                    // to 16, and a 10-character scan is used whole.
                    if (scanResult_string != null) {
                        // 标签ID取扫描结果的后12位
                        String scanTagId = scanResult_string.length() >= 12
                                ? scanResult_string.substring(scanResult_string.length() - 12)
                                : scanResult_string;
                        SubTags subTags = null;
                        long labelId = 0;
                        // The label ID and selected sub-tag come from the first
                        // TemperatureStatisticFragment in the page list. Without one, subTags
                        // stays null and the mismatch toast is shown.
                        for (int i = 0; i < fragments.size(); i++) {
                            if (fragments.get(i) instanceof TemperatureStatisticFragment) {
                                labelId = ((TemperatureStatisticFragment) fragments.get(i)).labelId;
                                subTags = ((TemperatureStatisticFragment) fragments.get(i)).selectedSubTag;
                                break;
                            }
                        }
                        // The data query opens only when the scanned ID equals the selected
                        // sub-tag's tagId. A match from a scan shorter than 12 characters passes
                        // this check but opens nothing and shows no toast.
                        if (subTags != null && subTags.tagId != null && subTags.tagId.equals(scanTagId)) {
                            if (!StringUtils.isSpace(scanResult_string) && scanResult_string.length() >= 12) {
                                Intent intent = new Intent(this, SuppleDataQueryActivity.class);
                                intent.putExtra("carId", carId);
                                intent.putExtra("tagId", scanTagId);
                                intent.putExtra("labelId", labelId);
                                startActivity(intent);
                            }

                        } else {
                            ToastUtils.showShort(R.string.scan_subtag_error);
                        }

                    } else {
                        ToastUtils.showShort(R.string.that_is_not_effective_device);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity receives no more
        // switch events.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, with this activity as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
