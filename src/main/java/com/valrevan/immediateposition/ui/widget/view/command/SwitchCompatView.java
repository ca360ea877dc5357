/*
 * Edits an on/off parameter with a switch. It stores "1" or "0" in the parameter map and tells an
 * optional CheckedListener about each change. validate always passes.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class SwitchCompatView extends BaseCommandView implements CompoundButton.OnCheckedChangeListener {
    private TextView textView;
    private SwitchCompat switchView;
    private CheckedListener listener;

    public SwitchCompatView(Context context) {
        super(context);
    }

    public SwitchCompatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckedListener(CheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        textView.setText(parameter.getParameterName());
        String value = parameter.getEchoValue();
        // The change listener is already attached, so if this flips the switch, onCheckedChanged
        // writes "1" or "0" and notifies the listener. The put on the next line then overwrites
        // that entry.
        switchView.setChecked("1".equals(value));
        // An empty echo value stores "0", and any other value is stored as given. So "1" shows the
        // switch on, while "2" shows it off but still stores "2".
        parameterValues.put(parameter.getParameterKey(), StringTextUtils.isEmpty(value) ? "0" : value);
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        parameterValues.put(parameter.getParameterKey(), isChecked ? "1" : "0");
        if (listener != null) {
            listener.onChecked(isChecked);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        switchView = findViewById(R.id.switch_compat);
        textView = findViewById(R.id.tv_text);
        switchView.setOnCheckedChangeListener(this);
    }

    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }
}
