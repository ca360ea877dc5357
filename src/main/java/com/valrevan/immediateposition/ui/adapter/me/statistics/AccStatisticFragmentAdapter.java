/*
 * Draws ACC on/off records as a vertical timeline, one row per OperationAccStatics in the base
 * adapter's data list. Each bind sets the marker and label from the record's state, then shows its
 * duration and time. The address comes from the record, or from ApiClient.getAddress when it is
 * empty or still the loading text. The lookup's callback writes the result back into the record,
 * so later binds reuse it. The position-based view type flows into onCreateViewHolder and the
 * holder's initLine. Row clicks reach the OnStatisticClickListener only when one is set.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class AccStatisticFragmentAdapter extends BaseRvAdapter {

    private OnStatisticClickListener clickListener;
    /**
     * Car number passed with every address lookup this adapter starts.
     */
    private String carNo;

    public AccStatisticFragmentAdapter(Context context, String carNo) {
        super(context);
        this.carNo = carNo;
    }

    private void onItemClick(OperationAccStatics item, View view) {
        if (clickListener != null) {
            clickListener.onStatisticClick(item);
        }
    }

    /**
     * The type depends on both position and item count, so the first and last rows get their own
     * holders with differently shaped lines. For example, with three items, positions 0, 1 and 2
     * map to start, middle and end types.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    /**
     * Empties the shared data list in place. It does not notify, so the caller must refresh the
     * view afterwards.
     */
    public void clearItems() {
        if (!CollectionUtils.sizeIsEmpty(data)) {
            data.clear();
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlarmDetialViewHolder viewHolder = (AlarmDetialViewHolder) holder;
        OperationAccStatics alarmBean = (OperationAccStatics) data.get(position);
        // A state of 1 means ACC on. Any other value, including 0, gets the off marker and label.
        if (alarmBean.state == 1) {
            viewHolder.mTimelineView.setMarker(context.getDrawable(R.drawable.timeline_marker_acc_on));
            viewHolder.tvCarname.setText(context.getString(R.string.acc_on));
        }else {
            viewHolder.mTimelineView.setMarker(context.getDrawable(R.drawable.timeline_marker_acc_off));
            viewHolder.tvCarname.setText(context.getString(R.string.acc_off));
        }
        // A missing duration is written back into the record as zero followed by the unit string,
        // so the record changes and later binds show that text.
        if (StringUtils.isEmpty(alarmBean.time)) {
            alarmBean.time = "0" + context.getString(R.string.m);
        }
        viewHolder.tvAlarmType.setText(context.getString(R.string.last) + alarmBean.time);
        viewHolder.tvAlarmTime.setText(context.getString(R.string.time) + ": " + alarmBean.pointDt);
        // The loading text counts as missing because onFail stores it in the record. That means a
        // failed lookup is retried on the next bind of that row.
        if (StringUtils.isEmpty(alarmBean.address) || StringUtils.equals(alarmBean.address, context.getString(R.string.loading))) {
            ApiClient.getAddress(alarmBean.lat, alarmBean.lon, alarmBean.latc, alarmBean.lonc, carNo, 104, new ApiClient.AddressCallback() {
                        @Override
                        public void onFail() {
                            // The holder may be rebound to another row before the reply arrives.
                            // The text is set only while its adapter position still equals the
                            // bound position, which keeps one row's address out of another.
                            if (viewHolder.getAdapterPosition() == position) {
                                viewHolder.tvAddress.setText(context.getString(R.string.location_address) + " " + context.getString(R.string.loading));
                            }
                            // The bounds check covers a list that was cleared or shortened during
                            // the lookup. The result is cached in the record at that index even
                            // when the row is no longer on screen.
                            if (CollectionUtils.isNotEmpty(data) && position < data.size()) {
                                ((OperationAccStatics) data.get(position)).address = context.getString(R.string.loading);
                            }
                        }

                        @Override
                        public void onSuccess(String address) {
                            if (viewHolder.getAdapterPosition() == position) {
                                viewHolder.tvAddress.setText(context.getString(R.string.location_address) + " " + address);
                            }
                            if (CollectionUtils.isNotEmpty(data) && position < data.size()) {
                                ((OperationAccStatics) data.get(position)).address = address;
                            }
                        }
                    }
            );
        }else {
            viewHolder.tvAddress.setText(context.getString(R.string.location_address) + " " + alarmBean.address);
        }
        // The lambda holds the record object rather than the index, so the listener receives the
        // record this row was bound with.
        viewHolder.itemView.setOnClickListener(
                view -> onItemClick(alarmBean, view)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is forwarded to the holder so it can shape its timeline line for its
        // place in the list.
        return new AlarmDetialViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_alarm_detial, viewGroup, false), i);
    }

    public void setClickListener(OnStatisticClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnStatisticClickListener {
        void onStatisticClick(OperationAccStatics item);
    }

    public class AlarmDetialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;
        @BindView(R.id.tv_carname)
        TextView tvCarname;
        @BindView(R.id.tv_alarmType)
        TextView tvAlarmType;
        @BindView(R.id.tv_alarmTime)
        TextView tvAlarmTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public AlarmDetialViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // initLine needs the bound marker view, so it must run after ButterKnife.bind.
            mTimelineView.initLine(viewType);
        }
    }
}
