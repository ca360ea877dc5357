// Stand-in for FastBle (not served here): told when a characteristic write fails.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteFailure(BleException exception);
}
