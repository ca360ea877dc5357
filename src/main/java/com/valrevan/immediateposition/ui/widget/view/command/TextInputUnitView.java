/*
 * Shows one text field for a numeric value, with an optional unit chooser, and stores the value
 * under the parameter key. refresh fills the name, echo value and range hint, attaches this view
 * as the field's watcher and, when the parameter lists units, shows the first unit's name. Tapping
 * the unit opens a spinner popup whose choice sets selectedUnitIndex and the hint.
 * afterTextChanged keeps the trimmed text in parameterValues while the user types; validate checks
 * it against the selected unit's range and then stores it scaled by that unit's multiple. The
 * hint, validate and getInputValue all read selectedUnitIndex, so they use the same unit.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TextInputUnitView extends BaseCommandView implements TextWatcher, View.OnClickListener {

    private TextView nameView;
    private EditText contentView;

    /**
     * Index into both the parameter's unit list and unitNames; it starts at the first unit and
     * changes only through the popup.
     */
    private int selectedUnitIndex = 0;
    /**
     * Display names in the same order as the unit list, built in refresh; null when there are no
     * units, which makes showUnitPopup return at once.
     */
    private List<String> unitNames;
    private TextView unitView;

    public TextInputUnitView(Context context) {
        super(context);
    }

    public TextInputUnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputUnitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.et_content);
        unitView = findViewById(R.id.tv_unit);

        unitView.setOnClickListener(this);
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
            // The text is set before this view is added as a watcher, so echoing fires no callback
            // and the echo value is stored directly instead.
            contentView.setText(echoValue);
            parameterValues.put(parameter.getParameterKey(), echoValue);
        }
        if (StringTextUtils.isNotEmpty(parameter.getValueStartRange()) &&
                StringTextUtils.isNotEmpty(parameter.getValueEndRange())) {
            // Parameter-level range hint; updateHint overwrites it when the selected unit has both
            // bounds of its own.
            contentView.setHint(parameter.getValueStartRange() + "-" + parameter.getValueEndRange());
        }
        contentView.addTextChangedListener(this);
        List<CommandParameter.Unit> units = parameter.getUnitConstraintList();
        if (CollectionUtils.isEmpty(units)) {
            unitView.setVisibility(GONE);
        } else {
            unitNames = new ArrayList<>();
            for (CommandParameter.Unit unit : units) {
                unitNames.add(unit.getDisplayName());
            }
            updateHint(selectedUnitIndex);
            unitView.setText(unitNames.get(selectedUnitIndex));
            unitView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the hint to start-end of the unit at the given index and keeps the current hint when
     * the unit, its range or either bound is missing. An index outside the list is caught, and
     * only its stack trace is printed.
     */
    private void updateHint(int selectedUnitIndex) {
        List<CommandParameter.Unit> units = parameter.getUnitConstraintList();
        if (CollectionUtils.isEmpty(units)) {
            return;
        }
        try {
            CommandParameter.Unit unit = units.get(selectedUnitIndex);
            if (unit != null) {
                CommandParameter.ValueRange valueRange = unit.getValueRange();
                if (valueRange != null) {
                    String valueStartRange = valueRange.getStart();
                    String valueEndRange = valueRange.getEnd();
                    if (StringTextUtils.isEmpty(valueStartRange) || StringTextUtils.isEmpty(valueEndRange)) {
                        return;
                    }
                    contentView.setHint(valueStartRange + "-" + valueEndRange);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A cleared field removes the key, so no earlier value stays behind.
        String content = contentView.getText().toString().trim();
        if (StringTextUtils.isEmpty(content)) {
            parameterValues.remove(parameter.getParameterKey());
            return;
        }
        parameterValues.put(parameter.getParameterKey(), content);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Bounds come only from the selected unit's range; the parameter-level range used for the hint
     * is not checked here. With bounds, an empty field or a value outside start..end fails only
     * when the parameter is required, and an optional value outside the range keeps whatever
     * afterTextChanged stored. Without bounds, a non-empty value is stored scaled, and an empty
     * one fails only when required.
     */
    @Override
    public boolean validate() {
        String content = contentView.getText().toString().trim();
        Object value = StringTextUtils.isEmpty(content) ? null : content;
        String unit = null;
        String valueStartRange = null;
        String valueEndRange = null;
        List<CommandParameter.Unit> units = parameter.getUnitConstraintList();
        if (CollectionUtils.isNotEmpty(units)) {
            CommandParameter.Unit unit1 = units.get(selectedUnitIndex);
            if (unit1 != null) {
                unit = unit1.getDisplayName();
                CommandParameter.ValueRange valueRange = unit1.getValueRange();
                if (valueRange != null) {
                    valueStartRange = valueRange.getStart();
                    valueEndRange = valueRange.getEnd();
                }
            }
        }
        if (StringTextUtils.isNotEmpty(valueStartRange) &&
                StringTextUtils.isNotEmpty(valueEndRange)) {
            if (value == null) {
                if (parameter.isRequired()) {
                    // The tip is the range word, a colon, start-end and the unit name; for a unit
                    // named u with range 1-60 it ends in ":1-60u".
                    String sb = getContext().getString(R.string.range_word) + ":" +
                            valueStartRange +
                            "-" +
                            valueEndRange +
                            (!StringTextUtils.isNotEmpty(unit) ? "" : unit);
                    showTip(sb);
                    return false;
                }
            } else {
                // The range check uses the number as typed, before the unit's multiple is applied:
                // with range 1-60 and multiple 60, input 5 passes and is stored as 300.
                long input = Long.parseLong((String) value);
                if (input >= Long.parseLong(valueStartRange) &&
                        input <= Long.parseLong(valueEndRange)) {
                    parameterValues.put(parameter.getParameterKey(), getInputValue());
                } else {
                    if (parameter.isRequired()) {
                        String s = getContext().getString(R.string.range_word) + ":" +
                                valueStartRange +
                                "-" +
                                valueEndRange +
                                (!StringTextUtils.isNotEmpty(unit) ? "" : unit);
                        showTip(s);
                        return false;
                    }
                }
            }
        } else {
            if (value != null) {
                parameterValues.put(parameter.getParameterKey(), getInputValue());
            } else {
                if (parameter.isRequired()) {
                    showTip(getContext().getString(R.string.input_cannot_be_empty));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the trimmed text multiplied by the selected unit's multiple when it has one, so
     * input "5" with multiple "1000" gives "5000". Without units or a multiple the text is
     * returned unchanged, and an empty field gives "".
     */
    private String getInputValue() {
        String input = contentView.getText().toString().trim();
        if (StringTextUtils.isEmpty(input)) {
            return "";
        }
        List<CommandParameter.Unit> units = parameter.getUnitConstraintList();
        if (!CollectionUtils.isEmpty(units)) {
            CommandParameter.Unit unit = units.get(selectedUnitIndex);
            if (unit != null) {
                String multiple = unit.getMultiple();
                if (!StringTextUtils.isEmpty(multiple)) {
                    return String.valueOf(Long.parseLong(input) * Long.parseLong(multiple));
                }
            }
        }
        return input;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_unit == id) {
            showUnitPopup();
        }
    }

    private void showUnitPopup() {
        if (CollectionUtils.isEmpty(unitNames)) {
            return;
        }
        // The popup adapter gets its own list built from the names.
        CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(unitNames));
        adapter.setSelectedPosition(selectedUnitIndex);
        SpinnerPopup.showSpinnerPopup(getContext(), unitView, 90, adapter, new SpinnerPopup.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // A choice updates the label, the highlight, the index and the hint; the stored
                // value is not rescaled until validate runs.
                unitView.setText(unitNames.get(position));
                adapter.setSelectedPosition(position);
                selectedUnitIndex = position;
                updateHint(selectedUnitIndex);
            }
        });
    }
}
