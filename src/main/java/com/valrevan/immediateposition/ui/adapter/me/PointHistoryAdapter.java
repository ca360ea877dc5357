/*
 * Binds each PointHistory to a row of four texts and reports row taps to an optional listener,
 * with the tapped view and its current position. setData keeps the given list itself, so clear()
 * also empties the caller's list.
 */
package com.valrevan.immediateposition.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.dealer.PointHistory;

import java.util.ArrayList;
import java.util.List;

/** Rows of the point-card history: time, other party, the cards in (+) or out (-), and the balance after. */
public class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.HistoryViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Starts empty, so counting and clearing work before setData is called.
     */
    private List<PointHistory> items = new ArrayList<>();
    private final Context context;
    private OnItemClickListener listener;

    public PointHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<PointHistory> getData() {
        return items;
    }

    public void setData(List<PointHistory> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate with the context given to the constructor, which also supplies the balance
        // format string.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        PointHistory item = items.get(position);
        holder.timeTv.setText(item.operaTime);
        holder.targetTv.setText(item.targetUserName);
        // Type 0 is cards going out; any other type is cards coming in
        holder.countTv.setText(("0".equals(item.type) ? "-" : "+") + Math.abs(item.newCardCount - item.oldCardCount));
        // Shows the count after the change. The count text above shows the gap between the old and
        // new counts with a sign: type "0" with 50 before and 30 after gives "-20", and type "1"
        // with 30 before and 50 after gives "+20".
        holder.balanceTv.setText(String.format(context.getString(R.string.point_card_record_tip5), item.newCardCount));
        holder.itemView.setOnClickListener(v -> {
            // The position and the listener are both read at tap time, so a listener set later
            // still gets taps on rows already shown.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView timeTv;
        final TextView targetTv;
        final TextView countTv;
        final TextView balanceTv;

        HistoryViewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.point_history_timeTv);
            targetTv = itemView.findViewById(R.id.point_history_targetTv);
            countTv = itemView.findViewById(R.id.point_history_countTv);
            balanceTv = itemView.findViewById(R.id.point_history_balanceTv);
        }
    }
}
