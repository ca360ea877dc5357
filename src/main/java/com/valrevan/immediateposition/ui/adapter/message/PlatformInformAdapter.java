/*
 * Renders platform notifications from the shared data list of BaseRvAdapter. bindInform picks the
 * icon, title and content for each PlatformInformBean from its primaryKind, and for some kinds
 * from minorKind, the title or the text in exData. setEditMode turns a selection circle on every
 * row on or off. onInformClick sends taps to the registered OnInformClickListener: onSelect in
 * edit mode, onDetail otherwise.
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

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

import org.jetbrains.annotations.NotNull;

public class PlatformInformAdapter extends BaseRvAdapter {

    /**
     * Edit-mode flag, read both when binding (whether the circle is visible) and when clicking
     * (select or open detail).
     */
    private boolean showCheckbox = false;

    private OnInformClickListener listener;

    /**
     * onSelect also gets the adapter position the row was bound at; onDetail only gets the
     * notification.
     */
    public interface OnInformClickListener {

        void onSelect(PlatformInformBean platformInformBean, int pos);

        void onDetail(PlatformInformBean platformInformBean);
    }

    /**
     * Until a listener is set, onInformClick returns before doing anything, so taps have no
     * effect.
     */
    public void setListener(OnInformClickListener listener) {
        this.listener = listener;
    }

    public PlatformInformAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_platform_inform, parent, false);
        return new InformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InformViewHolder informViewHolder = (InformViewHolder) holder;
        PlatformInformBean platformInformBean = (PlatformInformBean) data.get(position);
        bindInform(informViewHolder, platformInformBean);
        // The lambda captures the position at bind time; setEditMode rebinds all rows, which
        // refreshes it.
        informViewHolder.itemView.setOnClickListener(v -> onInformClick(platformInformBean, position,v));

    }

    private void bindInform(InformViewHolder informViewHolder, PlatformInformBean platformInformBean) {
        // The red dot shows only for notifications whose read flag is false; both branches are set
        // because holders are reused.
        if (platformInformBean.isReadFlag()) {
            informViewHolder.redDot.setVisibility(View.GONE);
        } else {
            informViewHolder.redDot.setVisibility(View.VISIBLE);
        }
        informViewHolder.timeTv.setText(DateUtils.relativeDateLabel(platformInformBean.getCreateUTCTime()));
        switch (platformInformBean.getPrimaryKind()) {
            case 2: {
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_custom_reminder);
                informViewHolder.nameTv.setText(getStringRes(R.string.custom_reminder));
                // The title is split on ':' into the two placeholders. "Oil:Change" gives "Oil"
                // and "Change", and "Oil" gives "Oil" and "". Any text after a second ':' is
                // dropped.
                String[] split = platformInformBean.getTitle().split(":");
                if (split.length == 1) {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.custom_reminder_content), split[0], ""));
                } else {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.custom_reminder_content), split[0], split[1]));
                }
                setDetailVisible(informViewHolder, true);
                informViewHolder.detailTv.setText(getStringRes(R.string.view_details));
            }
            break;
            case 3:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_maintenance_remind);
                informViewHolder.nameTv.setText(getStringRes(R.string.maintenance_remind));
                // minorKind 2 selects the second maintenance template; every other value uses the
                // first. Both are filled with the title.
                if (platformInformBean.getMinorKind() == 2) {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.maintenance_remind_content2), platformInformBean.getTitle()));
                } else {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.maintenance_remind_content1), platformInformBean.getTitle()));
                }

                setDetailVisible(informViewHolder, true);
                informViewHolder.detailTv.setText(getStringRes(R.string.view_details));
                break;
            case 4:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_renewal_notice);
                informViewHolder.nameTv.setText(getStringRes(R.string.renewal_notice_title));
                // exData must be a plain integer here; Integer.parseInt throws
                // NumberFormatException for any other text, including null or empty.
                informViewHolder.contentTv.setText(String.format(getStringRes(R.string.renewal_success_device), Integer.valueOf(Integer.parseInt(platformInformBean.getExData()))));
                setDetailVisible(informViewHolder, true);
                informViewHolder.detailTv.setText(getStringRes(R.string.view_details));
                break;
            case 5: {
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_expiration_reminder);
                informViewHolder.nameTv.setText(getStringRes(R.string.expiration_reminder_title));
                // exData holds two key=value pairs separated by ';'
                String[] datas = platformInformBean.getExData().split(";");
                // Example: "order=4;platform=0" gives order 4 and platform 0, so renew_tip2 shows
                // 4. A pair with no '=', or no second pair, throws ArrayIndexOutOfBoundsException,
                // and non-numeric values throw NumberFormatException.
                int order = Integer.parseInt(datas[0].split("=")[1]);
                int platform = Integer.parseInt(datas[1].split("=")[1]);
                // A positive platform count takes priority; the order count is used only when
                // platform is 0 or negative.
                if (platform > 0) {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.renew_tip1), platform));
                } else {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.renew_tip2), order));
                }
            }
            break;
            case 6:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_feedback);
                informViewHolder.nameTv.setText(getStringRes(R.string.feedback_reply));
                // minorKind 3 gets the second text with no detail link; every other minorKind
                // shows the link labelled feedback_look.
                if (platformInformBean.getMinorKind() == 3) {
                    informViewHolder.contentTv.setText(getStringRes(R.string.feedback_custom_content2));
                    setDetailVisible(informViewHolder, false);
                } else {
                    informViewHolder.contentTv.setText(getStringRes(R.string.feedback_custom_content));
                    setDetailVisible(informViewHolder, true);
                    informViewHolder.detailTv.setText(getStringRes(R.string.feedback_look));
                }
                break;
            case 7:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.system_announcement);
                informViewHolder.nameTv.setText(getStringRes(R.string.system_announcement));
                informViewHolder.contentTv.setText(platformInformBean.getTitle());
                setDetailVisible(informViewHolder, true);
                break;
            case 8:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.system_announcement);
                informViewHolder.nameTv.setText(getStringRes(R.string.activity_announcement));
                informViewHolder.contentTv.setText(platformInformBean.getTitle());
                setDetailVisible(informViewHolder, true);
                break;
            case 9:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_expiration_reminder);
                // minorKind 2 is the bandwidth alert; every other value is treated as bandwidth
                // exhausted. Both put the title into their template.
                if (platformInformBean.getMinorKind() == 2) {
                    informViewHolder.nameTv.setText(StringUtils.getString(R.string.bandwidth_alert));
                    informViewHolder.contentTv.setText(StringUtils.getString(R.string.message_bandwidth_alert_tips, platformInformBean.getTitle()));
                } else {
                    informViewHolder.nameTv.setText(StringUtils.getString(R.string.bandwidth_exhausted));
                    informViewHolder.contentTv.setText(StringUtils.getString(R.string.message_bandwidth_exhausted_tips, platformInformBean.getTitle()));
                }
                setDetailVisible(informViewHolder, true);
                break;
            case 10: {
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_expiration_reminder);
                informViewHolder.nameTv.setText(getStringRes(R.string.update_reminder_title));
                // exData holds two key=value pairs separated by ';'
                String[] datas = platformInformBean.getExData().split(";");
                // Parsed the same way as case 5, but a platform value of 0 or less uses renew_tip3
                // with the order count.
                int order = Integer.parseInt(datas[0].split("=")[1]);
                int platform = Integer.parseInt(datas[1].split("=")[1]);
                if (platform > 0) {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.renew_tip1), platform));
                } else {
                    informViewHolder.contentTv.setText(String.format(getStringRes(R.string.renew_tip3), order));
                }
            }
            break;
            case 11:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_expiration_reminder);
                informViewHolder.nameTv.setText(getStringRes(R.string.sim_expired_remind));
                setSimTips(informViewHolder, platformInformBean);
                setDetailVisible(informViewHolder, true);
                break;
            case 12:
                informViewHolder.typeIv.setBackgroundResource(R.drawable.img_platform_inform_expiration_reminder);
                informViewHolder.nameTv.setText(getStringRes(R.string.sim_flow_remind));
                setSimTips(informViewHolder, platformInformBean);
                setDetailVisible(informViewHolder, true);
                break;
            default:
                break;
        }
        // The circle is hidden with GONE outside edit mode so it takes no room. Its selected state
        // always follows isChoose, even while hidden.
        informViewHolder.circleIv.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        informViewHolder.circleIv.setSelected(platformInformBean.isChoose());
    }

    /**
     * minorKind 0 to 3 map to sim_tips1 to sim_tips4, each formatted with the title; any other
     * value leaves contentTv as it was.
     */
    private static void setSimTips(InformViewHolder informViewHolder, PlatformInformBean platformInformBean) {
        switch (platformInformBean.getMinorKind()) {
            case 0:
                informViewHolder.contentTv.setText(StringUtils.getString(R.string.sim_tips1, platformInformBean.getTitle()));
                break;
            case 1:
                informViewHolder.contentTv.setText(StringUtils.getString(R.string.sim_tips2, platformInformBean.getTitle()));
                break;
            case 2:
                informViewHolder.contentTv.setText(StringUtils.getString(R.string.sim_tips3, platformInformBean.getTitle()));
                break;
            case 3:
                informViewHolder.contentTv.setText(StringUtils.getString(R.string.sim_tips4, platformInformBean.getTitle()));

                break;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so all circles appear or disappear at once and the
     * click routing changes with them.
     */
    public void setEditMode(boolean isEdit) {
        this.showCheckbox = isEdit;
        notifyDataSetChanged();
    }

    @NotNull
    private String getStringRes(int id) {
        return context.getResources().getString(id);
    }

    /**
     * When hidden, the line becomes INVISIBLE and keeps its space, while the detail text becomes
     * GONE and takes no space.
     */
    private void setDetailVisible(InformViewHolder informViewHolder, boolean isVisible) {
        if (isVisible) {
            informViewHolder.lineView.setVisibility(View.VISIBLE);
            informViewHolder.detailTv.setVisibility(View.VISIBLE);
        } else {
            informViewHolder.lineView.setVisibility(View.INVISIBLE);
            informViewHolder.detailTv.setVisibility(View.GONE);
        }
    }

    private void onInformClick(PlatformInformBean platformInformBean, int pos,View v) {
        // The listener check comes first, so ClickGuard.isRapidClick() is not called when there is
        // no listener.
        if (listener == null || ClickGuard.isRapidClick()) {
            return;
        }
        if (showCheckbox) {
            listener.onSelect(platformInformBean, pos);
            return;
        }
        listener.onDetail(platformInformBean);
    }

    /**
     * Fields are public and looked up once at creation; bindInform sets them on every bind.
     */
    public class InformViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIv;
        public View redDot;
        public TextView nameTv;
        public TextView contentTv;
        public TextView timeTv;
        public View lineView;
        public TextView detailTv;
        public ImageView circleIv;

        public InformViewHolder(@NonNull View itemView) {
            super(itemView);
            typeIv = itemView.findViewById(R.id.iv_inform_type);
            redDot = itemView.findViewById(R.id.v_red);
            nameTv = itemView.findViewById(R.id.tv_inform_name);
            contentTv = itemView.findViewById(R.id.tv_inform_content);
            timeTv = itemView.findViewById(R.id.tv_inform_time);
            lineView = itemView.findViewById(R.id.v_line);
            detailTv = itemView.findViewById(R.id.tv_click_detail);
            circleIv = itemView.findViewById(R.id.iv_circle);
        }
    }

}
