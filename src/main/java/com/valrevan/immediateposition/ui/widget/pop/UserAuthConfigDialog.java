/*
 * Shows a dialog with a password field and passes a non-empty password to the listener set with
 * setListener. The OK button never closes the dialog, whether or not the password is accepted.
 * Only cancel dismisses it here, so the listener has to close it when it is done.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;

public class UserAuthConfigDialog extends DialogFragment {

    /**
     * If this is left null, OK does nothing at all, not even the empty-password toast.
     */
    public OnPopListener mListener;

    private EditText mPasswordEdit;
    private EditText mCommandEdit;

    private void initView(View view) {
        mPasswordEdit = view.findViewById(R.id.edit_password);

        ((TextView) view.findViewById(R.id.okBtn)).setText(requireContext().getResources().getText(R.string.agree));

        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            if (mListener != null) {
                String password = mPasswordEdit.getText().toString();

                // An empty field shows a toast and keeps the dialog open for another try.
                if (!TextUtils.isEmpty(password)) {
                    mListener.onResult(password);
                } else
                    ToastUtils.showShort(R.string.dealer_string_enter_password);
            }
        });

        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Title removal has to be requested before the dialog's content is set, so it is done here
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_user_auth_config, container, false);
        initView(view);
        return view;
    }

    public void setListener(OnPopListener mListener) {
        this.mListener = mListener;
    }

    public interface OnPopListener {
        void onResult(String password);
    }

}
