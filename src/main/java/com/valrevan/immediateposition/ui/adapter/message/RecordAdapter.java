package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.Record;
import com.valrevan.immediateposition.databinding.RecordItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Command records for a ListView. filter keeps the loaded records and shows those whose send type
 * and state match; -1 matches any value.
 */
public class RecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<Record> records = new ArrayList<>();
    private final List<Record> shown = new ArrayList<>();
    private int typeFilter = -1;
    private int statusFilter = -1;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        records.clear();
        applyFilter();
    }

    public void addAll(List<Record> list) {
        records.addAll(list);
        applyFilter();
    }

    public void filter(int type, int status) {
        typeFilter = type;
        statusFilter = status;
        applyFilter();
    }

    private void applyFilter() {
        shown.clear();
        for (Record record : records) {
            if ((typeFilter == -1 || record.sendType == typeFilter) && (statusFilter == -1 || record.state == statusFilter)) {
                shown.add(record);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Record getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordItemBinding binding = convertView == null
                ? RecordItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : RecordItemBinding.bind(convertView);
        Record record = shown.get(position);
        String[] types = context.getResources().getStringArray(R.array.record_types);
        String[] states = context.getResources().getStringArray(R.array.command_status);
        binding.imeiTv.setText(record.imei);
        binding.orderNameTv.setText(record.orderName);
        // Index 0 of both arrays is "All", so a value v is named by entry v + 1.
        binding.sendTypeTv.setText(record.sendType + 1 < types.length && record.sendType >= 0 ? types[record.sendType + 1] : "");
        binding.stateTv.setText(record.state + 1 < states.length && record.state >= 0 ? states[record.state + 1] : "");
        binding.timeTv.setText(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", record.sendTime));
        return binding.getRoot();
    }
}
