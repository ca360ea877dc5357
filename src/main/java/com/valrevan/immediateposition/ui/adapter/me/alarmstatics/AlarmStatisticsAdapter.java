/*
 * Shows one row per AlarmStatistic in a RecyclerView, with the row's number, its day and a count
 * for each of five alarm groups. Callers replace the whole list with setStatistics or empty it
 * with clear, and both redraw every row. onCreateViewHolder inflates item_alarm_statistics, and
 * the ViewHolder binds its views through ButterKnife. onBindViewHolder then walks the item's
 * alarmCounts array and routes each entry to one TextView by its alarmType.
 */
package com.valrevan.immediateposition.ui.adapter.me.alarmstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmStatistic;

import java.util.ArrayList;
import java.util.List;

public class AlarmStatisticsAdapter extends RecyclerView.Adapter<AlarmStatisticsAdapter.ViewHolder> {
    /**
     * The adapter owns this list; callers' elements are copied into it, and the caller's list
     * object itself is never kept.
     */
    private List<AlarmStatistic> alarmStatistics = new ArrayList<>();
    private Context context;

    /**
     * The context is used only to obtain a LayoutInflater for new rows.
     */
    public AlarmStatisticsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing before adding leaves exactly the items of list, in their order;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setStatistics(List<AlarmStatistic> list) {
        alarmStatistics.clear();
        alarmStatistics.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (alarmStatistics != null) {
            alarmStatistics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_statistics, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Keeps this holder from being handed to another position. Below, only the text views
        // whose alarm types appear are set, so a reused holder could otherwise keep counts from an
        // earlier row.
        holder.setIsRecyclable(false);
        // Concatenating with "" turns number into text, for example 12 becomes "12".
        holder.numTv.setText(alarmStatistics.get(position).number + "");
        holder.dataTv.setText(alarmStatistics.get(position).day);
        if (alarmStatistics != null && alarmStatistics.get(position).alarmCounts != null && alarmStatistics.get(position).alarmCounts.length > 0) {
            for (int i = 0; i < alarmStatistics.get(position).alarmCounts.length; i++) {
                int alarmType = alarmStatistics.get(position).alarmCounts[i].alarmType;
                // Several codes share one view: 6, 19, 27 and 29 all set out_fenceTv, and 17, 18,
                // 26 and 28 all set in_fenceTv. If two such entries appear, the later one in the
                // array wins. A code not listed leaves every view unchanged.
                switch (alarmType) {
                    case 6:
                    case 19:
                    case 27:
                    case 29:
                        holder.out_fenceTv.setText(alarmStatistics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 17:
                    case 18:
                    case 26:
                    case 28:
                        holder.in_fenceTv.setText(alarmStatistics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 2:
                        holder.power_offTv.setText(alarmStatistics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 5:
                        holder.over_speedTv.setText(alarmStatistics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 10:
                        holder.disassembleTv.setText(alarmStatistics.get(position).alarmCounts[i].alarmCount);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return alarmStatistics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.dataTv)
        TextView dataTv;
        @BindView(R.id.over_speedTv)
        TextView over_speedTv;
        @BindView(R.id.power_offTv)
        TextView power_offTv;
        @BindView(R.id.disassembleTv)
        TextView disassembleTv;
        @BindView(R.id.out_fenceTv)
        TextView out_fenceTv;
        @BindView(R.id.in_fenceTv)
        TextView in_fenceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
