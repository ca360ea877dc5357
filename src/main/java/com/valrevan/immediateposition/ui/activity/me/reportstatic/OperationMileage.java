/*
 * Shows per-day mileage for one vehicle over a chosen time span, along with the span's total. The
 * span lives only as the text of two time labels in yyyy-MM-dd HH:mm form. Presets, pickers and
 * arrow buttons rewrite those labels, and queryMileage reads them back, sends them with carId to
 * the server, and fills the list and total from the reply. The vehicle comes from the launch
 * intent, either as a parcelled device or as a raw id string; without one, carId stays null and
 * each query only shows a prompt.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarMileageState;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.MileageAdapter;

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
 * Registered under the route name OperationMileage so the router library can open it by that
 * string.
 */
@Route("OperationMileage")
public class OperationMileage extends MySwipBaseBackActivity {
    /**
     * Set only when the intent carries a parcelled device; its carId string is parsed into carId.
     */
    private Device device;
    /**
     * Null until the intent supplies a vehicle; queryMileage sends no request while it is null.
     */
    private Long carId = null;
    /**
     * Taken from the logged-in user and forwarded when the device chooser is opened.
     */
    private int userId;
    private String currentName;
    private TimePickerDialog startTimePicker, endTimePicker;
    /**
     * Scratch values filled by setStartTime and setEndTime from the opposite label. The labels,
     * not these fields, hold the actual span.
     */
    private Long startTimeMillis;//传入的起始时间的毫秒数
    private Long endTimeMillis;
    private MileageAdapter mileageAdapter;
    /**
     * Reused across queries and cleared at the start of each reply before being handed to the
     * adapter.
     */
    private List<CarMileageState> mileageList = new ArrayList<>();
    private int totalMileage;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.recycle_mileage)
    RecyclerView recycle_mileage;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.current_nameLv)
    LinearLayout current_nameLv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.mileageNumTv)
    TextView mileageNumTv;
    @BindView(R.id.currentTopLv)
    LinearLayout currentTopLv;

    /**
     * Order matters here. Views must be bound before initViews touches them, and initPickers must
     * create the adapter before loadDeviceFromIntent starts a query whose reply fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage);
        ButterKnife.bind(this);
        initViews();
        initPickers();
        loadDeviceFromIntent();
    }

    private void initViews() {
        titleTv.setText(R.string.mileage_statistics);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        // Today is the default preset, matching the span that initPickers writes into the labels.
        todayTv.setSelected(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Picks the vehicle and header layout from the intent, then queries once. A parcelled device
     * wins over card_ids. The device branch hides the chooser icon and the name row and shows the
     * confirm label; the card_ids branch shows the name row and hides the label.
     */
    private void loadDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The user's id is cast to int, and both values are forwarded later when the chooser
            // is opened.
            if (ApiClient.getUser() != null) {
                userId = (int) ApiClient.getUser().userId;
                currentName = ApiClient.getUser().currentName;
            }
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                // parseLong throws NumberFormatException if the device's carId string is not a
                // plain integer.
                carId = Long.parseLong(device.carId);
                currentDeviceTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                recycle_mileage.setVisibility(View.VISIBLE);
                tv_confirm.setTextSize(11);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(R.string.mileage_statistics);
                current_nameLv.setVisibility(View.GONE);
                rightIv.setVisibility(View.GONE);
                titleTv.setText(device.machineName);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = Long.parseLong(intent.getStringExtra("card_ids"));
                currentDeviceTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                recycle_mileage.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
            }
            // Runs for both branches and also when neither extra is present; in that last case
            // queryMileage stops at its null-carId check.
            queryMileage();
        }
    }

    /**
     * Applies a start time chosen in the picker. The end label is parsed first. If the new start
     * is more than 30 days before the end, the end label is pulled in to start plus 30 days, so
     * picking a start 40 days before the end leaves a 30-day span. A start after the end is
     * rejected with a toast and leaves both labels unchanged; otherwise the start label is set and
     * the query reruns.
     */
    private void setStartTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            endTimeMillis = simpleDateFormat.parse(this.time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // 30 * 24 * 60 * 60 is 2,592,000 as an int, and the trailing 1000L makes the product a
        // long of 2,592,000,000 ms. That value is above the int maximum of 2,147,483,647, so
        // without the L the product would overflow.
        if (endTimeMillis - date.getTime() > 30 * 24 * 60 * 60 * 1000L)
            this.time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 30 * 24 * 60 * 60 * 1000L));

        // This compares against the end parsed before the clamp above. A clamp only happens when
        // the end is later than the new start, so the comparison still decides correctly.
        if (endTimeMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        } else {
            this.time_show_leftTv.setText(DateUtils.formatMinute(date));
        }

        queryMileage();
    }

    /**
     * Mirror of setStartTime for the end. An end more than 30 days after the start drags the start
     * label to end minus 30 days, and an end before the start shows a toast and changes nothing.
     */
    private void setEndTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startTimeMillis = simpleDateFormat.parse(this.time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        if (date.getTime() - startTimeMillis > 30 * 24 * 60 * 60 * 1000L) {
            this.time_show_leftTv.setText(DateUtils.formatMillisToMinute((date.getTime() - 30 * 24 * 60 * 60 * 1000L)));
        }

        if (date.getTime() - startTimeMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        } else {
            this.time_show_rightTv.setText(DateUtils.formatMinute(date));
        }

        queryMileage();
    }

    /**
     * Besides building the pickers, this writes today's span into the labels and attaches the
     * adapter with a vertical LinearLayoutManager, so the first query's reply has a list to fill.
     */
    private void initPickers() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.getTodayEnd());

        mileageAdapter = new MileageAdapter(this);
        recycle_mileage.setAdapter(mileageAdapter);
        recycle_mileage.setLayoutManager(new LinearLayoutManager(this));

        // The two pickers differ only in their callback and title. Each opens at the time it was
        // built, not at the current label value, and Type.ALL shows wheels from year through
        // minute.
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

    private void onStartTimePicked(TimePickerDialog dialog, long millisSeconds) {
        setStartTime(new Date(millisSeconds));
    }

    private void onEndTimePicked(TimePickerDialog dialog, long millisSeconds) {
        setEndTime(new Date(millisSeconds));
    }

    /**
     * Sends the span and vehicle to getMileageStatisticsByDay and rebuilds the list from the
     * reply. The labels hold minute precision, so ":00" adds the seconds before conversion. The
     * progress indicator shown here is hidden in both the response and the failure callback.
     */
    private void queryMileage() {
        if (carId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        ApiClient.getApiService().getMileageStatisticsByDay(map).enqueue(new Callback<UResponse<List<MileageDayData>>>() {
            @Override
            public void onResponse(Call<UResponse<List<MileageDayData>>> call, Response<UResponse<List<MileageDayData>>> response) {
                hideProgress();
                // Adapter, list and total are reset together, whatever the reply. The loop writes
                // back via mileageList.get(i), which relies on the list starting empty so
                // positions match data indices.
                mileageAdapter.clearStatics();
                mileageList.clear();
                totalMileage = 0;
                // A null body, null data or an empty list shows a total of 0 and leaves the
                // adapter empty after the clear above.
                if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    float sum = 0;
                    for (int i = 0; i < response.body().data.size(); i++) {
                        // Each day's mileage is divided by 1000 as a float, so 12345 becomes
                        // 12.345.
                        float kilometers = (float) response.body().data.get(i).getMileage() / 1000;
                        sum += kilometers;
                        String kilometersText = kilometers + "";
                        // Keeps everything up to one digit after the point, without rounding. For
                        // 12.345, lastIndexOf(".") is 2 and substring(0, 4) gives "12.3".
                        String substring = kilometersText.substring(0, kilometersText.lastIndexOf(".") + 2);//截取小数点后一位
                        // A small positive value such as 0.04 would truncate to "0.0", so it is
                        // shown as "0.1" and a day with any distance does not look empty.
                        if (kilometers > 0 && substring.equals("0.0")) {
                            substring = "0.1";
                        }
                        CarMileageState row = new CarMileageState();
                        row.mileage = substring;

                        mileageList.add(row);
                        mileageList.get(i).day = DateUtils.normalizeDate(response.body().data.get(i).getDay());
                    }
                    // The total is the sum of the untruncated values, cut to a whole number by the
                    // cast. For example, days of 3.7 and 1.6 give 5.3, shown as 5.
                    totalMileage = (int) sum;
                    mileageNumTv.setText(totalMileage + "");
                    mileageAdapter.setStatics(mileageList);
                } else {
                    mileageNumTv.setText("0");
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<MileageDayData>>> call, Throwable t) {
                hideProgress();
                Toast.makeText(OperationMileage.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * One handler serves the presets, picker rows, chooser icon and the four arrow icons. Every
     * branch except the picker rows and the chooser rewrites the labels and then queries.
     */
    @OnClick({R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv, R.id.show_start_timerLv, R.id.show_end_timerLv, R.id.rightIv,
            R.id.time_select_left_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_dayIv, R.id.time_select_right_monthIv}
    )
    public void onViewClicked(View view) {
        // Returns without acting when ClickGuard reports a rapid click.
        if (ClickGuard.isRapidClick()) return;
        long start, end;
        switch (view.getId()) {
            // Each preset marks only its own button as selected, sets the start from DateUtils and
            // the end to today's end, then queries. The offsets passed are 2 for three days, 6 for
            // one week and 29 for one month.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryMileage();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryMileage();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryMileage();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                queryMileage();
                break;
            case R.id.show_start_timerLv:
                // isAdded keeps a picker that is already showing from being added to the fragment
                // manager a second time.
                if (!startTimePicker.isAdded()) startTimePicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.show_end_timerLv:
                if (!endTimePicker.isAdded()) endTimePicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.rightIv:
                // Sets the mileage flag on the shared OperationStatics instance before opening
                // ContactDeviceActivity. FLAG_ACTIVITY_NO_HISTORY keeps that screen off the back
                // stack once the user leaves it.
                OperationStatics.instance().isMileage = true;
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "OperationMileage");
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", currentName);
                startActivity(intent);
                break;
            case R.id.time_select_left_dayIv:
                start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Moves the start back one day. If that would make the span 30 days or more, the
                // end also moves back a day so the span keeps its length: with a 29-day span, the
                // new span would be 30 days, so both ends shift and 29 days remain.
                if (end - (start - 1 * 24 * 60 * 60 * 1000L) >= 30 * 24 * 60 * 60 * 1000L)
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(end - 1 * 24 * 60 * 60 * 1000L));
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(start - 1 * 24 * 60 * 60 * 1000L));

                queryMileage();
                break;
            case R.id.time_select_right_dayIv:
                start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Moves the end forward one day, and drags the start forward too when the span
                // would reach 30 days.
                if ((end + 1 * 24 * 60 * 60 * 1000L) - start >= 30 * 24 * 60 * 60 * 1000L)
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(start + 1 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(end + 1 * 24 * 60 * 60 * 1000L));

                queryMileage();
                break;
            case R.id.time_select_left_monthIv:
                start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // The month arrows shift both ends by the same 30 days, so the span length never
                // changes.
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(start - 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(end - 30 * 24 * 60 * 60 * 1000L));

                queryMileage();
                break;
            case R.id.time_select_right_monthIv:
                start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(start + 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(end + 30 * 24 * 60 * 60 * 1000L));

                queryMileage();
                break;
        }
    }
}
