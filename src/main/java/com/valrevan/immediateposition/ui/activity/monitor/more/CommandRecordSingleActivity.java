/*
 * Shows one device's details (name, online state, IMEI with a copy button, SIM number) and hosts a
 * command-log fragment limited to that device, with an end-side drawer of filter chips and time
 * controls. initView reads the intent extras, builds the title bar and time pickers, resets all
 * filter state, attaches the fragment and then wires every drawer control to onClick. Chip taps
 * flip boolean flags, and status and command chips also add or remove codes in stateList and
 * orderTypeList, while presets and pickers fill startDate and endDate. Pressing OK checks the time
 * order, packs everything into a CarOrderQueryBody for the fragment's applyFilter and closes the
 * drawer. resetClickedStatus is the one place that returns flags, lists, dates and chip styling to
 * their empty state together.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.databinding.ActivityCommandRecordSingleBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click listener, so a single onClick dispatches every drawer control by
 * view id.
 */
public class CommandRecordSingleActivity extends com.valrevan.immediateposition.core.base.BaseVMActivity<ActivityCommandRecordSingleBinding> implements View.OnClickListener {

    /**
     * Created in initView and bound to the device before it is committed; every filter built on OK
     * is passed to it through applyFilter.
     */
    private com.valrevan.immediateposition.ui.fragment.notice.CarOrderLogFragment instructionNoticeFragment;
    /**
     * Both come from intent extras; device is read directly in initView, while carInfo is checked
     * for null before its SIM number is used.
     */
    private Device device;
    private Car carInfo;

    /**
     * Command type codes collected in orderTypeList. They are boxed Integer fields so that
     * List.remove in onClick takes the remove(Object) overload and removes the value rather than
     * an index.
     */
    private static final Integer QUERY_TYPE = 0;
    private static final Integer SETTING_TYPE = 1;
    private static final Integer CUSTOMIZE_TYPE = 4;
    /**
     * Status codes for stateList: unsent 0, expired 1, sent 2, success 3, failure 4, no response
     * 5. Three of them reuse the type constants by value, which never clash because type and
     * status codes go into separate lists.
     */
    private static final Integer UNSENT_STATUS = QUERY_TYPE;
    private static final Integer EXPIRED_STATUS = SETTING_TYPE;
    private static final Integer SENT_STATUS = 2;
    private static final Integer SUCCESS_STATUS = 3;
    private static final Integer FAILURE_STATUS = CUSTOMIZE_TYPE;
    private static final Integer NO_RESPONSE_STATUS = 5;
    /**
     * Values for the send-type field of the query body; the online and offline chips only set
     * flags, and these are applied when OK is pressed.
     */
    private static final Integer ONLINE = QUERY_TYPE;
    private static final Integer OFFLINE = SETTING_TYPE;


    /**
     * Chosen time bounds as the text shown in the drawer fields, or null when a field still shows
     * its placeholder. A null bound skips the order check on OK and is passed to the body as null.
     */
    private String startDate;
    private String endDate;

    /**
     * Each chip flag records whether its chip is highlighted. For status and command chips the
     * flag is true exactly when the matching code is in its list, which keeps a code from being
     * added twice or removed when absent.
     */
    private boolean isOnlineTvCliked;//在线
    private boolean isOfflineTvCliked;//离线
    private boolean isStatusSuccessTvCliked;//成功
    private boolean isStatusFailureTvCliked;//失败
    private boolean isStatusNoResponseTvCliked;//未响应
    private boolean isStatusSentTvCliked;//已发送
    private boolean isStatusUnsentTvCliked;//未发送
    private boolean isStatusExpiredTvCliked;//已过期
    private boolean isCommandQueryTvCliked;//查询
    private boolean isCommandSettingTvCliked;//设置
    private boolean isCommandCustomizeTvCliked;//自定义
    /**
     * At most one time preset is on at a time: turning one on clears the other two, and a
     * hand-picked time clears all three.
     */
    private boolean isTimeTodayTvClicked, isTimeLast7DaysClicked, isTimeLast30DaysClicked;//时间

