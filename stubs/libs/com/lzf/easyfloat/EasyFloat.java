// Stand-in for EasyFloat (princekin-f): a draggable float view added to the window manager, kept by tag.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {

    private static final Map<String, View> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        View view = floats.get(tag);
        // The window manager takes the view at once (its root becomes the parent); it attaches on
        // the next traversal, so a float just added counts as shown.
        if (view != null && view.getParent() == null) {
            floats.remove(tag);
            return false;
        }
        return view != null;
    }

    public static void dismiss(String tag) {
        View view = floats.remove(tag);
        if (view != null && view.getParent() != null) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
    }

    public static class Builder {
        private final Context context;
        private String tag;
        private View layout;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX, offsetY;
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        // Only FOREGROUND is used: the float lives in the app's own window.
        public Builder setShowPattern(ShowPattern pattern) {
            // The pattern is ignored. In EasyFloat, FOREGROUND makes a system-level float that
            // needs overlay permission and hides while the app is in the background. Here the
            // window type comes only from the context in show().
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public void show() {
            if (layout == null || isShow(tag)) return;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (context instanceof Activity) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                lp.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.gravity = gravity;
            lp.x = offsetX;
            lp.y = offsetY;
            ViewGroup.LayoutParams given = layout.getLayoutParams();
            lp.width = given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            FloatContainer container = new FloatContainer(context, wm, lp, dragEnable);
            container.addView(layout, new FrameLayout.LayoutParams(lp.width, lp.height));
            wm.addView(container, lp);
            floats.put(tag, container);
        }
    }

    // Moves the window with the finger once a drag passes the touch slop; taps reach the layout.
    @SuppressLint("ViewConstructor")
    private static class FloatContainer extends FrameLayout {
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp;
        private final boolean dragEnable;
        private final int slop;
        private float downX, downY;
        private int startX, startY;

        FloatContainer(Context context, WindowManager wm, WindowManager.LayoutParams lp, boolean dragEnable) {
            super(context);
            this.wm = wm;
            this.lp = lp;
            this.dragEnable = dragEnable;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!dragEnable) return false;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = lp.x;
                startY = lp.y;
                return false;
            }
            return ev.getAction() == MotionEvent.ACTION_MOVE
                    && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > slop;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                int dx = (int) (ev.getRawX() - downX);
                int dy = (int) (ev.getRawY() - downY);
                boolean fromEnd = (Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
                boolean fromBottom = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                lp.x = startX + (fromEnd ? -dx : dx);
                lp.y = startY + (fromBottom ? -dy : dy);
                wm.updateViewLayout(this, lp);
            }
            return true;
        }
    }
}
