/*
 * Binds each CarOrderLog to one item_command_record row: the base adapter inflates that layout and
 * calls convert for each visible item. convert fills in the machine name, the order name, a
 * relative-day send time, a colored status label and a send-type label, all taken from the log's
 * getters.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;

/**
 * The base class owns the item list and creates the view holders, so this subclass only supplies
 * the layout id and the binding for each row.
 */
public class CommandRecordAdapter extends BaseQuickAdapter<CarOrderLog, BaseViewHolder> {

    /**
     * This is the only layout id passed, so every item uses the same row structure.
     */
    public CommandRecordAdapter() {
        super(R.layout.item_command_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CarOrderLog carOrderLog) {
        String orderName = carOrderLog.getOrderName();
        baseViewHolder.setText(R.id.tv_car_name, carOrderLog.getMachineName());
        // When StringUtils.isSpace holds for the order name, the generic customize_command label is
        // shown instead.
        if (StringUtils.isSpace(orderName)) {
            baseViewHolder.setText(R.id.tv_order_name, StringUtils.getString(R.string.customize_command));
        } else {
            baseViewHolder.setText(R.id.tv_order_name, orderName);
        }
        baseViewHolder.setText(R.id.tv_order_time, DateUtils.relativeDayLabel(carOrderLog.getSendTime()));
        // State codes 0 through 5 each set both the color and the text of tv_order_status. Any
        // other value matches no case, so neither is set in this call.
        switch (carOrderLog.getState()) {
            case 0:
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.grey_text_color));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.message_recording_unsent));//未发送
                break;
            case 1:
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.grey_text_color));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.expired));//已过期
                break;
            case 2:
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.grey_text_color));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.been_issued));//已经下发
                break;
            case 3:
                // Only state 3 is green and only state 4 uses color_CC1212. The other four states
                // share grey_text_color.
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.green));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.execution_succeed));//执行成功
                break;
            case 4:
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.color_CC1212));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.execution_failed));//执行失败
                break;
            case 5:
                baseViewHolder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.grey_text_color));
                baseViewHolder.setText(R.id.tv_order_status, StringUtils.getString(R.string.message_recording_no_answer));//未回复
                break;
        }

        // Send type 0 gives the online label and 1 gives the offline label. Any other value sets
        // nothing on tv_send_type.
        switch (carOrderLog.getSendType()) {
            case 0:
                baseViewHolder.setText(R.id.tv_send_type, StringUtils.getString(R.string.online_instructions));
                break;
            case 1:
                baseViewHolder.setText(R.id.tv_send_type, StringUtils.getString(R.string.offline_command));
                break;
        }
    }

}
