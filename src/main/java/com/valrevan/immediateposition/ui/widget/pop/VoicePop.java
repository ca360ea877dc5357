/*
 * Shows a drop-down list of six selectable rows under an anchor view, marks the tapped row with
 * its check icon, and reports the chosen VoiceType when the popup closes. The constructor runs
 * init before initView because initView reads the mPopView that init inflates. Taps only update
 * mSpeedType and the icons; the listener is called from dismiss, so each close makes one report.
 * For deviceType 66 only the first three rows are offered.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
/**
 * @描述: 声音
 */
public class VoicePop extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    /**
     * Called on every dismiss, so it must be set before the popup can close.
     */
    private OnClick mOnClick;
    private RelativeLayout rl030, rl060, rl120, rl180, rl240, rl300;
    private ImageView iv030, iv060, iv120, iv180, iv240, iv300;
    /**
     * The row last tapped: null until a row is tapped, and kept across shows because nothing
     * resets it.
     */
    private VoiceType mSpeedType;

    private int deviceType;

    public VoicePop(Context context, int deviceType) {
        super(context);
        this.deviceType = deviceType;
        init(context);
        initView();
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    private void initView() {
        rl030 = mPopView.findViewById(R.id.rl030);
        rl030.setOnClickListener(this);
        rl060 = mPopView.findViewById(R.id.rl060);
        rl060.setOnClickListener(this);
        rl120 = mPopView.findViewById(R.id.rl120);
        rl120.setOnClickListener(this);
        rl180 = mPopView.findViewById(R.id.rl180);
        rl180.setOnClickListener(this);
        rl240 = mPopView.findViewById(R.id.rl240);
        rl240.setOnClickListener(this);
        rl300 = mPopView.findViewById(R.id.rl300);
        rl300.setOnClickListener(this);

        iv030 = mPopView.findViewById(R.id.iv030);
        iv060 = mPopView.findViewById(R.id.iv060);
        iv120 = mPopView.findViewById(R.id.iv120);
        iv180 = mPopView.findViewById(R.id.iv180);
        iv240 = mPopView.findViewById(R.id.iv240);
        iv300 = mPopView.findViewById(R.id.iv300);

        // this device type only offers the first three options
        if (deviceType == 66) {
            rl180.setVisibility(View.GONE);
            rl240.setVisibility(View.GONE);
            rl300.setVisibility(View.GONE);
        }
    }

    private void init(Context context) {

        mPopView = LayoutInflater.from(context).inflate(R.layout.voice_pop, null);
        setContentView(mPopView);
        // Half the screen width, e.g. 540 px on a screen 1080 px wide.
        setWidth(DensityUtils.getScreenWidth(context) / 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.speed_pop_anim);
        // A half-opaque black background fills the popup behind its content.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    public void showPop(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Right-aligns the popup with the anchor and places it just below. With the anchor at
        // (600, 100), 120 wide and 48 high, and a content view 360 wide, x = 600 + 120 - 360 = 360
        // and y = 148. mPopView.getWidth() is 0 before the content has been laid out, so on the
        // first show the popup starts at the anchor's right edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - mPopView.getWidth(), location[1] + anchor.getHeight());
    }

    @Override
    public void dismiss() {
        // Every close, whether by code or by an outside touch, reports the current choice, which
        // is null if no row was tapped.
        mOnClick.onClick(mSpeedType);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each case records its type and shows only the matching check icon, so exactly one of the
        // six icons is visible after any tap.
        switch (v.getId()) {
            case R.id.rl030:
                mSpeedType = VoiceType.VOICE_030;
                iv030.setVisibility(View.VISIBLE);
                iv060.setVisibility(View.GONE);
                iv120.setVisibility(View.GONE);
                iv180.setVisibility(View.GONE);
                iv240.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                break;
            case R.id.rl060:
                mSpeedType = VoiceType.VOICE_060;
                iv030.setVisibility(View.GONE);
                iv060.setVisibility(View.VISIBLE);
                iv120.setVisibility(View.GONE);
                iv180.setVisibility(View.GONE);
                iv240.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                break;
            case R.id.rl120:
                mSpeedType = VoiceType.VOICE_120;
                iv030.setVisibility(View.GONE);
                iv060.setVisibility(View.GONE);
                iv120.setVisibility(View.VISIBLE);
                iv180.setVisibility(View.GONE);
                iv240.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                break;
            case R.id.rl180:
                mSpeedType = VoiceType.VOICE_180;
                iv030.setVisibility(View.GONE);
                iv060.setVisibility(View.GONE);
                iv120.setVisibility(View.GONE);
                iv180.setVisibility(View.VISIBLE);
                iv240.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                break;
            case R.id.rl240:
                mSpeedType = VoiceType.VOICE_240;
                iv030.setVisibility(View.GONE);
                iv060.setVisibility(View.GONE);
                iv120.setVisibility(View.GONE);
                iv180.setVisibility(View.GONE);
                iv240.setVisibility(View.VISIBLE);
                iv300.setVisibility(View.GONE);
                break;
            case R.id.rl300:
                mSpeedType = VoiceType.VOICE_300;
                iv030.setVisibility(View.GONE);
                iv060.setVisibility(View.GONE);
                iv120.setVisibility(View.GONE);
                iv180.setVisibility(View.GONE);
                iv240.setVisibility(View.GONE);
                iv300.setVisibility(View.VISIBLE);
                break;
        }
    }

    public enum VoiceType {
        /**
         * The values follow the row order, so VOICE_030 is the first row and VOICE_300 the last.
         */
        VOICE_030, VOICE_060, VOICE_120, VOICE_180, VOICE_240, VOICE_300
    }

    public interface OnClick {
        void onClick(VoiceType speedType);
    }
}
