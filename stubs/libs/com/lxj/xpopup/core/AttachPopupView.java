// Stand-in for XPopup 2.x (li-xiaojun): a popup placed above or below its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    // Below the anchor unless PopupPosition.Top is asked for; left-aligned or centred on it.
    @Override
    void placeWindow(WindowManager.LayoutParams lp) {
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        measure(MeasureSpec.makeMeasureSpec(lp.width > 0 ? lp.width : screenW, lp.width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(screenH, MeasureSpec.AT_MOST));
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        int x = popupInfo.isCenterHorizontal ? loc[0] + (anchor.getWidth() - w) / 2 : loc[0];
        lp.x = Math.max(0, Math.min(x, screenW - w));
        // Nothing flips the popup upward when the space below is short, as the library does. A
        // tall popup may run past the bottom edge.
        lp.y = popupInfo.popupPosition == PopupPosition.Top ? Math.max(0, loc[1] - h) : loc[1] + anchor.getHeight();
    }
}
