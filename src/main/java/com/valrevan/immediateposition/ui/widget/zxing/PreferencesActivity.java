/*
 * An empty Activity subclass with no behaviour of its own.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.app.Activity;

public final class PreferencesActivity extends Activity {
}
