/*
 * Shows and edits the settings screen: monitor and track refresh intervals, map type, language,
 * time format, length unit, and entries to other settings screens. initView reads the stored
 * intervals and map type, fills the rows, starts an async fetch of the user's server preferences
 * and attaches the click listeners. init shows a local language name, and initObserver later feeds
 * the view model's language list into the same display method. The dialog handlers write to
 * SpUtils under the same keys initView reads, so the keys must stay in step. Changing the map type
 * clears shared engine listeners and cached data, then relaunches the main screen in a cleared
 * task.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtil;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;
import com.valrevan.immediateposition.data.entity.user.perference.UserPerfence;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.databinding.ActivitySettingBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.WebActivity;
import com.valrevan.immediateposition.ui.activity.me.pointinterest.SettingInterestPointActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.SystemSettingActivity;
import com.valrevan.immediateposition.ui.activity.message.MessageSettingActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置界面
 */
@Route("setting")
public class SettingActivity extends BaseVMActivity<ActivitySettingBinding> {

    /**
     * Monitor auto-refresh interval in seconds, where -1 means off. The dialogs only offer -1, 10,
     * 30, 60 and 180. It is kept in memory so a dialog can preselect the current choice without
     * reading storage again.
     */
    private int monitorRefreshSeconds = 10;
    /**
     * Same scale as monitorRefreshSeconds, used for track auto-refresh and saved under its own
     * key.
     */
    private int trackRefreshSeconds = 10;

