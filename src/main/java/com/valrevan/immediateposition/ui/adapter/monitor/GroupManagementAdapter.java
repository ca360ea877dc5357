/*
 * Lists groups for management, where each row shows the group name, its car total, and edit and
 * delete buttons whose taps go to an OnGroupActionListener. setData swaps in the list and redraws
 * all rows. onBindViewHolder decides for each row whether deletion is offered. It then wires the
 * buttons to onEditClicked and onDeleteClicked, which look the group up again by the bound
 * position. The listener from setListener is called without a null check, so it must be set before
 * the buttons can be tapped.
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
import com.valrevan.immediateposition.data.entity.car.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementAdapter extends RecyclerView.Adapter<GroupManagementAdapter.GroupManagementViewHolder> {

    private Context context;
    private List<Group> groups = new ArrayList<>();
    private OnGroupActionListener listener;

    // ========== 接口定义 ==========
    public interface OnGroupActionListener {
        void onEditItemClick(String groupName, long carGroupId);
        void onDeleteItemClick(long carGroupId);
    }

    // ========== 构造函数 ==========
    public GroupManagementAdapter(Context context) {
        this.context = context;
    }

    // ========== 提取方法 ==========
    /**
     * 处理编辑按钮点击
     */
    private void onEditClicked(int position, View v) {
        // Rapid repeated taps are ignored. Otherwise the group's current name and id are passed
        // on, and a null name is passed as null, not as the default label.
        if (ClickGuard.isRapidClick()) return;
        listener.onEditItemClick(groups.get(position).name, groups.get(position).carGroupId);
    }

    /**
     * 处理删除按钮点击
     */
    private void onDeleteClicked(int position, View v) {
        // Rapid repeated taps are ignored; only the group id is sent for deletion.
        if (ClickGuard.isRapidClick()) return;
        listener.onDeleteItemClick(groups.get(position).carGroupId);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupManagementViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 设置分组名称
        if (groups.get(position).name != null) {
            Group group = groups.get(position);
            holder.nameView.setText(group.name);
            // A group whose id is 0 gets no delete button (GONE). The unnamed case below uses
            // INVISIBLE instead, which hides the icon but keeps its space in the row.
            if (0L == group.carGroupId) {
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.deleteView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.nameView.setText(context.getString(R.string.default_group));
            holder.deleteView.setVisibility(View.INVISIBLE);
        }

        // 设置车辆数量
        String numText = String.format(context.getString(R.string.all_car_num),
                groups.get(position).allCount + "");
        // allCount is turned into text before it fills the all_car_num format, so the format is
        // filled with a string argument, not a number.
        holder.carNumView.setText(numText);

        // 编辑和删除按钮
        holder.editView.setOnClickListener(v -> onEditClicked(position, v));
        // Both handlers are set again on every bind because holders are reused across positions.
        holder.deleteView.setOnClickListener(v -> onDeleteClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @NonNull
    @Override
    public GroupManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_management, parent, false);
        return new GroupManagementViewHolder(view);
    }

    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws all rows.
     */
    public void setData(List<Group> groupList) {
        this.groups = groupList;
        notifyDataSetChanged();
    }

    class GroupManagementViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, carNumView;
        ImageView deleteView, editView;

        public GroupManagementViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.group_nameTv);
            carNumView = itemView.findViewById(R.id.carNumTv);
            editView = itemView.findViewById(R.id.editIv);
            deleteView = itemView.findViewById(R.id.deleteIv);
        }
    }
}
