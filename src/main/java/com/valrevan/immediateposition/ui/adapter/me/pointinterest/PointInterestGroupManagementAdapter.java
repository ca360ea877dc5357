/*
 * Lists point-of-interest groups for management, one row per group with a name and a delete icon.
 * setData copies the given groups into the adapter's own list. Each bind parses the group id and
 * uses it to decide whether the row offers delete and name actions. Name and delete taps go to the
 * OnGroupActionListener set through setListener, and each is skipped when ClickGuard reports a
 * rapid click.
 */
package com.valrevan.immediateposition.ui.adapter.me.pointinterest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;

import java.util.ArrayList;
import java.util.List;

public class PointInterestGroupManagementAdapter extends RecyclerView.Adapter<PointInterestGroupManagementAdapter.ManagementViewHolder> {

    private Context context;
    private OnGroupActionListener listener;
    private List<PointInterestGroup> groups = new ArrayList<>();

    public PointInterestGroupManagementAdapter(Context context) {
        this.context = context;
    }

    public List<PointInterestGroup> getGroups() {
        return groups;
    }

    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's, so later changes
     * to the passed list do not reach the adapter.
     */
    public void setData(List<PointInterestGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ManagementViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi_intest_group_management, viewGroup, false);
        return new PointInterestGroupManagementAdapter.ManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagementViewHolder managementViewHolder, final int position) {
        // The id is parsed with 0 as the fallback. A group whose id is 0 gets no delete icon and
        // its name tap does nothing, so it can be neither deleted nor sent to onNameClick from
        // this list.
        int id = DeviceAppUtils.parseIntSafe(groups.get(position).placeGroupId, 0);
        if (id == 0) {
            managementViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            managementViewHolder.deleteView.setVisibility(View.VISIBLE);
        }
        managementViewHolder.nameView.setText(groups.get(position).name);
        // Both lambdas capture the position and id from this bind and pass them on unchanged.
        managementViewHolder.nameView.setOnClickListener(view -> onNameClicked(id, position, view));
        managementViewHolder.deleteView.setOnClickListener(view -> onDeleteClicked(position, view));
    }

    private void onNameClicked(int id, int position, View view) {
        // Name taps on rows with id 0 are ignored here, before the rapid-click check runs.
        if (id != 0) {
            if (!ClickGuard.isRapidClick())
                listener.onNameClick(position, id, groups.get(position).name);
        }
    }

    /**
     * The listener receives only the position, so it must resolve the group itself, for example
     * through getGroups.
     */
    private void onDeleteClicked(int position, View view) {
        if (!ClickGuard.isRapidClick())
            listener.onDeleteClick(position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }


    public interface OnGroupActionListener {
        void onNameClick(int position, int id, String name);

        void onDeleteClick(int pos);
    }

    class ManagementViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView deleteView;

        public ManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.NameTt);
            deleteView = itemView.findViewById(R.id.deleteIv);
        }
    }
}
