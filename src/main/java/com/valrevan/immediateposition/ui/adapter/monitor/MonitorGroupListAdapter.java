/*
 * Shows a list of car groups as clickable rows, one for each entry passed in through setData. Each
 * bind sets the row's name, falling back to a default string when the name is null. It marks the
 * row as selected if its group id appears in the manager's id list, and it forwards taps to the
 * registered listener with the position and the group id. setOnItemClickListener must be called
 * before any row is tapped, because the click handler calls the listener without a null check.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists car groups. The selected state comes from MonitorDataManager's shared selection, not from this
 * adapter.
 */
public class MonitorGroupListAdapter extends RecyclerView.Adapter<MonitorGroupListAdapter.ViewHolder> {

    private OnGroupItemClickListener listener;
    private List<MonitorGroupList> groups;
    private Context context;
    private List<Integer> selectedGroupIds = new ArrayList<>();

    public MonitorGroupListAdapter(Context context) {
        this.groups = new ArrayList<>();
        this.context = context;
    }

    @Override
    public MonitorGroupListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_monitor_group_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (groups.get(position).name != null) {
            holder.group_nameTv.setText(groups.get(position).name);
        }else{
            holder.group_nameTv.setText(context.getString(R.string.default_group));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;
                // Reports the position captured when this row was bound, with the group id
                // narrowed to int for the callback.
                listener.onItemClick(position,(int) groups.get(position).carGroupId);
            }
        });
        // The manager holds group ids as strings, so the numeric id is turned into text before the
        // lookup; for example, id 12 matches only the entry "12".
        if (MonitorDataManager.getInstance().getCarGroupIds().contains("" + groups.get(position).carGroupId)) {
            holder.itemLv.setSelected(true);
            holder.group_chooseIv.setVisibility(View.VISIBLE);
            holder.group_nameTv.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.itemLv.setSelected(false);
            holder.group_chooseIv.setVisibility(View.GONE);
            holder.group_nameTv.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setOnItemClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * The given list is kept as it is rather than copied, and every row is redrawn.
     */
    public void setData(List<MonitorGroupList> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.group_nameTv)
        TextView group_nameTv;
        @BindView(R.id.group_chooseIv)
        ImageView group_chooseIv;
        @BindView(R.id.itemLv)
        LinearLayout itemLv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the inflated row view.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnGroupItemClickListener{
        void onItemClick(int position,int groupId);
    }
}
