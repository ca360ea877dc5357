// Stand-in for FastBle (not served here): there is no radio, so no device is found or connected and each call reports its failure through its callback.
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onConnectFail(new BleException(BleException.ERROR_CODE_OTHER, "Device not found: " + device.getMac()));
        return null;
    }

    // Null while the device is not connected, which without a radio is always.
    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return null;
    }

    // Nothing is ever connected, so there is nothing to disconnect.
    public void disconnectAllDevice() {
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        callback.onSetMTUFailure(notConnected(device));
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        callback.onWriteFailure(notConnected(device));
    }

    private static BleException notConnected(BleDevice device) {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device is not connected: " + device.getMac());
    }
}
