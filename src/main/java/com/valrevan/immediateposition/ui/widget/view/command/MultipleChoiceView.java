/*
 * Shows the parameter's allowed values as a checkable list, and on validate stores the values of
 * the checked rows as a list. The adapter is created in onFinishInflate. refresh replaces its rows
 * with new DataItem copies of the limit values, and tapping a row flips that item's check flag.
 * The flag lives on the DataItem, and the adapter only mirrors it in each row's checkbox.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.data.entity.command.DataItem;

import java.util.ArrayList;
import java.util.List;

/*
多选
 */
public class MultipleChoiceView extends BaseCommandView implements OnItemClickListener {
    private CheckAdapter adapter;
    private List<DataItem> dataItems;

    public MultipleChoiceView(Context context) {
        super(context);
    }

    public MultipleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }
        // An empty or missing value list returns early and keeps whatever rows the adapter already
        // holds.
        List<CommandParameter.Value> valueList = parameter.getLimitValueList();
        if (CollectionUtils.isEmpty(valueList)) {
            return;
        }
        dataItems = new ArrayList<>();
        for (CommandParameter.Value value : valueList) {
            DataItem item = new DataItem();
            item.setDisplayName(value.getDisplayName());
            item.setValue(value.getValue());
            dataItems.add(item);
        }
        adapter.setNewInstance(dataItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean validate() {
        // Never fails; when there are no rows, or no row is checked, the map is left as it was.
        List<DataItem> data = adapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            List<Object> values = new ArrayList<>();
            for (DataItem child : data) {
                if (child.getCheck()) {
                    values.add(child.getValue());
                }
            }
            // Example: with rows valued a, b and c, where a and c are checked, the list [a, c] is
            // stored in row order.
            if (CollectionUtils.isNotEmpty(values)) {
                parameterValues.put(parameter.getParameterKey(), values);
            }
        }

        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given dataItems as it stands at inflation; refresh later swaps in a new
        // list through setNewInstance.
        adapter = new CheckAdapter(dataItems);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (this.adapter == null) {
            return;
        }
        // Only the tapped row is rebound, and convert then shows the flipped flag in that row's
        // checkbox.
        DataItem item = this.adapter.getItem(position);
        if (item != null) {
            item.setCheck(!item.getCheck());
            this.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Binds each DataItem to an item_command_type9 row, setting the name text and setting the
     * checkbox from the item's check flag.
     */
    static class CheckAdapter extends BaseQuickAdapter<DataItem, BaseViewHolder> {

        public CheckAdapter(@Nullable List<DataItem> data) {
            super(R.layout.item_command_type9, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, DataItem item) {
            holder.setText(R.id.tv_name, item.getDisplayName());
            CheckBox checkBox = holder.getView(R.id.ch_box);
            checkBox.setChecked(item.getCheck());
        }
    }
}
