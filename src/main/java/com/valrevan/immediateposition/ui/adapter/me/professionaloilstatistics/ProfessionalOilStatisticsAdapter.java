/*
 * Feeds a RecyclerView with oil statistics rows. setStatics or clearStatics change the adapter's
 * own list and call notifyDataSetChanged, and that list then drives getItemCount and
 * onBindViewHolder. Each bound row shows the number, an add or reduce icon, the oil amount and the
 * time. A tap on a row's location icon goes, with the row position, to the listener registered
 * through setOnItemClickListener.
 */
package com.valrevan.immediateposition.ui.adapter.me.professionaloilstatistics;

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
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalStatics;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalOilStatisticsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter owns this list. setStatics copies into it instead of keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<ProfessionalStatics> statics = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public ProfessionalOilStatisticsAdapter(Context context) {
        this.context = context;
    }
    /**
     * Returns the live backing list, and editing it does not notify the RecyclerView.
     */
    public List<ProfessionalStatics> getStatics() {
        return statics;
    }

    /**
     * Clearing and then adding makes the list equal the input, so 4 old rows and 2 new ones leave
     * 2 rows, and the full refresh redraws them all.
     */
    public void setStatics(List<ProfessionalStatics> statics) {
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }



    @Override
    public ProfessionalOilStatisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, because RecyclerView attaches it itself and the
        // parent only supplies layout parameters.
        View view=LayoutInflater.from(context).inflate(R.layout.item_professional_oil_statistics,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfessionalOilStatisticsAdapter.ViewHolder viewHolder = (ProfessionalOilStatisticsAdapter.ViewHolder) holder;
        // Appending an empty string turns the value into text, so the CharSequence overload of
        // setText runs instead of the one that takes a resource id.
        viewHolder.numTv.setText(statics.get(position).number+"");
        // When isAddOil is true the oi_morel drawable is shown, and when it is false oil_less is
        // shown.
        if(statics.get(position).isAddOil){
            viewHolder.oil_Iv.setImageResource(R.drawable.oi_morel);
        }else {
            viewHolder.oil_Iv.setImageResource(R.drawable.oil_less);
        }
        viewHolder.oil_numTv.setText(statics.get(position).defOil);
        viewHolder.timeTv.setText(statics.get(position).pointDt);
        // The listener captures the position given to this bind, so a click reports that position.
        // It calls itemClickListener, which has to be set before the first tap.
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
        @BindView(R.id.oil_Iv)
        ImageView oil_Iv;
        @BindView(R.id.oil_numTv)
        TextView oil_numTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
