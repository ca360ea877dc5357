/*
 * Full-screen popup that shows the current area, opens the area list so the user can change it,
 * and reports the choice through OnClickSureListener. showPop halves the host activity window's
 * opacity and centers the popup. dismiss hides the red tip and restores full opacity, so both
 * buttons undo the dimming when they close it. Each button decides by comparing the trimmed label
 * with the please_select string: a label equal to it means no area has been set through
 * setTvCurrentAreaContent.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.me.fence.AreaListActivity;

public class AreaPop extends PopupWindow implements View.OnClickListener {

    /**
     * This must be an Activity, because setBackgroundAlpha casts it to reach the window
     * attributes.
     */
    private Context mContext;
    private OnClickSureListener mOnClickSureListener;


    //选中区域
    private TextView tvCurrentAreaContent;
    private TextView tvTipRed;


    private View mPopView;

    public AreaPop(Context context) {
        super(context);
        init(context);
    }


    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        mContext = context;

        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_area, null);
        setContentView(mPopView);

        initView(mPopView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //不设置背景颜色将无法响应outside事件，无法dismiss
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setTouchable(true);
        // Touches outside the content do not close the popup.
        this.setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    private void initView(View view) {
        tvCurrentAreaContent = view.findViewById(R.id.tv_current_area_content);
        tvTipRed = view.findViewById(R.id.tv_tip_red);

        view.findViewById(R.id.tv_modify).setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
        view.findViewById(R.id.okBtn).setOnClickListener(this);
    }


    /**
     * Writes the alpha to the host window (0.5f while shown, 1f after dismiss) and adds
     * FLAG_DIM_BEHIND.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        tvTipRed.setVisibility(View.GONE);
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:
                // The popup is not dismissed here, so a later setTvCurrentAreaContent call updates
                // the label that is still open.
                Intent intent = new Intent(mContext, AreaListActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                break;

            case R.id.cancelBtn:
                // Cancel calls the listener only while the label still equals the placeholder, and
                // it passes that placeholder text; a real area is not reported, and the popup
                // closes either way.
                if (tvCurrentAreaContent.getText().toString().trim().equals(mContext.getResources().getString(R.string.please_select))) {
                    mOnClickSureListener.onClick(tvCurrentAreaContent.getText().toString().trim());
                }
                dismiss();
                break;


            case R.id.okBtn:
                // With no area chosen, OK shows the red tip and keeps the popup open. With a real
                // area it reports the trimmed text and closes, but only when a listener is set;
                // without one the tap does nothing.
                if (tvCurrentAreaContent.getText().toString().trim().equals(mContext.getResources().getString(R.string.please_select))) {
                    tvTipRed.setVisibility(View.VISIBLE);
                    return;
                }

                if (mOnClickSureListener != null) {
                    mOnClickSureListener.onClick(tvCurrentAreaContent.getText().toString().trim());
                    dismiss();
                }


                break;
        }

    }

    public void setOnClickSureListener(OnClickSureListener listener) {
        mOnClickSureListener = listener;
    }

    /**
     * Hiding the tip here keeps an old warning from staying next to a valid choice.
     */
    public void setTvCurrentAreaContent(String content) {
        tvCurrentAreaContent.setText(content);
        tvTipRed.setVisibility(View.GONE);
    }


    public void showPop() {
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnClickSureListener {
        void onClick(String content);
    }
}
