/*
 * Turns each car entry of an expire overview into a reminder row showing its name, its days left
 * or overdue, and a checkbox. The checkbox is shown only while the shared checkMode flag is on.
 * selectAll and setCheckMode change state first and then ask the list to redraw. Taps on the
 * checkbox and renew views are registered as child clicks for the host to handle.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean;

import java.util.List;

public class ExpireReminderAdapter extends BaseQuickAdapter<ExpireOverviewBean.CarListBean, BaseViewHolder> {

    /**
     * convert reads this flag for every row, so a change only shows after a redraw, which
     * setCheckMode requests.
     */
    private boolean checkMode = false;

    public ExpireReminderAdapter() {
        super(R.layout.item_expiration_reminder);
        addChildClickViewIds(R.id.iv_check_box, R.id.tv_renew);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpireOverviewBean.CarListBean item) {
        holder.setText(R.id.tv_device_name, item.getMachineName());
        int totalExpire = item.getExpireDay();
        // A negative day count means overdue: -3 is shown as 3 through expired_reminder_content in
        // color_FD736E.
        if (totalExpire < 0) {
            holder.setText(R.id.tv_due_time, String.format(StringUtils.getString(R.string.expired_reminder_content), (Math.abs(totalExpire))));
            holder.setTextColor(R.id.tv_due_time, ColorUtils.getColor(R.color.color_FD736E));
        } else {
            // Zero uses the fixed today text, and 5 is formatted into
            // quick_expiration_reminder_content; both non-negative cases share color_FFB201.
            if (totalExpire == 0) {
                holder.setText(R.id.tv_due_time, R.string.expires_in_today);
            } else {
                holder.setText(R.id.tv_due_time, String.format(StringUtils.getString(R.string.quick_expiration_reminder_content), totalExpire));
            }
            holder.setTextColor(R.id.tv_due_time, ColorUtils.getColor(R.color.color_FFB201));
        }
        holder.setGone(R.id.iv_check_box, !checkMode);
        // The checkbox image follows the item's selected flag even while the checkbox is hidden.
        holder.setBackgroundResource(R.id.iv_check_box, item.isSelected() ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public void selectAll(boolean selected) {
        List<ExpireOverviewBean.CarListBean> data = getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (ExpireOverviewBean.CarListBean carListBean : data) {
            // Entries whose getCustomExpire is true are skipped, so selectAll leaves their
            // selection as it was; each changed entry is redrawn at its own position.
            if (carListBean.getCustomExpire()) continue;
            carListBean.setSelected(selected);
            notifyItemChanged(getItemPosition(carListBean));
        }
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // The flag is stored even with no data, so rows bound later still use it.
        if (CollectionUtils.isEmpty(getData())) return;
        notifyDataSetChanged();
    }
}
