/*
 * Shows car groups in a RecyclerView list, where each row has the group name with its car count
 * and a check icon, and sends taps to a listener. setData swaps in the list and redraws it.
 * onBindViewHolder reads the count from MonitorDataManager and the selection from
 * CarStatusEngine's selected tags on every bind, so both show those singletons' state at bind
 * time. The click handler calls the listener directly, so setItemClickListener must be called
 * before any row can be tapped.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.car.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * @description 分组适配器
 */

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupListViewHolder> {

    /**
     * Replaced whole by setData. It starts empty, so getItemCount is 0 until data arrives.
     */
    private List<Group> groups = new ArrayList<>();
    private GroupListAdapter.OnItemClickListener itemClickListener;
    private Context context;


    public GroupListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);
        return new GroupListAdapter.GroupListViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupListViewHolder holder, int position) {
        Group group = groups.get(position);
        if (group == null) return;
        // isSpace treats null, empty and whitespace-only names the same, so all of them get the
        // default-group label. Otherwise a group "A" with 3 cars reads "A（3）", with full-width
        // brackets.
        if (!StringUtils.isSpace(group.name)) {
            holder.nameView.setText(String.format(Locale.CHINA, "%s（%d）", group.name,
                    MonitorDataManager.getInstance().getGroupCount(group, 0)));
        } else {
            holder.nameView.setText(context.getString(R.string.default_group));
        }
        // Selected tags are strings, so the numeric id is converted before lookup: id 15 matches
        // only the tag "15".
        if (CarStatusEngine.getInstance().getSelectedTags().contains(String.valueOf(group.carGroupId))) {
            holder.checkView.setImageResource(R.drawable.svg_selected_circle);
        } else {
            holder.checkView.setImageResource(R.drawable.svg_round_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops taps that come too soon after the previous one. Otherwise the
                // bound position and that group's id go to the listener.
                if (ClickGuard.isRapidClick()) return;
                itemClickListener.onItemClick(position, groups.get(position).carGroupId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setData(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    static class GroupListViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView checkView;

        public GroupListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.group_nameTv);
            checkView = itemView.findViewById(R.id.group_chooseIv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long groupId);
    }
}
