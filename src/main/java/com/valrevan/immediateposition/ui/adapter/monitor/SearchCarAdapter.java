/*
 * Lists matching devices by machine name and reports a tapped row's name to the listener given at
 * construction. The caller pushes results in with setCars, and RecyclerView then inflates rows,
 * binds each device's name and attaches a click handler. Taps go through ClickGuard before
 * reaching the listener.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.car.Device;

import java.util.ArrayList;
import java.util.List;

public class SearchCarAdapter extends RecyclerView.Adapter<SearchCarAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setCars supplies a list.
     */
    private List<Device> cars = new ArrayList<>();
    private OnCarSelectListener listener;
    private Context context;

    public SearchCarAdapter(Context context, OnCarSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the previous list stays shown; a non-null list is held by
     * reference, not copied.
     */
    public void setCars(List<Device> devices) {
        if (null != devices) {
            cars = devices;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monitor_search_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Bind is called again for recycled rows, so both the text and the click handler are
        // replaced on every bind.
        String machineName = cars.get(position).machineName;
        holder.carTv.setText(machineName);
        // The lambda captures the name read at bind time, so the click reports exactly the text
        // shown in that row.
        holder.itemView.setOnClickListener(view -> onCarClicked(machineName, view));
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    private void onCarClicked(String machineName, View view) {
        // When ClickGuard reports a rapid click, the tap is dropped and the listener is not
        // called.
        if (ClickGuard.isRapidClick()) return;
        listener.onCarSelected(machineName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carTv)
        TextView carTv;

        public ViewHolder(View view) {
            super(view);
            // Fills carTv through the generated SearchCarAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCarSelectListener {
        void onCarSelected(String car);
    }
}
