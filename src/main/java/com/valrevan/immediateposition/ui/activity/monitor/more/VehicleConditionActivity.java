/*
 * Shows live condition readings for one vehicle. The device passed in the launching intent decides
 * which rows appear, a single network request fetches the readings, and the results are written
 * into the rows in place. initData reads the device and enqueues the request, then initView builds
 * the row lists and adapters. The callback later fills the header text views and each row's value
 * by its numeric type, then asks the adapters to redraw. The top list is either the standard
 * electric set or the G30L set, and a second list of engine rows appears only for models with that
 * feature enabled.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.monitor.VehicleConditionData;
import com.valrevan.immediateposition.data.entity.monitor.VehicleConditionItem;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened through the router under the name "VehicleCondition". The caller must put a Device
 * parcelable under the "device" extra, or the screen closes itself right after creation.
 */
@Route("VehicleCondition")
public class VehicleConditionActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    RecyclerView viewRecycler1;
    TextView tvValue3;
    /**
     * Row models of the first list. The adapter receives this same list object, so onResponse
     * writes values into these items and a notify call redraws them. Reassigning the field after
     * initView would leave the adapter showing the old list.
     */
    private List<VehicleConditionItem> mTopList = new ArrayList<>();
    private List<VehicleConditionItem> mBottomList = new ArrayList<>();
    /**
     * Left null when isShowBottom is false, so every use of mAdapter2 is guarded by that same
     * check.
     */
    private BaseQuickAdapter mAdapter1;
    private BaseQuickAdapter mAdapter2;
    /**
     * Read once from the intent in initData. isShowBottom and isShowG30L both read it, so row
     * selection depends on initData having run first.
     */
    private Device mDevice;
    RecyclerView viewRecycler2;
    TextView tvValue1;
    TextView tvValue2;
    LinearLayout llVin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据语言选择不同的布局文件
        int layoutResId = R.layout.activity_vehicle_condition;
        // Any language other than Chinese gets the alternative layout. Both layouts must define
        // every view id that initView looks up, since each found view is used without a null
        // check.
        if (!LanguageUtils.isChineseSelected()) {
            layoutResId = R.layout.activity_vehicle_condition_en;
        }
        setContentView(layoutResId);
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(true);
        // initData must run before initView, because initView reads mDevice to pick the row lists.
        // The request enqueued in initData cannot deliver its callback before initView sets up the
        // lists and adapters: Retrofit on Android posts callbacks to the main thread, which is
        // still busy running onCreate.
        initData();
        initView();
    }

    private void initData() {
        mDevice = getIntent().getParcelableExtra("device");
        if (mDevice == null) {
            // finish() only schedules the close, so onCreate still goes on to initView. There the
            // null mDevice makes both model checks return false, and the standard top list is
            // built.
            finish();
            return;
        }
        showProgress();
        // carId selects the vehicle. The response arrives on the main thread, where views and
        // adapters can be touched directly.
        ApiClient.getApiService().getVehicleCondition(mDevice.carId).enqueue(new Callback<UResponse<VehicleConditionData>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<VehicleConditionData>> call, @NonNull Throwable t) {
                // On a transport failure only the progress indicator is hidden. Rows keep their
                // empty values, which the adapters show as "-", and no redraw is requested.
                hideProgress();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<VehicleConditionData>> call, @NonNull Response<UResponse<VehicleConditionData>> response) {
                hideProgress();
                // A body with a resultCode other than 1, or with null data, skips all filling. It
                // still falls through to the notify calls, so the lists display "-" for every
                // value.
                if (response.body() != null && response.body().resultCode == 1) {
                    VehicleConditionData data = response.body().data;

                    if (data != null) {
                        showTopInfoValue(data);

                        // One loop serves both possible top lists. Types 4 to 12 occur only in the
                        // standard list, while 20, 21, 22, 26, 27 and 33 to 38 occur only in the
                        // G30L list. A type without a case keeps its previous value.
                        for (VehicleConditionItem item : mTopList) {
                            switch (item.type) {
                                case 4:
                                    //续航里程
                                    item.value = DeviceAppUtils.formatStringWithUnit(data.enduranceMileage, false);
                                    break;
                                case 5:
                                    //车辆电量
                                    item.value = StringFormatUtils.joinOrDash(data.vehiclePowerPercent, "%");
                                    break;
                                case 6:
                                    //档位
                                    item.value = StringFormatUtils.joinOrDash(data.gear, null);
                                    break;
                                case 7:
                                    //充电状态
                                    item.value = StringFormatUtils.getChargingStatusText(VehicleConditionActivity.this, data.chargingStatus);
                                    break;
                                case 8:
                                    //电池总电压
                                    item.value = StringFormatUtils.joinOrDash(data.vehicleVoltage, "V");
                                    break;
                                case 9:
                                    //充放电电流
                                    item.value = StringFormatUtils.joinOrDash(data.chargingAndDischargingCurrent, "A");
                                    break;
                                case 10:
                                    //电机转速
                                    item.value = StringFormatUtils.joinOrDash(data.rotationalSpeed, "Rpm");
                                    break;
                                case 11:
                                    //电机温度
                                    item.value = StringFormatUtils.joinOrDash(data.motorTemperature, "°C");
                                    break;
                                case 12:
                                    //刹车踏板
                                    item.value = StringFormatUtils.getBrakeStatusText(VehicleConditionActivity.this, data.footBrake);
                                    break;
                                case 20:
                                    //发动机转速
                                    item.value = StringFormatUtils.joinOrDash(data.engineSpeed, " Rpm");
                                    break;
                                case 21:
                                    //进气歧管绝对压力
                                    item.value = StringFormatUtils.joinOrDash(data.absolutePressureOfIntakeManifold, " kPa");
                                    break;
                                case 22:
                                    //剩余油量
                                    if (data.oil != null) {
                                        item.key = getResources().getString(R.string.S711L_type22) + "(L)";
                                        item.value = StringFormatUtils.joinOrDash(data.oil, " L");
                                    }
                                    if (data.oilPercent!=null){
                                        item.key = getResources().getString(R.string.S711L_type22) + "(%)";
                                        item.value = StringFormatUtils.joinOrDash(data.oilPercent," %");
                                    }
                                    break;
                                case 26:
                                    //进气温度
                                    item.value = StringFormatUtils.joinOrDash(data.intakeTemperature, " °C");
                                    break;
                                case 27:
                                    //冷却液温度
                                    item.value = StringFormatUtils.joinOrDash(data.coolantTemperature, " °C");
                                    break;
                                case 33:
                                    //瞬时速度
                                    item.value = StringFormatUtils.joinOrDash(data.speed, "Km/h");
                                    break;
                                case 34:
                                    //油压测量
                                    item.value = StringFormatUtils.joinOrDash(data.fuelPressure, "kPa");
                                    break;
                                case 35:
                                    //油门位置
                                    item.value = StringFormatUtils.joinOrDash(data.absoluteThrottlePosition, "%");
                                    break;
                                case 36:
                                    //瞬时油耗
                                    try {
                                        // 如果实时油耗数据不为空，则进行计算和格式化
                                        if (StringTextUtils.isNotEmpty(data.fuelUsageRate)) {
                                            // 将数据转换为浮点数，并乘以0.5进行计算
                                            double fuelUsage = Double.parseDouble(data.fuelUsageRate);
                                            // The rate is halved before display. For example,
                                            // "12.4" becomes 6.2, shown as formatDecimal(6.2)
                                            // followed by "L/h". An empty or unparsable string
                                            // shows "0L/h" rather than "-".
                                            double dt = fuelUsage * 0.5;
                                            item.value = DeviceAppUtils.formatDecimal(dt) + "L/h";
                                        } else {
                                            // 如果数据为空，则显示默认值 0
                                            item.value = "0L/h";
                                        }
                                    } catch (Exception e) {
                                        // 捕获任何异常，返回默认值 0
                                        item.value = "0L/h";
                                    }
                                    break;
                                case 37:
                                    //空气流量
                                    item.value = StringFormatUtils.joinOrDash(data.airFlow, "g/s");
                                    break;
                                case 38:
                                    //实时发动机负荷
                                    item.value = StringFormatUtils.joinOrDash(data.realtimeEngineLoad,"%");
                                    break;
                                default:
                                    break;
                            }
                        }
                        // This is the same condition initView uses to create mBottomList and
                        // mAdapter2, so filling and display stay consistent.
                        if (isShowBottom()) {
                            for (VehicleConditionItem item : mBottomList) {
                                switch (item.type) {
                                    case 20:
                                        //发动机转速
                                        item.value = StringFormatUtils.joinOrDash(data.engineSpeed, " Rpm");
                                        break;
                                    case 21:
                                        //进气歧管绝对压力
                                        item.value = StringFormatUtils.joinOrDash(data.absolutePressureOfIntakeManifold, " kPa");
                                        break;
                                    case 22:
                                        //剩余油量
                                        item.value = StringFormatUtils.joinOrDash(data.oilPercent, " %");
                                        break;
                                    case 23:
                                        //第一缸点火定时提前角
                                        item.value = StringFormatUtils.joinOrDash(data.firingTimingAdvanceAngleOfTheFirstCylinder, " %");
                                        break;
                                    case 24:
                                        //环境大气温度
                                        item.value = StringFormatUtils.joinOrDash(data.ambientTemperature, " °C");
                                        break;
                                    case 25:
                                        //环境大气压力
                                        item.value = StringFormatUtils.joinOrDash(data.atmosphericPressure, " kPa");
                                        break;
                                    case 26:
                                        //进气温度
                                        item.value = StringFormatUtils.joinOrDash(data.intakeTemperature, " °C");
                                        break;
                                    case 27:
                                        //冷却液温度
                                        item.value = StringFormatUtils.joinOrDash(data.coolantTemperature, " °C");
                                        break;
                                    case 28:
                                        //长期燃油修正
                                        item.value = StringFormatUtils.joinOrDash(data.longTermFuelCorrection, " %");
                                        break;
                                    case 29:
                                        //发动机负荷计算值
                                        item.value = StringFormatUtils.joinOrDash(data.engineLoadCalculationValue, " %");
                                        break;
                                    case 30:
                                        //绝对节气门位置
                                        try {
                                            String position = data.absoluteThrottlePosition;
                                            if (StringTextUtils.isNotEmpty(position)) {
                                                // The raw string is re-formatted through
                                                // formatDecimal only when it is non-empty. If
                                                // parsing throws, the exception is printed and the
                                                // row's value is not assigned, so it keeps what it
                                                // held before (initially shown as "-").
                                                position = DeviceAppUtils.formatDecimal(Double.parseDouble(data.absoluteThrottlePosition));
                                            }
                                            item.value = StringFormatUtils.joinOrDash(position, " %");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 31:
                                        //故障码数量
                                        item.value = StringFormatUtils.joinOrDash(data.faultCodeCount, null);
                                        break;
                                    case 32:
                                        //故障码状态
                                        if (StringTextUtils.isNotEmpty(data.faultCodeStatus)) {
                                            // Status "1" shows the lit-up text, and any other
                                            // non-empty value shows the not-lit-up text. An empty
                                            // status shows "-".
                                            item.value = "1".equals(data.faultCodeStatus) ? getString(R.string.lit_up) : getString(R.string.not_lit_up);
                                        } else {
                                            item.value = "-";
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                // Runs whether or not any data were filled, so the list is redrawn even when the
                // server returned an error code.
                mAdapter1.notifyDataSetChanged();
                // mAdapter2 exists only when isShowBottom is true; this check mirrors the one in
                // initView.
                if (isShowBottom()) {
                    mAdapter2.notifyDataSetChanged();
                }
            }
        });

    }

    private void initView() {
        viewRecycler1 = findViewById(R.id.view_recycler1);
        viewRecycler2 = findViewById(R.id.view_recycler2);
        tvValue1 = findViewById(R.id.tv_value1);
        tvValue2 = findViewById(R.id.tv_value2);
        tvValue3 = findViewById(R.id.tv_value3);
        llVin = findViewById(R.id.ll_vin);
        viewRecycler1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewRecycler2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off on both lists, so they move with the page rather than
        // scrolling on their own.
        viewRecycler1.setNestedScrollingEnabled(false);
        viewRecycler2.setNestedScrollingEnabled(false);
        // The G30L model replaces the standard electric rows with its own mix of engine and fuel
        // rows. The same type switch in onResponse handles both sets.
        if (isShowG30L()){
            mTopList = getG30LData();
        } else {
            mTopList = getTopData();
        }
        // 根据语言选择适配器
        if (LanguageUtils.isChineseSelected()) {
            mAdapter1 = new ChineseVehicleAdapter(mTopList);
        } else {
            mAdapter1 = new VehicleAdapter(mTopList);
        }
        viewRecycler1.setAdapter(mAdapter1);
        // When this is false, mBottomList stays the initial empty list and viewRecycler2 gets no
        // adapter.
        if (isShowBottom()) {
            mBottomList = getBottomData();
            // 根据语言选择适配器
            if (LanguageUtils.isChineseSelected()) {
                mAdapter2 = new ChineseVehicleAdapter(mBottomList);
            } else {
                mAdapter2 = new VehicleAdapter(mBottomList);
            }
            viewRecycler2.setAdapter(mAdapter2);
        }
        // The VIN row is the only view wired to this activity's onClick.
        llVin.setOnClickListener(this);
    }

    /**
     * Evaluated on each call from mDevice's machine type. Returns false whenever no device is set.
     */
    private boolean isShowBottom() {
        if (mDevice == null) {
            return false;
        } else {
            return DeviceModelFeatures.isFunction8Enabled(mDevice.machineType);
        }
    }

    /**
     * True only for devices whose machine type DeviceModelFeatures reports as G30L; false when no
     * device is set.
     */
    private boolean isShowG30L(){
        if (mDevice == null){
            return false;
        }
        return DeviceModelFeatures.isG30LModel(mDevice.machineType);
    }
    /**
     * 上部分车辆信息
     */
    private void showTopInfoValue(VehicleConditionData data) {
        if (data == null) {
            return;
        }
        // pointDt must be a decimal long. Long.parseLong throws on any other non-empty text, and
        // that exception would end onResponse before any row is filled.
        if (data.pointDt != null && !data.pointDt.isEmpty()) {
            tvValue1.setText(StringFormatUtils.joinOrDash(DateUtils.formatLocalized(Long.parseLong(data.pointDt)), null));
        } else {
            tvValue1.setText("-");
        }
        // The VIN is shown as received, and an empty VIN becomes "-". onClick treats "-" as
        // nothing to copy.
        if (StringTextUtils.isNotEmpty(data.vin)) {
            tvValue2.setText(StringFormatUtils.joinOrDash(data.vin, null));
        } else {
            tvValue2.setText("-");
        }
        if (StringTextUtils.isEmpty(data.totalMileage)) {
            tvValue3.setText("-");
        } else {
            // totalMileage must parse as a double. It is formatted with its unit by
            // formatDistanceWithUnit, and an empty value shows "-".
            String totalMileage = data.totalMileage;
            tvValue3.setText(DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(totalMileage),false));
        }
    }

    /**
     * Standard top rows, types 4 through 12 in display order. Each type selects its matching case
     * in onResponse.
     */
    private List<VehicleConditionItem> getTopData() {
        List<VehicleConditionItem> list = new ArrayList<>();
        list.add(new VehicleConditionItem(getResources().getString(R.string.xuhang_millege), 4));
        list.add(new VehicleConditionItem(getResources().getString(R.string.car_electricity), 5));
        list.add(new VehicleConditionItem(getResources().getString(R.string.car_gear), 6));
        list.add(new VehicleConditionItem(getResources().getString(R.string.car_charging_status), 7));
        list.add(new VehicleConditionItem(getResources().getString(R.string.total_battery_voltage), 8));
        list.add(new VehicleConditionItem(getResources().getString(R.string.charge_discharge_current), 9));
        list.add(new VehicleConditionItem(getResources().getString(R.string.motor_speed), 10));
        list.add(new VehicleConditionItem(getResources().getString(R.string.motor_temperature), 11));
        list.add(new VehicleConditionItem(getResources().getString(R.string.foot_brake_status), 12));
        return list;
    }

    /**
     * Engine rows, types 20 through 32 in display order, labelled from the S711L_type string
     * resources. Each type selects its case in the second switch of onResponse.
     */
    private List<VehicleConditionItem> getBottomData() {
        List<VehicleConditionItem> list = new ArrayList<>();
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type20), 20));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type21), 21));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type22), 22));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type23), 23));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type24), 24));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type25), 25));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type26), 26));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type27), 27));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type28), 28));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type29), 29));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type30), 30));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type31), 31));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type32), 32));
        return list;
    }

    /**
     * G30L 机型显示的车况项
     */
    private List<VehicleConditionItem> getG30LData() {
        // List order is display order, so intake temperature (type 26) appears last even though
        // its type number is lower than most.
        List<VehicleConditionItem> list = new ArrayList<>();
        list.add(new VehicleConditionItem(getResources().getString(R.string.xuhang_millege), 4));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type20), 20));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type21), 21));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type22), 22));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type27), 27));
        list.add(new VehicleConditionItem(getResources().getString(R.string.instantaneous_speed), 33));
        list.add(new VehicleConditionItem(getResources().getString(R.string.oil_pressure_measurement), 34));
        list.add(new VehicleConditionItem(getResources().getString(R.string.throttle_position), 35));
        list.add(new VehicleConditionItem(getResources().getString(R.string.instantaneous_fuel_consumption), 36));
        list.add(new VehicleConditionItem(getResources().getString(R.string.air_flow), 37));
        list.add(new VehicleConditionItem(getResources().getString(R.string.real_time_engine_load), 38));
        list.add(new VehicleConditionItem(getResources().getString(R.string.S711L_type26), 26));
        return list;
    }
    @Override
    public void onClick(View v) {
        // Copies only a real VIN, read back from the shown text. The "-" placeholder and empty
        // text are ignored.
        if (R.id.ll_vin == v.getId()) {
            String text = tvValue2.getText().toString().trim();
            if (StringTextUtils.isNotEmpty(text) && !"-".equals(text)) {
                StringFormatUtils.copyToClipboard(this, text);
            }
        }
    }

    /**
     * Row binding for non-Chinese languages. A value that StringTextUtils reports as empty is
     * shown as "-", so rows not yet filled display the dash.
     */
    static class VehicleAdapter extends BaseQuickAdapter<VehicleConditionItem, BaseViewHolder> {

        public VehicleAdapter(List<VehicleConditionItem> data) {
            super(R.layout.item_vehicle_condition, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VehicleConditionItem item) {
            helper.setText(R.id.tv_key, item.key);
            helper.setText(R.id.tv_value, StringTextUtils.isEmpty(item.value) ? "-" : item.value);
        }
    }

    /**
     * Same binding as VehicleAdapter; the two differ only in their item layout.
     */
    static class ChineseVehicleAdapter extends BaseQuickAdapter<VehicleConditionItem, BaseViewHolder> {

        public ChineseVehicleAdapter(List<VehicleConditionItem> data) {
            super(R.layout.item_vehicle_condition_chinese, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VehicleConditionItem item) {
            helper.setText(R.id.tv_key, item.key);
            helper.setText(R.id.tv_value, StringTextUtils.isEmpty(item.value) ? "-" : item.value);
        }
    }

}
