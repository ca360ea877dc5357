/*
 * Shows a list of editable text rows and gathers their non-empty contents as one list value.
 * refresh builds the row strings from the parameter's echoed JSON array or from blank placeholders
 * and hands them to TextItemAdapter. Each row's EditText writes its edits into the adapter's
 * parallel values list through a per-row TextWatcher, and validate stores the non-blank entries of
 * that list under the parameter key. Tapping a row's image removes that row from both the adapter
 * data and the values list. onFinishInflate must run before refresh, because refresh calls the
 * adapter it creates.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个内容输入类型（批量输入）
 */
public class TextArrayInputView extends BaseCommandView implements
        View.OnClickListener, OnItemChildClickListener {

    /**
     * Created in onFinishInflate; the first branch of refresh calls it without a null check, so
     * refresh depends on inflation having finished.
     */
    private TextItemAdapter adapter;
    /**
     * This same list is handed to the adapter in refresh.
     */
    private List<String> items;

    public TextArrayInputView(Context context) {
        super(context);
    }

    public TextArrayInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextArrayInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TextItemAdapter(items);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Either parses the echo value or keeps the list from an earlier call, then pads it with empty
     * strings up to the parameter's count end range. For example, an echo of ["a"] with a count
     * end range of 3 becomes ["a", "", ""], while no echo and a count end range of 0 gives a
     * single blank row. A parsed list that comes back empty matches neither branch, so the adapter
     * keeps its current rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }
        String echoValue = parameter.getEchoValue();
        if (StringTextUtils.isNotEmpty(echoValue)) {
            // The echo value is read as a JSON array of strings and replaces any list from an
            // earlier call.
            items = GsonUtils.fromJson(echoValue, GsonUtils.getListType(String.class));
        }
        if (items == null) {
            items = new ArrayList<>();
            if (parameter != null) {
                while (items.size() < parameter.getCountEndRange()) {
                    items.add("");
                }
                // Guarantees at least one row when the count end range is zero or negative.
                if (CollectionUtils.isEmpty(items)) {
                    items.add("");
                }
            }
            // setNewInstance also overwrites the adapter's values copy, so text typed before this
            // refresh is discarded.
            adapter.setNewInstance(items);
            adapter.notifyDataSetChanged();
        } else if (CollectionUtils.isNotEmpty(items)) {
            if (adapter != null) {
                if (parameter != null) {
                    while (items.size() < parameter.getCountEndRange()) {
                        items.add("");
                    }
                }
                adapter.setNewInstance(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean validate() {
        // Blank rows are dropped and the rest are stored as a new list in row order; this method
        // always returns true.
        if (CollectionUtils.isNotEmpty(adapter.getValues())) {
            List<String> result = new ArrayList<>();
            for (String value : adapter.getValues()) {
                if (StringTextUtils.isNotEmpty(value)) {
                    result.add(value);
                }
            }
            // When values is empty nothing is written, and any earlier entry under this key stays
            // as it was.
            parameterValues.put(parameter.getParameterKey(), result);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Removes the tapped row, and empty rows are never removed. The adapter's values copy is
        // shortened at the same index.
        String item = this.adapter.getItem(position);
        if (StringTextUtils.isNotEmpty(item)) {
            // Data and values are shortened at the same index so they stay aligned for the
            // watchers' later writes.
            this.adapter.getData().remove(position);
            this.adapter.getValues().remove(position);
            this.adapter.notifyItemRemoved(position);
        }
    }

    /**
     * The adapter's data holds the strings shown at bind time, while values holds each row's
     * current text at the same index. convert only copies data into the field and edits reach
     * values alone, so the typed text is read from values.
     */
    static class TextItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Parallel copy of the row texts, filled by setNewInstance and updated by each row's
         * watcher.
         */
        private List<String> values = new ArrayList<>();

        public TextItemAdapter(@Nullable List<String> data) {
            super(R.layout.item_command_type5, data);
            addChildClickViewIds(R.id.iv_image);
        }

        public List<String> getValues() {
            return values;
        }

        @Override
        public void setNewInstance(@Nullable List<String> list) {
            super.setNewInstance(list);
            // A null or empty list leaves values as it was.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            values.clear();
            values.addAll(list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_content, s);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The watcher from the holder's previous bind is kept in the view's tag. It is removed
            // before super binds, because convert's setText would otherwise fire it and write this
            // row's text into the row the holder showed before.
            EditText view = holder.getView(R.id.tv_content);
            Object oldWatcher = view.getTag(R.id.tv_content);
            if (oldWatcher instanceof TextWatcher) {
                view.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            super.onBindViewHolder(holder, position);
            // The hint ends with the 1-based row number, so position 0 shows the hint text
            // followed by 1.
            view.setHint(StringUtils.getString(R.string.pop_string_alarm_phone_input_hint) + (position + 1));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The row's current adapter position is used, since rows shift after removals.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        values.set(current, editable.toString());
                    }
                }
            };
            view.addTextChangedListener(watcher);
            // Kept on the view so the next bind of this holder can detach it.
            view.setTag(R.id.tv_content, watcher);
        }
    }
}
