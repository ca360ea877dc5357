/*
 * Lists one vehicle's alarm records 10 per page, filtered by alarm types and a time range that are
 * chosen in an end-side drawer. onCreate reads carId and machineName, wires the list and the
 * pull-to-refresh layout, fills the default time range and label filters, then loads page 1. Every
 * load reads the shared fields pageNo, mAlarmTypes and the chosen start and end times at call
 * time. Alarm types picked in the drawer only reach mAlarmTypes when the confirm button rebuilds
 * it, while picker and preset changes update the time fields at once. Tapping a row fetches that
 * alarm's detail by id and then opens the alarm map page with it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chenenyu.router.annotation.Route;
import com.donkingliang.labels.LabelsView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.params.AlarmRecordParamBean;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.databinding.ActivityAlarmRecordBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.AlarmRecordSettingActivity;
import com.valrevan.immediateposition.ui.adapter.monitor.AlarmDetailAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routed screen that also acts as the adapter's row-click listener, so onClick receives the tapped
 * AlarmList.
 */
@Route("AlarmRecordActivity")
public class AlarmRecordActivity extends MySwipBaseBackActivity implements AlarmDetailAdapter.AlarmClickListener {

    private Context mContext;
    /**
     * Vehicle whose alarms are listed; if it is blank or null, getTripData returns without a
     * request.
     */
    private String carId = "";
    private String machineName = "";
    /**
     * One-based page index. Load-more increments it before the request and onFailure takes it back
     * so a retry asks for the same page.
     */
    private int pageNo = 1;
    private AlarmDetailAdapter alarmDetailAdapter;
    private ActivityAlarmRecordBinding mBinding;
    /**
     * Comma-joined selected type ids with a trailing comma, for example "3,7,", or empty when no
     * type is selected.
     */
    private String mAlarmTypes = "";
    /**
     * Mirrors the current multi-select state of the alarm type labels as id strings and is only
     * turned into mAlarmTypes on confirm.
     */
    private final List<String> selectTypeList = new ArrayList<>();
    private TimePickerDialog mChooseStartTimePicker, mChooseEndTimePicker;
    /**
     * Display strings for the range, kept in step with the millis fields below by parsing them
     * back after every change.
     */
    private String mChooseStartDate = "", mChooseEndDate = "";
    private long mChooseEndTimeLong = 0, mChooseStartTimeLong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAlarmRecordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(true);
        mContext = this;

