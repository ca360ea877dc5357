/*
 * Binds a list of OperationAccStatics records into timeline rows, each with a marker and label
 * chosen by the record's state, a duration line, a formatted time and an address. The timeline
 * view type is worked out from the position and the item count, passed to onCreateViewHolder, and
 * used once by the holder to draw its line ends. Addresses that are blank or equal to the no-data
 * text are fetched through ApiClient.getAddress during binding. The result is stored back into the
 * list so later binds skip the lookup. Row taps go to an optional AccClickListener.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class AccStaticsAdapter extends BaseRvAdapter {

    private String identifier;
    private AccClickListener clickListener;

    public AccStaticsAdapter(Context context, String identifier) {
        super(context);
        this.identifier = identifier;
    }

    @Override
    public int getItemViewType(int position) {
        // TimelineView derives the type from whether the position is first, last, the only one or
        // in between, so the same record can get a different type when the item count changes.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public void clearItems() {
        if (CollectionUtils.isNotEmpty(data)) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setClickListener(AccClickListener accClickListener) {
        this.clickListener = accClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AccViewHolder accHolder = (AccViewHolder) holder;
        OperationAccStatics statics = (OperationAccStatics) data.get(position);
        // State 1 picks the green marker and the acc_fire text; every other value, including 0 or
        // any unexpected code, falls to the red marker and the acc_flame text.
        if (statics.state == 1) {
            accHolder.timeline.setMarker(ResourceUtils.getDrawable(R.drawable.ic_timeline_green));
            accHolder.carNameView.setText(StringUtils.getString(R.string.acc_fire));
        } else {
            accHolder.timeline.setMarker(ResourceUtils.getDrawable(R.drawable.ic_timeline_red_deep));
            accHolder.carNameView.setText(StringUtils.getString(R.string.acc_flame));
        }
        // A blank duration is replaced inside the record itself with zero followed by the seconds
        // unit, so later binds see the filled value.
        if (StringUtils.isSpace(statics.time))
            statics.time = "0" + StringUtils.getString(R.string.second);
        accHolder.alarmTypeView.setText(StringUtils.getString(R.string.duration) + DateUtils.separator() + statics.time);
        accHolder.alarmTimeView.setText(StringUtils.getString(R.string.positioning_time) + ": " + DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", statics.pointDt));

        // The record is stored as a tag so the asynchronous callbacks can tell whether this holder
        // has since been rebound to another row.
        accHolder.addressView.setTag(statics);
        // The no-data text also counts as missing, so a failed lookup is retried each time the row
        // is bound again.
        if (StringUtils.isSpace(statics.address) ||
                StringUtils.equals(statics.address, StringUtils.getString(R.string.no_data))) {
            ApiClient.getAddress(statics.lat,
                    statics.lon,
                    statics.latc,
                    statics.lonc, identifier, 104, new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            // This is a reference comparison: if the holder was recycled for
                            // another record, the text is left alone, but the list is still
                            // updated below.
                            if (accHolder.addressView.getTag() == statics)
                                accHolder.addressView.setText(StringUtils.getString(R.string.position) + " " + address);
                            // The size check keeps a late callback from indexing past the end
                            // after the list was cleared or shortened.
                            if (!CollectionUtils.isEmpty(data) && position < data.size()) {
                                ((OperationAccStatics) data.get(position)).address = address;
                            }
                        }

                        @Override
                        public void onFail() {
                            if (accHolder.addressView.getTag() == statics)
                                accHolder.addressView.setText(StringUtils.getString(R.string.position) + " " + StringUtils.getString(R.string.no_data));
                            if (!CollectionUtils.isEmpty(data) && position < data.size()) {
                                ((OperationAccStatics) data.get(position)).address = StringUtils.getString(R.string.no_data);
                            }
                        }
                    });
        } else
            accHolder.addressView.setText(StringUtils.getString(R.string.position) + " " + statics.address);

        // A new listener is set on every bind, so a tap reports the record now shown, not the one
        // the holder showed before.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(statics, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_detail, parent, false), viewType);
    }

    private void onItemClick(OperationAccStatics statics, View view) {
        if (clickListener != null) clickListener.onAccClick(statics);
    }

    public interface AccClickListener {
        void onAccClick(OperationAccStatics statics);
    }

    public class AccViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeline;
        TextView carNameView;
        TextView alarmTypeView;
        TextView alarmTimeView;
        TextView addressView;

        public AccViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            carNameView = itemView.findViewById(R.id.tv_car_name);
            alarmTypeView = itemView.findViewById(R.id.tv_alarm_type);
            alarmTimeView = itemView.findViewById(R.id.tv_alarm_time);
            addressView = itemView.findViewById(R.id.tv_address);
            // Runs once per holder; RecyclerView reuses holders only within the same view type, so
            // rebinding keeps a matching line.
            timeline.initLine(viewType);
        }
    }
}
