/*
 * Shows a popup with two location-sharing choices and a cancel row, reporting index 1 or 2 to the
 * listener. While it is shown through showAtLocation, the whole activity window is dimmed to alpha
 * 0.5. A dismiss listener restores alpha 1.0 on every close.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

/**
 * @ClassName ShareLocationPop
 */
public class ShareLocationPop extends PopupWindow implements View.OnClickListener {

    private TextView tvCurrentLocation;
    private TextView tvRealtimeLocation;
    private TextView cancelTv;
    private ShareLocationListener listener = null;
    private FragmentActivity activity;

    public ShareLocationPop(FragmentActivity context, ShareLocationListener listener) {
        super(context);
        this.activity = context;
        // The layout is inflated with no parent, so its root layout params are not applied, and
        // the width and height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_location, null);
        this.setContentView(view);

        cancelTv = view.findViewById(R.id.tv_cancel);
        tvCurrentLocation = view.findViewById(R.id.tv_current_location);
        tvRealtimeLocation = view.findViewById(R.id.tv_realtime_location);
        cancelTv.setOnClickListener(this);
        tvCurrentLocation.setOnClickListener(this);
        tvRealtimeLocation.setOnClickListener(this);
        this.listener = listener;

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x0000));
        // A focusable, outside-touchable popup with a background set closes on an outside tap, and
        // that close also runs the dismiss listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置PopupWindow消失监听事件(恢复窗口颜色的亮度)
        this.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    /**
     * 设置窗口全局亮度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window and adds FLAG_DIM_BEHIND. This requires
        // the activity passed to the constructor to still have its window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // tv_current_location reports 1 and tv_realtime_location reports 2, each before dismiss.
        // The listener is not null-checked.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_current_location:
                listener.onClick(1);
                dismiss();
                break;
            case R.id.tv_realtime_location:
                listener.onClick(2);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens only on this show path. A popup shown another way is not dimmed, but its
        // dismiss still sets alpha 1.0.
        setBackgroundAlpha(0.5f);
    }

    public interface ShareLocationListener {
        void onClick(int index);
    }
}
