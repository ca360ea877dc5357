/*
 * Backs a RecyclerView of vehicles with service expiry. Each row shows the device name, the days
 * until or since expiry in green or red, a renew button and, in select mode, a check box image.
 * Selection lives in each item's selected flag. updateSelectionState recomputes allSelected from
 * those flags after a data change or a check box tap and reports it to the hosting context. In
 * select mode, taps on the row or the renew button are turned into check box taps, so all three
 * change selection through onCheckBoxClick.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ShapeDrawables;
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

import java.util.List;

public class ExpirationReminderAdapter extends BaseRvAdapter {

    public interface OnRenewListener {
        void onRenew(ExpireOverviewBean.CarListBean carListBean, int position);
        void onDetailClick(ExpireOverviewBean.CarListBean carListBean);
    }

    public interface OnSelectionListener {
        void onAllSelectedChanged(boolean allSelected);
    }

    private OnRenewListener listener;
    private boolean selectMode = false;
    private boolean allSelected = false;
    private OnSelectionListener selectionListener;

    public ExpirationReminderAdapter(Context context) {
        super(context);
        // The context must implement OnSelectionListener, or this cast throws ClassCastException.
        // updateSelectionState later calls it without a null check.
        selectionListener = (OnSelectionListener) context;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag to the given value and redraws. It updates allSelected directly and
     * does not notify selectionListener.
     */
    public void setSelectAll(boolean selectAll) {
        allSelected = selectAll;
        if (allSelected) {
            if (getData().size() > 0) {
                // data is cast through a raw List because the base adapter holds items of unknown
                // type. Any item that is not a CarListBean fails the cast while iterating.
                for (ExpireOverviewBean.CarListBean carListBean : (List<ExpireOverviewBean.CarListBean>) (List) data) {
                    carListBean.setSelected(true);
                }
            }
            notifyDataSetChanged();
        } else {
            if (getData().size() > 0) {
                for (ExpireOverviewBean.CarListBean carListBean : (List<ExpireOverviewBean.CarListBean>) (List) data) {
                    carListBean.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRenewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ExpirationReminderViewHolder holder = (ExpirationReminderViewHolder) viewHolder;
        ExpireOverviewBean.CarListBean carListBean = (ExpireOverviewBean.CarListBean) data.get(position);
        holder.tvDeviceName.setText(carListBean.getMachineName());
        // A negative expireDay means the item is past expiry and is shown as its absolute value in
        // red; for example, -3 is formatted with 3. Zero and positive values use the other string
        // in green.
        if (carListBean.getExpireDay() < 0) {
            holder.tvDueTime.setText(String.format(context.getString(R.string.tip121039), Math.abs(carListBean.getExpireDay())));
            holder.tvDueTime.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            holder.tvDueTime.setText(String.format(context.getString(R.string.tip120901), carListBean.getExpireDay()));
            holder.tvDueTime.setTextColor(context.getResources().getColor(R.color.green_dark));
        }

        if (selectMode) {
            holder.ivCheckBox.setVisibility(View.VISIBLE);
            if (carListBean.isSelected()) {
                holder.ivCheckBox.setBackground(context.getDrawable(R.drawable.ic_msg_selected));
            } else {
                holder.ivCheckBox.setBackground(context.getDrawable(R.drawable.ic_msg_normal));
            }
        } else {
            holder.ivCheckBox.setVisibility(View.GONE);
        }

        // Only the part before the first space is compared, and String.compareTo is lexicographic,
        // so the result follows time order only for fixed-width, zero-padded values. If the
        // platform time's leading part sorts after the service time's, alreadyPickedUp becomes
        // true.
        String[] p = carListBean.getPlatformTime().split(" ");
        String[] s = carListBean.getServiceTime().split(" ");
        boolean alreadyPickedUp = false;
        if (p[0].compareTo(s[0]) > 0) {
            alreadyPickedUp = true;
        }

        // 按钮颜色配置
        holder.tvRenew.setBackground(ShapeDrawables.createRoundRectDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.primary), 20));
        if (alreadyPickedUp){
            holder.tvRenew.setText(context.getString(R.string.tip120903));
        } else {
            holder.tvRenew.setText(context.getString(R.string.tip120903));
        }

        // The renew button is disabled only when alreadyPickedUp is true and select mode is on.
        if (alreadyPickedUp && selectMode) {
            holder.tvRenew.setEnabled(false);
            holder.itemView.setOnClickListener(view -> onRenewDisabledClick(holder, view));
        } else {
            holder.tvRenew.setEnabled(true);
        }

        // Copied into an effectively final local so the lambda can capture it.
        boolean finalAlreadyPickedUp = alreadyPickedUp;
        // position is captured at bind time and passed unchanged to onRenew.
        holder.tvRenew.setOnClickListener(view -> onRenewClick(holder, finalAlreadyPickedUp, carListBean, position, view));
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));

        holder.ivCheckBox.setOnClickListener(v -> onCheckBoxClick(carListBean, position, v));

    }

    private static void onRenewDisabledClick(ExpirationReminderViewHolder holder, View view) {
        holder.ivCheckBox.performClick();
    }

    /**
     * Outside select mode, alreadyPickedUp rows go to onRenew and all other rows go to
     * onDetailClick. With no listener set, the tap is ignored.
     */
    private void onRenewClick(ExpirationReminderViewHolder holder, boolean alreadyPickedUp, ExpireOverviewBean.CarListBean carListBean, int position, View view) {
        if (selectMode) {
            holder.ivCheckBox.performClick();
        } else {
            if (listener != null) {
                if (alreadyPickedUp) {
                    listener.onRenew(carListBean, position);
                } else {
                    listener.onDetailClick(carListBean);
                }
            }
        }
    }

    /**
     * Outside select mode a row tap does nothing.
     */
    private void onItemClick(ExpirationReminderViewHolder holder, View view) {
        if (selectMode) {
            holder.ivCheckBox.performClick();
        }
    }

    /**
     * Flips the flag, recomputes allSelected for the host, then redraws only this row.
     */
    private void onCheckBoxClick(ExpireOverviewBean.CarListBean carListBean, int position, View v) {
        carListBean.setSelected(!carListBean.isSelected());
        updateSelectionState();
        notifyItemChanged(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.expiration_reminder_item, parent, false);
        return new ExpirationReminderViewHolder(view);
    }

    @Override
    public void setData(List<?> data) {
        // Recomputed after every data change, so the host's select-all state matches the new
        // items' flags.
        super.setData(data);
        updateSelectionState();
    }

    /**
     * The scan stops at the first unselected item; for example, flags true, false, true give false
     * after the second item. An empty list counts as all selected, so the host is told true.
     */
    private void updateSelectionState() {
        if (getData().size() > 0) {
            boolean allChecked = true;
            for (Object item : data) {
                ExpireOverviewBean.CarListBean carListBean = (ExpireOverviewBean.CarListBean) item;
                if (!carListBean.isSelected()) {
                    allChecked = false;
                    break;
                }
            }
            allSelected = allChecked;
            selectionListener.onAllSelectedChanged(allSelected);
        } else {
            allSelected = true;
            selectionListener.onAllSelectedChanged(allSelected);
        }
    }

    class ExpirationReminderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_due_time)
        TextView tvDueTime;
        @BindView(R.id.tv_renew)
        TextView tvRenew;
        @BindView(R.id.iv_check_box)
        ImageView ivCheckBox;

        public ExpirationReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
