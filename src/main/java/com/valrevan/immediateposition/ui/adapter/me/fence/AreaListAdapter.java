/*
 * Shows administrative regions as a single-choice RecyclerView list, grouped under index letters,
 * and reports the chosen region to the hosting context. Rows are bound from the inherited data
 * list. A tap clears every checked flag, marks the tapped bean, redraws all rows and then calls
 * the listener, so the checked state lives in the beans themselves.
 */
package com.valrevan.immediateposition.ui.adapter.me.fence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.map.AdministrativeRegionBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

import java.util.List;

/**
 * 选择区域列表
 */
public class AreaListAdapter extends BaseRvAdapter {

    // The hosting context is expected to implement the listener
    private AreaSelectListener listener = (AreaSelectListener) context;


    /**
     * Field initializers run after super(context) returns, so the listener cast happens during
     * this constructor and throws at once if the context does not implement AreaSelectListener.
     */
    public AreaListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder vh = (AreaViewHolder) holder;
        AdministrativeRegionBean bean = (AdministrativeRegionBean) data.get(position);
        // The letter shows only on the bean flagged first in its group. INVISIBLE, unlike GONE,
        // keeps the letter's space, so names in the same column line up.
        if (bean.isFirst()) {
            vh.initialView.setText(bean.getInitial());
            vh.initialView.setVisibility(View.VISIBLE);
        } else {
            vh.initialView.setVisibility(View.INVISIBLE);
        }
        vh.nameView.setText(bean.getName());
        if (bean.isChecked()){
            vh.checkedView.setVisibility(View.VISIBLE);
            vh.nameView.setTextColor(context.getResources().getColor(R.color.color_3884FE));
        }else {
            vh.checkedView.setVisibility(View.GONE);
            vh.nameView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // The lambda captures this bean, not the position, so the click acts on the item that was
        // bound to this row.
        vh.itemView.setOnClickListener(v -> onItemClick(bean,v));
    }

    private void onItemClick(AdministrativeRegionBean bean, View v) {
        for (AdministrativeRegionBean item : (List<AdministrativeRegionBean>) data) {
            item.setChecked(false);
        }
        // Every bean is unchecked first, so at most one item stays checked. The listener is called
        // after the redraw request, with the bean already marked.
        bean.setChecked(true);
        notifyDataSetChanged();
        listener.onAreaSelected(bean);
    }

    public interface AreaSelectListener {
        void onAreaSelected(AdministrativeRegionBean bean);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {

        TextView initialView;
        TextView nameView;
        ImageView checkedView;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            initialView = itemView.findViewById(R.id.tv_initial);
            nameView = itemView.findViewById(R.id.tv_area_name);
            checkedView = itemView.findViewById(R.id.iv_checked);
        }
    }
}
