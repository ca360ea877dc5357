/*
 * Shows the scan-error dialog: onCreateView hides the title, makes the window background
 * transparent and inflates the layout, then wires both the close icon and the OK text to the same
 * onClick. Either tap calls the listener's onConfirm if one is set; the fragment never dismisses
 * itself, so closing it is left to the listener.
 */
package com.valrevan.immediateposition.ui.widget.zxing.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrevan.gljdw.R;

/**
 *  扫描结果错误提示弹框
 */
public class ErrorInfoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Null until setListener is called, and clicks are then ignored.
     */
    private OnConfirmListener listener;

    private void initView(View view) {
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView okTv = view.findViewById(R.id.okTv);
        iv_close.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close || view.getId() == R.id.okTv) {
            if (listener != null) listener.onConfirm();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        // A fully transparent color, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.layout_error_info_dialog_fragment, container, false);
        initView(view);
        return view;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
