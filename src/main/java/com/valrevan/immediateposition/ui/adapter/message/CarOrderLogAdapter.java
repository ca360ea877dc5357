/*
 * Shows a device's command history as a vertical timeline, one card per CarOrderLog. The view type
 * for each row comes from its position and the list size, and the holder uses it to draw the
 * timeline line. Binding copies each log into a Record, which is opened in RecordDetailActivity
 * when the card is tapped. The state and send-type codes choose the marker and the labels. Tapping
 * the response line opens either the first attachment in RemoteCapturePop or the response text.
 * Rows are only appended through addLogs or removed all at once through clear.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.Record;
import com.valrevan.immediateposition.ui.activity.message.RecordDetailActivity;
import com.valrevan.immediateposition.ui.widget.pop.RemoteCapturePop;

import java.util.ArrayList;
import java.util.List;

public class CarOrderLogAdapter extends RecyclerView.Adapter<CarOrderLogAdapter.OrderLogViewHolder> {
    private Context context;

    private List<CarOrderLog> orderLogs = new ArrayList<>();

    public CarOrderLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // TimelineView picks the type from both the position and getItemCount, so the last row's
        // type changes when rows are added. This is why addLogs and clear use
        // notifyDataSetChanged, so every row's type is worked out again.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public OrderLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_warining_order_notice, parent, false);
        // viewType is passed on so initLine can draw the line for that place in the timeline;
        // RecyclerView only reuses a holder for rows of the same type.
        return new OrderLogViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderLogViewHolder holder, int position) {
        CarOrderLog entity = orderLogs.get(position);
        String orderName = entity.getOrderName();
        // A new Record is built on each bind and captured by the click listener, so a tap always
        // opens the data of the row that was bound last.
        final Record record = new Record();
        record.machineName = entity.getMachineName();
        record.carNO = entity.getCarNO();
        record.imei = entity.getImei();
        record.sendType = entity.getSendType();
        // A null or empty command name is replaced by the customize_command text in the Record
        // only; the date line below falls back only on null.
        if (orderName == null || orderName.equals("")) {
            record.orderName = context.getString(R.string.customize_command);
        } else {
            record.orderName = orderName;
        }
        record.sendTime = entity.getSendTime();
        record.respTime = entity.getRespTime();
        record.state = entity.getState();
        record.response = entity.getResponse();
        record.orderValue = entity.getOrderValue();
        record.attachments = entity.getAttachments();
        record.simNO = entity.getSimNO();
        record.carId = entity.getCarId();
        // The listener is set again on every bind because holders are reused for other rows.
        holder.orderNoticeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickGuard.isRapidClick() returns true, the tap is dropped and no activity
                // is started.
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(context, RecordDetailActivity.class);
                // Record travels under the key "record", so it must be a type that Intent.putExtra
                // accepts, such as Parcelable or Serializable.
                intent.putExtra("record", record);
                context.startActivity(intent);
            }
        });

        // The separator goes between the command name and the status word: empty for the Chinese
        // region, one space otherwise. For example, "Lock" plus "Succeeded" gives "Lock Succeeded"
        // rather than "LockSucceeded".
        String separator =   LanguageUtils.isChineseRegionSelected() ? "" : " ";
        // State codes 3 and 4 get the green and red markers; 0, 1, 2 and 5 get the inactive
        // marker. A value outside 0–5 sets neither the marker, the status text nor the date line.
        switch (entity.getState()) {
            case 0:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_marker_inactive));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.message_recording_unsent));

                // split(" ")[0] keeps only the text before the first space of the converted local
                // time, which is the date part of a "date time" string.
                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.message_recording_unsent) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);

                break;
            case 1:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_marker_inactive));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.expired));

                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.expired) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);

                break;
            case 2:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_marker_inactive));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.been_issued));

                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.been_issued) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);

                break;
            case 3:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_timeline_green));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.execution_succeed));

                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.execution_succeed) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);
                break;
            case 4:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_timeline_red));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.execution_failed));

                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.execution_failed) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);
                break;
            case 5:
                holder.timeline.setMarker(context.getDrawable(R.drawable.ic_marker_inactive));
                holder.statusTv.setText(context.getString(R.string.response_state) + ":  " + context.getString(R.string.message_recording_no_answer));

                holder.dateTv.setText((entity.getOrderName() != null ? entity.getOrderName() : context.getString(R.string.unknown_command)) + separator + context.getString(R.string.message_recording_no_answer) + "  " + DateUtils.convertUtcToLocal(entity.getSendTime()).split(" ")[0]);

                break;
        }
        holder.sendTimeTv.setText(context.getString(R.string.send_commands) + ":  " + DateUtils.convertUtcToLocal(entity.getSendTime()));
        // StringUtils.isSpace is true for null or whitespace, so a missing response time shows the
        // label with nothing after it instead of being converted.
        holder.respTimeTv.setText(context.getString(R.string.response_time) + ":  " + (StringUtils.isSpace(entity.getRespTime()) ? "" : DateUtils.convertUtcToLocal(entity.getRespTime())));
        // Send type 0 is shown as online and 1 as offline; any other value leaves sendTypeTv
        // unset.
        switch (entity.getSendType()) {
            case 0:
                holder.sendTypeTv.setText(context.getString(R.string.command_type) + ":  " + context.getString(R.string.online_instructions));
                break;
            case 1:
                holder.sendTypeTv.setText(context.getString(R.string.command_type) + ":  " + context.getString(R.string.offline_command));
                break;
        }
        if (StringUtils.isSpace(entity.getResponse())) {
            holder.responseTv.setText(context.getString(R.string.response_info) + ":  ");
        } else {
            holder.responseTv.setText(context.getString(R.string.response_info) + ":  " + entity.getResponse());
        }
        holder.responseTv.setOnClickListener(v -> onResponseClick(entity,v));
    }

    /**
     * Works in a fixed order. If attachmentStatus is 1, only a toast is shown. Otherwise, if there
     * is any attachment, the first one opens in RemoteCapturePop and the response text is not
     * used. If there are no attachments, a blank response does nothing and a non-blank one is
     * passed to StringFormatUtils.showText.
     */
    private void onResponseClick(CarOrderLog entity, View v) {
        if (1 == entity.getAttachmentStatus()) {
            ToastUtils.showShort(R.string.capture_has_delete);
            return;
        }

        List<CarOrderLog.Attachment> attachments = entity.getAttachments();
        if (CollectionUtils.isNotEmpty(attachments)) {
            new RemoteCapturePop(context).showPop(attachments.get(0));
        } else {
            String response = entity.getResponse();
            if(StringUtils.isSpace(response)){
                return;
            }
            StringFormatUtils.showText(context,response);
        }
    }

    /**
     * Looks up all eight views once, at creation. timeline.initLine runs here rather than in bind
     * because the view type of a holder does not change.
     */
    static class OrderLogViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeline;
        AppCompatTextView dateTv;
        CardView orderNoticeCard;
        AppCompatTextView sendTimeTv;
        AppCompatTextView respTimeTv;
        AppCompatTextView statusTv;
        AppCompatTextView responseTv;
        AppCompatTextView sendTypeTv;

        public OrderLogViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            dateTv = itemView.findViewById(R.id.tv_timeline_date);
            orderNoticeCard = itemView.findViewById(R.id.order_notice_item);
            sendTimeTv = itemView.findViewById(R.id.tv_send_time);
            respTimeTv = itemView.findViewById(R.id.tv_response_time);
            statusTv = itemView.findViewById(R.id.tv_response_status);
            responseTv = itemView.findViewById(R.id.tv_response_info);
            sendTypeTv = itemView.findViewById(R.id.tv_send_type);
            timeline.initLine(viewType);
        }
    }

    /**
     * Appends to the current rows rather than replacing them, so callers clear first if they want
     * a fresh list. ArrayList.addAll throws NullPointerException on a null list.
     */
    public void addLogs(List<CarOrderLog> carOrderLogs) {
        orderLogs.addAll(carOrderLogs);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so the RecyclerView shows no rows until addLogs is called
     * again.
     */
    public void clear() {
        orderLogs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderLogs.size();
    }
}
