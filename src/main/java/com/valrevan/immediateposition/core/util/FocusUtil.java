package com.valrevan.immediateposition.core.util;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Puts a search field in focus with the soft keyboard open when a screen comes up.
 */
public class FocusUtil {

    /** The keyboard is shown on the next frame, once the window can take input. */
    public static void showKeyboardOnFocus(Activity activity, EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(() -> {
            if (!activity.isFinishing()) {
                KeyboardUtils.showSoftInput(editText);
            }
        });
    }
}