    @Override
    protected void initView() {
        updateQuitVisibility();
        // If either read throws, the error is only logged. Any interval not yet read keeps its
        // default of 10, so its row shows the 10-second text.
        try {
            monitorRefreshSeconds = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
            trackRefreshSeconds = SpUtils.getIntOr("SP_TRACK_REFRESH_DURATION_NEW", 10);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Each row is a generic layout; the label goes into whichever direct child is tagged
        // content.
        setRowContentText(mBinding.layoutMonitorRefreshTime, refreshDurationText(monitorRefreshSeconds));
        setRowContentText(mBinding.layoutTrackRefreshTime, refreshDurationText(trackRefreshSeconds));

        // Only configured types 0 to 4 set a label; any other value leaves mapTv with its layout
        // text. The type-to-label pairs here are the same ones onMapTypeSelected writes: 0
        // google_map_name, 4 google_map_native, 1 baidu_map_name, 2 gaode_map_name, 3
        // bing_map_name.
        if (MapTypeResolver.getConfiguredMapType() == 0)
            mBinding.mapTv.setText(getString(R.string.google_map_name));
        else if (MapTypeResolver.getConfiguredMapType() == 4)
            mBinding.mapTv.setText(getString(R.string.google_map_native));
        else if (MapTypeResolver.getConfiguredMapType() == 1)
            mBinding.mapTv.setText(getString(R.string.baidu_map_name));
        else if (MapTypeResolver.getConfiguredMapType() == 2)
            mBinding.mapTv.setText(getString(R.string.gaode_map_name));
        else if (MapTypeResolver.getConfiguredMapType() == 3)
            mBinding.mapTv.setText(getString(R.string.bing_map_name));
        // Runs asynchronously, so its callback can later overwrite the unit text and the time
        // format text that updateTimeFormatText sets just below.
        getUserConfig();

        // Fills the time format row from the cached user at once, before the server reply arrives.
        updateTimeFormatText();
        // The custom rank row is hidden when either platform check or the test-user check is true.
        if (DeviceAppUtils.isPlatformType2() || ApiClient.isTestUser() || DeviceAppUtils.isPlatformType3())
            mBinding.rlCustomRank.setVisibility(View.GONE);
        else mBinding.rlCustomRank.setVisibility(View.VISIBLE);

        // Hides the point-of-interest row once cars are loaded. initListener still attaches its
        // listener, but a gone view cannot be tapped.
        if (MonitorDataManager.getInstance().isCarsLoaded()) {
            findViewById(R.id.layout_poi).setVisibility(View.GONE);
        }
        initListener();

        // The three info rows show only when the feature flag is off. The same flag chooses the
        // two-item map list in showMapTypeDialog.
        if (!DeviceAppUtils.isFeatureEnabled()) {
            mBinding.rlInfo1.setVisibility(View.VISIBLE);
            mBinding.rlInfo2.setVisibility(View.VISIBLE);
            mBinding.rlInfo3.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlInfo1.setVisibility(View.GONE);
            mBinding.rlInfo2.setVisibility(View.GONE);
            mBinding.rlInfo3.setVisibility(View.GONE);
        }
    }

    private void updateTimeFormatText() {
        // With no logged-in user, the time format row keeps its layout text and networkReady is
        // left untouched.
        if (ApiClient.getUser() == null) return;
        // timeScale "1" means 12-hour; any other value, null included, counts as 24-hour.
        // networkReady is the shared flag TimeFormatActivity reads to preselect a row: false for
        // 12-hour, true for 24-hour.
        if ("1".equals(ApiClient.getUser().timeScale)) {  //12小时
            PosApp.getInstance().networkReady = false;
            mBinding.tvTimeFormat.setText(R.string.time_by_12);
        } else {//24小时
            PosApp.getInstance().networkReady = true;
            mBinding.tvTimeFormat.setText(R.string.time_by_24);
        }
    }

    /**
     * Maps a stored interval to its position in the five-item lists built by the two refresh
     * dialogs. 30 has no case of its own and reaches the default, index 2, which is the 30-second
     * item; any other unlisted value also preselects index 2. Example: 60 gives 3, the one-minute
     * item.
     */
    private int durationToIndex(int seconds) {
        switch (seconds) {
            case -1:
                return 0;
            case 10:
                return 1;
            case 60:
                return 3;
            case 180:
                return 4;
            default:
                return 2;
        }
    }

    private void onMonitorRefreshClick(View view) {
        showMonitorRefreshDialog();
    }

    private void onTrackRefreshClick(View view) {
        showTrackRefreshDialog();
    }

    private void onMapClick(View view) {
        showMapTypeDialog();
    }

    /**
     * Opens whatever the router has registered under the path language.
     */
    private void onStopSignClick(View view) {
        Router.build("language").go(this);
    }

    private void onTimeFormatClick(View view) {
        startActivity(new Intent(this, TimeFormatActivity.class));
    }

    private void onPoiClick(View view) {
        startActivity(new Intent(this, SettingInterestPointActivity.class));
    }

    private void onPrivacyClick(View view) {
        WebActivity.start(this, "https://www.tracker-app.example/static/privacy/information_zh.html", getString(R.string.third_message_shared_list));
    }

    /**
     * Receives the view model's language list. A successful result with data is normalized against
     * the selected locale; a null or failed result, or missing data, falls back to the local list.
     * Either way the list goes to showLanguageName.
     */
    private void onLanguageResult(Result result) {
        List<I18nLanguageBean> languages;
        if (result != null && result.isOk() && result.data != null) {
            languages = LanguageUtil.normalizeLanguages((List<I18nLanguageBean>) result.data, LanguageUtils.getSelectedLocale());
        } else {
            languages = LanguageUtils.getLanguageList(this);
        }
        showLanguageName(languages);
    }

    /**
     * i is the position in the five items of showTrackRefreshDialog: 0 is off (-1), 1 is 10 s, 2
     * is 30 s, 3 is 60 s and 4 is 180 s. An index outside 0 to 4 keeps the previous value but
     * still saves and redraws it. Unlike the monitor handler, this one does not restart any
     * refresh.
     */
    private void onTrackRefreshSelected(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                trackRefreshSeconds = -1;
                break;
            case 1:
                trackRefreshSeconds = 10;
                break;
            case 2:
                trackRefreshSeconds = 30;
                break;
            case 3:
                trackRefreshSeconds = 60;
                break;
            case 4:
                trackRefreshSeconds = 180;
                break;
        }
        dialogInterface.dismiss();
        SpUtils.putInt("SP_TRACK_REFRESH_DURATION_NEW", trackRefreshSeconds);
        setRowContentText(mBinding.layoutTrackRefreshTime, refreshDurationText(trackRefreshSeconds));
        // Analytics receives the raw dialog index, not the seconds value.
        EventTracker.INSTANCE.trackAutoRefreshInterval("profile_settings_changetrackingrefresh_tap", i);
    }

