/*
 * Lists speeding records in a RecyclerView, one row per SpeedingStatics, showing its number, point
 * time and speed beside a location icon. setStatics swaps in a new list and clearStatics empties
 * the current one, and each redraws every row. The RecyclerView callbacks hand off to
 * inflateViewHolder and bindItem. A tap on the icon that ClickGuard does not treat as a rapid
 * click goes to the listener with the row position.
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
import com.valrevan.immediateposition.data.entity.reportstatistics.SpeedingStatics;

import java.util.ArrayList;
import java.util.List;

/**
 * 超速统计
 */
public class SpeedingAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<SpeedingStatics> staticsList = new ArrayList<>();
    private Context context;
    private OnLocationClickListener listener;

    public SpeedingAdapter(Context context) {
        this.context = context;
    }

    public void setOnLocationClickListener(OnLocationClickListener l) {
        listener = l;
    }

    public List<SpeedingStatics> getStatics() {
        return staticsList;
    }

    /**
     * Keeps the caller's list itself, so a later clearStatics empties that same list.
     */
    public void setStatics(List<SpeedingStatics> list) {
        staticsList = list;
        notifyDataSetChanged();
    }

    public void clearStatics() {
        if (staticsList != null) {
            staticsList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return staticsList.size();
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
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_speeding, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // Concatenating with "" gives setText a String; a bare int would pick the overload that
        // reads a string resource id.
        holder.numTv.setText("" + staticsList.get(position).number);
        holder.timeTv.setText(staticsList.get(position).pointDt);
        holder.speedTv.setText(staticsList.get(position).speed);
        holder.locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickGuard.isRapidClick()) {
                    // position is the one captured at bind time; setOnLocationClickListener must
                    // have run before a tap gets here.
                    listener.onLocationClick(view, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.speedTv)
        TextView speedTv;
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
