/*
 * Binds OperationStay records into timeline rows showing the stop time, the start and end times
 * beside language-specific icons, and a location. The view type from TimelineView, based on
 * position and item count, is passed to each new holder to draw its line ends. A location that is
 * missing or equal to the no-data text is fetched with the car id during binding. The result is
 * shown only if the holder still carries the same record, and written to the list only if that
 * position still holds it. Taps report the record to an optional StayClickListener.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class StayingDetailAdapter extends BaseRvAdapter {

    private StayClickListener clickListener;

    public StayingDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Types differ for first, last, only and middle rows, so adding or removing items changes
        // the type of the rows at the ends.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public void clearItems() {
        // Null or empty data is not touched, but every row is still redrawn.
        if (CollectionUtils.isNotEmpty(data)) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setClickListener(StayClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StayViewHolder stayHolder = (StayViewHolder) holder;
        OperationStay stay = (OperationStay) data.get(position);
        stayHolder.dateView.setText(context.getString(R.string.static_time) + "  " + stay.stopTime);

        Drawable drawableStart, drawableEnd;
        // A Chinese selection picks one icon pair; every other language gets the _eng pair.
        if (LanguageUtils.isChineseSelected()) {
            drawableStart = context.getDrawable(R.drawable.icon_addr_start);
            drawableEnd = context.getDrawable(R.drawable.icon_addr_end);
        } else {
            drawableStart = context.getDrawable(R.drawable.icon_addr_start_eng);
            drawableEnd = context.getDrawable(R.drawable.icon_addr_end_eng);
        }
        // setCompoundDrawables draws nothing unless bounds are set; these use each drawable's
        // minimum size, so a 24 by 24 pixel icon gets bounds 0, 0, 24, 24.
        drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
        drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
        stayHolder.startAddressView.setCompoundDrawables(drawableStart, null, null, null);
        stayHolder.endAddressView.setCompoundDrawables(drawableEnd, null, null, null);

        // These two views receive the record's start and end times.
        stayHolder.startAddressView.setText(stay.startTime);
        stayHolder.endAddressView.setText(stay.endTime);
        // The tag lets the callbacks detect that the holder was rebound to another record.
        stayHolder.locationView.setTag(stay);

        // Treating the no-data text as missing means failed lookups are tried again on every bind.
        if (StringUtils.isSpace(stay.address) ||
                StringUtils.equals(stay.address, context.getString(R.string.no_data))) {
            ApiClient.getAddress(stay.lat,
                    stay.lon,
                    stay.latc,
                    stay.lonc, "" + stay.carId, 101, new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            if (stayHolder.locationView.getTag() == stay) {
                                stayHolder.locationView.setText(address);
                            }
                            // Both the bounds check and the identity check must hold, so a
                            // callback that outlives a clear, a shrink or a reorder writes nothing
                            // into another record.
                            if (!CollectionUtils.isEmpty(data) && position < data.size() && data.get(position) == stay) {
                                ((OperationStay) data.get(position)).address = address;
                            }
                        }

                        @Override
                        public void onFail() {
                            if (stayHolder.locationView.getTag() == stay) {
                                stayHolder.locationView.setText(context.getString(R.string.no_data));
                            }
                            if (!CollectionUtils.isEmpty(data) && position < data.size() && data.get(position) == stay) {
                                ((OperationStay) data.get(position)).address = context.getString(R.string.no_data);
                            }
                        }
                    });
        } else {
            stayHolder.locationView.setText(stay.address);
        }

        // Replaced on each bind, so a recycled row reports its current record.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(stay, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_staying_detail, parent, false), viewType);
    }

    private void onItemClick(OperationStay stay, View view) {
        if (clickListener != null) clickListener.onStayClick(stay);
    }

    public interface StayClickListener {
        void onStayClick(OperationStay stay);
    }

    public class StayViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeline;
        TextView dateView;
        TextView startAddressView;
        TextView endAddressView;
        RadioButton locationView;

        public StayViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            dateView = itemView.findViewById(R.id.tv_timeline_date);
            startAddressView = itemView.findViewById(R.id.tv_start_address);
            endAddressView = itemView.findViewById(R.id.tv_end_address);
            locationView = itemView.findViewById(R.id.tv_location_address);
            // Called once per holder; holders are reused only within one view type, so the line
            // shape always matches the row's position type.
            timeline.initLine(viewType);
        }
    }
}
