/*
 * Lets the user pick one of three fence types from a dropdown PopupWindow, with labels taken from
 * the fence_type string array. The constructor inflates the binding, then sets the labels, then
 * attaches click handlers; each step uses what the one before it set up. Each choice passes its
 * label and a numeric type to the FenceTypeListener and dismisses the popup.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.databinding.FenceTypeChooseBinding;

/**
 * 围栏类型选择窗口
 */
public class FenceTypePop extends PopupWindow {

    private FenceTypeChooseBinding mBinding;
    private FenceTypeListener listener;
    private View view;

    private String[] fenceType;

    public FenceTypePop(Context context, View view, FenceTypeListener listener) {
        super(context);
        this.view = view;
        this.listener = listener;

        initView(context);
        initData(context);
        initListener();
    }

    private void initData(Context context) {
        // The array must hold at least three entries, or reading the third label throws.
        fenceType = context.getResources().getStringArray(R.array.fence_type);

        mBinding.bicycleFenceTv.setText(fenceType[0]);
        mBinding.allFenceTv.setText(fenceType[1]);
        mBinding.fleetFenceTv.setText(fenceType[2]);
    }

    private void initListener() {
        mBinding.bicycleFenceTv.setOnClickListener(view -> {
            // Labels map to types by position: entry 0 sends 0, entry 1 sends -1 and entry 2 sends
            // 1.
            listener.onClick(fenceType[0], 0);
            dismiss();
        });

        mBinding.allFenceTv.setOnClickListener(view -> {
            listener.onClick(fenceType[1], -1);
            dismiss();
        });

        mBinding.fleetFenceTv.setOnClickListener(view -> {
            listener.onClick(fenceType[2], 1);
            dismiss();
        });
    }

    private void initView(Context context) {
        mBinding = FenceTypeChooseBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(mBinding.getRoot());

        // The popup width copies the anchor view's width as it is now; an anchor not yet laid out
        // reports 0.
        setWidth(view.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    public interface FenceTypeListener {
        void onClick(String name, int type);
    }
}
