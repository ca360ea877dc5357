/*
 * Shows saved search strings, each row with a tappable text and a delete icon. setHistories
 * replaces the whole list and redraws, and taps are forwarded to an OnHistoryActionListener after
 * ClickGuard filters rapid repeats. A text tap reports the string, and a delete tap reports both
 * the string and its row index.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private List<String> histories = new ArrayList<>();
    private Context context;
    private OnHistoryActionListener listener;

    public SearchHistoryAdapter(Context context, OnHistoryActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setHistories(List<String> list) {
        // The list is kept by reference, so edits the caller makes to it appear after the next
        // notify.
        histories = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monitor_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Click handlers are recreated on each bind, and each captures this bind's position.
        holder.searchTv.setText(histories.get(position));
        holder.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;

                // The string is read from histories when the tap happens, using the position
                // captured at bind time.
                listener.onHistoryClicked(histories.get(position));
            }
        });
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;

                // The position is passed along with the item so the listener can remove that exact
                // row; for example, tapping delete on the third row passes index 2.
                listener.onHistoryDeleted(histories.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * 点击事件监听
     */
    public interface OnHistoryActionListener {
        //历史项点击
        void onHistoryClicked(String item);

        //历史项删除
        void onHistoryDeleted(String item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchTv)
        TextView searchTv;

        @BindView(R.id.deleteIv)
        ImageView deleteIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills searchTv and deleteIv through the generated
            // SearchHistoryAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