    /**
     * Built once in initTimePicker and reused; the isAdded checks in onClick keep a second tap
     * from showing a dialog that is already showing.
     */
    private com.jzxiang.pickerview.TimePickerDialog startTimePicker, endTimePicker;
    /**
     * Selected codes in tap order. They are sent only when non-empty, and only resetClickedStatus
     * clears them.
     */
    private List<Integer> orderTypeList = new ArrayList<>();
    private List<Integer> stateList = new ArrayList<>();

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void init() {

    }

    /**
     * Left empty; this screen registers no observers.
     */
    @Override
    protected void initObserver() {

    }

    /**
     * The order of setup matters: extras must be read before the title and header use device, and
     * the pickers and binding views must exist before listeners can reach them.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // Sets device and carInfo from the "device" and "carInfo" extras; the title setup and the
        // header below depend on these fields.
        initIntent();
        initStatusBar();
        initTitle();
        initTimePicker();
        // Starts the drawer from a known empty state so that flags, lists, dates and chip colours
        // agree before the first tap.
        resetClickedStatus();
        setStatusBarFontDark(true);
        // filterByDevice runs before the fragment is placed into record_container, so the fragment
        // already has its device when the transaction commits.
        instructionNoticeFragment = new com.valrevan.immediateposition.ui.fragment.notice.CarOrderLogFragment();
        instructionNoticeFragment.filterByDevice(device);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.record_container, instructionNoticeFragment);
        ft.commit();
        // Reads device without a null check, so this screen relies on the "device" extra being
        // supplied.
        mBinding.tvDeviceName.setText(device.machineName);
        if (device.carStatus != null) {
            // Online values 1 or 3 give a two-colour span with the label in grey and the word in
            // blue; any other value gives plain offline text. A null carStatus leaves the status
            // view as the layout sets it.
            if (device.carStatus.online == 1 || device.carStatus.online == 3)
                SpanUtils.with(mBinding.tvDeviceStatus).append(getString(R.string.device_status) + ":  ").setForegroundColor(getResources().getColor(R.color.color_999999)).append(getString(R.string.online)).setForegroundColor(getResources().getColor(R.color.main_blue)).create();
            else
                mBinding.tvDeviceStatus.setText(getString(R.string.device_status) + ":  " + getString(R.string.offline));
        }
        // Text and the copy icon are set only for a non-empty IMEI; otherwise both stay as the
        // layout defines them. The click handler copies the current device.imei.
        if (!TextUtils.isEmpty(device.imei)) {
            mBinding.tvDeviceImei.setText(getString(R.string.imei) + ":  " + device.imei);
            mBinding.ivCopyImei.setVisibility(View.VISIBLE);
            mBinding.ivCopyImei.setOnClickListener(view -> {
                ClipboardUtils.copyText(device.imei);
                showToast(getString(R.string.copy_success));
            });
        }
        // A null carInfo or an empty SIM number shows a dash instead of the number.
        if (carInfo != null && !TextUtils.isEmpty(carInfo.simNO)) {
            mBinding.tvDeviceSimno.setText(getString(R.string.sim) + ":  " + carInfo.simNO);
        } else
            mBinding.tvDeviceSimno.setText(getString(R.string.sim) + ":  —");
        // Runs last, so no drawer tap can arrive before the state it touches has been set up.
        initListener();
    }

    /**
     * Every drawer control shares the one onClick, which tells them apart by view id.
     */
    private void initListener() {
        mBinding.instructionFilterLayout.tvTypeOnline.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTypeOffline.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusSuccess.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusFailure.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusNoResponse.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusSent.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusUnsent.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvStatusExpired.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvCommandQuery.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvCommandSetting.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvCommandCustomize.setOnClickListener(this);
        mBinding.instructionFilterLayout.cancelBtn.setOnClickListener(this);
        mBinding.instructionFilterLayout.okBtn.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTimeChoseStart.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTimeChoseEnd.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTimeToday.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTimeLast7Days.setOnClickListener(this);
        mBinding.instructionFilterLayout.tvTimeLast30Days.setOnClickListener(this);
    }

