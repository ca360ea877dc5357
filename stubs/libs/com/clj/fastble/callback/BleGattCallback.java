// Stand-in for FastBle (not served here): told when a connection attempt fails.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {
    public abstract void onConnectFail(BleException exception);
}
