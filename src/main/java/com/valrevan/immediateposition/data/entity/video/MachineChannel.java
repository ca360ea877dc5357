/*
 * Holds one video channel of a device: its name, number, id, check flags, machine type, tag,
 * owning device id and a Status. Equality and hashing look only at the channel number, so hashed
 * collections treat two channels with the same number as one item even when their ids, devices or
 * names differ. All fields are mutable, so channelNumber must not change while the object sits in
 * a HashSet or serves as a HashMap key.
 */
package com.valrevan.immediateposition.data.entity.video;

import com.valrevan.immediateposition.data.entity.car.Status;

import java.util.Objects;

public class MachineChannel {
    private String channelName;
    private Integer channelNumber;
    private String id;
    private Integer isChecked;
    private String machineType;
    private String machineTypeName;
    private Integer playBackChecked;
    private String tag;
    private String deviceId;
    private Status status;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // The instanceof test also returns false for a null argument and accepts subclasses of
        // MachineChannel.
        if (!(obj instanceof MachineChannel)) {
            return false;
        }

        MachineChannel otherItem = (MachineChannel) obj;
        // Objects.equals treats two null numbers as equal, so all channels without a number
        // compare equal. For example, channels numbered 3 and 3 with ids "a" and "b" are equal.
        return Objects.equals(this.getChannelNumber(), otherItem.getChannelNumber());
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal channels always land in the
        // same bucket. A null number still gives a fixed hash rather than throwing.
        return Objects.hash(this.getChannelNumber());
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public String getId() {
        return id;
    }

    public Integer getIsChecked() {
        return isChecked;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public Integer getPlayBackChecked() {
        return playBackChecked;
    }

    public String getTag() {
        return tag;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    public void setPlayBackChecked(Integer playBackChecked) {
        this.playBackChecked = playBackChecked;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MachineChannel{" +
                "channelName='" + channelName + '\'' +
                ", channelNumber=" + channelNumber +
                ", id='" + id + '\'' +
                ", isChecked=" + isChecked +
                ", machineType='" + machineType + '\'' +
                ", machineTypeName='" + machineTypeName + '\'' +
                ", playBackChecked=" + playBackChecked +
                ", tag='" + tag + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", status=" + status +
                '}';
    }
}
