/*
 * Edits a password-style parameter. Every text change puts the trimmed text into the parameter
 * map, or removes the key when the text is blank. validate checks for blank text only when the
 * parameter is required. refresh does nothing, so no echo value is loaded.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class PasswordInputView extends BaseCommandView implements TextWatcher {
    private EditText passwordEdit;

    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "  ab " stores "ab", and text made only of spaces removes the key. This reads
        // parameter, so bind must have run before any typing.
        String text = passwordEdit.getText().toString().trim();
        if (StringTextUtils.isEmpty(text)) {
            parameterValues.remove(parameter.getParameterKey());
        } else {
            parameterValues.put(parameter.getParameterKey(), text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean validate() {
        boolean required = this.parameter.isRequired();
        if (required) {
            String text = passwordEdit.getText().toString().trim();
            if (StringTextUtils.isEmpty(text)) {
                // The tip is the not_empty_ftm format string filled in with the parameter name.
                showTip(StringUtils.getString(R.string.not_empty_ftm, this.parameter.getParameterName()));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        passwordEdit = findViewById(R.id.edit_password);
        // The watcher is attached at inflation, before bind supplies the parameter and the map.
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
