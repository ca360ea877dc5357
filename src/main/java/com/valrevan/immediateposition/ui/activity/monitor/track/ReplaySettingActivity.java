/*
 * Lets the user edit track-playback settings: positioning type, stop marker, replay mode, drift
 * filter and the small track map. initView loads each value from SharedPreferences through
 * SPUtils, shows it, and attaches listeners that write every change back at once. onClick switches
 * between two panels, the settings list (llViewSetting) and the mode chooser (llMode), changing
 * the title to match. The stored positioning code and its position in the displayed list differ at
 * 2 and 3, so the code swaps them in both directions. When the activity is destroyed, all five
 * in-memory values are posted together as one ReplaySettingEvent.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.event.monitor.ReplaySettingEvent;
import com.valrevan.immediateposition.databinding.ActivityReplaySettingBinding;
import com.valrevan.immediateposition.ui.widget.pop.ReplayMultipleChoosePop;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ReplaySettingActivity extends BaseVMActivity<ActivityReplaySettingBinding> implements View.OnClickListener {

    /**
     * Holds the stored positioning code, not the list position. For example, a stored 2 is shown
     * as list entry 3, the "+LBS+WIFI" label.
     */
    private int mTargetingIndex = 0;
    /**
     * The default 3 matches the SPUtils default below. The value is used directly as an index into
     * stopLogoList, so it must stay below that array's length.
     */
    private int stopTagIndex = 3;
    /**
     * 0 selects the travel/tracking mode. initView and onClick treat any other value as follow
     * mode, and only 1 is ever stored.
     */
    private int replayModeIndex = 0;
    private boolean openFilter = true;
    private boolean minMap = true;
    private String[] locationTypeList;
    private String[] stopLogoList;

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // The key spelling "lacationType" must match the put in showLocationDialog, or saved
        // choices will not load.
        mTargetingIndex = SPUtils.getInstance().getInt("lacationType", 0);
        stopTagIndex = SPUtils.getInstance().getInt("stopLogo", 3);
        replayModeIndex = SPUtils.getInstance().getInt("replayMode", 0);
        openFilter = SPUtils.getInstance().getBoolean("filterType", true);
        minMap = SPUtils.getInstance().getBoolean("trackMinMap", true);
        // The order of these four entries defines the list positions that the 2/3 swap maps onto.
        locationTypeList = new String[]{
                getString(R.string.satellite_positioning),
                getString(R.string.satellite_positioning) + "+LBS",
                getString(R.string.satellite_positioning) + "+WIFI",
                getString(R.string.satellite_positioning) + "+LBS+WIFI"
        };
        stopLogoList = getResources().getStringArray(R.array.stop_tag_type);

        // Stored index 2 and 3 are swapped relative to the list order
        int tvIndex = mTargetingIndex;
        if (mTargetingIndex == 2) {
            tvIndex = 3;
        } else if (mTargetingIndex == 3) {
            tvIndex = 2;
        }
        // Trace: a stored code of 3 gives tvIndex 2, so the "+WIFI" label is shown.
        mBinding.tvLocationType.setText(locationTypeList[tvIndex]);
        mBinding.tvStopLogo.setText(stopLogoList[stopTagIndex]);
        // The checked states are set before the listeners are attached, so restoring them does not
        // write preferences again or fire tracking events.
        mBinding.switchLbs.setChecked(openFilter);
        mBinding.switchMinMap.setChecked(minMap);
        mBinding.switchLbs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            openFilter = isChecked;
            SPUtils.getInstance().put("filterType", isChecked);
            EventTracker.INSTANCE.trackClick(isChecked ? "viewtrack_playbacksettings_enabledriftfilter_tap" : "viewtrack_playbacksettings_disabledriftfilter_tap");
        });
        mBinding.switchMinMap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            minMap = isChecked;
            SPUtils.getInstance().put("trackMinMap", isChecked);
            EventTracker.INSTANCE.trackClick(isChecked ? "viewtrack_playbacksettings_enabletrackthumbnail_tap" : "viewtrack_playbacksettings_disabletrackthumbnail_tap");
        });
        // Mirrors the rl_travel and rl_follow branches of onClick, so the restored mode looks the
        // same as one that was just tapped.
        if (replayModeIndex == 0) {
            mBinding.ivTravel.setImageResource(R.drawable.svg_selected_circle);
            mBinding.ivFollow.setImageResource(R.drawable.svg_normal_circle);
            mBinding.tvPlaybackVideo.setText(getString(R.string.playback_tracking_mode));
        } else {
            mBinding.ivFollow.setImageResource(R.drawable.svg_selected_circle);
            mBinding.ivTravel.setImageResource(R.drawable.svg_normal_circle);
            mBinding.tvPlaybackVideo.setText(getString(R.string.tracking_history_mode));
        }
        initListener();
    }

    @Override
    protected void initObserver() {

    }

    /**
     * Converts the stored code to a list position so the pop opens with the right row preselected.
     * Its callback converts the chosen row back to a code.
     */
    private void showLocationDialog() {
        String title = getString(R.string.title_locate_type);

        int select = mTargetingIndex;
        if (mTargetingIndex == 2) {
            select = 3;
        } else if (mTargetingIndex == 3) {
            select = 2;
        }
        ReplayMultipleChoosePop panel = new ReplayMultipleChoosePop(this, title, select, locationTypeList);
        // index is a list position. Choosing row 2 ("+WIFI") stores code 3, and choosing row 3
        // stores code 2. Rows 0 and 1 are stored unchanged.
        panel.setChooseListener((index) -> {
            if (index == 2) {
                mTargetingIndex = 3;
            } else if (index == 3) {
                mTargetingIndex = 2;
            } else {
                mTargetingIndex = index;
            }
            // The label uses the raw list index, while the persisted and tracked value is the
            // mapped code.
            mBinding.tvLocationType.setText(locationTypeList[index]);
            SPUtils.getInstance().put("lacationType", mTargetingIndex);
            EventTracker.INSTANCE.trackPositioningMode(mTargetingIndex);
        });
        panel.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showStopLogoDialog() {
        String title = getString(R.string.stop_logo);
        // The stop marker needs no mapping, because its stored index equals its list index.
        ReplayMultipleChoosePop panel = new ReplayMultipleChoosePop(this, title, stopTagIndex, stopLogoList);
        panel.setChooseListener((index) -> {
            stopTagIndex = index;
            mBinding.tvStopLogo.setText(stopLogoList[index]);
            SPUtils.getInstance().put("stopLogo", stopTagIndex);
            // The tracked parameter is the displayed label string, not the index.
            EventTracker.INSTANCE.trackWithParam("viewtrack_playbacksettings_changestaymarker_tap", "dwell_identifier", stopLogoList[stopTagIndex]);
        });
        panel.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // This tap event is recorded as soon as the pop is shown, before any choice is made.
        EventTracker.INSTANCE.trackClick("viewtrack_playbacksettings_staymarker_tap");
    }

    private void initListener() {
        mBinding.rlLocation.setOnClickListener(this);
        mBinding.rlStopLogo.setOnClickListener(this);
        // switch_lbs has both a checked-change listener and this click listener. The toggle and
        // its saved value come from the checked-change listener, and the click only sends the
        // analytics event in onClick.
        mBinding.switchLbs.setOnClickListener(this);
        mBinding.tvPlaybackVideo.setOnClickListener(this);
        mBinding.rlTravel.setOnClickListener(this);
        mBinding.rlFollow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A rapid repeat click drops the whole dispatch. For switch_lbs this skips only the
        // analytics event, because the switch toggles itself before the click listener runs.
        if (ClickGuard.isRapidClick()) return;
        int id = view.getId();
        if (id == R.id.rl_location) {
            showLocationDialog();
            EventTracker.INSTANCE.trackClick("viewtrack_playbacksettings_positioningmode_tap");
        } else if (id == R.id.rl_travel) {
            // Choosing either mode also returns from the llMode panel to the settings panel and
            // restores its title.
            replayModeIndex = 0;
            mBinding.ivTravel.setImageResource(R.drawable.svg_selected_circle);
            mBinding.ivFollow.setImageResource(R.drawable.svg_normal_circle);
            mBinding.tvPlaybackVideo.setText(getString(R.string.playback_tracking_mode));
            mBinding.llViewSetting.setVisibility(View.VISIBLE);
            mBinding.llMode.setVisibility(View.GONE);
            mBinding.title.setTitle(R.string.playback_setting);
            SPUtils.getInstance().put("replayMode", 0);
            EventTracker.INSTANCE.trackClick("viewtrack_animationsettings_trackmode_tap");
        } else if (id == R.id.rl_follow) {
            replayModeIndex = 1;
            mBinding.ivFollow.setImageResource(R.drawable.svg_selected_circle);
            mBinding.ivTravel.setImageResource(R.drawable.svg_normal_circle);
            mBinding.tvPlaybackVideo.setText(getString(R.string.tracking_history_mode));
            mBinding.llViewSetting.setVisibility(View.VISIBLE);
            mBinding.llMode.setVisibility(View.GONE);
            mBinding.title.setTitle(R.string.playback_setting);
            SPUtils.getInstance().put("replayMode", 1);
            EventTracker.INSTANCE.trackClick("viewtrack_animationsettings_followmode_tap");
        } else if (id == R.id.rl_stop_logo) {
            showStopLogoDialog();
        } else if (id == R.id.switch_lbs) {
            MobclickAgent.onEvent(this, "monitor_playBack_settings_driftFiltering");
        } else if (id == R.id.tv_playback_video) {
            // Opens the mode chooser in place of the settings list. Choosing a mode there, or the
            // fl_start branch, switches back.
            mBinding.llViewSetting.setVisibility(View.GONE);
            mBinding.llMode.setVisibility(View.VISIBLE);
            mBinding.title.setTitle(getString(R.string.playback_video));
            EventTracker.INSTANCE.trackClick("viewtrack_playbacksettings_playbackanimation_tap");
        } else if (id == R.id.fl_start) {
            if (mBinding.llViewSetting.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                mBinding.llViewSetting.setVisibility(View.VISIBLE);
                mBinding.llMode.setVisibility(View.GONE);
                mBinding.title.setTitle(getString(R.string.playback_setting));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event carries the final in-memory values, so a subscriber gets all settings at once
        // even though each was already saved. mTargetingIndex here is the stored code, not the
        // list position.
        EventBus.getDefault().post(new ReplaySettingEvent(mTargetingIndex, stopTagIndex, replayModeIndex, openFilter, minMap));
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
