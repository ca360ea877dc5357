package com.valrevan.immediateposition.ui.widget.zxing;

/**
 * Where the current scan was started from; it decides what back and a dismissed result do.
 */
enum ScanState {
    NATIVE_APP_INTENT,
    ZXING_LINK,
    NONE
}
