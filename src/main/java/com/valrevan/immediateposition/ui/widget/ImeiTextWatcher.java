package com.valrevan.immediateposition.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;

/**
 * Wraps long lines of an IMEI input as the user types.
 */
public class ImeiTextWatcher implements TextWatcher {

    private final EditText editText;

    public ImeiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DeviceAppUtils.wrapEditTextLines(editable, editText);
    }
}
