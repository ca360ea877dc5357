package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;

/** The camera-channel picker under the name the video screens use; see CameraSelectNewPop. */
public class CameraSelectPop extends CameraSelectNewPop {
    public CameraSelectPop(Context context, int type) {
        super(context, type);
    }
}
