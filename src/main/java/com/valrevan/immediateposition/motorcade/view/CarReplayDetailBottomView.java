/*
 * Drives the bottom panel of a track replay, showing the current point's time, speed, address and
 * mileage, a seek bar and play icon set from outside, and a popup for one of four playback speeds.
 * updateInfo is called for each point and stores it in history, which the address lookup also
 * reads, so a late result for an older point is dropped. The address is fetched only after the
 * user taps its link once, and from then on with every update. Speed choices and layout changes
 * are reported through SpeedListener.
 */
package com.valrevan.immediateposition.motorcade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.databinding.PopSpeedBinding;
import com.valrevan.immediateposition.motorcade.home.CarReplayDetailActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow;

/**
 * 轨迹回放底部时间控制
 */
public class CarReplayDetailBottomView extends ConstraintLayout implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, View.OnLayoutChangeListener {

    /**
     * Inflated on the first showSpeedPopup call and kept with the popup, so it stays null until
     * then.
     */
    PopSpeedBinding binding;

    public static interface SpeedListener {
        void onSpeedSelected(int speed);

        void onHeightChange(int dHeight);
    }

    private TextView addressView, speedModeView;
    private SeekBar seekBar;
    private ImageView playIcon;
    private TextView timeView, speedView, mileageView;
    private CustomPopWindow speedPopup;
    /**
     * Index 0 to 3 of the chosen speed, starting at 1; getCheckId and onCheckedChanged translate
     * it to and from the radio buttons.
     */
    private int speedMode = 1;

    private SpeedListener listener;
    private History history;

    public CarReplayDetailBottomView(Context context) {
        this(context, null);
    }

    public CarReplayDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarReplayDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void showSpeedPopup() {
        if (speedPopup == null) {
            binding = PopSpeedBinding.inflate(LayoutInflater.from(getContext()));
            binding.radioGroup.setOnCheckedChangeListener(this);
            speedPopup = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(binding.getRoot())
                    .create();
        }

        // Checking the button for speedMode before showing keeps the popup in step with the
        // applied speed; RadioGroup.check notifies onCheckedChanged only when the checked id
        // actually changes.
        binding.radioGroup.check(getCheckId());

        // The negative offsets, converted from dp to pixels, shift the popup 15 dp left and 180 dp
        // up from its default drop-down spot under speedModeView.
        speedPopup.showAsDropDown(speedModeView, -SizeUtils.dp2px(15.0F), -SizeUtils.dp2px(180.0F));
    }

    private int getCheckId() {
        if (speedMode == 0) {
            return R.id.rb_speed0;
        } else if (1 == speedMode) {
            return R.id.rb_speed1;
        } else if (2 == speedMode) {
            return R.id.rb_speed2;
        } else if (3 == speedMode) {
            return R.id.rb_speed3;
        }
        // Any speedMode outside 0 to 3 falls back to the button for mode 1.
        return R.id.rb_speed1;
    }

    /**
     * Set to true on the first tap of the address link and never reset in this class, so later
     * updateInfo calls fetch the address directly.
     */
    private boolean addressLoaded = false;

    /**
     * 获取历史记录地址
     */
    private void getHistoryAddress() {
        // h pins the point this request is for; each callback compares it with the latest history
        // and drops the result if updateInfo has since moved to another point or to null.
        History h = history;
        if (h == null) return;
        ApiClient.getAddress(h.lat, h.lon, h.latc, h.lonc, h.carId, 111, new ApiClient.GeoCallback() {
            @Override
            public void onSuccess(String address) {
                if (history != h) return;
                SpanUtils.with(addressView).append(StringUtils.getString(R.string.address)).append("：").append(address).create();
            }

            @Override
            public void onFail() {
                if (history != h) return;
                SpanUtils.with(addressView).append(StringUtils.getString(R.string.address)).append("：").append(StringUtils.getString(R.string.no_data)).create();
            }
        });
    }

    private void onAddressClick(View view) {
        //判断是否点击
        addressLoaded = true;
        getHistoryAddress();
    }

    public void resetInfo() {
        // Each label strips ":" from its resource string and appends a full-width "：", so a label
        // renders the same whether or not its resource has a colon.
        speedView.setText(StringUtils.getString(R.string.title_speed).replace(":", "") + "：" + DeviceAppUtils.formatIntDistanceWithUnit(0, true));
        timeView.setText(StringUtils.getString(R.string.title_time).replace(":", "") + "：-");
        addressView.setText(R.string.no_address);
        SpanUtils.with(addressView).append(StringUtils.getString(R.string.address)).append("：").append(StringUtils.getString(R.string.no_address)).create();
        // The mileage line becomes a blue 18 dp "0", a "/", and then a zero total with its unit.
        SpanUtils.with(mileageView).append("0")
                .setForegroundColor(ColorUtils.getColor(R.color.main_blue))
                .setFontSize(18, true)
                .append("/")
                .append(DeviceAppUtils.formatLongDistance(0L))
                .append(DeviceAppUtils.getSpeedUnit(false))
                .create();
    }

