/*
 * Holds one vehicle condition reading: gear, engine and motor values, fuel and intake figures,
 * brake states, pressures and temperatures, mileage, fault codes, voltage, speed, oil level, the
 * point time, VIN and IMEI. Every value is kept as a String, so callers do any number parsing and
 * unit handling. It has no constructor or logic, so a field the source does not supply stays null.
 */
package com.valrevan.immediateposition.data.entity.monitor;

public class VehicleConditionData {
    public String gear; //档位
    public String rotationalSpeed; //转速
    public String instantaneousSpeed; //即时车速
    public String engineLoadCalculationValue; //发动机负荷计算值
    public String coolantTemperature; //冷却液温度
    public String longTermFuelCorrection; //长期燃油修正系数
    public String fuelPressure; //燃油压力
    public String intakeTemperature; //进气温度
    public String absolutePressureOfIntakeManifold; //进气歧管绝对压力
    public String instantaneousFuelConsumption; //即时油耗
    public String chargingAndDischargingCurrent; //充放电电流
    public String chargingStatus; //充放电状态
    public String footBrake; //脚刹状态
    public String handBrake; //手刹状态
    public String throttlePosition; //节气门位置
    public String engineSpeed; //发动机转速
    public String vehiclePowerPercent; //车辆功率百分比
    public String atmosphericPressure; //大气压力
    public String motorTemperature; //电机温度
    public String firingTimingAdvanceAngleOfTheFirstCylinder; //第一缸点火提前角
    /**
     * The next four fields have no label comment.
     */
    public String realtimeEngineLoad;
    public String airFlow;
    public String ambientTemperature;
    public String absoluteThrottlePosition;
    /**
     *续航里程
     */
    public String enduranceMileage;
    /**
     *总里程
     */
    public String totalMileage;
    /**
     *故障码数量
     */
    public String faultCodeCount;

    /**
     * 故障码状态
     */
    public String faultCodeStatus;
    /**
     *等效燃油用量
     */
    public String fuelUsageRate;
    /**
     * Unlike every other field this name starts with a capital letter, so any mapping by exact
     * field name must use that spelling.
     */
    public String OilPressureMeasurement;
    /**
     * 车辆电压
     */
    public String vehicleVoltage;
    /**
     * 速度
     */
    public String speed;
    /**
     * 油量数据
     */
    public String oil;
    /**
     * 油量百分比
     */
    public String oilPercent;
    /**
     * 时间
     */
    public String pointDt;
    /**
     * 车架号(VIN)
     */
    public String vin;

    /**
     * IMEI string as supplied, with no format check made here.
     */
    public String imei;

}
