/*
 * Shows a centred confirmation dialog on BaseDialog for deleting a group, reports confirmation
 * through onClickDetermine and logs each button tap to EventTracker. BaseDialog drives it through
 * the overridden hooks: getLayoutRes supplies the layout, initView finds the cancel and OK views,
 * initListener makes this the click handler for both, and setWindowManager sizes, centres and
 * clears the window background.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;

public class DeleteGroupDialog extends BaseDialog implements View.OnClickListener {

    private TextView cancelTv;
    private TextView determineTv;
    private onClickDetermine listener;

    public DeleteGroupDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.delete_group_pop;
    }

    /**
     * Uses the fields assigned in initView, so this hook must run after that one.
     */
    @Override
    public void initListener() {
        cancelTv.setOnClickListener(this);
        determineTv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        cancelTv = findViewById(R.id.cancelBtn);
        determineTv = findViewById(R.id.okBtn);
    }


    @Override
    public void setWindowManager() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width is set to the screen width less 84dp, leaving 42dp each side: on a 1080px
            // screen at density 3, 84dp is 252px and the dialog is 828px wide.
            window.getAttributes().width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84.0F);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                EventTracker.INSTANCE.trackClick("groupmanagement_canceldeletegroup_tap");
                break;
            // The listener set through onItemClickListener runs before dismiss, and the tap is
            // tracked after both.
            case R.id.okBtn:
                listener.onClick();
                dismiss();
                EventTracker.INSTANCE.trackClick("groupmanagement_confirmdeletegroup_tap");
                break;
        }
    }

    public void onItemClickListener(onClickDetermine listener) {
        this.listener = listener;
    }


    public interface onClickDetermine {
        void onClick();
    }
}
