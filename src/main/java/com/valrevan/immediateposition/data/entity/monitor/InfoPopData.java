/*
 * Process-wide singleton for the state of the current info popup: its marker, the selected device,
 * the device list and display flags.
 */
package com.valrevan.immediateposition.data.entity.monitor;

import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;

import java.util.List;

public class InfoPopData {
    private static final InfoPopData mInstance = new InfoPopData();

    /**
     * Always returns the same eagerly created instance, so every caller reads and writes these
     * shared fields.
     */
    public static final InfoPopData instance() {
        return mInstance;
    }
    public MarkerOverlay marker;
    public Device mDevice;// 弹窗当前车
    public List<Device> mDeviceList;
    public String deviceCarId;
    public String currentAccount;
    public boolean isShowDevice;
    public int deviceType;
}
