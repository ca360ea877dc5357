/*
 * Shows a list of time slots, each picked from an hours-and-minutes dialog, and gathers them as a
 * list of "HH:mm" strings. refresh rebuilds one empty TimeArray per allowed count and hands the
 * list to TimeItemAdapter. Tapping a row records it as selectedItem and opens the shared picker
 * dialog, whose onDateSet writes the formatted time into that row; the row's clear icon empties it
 * again. validate collects the non-empty times in row order. setFragmentManager must be called
 * before a row tap can show the dialog, and onFinishInflate must run before refresh because
 * refresh uses the adapter it creates.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.TimeArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeArrayInputView extends BaseCommandView implements OnItemChildClickListener, OnItemClickListener, OnDateSetListener {

    /**
     * Locale.US keeps the digits ASCII; the hour and minute come from the device's default time
     * zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * The same list object is given to the adapter, so content set on its items shows after a
     * notify.
     */
    private List<TimeArray> timeArrays;
    /**
     * Row chosen by the last tap, with its position below; onDateSet writes the picked time into
     * it.
     */
    private TimeArray selectedItem;
    private int selectedPosition;
    private TimePickerDialog pickerDialog;
    private TimeItemAdapter adapter;
    private FragmentManager fragmentManager;

    public TimeArrayInputView(Context context) {
        super(context);
    }

    public TimeArrayInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeArrayInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initPickerDialog() {
        // One dialog per view is built here and reused for every row; its callback is this view
        // and its wheels start at the current time.
        pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setCancelStringId(getContext().getString(R.string.cancel))
                .setSureStringId(getContext().getString(R.string.confirm))
                .setHourText(getContext().getString(R.string.hour))
                .setMinuteText(getContext().getString(R.string.minute))
                .setTitleStringId(getContext().getString(R.string.time_select1))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.main_blue))
                .setWheelItemTextSize(14)
                .build();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }
        // Earlier contents are discarded and the echo value is not read. A count end range of 3
        // gives three empty rows titled with the time string followed by 1, 2 and 3.
        timeArrays = new ArrayList<>();
        int endRange = parameter.getCountEndRange();
        for (int i = 1; i <= endRange; i++) {
            timeArrays.add(new TimeArray("", StringUtils.getString(R.string.time) + i));
        }
        // A count end range of zero or less still yields one row, titled with the time string and
        // 1.
        if (CollectionUtils.isEmpty(timeArrays)) {
            timeArrays.add(new TimeArray("", StringUtils.getString(R.string.time) + "1"));
        }
        adapter.setNewInstance(timeArrays);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean validate() {
        // An empty list stores nothing. Otherwise a list is always stored, empty when no time was
        // picked, and the method always returns true.
        if (CollectionUtils.isNotEmpty(timeArrays)) {
            List<String> saveTimeArray = new ArrayList<>();
            for (TimeArray timeArray : timeArrays) {
                String content = timeArray.getContent();
                if (StringTextUtils.isNotEmpty(content)) {
                    saveTimeArray.add(content);
                }
            }
            parameterValues.put(parameter.getParameterKey(), saveTimeArray);
        }
        return true;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (selectedItem != null) {
            // A picked time of 14:05 becomes "14:05"; only that row is then rebound.
            String time = timeFormat.format(new Date(millseconds));
            if (StringTextUtils.isNotEmpty(time)) {
                selectedItem.setContent(time);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TimeItemAdapter(timeArrays);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initPickerDialog();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The clear icon empties the row's content, and the row itself stays.
        TimeArray item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setContent("");
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectedItem = this.adapter.getItem(position);
        selectedPosition = position;
        if (selectedItem == null) {
            return;
        }
        // isAdded stops the same dialog fragment being shown twice. Without a fragment manager
        // nothing opens, but the tapped row is still recorded.
        if (!pickerDialog.isAdded()) {
            if (fragmentManager != null) {
                pickerDialog.show(fragmentManager, null);
            }
        }
    }

    /**
     * Each row shows its title and content; the clear icon is hidden while the content is empty.
     */
    static class TimeItemAdapter extends BaseQuickAdapter<TimeArray, BaseViewHolder> {
        public TimeItemAdapter(@Nullable List<TimeArray> data) {
            super(R.layout.item_command_type7, data);
            addChildClickViewIds(R.id.iv_clear);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TimeArray timeArray) {
            String content = timeArray.getContent();
            holder.setText(R.id.tv_name, timeArray.getTitle());
            if (StringTextUtils.isNotEmpty(content)) {
                holder.setGone(R.id.iv_clear, false);
                holder.setText(R.id.tv_content, timeArray.getContent());
            } else {
                holder.setText(R.id.tv_content, "");
                holder.setGone(R.id.iv_clear, true);
            }
        }
    }
}
