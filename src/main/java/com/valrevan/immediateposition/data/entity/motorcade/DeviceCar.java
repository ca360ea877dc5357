/*
 * Vehicle list entry that pairs identity fields and a numeric statusType with a StatusCar snapshot
 * and optional ExData device readings. It implements MultiItemEntity, so a multi-type RecyclerView
 * adapter can pick a layout from getItemType. coverToDevice is the only logic that crosses types.
 * It builds a Device and, when carStatus is present, a Status, copying position fields from
 * StatusCar, durations and mileage from this object, and ExData readings with -1 standing in for
 * missing values. transferStatus renumbers statusType on the way.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class DeviceCar implements Serializable, MultiItemEntity {

    private String machineName;
    private String carNO;
    /**
     * Primitive long, so both durations read 0 when never set and are copied to Status as they
     * are.
     */
    private long allDuration;
    private long currentDuration;
    private String currentMileages;
    private String carId;
    private StatusCar carStatus;
    /**
     * Primitive int defaulting to 0, but its accessors use Integer, so setStatusType(null) throws
     * NullPointerException when unboxing.
     */
    private int statusType;
    private String joinTime;
    private String machineTypeName;
    /**
     * Same int and Integer split as statusType: setMachineType(null) throws NullPointerException.
     */
    private int machineType;
    private int carType;
    private String activeTime;
    private Integer online;
    private String imei;
    private String iccid;
    private String fuelConsumption;
    private ExData exData;



    /**
     * The readings are nullable Integers; coverToDevice turns each null into -1 instead of leaving
     * it unset on Status.
     */
    public static class ExData implements Serializable {
        private Integer acStatus;
        private Integer networkStrength;
        private Integer voltageStatus;

        public void setAcStatus(Integer acStatus) {
            this.acStatus = acStatus;
        }

        public void setNetworkStrength(Integer networkStrength) {
            this.networkStrength = networkStrength;
        }

        public void setVoltageStatus(Integer voltageStatus) {
            this.voltageStatus = voltageStatus;
        }

        public Integer getAcStatus() {
            return acStatus;
        }

        public Integer getNetworkStrength() {
            return networkStrength;
        }

        public Integer getVoltageStatus() {
            return voltageStatus;
        }
    }

    public void setExData(ExData exData) {
        this.exData = exData;
    }

    public ExData getExData() {
        return exData;
    }


    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getIccid() {
        return iccid;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getCarNO() {
        return carNO;
    }

    public void setCarNO(String carNO) {
        this.carNO = carNO;
    }

    public long getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(long allDuration) {
        this.allDuration = allDuration;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public String getCurrentMileages() {
        return currentMileages;
    }

    public void setCurrentMileages(String currentMileages) {
        this.currentMileages = currentMileages;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public StatusCar getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(StatusCar carStatus) {
        this.carStatus = carStatus;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * 多状态转单状态
     */
    public Device coverToDevice() {
        // A Device is always returned, even without a carStatus. In that case only the identity
        // fields and statusType are filled, and device.carStatus is left unassigned.
        Device device = new Device();
        device.carId = getCarId();
        device.machineName = getMachineName();
        device.machineType = getMachineType();
        device.carType = carType;
        // Runs before the status block, so the renumbered code on Device does not depend on
        // carStatus being present.
        transferStatus(device);
        if (carStatus != null) {
            Status status = new Status();
            status.lon = carStatus.getLon();
            status.lonc = carStatus.getLonc();
            status.lat = carStatus.getLat();
            status.latc = carStatus.getLatc();
            status.speed = carStatus.getSpeed();
            status.pointTimeStr = carStatus.getPointTime();
            status.todayMileages = carStatus.getTodayMileages();
            status.totalMileage = carStatus.getTotalMileage();
            // Unlike the position and mileage fields above, these three values come from this
            // DeviceCar itself.
            status.allDuration = allDuration;
            status.currentDuration = currentDuration;
            status.currentMileages = currentMileages;

            status.carType = carType;
            // Status receives the raw statusType while Device receives the remapped one, so the
            // two can differ: a raw 1 gives Status 1 and Device 3.
            status.statusType = statusType;
            status.dir = carStatus.getDir();
            // Without ExData, none of the three readings is assigned, so Status keeps its own
            // defaults; the -1 substitutes apply only when ExData is present.
            if (null != exData) {
                // -1 marks a missing reading. For example, an ExData with acStatus null and
                // networkStrength 3 gives Status acStatus -1 and networkStrength 3.
                if (exData.getAcStatus() == null)
                    status.acStatus = -1;
                else
                    status.acStatus = exData.getAcStatus();

                if (exData.getNetworkStrength() == null)
                    status.networkStrength = -1;
                else
                    status.networkStrength = exData.getNetworkStrength();

                if (exData.getVoltageStatus() == null)
                    status.voltageStatus = -1;
                else
                    status.voltageStatus = exData.getVoltageStatus();

            }

            device.carStatus = status;
        }
        return device;
    }


    /**
     * Maps the incoming code to Device.statusType: 1 to 3, 2 to 1, 3 to 5, 4 to 4, and any other
     * value, including the 0 default and 7, to 2.
     */
    private void transferStatus(Device d) {
        if (1 == statusType) {
            d.statusType = 3;
        } else if (3 == statusType) {
            d.statusType = 5;
        } else if (2 == statusType) {
            d.statusType = 1;
        } else if (4 == statusType) {
            d.statusType = 4;
        } else {
            d.statusType = 2;
        }
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }


    // RecyclerView 多 type 的条目类型
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INACTIVE = 1;
    /**
     * Returns TYPE_INACTIVE only when statusType is exactly 7; every other value, including 0 when
     * unset, uses TYPE_NORMAL.
     */
    @Override
    public int  getItemType() {
        if(7 ==  statusType) {
            return  TYPE_INACTIVE;
        }
        return  TYPE_NORMAL;
    }
}
