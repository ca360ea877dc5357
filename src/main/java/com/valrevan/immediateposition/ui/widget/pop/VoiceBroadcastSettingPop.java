/*
 * Shows a small dialog with one text field and two buttons, and hands the typed text back through
 * OnPopListener. onCreateView removes the title bar and makes the window background transparent,
 * then inflates the layout and wires the buttons in initView. The text reaches the caller only
 * when a listener is present, so setListener should be called before the user taps OK.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class VoiceBroadcastSettingPop extends DialogFragment {
    private EditText mContentView;
    public OnPopListener mListener;

    public void initView(View view) {
        mContentView = view.findViewById(R.id.etNum);
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            // With no listener set, OK does nothing at all: no toast and no dismiss.
            if (mListener != null) {
                String content = mContentView.getText().toString();
                // Empty text keeps the dialog open and shows a hint toast instead of calling the
                // listener.
                if (StringTextUtils.isNotEmpty(content)) {
                    mListener.onResult(content);
                    dismiss();
                } else {
                    ToastUtils.showShort(R.string.voice_broadcast_hint);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be requested before the dialog's content is set, so this runs
            // ahead of inflating the view.
            dialog.requestWindowFeature(STYLE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.pop_voice_broadcast_setting, container, false);
        initView(view);
        return view;
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public interface OnPopListener {
        void onResult(String vioceText);
    }
}
