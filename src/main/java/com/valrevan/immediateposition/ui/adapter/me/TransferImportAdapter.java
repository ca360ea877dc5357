/*
 * Shows DealerTreeByParentId entries by name in a RecyclerView and reports row taps, with their
 * position, to a listener. The list starts empty and setData replaces it by reference. getData
 * returns that same list, and clearData empties it in place, so a list passed to setData is
 * cleared as well. Taps that ClickGuard.isRapidClick reports as too rapid are dropped.
 */
package com.valrevan.immediateposition.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.dealer.DealerTreeByParentId;

import java.util.ArrayList;
import java.util.List;

public class TransferImportAdapter extends RecyclerView.Adapter<TransferImportAdapter.TransferViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<DealerTreeByParentId> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public TransferImportAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TransferViewHolder viewHolder, int position) {
        viewHolder.nameText.setText(items.get(position).name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding is still used; the
                // position reported is the one captured when the row was bound.
                if (!ClickGuard.isRapidClick()) {
                resolveListener(TransferImportAdapter.this).onItemClick(v, position);
            }
        }});
    }
    static  OnItemClickListener resolveListener(TransferImportAdapter f) {
        return f.listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<DealerTreeByParentId> getData() {
        return items;
    }

    public void setData(List<DealerTreeByParentId> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the current list object, which is the caller's own list if setData was used, and
        // then refreshes the view.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it; the holder looks up the name view
        // once, when the holder is created.
        View v = LayoutInflater.from(context).inflate(R.layout.item_transfer_point_treeparent, parent, false);
        TransferViewHolder treeHolder =
                new TransferViewHolder(v);
        return treeHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TransferViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        public TransferViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tree_parentTv);
        }

    }
}
