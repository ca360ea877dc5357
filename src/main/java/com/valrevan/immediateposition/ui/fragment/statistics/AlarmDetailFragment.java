/*
 * Shows a paged list of alarms for one vehicle (carId) within a time range and an optional
 * alarm-type filter, and opens a map screen when an alarm is tapped. Requests go through
 * BaseViewModel.loadAlarmDetails, and results come back through the alarmDetailResult LiveData to
 * onAlarmsLoaded and showAlarms, which choose between the no-data view, replacing the list and
 * appending to it. Two ranges are kept: startTime/endTime drive requests, while
 * filterStartTime/filterEndTime are edited in the end-side drawer and copied over only on confirm.
 * Every reload goes through reloadFirstPage, which resets pageIndex, and that field is how a
 * result is read as a first or later page. Device changes arrive as EventBus SwitchDeviceEvent
 * posts while the fragment is registered, from onCreate to onDestroy.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.donkingliang.labels.LabelsView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentAlarmDetailBinding;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.monitor.AlarmDetailAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报警统计--报警明细
 */

public class AlarmDetailFragment extends BaseFragment implements AlarmDetailAdapter.AlarmClickListener {
    /**
     * Set from the "carId" argument and replaced by SwitchDeviceEvent; a blank value makes
     * loadAlarms show zero alarms instead of sending a request.
     */
    private String carId = "";
    private String machineName = "";
    private TimePickerDialog startTimePicker, endTimePicker, filterStartTimePicker, filterEndTimePicker;
    /**
     * Epoch millis of the query range sent to the view model; picker callbacks write them for a
     * moment, but most paths recompute them from startTime and endTime.
     */
    private long endTimeMillis, startTimeMillis;
    /**
     * pageIndex is 1-based and tells onAlarmsLoaded and showAlarms which page a result belongs to;
     * pageSize is not sent with the request and only decides whether load-more stays on.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * startTime and endTime are the displayed strings the query uses; alarmTypeFilter is empty for
     * all types, or else the alarm type id as a decimal string.
     */
    private String startTime = "", endTime = "", alarmTypeFilter = "";
    /**
     * Id chosen in the drawer's type labels, 0 for the "all" entry that setupFilterLabels inserts;
     * it reaches alarmTypeFilter only when applyFilter runs.
     */
    private int alarmTypeId;
    private String alarmTypeName;
    /**
     * Drawer-side range, changed by presets and the drawer pickers, and copied into
     * startTime/endTime only by applyFilter.
     */
    private String filterStartTime = "", filterEndTime = "";
    private FragmentAlarmDetailBinding binding;
    private AlarmDetailAdapter alarmAdapter;
    private BaseViewModel viewModel;
    private Context context;
    private boolean showDeviceTip = false;

