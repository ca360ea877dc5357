/*
 * Shows one vehicle's monitoring details in a RelativeLayout panel: name, plate, status badge,
 * battery, fuel flag, address, time and a two-column grid of info items. initView inflates the
 * layout, caches the child views and wires the grid adapter, and callers then push data through
 * the public setters. updateCarInfo depends on the isChangeCar flag that setCarName last set, so
 * the name should be set before the grid is refreshed. setCarId, setCarName and setSubTags supply
 * what openSubMain passes to SubMainActivity. onLayout reports the frame and list heights to a
 * registered listener.
 */
package com.valrevan.immediateposition.ui.widget.view.updownlayout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.monitor.MonitorCarInfoStatus;
import com.valrevan.immediateposition.ui.activity.monitor.subtags.SubMainActivity;
import com.valrevan.immediateposition.ui.adapter.monitor.CarDetailInfoAdapter;
import com.valrevan.immediateposition.ui.widget.BatteryView;

import java.util.List;

public class UpAndDownView extends RelativeLayout {
    public LinearLayout llDetail;
    public ImageView ivIndicator;
    private OnLayoutChangeListener onLayoutChangeListener;
    private int currentState = 0;
    /**
     * Starts true, so the first updateCarInfo call always loads its list into the adapter.
     */
    private boolean isChangeCar = true;
    private LinearLayout topLayout;
    private FrameLayout frameLayout;
    private TextView tvCarName;
    private TextView tvCarPlateNum;
    private TextView tvStatus;
    private RecyclerView recyclerView;
    private CarDetailInfoAdapter adapter;
    private TextView tvAddress;
    private InnerScrollView scrollView;
    private String carId;
    private Context context;
    private TextView tvTime;
    private TextView tvFeatureEntry;
    private BatteryView batteryView;
    private ImageView ivFlag;
    private TextView tvOilFlag;
    private TextView tvSubTags;
    /**
     * These two flags are overwritten in initView from the permission checks, so the true defaults
     * only hold before that call.
     */
    private boolean trackEnabled = true;
    private boolean playbackEnabled = true;

    public UpAndDownView(Context context) {
        super(context);
        initView(context);
    }

    public UpAndDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private boolean canUseMonitorFeatures() {
        // The feature entry is shown in the Chinese regions only.
        return LanguageUtils.isChineseRegionSelected();
    }

    /**
     * The extras come from shared state: carId is whatever setCarId stored last, and carName is
     * the text now shown in tvCarName rather than a field of the device.
     */
    private void openSubMain(Device device, View view) {
        Intent intent = new Intent(context, SubMainActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("device", device);
        intent.putExtra("carName", tvCarName.getText().toString());
        context.startActivity(intent);
    }

    public void setUpAndDownArrow(boolean isUp) {
    }

    public void hideDetailLayout() {
        llDetail.setVisibility(GONE);
    }

    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.up_and_down_layout, this);
        topLayout = view.findViewById(R.id.topLayout);
        frameLayout = view.findViewById(R.id.layout);
        tvCarName = view.findViewById(R.id.tvCarName);
        tvCarPlateNum = view.findViewById(R.id.tvCarPlateNum);
        tvStatus = view.findViewById(R.id.tv_status);
        batteryView = view.findViewById(R.id.batteryView);
        ivIndicator = view.findViewById(R.id.iv_arrow);
        llDetail = view.findViewById(R.id.ll_detail);
        tvFeatureEntry = view.findViewById(R.id.tvFeatureEntry);
        tvTime = view.findViewById(R.id.tv_time);
        tvAddress = view.findViewById(R.id.tv_address);
        recyclerView = view.findViewById(R.id.rv_car_detail_info);
        ivFlag = view.findViewById(R.id.iv_flag);
        tvOilFlag = view.findViewById(R.id.tv_oil_flag);
        tvSubTags = view.findViewById(R.id.tvSubTags);
        // With nested scrolling off, the grid does not take part in nested scrolling with the
        // InnerScrollView around it.
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns per row; updateCarInfo pads odd-sized lists to fit this span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CarDetailInfoAdapter(context);
        recyclerView.setAdapter(adapter);

