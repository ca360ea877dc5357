/*
 * Lists stay records in a RecyclerView, one row per OperationStay, with its number, its start, end
 * and stop times, and a location icon. setStays replaces the list and clearStays empties it, and
 * each redraws every row. Creation and binding go through inflateViewHolder and bindItem. Tapping
 * the icon, unless ClickGuard flags a rapid click, reports the row position to the listener.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;

import java.util.ArrayList;
import java.util.List;

/**
 * 驻留统计
 */

public class StayingAdapter extends RecyclerView.Adapter {
    /**
     * Begins as an empty list so getItemCount is 0 until setStays is called.
     */
    private List<OperationStay> staysList = new ArrayList<>();
    private Context context;
    private OnLocationClickListener listener;

    public StayingAdapter(Context context) {
        this.context = context;
    }

    public List<OperationStay> getStays() {
        return staysList;
    }

    /**
     * Stores the given list by reference, so a later clearStays clears that caller-owned list too.
     */
    public void setStays(List<OperationStay> list) {
        staysList = list;
        notifyDataSetChanged();
    }

    public void clearStays() {
        if (staysList != null) {
            staysList.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnLocationClickListener(OnLocationClickListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return staysList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stay_statics, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // The "" prefix makes a String, so setText shows the value instead of treating an int as a
        // resource id.
        holder.numTv.setText("" + staysList.get(position).number);
        holder.start_timeTv.setText(staysList.get(position).startTime);
        holder.end_timeTv.setText(staysList.get(position).endTime);
        holder.stop_timeTv.setText(staysList.get(position).stopTime);
        // A new click listener is set on each bind because holders are recycled; an old one would
        // report a stale position.
        holder.locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickGuard.isRapidClick()) {
                    // Requires setOnLocationClickListener to have been called before the first
                    // tap.
                    listener.onLocationClick(view, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.start_timeTv)
        TextView start_timeTv;
        @BindView(R.id.end_timeTv)
        TextView end_timeTv;
        @BindView(R.id.stop_timeTv)
        TextView stop_timeTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLocationClickListener {
        void onLocationClick(View view, int position);
    }
}
