/*
 * Lists point-of-interest groups so the user can pick one. Each row shows the group's name, or a
 * localized default-group label when its id is "0". Tapping a row sends the displayed name and the
 * group id to the OnItemClickListener set through setClickListener. setGroups replaces the
 * contents and redraws every row.
 */
package com.valrevan.immediateposition.ui.adapter.me.pointinterest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;

import java.util.ArrayList;
import java.util.List;

public class PointInterestGroupChooseAdapter extends RecyclerView.Adapter<PointInterestGroupChooseAdapter.ViewHolder> {
    private List<PointInterestGroup> groups = new ArrayList<>();
    private Context context;
    private OnItemClickListener clickListener;
    public PointInterestGroupChooseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A placeGroupId of "0" marks the default group, and its stored name is ignored in favour
        // of the string resource. For example, id "0" shows the default-group text, while id "7"
        // shows that group's name field.
        if(groups.get(position).placeGroupId.equals("0")){
            holder.group_nameTv.setText(context.getResources().getString(R.string.company_default_group));
        }else {
            holder.group_nameTv.setText(groups.get(position).name);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard decides whether this tap came too soon after a previous one. Such
                // taps are dropped before any name is built or the listener runs.
                if (ClickGuard.isRapidClick()) return;
                String group_name = "";
                // The name is built by the same rule as the row label, so the listener receives
                // exactly the text the row shows.
                if(groups.get(position).placeGroupId.equals("0")){
                    group_name = context.getResources().getString(R.string.company_default_group);
                }else {
                    group_name = groups.get(position).name;
                }
                clickListener.onClickItem(group_name, groups.get(position).placeGroupId);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_point_interest_group_choose, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The adapter's own list is cleared and then refilled, so later changes to the caller's list
     * do not alter the adapter. The group objects themselves are shared with the caller.
     */
    public void setGroups(List<PointInterestGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.group_name_tv)
        TextView group_nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onClickItem(String group_name, String group_id);
    }
}
