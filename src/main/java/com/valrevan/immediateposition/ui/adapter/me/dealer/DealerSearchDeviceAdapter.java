/*
 * Shows dealer device search results, one row per DealerSearchDevice with its machineName and
 * imei, and forwards row taps to one registered OnItemClickListener. setDevices copies a new
 * result set in and clear empties it, and both redraw every row. onBindViewHolder fills the two
 * TextViews and installs a click handler, which reports the bound position together with the
 * adapter's own devices list.
 */
package com.valrevan.immediateposition.ui.adapter.me.dealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;

import java.util.ArrayList;
import java.util.List;

public class DealerSearchDeviceAdapter extends RecyclerView.Adapter<DealerSearchDeviceAdapter.ViewHolder> {

    private Context context;
    /**
     * This same list object is handed to listeners, so they see later setDevices or clear calls.
     */
    private List<DealerSearchDevice> devices = new ArrayList<>();
    private OnItemClickListener listener;

    public DealerSearchDeviceAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (devices != null) {
            devices.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing and then calling addAll keeps the adapter's list object while swapping its
     * contents; passing an empty list works like clear.
     */
    public void setDevices(List<DealerSearchDevice> list) {
        devices.clear();
        devices.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_search_device, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.NameTv.setText(devices.get(position).machineName);
        holder.ImeiTv.setText(devices.get(position).imei);
        // Rebinding replaces this row's previous handler, so for this itemView only the most
        // recently bound position is reported.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ClickGuard.isRapidClick() returns true.
                if (!ClickGuard.isRapidClick()) {
                    listener.onItemClick(v, position, devices);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.NameTv)
        TextView NameTv;
        @BindView(R.id.ImeiTv)
        TextView ImeiTv;
        @BindView(R.id.moreRv)
        RelativeLayout moreRv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<DealerSearchDevice> devices);
    }

    /**
     * A later call replaces the earlier listener; it needs to be set before the first tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
