/*
 * Lists daily mileage in a RecyclerView. setStatics copies the given records into the adapter's
 * own list and refreshes it, and each row shows the day and the mileage of its record, with no
 * click handling.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.CarMileageState;

import java.util.ArrayList;
import java.util.List;

/**
 * 里程 adapter
 */
public class MileageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter keeps this list and setStatics refills it, so it is never swapped for the
     * caller's list and clearStatics never touches the caller's data.
     */
    private List<CarMileageState> statics = new ArrayList<>();

    public MileageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing and then adding makes the list equal the input, so 5 old rows and 3 new ones leave
     * 3 rows, and the full refresh redraws every row.
     */
    public void setStatics(List<CarMileageState> statics) {
        this.statics.clear();
        this.statics.addAll(statics);
        notifyDataSetChanged();
    }

    public void clearStatics() {
        if (statics != null) {
            statics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_mileage,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // day and mileage go to setText as they are, without string conversion.
        viewHolder.mileage_timerTv.setText(statics.get(position).day);
        viewHolder.mileage_numTv.setText(statics.get(position).mileage);
    }

    @Override
    public int getItemCount() {
        return statics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mileage_timerTv)
        TextView mileage_timerTv;
        @BindView(R.id.mileage_numTv)
        TextView mileage_numTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
