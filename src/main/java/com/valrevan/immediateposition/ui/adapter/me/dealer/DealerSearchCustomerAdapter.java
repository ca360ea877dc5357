/*
 * Shows dealer customer search results, one row per DealerSearchCustomer with its name and user
 * name, and reports row taps to a single registered OnItemClickListener. The caller fills the list
 * with setCustomers or empties it with clear. Each bind attaches a fresh click handler, which
 * passes the tapped view, the bound position and the adapter's own list.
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
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;

import java.util.ArrayList;
import java.util.List;

public class DealerSearchCustomerAdapter extends RecyclerView.Adapter<DealerSearchCustomerAdapter.ViewHolder> {
    private Context context;
    /**
     * setCustomers refills this list in place, and this same object is what listeners receive.
     */
    private List<DealerSearchCustomer> customers = new ArrayList<>();
    private OnItemClickListener listener;

    public DealerSearchCustomerAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (customers != null) {
            customers.clear();
            notifyDataSetChanged();
        }
    }

    public void setCustomers(List<DealerSearchCustomer> list) {
        customers.clear();
        customers.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_search_customer, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.NameTv.setText(customers.get(position).name);
        holder.accountTv.setText(customers.get(position).userName);
        // A new handler replaces any earlier one on this itemView each time the row is bound. It
        // reports the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ClickGuard.isRapidClick() returns true.
                if (!ClickGuard.isRapidClick()) {
                    listener.onItemClick(v, position, customers);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.NameTv)
        TextView NameTv;
        @BindView(R.id.accountTv)
        TextView accountTv;
        @BindView(R.id.moreRv)
        RelativeLayout moreRv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The third argument is the adapter's live list rather than a snapshot, so its contents change
     * on the next setCustomers or clear.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<DealerSearchCustomer> images);
    }

    /**
     * Only one listener is kept, and a later call replaces it. It needs to be set before the first
     * tap, because the click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
