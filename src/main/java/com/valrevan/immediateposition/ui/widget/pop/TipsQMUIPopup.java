/*
 * Builds a tooltip on QMUIPopup. The content is a padded TextView with white text on dark grey,
 * and the popup background and arrow use the same grey. Callers set the text and tune the
 * direction and vertical offsets through thin wrappers over the library's builder methods.
 */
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

    public TipsQMUIPopup(Context context) {
        // The default style 2 matches neither direction constant, so the library's own direction
        // choice is kept.
        this(context, 2);
    }

    /** style is the preferred direction: 0 above, 1 below, 2 where there is room. */
    public TipsQMUIPopup(Context context, int style) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any style other than the two direction constants is ignored.
        if (style == DIRECTION_TOP || style == DIRECTION_BOTTOM) preferredDirection(style);
        initView(context);
    }

    private void initView(Context context) {
        tipContent = new TextView(context);
        tipContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding of 10 dp on every side, converted to pixels.
        int padding = QMUIDisplayHelper.dp2px(context, 10);
        tipContent.setPadding(padding, padding, padding, padding);
        tipContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        tipContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4C4C4C));
        view(tipContent);
        // 修改箭头样式: the arrow takes the tip's colour
        arrow(true);
        bgColor(ContextCompat.getColor(context, R.color.color_4C4C4C));
        // The arrow is 16 dp by 8 dp.
        arrowSize(SizeUtils.dp2px(16.0F), SizeUtils.dp2px(8.0F));
    }

    public void setPreferredDirection(int direction) {
        preferredDirection(direction);
    }

    public void setPositionOffsetYWhenTop(int offset) {
        offsetYIfTop(offset);
    }

    public void setPositionOffsetYWhenBottom(int offset) {
        offsetYIfBottom(offset);
    }

    public void setTipContent(String content) {
        // tipContent is always created by the constructor, so this can be called right after
        // construction.
        tipContent.setText(content);
    }
}