    /**
     * 重置筛选条件到默认值。
     */
    private void resetFilter() {
        // The drawer goes back to "all" types and a range starting at startOfDayOffset(6); nothing
        // is reloaded until confirm calls applyFilter.
        alarmTypeId = 0;
        alarmTypeName = getString(R.string.all);
        binding.includeFilter.lbAlarmType.setSelects(0);
        filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        filterEndTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        // As everywhere in this class, the time labels are set to SINGLE before clearAllSelect,
        // undoing the SINGLE_IRREVOCABLY mode that a preset click sets.
        binding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        binding.includeFilter.lbAlarmTime.clearAllSelect();
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    /**
     * 应用筛选条件并重新加载列表数据。
     */
    @SuppressLint("StringFormatMatches")
    private void applyFilter() {
        // The loading indicator is hidden later by showAlarms, by the failure branch of
        // onAlarmsLoaded or by the blank-carId branch of loadAlarms.
        showLoading();
        binding.tvAlarmTypeTip.setText(String.format(getString(R.string.alarm_type_tip, alarmTypeName)));
        // Example: a type id of 5 gives "5", while the "all" entry with id 0 gives an empty
        // string, so no single type is requested.
        alarmTypeFilter = (alarmTypeId != 0) ? (alarmTypeId + "") : "";
        // The drawer range becomes the query range, and the millis are recomputed from the
        // strings, so values left by the picker callbacks are dropped.
        startTime = filterStartTime;
        endTime = filterEndTime;
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(filterEndTime);
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        // Copies the times back to the drawer and reloads page 1 with the new type filter and
        // range.
        commitFilterTimes();
        EventTracker.INSTANCE.trackWithParam("statistics_alertdetails_filteralert_tap", "alarm_type", alarmTypeFilter);
    }

    /**
     * No request is sent when carId fails the StringUtils.isSpace check. The count shows 0, the empty view
     * appears and pull-to-refresh is disabled until a device is chosen.
     */
    private void loadAlarms(int pageIndex) {
        if (StringUtils.isSpace(carId)) {
            hideLoading();
            if (showDeviceTip) {
                showToast(getString(R.string.choose_device_tip));
            }
            // The last two characters of the resource text are dropped and "0" is appended in
            // their place, the same layout showAlarms uses for a real count.
            String string = getString(R.string.alarm_number_content);
            SpanUtils.with(binding.tvAlarmNumber)
                    .append(string.substring(0, string.length() - 2))
                    .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_666666))
                    .append("0")
                    .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.main_blue))
                    .create();
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvAlarmDetail.setVisibility(View.GONE);
            binding.srLayout.setEnabled(false);
            return;
        }
        // The parameter is sent, not the field; callers pass the field, so the two match when the
        // result reaches onAlarmsLoaded through alarmDetailResult.
        viewModel.loadAlarmDetails(carId, alarmTypeFilter, startTimeMillis, endTimeMillis, pageIndex);
        EventTracker.INSTANCE.trackAlertDetailsDate(startTimeMillis, endTimeMillis);
    }

    /**
     * 清除时间预设的选中状态，把主筛选时间同步到筛选面板，然后重新加载第一页。
     */
    private void commitFilterTimes() {
        binding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        binding.includeFilter.lbAlarmTime.clearAllSelect();
        // Keeps the drawer in step with the query range, so reopening it shows the range that was
        // last loaded.
        filterStartTime = startTime;
        filterEndTime = endTime;
        reloadFirstPage();
    }

    /**
     * Fills the drawer's two label groups: alarm types with an "all" entry at index 0, and time
     * presets whose index picks the range in setFilterPreset.
     */
    private void setupFilterLabels() {
        binding.includeFilter.lbAlarmType.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        binding.includeFilter.lbAlarmType.setOnLabelClickListener((textView, alarmBean, i) -> {
            AlarmTypeBean bean = (AlarmTypeBean) alarmBean;
            alarmTypeId = bean.getId();
            alarmTypeName = bean.getName();
        });
        List<AlarmTypeBean> alarmTypes = DeviceAppUtils.getAlarmTypes();
        // Index 0 is an "all" entry with id 0, so resetFilter's setSelects(0) and applyFilter's
        // id-0 check both refer to it.
        alarmTypes.add(0, new AlarmTypeBean(0, getString(R.string.all)));
        binding.includeFilter.lbAlarmType.setLabels(alarmTypes, (label, index, data) -> data.getName());
        binding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        // A preset click locks its label as selected and fills the drawer times; a manual pick or
        // a commit clears that selection again.
        binding.includeFilter.lbAlarmTime.setOnLabelClickListener((textView, o, i) -> {
            binding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            binding.includeFilter.lbAlarmTime.setSelects(i);
            setFilterPreset(i);
        });
        // The order of these labels must match the case numbers in setFilterPreset.
        binding.includeFilter.lbAlarmTime.setLabels(DeviceAppUtils.getTimeRangeLabels());
    }

    /**
     * Sets the default range, from startOfDayOffset(6) to the current minute, for both the query
     * and the drawer, and builds the four picker dialogs once for reuse on every click. It must
     * run before initData, which copies startTime/endTime into the drawer fields.
     */
    private void initTimePickers() {
        startTime = filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        endTime = filterEndTime = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        TimePickerHelper picker = TimePickerHelper.INSTANCE;
        // Each callback stores the picked millis and hands a Date to onTimeChosen for the header
        // or onFilterTimeChosen for the drawer, with 1 for a start pick and 2 for an end pick.
        startTimePicker = picker.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, (timePickerView, millseconds) -> onStartTimePicked(timePickerView, millseconds));
        endTimePicker = picker.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, (timePickerView, millseconds) -> onEndTimePicked(timePickerView, millseconds));
        filterStartTimePicker = picker.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, (timePickerView, millseconds) -> onFilterStartTimePicked(timePickerView, millseconds));
        filterEndTimePicker = picker.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, (timePickerView, millseconds) -> onFilterEndTimePicked(timePickerView, millseconds));
    }

    private void onStartTimePicked(TimePickerDialog timePickerView, long millseconds) {
        // The picked millis are stored at once. onTimeChosen overwrites them from the formatted
        // range, or from the shown times when that range is null.
        startTimeMillis = millseconds;
        onTimeChosen(new Date(millseconds), 1);
    }

    /**
     * Same as the start case, with 2 telling onTimeChosen that the end was picked.
     */
    private void onEndTimePicked(TimePickerDialog timePickerView, long millseconds) {
        endTimeMillis = millseconds;
        onTimeChosen(new Date(millseconds), 2);
    }

    /**
     * The drawer pickers also write the query millis, but onFilterTimeChosen restores them from
     * startTime and endTime before it returns.
     */
    private void onFilterStartTimePicked(TimePickerDialog timePickerView, long millseconds) {
        startTimeMillis = millseconds;
        onFilterTimeChosen(new Date(millseconds), 1);
    }

    private void onFilterEndTimePicked(TimePickerDialog timePickerView, long millseconds) {
        endTimeMillis = millseconds;
        onFilterTimeChosen(new Date(millseconds), 2);
    }

    // 按所选时间预设计算筛选面板的起止时间
    private void setFilterPreset(int position) {
        // Example: position 3 starts the range at startOfDayOffset(29); a position above 3 keeps
        // the previous start but still moves the end to now.
        switch (position) {
            case 0:
                filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfTodayString());
                break;
            case 1:
                filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2));
                break;
            case 2:
                filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
                break;
            case 3:
                filterStartTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29));
                break;
            default:
                break;
        }
        // For every preset the end is the current time.
        filterEndTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    // 筛选面板中手动选择起止时间后，更新筛选面板的时间
    private void onFilterTimeChosen(Date date, int which) {
        // For a start pick (which == 1) the other bound is the drawer's end, for an end pick the
        // drawer's start; the boolean tells buildMinuteRange which side the new date is on.
        kotlin.Pair<String, String> range = null;
        if (which == 1) {
            endTimeMillis = DateUtils.parseMinuteMillis(filterEndTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimeMillis, true);
        } else {
            startTimeMillis = DateUtils.parseMinuteMillis(filterStartTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimeMillis, false);
        }
        // A null range leaves the drawer times and labels unchanged.
        if (range != null) {
            // 手动改过起止时间，取消预设单选，避免与实际日期不一致
            binding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
            binding.includeFilter.lbAlarmTime.clearAllSelect();
            filterStartTime = range.getFirst();
            filterEndTime = range.getSecond();
            binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
            binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        }
        // Query millis are restored from the main range, so a drawer pick alone never changes the
        // next request; applyFilter derives them from the drawer strings on confirm.
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(endTime);
    }

    /**
     * 主界面选择起止时间后，更新时间并重新加载第一页。
     */
    private void onTimeChosen(Date date, int which) {
        // Same pairing as onFilterTimeChosen, but the other bound comes from the main startTime or
        // endTime.
        kotlin.Pair<String, String> range = null;
        if (which == 1) {
            endTimeMillis = DateUtils.parseMinuteMillis(endTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimeMillis, true);
        } else {
            startTimeMillis = DateUtils.parseMinuteMillis(startTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimeMillis, false);
        }
        // A non-null range is committed: strings, millis and header labels are updated, then
        // commitFilterTimes copies them into the drawer and reloads page 1.
        if (range != null) {
            startTime = range.getFirst();
            endTime = range.getSecond();
            startTimeMillis = DateUtils.parseMinuteMillis(startTime);
            endTimeMillis = DateUtils.parseMinuteMillis(endTime);
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            commitFilterTimes();
        } else {
            // With no range, the millis written by the picker callback are dropped and nothing
            // reloads, so the header and the query stay on the previous range.
            startTimeMillis = DateUtils.parseMinuteMillis(startTime);
            endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        }
    }

    /**
     * Passes the alarm's details as intent extras and its coordinates through the OperationStatics
     * singleton, with isMoveAlarmMap set to true, before starting AlarmMapNewActivity.
     */
    private void openAlarmMap(AlarmList bean) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", AlarmTypes.getAlarmName(context, bean.alarmType));
        intent.putExtra("carId", bean.carId);
        intent.putExtra("address", bean.address);
        intent.putExtra("locationTime", bean.alarmTime);
        intent.putExtra("speed", bean.speed);
        intent.putExtra("remark", bean.remark);
        intent.putExtra("alarmType", bean.alarmType);
        intent.putExtra("machineName", machineName);
        ArrayList<CarOrderLog.Attachment> attachmentList = bean.attachmentList;
        // The attachments extra is added only when CollectionUtils.isNotEmpty accepts the list.
        if (CollectionUtils.isNotEmpty(attachmentList)) {
            intent.putExtra("json", GsonUtils.toJson(attachmentList));
        }
        OperationStatics.instance().lat = bean.lat;
        OperationStatics.instance().lon = bean.lon;
        OperationStatics.instance().latc = bean.latc;
        OperationStatics.instance().lonc = bean.lonc;
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }

    /**
     * Stores the two values under "carId" and "machineName"; onCreate reads them back with the
     * same keys.
     */
    public static AlarmDetailFragment newInstance(String carId, String machineName) {
        AlarmDetailFragment fragment = new AlarmDetailFragment();
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString gives null for a missing key, so carId and machineName may become
            // null instead of "".
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the pickers set the default range first, the result observer is attached
        // before any load, and initData then copies the range into the drawer.
        initTimePickers();
        binding.rvAlarmDetail.setLayoutManager(new LinearLayoutManager(context));
        alarmAdapter = new AlarmDetailAdapter(context, machineName, 1);
        alarmAdapter.setListener(this);
        binding.rvAlarmDetail.setAdapter(alarmAdapter);
        alarmTypeName = getString(R.string.all);
        binding.tvAlarmTypeTip.setText(String.format(getString(R.string.alarm_type_tip, alarmTypeName)));
        binding.srLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.srLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.srLayout.setOnRefreshListener(this::onRefresh);
        binding.srLayout.setOnLoadMoreListener(this::onLoadMore);
        // Observed with the view lifecycle, so results reach onAlarmsLoaded only while the view
        // exists.
        viewModel.alarmDetailResult.observe(getViewLifecycleOwner(), this::onAlarmsLoaded);
        initListener();
        initData();
    }

    /**
     * Seeds the drawer range from the main range and builds the label groups; it sends no request
     * itself.
     */
    private void initData() {
        filterStartTime = startTime;
        filterEndTime = endTime;
        setupFilterLabels();
    }

    private void initListener() {
        binding.ivFilter.setOnClickListener(this::onFilterIconClick);
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.includeFilter.tvTimeChoseStart.setOnClickListener(this::onFilterStartClick);
        binding.includeFilter.tvTimeChoseEnd.setOnClickListener(this::onFilterEndClick);
        binding.includeFilter.btnReset.setOnClickListener(this::onResetClick);
        binding.includeFilter.btnSure.setOnClickListener(this::onConfirmClick);
    }

    private void onLoadMore(RefreshLayout refresh) {
        // The field is incremented before the request, so onAlarmsLoaded and showAlarms see the
        // new page number; e.g. after page 1 the next load asks for page 2.
        loadAlarms(++pageIndex);
        refresh.finishLoadMore(800);
    }

    /**
     * Only the current pageIndex decides how a result is shown, so each result is read as
     * belonging to the page last requested.
     */
    private void onAlarmsLoaded(Result<List<AlarmList>> result) {
        if (result.isOk()) {
            showAlarms(result.total, result.data);
        } else {
            // A failed first page is shown as total 0 with an empty list, giving the no-data
            // view; on later pages the existing items and count stay and load-more is switched off.
            hideLoading();
            result.showMsg();
            if (pageIndex == 1) {
                showAlarms(0, new ArrayList<>());
            } else {
                binding.srLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Empties the list, then requests page 1; the refresh indicator closes after 800 ms whatever
     * the result.
     */
    private void onRefresh(RefreshLayout refresh) {
        alarmAdapter.clear();
        reloadFirstPage();
        refresh.finishRefresh(800);
    }

    private void onEndTimeClick(View v) {
        showEndPicker(1);
    }

    private void onStartTimeClick(View v) {
        showStartPicker(1);
    }

    private void onFilterIconClick(View v) {
        // Toggles the end-side drawer: an open drawer is closed, a closed one opened.
        if (binding.dlLayout.isDrawerOpen(Gravity.END)) {
            binding.dlLayout.closeDrawers();
        } else {
            binding.dlLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Closes the drawer, then applies the filter, which reloads page 1.
     */
    private void onConfirmClick(View v) {
        binding.dlLayout.closeDrawers();
        applyFilter();
    }

    /**
     * Reset changes only the drawer; the list keeps its data until confirm.
     */
    private void onResetClick(View v) {
        resetFilter();
    }

    private void onFilterEndClick(View v) {
        showEndPicker(2);
    }

    private void onFilterStartClick(View v) {
        showStartPicker(2);
    }

    /**
     * Type 1 is the header picker and any other value the drawer picker; the isAdded check keeps a
     * second tap from showing a dialog that is already shown.
     */
    private void showEndPicker(int type) {
        if (type == 1) {
            if (!endTimePicker.isAdded()) {
                endTimePicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndTimePicker.isAdded()) {
                filterEndTimePicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    private void showStartPicker(int type) {
        if (type == 1) {
            if (!startTimePicker.isAdded()) {
                startTimePicker.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartTimePicker.isAdded()) {
                filterStartTimePicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    /**
     * On page 1 it replaces the list or shows the no-data view; on later pages it appends.
     */
    public void showAlarms(int total, List<AlarmList> list) {
        // Returns without touching views when the fragment is not attached to its host.
        if (!isAdded()) return;
        hideLoading();
        // Builds the same count text as the blank-carId branch of loadAlarms, with the total in
        // place of "0".
        String string = getString(R.string.alarm_number_content);
        SpanUtils.with(binding.tvAlarmNumber)
                .append(string.substring(0, string.length() - 2))
                .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333))
                .append(total + "")
                .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333))
                .create();
        // Only an empty first page shows the no-data view and disables pull-to-refresh; an empty
        // later page falls through and just turns load-more off below.
        if (list.isEmpty()&&pageIndex==1) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvAlarmDetail.setVisibility(View.GONE);
            binding.srLayout.setEnabled(false);
            return;
        }

        if (CollectionUtils.isNotEmpty(list)) {
            for (AlarmList alarmBean : list) {
                // Items of type 11 are changed to type 10 in place, so the adapter and
                // openAlarmMap see type 10 for them.
                if (alarmBean.alarmType == 11) {
                    alarmBean.alarmType = 10;
                }
            }
        }
        // A first page replaces the adapter data and brings the list back if the no-data view had
        // hidden it.
        if (pageIndex == 1) {
            if (binding.rvAlarmDetail.getVisibility() == View.GONE) {
                binding.includeNoData.rlNoData.setVisibility(View.GONE);
                binding.rvAlarmDetail.setVisibility(View.VISIBLE);
            }
            alarmAdapter.setData(list);
            binding.srLayout.setEnabled(true);
        } else {
            alarmAdapter.addAll(list);
        }
        // Example with pageSize 20: a page of 20 items keeps load-more on, while a page of 13
        // turns it off.
        binding.srLayout.setEnableLoadMore(list.size() == pageSize);
    }

    /**
     * Runs on the main thread, so it can touch views; events for other page types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            // The adapter is null until onViewCreated, so an earlier event only updates carId
            // before the reload.
            if (alarmAdapter != null) {
                alarmAdapter.setCarName(event.getCarName());
                alarmAdapter.clear();
            }
            reloadFirstPage();
        }
    }

    /**
     * 重新第一页
     */
    private void reloadFirstPage() {
        // Every reload path resets to page 1 and empties the adapter before requesting, so old
        // rows never stay behind a new range, filter or device.
        pageIndex = 1;
        if (null != alarmAdapter) {
            alarmAdapter.clear();
        }
        loadAlarms(pageIndex);
    }

    @Override
    public void onClick(AlarmList item) {
        openAlarmMap(item);
        EventTracker.INSTANCE.trackClick("statistics_alertdetails_alertdetail_tap");
    }

    /**
     * 页面可见时重新加载第一页。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBusUtils.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set here, before onViewCreated, which relies on it.
        binding = FragmentAlarmDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
