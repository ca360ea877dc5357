// Stand-in for FastBle (not served here): there is no radio, so no scan ever runs and there is nothing to stop.
package com.clj.fastble.scan;

public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public void stopLeScan() {
    }
}
