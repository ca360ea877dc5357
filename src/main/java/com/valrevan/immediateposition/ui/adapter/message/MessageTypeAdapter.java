/*
 * Lists message categories by the name of each MessageTypeBean in the shared data list of
 * BaseRvAdapter. The row at selectedPosition is drawn in the highlight color and the others in
 * gray.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.message.MessageTypeBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class MessageTypeAdapter extends BaseRvAdapter {
    /**
     * Starts at 0, so the first category is highlighted on the first bind.
     */
    private int selectedPosition = 0;

    public MessageTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on data holding only MessageTypeBean items and on onCreateViewHolder
        // always returning a TypeViewHolder.
        TypeViewHolder typeHolder = (TypeViewHolder) holder;
        MessageTypeBean messageTypeBean = (MessageTypeBean) data.get(position);
        typeHolder.nameTv.setText(messageTypeBean.getName());
        // The color is set in both branches because a reused holder may carry the highlight from
        // another row.
        if (selectedPosition == position) {
            typeHolder.nameTv.setTextColor(context.getResources().getColor(R.color.color_3370FF));

        } else {
            typeHolder.nameTv.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        typeHolder.itemView.setOnClickListener(v -> onTypeClick(position, messageTypeBean,v));
    }

    /**
     * Tapping the row that is already selected returns at once and changes nothing.
     */
    private void onTypeClick(int position, MessageTypeBean messageTypeBean ,View v) {
        if (selectedPosition == position) {
            return;
        }
        // Any other position ends in a NullPointerException
        throw null;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        View lineView;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
