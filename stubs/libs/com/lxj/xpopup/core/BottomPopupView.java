// Stand-in for XPopup 2.x (li-xiaojun): a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
