/*
 * Shows a list of string titles with one highlighted as selected, and rebinds every row whenever
 * the selection moves. A tap first reports the tapped position to the listener and only then moves
 * the highlight. setSelectedPosition moves the highlight without calling the listener.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class StatisticDrawerAdapter extends BaseRvAdapter {

    /**
     * Index of the highlighted row. It starts at 0, so the first title is highlighted before any
     * tap.
     */
    private int selectedPosition = 0;

    public StatisticDrawerAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    /**
     * Without a listener, a tap neither reports anything nor moves the highlight. With one, the
     * listener is told first, then the highlight moves and every row is rebound.
     */
    private void selectItem(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
            selectedPosition = position;
            refreshItems();
        }
    }

    @RequiresApi(api = 23)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        String type = (String) data.get(position);
        titleViewHolder.titleView.setText(type);
        // The selected row uses the 2672ed background with white text, and every other row the
        // f1f2f5 background with #555555 text. Rebinding all rows therefore clears the old
        // highlight.
        if (position == selectedPosition) {
            titleViewHolder.titleView.setBackgroundResource(R.drawable.shape_rectangle_2672ed_radius_16_dp);
            titleViewHolder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            titleViewHolder.titleView.setBackgroundResource(R.drawable.shape_rectangle_f1f2f5_16_dp_radius);
            titleViewHolder.titleView.setTextColor(Color.parseColor("#555555"));
        }
        // The position is captured at bind time, so it is only as current as the last rebind.
        titleViewHolder.titleView.setOnClickListener(v -> selectItem(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_statistic_title, parent, false));
    }

    private void refreshItems() {
        // Rebinds the full range only when CollectionUtils.isNotEmpty(data) holds. Otherwise nothing is redrawn.
        if (CollectionUtils.isNotEmpty(data)) {
            notifyItemRangeChanged(0, data.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前选中项并刷新
     */
    public void setSelectedPosition(int position) {
        // A position outside the list just leaves no row highlighted.
        selectedPosition = position;
        refreshItems();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
