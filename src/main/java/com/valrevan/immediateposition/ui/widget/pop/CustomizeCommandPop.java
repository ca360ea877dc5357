/*
 * Collects a command and a password from two text fields in a dialog fragment and hands both to an
 * OnPopListener. onCreateView removes the dialog's title and gives its window a transparent
 * background before inflating the layout, then initView wires the buttons. OK reports and
 * dismisses only when a listener is set and both fields are non-empty; an empty field shows a
 * short toast and leaves the dialog open. Cancel dismisses without reporting.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class CustomizeCommandPop extends DialogFragment {
    /**
     * Public and also settable via setListener; while it is null, OK does nothing at all, not even
     * the empty-field check.
     */
    public OnPopListener mListener;
    private EditText mCommandEdit;
    private EditText mPasswordEdit;

    public CustomizeCommandPop() {
    }

    private void initView(View view) {
        mCommandEdit = view.findViewById(R.id.edit_command);
        mPasswordEdit = view.findViewById(R.id.edit_password);
        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            if (mListener != null) {
                String sCommand = mCommandEdit.getText().toString();
                String sPwd = mPasswordEdit.getText().toString();
                // TextUtils.isEmpty treats only zero-length text as empty, so a field holding just
                // spaces passes.
                if (TextUtils.isEmpty(sCommand) || TextUtils.isEmpty(sPwd)) {
                    ToastUtils.showShort(R.string.illegal_input);
                    return;
                }
                mListener.onResult(sCommand, sPwd);
                dismiss();
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content view is set, so it is done
        // here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(R.layout.customzie_command_pop, container, false);
        initView(view);
        return view;
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public interface OnPopListener {
        void onResult(String command, String password);
    }
}