        scrollView = view.findViewById(R.id.scrollView);
        // The scroll view gets a back-reference to this panel; the null check keeps inflation
        // working when the layout has no scrollView id.
        if (scrollView != null) {
            scrollView.upAndDownView = this;
        }
        // Each flag is decided once, when the view is built, so a later permission change is not
        // seen until the view is recreated.
        trackEnabled = PermissionUtils.hasPermission("device:monitor:track");
        playbackEnabled = PermissionUtils.hasPermission("device:monitor:playback");
        if (canUseMonitorFeatures()) {
            tvFeatureEntry.setVisibility(VISIBLE);
        } else {
            tvFeatureEntry.setVisibility(GONE);
        }
    }

    /**
     * 车辆状态
     */
    public void setStatusText(String text, int color, int background) {
        tvStatus.setText(text);
        // -1 is the sentinel for "no value": a -1 color keeps the current text color, while a -1
        // background removes any badge drawable.
        if (color != -1) {
            tvStatus.setTextColor(context.getResources().getColor(color));
        }
        if (background != -1) {
            tvStatus.setBackground(context.getDrawable(background));
        } else {
            tvStatus.setBackground(null);
        }
    }


    public void updateCarInfo(int speed, List<MonitorCarInfoStatus> monitorCarInfoStatusList) {
        Log.d("Logs", "MonitorCarInfoStatus:" + GsonUtils.toJson(monitorCarInfoStatusList));
        Log.d("Logs", "isChangeCar:" + isChangeCar + " speed:" + speed);
        // Data is replaced only when the car changed or it is moving; a stopped car that was
        // already shown keeps its old items. For example, 5 items get a blank entry appended to
        // make 6, filling three full rows. The caller's list itself is modified.
        if (isChangeCar || speed > 0) {
            if (monitorCarInfoStatusList.size() % 2 != 0) {
                monitorCarInfoStatusList.add(new MonitorCarInfoStatus(0, ""));
            }
            adapter.setData(monitorCarInfoStatusList);
        }
        // Runs on every call, so the grid redraws even when the old data was kept.
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新电量信息
     *
     * @param power 电量
     * @param show  是否显示标识
     */
    public void updateBattery(String power, Boolean show) {
        if (StringUtils.isEmpty(power)) {
            batteryView.setVisibility(GONE);
        } else {
            batteryView.setVisibility(VISIBLE);
            // A non-numeric power string makes parseInt throw NumberFormatException. Example
            // thresholds: 15 picks battery_low, 35 picks battery_half, and 50 or more picks
            // battery_hight.
            int intPower = Integer.parseInt(power);
            if (intPower < 20) {
                batteryView.setBackgroundResource(R.drawable.battery_low);
            } else if (intPower < 50) {
                batteryView.setBackgroundResource(R.drawable.battery_half);
            } else {
                batteryView.setBackgroundResource(R.drawable.battery_hight);
            }
            batteryView.setPower(Integer.parseInt(power));
        }
        // A null show value throws NullPointerException when it is unboxed here.
        ivFlag.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Heights are read after super has laid out the children, and only when the bounds
        // changed, so the listener is not called on every layout pass.
        if (changed) {
            int listHeight = recyclerView.getHeight();
            int layoutHeight = frameLayout.getHeight();
            if (onLayoutChangeListener != null) {
                onLayoutChangeListener.onChange(layoutHeight, listHeight);
            }
        }
    }

    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }


    public void setCarName(String carName) {
        // Compares the name against the text already on screen: the same name clears isChangeCar,
        // and a different name sets it, which controls whether updateCarInfo replaces the grid.
        if (StringUtils.equals(carName, tvCarName.getText().toString())) {
            isChangeCar = false;
        } else {
            isChangeCar = true;
        }
        tvCarName.setText(carName);
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }

    public void setCarPlateNum(String plateNum) {
        // Null or empty hides the plate instead of leaving an empty gap.
        if (StringUtils.isEmpty(plateNum)) {
            tvCarPlateNum.setVisibility(GONE);
        } else {
            tvCarPlateNum.setVisibility(VISIBLE);
            tvCarPlateNum.setText(plateNum);
        }
    }

    public void setOilFlag(Device device) {
        // With a null device the flag keeps whatever visibility it had before.
        if (device == null) {
            return;
        }
        Status carStatus = device.carStatus;
        // The flag shows only for the exact status string "12"; a missing carStatus or any other
        // value hides it.
        if (carStatus != null && "12".equals(carStatus.status)) {
            if (LanguageUtils.isChineseSelected()) {
                tvOilFlag.setText(R.string.gas_station_around);
                tvOilFlag.setPadding(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(2.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(2.0F));
            } else {
                // In other languages the text is blanked and the padding becomes asymmetric, 5dp
                // on the left and 2dp elsewhere, so only the view's own background shows.
                tvOilFlag.setText("");
                tvOilFlag.setPadding(SizeUtils.dp2px(5.0F), SizeUtils.dp2px(2.0F), SizeUtils.dp2px(2.0F), SizeUtils.dp2px(2.0F));
            }
            tvOilFlag.setVisibility(VISIBLE);
        } else {
            tvOilFlag.setVisibility(GONE);
        }
    }

    public void setOnLayoutChange(OnLayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
    }

    /**
     * 设置子监控
     */
    public void setSubTags(Device device) {
        // A null device leaves the entry's visibility and click handler unchanged.
        if (device == null) {
            return;
        }
        //显示二级主页入口
        if (DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)) {
            tvSubTags.setVisibility(VISIBLE);
            // The listener captures this device, and each call replaces it, so a click always
            // opens the most recently set device.
            tvSubTags.setOnClickListener(v -> openSubMain(device, v));
        } else {
            tvSubTags.setVisibility(GONE);
        }
    }

    /**
     * The listener receives the frame height first and the list height second, both in pixels as
     * reported by getHeight.
     */
    interface OnLayoutChangeListener {
        void onChange(int layoutHeight, int listHeight);
    }
}
