package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.valrevan.gljdw.R;

/**
 * @Description 基于QMUiPopup的Tooltip
 */
public class TipsQMUIPopup extends QMUIPopup {

    private TextView tipContent;

    /**
     * initView runs after super so the arrow views the parent may have created can be restyled.
     */
    public TipsQMUIPopup(Context context) {
        super(context);
        initView(context);
    }

    public TipsQMUIPopup(Context context, int style) {
        super(context, style);
        initView(context);
    }

    private void initView(Context context) {
        tipContent = new TextView(context);
        tipContent.setLayoutParams(generateLayoutParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A 10 dp padding on all sides; white text on color_4C4C4C.
        int padding = QMUIDisplayHelper.dp2px(context, 10);
        tipContent.setPadding(padding, padding, padding, padding);
        tipContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        tipContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4C4C4C));
        setContentView(tipContent);
        setArrowDown();
        setArrowUp();
    }

    //修改箭头样式
    private void setArrowDown() {
        // The parent may not have created the down arrow, so restyling is skipped when it is null.
        // The margin comes from SizeUtils.dp2px(16.0F).
        if (null != mArrowDown) {
            mArrowDown.setImageResource(R.drawable.ic_pop_arrow_down);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mArrowDown.getLayoutParams();
            params.bottomMargin = SizeUtils.dp2px(16.0F);
            mArrowDown.setLayoutParams(params);
        }
    }

    private void setArrowUp() {
        if (null != mArrowUp) {
            mArrowUp.setImageResource(R.drawable.svg_pop_arrow_up);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mArrowUp.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(16.0F);
            mArrowUp.setLayoutParams(params);
        }
    }

    /**
     * Works only after construction, since tipContent is created in initView.
     */
    public void setTipContent(String content) {
        tipContent.setText(content);
    }
}
