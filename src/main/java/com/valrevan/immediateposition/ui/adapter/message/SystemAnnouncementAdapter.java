/*
 * Shows SystemAnnouncementBean rows from the inherited data list in item_platform_inform views and
 * routes taps to an OnAnnouncementClickListener. One selectMode flag is used by both binding and
 * clicking. When it is on, each row shows its selection circle and taps go to onItemSelected. When
 * it is off, the circle is hidden and taps go to onItemClick. Changing the mode rebinds every row
 * so the circles follow at once, and ClickGuard drops rapid repeat taps before they reach the
 * listener.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class SystemAnnouncementAdapter extends BaseRvAdapter {

    /**
     * The flag is read in bindAnnouncement for circle visibility and again in handleItemClick at
     * tap time. A row is therefore dispatched by the current mode, not the mode it was bound in.
     */
    private boolean selectMode = false;
    private OnAnnouncementClickListener listener;

    /**
     * 设置选择模式
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // A full refresh is needed because circle visibility is set only during bind. Without it,
        // rows already on screen would keep the old state.
        notifyDataSetChanged();
    }

    public void setOnAnnouncementClickListener(OnAnnouncementClickListener listener) {
        this.listener = listener;
    }

    public SystemAnnouncementAdapter(Context context) {
        super(context);
    }

    /**
     * Visible shows both the divider and the detail text. Hidden makes the divider INVISIBLE, so
     * it keeps its space, and makes the detail text GONE, so it collapses.
     */
    private void setDividerVisible(AnnouncementViewHolder holder, boolean visible) {
        if (visible) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.detailText.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.detailText.setVisibility(View.GONE);
        }
    }

    private void bindAnnouncement(AnnouncementViewHolder holder, SystemAnnouncementBean bean) {
        if (bean.isReadFlag()) {
            holder.redDot.setVisibility(View.GONE);
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
        }
        // createTime is treated as UTC: it is converted to local time first and only then
        // formatted for display.
        holder.timeText.setText(DateUtils.toLocalDisplayTime(DateUtils.convertUtcToLocal(bean.getCreateTime())));
        holder.iconView.setBackgroundResource(R.drawable.system_announcement);
        holder.nameText.setText(bean.getTitle());
        holder.contentText.setText(bean.getSubTitle());
        // Every announcement row is bound with the divider and the detail text shown.
        setDividerVisible(holder, true);
        holder.circleView.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The circle's selected state follows isChoose even while the circle is hidden, so turning
        // select mode on shows the stored choice straight away.
        holder.circleView.setSelected(bean.isChoose());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_platform_inform, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        // The inherited list is untyped here, so each element is cast. An element that is not a
        // SystemAnnouncementBean throws ClassCastException.
        SystemAnnouncementBean bean = (SystemAnnouncementBean) data.get(position);
        bindAnnouncement(viewHolder, bean);
        // The lambda captures the position at bind time and passes it unchanged to onItemSelected.
        holder.itemView.setOnClickListener(v -> handleItemClick(bean, position, v));
    }

    private void handleItemClick(SystemAnnouncementBean bean, int position, View v) {
        // With no listener set, taps do nothing. Because of short-circuit evaluation,
        // ClickGuard.isRapidClick is consulted only when a listener exists.
        if (listener != null && !ClickGuard.isRapidClick()) {
            if (selectMode) {
                listener.onItemSelected(bean, position);
            } else {
                listener.onItemClick(bean);
            }
        }
    }

    public interface OnAnnouncementClickListener {
        void onItemSelected(SystemAnnouncementBean bean, int position);

        void onItemClick(SystemAnnouncementBean bean);
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public View redDot;
        public ImageView circleView;
        public ImageView iconView;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public TextView detailText;


        public AnnouncementViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_inform_type);
            redDot = itemView.findViewById(R.id.v_red);
            nameText = itemView.findViewById(R.id.tv_inform_name);
            contentText = itemView.findViewById(R.id.tv_inform_content);
            timeText = itemView.findViewById(R.id.tv_inform_time);
            divider = itemView.findViewById(R.id.v_line);
            detailText = itemView.findViewById(R.id.tv_click_detail);
            circleView = itemView.findViewById(R.id.iv_circle);
        }
    }
}
