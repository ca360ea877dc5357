// Stand-in for XPopup 2.x (li-xiaojun): a centred spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    private final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(0xffffffff);
        titleView.setPadding(0, pad / 2, 0, 0);
        box.addView(titleView);
        addView(box);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        // An empty title still leaves the padded text row in place. The library hides its title
        // view in that case.
        titleView.setText(title);
        return this;
    }
}
