/*
 * Shows idle speed periods in a RecyclerView, taken from the list handed to setStatics. Each row
 * gives the record number, the start and end times and the stop duration. Unlike the other
 * statistics adapters here, the click listener comes in through the constructor, and it receives
 * only the row position when a tap on the location icon passes the ClickGuard check.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalIdleSpeedStatics;

import java.util.ArrayList;
import java.util.List;

public class IdIeSpeedAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * setStatics swaps this for the caller's list, so clearStatics empties the caller's list as
     * well. The starting empty list lets getItemCount return 0 before any data arrives.
     */
    private List<ProfessionalIdleSpeedStatics> statics = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Both arguments are stored as given. The context is used to inflate rows, and the listener
     * receives taps.
     */
    public IdIeSpeedAdapter(Context context,OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setStatics(List<ProfessionalIdleSpeedStatics> statics) {
        this.statics = statics;
        notifyDataSetChanged();
    }
    public List<ProfessionalIdleSpeedStatics> getStatics() {
        return statics;
    }
    public void clearStatics() {
        if (statics != null) {
            statics.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The item_stay_statics layout is inflated without being attached, because RecyclerView
        // adds the row to the parent itself.
        View view=LayoutInflater.from(context).inflate(R.layout.item_stay_statics,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.numTv.setText(statics.get(position).number+"");
        viewHolder.start_timeTv.setText(statics.get(position).startTime);
        viewHolder.end_timeTv.setText(statics.get(position).endTime);
        viewHolder.stop_timeTv.setText(statics.get(position).stopTime);
        // The position captured here is the one reported on click, once ClickGuard has filtered
        // out rapid repeats.
        viewHolder.locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;
                itemClickListener.onItemClick(position);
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
        @BindView(R.id.start_timeTv)
        TextView start_timeTv;
        @BindView(R.id.end_timeTv)
        TextView end_timeTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        @BindView(R.id.stop_timeTv)
        TextView stop_timeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
