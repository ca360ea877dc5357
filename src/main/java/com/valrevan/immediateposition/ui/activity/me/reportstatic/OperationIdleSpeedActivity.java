/*
 * Shows a paged list of a vehicle's idle periods, meaning stops with ACC on that last longer than
 * a threshold typed in minutes, and opens a map for a tapped row. The vehicle comes from the
 * launching Intent, either as a Parcelable device or as an id string. The time range is stored
 * only as text in the two time labels, and every request parses it again. Quick-range buttons, day
 * and month arrows, the two time pickers, the threshold field and pull-to-refresh each reset or
 * advance pageNo and then call requestIdleSpeedList, which appends rows to the adapter's list. A
 * row tap saves that row's coordinates and times in fields, resolves an address, and passes them
 * to a map screen through extras and the shared OperationStatics instance.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chenenyu.router.annotation.Route;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalIdleSpeedStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.IdIeSpeedAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the router under the same string this screen passes as "ActivityName" when it
 * opens the device chooser.
 */
@Route(value = "OperationIdleSpeedActivity")
public class OperationIdleSpeedActivity extends MySwipBaseBackActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.timeEt)
    EditText timeEt;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.current_nameLv)
    LinearLayout current_nameLv;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.stay_list_recycle)
    RecyclerView stay_list_recycle;

    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.topbar)
    RelativeLayout topbar;

    /**
     * Built once in initListAndPickers and reused; onViewClicked shows each only when it is not
     * already added, so repeated taps cannot show the same dialog twice.
     */
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;
    /**
     * One-based page index sent as "pageIndex". Every filter change resets it to 1, load-more
     * increments it, and a failed request steps it back so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Cast to int from the logged-in user's id and forwarded to the device chooser; it stays 0
     * when ApiClient has no user.
     */
    private int userId;
    private String currentName;
    /**
     * Boxed values parsed from the label text inside the picker handlers; each handler reads only
     * the bound on the side it is not changing.
     */
    private Long startMillis;
    private Long endMillis;
    /**
     * Vehicle id sent as "carId". Whenever it is empty, requestIdleSpeedList shows a toast and
     * sends nothing.
     */
    private String carId;
    private Device device;
    /**
     * Cleared together with the adapter when a picked time changes. The rows the list actually
     * shows build up in the adapter's own list, which onResponse reads through getStatics.
     */
    private List<ProfessionalIdleSpeedStatics> staticsList = new ArrayList<>();
    private IdIeSpeedAdapter adapter;
    /**
     * Two coordinate pairs copied from the tapped row. Both pairs go to the address lookup, and
     * openAlarmMap passes them on through OperationStatics instead of as extras.
     */
    private double lat;
    private double lon;
    private double latc;
    private double lonc;
    /**
     * stopTime holds the already formatted duration text and startTime the local start time of the
     * tapped row; they become the "stopTime" and "locationTime" extras.
     */
    private String stopTime;
    private String startTime;
    /**
     * Copy of carId taken at tap time and used for both the address lookup and the map screen's
     * "carId" extra.
     */
    private String selectedCarId;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idle_speed_list);
        ButterKnife.bind(this);
        // Order matters. Views are configured first, then the Intent may start a request, then the
        // adapter and pickers are built. This works because the Retrofit callback that uses the
        // adapter runs on the main thread only after onCreate has returned.
        initViews();
        loadIntentData();
        initListAndPickers();
    }

    private void initViews() {
        titleTv.setText(R.string.idle_speed_statistics);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Sets up one of two modes. With a "device" extra the screen is tied to that device: the title
     * shows its name, the history switch icon is hidden and the confirm label appears. With
     * "card_ids" plus "name" the current-name row is shown and the switch icon stays. If neither
     * extra is present no request is made until a vehicle is chosen through rightIv.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                // Read before the device branches so userId and currentName are available to the
                // rightIv click whichever mode applies.
                userId = (int) ApiClient.getUser().userId;
                currentName = ApiClient.getUser().currentName;
            }
            // "idle_speed_time" is the same key rightIv sends to the chooser, so the threshold the
            // user typed comes back filled in.
            if (!TextUtils.isEmpty(intent.getStringExtra("idle_speed_time"))) {
                timeEt.setText(intent.getStringExtra("idle_speed_time"));
            }
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                carId = device.carId;
                currentDeviceTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                stay_list_recycle.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.GONE);
                titleTv.setText(device.machineName);
                tv_confirm.setTextSize(14);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(R.string.idle_speed_statistics);
                rightIv.setVisibility(View.GONE);
                // Both modes start on today's range with the today button selected, the same
                // default that initListAndPickers writes to the labels again afterwards.
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
                requestIdleSpeedList();
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = intent.getStringExtra("card_ids");
                currentDeviceTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                stay_list_recycle.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
                requestIdleSpeedList();
            }
        }
    }

    /**
     * Handles a picked start time. It parses the current end label, shortens the end so the span
     * stays within 30 days, refuses a start after the end, then writes the start label and reloads
     * from page 1. For example, start 1 Jan 00:00 and end 15 Feb 00:00 is 45 days, so the end
     * label becomes 31 Jan 00:00.
     */
    private void setStartTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            endMillis = format.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // keep the range within 30 days
        if (endMillis - date.getTime() > 30 * 24 * 60 * 60 * 1000L) {
            String leftStartTime = DateUtils.formatMillisToMinute(date.getTime() + 30 * 24 * 60 * 60 * 1000L);
            time_show_rightTv.setText(leftStartTime);
        }
        // This compares against endMillis as parsed before any clamp. When it returns early the
        // start label keeps its old value and no request is sent.
        if (endMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_leftTv.setText(DateUtils.formatMinute(date));
        pageNo = 1;
        staticsList.clear();
        adapter.clearStatics();
        requestIdleSpeedList();
    }

    /**
     * Mirror of setStartTime for the end bound. A picked end more than 30 days after the start
     * pulls the start label forward to end minus 30 days, and an end before the start is refused
     * with a toast.
     */
    private void setEndTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startMillis = format.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // keep the range within 30 days
        if (date.getTime() - startMillis > 30 * 24 * 60 * 60 * 1000L) {
            String rightEndTime = DateUtils.formatMillisToMinute(date.getTime() - 30 * 24 * 60 * 60 * 1000L);
            time_show_leftTv.setText(rightEndTime);
        }
        if (date.getTime() - startMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_rightTv.setText(DateUtils.formatMinute(date));
        pageNo = 1;
        staticsList.clear();
        adapter.clearStatics();
        requestIdleSpeedList();
    }

    /**
     * Builds the list, the refresh header and footer texts, and both time pickers. The two pickers
     * differ only in title and callback.
     */
    private void initListAndPickers() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.getTodayEnd());
        adapter = new IdIeSpeedAdapter(this, new IdIeSpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                lat = adapter.getStatics().get(position).lat;
                lon = adapter.getStatics().get(position).lon;
                latc = adapter.getStatics().get(position).latc;
                lonc = adapter.getStatics().get(position).lonc;

                stopTime = adapter.getStatics().get(position).stopTime;
                startTime = adapter.getStatics().get(position).startTime;
                selectedCarId = carId;
                requestAddress();
            }
        });
        stay_list_recycle.setLayoutManager(new LinearLayoutManager(this));
        stay_list_recycle.setAdapter(adapter);
        header.setEnableLastTime(false);
        // These are static fields, so they apply process-wide. They are assigned before the header
        // and footer below are created.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        // Setting the "last updated" text to empty goes with setEnableLastTime(false) above.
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the list and reloads page 1. finishRefresh(800) ends the
                // animation after 800 ms whether or not the request has finished, and the same
                // holds for finishLoadMore below.
                adapter.clearStatics();
                pageNo = 1;
                requestIdleSpeedList();
                refreshLayout.finishRefresh(800);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it. If the request fails, onFailure
                // steps pageNo back so the next pull asks for the same page again.
                pageNo++;
                requestIdleSpeedList();
                refreshLayout.finishLoadMore(800);
            }
        });
        // Both pickers open at the current time with non-cyclic wheels for year down to minute
        // (Type.ALL). Their results go to setStartTime or setEndTime through the two methods
        // below.
        startPicker = new TimePickerDialog.Builder()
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
        endPicker = new TimePickerDialog.Builder()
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
     * Receives the picked time in epoch milliseconds and wraps it in a Date for setStartTime; the
     * dialog argument is not used.
     */
    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millis) {
        setStartTime(new Date(millis));
    }

    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millis) {
        setEndTime(new Date(millis));
    }

    @OnEditorAction(R.id.timeEt)
    public boolean onSearch(TextView view, int actionId, KeyEvent key) {
        // A hardware Enter is handled only on key down, so one press triggers a single search.
        // Returning true consumes the event.
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (key != null && key.getKeyCode() == KeyEvent.KEYCODE_ENTER && key.getAction() == KeyEvent.ACTION_DOWN)) {
            // The keyboard is hidden first so the refreshed list is not covered. The
            // getSystemService result can be null, hence the check.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // A new threshold starts again from page 1 with an empty list.
            pageNo = 1;
            adapter.clearStatics();
            requestIdleSpeedList();
            return true;
        }
        return false;
    }

    /**
     * Checks that a vehicle and a threshold are present, then sends one page of the stop query and
     * appends the returned rows. Every caller that changes a filter resets pageNo and clears the
     * adapter before calling, so page 1 never mixes with rows from another range.
     */
    private void requestIdleSpeedList() {
        if (TextUtils.isEmpty(carId)) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(timeEt.getText().toString())) {
            Toast.makeText(this, getString(R.string.idle_time_cannot_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // idle threshold is entered in minutes and sent in seconds
        int stationaryTime = Integer.parseInt(timeEt.getText().toString());
        stationaryTime = stationaryTime * 60;

        showProgress();
        // The labels show minutes only ("yyyy-MM-dd HH:mm"), so ":00" supplies the seconds before
        // conversion to request time.
        // Idling is standing still with ACC on: the stop list filtered by ACC state.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        map.put("stopInterval", stationaryTime);
        // "acc" set to true is what narrows the staying statistics down to idling.
        map.put("acc", true);
        map.put("pageIndex", pageNo);
        map.put("mapType", MapTypeResolver.getMapType());
        ApiClient.getApiService().getStayingStatistics(map).enqueue(new Callback<UResponse<List<OperationStay>>>() {
            @Override
            public void onResponse(Call<UResponse<List<OperationStay>>> call, Response<UResponse<List<OperationStay>>> response) {
                hideProgress();
                // An empty or missing page adds nothing and changes the footer text to the
                // "nothing more" message, which is how the end of the data shows.
                if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    // This local list is the adapter's own list, not the field of the same name,
                    // so new rows are appended after the pages already shown.
                    List<ProfessionalIdleSpeedStatics> staticsList = adapter.getStatics();
                    for (OperationStay stay : response.body().data) {
                        ProfessionalIdleSpeedStatics row = new ProfessionalIdleSpeedStatics();
                        row.lat = stay.lat;
                        row.lon = stay.lon;
                        row.latc = stay.latc;
                        row.lonc = stay.lonc;
                        // The server's stopTime is a count of seconds in a string; for example
                        // "90" becomes 90,000 ms before formatting as a duration.
                        row.stopTime = DateUtils.formatDuration(OperationIdleSpeedActivity.this, Long.parseLong(stay.stopTime) * 1000);
                        // Start and end times arrive in UTC and are converted to local time for
                        // display and for the map's "locationTime".
                        row.startTime = DateUtils.convertUtcToLocal(stay.startTime);
                        row.endTime = DateUtils.convertUtcToLocal(stay.endTime);
                        staticsList.add(row);
                    }
                    // Rows are renumbered across the whole list after every page, so numbering
                    // runs on: 10 rows on page 1 are 1 to 10, and 5 more on page 2 become 11 to
                    // 15.
                    for (int i = 0; i < staticsList.size(); i++) {
                        staticsList.get(i).number = i + 1;
                    }
                    adapter.setStatics(staticsList);
                } else {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<OperationStay>>> call, Throwable t) {
                hideProgress();
                // Only later pages are stepped back; page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                Toast.makeText(OperationIdleSpeedActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Resolves a readable address for the tapped row from both coordinate pairs. Success with
     * text, success with empty text and failure all end in openAlarmMap, the last two using the
     * "no data" string, so a tap always opens the map.
     */
    private void requestAddress() {
        showProgress();
        ApiClient.getAddress(lat, lon, latc, lonc, selectedCarId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                hideProgress();
                if (!TextUtils.isEmpty(address)) {
                    OperationIdleSpeedActivity.this.address = address;
                } else {
                    OperationIdleSpeedActivity.this.address = getString(R.string.no_data);
                }
                openAlarmMap();
            }

            @Override
            public void onFail() {
                hideProgress();
                OperationIdleSpeedActivity.this.address = getString(R.string.no_data);
                openAlarmMap();
            }
        });
    }

    /**
     * Extras carry the vehicle name, id, address, duration and start time, with speed fixed to "0"
     * because the vehicle was standing still. Coordinates and the isMoveAlarmMap flag go into the
     * shared OperationStatics instance, which the map screen has to read.
     */
    private void openAlarmMap() {
        Intent intent = new Intent();
        intent.putExtra("title", currentDeviceTv.getText().toString());
        intent.putExtra("carId", selectedCarId);
        intent.putExtra("address", address);
        intent.putExtra("stopTime", stopTime);
        intent.putExtra("speed", "0");
        intent.putExtra("locationTime", startTime);
        OperationStatics.instance().lat = lat;
        OperationStatics.instance().lon = lon;
        OperationStatics.instance().latc = latc;
        OperationStatics.instance().lonc = lonc;
        OperationStatics.instance().isMoveAlarmMap = true;
        // Map type 1 selects the second map activity; any other value uses AlarmMapActivity.
        if (MapTypeResolver.getMapType() == 1) {
            intent.setClass(this, AlarmMapBaiDuActivity.class);
        } else {
            intent.setClass(this, AlarmMapActivity.class);
        }
        startActivity(intent);
    }

    @OnClick({R.id.one_monthTv, R.id.one_weekTv, R.id.three_dayTv, R.id.todayTv, R.id.show_end_timerLv, R.id.show_start_timerLv, R.id.rightIv, R.id.time_select_left_monthIv, R.id.time_select_left_dayIv, R.id.time_select_right_dayIv, R.id.time_select_right_monthIv})
    public void onViewClicked(View view) {
        // A second tap within ClickGuard's interval is ignored, which keeps double taps from
        // sending duplicate requests or opening the chooser twice.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // The month arrows move both bounds by 30 days in the same direction, so the length of
            // the range stays as it was.
            case R.id.time_select_left_monthIv:
                long leftStartTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightStartTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftStartTime - 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightStartTime - 30 * 24 * 60 * 60 * 1000L));
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            // Moves the start back one day. If that would make the span 30 days or more, the end
            // also moves back one day. For example, 1 Jan to 30 Jan 00:00 is 29 days; the new
            // start of 31 Dec would give 30, so the end becomes 29 Jan and the span stays 29 days.
            case R.id.time_select_left_dayIv:
                Long leftStartDayTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                Long rightStartDayTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                if (rightStartDayTime - (leftStartDayTime - 24 * 60 * 60 * 1000L) >= (30 * 24 * 60 * 60 * 1000L)) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightStartDayTime - 24 * 60 * 60 * 1000L));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftStartDayTime - 24 * 60 * 60 * 1000L));
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            // Moves the end forward one day. If the span would then reach 30 days, the start moves
            // forward one day as well; otherwise the range simply grows by a day.
            case R.id.time_select_right_dayIv:
                Long leftEndDayTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                Long rightEndDayTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                if (rightEndDayTime + 24 * 60 * 60 * 1000L - leftEndDayTime >= (30 * 24 * 60 * 60 * 1000L)) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftEndDayTime + 24 * 60 * 60 * 1000L));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightEndDayTime + 24 * 60 * 60 * 1000L));
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            case R.id.time_select_right_monthIv:
                long leftEndTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightEndTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftEndTime + 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightEndTime + 30 * 24 * 60 * 60 * 1000L));
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            // Each quick-range button selects itself, deselects the other three, sets the start
            // label and sets the end label to the end of today, then reloads from page 1.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                // The offsets 2, 6 and 29 are passed as-is to DateUtils.startOfDayOffset to get
                // the start label for the three-day, week and month buttons.
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                requestIdleSpeedList();
                break;
            // The picker callbacks, not these clicks, change the range; a cancelled picker leaves
            // the labels as they were.
            case R.id.show_start_timerLv:
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.rightIv:
                // Sets the shared idle-speed flag before opening the chooser. NO_HISTORY keeps the
                // chooser off the back stack, and the threshold text is sent under the key
                // loadIntentData reads back.
                OperationStatics.instance().isIdleSpeed = true;
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "OperationIdleSpeedActivity");
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", currentName);
                intent.putExtra("idle_speed_time", timeEt.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
