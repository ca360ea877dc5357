/*
 * Lists the cars of a group being edited; each row shows the car name and imei, plus a delete
 * icon. The icon's visibility follows the isShowDeleteIcon flag on the shared
 * GroupManagementAddList. setData copies the given cars into the adapter's own list and redraws,
 * and both getData and the public editList expose that same list. Delete taps go to the
 * OnCarDeleteListener set by setListener, which is called without a null check, so it must be set
 * first.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.annotation.SuppressLint;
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
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementEditList;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementEditAdapter extends RecyclerView.Adapter<GroupManagementEditAdapter.EditViewHolder> {

    private Context context;
    private OnCarDeleteListener listener;
    public List<GroupManagementEditList> editList = new ArrayList<>();

    public GroupManagementEditAdapter(Context context) {
        this.context = context;
    }

    public interface OnCarDeleteListener {
        void onCarDelete(long groupId, int position, String carId);
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_add_list, parent, false);
        return new EditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(editList.get(position).carName);
        holder.imeiView.setText(editList.get(position).imei);

        // The flag is read on each bind, so after it changes the rows only update once they are
        // redrawn.
        if (GroupManagementAddList.instance().isShowDeleteIcon) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;
                // Rapid taps are dropped first. Otherwise the car's group id, the bound position
                // and its car id are sent.
                listener.onCarDelete(editList.get(position).carGroupId, position,
                        editList.get(position).carId);
            }
        });

    }

    public void setListener(OnCarDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the internal list, so changes made to it show in the adapter after the next notify.
     */
    public List<GroupManagementEditList> getData() {
        return editList;
    }

    @Override
    public int getItemCount() {
        return editList.size();
    }

    public void setData(List<GroupManagementEditList> list) {
        // The list is cleared before copying, so passing the list that getData returns leaves the
        // adapter empty.
        editList.clear();
        editList.addAll(list);
        notifyDataSetChanged();
    }

    class EditViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, imeiView;
        ImageView deleteView;

        public EditViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.carNameTv);
            imeiView = itemView.findViewById(R.id.carImeiTv);
            deleteView = itemView.findViewById(R.id.deleteIv);
        }
    }
}
