/*
 * Shows a paged list of ACC on/off records for one vehicle over a chosen time span, and lets the
 * user open any record on a map. The vehicle comes from the launching intent. The span comes from
 * quick-range buttons, one-day and 30-day arrows, or two time pickers, and two ACC toggles narrow
 * the list to on or off records. Each accepted change resets paging to page 1, clears the adapter
 * and calls loadStatistics, which builds the request from the two time labels, the toggles and the
 * page, then appends the results to the adapter's list. Tapping a row resolves an address and
 * starts one of two map activities, passing the coordinates through the shared OperationStatics
 * instance.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.AccStaticsAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with the router under the route name OperationAcc.
 */
@Route(value = "OperationAcc")
public class OperationAcc extends MySwipBaseBackActivity {
    @BindView(R.id.acc_statistics_recycle)
    RecyclerView acc_statistics_recycle;   //统计界面
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.smart_refresh_layout_history_wayPoint)
    RefreshLayout refreshLayout;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.show_start_timerLv)
    LinearLayout show_start_timerLv;
    @BindView(R.id.show_end_timerLv)
    LinearLayout show_end_timerLv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.current_nameLv)
    LinearLayout current_nameLv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.time_select_icon_leftIv)
    ImageView time_select_icon_leftIv;
    @BindView(R.id.time_select_icon_rightIv)
    ImageView time_select_icon_rightIv;
    /**
     * Count labels filled from each non-empty response; how the totals split between them depends
     * on accStatus.
     */
    @BindView(R.id.acc_open_numTv)
    TextView acc_open_numTv;
    @BindView(R.id.acc_close_numTv)
    TextView acc_close_numTv;
    /**
     * Toggle icon for ACC-on records, held in a field named acc_openTv even though it is an
     * ImageView.
     */
    @BindView(R.id.acc_openIv)
    ImageView acc_openTv;
    @BindView(R.id.acc_closeIv)
    ImageView acc_closeIv;
    /**
     * Stays null until an intent extra supplies the vehicle; while it is null, loadStatistics only
     * shows a toast and sends no request.
     */
    private Long vehicleId = null;
    private int userId;
    private String userName;
    /**
     * 1-based page index sent as pageIndex. Load-more raises it, a failed request lowers it again
     * (never below 1), and every new query resets it to 1.
     */
    private int page = 1;

    private List<OperationAccStatics> statisticsList = new ArrayList<>();
    private AccStaticsAdapter adapter;
    private Device device;
    /**
     * Set only by the time change handlers, which parse the opposite label before checking the
     * picked time against it.
     */
    private Long startTimeMillis;
    private Long endTimeMillis;
    /**
     * Both toggles start on, and the click handler never leaves both off, so a request filters by
     * one ACC state or by neither.
     */
    private boolean accCloseFilter = true;
    private boolean accOpenFilter = true;
    /**
     * Derived in loadStatistics from the toggles: empty when both are on, "1" when only ACC-on is
     * on, "0" when only ACC-off is on. The response callback reads it to split the counts.
     */
    private String accStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_statistics);
        ButterKnife.bind(this);
        initTitleBar();
        // Runs before initViews, so any request it starts is only enqueued here. Retrofit delivers
        // the response on the main thread after onCreate returns, by which time initViews has
        // created the adapter the callback uses.
        loadIntentData();
        initViews();
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.acc_statistics);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Chooses one of two entry paths from the intent extras. If neither extra is present,
     * vehicleId stays null, and every later query only shows the select-vehicle toast.
     */
    private void loadIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                // The user's id is narrowed to int, and it is later passed on when switching
                // devices from rightIv.
                userId = (int) ApiClient.getUser().userId;
                userName = ApiClient.getUser().currentName;
            }
            // Device path: the Parcelable device fixes the vehicle, so the device switch icon and
            // the current-name row are hidden, and the title shows the device name.
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                // Long.parseLong throws NumberFormatException if carId is not a plain decimal
                // number.
                vehicleId = Long.parseLong(device.carId);
                currentDeviceTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                acc_statistics_recycle.setVisibility(View.VISIBLE);
                titleTv.setText(device.machineName);
                rightIv.setVisibility(View.GONE);
                current_nameLv.setVisibility(View.GONE);
                tv_confirm.setTextSize(14);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(R.string.acc_statistics);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                loadStatistics();
            } else if (intent.getStringExtra("card_ids") != null) {
                vehicleId = Long.parseLong(intent.getStringExtra("card_ids"));
                currentDeviceTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                acc_statistics_recycle.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                loadStatistics();
            }
        }
    }

    /**
     * Handles a picked start time by comparing it with the time currently shown in the end label.
     * A span longer than 30 days pulls the end label forward to start + 30 days. A start after the
     * end is rejected with a toast, leaving the labels and list untouched.
     */
    private void onStartTimeChanged(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            endTimeMillis = formatter.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 30 days is 2,592,000,000 ms. For example, if the end is 45 days after the picked start,
        // the end label becomes start + 30 days. The check runs before the negative-span check,
        // but a negative span can never exceed the limit, so it never fires for a rejected pick.
        if (endTimeMillis - date.getTime() > 30 * 24 * 60 * 60 * 1000L) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 30 * 24 * 60 * 60 * 1000L));
        }
        if (endTimeMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
        } else {
            time_show_leftTv.setText(DateUtils.formatMinute(date));
            page = 1;
            statisticsList.clear();
            adapter.clearStatics();
            loadStatistics();
        }
    }

    /**
     * Mirror of onStartTimeChanged for the end time. A span over 30 days moves the start label
     * back to end − 30 days, and an end before the start is rejected with a toast.
     */
    private void onEndTimeChanged(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startTimeMillis = formatter.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date.getTime() - startTimeMillis > 30 * 24 * 60 * 60 * 1000L) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 30 * 24 * 60 * 60 * 1000L));
        }
        if (date.getTime() - startTimeMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
        } else {
            time_show_rightTv.setText(DateUtils.formatMinute(date));
            page = 1;
            statisticsList.clear();
            adapter.clearStatics();
            loadStatistics();
        }
    }

    /**
     * Sets today's span and builds the adapter, the row tap handler, the pull-to-refresh and
     * load-more handlers, and both time pickers. The pickers must exist before any click on the
     * time rows, which show them.
     */
    private void initViews() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.currentMinute());
        adapter = new AccStaticsAdapter(this);
        acc_statistics_recycle.setLayoutManager(new LinearLayoutManager(this));
        acc_statistics_recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new AccStaticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is read from the adapter's own list, the same list loadStatistics
                // appends to, so position matches what is displayed.
                lat = adapter.getStatics().get(position).lat;
                lon = adapter.getStatics().get(position).lon;
                latc = adapter.getStatics().get(position).latc;
                lonc = adapter.getStatics().get(position).lonc;
                stopTime = adapter.getStatics().get(position).time;
                locationTime = adapter.getStatics().get(position).pointDt;
                // String concatenation turns the Long id into decimal text; a null id would become
                // the text null.
                carId = vehicleId + "";
                openAlarmMap();

            }
        });
        header.setEnableLastTime(false);//隐藏上次刷新时间

        // 自定义界面文字
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        // These header and footer texts are static fields, so every reader of them in the process
        // sees the localized strings set here. The update-time text is set to empty.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh clears the shown rows and reloads from page 1 with the current span and
        // filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.clearStatics();
                page = 1;
                loadStatistics();
                // The refresh animation is closed after 800 ms whether or not the request has
                // finished.
                refreshLayout.finishRefresh(800);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. If that request fails, onFailure steps page
                // back so the next attempt retries the same page.
                page++;
                loadStatistics();
                refreshLayout.finishLoadMore(800);
            }
        });
        // Both pickers start at the current time and offer year to minute. They differ only in
        // their title and in which handler receives the picked millis.
        startTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimePicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_start_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();

        endTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimePicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_end_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Converts the picker's millis to a Date for onEndTimeChanged. The dialog argument is not
     * used.
     */
    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millseconds) {
        Date date = new Date(millseconds);
        onEndTimeChanged(date);
    }

    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millseconds) {
        Date date = new Date(millseconds);
        onStartTimeChanged(date);
    }


    //点击item  开启地图
    private String stopTime;
    /**
     * Row details captured on tap and read later by openMap, after the address lookup has
     * returned.
     */
    private String address;
    private String carId;
    private double lat;
    private double lon;
    private double latc;
    private double lonc;
    private String locationTime;
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;

    /**
     * Shows progress while the address is looked up from both coordinate pairs and the car id.
     * Empty text or a failed lookup falls back to the no-data string, and openMap runs in every
     * case.
     */
    private void openAlarmMap() {
        showProgress();
        ApiClient.getAddress(lat, lon, latc, lonc, carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                hideProgress();
                if (!TextUtils.isEmpty(address)) {
                    OperationAcc.this.address = address;
                } else {
                    OperationAcc.this.address = getString(R.string.no_data);
                }
                openMap();
            }

            @Override
            public void onFail() {
                hideProgress();
                OperationAcc.this.address = getString(R.string.no_data);
                openMap();
            }
        });
    }


    /**
     * Map type 1 opens the Baidu map activity; any other value opens the other map activity. Both
     * receive the same extras with speed fixed to "0", and the coordinates reach them only through
     * the OperationStatics instance, flagged by isMoveAlarmMap.
     */
    private void openMap() {
        if (MapTypeResolver.getMapType() == 1) {
            Intent intent = new Intent(this, AlarmMapBaiDuActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("stopTime", stopTime);
            intent.putExtra("speed", "0");
            intent.putExtra("locationTime", locationTime);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AlarmMapActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("stopTime", stopTime);
            intent.putExtra("speed", "0");
            intent.putExtra("locationTime", locationTime);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        }
    }

    /**
     * Derives accStatus from the toggles, then sends one page request for the current vehicle,
     * span, page and map type. On success the rows are converted and appended to the adapter's
     * list, and the count labels are set.
     */
    private void loadStatistics() {
        if (vehicleId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        // The toggles are never both off, so these three branches cover every reachable state.
        if (accOpenFilter && accCloseFilter) {
            accStatus = "";
        } else if (accOpenFilter) {
            accStatus = "1";
        } else {
            accStatus = "0";
        }
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", vehicleId);
        // No state filters on either ACC state.
        if (!accStatus.isEmpty()) map.put("state", accStatus);
        // The labels hold minute text in yyyy-MM-dd HH:mm form. Appending ":00" adds the seconds
        // before DateUtils converts the value to UTC for the server.
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        map.put("pageIndex", page);
        map.put("mapType", MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getAccStatistics(map)
                .enqueue(new Callback<UResponse<List<OperationAccStatics>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<OperationAccStatics>>> call, Response<UResponse<List<OperationAccStatics>>> response) {
                        hideProgress();
                        // A null body, null data or an empty list all take the else branch, so the
                        // list is left as it is.
                        if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            List<OperationAccStatics> staticsList = adapter.getStatics();
                            for (OperationAccStatics row : response.body().data) {
                                // The server sends time as a number of seconds. For example, "90"
                                // becomes 90,000 ms and is then formatted as a duration. pointDt
                                // is converted from UTC to local time. Long.parseLong throws if
                                // time is not numeric.
                                row.time = DateUtils.formatDuration(OperationAcc.this, Long.parseLong(row.time) * 1000);
                                row.pointDt = DateUtils.convertUtcToLocal(row.pointDt);
                                staticsList.add(row);
                            }
                            // The same list object is appended to and set back, so earlier pages
                            // stay and each new page lands at the end.
                            adapter.setStatics(staticsList);
                            adapter.notifyDataSetChanged();
                            // When both states are shown, open = accOnCount and closed = total −
                            // accOnCount; for example, total 10 with accOnCount 4 shows 4 and 6.
                            // The subtraction runs before the concatenation, so the difference is
                            // numeric. When filtered, the whole total goes to the selected state
                            // and the other shows 0.
                            if (accStatus.equals("")) {
                                acc_open_numTv.setText(response.body().accOnCount + "");
                                acc_close_numTv.setText(response.body().total - response.body().accOnCount + "");
                            } else if (accStatus.equals("1")) {
                                acc_open_numTv.setText(response.body().total + "");
                                acc_close_numTv.setText("0");
                            } else {
                                acc_open_numTv.setText("0");
                                acc_close_numTv.setText(response.body().total + "");
                            }
                        } else {
                            // Counts are zeroed only for an empty first page. An empty later page
                            // keeps the counts from the earlier pages.
                            if (page == 1) {
                                acc_open_numTv.setText("0");
                                acc_close_numTv.setText("0");
                            }
                            onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<OperationAccStatics>>> call, Throwable t) {
                        hideProgress();
                        // Undoes the load-more increment. Page 1 is kept as it is.
                        if (page > 1) {
                            page--;
                        }
                        onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    }
                });

    }

    /**
     * One handler for the filter toggles, range buttons, device switch, pickers and shift arrows.
     * Each branch that changes the query resets page to 1 and clears the adapter before reloading.
     */
    @OnClick({R.id.acc_closeIv, R.id.acc_openIv, R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv,
            R.id.rightIv, R.id.show_start_timerLv, R.id.show_end_timerLv, R.id.time_select_left_dayIv, R.id.time_select_right_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_monthIv})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as rapid are dropped before any branch runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.acc_openIv:
                page = 1;
                adapter.clearStatics();
                // Turning ACC-on off while ACC-off is already off switches ACC-off back on, so
                // tapping the only active toggle flips the filter to the other state instead of
                // hiding everything.
                if (accOpenFilter) {
                    acc_openTv.setImageResource(R.drawable.operation_unchoose);
                    accOpenFilter = false;
                    if (!accCloseFilter) {
                        acc_closeIv.setImageResource(R.drawable.operation_choose);
                        accCloseFilter = true;
                    }
                    loadStatistics();
                } else {
                    acc_openTv.setImageResource(R.drawable.operation_choose);
                    accOpenFilter = true;
                    loadStatistics();
                }
                break;
            case R.id.acc_closeIv:
                page = 1;
                adapter.clearStatics();
                // Same rule with the roles swapped: turning ACC-off off while ACC-on is off
                // switches ACC-on back on.
                if (accCloseFilter) {
                    acc_closeIv.setImageResource(R.drawable.operation_unchoose);
                    accCloseFilter = false;
                    if (!accOpenFilter) {
                        acc_openTv.setImageResource(R.drawable.operation_choose);
                        accOpenFilter = true;
                    }
                    loadStatistics();
                } else {
                    acc_closeIv.setImageResource(R.drawable.operation_choose);
                    accCloseFilter = true;
                    loadStatistics();
                }
                break;
            // Each quick-range button marks only itself as selected and sets the start to a day
            // start and the end to the current minute.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                page = 1;
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                // The offsets passed are 2, 6 and 29 for the three-day, week and month buttons,
                // one less than the day count each button covers.
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.currentMinute());
                page = 1;
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());
                page = 1;
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());
                page = 1;
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.rightIv:
                // Sets the shared flag before leaving, so the device list can tell it was opened
                // from the ACC statistics screen, and passes the user id and name.
                OperationStatics.instance().isAccStatics = true;
                // FLAG_ACTIVITY_NO_HISTORY keeps the device list out of the back stack once the
                // user leaves it.
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "OperationAccStatics");
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", userName);
                startActivity(intent);
                break;
            case R.id.show_start_timerLv:
                // The dialog is a fragment, and showing one that is already added throws
                // IllegalStateException, so a second tap while it is open is ignored.
                if (!startTimePicker.isAdded()) {
                    startTimePicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endTimePicker.isAdded()) {
                    endTimePicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.time_select_left_dayIv:
                long start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Moves the start back one day. If the span would reach 30 days, the end also
                // moves back one day. For example, a 29.5-day span becomes 30.5 days, hits the
                // limit, and ends at 29.5 days again.
                long startTime = start - (24 * 60 * 60 * 1000L);
                if ((end - startTime) >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(end - (24 * 60 * 60 * 1000L)));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(startTime));
                page = 1;
                statisticsList.clear();
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.time_select_right_dayIv:
                long left = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                long endTime = right + (24 * 60 * 60 * 1000L);
                // Moves the end forward one day, and moves the start forward one day too once the
                // span reaches 30 days, keeping the same 30-day bound as the left arrow.
                if ((endTime - left) >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(left + (24 * 60 * 60 * 1000L)));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(endTime));
                page = 1;
                statisticsList.clear();
                adapter.clearStatics();
                loadStatistics();
                break;

            case R.id.time_select_left_monthIv:
                long startTimeInExchange = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTimeInExchange = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // The month arrows shift both ends by 30 days at once, so the length of the span
                // never changes.
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(startTimeInExchange - (30 * 24 * 60 * 60 * 1000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(endTimeInExchange - (30 * 24 * 60 * 60 * 1000L)));
                page = 1;
                statisticsList.clear();
                adapter.clearStatics();
                loadStatistics();
                break;
            case R.id.time_select_right_monthIv:
                long left1 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right1 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(left1 + (30 * 24 * 60 * 60 * 1000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(right1 + (30 * 24 * 60 * 60 * 1000L)));
                page = 1;
                statisticsList.clear();
                adapter.clearStatics();
                loadStatistics();
                break;

        }
    }
}
