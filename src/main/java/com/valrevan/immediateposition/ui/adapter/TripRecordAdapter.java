/*
 * Shows trip records from the inherited data list as a vertical timeline, one row per
 * TripRecordBean. onCreateViewHolder inflates a row and sets up its line from the view type that
 * getItemViewType derives from position and item count. onBindViewHolder fills in times, duration,
 * state, distance, speeds and address icons. When a stored address is blank or equals the no-data
 * text, it starts an asynchronous address lookup. A result is written to the row, if the row still
 * shows that position, and to the record, so later binds skip the lookup; row taps go to the
 * listener given to setClickListener.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.replay.TripRecordBean;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class TripRecordAdapter extends BaseRvAdapter {

    /**
     * Scratch value overwritten on each bind; it only carries the formatted duration between two
     * statements inside onBindViewHolder.
     */
    private String duration = "";

    /**
     * Null until setClickListener is called; while null, row taps do nothing.
     */
    private OnRecordClickListener clickListener;

    public TripRecordAdapter(Context context) {
        super(context);
    }

    public interface OnRecordClickListener {
        void onClick(TripRecordBean record);
    }

    private void notifyItemClicked(TripRecordBean record, View v) {
        if (clickListener != null) {
            clickListener.onClick(record);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and item count, so edge rows can differ in type from
        // middle rows, and holders are recycled only among rows of the same timeline kind.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        TripRecordViewHolder holder = (TripRecordViewHolder) holder1;

        // The cast requires every entry in data to be a TripRecordBean.
        TripRecordBean record = (TripRecordBean) data.get(position);
        String startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", record.startTime);
        String endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", record.endTime);
        holder.dateText.setText(startTime + "~" + endTime);
        // Takes end minus start from the raw time strings, in the unit selected by 1, and then
        // formats it as elapsed text.
        long interval = TimeUtils.getTimeSpan(record.endTime,
                record.startTime, 1);
        duration = DateUtils.formatElapsedText(interval);
        // Status "0" selects the stay label; any other value, including null, selects the driving
        // label.
        if ("0".equals(record.status)) {
            holder.stopText.setText(StringUtils.getString(R.string.stay) + " " + duration);
        } else {
            holder.stopText.setText(StringUtils.getString(R.string.driving) + " " + duration);
        }
        // Mileage is divided by 1000.0 before formatting, so 2500 becomes 2.5; the two speeds are
        // passed through unchanged with the flag set to true.
        holder.distanceText.setText(DeviceAppUtils.formatDistanceWithUnit(record.mileage / 1000.0, false));
        holder.averageSpeedText.setText(DeviceAppUtils.formatFloatDistanceWithUnit(record.averageSpeed, true));
        holder.maxSpeedText.setText(DeviceAppUtils.formatFloatDistanceWithUnit(record.maxSpeed, true));

        Drawable startIcon;
        Drawable endIcon;
        if (LanguageUtils.isChineseSelected()) {
            startIcon = ResourceUtils.getDrawable(R.drawable.icon_addr_start);
            endIcon = ResourceUtils.getDrawable(R.drawable.icon_addr_end);
        } else {
            startIcon = ResourceUtils.getDrawable(R.drawable.icon_addr_start_eng);
            endIcon = ResourceUtils.getDrawable(R.drawable.icon_addr_end_eng);
        }
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so bounds
        // must be set first or the icons take no space; the minimum size is used.
        startIcon.setBounds(0, 0, startIcon.getMinimumWidth(), startIcon.getMinimumHeight());
        endIcon.setBounds(0, 0, endIcon.getMinimumWidth(), endIcon.getMinimumHeight());
        holder.startAddressText.setCompoundDrawables(startIcon, null, null, null);
        holder.endAddressText.setCompoundDrawables(endIcon, null, null, null);
        // A start address that is the localized no-data text, or that StringUtils.isSpace accepts, is
        // requested again from ApiClient.getAddress. The result is written back into the record,
        // so a later bind of this position reuses it.
        if (StringUtils.isSpace(record.startAddress) || StringUtils.equals(record.startAddress, this.context.getString(R.string.no_data))) {
            // 地址为空时需要手机地址
            ApiClient.getAddress(record.startLat, record.startLon,
                    record.startLatC, record.startLonC,
                    "" + record.carId, 114,
                    new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            // A recycled holder may now show another position, so the text is set
                            // only if it still shows this one. The record is updated either way,
                            // guarded against a list that was cleared or shortened while the
                            // request was pending.
                            if (holder.getAdapterPosition() == position)
                                holder.startAddressText.setText(address);
                            if (!CollectionUtils.isEmpty(data) && position < data.size())
                                ((TripRecordBean) data.get(position)).startAddress = address;
                        }

                        @Override
                        public void onFail() {
                            // Storing the no-data text keeps the lookup condition true, so the
                            // next bind of this position requests the address again.
                            String noDataText = context.getString(R.string.no_data);
                            if (holder.getAdapterPosition() == position)
                                holder.startAddressText.setText(noDataText);
                            if (!CollectionUtils.isEmpty(data) && position < data.size())
                                ((TripRecordBean) data.get(position)).startAddress = noDataText;
                        }
                    });
        } else {
            holder.startAddressText.setText(record.startAddress);
        }
        // Same lookup for the end address, using the end coordinates and writing to endAddress.
        if (StringUtils.isSpace(record.endAddress) || StringUtils.equals(record.endAddress,this.context.getString(R.string.no_data))) {
            // 地址为空时需要手机地址
            ApiClient.getAddress(record.endLat, record.endLon,
                    record.endLatC, record.endLonC,
                    "" + record.carId, 114,
                    new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            if (holder.getAdapterPosition() == position)
                                holder.endAddressText.setText(address);
                            if (!CollectionUtils.isEmpty(data) && position < data.size())
                                ((TripRecordBean) data.get(position)).endAddress = address;
                        }

                        @Override
                        public void onFail() {
                            String noDataText = context.getString(R.string.no_data);
                            if (holder.getAdapterPosition() == position)
                                holder.endAddressText.setText(noDataText);
                            if (!CollectionUtils.isEmpty(data) && position < data.size())
                                ((TripRecordBean) data.get(position)).endAddress = noDataText;
                        }
                    });
        } else {
            holder.endAddressText.setText(record.endAddress);
        }
        // The lambda captures this bind's record, so a tap reports the record that was shown when
        // the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            notifyItemClicked(record, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params without
        // adding it yet; viewType goes to the holder for its timeline.
        return new TripRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trip_record, parent, false),
                viewType);
    }

    public class TripRecordViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeline;
        TextView dateText;
        TextView stopText;
        TextView startAddressText;
        TextView endAddressText;
        TextView distanceText;
        TextView maxSpeedText;
        TextView averageSpeedText;

        public TripRecordViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            timeline = itemView.findViewById(R.id.timeline);
            dateText = itemView.findViewById(R.id.tv_timeline_date);
            startAddressText = itemView.findViewById(R.id.tv_start_address);
            endAddressText = itemView.findViewById(R.id.tv_end_address);
            stopText = itemView.findViewById(R.id.tv_stop);
            distanceText = itemView.findViewById(R.id.tv_trip_distance);
            averageSpeedText = itemView.findViewById(R.id.tv_average_speed);
            maxSpeedText = itemView.findViewById(R.id.tv_max_speed);

            // Draws the timeline segment for the row kind that getItemViewType chose.
            timeline.initLine(viewType);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setClickListener(OnRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
