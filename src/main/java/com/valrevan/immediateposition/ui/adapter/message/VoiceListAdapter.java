/*
 * Lists VoiceOverViewMsg summaries from the inherited data list, one
 * item_record_voice_msg_center_edtion row each. A row shows the device name, a relative-day time,
 * an unread badge and a status line built by CommandStatusText. selectMode controls circle
 * visibility during bind and decides at tap time whether OnVoiceItemClickListener gets
 * onItemSelected or onItemClick, with ClickGuard filtering rapid taps. When a right-to-left layout
 * is active, the view holder repositions the badge once, when the row is created.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.CommandStatusText;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class VoiceListAdapter extends BaseRvAdapter {

    private boolean selectMode = false;
    private OnVoiceItemClickListener listener;

    /**
     * 设置选择模式
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinding all rows is what shows or hides the circles, because their visibility is
        // applied only in bindMessage.
        notifyDataSetChanged();
    }

    public void setOnVoiceItemClickListener(OnVoiceItemClickListener listener) {
        this.listener = listener;
    }

    public VoiceListAdapter(Context context) {
        super(context);
    }

    private void bindMessage(VoiceViewHolder holder, VoiceOverViewMsg msg) {
        holder.voiceText.setText(msg.voiceMsg.getMachineName());
        // If updateTime holds the literal text "null", no time is shown, and the label is cleared
        // so a recycled row does not keep an older time. updateTime itself must be non-null,
        // because equals is called on it.
        if (!msg.updateTime.equals("null")) {
            holder.timeText.setText(DateUtils.relativeDayLabel(msg.updateTime));
        } else {
            holder.timeText.setText("");
        }
        // Counts above 99 show the fixed number_big_ninety_nine string instead of a number. For
        // example, 150 shows that string, while 99 shows "99".
        if (msg.unReadCount > 99) {
            holder.remindText.setText(context.getString(R.string.number_big_ninety_nine));
        } else {
            holder.remindText.setText(String.valueOf(msg.unReadCount));
        }
        // Only a count of exactly zero hides the badge; any other value, including a negative one,
        // shows it.
        if (msg.unReadCount == 0) {
            holder.remindText.setVisibility(View.GONE);
        } else {
            holder.remindText.setVisibility(View.VISIBLE);
        }
        // The status line is derived from the message text, voice type, message type, state and
        // machine name together, with the adapter's context passed in as well.
        holder.countText.setText(CommandStatusText.formatStatus(msg.voiceMsg.getMsg(), msg.voiceMsg.getVoiceType(), msg.voiceMsg.getMsgType(), msg.voiceMsg.getState(), msg.voiceMsg.getMachineName(), context));
        holder.circleView.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.circleView.setSelected(msg.isChoose);
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_voice_msg_center_edtion, viewGroup, false);
        return new VoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceViewHolder viewHolder = (VoiceViewHolder) holder;
        VoiceOverViewMsg msg = (VoiceOverViewMsg) data.get(position);
        bindMessage(viewHolder, msg);
        holder.itemView.setOnClickListener(v -> handleItemClick(msg, position, v));
    }

    private void handleItemClick(VoiceOverViewMsg msg, int position, View v) {
        if (listener != null && !ClickGuard.isRapidClick()) {
            if (selectMode) {
                listener.onItemSelected(msg, position);
            } else {
                listener.onItemClick(msg);
            }
        }
    }

    public interface OnVoiceItemClickListener {
        void onItemSelected(VoiceOverViewMsg msg, int position);

        void onItemClick(VoiceOverViewMsg msg);
    }

    public class VoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView voiceText;
        public TextView timeText;
        public TextView remindText;
        public TextView countText;
        public ImageView circleView;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            voiceText = (TextView) itemView.findViewById(R.id.voiceTv);
            timeText = (TextView) itemView.findViewById(R.id.voiceTime);
            remindText = (TextView) itemView.findViewById(R.id.tv_remind);
            countText = (TextView) itemView.findViewById(R.id.voice_msg_countTV);
            circleView = (ImageView) itemView.findViewById(R.id.iv_circle);
            // This check runs once per created holder, not on each bind. A change of layout
            // direction therefore affects only rows created afterwards.
            if (LanguageUtils.isRtlActive()) {
                // These params replace the layout's own params for the badge: wrap content, a
                // dp_18 top margin and placement at the end of the view with id voice. The badge
                // is then shifted by dp_12. The context used here is the enclosing adapter's
                // field, reachable because the holder is a non-static inner class.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_18);
                lp.addRule(RelativeLayout.END_OF, R.id.voice);
                remindText.setLayoutParams(lp);
                remindText.setTranslationX(context.getResources().getDimensionPixelSize(R.dimen.dp_12));
            }
        }
    }
}
