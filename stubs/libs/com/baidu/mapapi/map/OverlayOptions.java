// Stand-in for the Baidu Map SDK (not served here): options that make one overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;
    boolean visible = true;
    int zIndex;

    abstract Overlay createOverlay();

    Overlay build() {
        Overlay overlay = createOverlay();
        overlay.extraInfo = extraInfo;
        overlay.visible = visible;
        overlay.zIndex = zIndex;
        return overlay;
    }
}
