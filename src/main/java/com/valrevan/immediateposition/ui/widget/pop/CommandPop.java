/*
 * Full-screen confirmation popup for a remote command. It shows a title and a mode, offers a
 * switch, and on OK reports the switch state to an OnPopListener. init inflates the layout and
 * wires the touch and click handlers. initView then finds the two text views that showPop fills
 * before centring the popup. No Context is kept, and the host window's alpha is not changed.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.gljdw.R;

/**
 * 远程命令弹框，提醒确认操作
 */
public class CommandPop extends PopupWindow {
    private View mPopView;
    private TextView carName,modeTv;
    public OnPopListener mListener;
    private boolean switchChecked = false;

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    public CommandPop(Context context) {
        super(context);
        init(context);
        initView();
    }

    private void initView() {
        carName = mPopView.findViewById(R.id.carName);
        modeTv = mPopView.findViewById(R.id.modeTv);
    }

    private void init(final Context context) {
        switchChecked = false;
        this.mPopView = LayoutInflater.from(context).inflate(R.layout.command_custom_dialog, null);
        // Any touch event delivered to contentLy, even the first ACTION_DOWN, closes the popup and
        // is consumed.
        mPopView.findViewById(R.id.contentLy).setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        });
        // popLy consumes every touch it receives, so those touches trigger nothing.
        mPopView.findViewById(R.id.popLy).setOnTouchListener((v, event) -> true);
        mPopView.findViewById(R.id.cancelTv).setOnClickListener(v -> {
            dismiss();
        });
        SwitchCompat switchCompat = mPopView.findViewById(R.id.switchCompat);
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // switchChecked mirrors the switch. It starts false for every new popup.
            switchChecked = isChecked;
        });
        // OK reports and closes only when a listener is set. Without one, pressing OK leaves the
        // popup open.
        mPopView.findViewById(R.id.okTv).setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onCheck(switchChecked);
                dismiss();
            }
        });

        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A half-transparent black background fills the screen and takes the place of window
        // dimming.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }

    public void showPop(String title,String mode) {
        carName.setText(title);
        modeTv.setText(mode);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onCheck(boolean isCheck);
    }


}
