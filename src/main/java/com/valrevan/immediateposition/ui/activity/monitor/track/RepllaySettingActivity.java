/*
 * Lets the user change track-replay settings: positioning type, stay marker, drift filtering, a
 * mini-map toggle and the replay animation mode. onCreate reads every value from SPUtils
 * preferences, and initView then shows them. Each setting is written back to preferences as soon
 * as it changes. Two panels share one screen, the settings list (llViewSetting) and the mode
 * chooser (llMode), and the title changes with whichever is visible. Only the back icon, pressed
 * while the settings list is showing, finishes the screen and posts a ReplaySettingEvent with the
 * current values.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.event.monitor.ReplaySettingEvent;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.ReplayMultipleChoosePop;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class RepllaySettingActivity extends MySwipBaseBackActivity {

    @BindView(R.id.ll_view_setting)
    LinearLayout llViewSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_minMapView)
    RelativeLayout rlMinMapView;
    @BindView(R.id.tv_loacationType)
    TextView tvLoacationType;
    @BindView(R.id.switch_LBS)
    SwitchCompat switchLBS;
    @BindView(R.id.tv_playback_video)
    TextView tvPlaybackVideo;
    @BindView(R.id.tv_stopLogo)
    TextView tvStopLogo;
    @BindView(R.id.switch_map)
    SwitchCompat switchMap;

    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    @BindView(R.id.iv_travel)
    ImageView ivTravel;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    /**
     * Four labels indexed by typeIndex, built in onCreate from one GPS string plus suffixes.
     */
    private String[] typeNames;
    private int typeIndex = 0;
    private String[] stopNames;
    /**
     * The default 3 matches the preference default, and whatever is stored must be a valid index
     * into stopNames from R.array.replay_stop_logo.
     */
    private int typeStopLogo = 3;
    /**
     * 0 means travel and 1 means follow; initView treats any nonzero value as follow.
     */
    private int modeIndex = 0;
    private boolean filterType = true;
    private boolean trackMap = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_replay_setting);
        ButterKnife.bind(this);
        // Preferences must be read before initView, which uses them. The key "lacationType" must
        // keep this spelling or saved values will no longer be found.
        typeIndex = SPUtils.getInstance().getInt("lacationType", 0);
        typeStopLogo = SPUtils.getInstance().getInt("stopLogo", 3);
        modeIndex = SPUtils.getInstance().getInt("replayMode", 0);
        filterType = SPUtils.getInstance().getBoolean("filterType", true);
        trackMap = SPUtils.getInstance().getBoolean("trackMinMap", true);
        // Position is meaningful: 0 is GPS, 1 is GPS+LBS, 2 is GPS+LBS+WIFI and 3 is GPS+WIFI, and
        // the saved typeIndex refers to that position.
        typeNames = new String[]{getString(R.string.common_GPS_chinese), getString(R.string.common_GPS_chinese) + "+LBS", getString(R.string.common_GPS_chinese) + "+LBS+WIFI", getString(R.string.common_GPS_chinese) + "+WIFI"};
        stopNames = getResources().getStringArray(R.array.replay_stop_logo);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.rl_locationType, R.id.rl_stopLogo, R.id.switch_LBS, R.id.tv_playback_video, R.id.iv_back, R.id.tv_travel, R.id.tv_follow})
    public void onViewClicked(View view) {
        // Rapid repeated clicks are dropped here, on top of the debouncing in the view binding.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_locationType:
                MobclickAgent.onEvent(RepllaySettingActivity.this, "monitor_playBack_settings_positioningModeSwitching");
                showPickPopup();
                break;
            case R.id.rl_stopLogo:
                MobclickAgent.onEvent(RepllaySettingActivity.this, "monitor_playBack_settings_staySign");
                showSelectLogoPop();
                break;
            // A click here only logs an event. The checked state is saved by the change listener
            // set in initView.
            case R.id.switch_LBS:
                MobclickAgent.onEvent(RepllaySettingActivity.this, "monitor_playBack_settings_driftFiltering");

                break;
            case R.id.tv_playback_video:
                MobclickAgent.onEvent(RepllaySettingActivity.this, "monitor_playBack_settings_animation");
                llViewSetting.setVisibility(View.GONE);
                llMode.setVisibility(View.VISIBLE);
                tvTitle.setText(getString(R.string.replay_mode));
                break;
            case R.id.iv_back:
                // The back icon works at two levels: from the settings list it ends the screen and
                // posts the event, and from the mode chooser it only switches back to the list.
                if (llViewSetting.getVisibility() == View.VISIBLE) {
                    finish();
                    // The switch states are read live rather than from filterType and trackMap,
                    // which only hold the values loaded at startup.
                    EventBus.getDefault().post(new ReplaySettingEvent(typeIndex, typeStopLogo, modeIndex, switchLBS.isChecked(), switchMap.isChecked()));
                } else {
                    llViewSetting.setVisibility(View.VISIBLE);
                    llMode.setVisibility(View.GONE);
                    tvTitle.setText(getString(R.string.his_view_setup));
                }
                break;
            // Picking a mode updates both check icons and the summary label, returns to the
            // settings list and saves the choice at once.
            case R.id.tv_travel:
                modeIndex = 0;
                ivTravel.setImageResource(R.mipmap.choose);
                ivFollow.setImageResource(R.mipmap.unchoose);
                tvPlaybackVideo.setText(getString(R.string.replay_travel));
                llViewSetting.setVisibility(View.VISIBLE);
                llMode.setVisibility(View.GONE);
                tvTitle.setText(R.string.his_view_setup);
                SPUtils.getInstance().put("replayMode", modeIndex);
                break;
            case R.id.tv_follow:
                modeIndex = 1;
                ivFollow.setImageResource(R.mipmap.choose);
                ivTravel.setImageResource(R.mipmap.unchoose);
                tvPlaybackVideo.setText(getString(R.string.replay_follow));
                llViewSetting.setVisibility(View.VISIBLE);
                llMode.setVisibility(View.GONE);
                tvTitle.setText(R.string.his_view_setup);
                SPUtils.getInstance().put("replayMode", modeIndex);
                break;
            default:
                break;

        }
    }

    private void showPickPopup() {
        String title = getString(R.string.his_view_LBSfilter);
        // The pop title leaves out the string's last character
        title = title.substring(0, title.length() - 1);
        // The current index is passed in as the preselection, and the chosen index comes back
        // through setLocationType.
        ReplayMultipleChoosePop pop = new ReplayMultipleChoosePop(this, title, typeIndex, typeNames);
        pop.setChooseListener(this::setLocationType);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showSelectLogoPop() {
        String title = getString(R.string.cancel_less30min);
        ReplayMultipleChoosePop pop = new ReplayMultipleChoosePop(this, title, typeStopLogo, stopNames);
        // The selection comes back through setStopLogo, which saves it at once.
        pop.setChooseListener(this::setStopLogo);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Static because it only writes the preference; the unused view parameter keeps the signature
     * of OnCheckedChangeListener.
     */
    private static void saveFilterType(CompoundButton view, boolean isChecked){
        SPUtils.getInstance().put("filterType", isChecked);
    }

    private static void saveTrackMinMap(CompoundButton view, boolean isChecked){
        SPUtils.getInstance().put("trackMinMap", isChecked);
    }

    /**
     * index must lie within typeNames (0 to 3). The label and the stored value both change here,
     * so reopening the screen shows the same choice.
     */
    private void setLocationType(int index) {
        typeIndex = index;
        tvLoacationType.setText(typeNames[typeIndex]);
        SPUtils.getInstance().put("lacationType", typeIndex);
    }

    private void setStopLogo(int index) {
        typeStopLogo = index;
        tvStopLogo.setText(stopNames[typeStopLogo]);
        SPUtils.getInstance().put("stopLogo", typeStopLogo);
    }

    /**
     * setChecked runs before the listeners are attached, so restoring the saved states does not
     * save them again.
     */
    private void initView() {
        tvLoacationType.setText(typeNames[typeIndex]);
        tvStopLogo.setText(stopNames[typeStopLogo]);
        switchLBS.setChecked(filterType);
        switchMap.setChecked(trackMap);
        switchLBS.setOnCheckedChangeListener(RepllaySettingActivity::saveFilterType);
        switchMap.setOnCheckedChangeListener(RepllaySettingActivity::saveTrackMinMap);
        // The mini-map row shows only when DeviceAppUtils.isMinMapEnabled() is true, but switchMap
        // is still set and still read for the event.
        rlMinMapView.setVisibility(DeviceAppUtils.isMinMapEnabled() ? View.VISIBLE : View.GONE);

        if (modeIndex == 0) {
            ivTravel.setImageResource(R.mipmap.choose);
            ivFollow.setImageResource(R.mipmap.unchoose);
            tvPlaybackVideo.setText(getString(R.string.replay_travel));
        } else {
            ivFollow.setImageResource(R.mipmap.choose);
            ivTravel.setImageResource(R.mipmap.unchoose);
            tvPlaybackVideo.setText(getString(R.string.replay_follow));
        }
    }
}
