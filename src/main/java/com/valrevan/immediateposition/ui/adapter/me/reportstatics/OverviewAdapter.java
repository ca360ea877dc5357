/*
 * Shows per-device report summaries in a RecyclerView, one row for each record in the list given
 * to setStatics. Each row holds the fuel consumption, device name, mileage, over-speed count and
 * stop count. Rows have no click handling, and the list alone drives getItemCount and binding.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.reportstatistics.ReportStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 概览 adapter
 *
 */
public class OverviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportStatistics> statics = new ArrayList<>();

    public OverviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so clearStatics later empties that
     * caller-side list, and outside changes appear at the next refresh.
     */
    public void setStatics(List<ReportStatistics> statics) {
        this.statics = statics;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter renders from, so edits made through it need a
     * notify call before they appear.
     */
    public List<ReportStatistics> getStatics() {
        return statics;
    }

    public void clearStatics() {
        if (statics != null) {
            statics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_overview,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // numTv shows fuelConsumptionSum. That value and mileage get an empty string appended to
        // become text, while the device name and the two counts go to setText unchanged.
        viewHolder.numTv.setText(statics.get(position).fuelConsumptionSum + "");
        viewHolder.deviceNamTv.setText(statics.get(position).machineName);
        viewHolder.mileageTv.setText(statics.get(position).mileage + "");
        viewHolder.speedTv.setText(statics.get(position).overSpeedCount);
        viewHolder.stayTv.setText(statics.get(position).stopCount);
    }

    @Override
    public int getItemCount() {
        return statics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.deviceNamTv)
        TextView deviceNamTv;
        @BindView(R.id.mileageTv)
        TextView mileageTv;
        @BindView(R.id.speedTv)
        TextView speedTv;
        @BindView(R.id.stayTv)
        TextView stayTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
