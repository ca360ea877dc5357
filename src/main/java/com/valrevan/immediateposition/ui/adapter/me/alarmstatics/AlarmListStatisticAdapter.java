/*
 * Shows alarm records in a RecyclerView. Each row gets its number, time, a type label taken from
 * the report_alarm_type string array, and speed, plus a location icon whose taps go to a listener.
 * setAlarmList swaps in a new list and redraws every row, while clearAlarms empties the current
 * list in place. The RecyclerView overrides delegate to inflateViewHolder and bindItem.
 */
package com.valrevan.immediateposition.ui.adapter.me.alarmstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;

import java.util.ArrayList;
import java.util.List;

public class AlarmListStatisticAdapter extends RecyclerView.Adapter<AlarmListStatisticAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setAlarmList keeps the
     * caller's list object itself, so clearAlarms empties that same list, and the list must not be
     * null, since getItemCount calls size() on it.
     */
    private List<AlarmList> alarmList = new ArrayList<>();
    /**
     * Reloaded from resources on every bind rather than kept from the constructor.
     */
    private String[] reportAlarmTypes;

    public List<AlarmList> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<AlarmList> alarmList) {
        this.alarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public AlarmListStatisticAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the stored list object in place instead of replacing it, then redraws.
     */
    public void clearAlarms() {
        if (alarmList != null){
            alarmList.clear();
            notifyDataSetChanged();
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_list_statistic, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appending "" turns number into a String, so setText shows it as text and never reads it as a
     * resource id.
     */
    public void bindItem(ViewHolder holder, final int position) {
        holder.numTv.setText(alarmList.get(position).number + "");
        holder.alarm_timeTv.setText(alarmList.get(position).alarmTime);
        reportAlarmTypes = context.getResources().getStringArray(R.array.report_alarm_type);
        // Type codes and array indexes don't always match: type 7 uses index 6, type 30 uses index
        // 10, and types 6, 19, 27 and 29 share index 9. The array needs at least 13 entries. An
        // unlisted type clears the text, so a recycled row does not keep an earlier label.
        switch (alarmList.get(position).alarmType) {
            case 2:
                holder.alarm_typeTv.setText(reportAlarmTypes[2]);
                break;
            case 3:
                holder.alarm_typeTv.setText(reportAlarmTypes[3]);
                break;
            case 5:
                holder.alarm_typeTv.setText(reportAlarmTypes[5]);
                break;
            case 7:
                holder.alarm_typeTv.setText(reportAlarmTypes[6]);
                break;
            case 6:
            case 19:
            case 27:
            case 29:
                holder.alarm_typeTv.setText(reportAlarmTypes[9]);
                break;
            // Types 10, 11, 31 and 32 also land one index off or more: they show entries 7, 8, 11
            // and 12.
            case 10:
                holder.alarm_typeTv.setText(reportAlarmTypes[7]);
                break;
            case 11:
                holder.alarm_typeTv.setText(reportAlarmTypes[8]);
                break;
            case 1:
                holder.alarm_typeTv.setText(reportAlarmTypes[1]);
                break;
            case 4:
                holder.alarm_typeTv.setText(reportAlarmTypes[4]);
                break;
            case 30:
                holder.alarm_typeTv.setText(reportAlarmTypes[10]);
                break;
            case 31:
                holder.alarm_typeTv.setText(reportAlarmTypes[11]);
                break;
            case 32:
                holder.alarm_typeTv.setText(reportAlarmTypes[12]);
                break;
            default:
                holder.alarm_typeTv.setText("");
                break;
        }
        holder.speedTv.setText(alarmList.get(position).speed);

        // The lambda reports the position passed to this bind. clickListener is read only when the
        // icon is tapped, so it must be set by then.
        holder.locationIv.setOnClickListener(v -> {
            if (!ClickGuard.isRapidClick()) {
                clickListener.onItemClick(v, position);
            }
        });

    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return alarmList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * ButterKnife.bind in the constructor fills all five views, so they are ready before bindItem
     * runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.alarm_timeTv)
        TextView alarm_timeTv;
        @BindView(R.id.alarm_typeTv)
        TextView alarm_typeTv;
        @BindView(R.id.speedTv)
        TextView speedTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