    /**
     * What i means depends on the feature flag, because showMapTypeDialog builds a different list
     * for each state. With the flag off, 0 stores type 1 and 1 stores type 2. With it on, 0 stores
     * 4 (or 1 when Play services are unavailable), 1 stores 0, 2 stores 3, 3 stores 1 and 4 stores
     * 2. Cases 2 to 4 can only come from the five-item list.
     */
    private void onMapTypeSelected(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:// 原生google地图 或 百度
                if (!DeviceAppUtils.isFeatureEnabled()) {
                    SpUtils.putInt("SP_MAP_TYPE", 1);
                    mBinding.mapTv.setText(getString(R.string.baidu_map_name));
                    EventTracker.INSTANCE.trackMapTypeChange(1);
                } else {
                    // Only ConnectionResult.SUCCESS counts as available; any other status falls
                    // back to type 1 and shows a toast.
                    boolean isGooglePlayServicesAble = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS;
                    if (isGooglePlayServicesAble) {
                        SpUtils.putInt("SP_MAP_TYPE", 4);
                        mBinding.mapTv.setText(getString(R.string.google_map_native));
                        EventTracker.INSTANCE.trackMapTypeChange(4);
                    } else {
                        SpUtils.putInt("SP_MAP_TYPE", 1);
                        mBinding.mapTv.setText(getString(R.string.baidu_map_name));
                        ToastUtils.showShort(R.string.no_google_service);
                        EventTracker.INSTANCE.trackMapTypeChange(1);
                    }
                }

                break;
            case 1: // google地图 或 高德
                if (!DeviceAppUtils.isFeatureEnabled()) {
                    SpUtils.putInt("SP_MAP_TYPE", 2);
                    mBinding.mapTv.setText(getString(R.string.gaode_map_name));
                    EventTracker.INSTANCE.trackMapTypeChange(2);
                } else {
                    SpUtils.putInt("SP_MAP_TYPE", 0);
                    mBinding.mapTv.setText(getString(R.string.google_map_name));
                    EventTracker.INSTANCE.trackMapTypeChange(0);
                }

                break;
            case 2:// bing
                SpUtils.putInt("SP_MAP_TYPE", 3);
                mBinding.mapTv.setText(getString(R.string.bing_map_name));
                EventTracker.INSTANCE.trackMapTypeChange(3);
                break;
            case 3:// 百度
                SpUtils.putInt("SP_MAP_TYPE", 1);
                mBinding.mapTv.setText(getString(R.string.baidu_map_name));
                EventTracker.INSTANCE.trackMapTypeChange(1);
                break;
            case 4:// 高德
                SpUtils.putInt("SP_MAP_TYPE", 2);
                mBinding.mapTv.setText(getString(R.string.gaode_map_name));
                EventTracker.INSTANCE.trackMapTypeChange(2);
                break;
        }
        // Every selection reaches this teardown, even an out-of-range index that stored nothing.
        // Engine listeners are dropped first, then cars are refreshed and monitor data reset, then
        // an IntegerValueEvent with value 3 is posted before the relaunch.
        dialogInterface.dismiss();
        CarStatusEngine.getInstance().clearAllListeners();
        MonitorDataManager.getInstance().clearGroupListeners();
        CarStatusEngine.getInstance().refreshAll();
        MonitorDataManager.getInstance().reset();
        EventBus.getDefault().post(new IntegerValueEvent(3));
        Intent intent = DeviceAppUtils.getMainIntent(this);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this one
        // included, before the main screen starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    @Override
    protected void init() {
        loadLanguage();
    }

    @Override
    protected void initObserver() {
        // Server language lists arrive in onLanguageResult, which replaces the provisional name
        // that loadLanguage showed.
        mViewModel.languageListResult.observe(this, this::onLanguageResult);
    }

    /**
     * Shows the name from the local list at once, then asks the view model for the server list,
     * keyed by the current country name.
     */
    private void loadLanguage() {
        List<I18nLanguageBean> languages = LanguageUtils.getLanguageList(this);
        showLanguageName(languages);
        mViewModel.requestLanguageList(LanguageUtils.getCurrentCountryName());
    }

    /**
     * Text for each interval the dialogs offer; any unlisted value shows the 10-second text.
     */
    private String refreshDurationText(int seconds) {
        switch (seconds) {
            case -1:
                return getString(R.string.turn_off_auto_refresh);
            case 10:
                return getString(R.string.second_10);
            case 30:
                return getString(R.string.second_30);
            case 60:
                return getString(R.string.minute_1);
            case 180:
                return getString(R.string.minute_3);
            default:
                return getString(R.string.second_10);
        }
    }

