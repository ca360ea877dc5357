/*
 * Lists a device's instruction history in a RecyclerView, one row per
 * DealerDeviceHistoryInstruction, showing its send time, its order name and a status label. The
 * labels come from the record_status string array, which the constructor reads once.
 * setInstructions replaces the list and clear empties it, and each is followed by a full redraw.
 */
package com.valrevan.immediateposition.ui.adapter.me.dealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceHistoryInstruction;

import java.util.ArrayList;
import java.util.List;

public class DealerHistoryInstructionDeviceAdapter extends RecyclerView.Adapter<DealerHistoryInstructionDeviceAdapter.ViewHolder> {
    /**
     * Package-visible and owned by the adapter; incoming lists are copied into it.
     */
    List<DealerDeviceHistoryInstruction> instructions = new ArrayList<>();
    private Context context;
    private String[] statusNames;

    public DealerHistoryInstructionDeviceAdapter(Context context) {
        this.context = context;
        // Loaded once here rather than on every bind. onBindViewHolder reads indexes 1 to 6, so
        // the array needs at least seven entries.
        statusNames = context.getResources().getStringArray(R.array.record_status);
    }

    public void setInstructions(List<DealerDeviceHistoryInstruction> list) {
        instructions.clear();
        instructions.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (instructions != null) {
            instructions.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_history_instruction, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.alarm_timeTv.setText(instructions.get(position).sendTime);
        holder.alarm_TypeTv.setText(instructions.get(position).orderName);
        // Each state maps to the label one place higher: state 0 shows statusNames[1], and state 3
        // shows statusNames[4], so statusNames[0] is never shown here. A state outside 0 to 5
        // leaves stateTv with whatever text it already held.
        switch (instructions.get(position).state) {
            case 0:
                holder.stateTv.setText(statusNames[1]);
                break;
            case 1:
                holder.stateTv.setText(statusNames[2]);
                break;
            case 2:
                holder.stateTv.setText(statusNames[3]);
                break;
            case 3:
                holder.stateTv.setText(statusNames[4]);
                break;
            case 4:
                holder.stateTv.setText(statusNames[5]);
                break;
            case 5:
                holder.stateTv.setText(statusNames[6]);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return instructions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alarm_timeTv)
        TextView alarm_timeTv;
        @BindView(R.id.alarm_TypeTv)
        TextView alarm_TypeTv;
        @BindView(R.id.stateTv)
        TextView stateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
