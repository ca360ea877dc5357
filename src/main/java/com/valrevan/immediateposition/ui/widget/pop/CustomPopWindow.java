/*
 * Holds one PopupWindow built around the builder's content view and shows it in one of three ways.
 * The two plain show methods pass straight through to the PopupWindow. showWithArrow measures the
 * content itself, decides above or below from the anchor's screen position, switches the optional
 * arrow views and places the window in screen coordinates.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrevan.gljdw.R;

/**
 * Wraps a PopupWindow around a given content view: wrap-content size, dismissed by a touch
 * outside. Built through PopupWindowBuilder.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(Context context, View contentView) {
        // The last argument makes the window focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent background. PopupWindow relies on a background for outside touches, so this
        // works together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the content below the anchor with its up arrow, or above it with its down arrow when
     * the space below is too small. alignRight lines the right edges up instead of the left ones.
     */
    public void showWithArrow(View anchor, boolean alignRight) {
        View content = popupWindow.getContentView();
        // Measures with unspecified specs to get the content's natural size, since the window has
        // not been laid out yet.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popWidth = content.getMeasuredWidth();
        int popHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // Example: screen 2000, anchor top 1500, anchor height 100 leaves 400 below; a 300-high
        // popup goes below, while a 450-high one goes above.
        boolean below = screenHeight - location[1] - anchor.getHeight() >= popHeight;
        View arrowUp = content.findViewById(R.id.iv_arrow_up);
        View arrowDown = content.findViewById(R.id.iv_arrow_down);
        // Both arrows are optional; content without these ids is placed the same way, just with no
        // arrow to switch.
        if (arrowUp != null) {
            arrowUp.setVisibility(below ? View.VISIBLE : View.GONE);
        }
        if (arrowDown != null) {
            arrowDown.setVisibility(below ? View.GONE : View.VISIBLE);
        }
        // Example with alignRight: anchor x 800, width 200, popup 300 gives x = 700, so both right
        // edges end at 1000.
        int x = alignRight ? location[0] + anchor.getWidth() - popWidth : location[0];
        // Above means the popup's bottom edge touches the anchor's top: y = anchorTop − popHeight.
        int y = below ? location[1] + anchor.getHeight() : location[1] - popHeight;
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            contentView = view;
            return this;
        }

        /**
         * setView must come first; otherwise the window is built with a null content view.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(context, contentView);
        }
    }
}