    /**
     * Scans only the direct children of the row and sets the text on each child whose tag string
     * is content. Nested views are not searched, and a tagged child must be a TextView or the cast
     * throws. If no child is tagged, nothing changes.
     */
    private void setRowContentText(ViewGroup row, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child.getTag() != null && TextUtils.equals("content", child.getTag().toString())) {
                ((TextView) child).setText(text);
            }
        }
    }

    private void showTrackRefreshDialog() {
        String[] items = new String[]{getString(R.string.turn_off_auto_refresh), getString(R.string.second_10), getString(R.string.second_30), getString(R.string.minute_1), getString(R.string.minute_3)};
        // Preselects the current value through durationToIndex and passes the tapped position to
        // onTrackRefreshSelected, which dismisses the dialog.
        int checkedIndex = durationToIndex(trackRefreshSeconds);
        new QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(checkedIndex).addItems(items, (dialog, i) -> onTrackRefreshSelected(dialog, i)).show();
    }

    private void showMapTypeDialog() {
        String[] items;
        // Flag off gives two items and flag on gives five. onMapTypeSelected reads indexes against
        // these exact orders, so reordering either list means changing both methods.
        if (!DeviceAppUtils.isFeatureEnabled()) {
            items = new String[]{getString(R.string.baidu_map_name), getString(R.string.gaode_map_name)};
        } else {
            items = new String[]{getString(R.string.google_map_native), getString(R.string.google_map_name), getString(R.string.bing_map_name), getString(R.string.baidu_map_name), getString(R.string.gaode_map_name)};
        }

        int checkedIndex;
        // Reverses the onMapTypeSelected mapping. With the short list, any stored type other than
        // 2 preselects index 0. With the long list, -1 is first replaced by detectDefaultMapType.
        // Types 0, 4, 3, 1 and 2 then select indexes 1, 0, 2, 3 and 4, and any other value selects
        // 0. Example: a stored 3 preselects index 2, the bing_map_name item.
        int mapType =  SpUtils.getInt("SP_MAP_TYPE");
        if (!DeviceAppUtils.isFeatureEnabled()) {
            if (2 != mapType) {
                checkedIndex = 0;
            } else {
                checkedIndex = 1;
            }
        } else  {
            if (mapType == -1) {
                mapType = MapTypeResolver.detectDefaultMapType();
            }

            if (0 == mapType) {
                checkedIndex = 1;
            } else if (4 == mapType) {
                checkedIndex = 0;
            } else if (3 == mapType) {
                checkedIndex = 2;
            } else if (1 == mapType) {
                checkedIndex = 3;
            } else if (2 == mapType) {
                checkedIndex = 4;
            } else {
                checkedIndex = 0;
            }
        }
        new QMUIDialog.CheckableDialogBuilder(this).setTitle(getString(R.string.title_select_map_type)).setCheckedIndex(checkedIndex).addItems(items, (dialog, i) -> onMapTypeSelected(dialog, i)).show();
    }

    /**
     * Fetches the user's server preferences and applies two of them: id 100 sets the length unit
     * and id 102 sets the time format. A failed call is ignored, so the rows keep what initView
     * showed. Without a logged-in user, nothing is requested.
     */
    private void getUserConfig() {
        if (ApiClient.getUser() == null) return ;
        ApiClient.getApiService().getPreferenceByUserId(ApiClient.getUser().userId).enqueue(new Callback<UResponse<List<UserPerfence>>>() {
            @Override
            public void onFailure(Call<UResponse<List<UserPerfence>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<List<UserPerfence>>> call, Response<UResponse<List<UserPerfence>>> response) {
                try {
                    // A null response, body or data list skips everything. An exception inside the
                    // loop is caught and printed, and preferences already applied stay applied.
                    if (response != null && response.body() != null && response.body().data != null) {
                        for (UserPerfence item : response.body().data) {
                            // "100": 长度单位
                            if (item.perfenceId != null && item.perfenceId.equals("100")) {
                                // "1" means miles, and isKm is set false. Any other value
                                // means kilometres.
                                if ("1".equals(item.perfenceString))  {
                                    // "1" means miles, so isKm is set false; any other value means
                                    // kilometres.
                                    PosApp.getInstance().isKm = false;
                                    mBinding.tvUnit.setText(R.string.length_mi);
                                }else {
                                    PosApp.getInstance().isKm = true;
                                    mBinding.tvUnit.setText(R.string.length_km);
                                }
                            }
                            // "102": 时间格式
                            if (item.perfenceId != null && item.perfenceId.equals("102")) {
                                // Same rule as updateTimeFormatText: "1" is 12-hour and anything
                                // else is 24-hour.
                                if ("1".equals(item.perfenceString)) {
                                    PosApp.getInstance().networkReady = false;
                                    mBinding.tvTimeFormat.setText(R.string.time_by_12);
                                } else {
                                    PosApp.getInstance().networkReady = true;
                                    mBinding.tvTimeFormat.setText(R.string.time_by_24);
                                }
                                // Writes timeScale back so the cached user agrees with the server,
                                // and later updateTimeFormatText calls show this value.
                                if (ApiClient.getUser() != null) ApiClient.getUser().timeScale = item.perfenceString;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showMonitorRefreshDialog() {
        String[] items = new String[]{getString(R.string.turn_off_auto_refresh), getString(R.string.second_10), getString(R.string.second_30), getString(R.string.minute_1), getString(R.string.minute_3)};
        int checkedIndex = durationToIndex(monitorRefreshSeconds);
        new QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(checkedIndex).addItems(items, (dialog, i) -> onMonitorRefreshSelected(dialog, i)).show();
    }

    /**
     * Uses the same index-to-seconds table as onTrackRefreshSelected, including keeping the old
     * value for an out-of-range index. Here the value is saved and shown before the dialog closes,
     * and CarStatusEngine restarts its refresh after the new value is stored.
     */
    private void onMonitorRefreshSelected(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                monitorRefreshSeconds = -1;
                break;
            case 1:
                monitorRefreshSeconds = 10;
                break;
            case 2:
                monitorRefreshSeconds = 30;
                break;
            case 3:
                monitorRefreshSeconds = 60;
                break;
            case 4:
                monitorRefreshSeconds = 180;
                break;
        }
        SpUtils.putInt("SP_MONITOR_REFRESH_DURATION_NEW", monitorRefreshSeconds);
        setRowContentText(mBinding.layoutMonitorRefreshTime, refreshDurationText(monitorRefreshSeconds));
        CarStatusEngine.getInstance().restartRefresh();
        dialogInterface.dismiss();
        EventTracker.INSTANCE.trackAutoRefreshInterval("profile_settings_changemonitorrefresh_tap", i);
    }

    private void updateQuitVisibility() {
        // The test user gets INVISIBLE rather than GONE, so the quit button keeps its space but
        // cannot be tapped.
        if (ApiClient.isTestUser()) mBinding.tvQuit.setVisibility(View.INVISIBLE);
        else mBinding.tvQuit.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        mBinding.layoutMonitorRefreshTime.setOnClickListener(v -> onMonitorRefreshClick(v));
        mBinding.layoutTrackRefreshTime.setOnClickListener(v -> onTrackRefreshClick(v));
        mBinding.layoutUseMap.setOnClickListener(v -> onMapClick(v));
        mBinding.layoutStopSign.setOnClickListener(v -> onStopSignClick(v));
        mBinding.layoutTimeFormat.setOnClickListener(v -> onTimeFormatClick(v));
        mBinding.layoutPoi.setOnClickListener(v -> onPoiClick(v));
        mBinding.layoutMessageNotification.setOnClickListener(v -> startActivity(new Intent(this, MessageSettingActivity.class)));
        mBinding.flForUs.setOnClickListener(v -> {
            startActivity(new Intent(this, ForUsActivity.class));
            EventTracker.INSTANCE.trackClick("profile_settings_aboutus_tap");
        });
        mBinding.tvQuit.setOnClickListener(v -> {
            ApiClient.logout();
            EventTracker.INSTANCE.trackClick("profile_settings_logout_tap");
        });
        mBinding.rlCustomRank.setOnClickListener(v -> startActivity(new Intent(this, CustomRankActivity.class)));
        mBinding.rlUnit.setOnClickListener(v -> startActivity(new Intent(this, LengthUtilActivity.class)));
        mBinding.rlInfo1.setOnClickListener(v -> startActivity(new Intent(this, SystemSettingActivity.class)));
        mBinding.rlInfo2.setOnClickListener(v -> WebActivity.start(this, "https://www.tracker-app.example/static/privacy/person_collect_zh.html", getString(R.string.personal_message_list)));
        mBinding.rlInfo3.setOnClickListener(v -> onPrivacyClick(v));
    }

    /**
     * Looks up the native name for the current country name in the given list. An empty or null
     * result leaves the previous label as it is, so an unmatched server list does not blank a name
     * the local list found.
     */
    private void showLanguageName(List<I18nLanguageBean> languageList) {
        String language = LanguageUtil.getNativeNameByLang(languageList, LanguageUtils.getCurrentCountryName());
        if (!TextUtils.isEmpty(language)) {
            mBinding.langaugeTv.setText(language);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