    public void updateInfo(History history, Double mileage) {
        // history is replaced before the null check, so passing null also cancels the effect of
        // any address lookup still in flight while the panel keeps its old text.
        this.history = history;
        if (history == null) return;
        // history.mileage is divided by 1000 before formatting, so 2500 becomes 2.5; mileage is
        // unboxed for the same division, so it must not be null.
        String distance = DeviceAppUtils.formatDistance(history.mileage / 1000.0);
        SpanUtils.with(mileageView).append(distance)
                .setForegroundColor(ColorUtils.getColor(R.color.main_blue))
                .setFontSize(18, true)
                .append("/")
                .append(DeviceAppUtils.formatDistance(mileage / 1000.0))
                .append(DeviceAppUtils.getSpeedUnit(false))
                .create();
        // pointDt is converted from UTC with this pattern, so times show to the minute.
        timeView.setText(StringUtils.getString(R.string.title_time).replace(":", "") + "：" + DateUtils.convertUtcWithPattern(history.pointDt, "yyyy-MM-dd HH:mm"));
        speedView.setText(StringUtils.getString(R.string.title_speed).replace(":", "") + "：" + DeviceAppUtils.formatIntDistanceWithUnit(history.speed, true));
        // Until the user has tapped once, the address line is a blue clickable prompt rather than
        // a network request.
        if (addressLoaded) {
            //已经点击过地址
            getHistoryAddress();
        } else {
            SpanUtils.with(addressView).append(StringUtils.getString(R.string.address)).append("：")
                    .append(StringUtils.getString(R.string.click_show_address))
                    .setForegroundColor(ColorUtils.getColor(R.color.main_blue))
                    .setClickSpan(ColorUtils.getColor(R.color.main_blue), true, view -> onAddressClick(view))
                    .create();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The popup closes on every check change, including changes made in code.
        speedPopup.dissmiss();
        // Modes 0 to 3 map in order to MSG_SPEED_1X, 2X, 4X and 8X, so the default mode 1 sends
        // MSG_SPEED_2X.
        if (R.id.rb_speed0 == checkedId) {
            speedMode = 0;
            speedModeView.setText(R.string.very_slow);
            if (listener != null) {
                listener.onSpeedSelected(CarReplayDetailActivity.MSG_SPEED_1X);
            }
        } else if (R.id.rb_speed1 == checkedId) {
            speedMode = 1;
            speedModeView.setText(R.string.normal1);
            if (listener != null) {
                listener.onSpeedSelected(CarReplayDetailActivity.MSG_SPEED_2X);
            }
        } else if (R.id.rb_speed2 == checkedId) {
            speedMode = 2;
            speedModeView.setText(R.string.quick);
            if (listener != null) {
                listener.onSpeedSelected(CarReplayDetailActivity.MSG_SPEED_4X);
            }
        } else if (R.id.rb_speed3 == checkedId) {
            speedMode = 3;
            speedModeView.setText(R.string.very_quick);
            if (listener != null) {
                listener.onSpeedSelected(CarReplayDetailActivity.MSG_SPEED_8X);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (R.id.tv_speed_mode == v.getId()) {
            //弹起快捷播放速度
            showSpeedPopup();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addressView = findViewById(R.id.tv_address);
        speedModeView = findViewById(R.id.tv_speed_mode);
        seekBar = findViewById(R.id.sb_bar);
        playIcon = findViewById(R.id.iv_play);
        timeView = findViewById(R.id.tv_time);
        speedView = findViewById(R.id.tv_speed);
        mileageView = findViewById(R.id.tv_mileage);
        speedModeView.setOnClickListener(this);
        // Listens to this view's own layout changes so that its height reaches the listener.
        addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (listener != null) {
            // Reported on every layout pass, even when the height has not changed.
            listener.onHeightChange(bottom - top);
        }
    }

        public void setAddress(String address) {
            // Plain text replaces any span set earlier, including the clickable address prompt.
            addressView.setText(address);
        }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setPlayStatus(Boolean isPlaying) {
        // Shows the stop icon while playing and the play icon otherwise; isPlaying is unboxed, so
        // it must not be null.
        playIcon.setImageResource(isPlaying ? R.drawable.icon_stop1 : R.drawable.icon_play1);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
}
