/*
 * Shows a half-screen-wide PopupWindow built from the speed_pop layout that offers five speed
 * rows. When a row is tapped, only that row's icon is shown and the row's speed factor is passed
 * to the registered OnClick. Construction runs init, which creates the content view, before
 * initView, which looks up views inside it. The current selection is held both in the icons'
 * visibility and in mSpeedPercent. showPop places the popup just below an anchor view.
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
 * 速度选择弹窗
 */
public class SpeedPop extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private SpeedType mSpeedType;
    /**
     * The last factor sent to the listener. It starts at 1, the same value the normal row sends.
     */
    private float mSpeedPercent = 1;

    private OnClick mOnClick;

    private RelativeLayout mVerySlowRl;
    private RelativeLayout mSlowRl;
    private RelativeLayout mNormalRl;
    private RelativeLayout mFastRl;
    private RelativeLayout mVeryFastRl;

    /**
     * A click leaves exactly one of these icons visible, and their visibility is what onClick
     * checks to know which speed is selected.
     */
    private ImageView mVerySlowIv;
    private ImageView mSlowIv;
    private ImageView mNormalIv;
    private ImageView mFastIv;
    private ImageView mVeryFastIv;

    /**
     * init must come first, because initView calls findViewById on mPopView, which stays null
     * until init inflates the layout.
     */
    public SpeedPop(Context context) {
        super(context);
        init(context);
        initView();
    }

    /**
     * Must be set before the first tap that changes the selection, because onClick calls mOnClick
     * without a null check.
     */
    public void setOnClick(OnClick click) {
        mOnClick = click;
    }

    public interface OnClick {
        void onClick(float speed);
    }

    public enum SpeedType {
        VERY_SLOW,
        SLOW,
        NORMAL,
        FAST,
        VERY_FAST
    }

    private void initView() {
        mVerySlowRl = mPopView.findViewById(R.id.verySlowRl);
        mVerySlowRl.setOnClickListener(this);
        mSlowRl = mPopView.findViewById(R.id.slowRl);
        mSlowRl.setOnClickListener(this);
        mNormalRl = mPopView.findViewById(R.id.normalRl);
        mNormalRl.setOnClickListener(this);
        mFastRl = mPopView.findViewById(R.id.fastRl);
        mFastRl.setOnClickListener(this);
        mVeryFastRl = mPopView.findViewById(R.id.veryFastRl);
        mVeryFastRl.setOnClickListener(this);

        mVerySlowIv = mPopView.findViewById(R.id.verySlowIv);
        mSlowIv = mPopView.findViewById(R.id.slowIv);
        mNormalIv = mPopView.findViewById(R.id.normalIv);
        mFastIv = mPopView.findViewById(R.id.fastIv);
        mVeryFastIv = mPopView.findViewById(R.id.veryFastIv);
    }

    private void init(Context context) {
        // Inflating with a null parent means the root layout params in speed_pop are not applied.
        // The size comes from the setters below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.speed_pop, null);
        setContentView(mPopView);

        // The width is half the screen width reported by DensityUtils, and the height follows the
        // content.
        setWidth(DensityUtils.getScreenWidth(context) / 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.speed_pop_anim);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Being focusable, and outside-touchable with a background set, lets a tap outside the
        // popup or the back key close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    /**
     * Places the popup's left edge at the anchor's right edge minus the content width, and its top
     * at the anchor's bottom, in screen coordinates. Example: an anchor at (600, 100) that is 120
     * wide and 48 tall, with content 360 wide, gives x = 600 + 120 - 360 = 360 and y = 100 + 48 =
     * 148. Before the content has been laid out its width reads 0, so x is then the anchor's right
     * edge.
     */
    public void showPop(View address) {
        int[] location = new int[2];
        address.getLocationOnScreen(location);
        showAtLocation(address, Gravity.NO_GRAVITY,
            (location[0] + address.getWidth()) - mPopView.getWidth(),
            (location[1] + address.getHeight()));
    }

    /**
     * Adds no behavior to PopupWindow's dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A view id not listed here falls through the switch and has no effect.
        switch (v.getId()) {
            case R.id.fastRl:
                // Tapping the row already marked as selected returns at once, so the listener only
                // hears about changes.
                if (mFastIv.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The factors per row are: very slow 0.1, slow 0.4, normal 1, fast 1.4 and very
                // fast 2. The popup stays open after a choice.
                mSpeedPercent = 1.4f;
                mVerySlowIv.setVisibility(View.GONE);
                mSlowIv.setVisibility(View.GONE);
                mNormalIv.setVisibility(View.GONE);
                mFastIv.setVisibility(View.VISIBLE);
                mVeryFastIv.setVisibility(View.GONE);
                mOnClick.onClick(mSpeedPercent);
                break;

            case R.id.normalRl:
                if (mNormalIv.getVisibility() == View.VISIBLE) {
                    return;
                }
                mSpeedPercent = 1;
                mVerySlowIv.setVisibility(View.GONE);
                mSlowIv.setVisibility(View.GONE);
                mNormalIv.setVisibility(View.VISIBLE);
                mFastIv.setVisibility(View.GONE);
                mVeryFastIv.setVisibility(View.GONE);
                mOnClick.onClick(mSpeedPercent);
                break;

            case R.id.slowRl:
                if (mSlowIv.getVisibility() == View.VISIBLE) {
                    return;
                }
                mSpeedPercent = 0.4f;
                mVerySlowIv.setVisibility(View.GONE);
                mSlowIv.setVisibility(View.VISIBLE);
                mNormalIv.setVisibility(View.GONE);
                mFastIv.setVisibility(View.GONE);
                mVeryFastIv.setVisibility(View.GONE);
                mOnClick.onClick(mSpeedPercent);
                break;

            case R.id.veryFastRl:
                if (mVeryFastIv.getVisibility() == View.VISIBLE) {
                    return;
                }
                mSpeedPercent = 2;
                mVerySlowIv.setVisibility(View.GONE);
                mSlowIv.setVisibility(View.GONE);
                mNormalIv.setVisibility(View.GONE);
                mFastIv.setVisibility(View.GONE);
                mVeryFastIv.setVisibility(View.VISIBLE);
                mOnClick.onClick(mSpeedPercent);
                break;

            case R.id.verySlowRl:
                if (mVerySlowIv.getVisibility() == View.VISIBLE) {
                    return;
                }
                mSpeedPercent = 0.1f;
                mVerySlowIv.setVisibility(View.VISIBLE);
                mSlowIv.setVisibility(View.GONE);
                mNormalIv.setVisibility(View.GONE);
                mFastIv.setVisibility(View.GONE);
                mVeryFastIv.setVisibility(View.GONE);
                mOnClick.onClick(mSpeedPercent);
                break;
        }
    }
}
