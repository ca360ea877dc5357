/*
 * Builds the bubble entirely in code: a padded white-text TextView on a translucent dark rounded
 * rectangle becomes the content of a wrap-content window. Call setWarningTip before showing it,
 * since the text starts empty.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Small dismissible bubble with an explanation, shown under a question-mark icon. */
public class WarningTipPop extends PopupWindow {
    private final TextView tipView;

    public WarningTipPop(Context context) {
        super(context);
        // Ten dp in pixels. At density 3 this is 30 px, which gives a 15 px corner radius below.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        tipView = new TextView(context);
        tipView.setPadding(pad, pad, pad, pad);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Long tips wrap at two-thirds of the screen width, e.g. 720 px on a 1080 px screen.
        tipView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(pad / 2f);
        tipView.setBackground(bg);
        setContentView(tipView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty drawable as the window background lets outside touches dismiss the bubble.
        setBackgroundDrawable(new GradientDrawable());
        setOutsideTouchable(true);
        // Focus lets the window take touches and the back key while it is shown.
        setFocusable(true);
    }

    public void setWarningTip(CharSequence tip) {
        tipView.setText(tip);
    }
}
