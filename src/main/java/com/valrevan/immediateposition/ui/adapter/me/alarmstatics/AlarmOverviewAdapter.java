/*
 * Shows per-device alarm totals in a RecyclerView. Each row has a number, a device name and five
 * count columns, each fed by a fixed set of alarm type codes from the row's alarmCounts entries.
 * setStatics replaces the list and redraws every row. clearStatics empties the current list in
 * place.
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
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmOverviewStatics;

import java.util.ArrayList;
import java.util.List;

public class AlarmOverviewAdapter extends RecyclerView.Adapter<AlarmOverviewAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows before setStatics. setStatics keeps the caller's
     * list object, so clearStatics empties that same list; the list must be non-null for
     * getItemCount.
     */
    private List<AlarmOverviewStatics> statics = new ArrayList<>();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public AlarmOverviewAdapter(Context context) {
        this.context = context;
    }

    public void setStatics(List<AlarmOverviewStatics> statics) {
        this.statics = statics;
        notifyDataSetChanged();
    }

    public void clearStatics()
    {
        if (statics!=null){
            statics.clear();
            notifyDataSetChanged();
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_overoview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each alarmCounts entry writes its count into the column for its type, and unlisted types are
     * skipped. Two entries for the same column are not added: for example, type 17 with "3"
     * followed by type 26 with "4" leaves in_fenceTv at "4".
     */
    public void bindItem(ViewHolder holder, final int position) {
        holder.numTv.setText(statics.get(position).number + "");
        holder.deviceNameTv.setText(statics.get(position).machineName);
        // All five columns start at "0", so a type missing from alarmCounts shows 0 rather than
        // what the recycled row had.
        holder.over_speedTv.setText("0");
        holder.power_offTv.setText("0");
        holder.disassembleTv.setText("0");
        holder.out_fenceTv.setText("0");
        holder.in_fenceTv.setText("0");
        // A null or empty alarmCounts leaves all five columns at "0".
        if (statics != null && statics.get(position).alarmCounts != null && statics.get(position).alarmCounts.length > 0) {
            for (int i = 0; i < statics.get(position).alarmCounts.length; i++) {
                // Codes map as follows: 5 goes to over_speedTv, 2 to power_offTv, 10 to
                // disassembleTv, 6, 19, 27 and 29 to out_fenceTv, and 17, 18, 26 and 28 to
                // in_fenceTv.
                switch (statics.get(position).alarmCounts[i].alarmType) {
                    case 5:
                        holder.over_speedTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 17:
                    case 18:
                        holder.in_fenceTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 6:
                    case 19:
                    case 27:
                    case 29:
                        holder.out_fenceTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 26:
                    case 28:
                        holder.in_fenceTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 2:
                        holder.power_offTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    case 10:
                        holder.disassembleTv.setText(statics.get(position).alarmCounts[i].alarmCount);
                        break;
                    default:
                        break;
                }
            }
        }


    }


    @Override
    public int getItemCount() {
        return statics.size();
    }


    /**
     * ButterKnife.bind in the constructor fills all seven views before bindItem reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.deviceNameTv)
        TextView deviceNameTv;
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
