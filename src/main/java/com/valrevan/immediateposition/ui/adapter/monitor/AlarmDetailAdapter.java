/*
 * Binds alarm records into timeline rows, with the layout chosen by the mode given at
 * construction. Mode 1 shows the car name plus colored alarm type and time spans. Any other mode
 * puts the alarm name and time on one line and hides those two views, and mode 2 also adds a right
 * arrow to the address. onBindViewHolder fills each row. It then shows the record's cached
 * address, or requests one through ApiClient.getAddress and writes the answer back into the
 * record. Row clicks go through notifyClick to the listener set by setListener.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class AlarmDetailAdapter extends BaseRvAdapter {
    /**
     * Shown in every mode-1 row. setCarName replaces it but requests no rebind, so only rows bound
     * afterwards show the new name.
     */
    private String carName;
    /**
     * Fixed per adapter. 1 selects the detailed layout and the lowercase corrected coordinates, 2
     * adds the address arrow, and any value other than 1 uses the compact layout.
     */
    private int mode;
    private AlarmClickListener listener;

    public AlarmDetailAdapter(Context context, String carName, int mode) {
        super(context);
        this.carName = carName;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // The line type depends on the position relative to the item count, and onCreateViewHolder
        // passes it to initLine. A recycled holder is therefore only reused for a row that needs
        // the same line shape.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
        AlarmList alarmList = (AlarmList) data.get(position);
        //setMarker
        alarmViewHolder.timeline.setMarker(context.getDrawable(AlarmTypes.getAlarmSvgIcon(context, alarmList.alarmType)));
        if (mode == 1) {
            alarmViewHolder.carNameText.setText(carName);
            SpanUtils.with(alarmViewHolder.alarmTypeText).append(context.getString(R.string.alarm_type) + ": ").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .append(AlarmTypes.getAlarmName(context, alarmList.alarmType)).setForegroundColor(ColorUtils.getColor(R.color.color_333333)).create();
            SpanUtils.with(alarmViewHolder.alarmTimeText).append(context.getString(R.string.title_time) + " ").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .append(DateUtils.convertUtcToLocal(alarmList.alarmTime)).setForegroundColor(ColorUtils.getColor(R.color.color_333333)).create();
        } else {
            // Compact layout: the alarm name, two spaces and the time formatted as yyyy-MM-dd
            // HH:mm:ss share the car-name view, so the separate type and time views are hidden.
            alarmViewHolder.infoLayout.setBackgroundResource(R.drawable.shape_rectangle_white_12_dp_radius);
            alarmViewHolder.carNameText.setText(AlarmTypes.getAlarmName(context, alarmList.alarmType) + "  " + DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", alarmList.alarmTime));
            alarmViewHolder.alarmTypeText.setVisibility(View.GONE);
            alarmViewHolder.alarmTimeText.setVisibility(View.GONE);
        }

        // The view is tagged with the record it now shows. An address answer that arrives after
        // the holder was recycled for another record can then tell that it is stale.
        alarmViewHolder.addressText.setText(context.getString(R.string.listview_loading));
        alarmViewHolder.addressText.setTag(alarmList);
        // A blank address and the stored no-data text both trigger a lookup, so a record whose
        // earlier lookup failed is tried again on its next bind.
        if (StringUtils.isSpace(alarmList.address) || StringUtils.equals(alarmList.address, context.getString(R.string.no_data))) {
            // Mode 1 records carry the corrected coordinates in the lowercase latc/lonc fields,
            // and other modes in latC/lonC.
            ApiClient.getAddress(alarmList.lat, alarmList.lon, mode == 1 ? alarmList.latc : alarmList.latC, mode == 1 ? alarmList.lonc : alarmList.lonC, "" + alarmList.carId, 106, new ApiClient.GeoCallback() {
                @Override
                public void onSuccess(String address) {
                    // The result is written back into the item so later binds skip the lookup. It
                    // goes to the item object itself, whatever position it now holds.
                    alarmList.address = address;
                    // The record is updated above even when the row has moved on, but a row now
                    // showing another record keeps its text.
                    if (alarmViewHolder.addressText.getTag() != alarmList) {
                        return;
                    }
                    if (getMode(AlarmDetailAdapter.this) == 2) {
                        alarmViewHolder.addressText.setText(address);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // setBounds the arrow would have zero size and not appear.
                        Drawable drawable = context.getDrawable(R.drawable.monitor_arrow_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                        alarmViewHolder.addressText.setCompoundDrawables(null, null, drawable, null);//画在右边
                        alarmViewHolder.addressText.setCompoundDrawablePadding(10);
                    } else {
                        SpanUtils.with(alarmViewHolder.addressText).append(context.getString(R.string.position) + " ").setForegroundColor(ColorUtils.getColor(R.color.color_666666)).append(address).setForegroundColor(ColorUtils.getColor(R.color.color_333333)).create();
                    }
                }

                @Override
                public void onFail() {
                    // Only a row still showing this record gets the no-data text. The record is
                    // marked in every case, which makes its next bind query again.
                    if (alarmViewHolder.addressText.getTag() == alarmList) {
                        alarmViewHolder.addressText.setText(context.getString(R.string.no_data));
                    }
                    alarmList.address = context.getString(R.string.no_data);
                }
            });
        } else {
            // Cached address: mode 2 shows it bare with the arrow. Other modes prefix the position
            // label as plain text, not as the colored span used after a lookup.
            alarmViewHolder.addressText.setText(mode == 2 ? alarmList.address : context.getString(R.string.position) + " " + alarmList.address);
            if (mode == 2) {
                Drawable drawable = context.getDrawable(R.drawable.monitor_arrow_right);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                alarmViewHolder.addressText.setCompoundDrawables(null, null, drawable, null);//画在右边
                alarmViewHolder.addressText.setCompoundDrawablePadding(10);
            }
        }
        // The lambda captures the record, not the position, so a click reports the record this row
        // was last bound to.
        alarmViewHolder.itemView.setOnClickListener(view -> notifyClick(alarmList, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_detail, parent, false);
        return new AlarmViewHolder(convertView, viewType);
    }

    private void notifyClick(AlarmList alarmList, View view) {
        if (listener != null) {
            listener.onClick(alarmList);
        }
    }

    public void setListener(AlarmClickListener listener) {
        this.listener = listener;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    static int getMode(AlarmDetailAdapter detailAdapter) {
        return detailAdapter.mode;
    }

    public interface AlarmClickListener {
        void onClick(AlarmList alarmList);
    }

    public class AlarmViewHolder extends RecyclerView.ViewHolder {
        TextView carNameText;
        TextView alarmTypeText;
        TextView alarmTimeText;
        TextView addressText;
        TimelineView timeline;
        LinearLayout infoLayout;

        /**
         * Looks up the row's views once per holder and shapes the timeline line from the view type
         * chosen in getItemViewType.
         */
        public AlarmViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            carNameText = itemView.findViewById(R.id.tv_car_name);
            alarmTypeText = itemView.findViewById(R.id.tv_alarm_type);
            alarmTimeText = itemView.findViewById(R.id.tv_alarm_time);
            addressText = itemView.findViewById(R.id.tv_address);
            infoLayout = itemView.findViewById(R.id.ll_info);
            timeline.initLine(viewType);
        }
    }
}
