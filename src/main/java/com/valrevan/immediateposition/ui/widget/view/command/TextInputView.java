/*
 * Shows a single text field whose trimmed content is kept in parameterValues while typing and is
 * checked on validate. refresh shows the name, puts any echoed value straight into the map and
 * attaches this view as the field's watcher. validate reads the map rather than the field, so it
 * sees the echo or the last typed text. When the parameter gives both range bounds, the value must
 * be a signed integer inside them.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class TextInputView extends BaseCommandView implements TextWatcher {

    private TextView nameView;
    private EditText contentView;

    public TextInputView(Context context) {
        super(context);
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.et_content);
    }

    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }
        // The view's tag holds the parameter it shows.
        setTag(parameter);
        nameView.setText(parameter.getParameterName());
        String echoValue = parameter.getEchoValue();
        if (StringTextUtils.isNotEmpty(echoValue)) {
            // Set before the watcher is attached, so the echo triggers no callback and is stored
            // here directly.
            contentView.setText(echoValue);
            parameterValues.put(parameter.getParameterKey(), echoValue);
        }
        if (StringTextUtils.isNotEmpty(parameter.getValueStartRange()) &&
                StringTextUtils.isNotEmpty(parameter.getValueEndRange())) {
            contentView.setHint(parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
        }
        contentView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = contentView.getText().toString().trim();
        if (StringTextUtils.isEmpty(content)) {
            // A cleared field removes the key, so validate treats it as missing.
            parameterValues.remove(parameter.getParameterKey());
            return;
        }
        parameterValues.put(parameter.getParameterKey(), content);
    }

    @Override
    public boolean validate() {
        // Present only when non-empty trimmed text or an echo value was stored.
        Object value = parameterValues.get(parameter.getParameterKey());
        if (StringTextUtils.isNotEmpty(parameter.getValueStartRange()) &&
                StringTextUtils.isNotEmpty(parameter.getValueEndRange())) {
            // A missing value fails in both branches; this view does not consult isRequired.
            if (value == null) {
                showTip(StringUtils.getString(R.string.range_word) + ":" + parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
                return false;
            } else {
                String content = (String) value;
                // Format check before parsing: "-12" passes, while "+12", "1.5" and "" fail with
                // the range tip.
                if (!isSignedInteger(content)) {
                    showTip(StringUtils.getString(R.string.range_word) + ":" + parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
                    return false;
                }
                long input = Long.parseLong(content);
                // Both bounds are inclusive: range 0-100 accepts 0 and 100 and rejects 101.
                if (input < Long.parseLong(parameter.getValueStartRange()) ||
                        input > Long.parseLong(parameter.getValueEndRange())) {
                    showTip(StringUtils.getString(R.string.range_word) + ":" + parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
                    return false;
                }
            }
        } else {
            if (value == null) {
                showTip(getContext().getString(R.string.input_cannot_be_empty));
                return false;
            }
        }
        return true;
    }

    private boolean isSignedInteger(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("^-?\\d+$");
    }

    /**
     * Gives callers access to the name label.
     */
    public TextView getTvNameView() {
        return nameView;
    }
}
