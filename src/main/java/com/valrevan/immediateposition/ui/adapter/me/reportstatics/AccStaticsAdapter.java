/*
 * Lists ACC state records in a RecyclerView. setStatics stores the caller's list, getItemCount
 * counts it, and onBindViewHolder renders it row by row with the number, an open or close label,
 * the point time and a stop duration. A tap on the location icon passes the ClickGuard check and
 * then goes, with its position, to the listener set through setOnItemClickListener.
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
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;

import java.util.ArrayList;
import java.util.List;

/**
 * ACC 统计 adapter
 */
public class AccStaticsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * setStatics replaces this with the caller's own list, so clearStatics then empties that same
     * list object for the caller too.
     */
    private List<OperationAccStatics> statics = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public AccStaticsAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public List<OperationAccStatics> getStatics() {
        return statics;
    }

    public void setStatics(List<OperationAccStatics> statics) {
        this.statics = statics;
        notifyDataSetChanged();
    }

    /**
     * The null check matters only after setStatics was given null. Otherwise the list is emptied
     * and every row is dropped.
     */
    public void clearStatics() {
        if (statics != null) {
            statics.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_acc_statics,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.numTv.setText(statics.get(position).number + "");
        // Only state 1 reads as open, and 0 or any other value shows the close text.
        if (statics.get(position).state == 1) {
            viewHolder.acc_stateTv.setText(context.getString(R.string.open));
        } else {
            viewHolder.acc_stateTv.setText(context.getString(R.string.close));
        }
        viewHolder.location_timeTv.setText(statics.get(position).pointDt);
        // An empty duration is replaced inside the record itself, so "" becomes "0" followed by
        // the localized seconds text, and later binds of this row find it already filled.
        if (statics.get(position).time.equals("")){
            statics.get(position).time = "0" + context.getString(R.string.second);
        }
        viewHolder.stop_timeTv.setText(statics.get(position).time);
        // The click handler reports the position passed to this bind, and it needs
        // itemClickListener to be set.
        viewHolder.locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return statics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.acc_stateTv)
        TextView acc_stateTv;
        @BindView(R.id.location_timeTv)
        TextView location_timeTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        @BindView(R.id.stop_timeTv)
        TextView stop_timeTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
