/*
 * Shows one of the parameter's allowed values and lets the user change it from a spinner popup.
 * refresh fills items with the display names and preselects the option whose value equals the echo
 * value. A pick in the popup goes through selectItem, which updates the text, the index and the
 * map. validate fills the map from getItemValue when no pick was made.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PullDownView extends BaseCommandView{
    /**
     * Starts at 0, and refresh keeps it there when no option value equals the echo value.
     */
    private int selectedIndex=0;
    private final List<String> items=new ArrayList<>();
    private TextView nameView;
    private TextView contentView;
    public PullDownView(Context context) {
        super(context);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void selectItem(CommandSpinnerAdapter adapter, int position) {
        contentView.setText(items.get(position));
        adapter.setSelectedPosition(position);
        this.selectedIndex = position;
        parameterValues.put(parameter.getParameterKey(),getItemValue());
    }

    // Maps the selected display name back to its value; falls back to the index
    private String getItemValue() {
        if (CollectionUtils.isEmpty(items)) {
            return String.valueOf(selectedIndex);
        }
        String selectName = items.get(this.selectedIndex);
        if (StringTextUtils.isEmpty(selectName)) {
            return String.valueOf(selectedIndex);
        }
        List<CommandParameter.Value> valueList = parameter.getLimitValueList();
        if (CollectionUtils.isEmpty(valueList)) {
            return String.valueOf(selectedIndex);
        }
        // The first option whose display name equals the selection supplies the value. With
        // options Off→"0" and On→"1" and On selected, this returns "1".
        for (CommandParameter.Value value : valueList) {
            if (selectName.equals(value.getDisplayName())) {
                return value.getValue();
            }
        }
        return String.valueOf(selectedIndex);
    }

    private void showOptions(View view){
        // The adapter gets a copy of items and the current index, so the popup opens with the
        // selection marked; the chosen index goes through selectItem.
        CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(items));
        adapter.setSelectedPosition(selectedIndex);
        SpinnerPopup.showSpinnerPopup(getContext(), contentView,90, adapter, index -> selectItem(adapter, index));
    }

    @Override
    public void refresh() {
        if(parameter==null)return;
        setTag(parameter);
        List<CommandParameter.Value> valueList = parameter.getLimitValueList();
        if(CollectionUtils.isEmpty(valueList))return;
        String value = parameter.getEchoValue();
        // If several options carry the echo value, the last match is kept; an empty echo value
        // matches nothing.
        for (int i = 0; i < valueList.size(); i++) {
            CommandParameter.Value option = valueList.get(i);
            items.add(option.getDisplayName());
            if (StringTextUtils.isNotEmpty(value) && value.equals(option.getValue())) {
                this.selectedIndex = i;
            }
        }
        String parameterName = parameter.getParameterName();
        if (StringTextUtils.isNotEmpty(parameterName)) {
            nameView.setText(parameterName);
            nameView.setVisibility(VISIBLE);
        }else {
            nameView.setVisibility(GONE);
        }
        // The value list was non-empty, so selectedIndex points at a valid name here.
        contentView.setText(items.get(selectedIndex));
        contentView.setOnClickListener(this::showOptions);
    }

    @Override
    public boolean validate() {
        Object param = parameterValues.get(parameter.getParameterKey());
        // Fills the key only when no pick was made, using the preselected option; validate always
        // returns true.
        if (param == null) {
            parameterValues.put(parameter.getParameterKey(), getItemValue());
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
    }
}
