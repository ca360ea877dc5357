/*
 * Builds a two-option bottom board. It calls setLayout with board_common before binding mainView.
 * Each option button calls dismiss before it calls the listener. The listener is only used on a
 * tap, so a null listener fails then and not at construction.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.databinding.BoardCommonBinding;

/**
 * Bottom board with two options and cancel. The listener gets 1 or 2 for the option tapped.
 */
public class CommWindow extends BaseWindow {

    /**
     * Field kept after construction so the caller can restyle the first option label.
     */
    TextView text1;
    TextView text2;
    /**
     * Container of the second option; the second option's click listener is set on this container
     * rather than on its label.
     */
    LinearLayout board_2;

    public interface OnOptionListener {
        void onOption(int which);
    }

    public CommWindow(Activity activity, String first, String second, OnOptionListener listener) {
        super(activity);
        setLayout(R.layout.board_common);
        BoardCommonBinding binding = BoardCommonBinding.bind(mainView);
        text1 = binding.boardCommonText1;
        text2 = binding.boardCommonText2;
        board_2 = binding.boardCommonBtn2;
        text1.setText(first);
        text2.setText(second);
        binding.boardCommonBtn1.setOnClickListener(v -> {
            dismiss();
            listener.onOption(1);
        });
        // Same order as the first option: dismiss before the listener gets 2.
        board_2.setOnClickListener(v -> {
            dismiss();
            listener.onOption(2);
        });
        // Cancel only dismisses; the listener hears nothing.
        binding.boardCommonCancleBtn.setOnClickListener(v -> dismiss());
    }
}