    /**
     * A null intent leaves both fields null; otherwise each one is whatever parcelable sits under
     * its key, or null if it is absent.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");
            carInfo = intent.getParcelableExtra("carInfo");
        }
    }

    /**
     * Makes the status-bar placeholder visible and paints it white, matching the dark status-bar
     * text set in initView.
     */
    private void initStatusBar() {
        findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        mBinding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));

    }

    /**
     * The back button, title and filter icon are set up only when a device was supplied.
     */
    private void initTitle() {
        if (device != null) {
            mBinding.titleView.backIv.setVisibility(View.VISIBLE);
            mBinding.titleView.backIv.setOnClickListener(v -> onBackPressed());
            mBinding.titleView.titleTv.setVisibility(View.VISIBLE);
            mBinding.titleView.titleTv.setText(R.string.record);
            mBinding.titleView.ivCustomerChose.setVisibility(View.VISIBLE);
            mBinding.titleView.ivCustomerChose.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_filter_333333));
            // The filter icon is fixed at a 16dp square, with a 15dp end margin, and centred
            // vertically at the end of the title bar.
            RelativeLayout.LayoutParams chose_lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            chose_lp.setMarginEnd(DensityUtils.dp2px(this, 15));
            chose_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            chose_lp.addRule(RelativeLayout.CENTER_VERTICAL);
            mBinding.titleView.ivCustomerChose.setLayoutParams(chose_lp);
            // Toggle the filter drawer on the end side
            mBinding.titleView.ivCustomerChose.setOnClickListener(v -> {
                // If the drawer is open, any tap on the icon closes it; otherwise the icon opens
                // the end drawer.
                if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mBinding.drawerLayout.closeDrawers();
                } else {
                    mBinding.drawerLayout.openDrawer(GravityCompat.END);
                }
            });

            // Pushes the drawer's filter content down by the status-bar height so it starts below
            // the status bar and is not hidden under it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(this);
            mBinding.instructionFilterLayout.rlTypeContainer.setLayoutParams(lp);
        }
    }

    /**
     * Each callback receives epoch milliseconds and hands a Date to the matching update method,
     * which formats it into the field and recomputes both bounds.
     */
    private void initTimePicker() {
        startTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(), R.string.select_start_time,
                (timePickerView, millseconds) -> {
                    long timePick = millseconds;
                    updateStartTime(new Date(timePick));
                });
        endTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(), R.string.select_end_time,
                (timePickerView, millseconds) -> {
                    long timePick = millseconds;
                    updateEndTime(new Date(timePick));
                });
    }

    /**
     * Clears the filter completely: every flag goes false, both time fields go back to their
     * placeholders, both dates go null, every chip goes back to normal styling and both code lists
     * are emptied. Without clearing the lists here, the flags and lists would no longer match.
     */
    private void resetClickedStatus() {
        isOnlineTvCliked = false;
        isOfflineTvCliked = false;
        isStatusSuccessTvCliked = false;
        isStatusFailureTvCliked = false;
        isStatusNoResponseTvCliked = false;
        isStatusSentTvCliked = false;
        isStatusUnsentTvCliked = false;
        isStatusExpiredTvCliked = false;
        isCommandSettingTvCliked = false;
        isCommandQueryTvCliked = false;
        isCommandCustomizeTvCliked = false;
        // The preset flags and their chip styling are reset separately, because the
        // change*ClickedStatus helpers style chips but never touch the flags.
        isTimeTodayTvClicked = isTimeLast7DaysClicked = isTimeLast30DaysClicked = false;
        changeTimeTodayClickedStatus(false);
        changeTimeLast7DaysClickedStatus(false);
        changeTimeLast30DaysClickedStatus(false);
        mBinding.instructionFilterLayout.tvTimeChoseStart.setText(getString(R.string.select_start_time));
        mBinding.instructionFilterLayout.tvTimeChoseEnd.setText(getString(R.string.select_end_time));
        startDate = null;
        endDate = null;
        mBinding.instructionFilterLayout.tvTypeOnline.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvTypeOnline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvTypeOffline.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvTypeOffline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusSuccess.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusSuccess.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusFailure.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusFailure.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusNoResponse.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusNoResponse.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusSent.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusSent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusUnsent.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusUnsent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvStatusExpired.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvStatusExpired.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvCommandQuery.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvCommandQuery.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvCommandSetting.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvCommandSetting.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        mBinding.instructionFilterLayout.tvCommandCustomize.setTextColor(getResources().getColor(R.color.color_666666));
        mBinding.instructionFilterLayout.tvCommandCustomize.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        // Clearing the lists together with the flags keeps the rule that a code is in a list only
        // while its chip flag is true.
        orderTypeList.clear();
        stateList.clear();
    }


    /**
     * Every chip follows one pattern: read the flag, restyle the chip, update its list if it has
     * one, then flip the flag. Time presets instead flip the flag first and style from the new
     * value.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_type_online) {//在线
            // The online and offline chips only change their own styling and flag; they affect the
            // query only when OK maps the pair to a send type.
            if (isOnlineTvCliked) {
                mBinding.instructionFilterLayout.tvTypeOnline.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvTypeOnline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                mBinding.instructionFilterLayout.tvTypeOnline.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvTypeOnline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            // The flag is flipped after the styling so the branch above acts on the state from
            // before the tap.
            isOnlineTvCliked = !isOnlineTvCliked;
        } else if (id == R.id.tv_type_offline) {//离线
            if (isOfflineTvCliked) {
                mBinding.instructionFilterLayout.tvTypeOffline.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvTypeOffline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                mBinding.instructionFilterLayout.tvTypeOffline.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvTypeOffline.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isOfflineTvCliked = !isOfflineTvCliked;
        } else if (id == R.id.tv_status_success) {//成功
            if (isStatusSuccessTvCliked) {
                // Because SUCCESS_STATUS is an Integer, this removes the value 3 wherever it is;
                // an int argument would instead remove the element at index 3 and could throw when
                // the list is shorter.
                stateList.remove(SUCCESS_STATUS);
                mBinding.instructionFilterLayout.tvStatusSuccess.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusSuccess.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                // The flag was false, so the code is not yet in the list and this add cannot
                // create a duplicate.
                stateList.add(SUCCESS_STATUS);
                mBinding.instructionFilterLayout.tvStatusSuccess.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusSuccess.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusSuccessTvCliked = !isStatusSuccessTvCliked;
        } else if (id == R.id.tv_status_failure) {//失败
            if (isStatusFailureTvCliked) {
                stateList.remove(FAILURE_STATUS);
                mBinding.instructionFilterLayout.tvStatusFailure.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusFailure.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                stateList.add(FAILURE_STATUS);
                mBinding.instructionFilterLayout.tvStatusFailure.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusFailure.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusFailureTvCliked = !isStatusFailureTvCliked;
        } else if (id == R.id.tv_status_no_response) {//未响应
            if (isStatusNoResponseTvCliked) {
                stateList.remove(NO_RESPONSE_STATUS);
                mBinding.instructionFilterLayout.tvStatusNoResponse.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusNoResponse.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                stateList.add(NO_RESPONSE_STATUS);
                mBinding.instructionFilterLayout.tvStatusNoResponse.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusNoResponse.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusNoResponseTvCliked = !isStatusNoResponseTvCliked;
        } else if (id == R.id.tv_status_sent) {//已发送
            if (isStatusSentTvCliked) {
                stateList.remove(SENT_STATUS);
                mBinding.instructionFilterLayout.tvStatusSent.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusSent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                stateList.add(SENT_STATUS);
                mBinding.instructionFilterLayout.tvStatusSent.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusSent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusSentTvCliked = !isStatusSentTvCliked;
        } else if (id == R.id.tv_status_unsent) {//未发送
            if (isStatusUnsentTvCliked) {
                stateList.remove(UNSENT_STATUS);
                mBinding.instructionFilterLayout.tvStatusUnsent.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusUnsent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                stateList.add(UNSENT_STATUS);
                mBinding.instructionFilterLayout.tvStatusUnsent.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusUnsent.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusUnsentTvCliked = !isStatusUnsentTvCliked;
        } else if (id == R.id.tv_status_expired) {//已过期
            if (isStatusExpiredTvCliked) {
                stateList.remove(EXPIRED_STATUS);
                mBinding.instructionFilterLayout.tvStatusExpired.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvStatusExpired.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                stateList.add(EXPIRED_STATUS);
                mBinding.instructionFilterLayout.tvStatusExpired.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvStatusExpired.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isStatusExpiredTvCliked = !isStatusExpiredTvCliked;
        } else if (id == R.id.tv_command_query) {//查询
            if (isCommandQueryTvCliked) {
                // Removes the value 0 by equality, for the same boxed-Integer reason given for the
                // status chips.
                orderTypeList.remove(QUERY_TYPE);
                mBinding.instructionFilterLayout.tvCommandQuery.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvCommandQuery.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                orderTypeList.add(QUERY_TYPE);
                mBinding.instructionFilterLayout.tvCommandQuery.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvCommandQuery.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isCommandQueryTvCliked = !isCommandQueryTvCliked;
        } else if (id == R.id.tv_command_setting) {//设置
            if (isCommandSettingTvCliked) {
                orderTypeList.remove(SETTING_TYPE);
                mBinding.instructionFilterLayout.tvCommandSetting.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvCommandSetting.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                orderTypeList.add(SETTING_TYPE);
                mBinding.instructionFilterLayout.tvCommandSetting.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvCommandSetting.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isCommandSettingTvCliked = !isCommandSettingTvCliked;
        } else if (id == R.id.tv_command_customize) {//自定义
            if (isCommandCustomizeTvCliked) {
                orderTypeList.remove(CUSTOMIZE_TYPE);
                mBinding.instructionFilterLayout.tvCommandCustomize.setTextColor(getResources().getColor(R.color.color_666666));
                mBinding.instructionFilterLayout.tvCommandCustomize.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
            } else {
                orderTypeList.add(CUSTOMIZE_TYPE);
                mBinding.instructionFilterLayout.tvCommandCustomize.setTextColor(getResources().getColor(R.color.white));
                mBinding.instructionFilterLayout.tvCommandCustomize.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
            }
            isCommandCustomizeTvCliked = !isCommandCustomizeTvCliked;
        } else if (id == R.id.cancelBtn) {
            resetClickedStatus();

        } else if (id == R.id.okBtn) {
            // The order check runs only when both bounds are set. If the end parses earlier than
            // the start, for example start 10:30 and end 10:15 on the same day, the difference is
            // negative, so a toast appears and the drawer stays open with no query sent. Equal
            // times pass.
            if (startDate != null && endDate != null) {
                if (com.valrevan.immediateposition.core.util.text.DateUtils.parseSecondMillis(endDate) - com.valrevan.immediateposition.core.util.text.DateUtils.parseSecondMillis(startDate) < 0) {
                    Toast.makeText(this, getString(R.string.start_cannot_later_than_end), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // A new body is built on every OK, so nothing from an earlier query carries over into
            // it.
            CarOrderQueryBody body = new CarOrderQueryBody();
            body.setStartDate(startDate);
            body.setEndDate(endDate);
            // Online alone gives 0 and offline alone gives 1. Both selected or neither selected
            // give 3.
            if (isOnlineTvCliked && !isOfflineTvCliked) {
                body.setSendType(ONLINE);
            } else if (!isOnlineTvCliked && isOfflineTvCliked) {
                body.setSendType(OFFLINE);
            } else {
                body.setSendType(3);
            }
            // An empty list leaves that field of the body unset, rather than sending an empty
            // list.
            if (CollectionUtils.isNotEmpty(orderTypeList))
                body.setOrderTypeList(orderTypeList);
            if (CollectionUtils.isNotEmpty(stateList))
                body.setStateList(stateList);


            // The fragment gets the finished filter before the drawer closes.
            instructionNoticeFragment.applyFilter(body);

            mBinding.drawerLayout.closeDrawers();

        } else if (id == R.id.tv_time_chose_start) {
            // A rapid second tap would otherwise call show on a DialogFragment that is already
            // added, which the fragment manager rejects with an exception.
            if (!startTimePicker.isAdded())
                startTimePicker.show(getSupportFragmentManager(), "start");
        } else if (id == R.id.tv_time_chose_end) {
            if (!endTimePicker.isAdded())
                endTimePicker.show(getSupportFragmentManager(), "end");
        } else if (id == R.id.tv_time_today) {
            // The flag is flipped first and the branch uses the new value. Turning the preset off
            // only removes its highlight: the fields and both bounds keep the range it filled in,
            // so the next OK still applies that range.
            isTimeTodayTvClicked = !isTimeTodayTvClicked;
            if (isTimeTodayTvClicked) {
                mBinding.instructionFilterLayout.tvTimeChoseStart.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.currentDayStart()));
                mBinding.instructionFilterLayout.tvTimeChoseEnd.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.currentMinute()));
                // Both bounds are read back from the fields, so they hold the toLocalDisplayTime
                // text that the order check on OK later parses.
                startDate = mBinding.instructionFilterLayout.tvTimeChoseStart.getText().toString();
                endDate = mBinding.instructionFilterLayout.tvTimeChoseEnd.getText().toString();
                changeTimeTodayClickedStatus(true);
                changeTimeLast7DaysClickedStatus(false);
                changeTimeLast30DaysClickedStatus(false);
                isTimeLast7DaysClicked = false;
                isTimeLast30DaysClicked = false;
            } else {
                changeTimeTodayClickedStatus(false);
            }
        } else if (id == R.id.tv_time_last_7_days) {
            isTimeLast7DaysClicked = !isTimeLast7DaysClicked;
            // Same pattern as the today preset, and it clears the other two presets so only one
            // stays highlighted.
            if (isTimeLast7DaysClicked) {

                // The start is startOfDayOffset(6) and the end is the current minute, the same end
                // the other presets use.
                mBinding.instructionFilterLayout.tvTimeChoseStart.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.startOfDayOffset(6)));
                mBinding.instructionFilterLayout.tvTimeChoseEnd.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.currentMinute()));
                startDate = mBinding.instructionFilterLayout.tvTimeChoseStart.getText().toString();
                endDate = mBinding.instructionFilterLayout.tvTimeChoseEnd.getText().toString();
                changeTimeTodayClickedStatus(false);
                changeTimeLast7DaysClickedStatus(true);
                changeTimeLast30DaysClickedStatus(false);
                isTimeTodayTvClicked = false;
                isTimeLast30DaysClicked = false;
            } else {
                changeTimeLast7DaysClickedStatus(false);
            }
        } else if (id == R.id.tv_time_last_30_days) {
            isTimeLast30DaysClicked = !isTimeLast30DaysClicked;
            // Same pattern as the other presets, with startOfDayOffset(29) as the start.
            if (isTimeLast30DaysClicked) {
                mBinding.instructionFilterLayout.tvTimeChoseStart.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.startOfDayOffset(29)));
                mBinding.instructionFilterLayout.tvTimeChoseEnd.setText(com.valrevan.immediateposition.core.util.text.DateUtils.toLocalDisplayTime(com.valrevan.immediateposition.core.util.text.DateUtils.currentMinute()));
                startDate = mBinding.instructionFilterLayout.tvTimeChoseStart.getText().toString();
                endDate = mBinding.instructionFilterLayout.tvTimeChoseEnd.getText().toString();
                changeTimeTodayClickedStatus(false);
                changeTimeLast7DaysClickedStatus(false);
                changeTimeLast30DaysClickedStatus(true);
                isTimeLast7DaysClicked = false;
                isTimeTodayTvClicked = false;
            } else {
                changeTimeLast30DaysClickedStatus(false);
            }
        }

    }


    /**
     * A hand-picked time clears any preset highlight. Both dates are then read back from the
     * fields so they match what is shown; a field still showing its placeholder gives null.
     */
    private void updateStartTime(Date date) {
        // Picked times are written in yyyy-MM-dd HH:mm, which may not match the toLocalDisplayTime
        // format the presets write.
        mBinding.instructionFilterLayout.tvTimeChoseStart.setText(com.valrevan.immediateposition.core.util.text.DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm", date));
        // A hand-picked start turns off whichever preset was on, both its flag and its highlight.
        isTimeTodayTvClicked = isTimeLast7DaysClicked = isTimeLast30DaysClicked = false;
        changeTimeTodayClickedStatus(false);
        changeTimeLast7DaysClickedStatus(false);
        changeTimeLast30DaysClickedStatus(false);
        startDate = mBinding.instructionFilterLayout.tvTimeChoseStart.getText().toString();
        // contentEquals compares the placeholder string with the field's CharSequence, which need
        // not be a String, so an untouched end field gives null rather than the placeholder text.
        endDate = getString(R.string.select_end_time).contentEquals(mBinding.instructionFilterLayout.tvTimeChoseEnd.getText()) ? null : mBinding.instructionFilterLayout.tvTimeChoseEnd.getText().toString();
    }

    /**
     * Mirror of updateStartTime for the end field: a picked end clears the presets, and the start
     * bound is read back from its own field.
     */
    private void updateEndTime(Date date) {
        mBinding.instructionFilterLayout.tvTimeChoseEnd.setText(com.valrevan.immediateposition.core.util.text.DateUtils.formatDateWithPattern("yyyy-MM-dd HH:mm", date));
        isTimeTodayTvClicked = isTimeLast7DaysClicked = isTimeLast30DaysClicked = false;
        changeTimeTodayClickedStatus(false);
        changeTimeLast7DaysClickedStatus(false);
        changeTimeLast30DaysClickedStatus(false);
        // An untouched start field, still showing select_start_time, gives a null start, so OK
        // skips the order check and sends only the end bound.
        startDate = getString(R.string.select_start_time).contentEquals(mBinding.instructionFilterLayout.tvTimeChoseStart.getText()) ? null : mBinding.instructionFilterLayout.tvTimeChoseStart.getText().toString();
        endDate = mBinding.instructionFilterLayout.tvTimeChoseEnd.getText().toString();
    }

    /**
     * Styling only: white text on the selected background, or grey text on the normal one. Callers
     * must set isTimeTodayTvClicked themselves.
     */
    private void changeTimeTodayClickedStatus(boolean clicked) {
        if (clicked) {
            mBinding.instructionFilterLayout.tvTimeToday.setTextColor(getResources().getColor(R.color.white));
            mBinding.instructionFilterLayout.tvTimeToday.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            mBinding.instructionFilterLayout.tvTimeToday.setTextColor(getResources().getColor(R.color.color_666666));
            mBinding.instructionFilterLayout.tvTimeToday.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    /**
     * Styling only, for the seven-day preset chip; the flag is left to the caller.
     */
    private void changeTimeLast7DaysClickedStatus(boolean clicked) {
        if (clicked) {
            mBinding.instructionFilterLayout.tvTimeLast7Days.setTextColor(getResources().getColor(R.color.white));
            mBinding.instructionFilterLayout.tvTimeLast7Days.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            mBinding.instructionFilterLayout.tvTimeLast7Days.setTextColor(getResources().getColor(R.color.color_666666));
            mBinding.instructionFilterLayout.tvTimeLast7Days.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    /**
     * Styling only, for the thirty-day preset chip; the flag is left to the caller.
     */
    private void changeTimeLast30DaysClickedStatus(boolean clicked) {
        if (clicked) {
            mBinding.instructionFilterLayout.tvTimeLast30Days.setTextColor(getResources().getColor(R.color.white));
            mBinding.instructionFilterLayout.tvTimeLast30Days.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            mBinding.instructionFilterLayout.tvTimeLast30Days.setTextColor(getResources().getColor(R.color.color_666666));
            mBinding.instructionFilterLayout.tvTimeLast30Days.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }


    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
