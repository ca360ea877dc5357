/*
 * Shows alarm types as a multi-select label list in a dialog pinned to the screen bottom, and
 * reports the chosen type ids. The constructor copies the caller's preselected ids into curIds.
 * onCreate builds the view, and initLabels marks those labels and seeds ids, the working selection
 * that each label toggle edits. Confirm copies ids into curIds and hands that list to the
 * listener, while reset selects every type instead. The binding exists only after onCreate, so
 * every method touching it runs after show().
 */
package com.valrevan.immediateposition.motorcade.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.databinding.DialogAlarmTypeSelectCarBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmTypeSelectDialog extends Dialog implements View.OnClickListener {

    private DialogAlarmTypeSelectCarBinding binding;
    private OnConfirmListener listener;
    /**
     * Working selection: filled by initLabels and edited by each label toggle; only confirm
     * publishes it.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Committed selection: the caller's ids at construction, replaced on confirm and passed to the
     * listener as this same list object.
     */
    private ArrayList<Integer> curIds = new ArrayList<>();
    /**
     * Label positions to mark selected, built by matching ids against the order of
     * DeviceAppUtils.getAlarmTypes().
     */
    private ArrayList<Integer> indexs = new ArrayList<>();

    public AlarmTypeSelectDialog(@NonNull Context context, ArrayList<Integer> list) {
        super(context);
        // Copies the entries, so later changes to the caller's list do not reach this dialog.
        curIds.addAll(list);
    }

    /**
     * Marks every alarm type as selected: curIds becomes the full id list and each label's
     * position is fed to setSelects. The dialog stays open and the listener is not called.
     */
    private void reset() {
        curIds.clear();
        ids.clear();
        binding.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);
        binding.lbAlarmType.clearAllSelect();
        List<AlarmTypeBean> types = DeviceAppUtils.getAlarmTypes();
        for (AlarmTypeBean bean : types) {
            curIds.add(bean.getId());
        }

        List<AlarmTypeBean> typeList = DeviceAppUtils.getAlarmTypes();
        // Nested scan matches each id to its position in the type list; an id with no matching
        // type adds no position.
        for (Integer id : curIds) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId() == id) {
                    indexs.add(i);
                }
            }
        }
        binding.lbAlarmType.setSelects(indexs);
    }

    private void confirm() {
        curIds.clear();
        curIds.addAll(ids);
        if (listener != null) {
            listener.onConfirm(curIds);
        }
    }

    private void initLabels() {
        binding.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);

        //遍历报警类型
        List<AlarmTypeBean> typeList = DeviceAppUtils.getAlarmTypes();
        // Same id-to-position matching as reset, but each matched id is also recorded in ids, so a
        // preselected id that no longer exists among the alarm types is dropped from the working
        // selection.
        for (Integer id : curIds) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId() == id) {
                    indexs.add(i);
                    ids.add(typeList.get(i).getId());
                }
            }
        }
        binding.lbAlarmType.setLabels(typeList, (label, position, data) -> data.getName());
        binding.lbAlarmType.setSelects(indexs);
        // Keeps ids in step with the labels: a selected label appends its id, a deselected one
        // removes it.
        binding.lbAlarmType.setOnLabelSelectChangeListener((label, data, isSelected, position) -> {
            int id = ((AlarmTypeBean) data).getId();
            if (isSelected) {
                ids.add(id);
            } else {
                // The iterator removes every entry equal to the id, so a duplicate is fully
                // dropped, and removing through it avoids a ConcurrentModificationException.
                Iterator<Integer> it = ids.iterator();
                while (it.hasNext()) {
                    int val = it.next();
                    if (val == id) {
                        it.remove();
                    }
                }
            }
        });
    }

    private void initViews() {
        initLabels();
        binding.btnSure.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    interface OnConfirmListener {
        void onConfirm(ArrayList<Integer> list);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sure publishes the selection and closes; close dismisses without confirming, so curIds
        // keeps its last committed value.
        if (id == R.id.btn_sure) {
            confirm();
            this.dismiss();
        } else if (id == R.id.btn_reset) {
            reset();
        } else if (id == R.id.iv_close) {
            this.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAlarmTypeSelectCarBinding.inflate(getLayoutInflater());
        View inflate = binding.getRoot();
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Height is ScreenUtils.getScreenHeight() minus 30% of it, truncated to int; for example, 2000 gives 1400.
            lp.height = (int) (ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() * 0.3);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initViews();
    }
}
