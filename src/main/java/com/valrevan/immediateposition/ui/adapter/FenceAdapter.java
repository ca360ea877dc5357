/*
 * Shows a list of fences, one row each with its name, applied-car count, shape label and a
 * checkbox. The adapter flags and the global AppConstants settings decide whether the checkbox and
 * count are shown and whether the checkbox can be changed. Binding a row has side effects: it
 * writes isCheck and bindType back into the FenceManager objects and collects ids in
 * selectedFenceIds and boundFenceIds. Row taps reach the OnItemClickListener only after ClickGuard
 * has screened out rapid clicks.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.entity.map.FenceManager;

import java.util.ArrayList;
import java.util.List;

public class FenceAdapter extends RecyclerView.Adapter<FenceAdapter.ViewHolder> {

    private ArrayList<FenceManager> fenceList = new ArrayList<>();
    private Context context;
    private boolean checkVisible = false;
    /**
     * editMode and viewMode together choose the final branch in onBindViewHolder. Both true gives
     * bindType 0, edit only gives 1, and view only gives 2. Neither gives a read-only view of
     * boundCar.
     */
    private boolean editMode = true;
    private boolean viewMode = true;
    /**
     * Keyed by adapter position, not by fence id, so an entry only matches the current order of
     * fenceList.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray(); // 用于保存每个ViewHolder的选中状态
    private FenceAdapter.OnItemClickListener itemClickListener;
    /**
     * Holds the carFenceId of each fence found checked while rows are bound, with no duplicates.
     */
    private List<String> selectedFenceIds = new ArrayList<>();
    /**
     * Records which bound fences have already been force-checked. A fence with boundCar is checked
     * automatically only on its first bind, and later binds keep whatever isCheck the user left.
     */
    private List<String> boundFenceIds = new ArrayList<>();

    public FenceAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given fences; the adapter keeps its own copy of the list. */
    public void setFenceList(List<FenceManager> fences) {
        // This is a shallow copy: changing the caller's list later does not affect the adapter,
        // but the FenceManager objects are shared. Changes to isCheck and bindType made here are
        // visible to the caller.
        fenceList = new ArrayList<>(fences);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FenceAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FenceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fence, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The item id is the row position, so ids follow positions and not fences.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return fenceList.size();
    }

    @Override
    public void onBindViewHolder(FenceAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // 设置为不回收这个ViewHolder
        holder.setIsRecyclable(false);

        FenceManager fence = fenceList.get(position);
        holder.tvName.setText(fence.name);
        holder.tvNum.setText(String.format(context.getResources().getString(R.string.fence_applyed_car_count), fence.carNum + ""));

        // 设置CheckBox的选中状态
        if (fence.boundCar && !boundFenceIds.contains(fence.carFenceId)) {
            boundFenceIds.add(fence.carFenceId);
            checkedStates.put(position, true);
            fence.isCheck = true;
        }
        if (fence.isCheck) {
            if (!selectedFenceIds.contains(fence.carFenceId)) {
                selectedFenceIds.add(fence.carFenceId);
            }
            checkedStates.put(position, true);
        } else {
            checkedStates.put(position, false);
        }

        holder.checkBox.setChecked(checkedStates.get(position, false));
        // The listener captures the position and fence from this bind. Every later setChecked call
        // in this method also fires it, so those calls update checkedStates and fence.isCheck as
        // well.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 保存选中状态
                checkedStates.put(position, isChecked);
                fence.isCheck = isChecked;
            }
        });

        // 设置复选框可见性
        if (checkVisible) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // 根据围栏显示模式调整数量和复选框的可见性
        if (AppConstants.deviceFenceTypeEnabled) {
            switch (AppConstants.currentFenceType) {
                case 0:
                    if (AppConstants.fenceCheckEnabled) {
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.checkBox.setVisibility(View.INVISIBLE);
                    }
                    break;

                case 1:
                    if (AppConstants.fenceCheckEnabled) {
                        holder.tvNum.setVisibility(View.INVISIBLE);
                        holder.checkBox.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tvNum.setVisibility(View.INVISIBLE);
                        holder.checkBox.setVisibility(View.INVISIBLE);
                    }
                    break;

                case -1:
                    if (AppConstants.fenceCheckEnabled) {
                        if (fence.fenceType == 1) {
                            holder.tvNum.setVisibility(View.INVISIBLE);
                            holder.checkBox.setVisibility(View.INVISIBLE);
                        } else if (fence.fenceType == 0) {
                            holder.tvNum.setVisibility(View.VISIBLE);
                            holder.checkBox.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fence.fenceType == 1) {
                            holder.tvNum.setVisibility(View.INVISIBLE);
                            holder.checkBox.setVisibility(View.INVISIBLE);
                        } else if (fence.fenceType == 0) {
                            holder.tvNum.setVisibility(View.VISIBLE);
                            holder.checkBox.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;

                default:
                    break;
            }

        }

        // Shape 0 uses the first label plus the radius formatted with its unit. Shape 1 uses the
        // second label, and any other value uses the third. The array needs at least three
        // entries.
        String[] typeNames = context.getResources().getStringArray(R.array.fence_type_names);
        if (fence.type == 0) { //圆形围栏
            holder.tvType.setText("[" + typeNames[0] + " " + DeviceAppUtils.formatMetersWithUnit(fence.radius, false) + "]");
        } else if (fence.type == 1) {
            holder.tvType.setText("[" + typeNames[1] + "]");
        } else {
            holder.tvType.setText("[" + typeNames[2] + "]");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener is set or when ClickGuard reports a rapid
                // click. The position passed on is the one captured at bind time.
                if (itemClickListener != null) {
                    if (!ClickGuard.isRapidClick()) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            }
        });

        // 根据editMode的值更新绑定类型
        if (!editMode && !viewMode) {
            if (fence.boundCar) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            holder.checkBox.setEnabled(false);
        } else if (editMode && viewMode) {
            // In this mode only bindType is written, and the checkbox keeps the state set earlier
            // in this method.
            fence.bindType = 0;
        } else if (editMode) {
            fence.bindType = 1;
            if (fence.boundCar) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setChecked(fence.isCheck);
                holder.checkBox.setEnabled(true);
            }
        } else {
            fence.bindType = 2;
            if (fence.boundCar) {
                holder.checkBox.setChecked(fence.isCheck);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    /**
     * Holds one row's widgets. ButterKnife.bind fills the fields in the constructor, and
     * onBindViewHolder marks the holder as not recyclable each time it binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.in_fence_ly)
        LinearLayout inFenceLy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
