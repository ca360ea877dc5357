/*
 * Reminder dialog with an optional title, optional content, and OK and cancel buttons that both
 * just dismiss it. Callers set the title, the content and whether to hide cancel through the
 * chained setters before it is shown, because onCreateView reads these values once. While the
 * dialog exists it keeps the host activity's soft keyboard hidden, and onDestroy restores the
 * previous mode.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.databinding.DialogCommonHintBinding;

/**
 * 提醒窗口
 */
public class HintDialogFragment extends DialogFragment {

    /**
     * 是否隐藏取消按钮
     */
    private boolean cancelHidden = false;

    private DialogCommonHintBinding binding;

    /**
     * Read once in initView, so changing them after the view exists does not update the screen.
     */
    private String title;
    private String content;

    /**
     * Host window's soft input mode before onCreate changed it. Null if it was not changed.
     */
    private Integer previousSoftInputMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // The previous mode is saved before it is overwritten, so onDestroy can put it back.
            previousSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity != null && previousSoftInputMode != null) {
            activity.getWindow().setSoftInputMode(previousSoftInputMode);
        }
        // Cleared so that a saved mode is restored at most once per onCreate.
        previousSoftInputMode = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature only works before the dialog's content view is set, which
            // DialogFragment does after onCreateView returns. Color 0 is fully transparent, so
            // only the layout's own background shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        binding = DialogCommonHintBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.okBtn.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.cancelBtn.setOnClickListener(view -> dismissAllowingStateLoss());

        // Hiding cancel also hides line1, keeping the two in step.
        if (cancelHidden) {
            binding.cancelBtn.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        }

        if (StringTextUtils.isNotEmpty(title)) {
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        if (StringTextUtils.isNotEmpty(content)) {
            binding.tvContent.setText(content);
        } else {
            // Empty content hides the whole rlContent container, not just the text view.
            binding.rlContent.setVisibility(View.GONE);
        }
    }

    public HintDialogFragment hideCancelButton() {
        this.cancelHidden = true;
        return this;
    }

    public HintDialogFragment setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }
}
