// Stand-in for the Baidu Panorama SDK (not served here): records its initialisation; no key is checked.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return context != null;
    }

    public boolean isInitialized() {
        return listener != null;
    }
}
