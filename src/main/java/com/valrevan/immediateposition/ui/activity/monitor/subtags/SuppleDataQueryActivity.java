/*
 * Lets the user choose a time range for one tag and opens SuppleDataInfoActivity with that range,
 * the tag id and the label id. On start it looks up the tag's device in ApiClient.bleDevices to
 * show its temperature, and keeps a progress indicator up until the device is found or a
 * PlaceholderEvent arrives and triggers another lookup. The range defaults to the seven days
 * ending now, and the two picker dialogs overwrite its ends.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.velviria.mcblelibrary.data.McDeviceData;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.event.PlaceholderEvent;
import com.valrevan.immediateposition.databinding.ActivitySuppleDataQueryBinding;
import com.valrevan.immediateposition.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuppleDataQueryActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySuppleDataQueryBinding mBinding;
    private String tagId = "";
    private long labelId = 0;
    private McDeviceData mcModel = null;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    long seven_days = 7 * 24 * 60 * 60 * 1000L;
    /**
     * The start and end defaults are computed separately from the current second, so the start is
     * seven days before the end.
     */
    private long mStartTimeLong = DateUtils.parseSecondMillis(DateUtils.currentSecond()) - seven_days;
    private long mEndTimeLong = DateUtils.parseSecondMillis(DateUtils.currentSecond());
    private TimePickerDialog mStartTimePicker = null;
    private TimePickerDialog mEndTimePicker = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        // Extras must be read before initData, because getDevice matches against tagId; a missing
        // tagId stays null, and getDevice guards against that.
        tagId = getIntent().getStringExtra("tagId");
        labelId = getIntent().getLongExtra("labelId", 0);
        // The binding is inflated before initData because getDevice writes to the temperature
        // view.
        mBinding = ActivitySuppleDataQueryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registering here lets onMCEvent repeat the device lookup; onDestroy unregisters.
        EventBusUtils.register(this);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // If no device matches, the progress stays visible until onMCEvent hides it.
        showProgress();
        getDevice();
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        // Each picker callback stores the chosen millis and refreshes both time labels.
        mStartTimePicker = timePickerHelper.createDefaultDialog(getResources(), R.string.select_start_time,
                (dialog, time) -> {
                    mStartTimeLong = time;
                    updateTime();
                });

        mEndTimePicker = timePickerHelper.createDefaultDialog(getResources(), R.string.select_end_time,
                (dialog, time) -> {
                    mEndTimeLong = time;
                    updateTime();
                });
    }

    private void getDevice() {
        //从本地蓝牙列表获取这个设备
        for (McDeviceData deviceModel : ApiClient.bleDevices) {
            if (deviceModel == null) {
                continue;
            }
            // The first matching device wins; the loop stops there.
            if (tagId != null && tagId.equals(deviceModel.getMcId())) {
                mcModel = deviceModel;
                mBinding.tvTemperatureContent.setText(mcModel.getTemperature2() + "℃");
                hideProgress();
                break;
            }
        }
    }

    private void initListener() {
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvStartTimeContent.setOnClickListener(this);
        mBinding.tvEndTimeContent.setOnClickListener(this);
    }


    private void initView() {
        mBinding.titleView.setTitle(R.string.label_info);
        mBinding.tvSubIdContent.setText(tagId);
        // mcModel is already set here if initData's lookup found the device.
        if (mcModel != null) {
            mBinding.tvTemperatureContent.setText(mcModel.getTemperature2() + "℃");
        }
        // Shows the default seven-day range before the user picks anything.
        updateTime();
    }

    private void queryData() {
        Intent intent = new Intent(this, SuppleDataInfoActivity.class);
        intent.putExtra("startTime", mStartTimeLong);
        intent.putExtra("endTime", mEndTimeLong);
        intent.putExtra("tagId", tagId);
        intent.putExtra("labelId", labelId);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches views. Progress is hidden whether or not the
     * retried lookup succeeds, and the toast shows only if it still failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMCEvent(PlaceholderEvent event) {
        getDevice();
        hideProgress();
        if (mcModel == null) {
            ToastUtils.showShort(R.string.add_failed);
        }
    }

    /**
     * Millis are formatted to a fixed pattern first, then converted for local display.
     */
    private void updateTime() {
        mBinding.tvStartTimeContent.setText(DateUtils.toLocalDisplayTime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", mStartTimeLong)));
        mBinding.tvEndTimeContent.setText(DateUtils.toLocalDisplayTime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", mEndTimeLong)));
    }

    /**
     * Only type 1 opens the picker, and onClick always passes 1.
     */
    private void onClickStart(int type) {
        if (type == 1) {
            // Showing a dialog fragment that is already added would throw, so a quick double tap
            // is ignored.
            if (!mStartTimePicker.isAdded()) {
                mStartTimePicker.show(getSupportFragmentManager(), "start");
            }
        }

    }

    private void onClickEnd(int type) {
        if (type == 1) {
            if (!mEndTimePicker.isAdded()) {
                mEndTimePicker.show(getSupportFragmentManager(), "end");
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id among the three listeners set in initListener.
        int id = view.getId();
        if (id == R.id.tv_start_time_content) {
            onClickStart(1);
        } else if (id == R.id.tv_end_time_content) {
            onClickEnd(1);
        } else if (id == R.id.tv_confirm) {
            queryData();
        }
    }
}
