// Stand-in for FastBle (not served here): a Bluetooth device as a scan would report it.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }
}
