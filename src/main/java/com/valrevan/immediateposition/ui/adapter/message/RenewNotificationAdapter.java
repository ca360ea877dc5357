/*
 * Shows renewal notifications, one card per RenewNotificationBean from the shared data list of
 * BaseRvAdapter. Each card has a renewal-type label chosen from cardType, plus device name,
 * renewal time and expiry date lines. Each of those three lines is a two-color span: a gray label
 * followed by a darker value.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.message.RenewNotificationBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class RenewNotificationAdapter extends BaseRvAdapter {

    private boolean showRenewDetail = false;

    public RenewNotificationAdapter(Context context) {
        super(context);
        showRenewDetail = PosApp.getInstance().pushStatus == 1
                || PosApp.getInstance().pushStatus == 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RenewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_renew_success, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RenewViewHolder renewViewHolder = (RenewViewHolder) holder;
        RenewNotificationBean renewNotificationBean = (RenewNotificationBean) data.get(position);
        String createTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", renewNotificationBean.getCreateTime());
        String type;
        // cardType 3 selects renew_type1; every other value, including 0, selects renew_type2.
        if (renewNotificationBean.getCardType() == 3) {
            type = context.getString(R.string.renew_type1);

        } else {
            type = context.getString(R.string.renew_type2);

        }
        String[] date = createTime.split(" ");
        renewViewHolder.expirationDateTv.setText(type);

        // In SpanUtils, each setForegroundColor applies to the segment appended just before it.
        // The label is drawn in 666666 and the value in 333333, and create() sets the result on
        // the TextView.
        SpanUtils.with(renewViewHolder.deviceNameTv)
                .append(context.getString(R.string.device_name_title))
                .setForegroundColor(context.getResources().getColor(R.color.color_666666))
                .append(renewNotificationBean.getMachineName())
                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .create();

        // The label ends with a full-width colon. Both times shown on the card come from
        // DateUtils.normalizeDate: this one from createTime, the next from platformTime.
        SpanUtils.with(renewViewHolder.renewalDateTv)
                .append(context.getString(R.string.renewal_time)+"：")
                .setForegroundColor(context.getResources().getColor(R.color.color_666666))
                .append(DateUtils.normalizeDate(renewNotificationBean.getCreateTime()))
                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .create();

        SpanUtils.with(renewViewHolder.expireDateTv)
                .append(context.getString(R.string.expiry_date) + "：")
                .setForegroundColor(context.getResources().getColor(R.color.color_666666))
                .append(DateUtils.normalizeDate(renewNotificationBean.getPlatformTime()))
                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .create();
        renewViewHolder.expirationDateTv.setText(type);

        renewViewHolder.expirationDateTv.setText(type);

    }

    /**
     * Holds the four text views of item_renew_success, looked up once when the holder is created.
     */
    class RenewViewHolder extends RecyclerView.ViewHolder {
        TextView expirationDateTv;
        TextView deviceNameTv;
        TextView renewalDateTv;
        TextView expireDateTv;

        public RenewViewHolder(@NonNull View itemView) {
            super(itemView);
            expirationDateTv = itemView.findViewById(R.id.tv_expiration_date);
            deviceNameTv = itemView.findViewById(R.id.tv_device_name);
            renewalDateTv = itemView.findViewById(R.id.tv_renewal_date);
            expireDateTv = itemView.findViewById(R.id.tv_expire_date);
        }
    }
}
