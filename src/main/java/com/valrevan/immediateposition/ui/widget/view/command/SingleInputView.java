/*
 * Edits one free-text parameter, which can be limited to a numeric range. refresh shows the name,
 * the unit and the range hint, and loads any echo value into both the field and the map. It then
 * attaches the text watcher, which keeps the map in step with the trimmed text. validate checks
 * the map entry, not the field.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class SingleInputView extends BaseCommandView implements TextWatcher{
    private EditText contentEdit;
    private TextView unitView;
    private TextView nameView;

    public SingleInputView(Context context) {
        super(context);
    }

    public SingleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refresh() {
        if(parameter==null)return;
        nameView.setText(parameter.getParameterName());
        String echoValue = parameter.getEchoValue();
        if (StringTextUtils.isNotEmpty(echoValue)) {
            // The echo value goes into the map untrimmed. The watcher is attached only afterwards,
            // so this setText does not reach afterTextChanged.
            contentEdit.setText(echoValue);
            parameterValues.put(parameter.getParameterKey(), echoValue);
        }
        String postDesc = parameter.getPostDesc();
        if (StringTextUtils.isNotEmpty(postDesc)) {
            unitView.setText(postDesc);
        } else {
            unitView.setVisibility(View.GONE);
        }

        //设置输入位hint
        if(StringTextUtils.isNotEmpty(parameter.getValueStartRange()) && StringTextUtils.isNotEmpty(parameter.getValueEndRange())){
            // Example: bounds "1" and "100" give the hint 1-100.
            contentEdit.setHint(parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
        }

        contentEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank or all-space text removes the key, and validate then treats the value as missing.
        String text = contentEdit.getText().toString().trim();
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
        String hint = null;
        Object value=parameterValues.get(parameter.getParameterKey());
        // With both bounds present, the value must parse as a long within them, inclusive at both
        // ends. With bounds 1 and 100, "100" passes and "150" shows the range tip.
        if(StringTextUtils.isNotEmpty(parameter.getValueStartRange()) && StringTextUtils.isNotEmpty(parameter.getValueEndRange())){
            if(value==null){
                hint = StringUtils.getString(R.string.range_word) + ":" + parameter.getValueStartRange() + "-" + parameter.getValueEndRange();
            }else {
                try {
                    long val = Long.parseLong((String)value);
                    if (val < Long.parseLong(parameter.getValueStartRange()) || val > Long.parseLong(parameter.getValueEndRange())) {
                        hint = StringUtils.getString(R.string.range_word) + ":" + parameter.getValueStartRange() + "-" + parameter.getValueEndRange();
                    }
                }catch (Exception e){
                    // A value or bound that does not parse as a long, or a value that is not a
                    // String, ends up here and fails without showing a tip.
                    e.printStackTrace();
                    return false;
                }

            }
        }else {
            // Without a full range, only the presence of a value is checked, whether or not the
            // parameter is required.
            if(value==null){
                hint=getContext().getString(R.string.input_cannot_be_empty);
            }
        }
        //异常
        if(hint!=null){
            showTip(hint);
            return false;
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        unitView = findViewById(R.id.tv_unit);
        contentEdit = findViewById(R.id.et_content);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