        // getString returns null for a missing key, replacing the "" default; StringUtils.isSpace
        // treats null as blank, so getTripData still stops early.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        mBinding.rvAlarmDetail.setLayoutManager(new LinearLayoutManager(mContext));
        alarmDetailAdapter = new AlarmDetailAdapter(mContext, machineName, 2);
        alarmDetailAdapter.setListener(this);
        mBinding.rvAlarmDetail.setAdapter(alarmDetailAdapter);
        mBinding.srLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.srLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Pull-to-refresh restarts at page 1. finishRefresh(800) ends the header animation after a
        // delay, independent of when the request returns.
        mBinding.srLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getTripData();
            mBinding.srLayout.finishRefresh(800);
        });
        // Load-more asks for the next page and ends the footer animation on the same fixed delay.
        mBinding.srLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getTripData();
            mBinding.srLayout.finishLoadMore(800);
        });
        // Time fields must be filled before the first getTripData below, because the request only
        // sends a range when both date strings are non-blank.
        initTimeData();
        initLabelViewData();
        initListener();
        getTripData();
    }

    /**
     * 报警详情
     */
    private void getAlarmById(AlarmList data) {
        // A null row or empty alarmId does nothing; a null body, a non-ok response or a network
        // failure also end silently without navigating.
        if (data != null) {
            String alarmId = data.alarmId;
            if (!StringTextUtils.isEmpty(alarmId)) {
                ApiClient.getApiService().getAlarmById(alarmId, MapTypeResolver.resolveMapType())
                        .enqueue(new Callback<UResponse<UserAlarm>>() {
                            @Override
                            public void onResponse(Call<UResponse<UserAlarm>> call, Response<UResponse<UserAlarm>> response) {
                                UResponse<UserAlarm> bd = response.body();
                                if (bd == null) return;
                                if (bd.isOk()) {
                                    UserAlarm userAlarm = bd.getData();
                                    // The detail's address is overwritten with the list row's
                                    // address before it is passed on to the map page.
                                    userAlarm.address = data.address;
                                    jumpToMapPage(userAlarm);
                                }
                            }

                            @Override
                            public void onFailure(Call<UResponse<UserAlarm>> call, Throwable t) {

                            }
                        });
            }
        }
    }

    private void getTripData() {
        // Progress is shown first and hidden again right away when there is no carId, so the
        // spinner never stays up in that case.
        showProgress();
        if (StringUtils.isSpace(carId)) {
            hideProgress();
            return;
        }
        AlarmRecordParamBean paramBean = new AlarmRecordParamBean();
        paramBean.carId = carId;
        paramBean.mapType = MapTypeResolver.getConfiguredMapType() + "";
        paramBean.alarmTypes = mAlarmTypes;
        // Page size 10 is also the threshold used below to detect the last page.
        paramBean.pageSize = 10;
        paramBean.pageIndex = pageNo;

        // The range is sent only when both strings are non-blank. Start millis are taken to the
        // start of their minute and end millis to the end of theirs before formatting.
        if (!(StringUtils.isTrimEmpty(mChooseStartDate) || StringUtils.isSpace(mChooseEndDate))) {
            paramBean.startTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(mChooseStartTimeLong));
            paramBean.endTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(mChooseEndTimeLong));
        }
        ApiClient.getApiService().getAlarmRecordList(paramBean).enqueue(new Callback<UResponse<List<AlarmList>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmList>>> call, Response<UResponse<List<AlarmList>>> response) {
                hideProgress();
                // A null body or a zero total stops further load-more. Only page 1 swaps in the
                // empty view, so an empty later page keeps the rows already shown.
                if (response.body() == null || response.body().getTotal() == 0) {
                    mBinding.srLayout.setNoMoreData(true);
                    if (pageNo == 1) {
                        mBinding.rvAlarmDetail.setVisibility(View.GONE);
                        mBinding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    List<AlarmList> datas = response.body().getData();
                    for (AlarmList bean : datas) {
                        // Rows with alarmType 11 are rewritten to 10 before they reach the
                        // adapter.
                        if (bean.alarmType == 11) {
                            bean.alarmType = 10;
                        }
                    }
                    // Page 1 replaces the adapter data; later pages append to it.
                    if (pageNo == 1) {
                        mBinding.rvAlarmDetail.setVisibility(View.VISIBLE);
                        mBinding.includeNoData.rlNoData.setVisibility(View.GONE);
                        alarmDetailAdapter.setData(datas);
                    } else {
                        alarmDetailAdapter.addAll(datas);
                    }
                    // A short page marks the end. With 23 records, pages 1 and 2 return 10 each
                    // and page 3 returns 3, which is under 10, so paging stops.
                    if (datas.size() < 10) {
                        mBinding.srLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmList>>> call, Throwable t) {
                hideProgress();
                // The empty view appears only when nothing is shown yet and this was the first
                // page; a failed later page leaves the list as it is.
                if (alarmDetailAdapter.getData().isEmpty() && pageNo == 1) {
                    mBinding.rvAlarmDetail.setVisibility(View.GONE);
                    mBinding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                }
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });

    }


    /**
     * LabelView的数据初始化
     */
    private void initLabelViewData() {
        //初始化报警类型的选择框
        mBinding.includeFilter.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);

        //初始化报警类型数据
        List<AlarmTypeBean> allAlarms = DeviceAppUtils.getAlarmTypes();

        // When MonitorDataManager reports cars as loaded, the shorter alarm type list is offered;
        // otherwise the full list is.
        List<AlarmTypeBean> data = MonitorDataManager.getInstance().isCarsLoaded() ? DeviceAppUtils.getFewAlarmTypes() : allAlarms;
        mBinding.includeFilter.lbAlarmType.setLabels(data, (label, position, data2) -> data2.getName());

        // Selection toggles add or remove the label's id as a string; nothing is requested until
        // confirm.
        mBinding.includeFilter.lbAlarmType.setOnLabelSelectChangeListener((label, data1, isSelect, position) -> {
            String id = ((AlarmTypeBean) data1).getId() + "";
            if (isSelect) {
                selectTypeList.add(id);
            } else {
                selectTypeList.remove(id);
            }
        });

        //初始化时间选择框
        mBinding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        // A click switches to SINGLE_IRREVOCABLY so tapping the chosen preset again cannot
        // deselect it, selects the clicked position, then recomputes the range for it.
        mBinding.includeFilter.lbAlarmTime.setOnLabelClickListener((label, data12, position) -> {
            mBinding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            mBinding.includeFilter.lbAlarmTime.setSelects(new int[]{position});

            updateDayTime(position);
        });

        mBinding.includeFilter.lbAlarmTime.setLabels(DeviceAppUtils.getTimeRangeLabels());

    }


    private void initListener() {
        mBinding.backIv.setOnClickListener(v -> finish());
        mBinding.settingIv.setOnClickListener(v -> {
            AlarmRecordSettingActivity.Companion.startActivity(mContext, carId);
            EventTracker.INSTANCE.trackClick("alertrecord_alertsettings_tap");
        });

        mBinding.ivFilter.setOnClickListener(v -> {
            if (mBinding.dlLayout.isDrawerOpen(GravityCompat.END)) {
                mBinding.dlLayout.closeDrawers();
            } else {
                mBinding.dlLayout.openDrawer(GravityCompat.END);
            }
        });

        mBinding.includeFilter.tvTimeChoseStart.setOnClickListener(v -> {
            onClickStart(2);
        });
        mBinding.includeFilter.tvTimeChoseEnd.setOnClickListener(v -> {
            onClickEnd(2);
        });
        mBinding.includeFilter.btnReset.setOnClickListener(v -> clickReset());
        // Confirm closes the drawer, rebuilds mAlarmTypes from the selection in order (picking 3
        // then 7 gives "3,7,"), restarts at page 1 and logs the type string.
        mBinding.includeFilter.btnSure.setOnClickListener(v -> {
            mBinding.dlLayout.closeDrawers();

            mAlarmTypes = "";
            if (CollectionUtils.isNotEmpty(selectTypeList)) {
                for (String id : selectTypeList) {
                    mAlarmTypes = mAlarmTypes + id + ",";
                }
            }
            pageNo = 1;
            getTripData();
            EventTracker.INSTANCE.trackWithParam("alertrecord_filteralerttype_tap", "alarm_type", mAlarmTypes);
        });
    }

    /**
     * Restores the default types and the seven-day range and clears both label groups, but does
     * not reload; the next confirm or refresh uses the reset values.
     */
    private void clickReset() {
        mAlarmTypes = "";
        mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));

        mChooseStartTimeLong = DateUtils.parseMinuteMillis(mChooseStartDate);
        mChooseEndTimeLong = DateUtils.parseMinuteMillis(mChooseEndDate);

        //重置选择状态
        mBinding.includeFilter.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);
        mBinding.includeFilter.lbAlarmType.clearAllSelect();

        mBinding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        mBinding.includeFilter.lbAlarmTime.clearAllSelect();
        mBinding.includeFilter.tvTimeChoseStart.setText(mChooseStartDate);
        mBinding.includeFilter.tvTimeChoseEnd.setText(mChooseEndDate);
    }

    /**
     * The default range runs from the start of the day six days back, seven calendar days counting
     * today, to the current minute. The picker callbacks first store the picked millis and then
     * reconcile them through updateFilterChooseTime.
     */
    private void initTimeData() {
        mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
        mBinding.includeFilter.tvTimeChoseStart.setText(mChooseStartDate);
        mBinding.includeFilter.tvTimeChoseEnd.setText(mChooseEndDate);
        mChooseStartTimeLong = DateUtils.parseMinuteMillis(mChooseStartDate);
        mChooseEndTimeLong = DateUtils.parseMinuteMillis(mChooseEndDate);
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        mChooseStartTimePicker = helper.createDefaultDialog(getResources(), R.string.select_start_time, (view, millisSeconds) -> {
            mChooseStartTimeLong = millisSeconds;
            updateFilterChooseTime(new Date(millisSeconds), 1);
        });
        mChooseEndTimePicker = helper.createDefaultDialog(getResources(), R.string.select_end_time, (view, millisSeconds) -> {
            mChooseEndTimeLong = millisSeconds;
            updateFilterChooseTime(new Date(millisSeconds), 2);
        });
    }

    /**
     * A position of 1 does nothing and both callers pass 2. The isAdded check stops a second show
     * of the same dialog fragment on repeated taps, since adding a fragment that is already added
     * throws.
     */
    private void onClickStart(int position) {
        //检查是否显示
        if (!(position == 1)) {
            if (!mChooseStartTimePicker.isAdded()) {
                mChooseStartTimePicker.show(getSupportFragmentManager(), "start");
            }
        }
    }

    private void onClickEnd(int position) {
        if (!(position == 1)) {
            if (!mChooseEndTimePicker.isAdded()) {
                mChooseEndTimePicker.show(getSupportFragmentManager(), "start");
            }
        }
    }

    /**
     * chooseTime 1 means the start was picked and is checked against the current end millis;
     * anything else means the end was picked and is checked against the start. buildMinuteRange
     * returns the new start and end strings, or null.
     */
    private void updateFilterChooseTime(Date date, int chooseTime) {
        kotlin.Pair<String, String> timeRange = null;
        if (chooseTime == 1) {
            timeRange = TimePickerHelper.INSTANCE.buildMinuteRange(date, mChooseEndTimeLong, true);
        } else {
            timeRange = TimePickerHelper.INSTANCE.buildMinuteRange(date, mChooseStartTimeLong, false);
        }
        if (timeRange != null) {
            // A custom range no longer matches any preset label, so the single-choice preset
            // selection is cleared and made deselectable again.
            mBinding.includeFilter.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
            mBinding.includeFilter.lbAlarmTime.clearAllSelect();
            mChooseStartDate = timeRange.getFirst();
            mChooseEndDate = timeRange.getSecond();
            mChooseStartTimeLong = DateUtils.parseMinuteMillis(mChooseStartDate);
            mChooseEndTimeLong = DateUtils.parseMinuteMillis(mChooseEndDate);
            mBinding.includeFilter.tvTimeChoseStart.setText(mChooseStartDate);
            mBinding.includeFilter.tvTimeChoseEnd.setText(mChooseEndDate);
        } else {
            // On a null range, the millis written by the picker callback are discarded by
            // re-parsing the strings that are still stored, so fields and display stay on the last
            // accepted range.
            mChooseStartTimeLong = DateUtils.parseMinuteMillis(mChooseStartDate);
            mChooseEndTimeLong = DateUtils.parseMinuteMillis(mChooseEndDate);
        }
    }


    /**
     * Indexes follow the order of getTimeRangeLabels. The day offsets 0, 2, 6 and 29 give 1, 3, 7
     * and 30 calendar days counting today. Any other index keeps the previous start, while the end
     * is still moved to the current minute.
     */
    private void updateDayTime(int selectIndex) {
        switch (selectIndex) {
            case 0: //今天
                mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart());
                break;
            case 1: //最近三天
                mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(2));
                break;
            case 2: //最近一周
                mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
                break;
            case 3: //最近30天
                mChooseStartDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29));
                break;
        }
        mChooseEndDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(new Date()));
        mBinding.includeFilter.tvTimeChoseStart.setText(mChooseStartDate);
        mBinding.includeFilter.tvTimeChoseEnd.setText(mChooseEndDate);
        mChooseStartTimeLong = DateUtils.parseMinuteMillis(mChooseStartDate);
        mChooseEndTimeLong = DateUtils.parseMinuteMillis(mChooseEndDate);
    }

    @Override
    public void onClick(AlarmList data) {
        getAlarmById(data);
        EventTracker.INSTANCE.trackClick("alertrecord_alertmessage_tap");
    }

    /**
     * Alarm details travel as intent extras; attachments are sent as a JSON string only when
     * non-empty, so "json" is absent otherwise.
     */
    private void jumpToMapPage(UserAlarm data) {
        Intent intent = new Intent(mContext, AlarmMapNewActivity.class);
        intent.putExtra("title", AlarmTypes.getAlarmName(mContext, data.alarmType));
        intent.putExtra("carId", carId);
        intent.putExtra("address", data.address);
        intent.putExtra("locationTime", data.alarmTime);
        intent.putExtra("speed", String.valueOf(data.speed));
        intent.putExtra("machineName", machineName);
        intent.putExtra("remark", data.remark);
        intent.putExtra("alarmType", data.alarmType);
        ArrayList<CarOrderLog.Attachment> object = data.attachments;
        if (CollectionUtils.isNotEmpty(object)) {
            String json = GsonUtils.toJson(object);
            intent.putExtra("json", json);
        }
        // Raw and C-suffixed coordinates plus the isMoveAlarmMap flag go into the shared
        // OperationStatics singleton, not the intent, and are set before the activity starts.
        OperationStatics.instance().lat = data.lat;
        OperationStatics.instance().lon = data.lon;
        OperationStatics.instance().latc = data.latC;
        OperationStatics.instance().lonc = data.lonC;
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }

}
