/*
 * Renders a list of time strings as plain TextViews built in code with no layout file: 50dp tall
 * and centered. Taps report the row's index to an OnTimeItemClickListener. The rounded #EFEFEF
 * background depends on where the row sits in the list, so the end rows together frame the list.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.ShapeDrawables;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class VoiceTimeAdapter extends BaseRvAdapter {

    private OnTimeItemClickListener listener;

    public void setOnItemClickListener(OnTimeItemClickListener listener) {
        this.listener = listener;
    }

    public VoiceTimeAdapter(Context context) {
        super(context);
    }

    private void bindTime(TimeViewHolder holder, String time, int position) {
        holder.textView.setText(time);
        // The background is chosen by position. A single item gets a fully rounded rectangle. In a
        // list of 3, position 0 gets createCornerDrawable with its first two radii at 10, position
        // 2 gets it with its last two radii at 10, and position 1 gets no background.
        if (getItemCount() == 1) {
            // 只有一个时间，整个背景统一的
            holder.textView.setBackground(ShapeDrawables.createRoundRectDrawable(Color.parseColor("#EFEFEF"), 10));
        } else if (position == 0) {
            holder.textView.setBackground(ShapeDrawables.createCornerDrawable(Color.parseColor("#EFEFEF"), 10, 10, 0, 0));
        } else if (position == getItemCount() - 1) {
            holder.textView.setBackground(ShapeDrawables.createCornerDrawable(Color.parseColor("#EFEFEF"), 0, 0, 10, 10));
        } else {
            // Middle rows must clear the background explicitly, because a recycled TextView may
            // still hold an end-row drawable.
            holder.textView.setBackground(null);
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The TextView itself is the item view, and TimeViewHolder applies all of its sizing and
        // styling.
        TextView textView = new TextView(context);
        return new TimeViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimeViewHolder viewHolder = (TimeViewHolder) holder;
        String time = (String) data.get(position);
        bindTime(viewHolder, time, position);
        // The listener receives only the position bound here, not the time string.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void handleItemClick(int position, View v) {
        if (listener != null && !ClickGuard.isRapidClick()) {
            listener.onItemClick(position);
        }
    }

    public interface OnTimeItemClickListener {
        void onItemClick(int position);
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TimeViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
            // Width fills the parent and height comes from SizeUtils.dp2px(50.0F). setTextSize(20) is in sp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50.0F));
            textView.setLayoutParams(params);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);
            // The text color is resolved through the enclosing adapter's context, which the inner
            // holder can reach.
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }
}
