/*
 * Shows a dimmed overlay over the whole activity window with a hole over a target view and a hint
 * view placed beside it. Builder writes every setting straight into one HintView; show() then adds
 * the hint as a child and attaches the overlay to the decor view. Each layout pass converts the
 * target's window position into this view's coordinates, stores it in targetRect and places the
 * hint from it. Drawing uses the same rectangle for the hole. A tap anywhere dismisses the
 * overlay, and a tap inside targetRect also calls the target click listener.
 */
package com.valrevan.immediateposition.ui.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One-time guide: dims the window, leaves the target view visible through a rectangular or round
 * hole and shows a hint view beside it. A tap anywhere dismisses it.
 */
public class HintView extends FrameLayout {

    public enum HintPosition { LEFT, TOP, RIGHT, BOTTOM, RIGHT_BOTTOM }

    public enum HintShape { RECTANGULAR, CIRCULAR }

    public interface HintViewDismissListener {
        void onGuideDismissed();
    }

    private static final int MASK_COLOR = 0xB3000000;

    /**
     * The CLEAR mode set in the constructor erases pixels instead of painting them, which is how
     * the hole is cut out of the mask.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds this view's own coordinates and stays empty until the first layout, so a tap before
     * that never counts as a tap on the target.
     */
    private final Rect targetRect = new Rect();
    private View targetView;
    private View hintView;
    private int offsetX;
    private int offsetY;
    private int extraOffset;
    private int cornerRadius;
    private HintPosition direction = HintPosition.BOTTOM;
    private HintShape shape = HintShape.RECTANGULAR;
    private HintViewDismissListener dismissListener;
    private View.OnClickListener targetClickListener;

    private HintView(Context context) {
        super(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        // onClick gets no coordinates, so it reads the position stored by dispatchTouchEvent. The
        // target listener runs before dismiss() detaches the overlay and notifies the dismiss
        // listener.
        setOnClickListener(v -> {
            if (targetClickListener != null && targetRect.contains((int) lastX, (int) lastY)) {
                targetClickListener.onClick(targetView);
            }
            dismiss();
        });
    }

    private float lastX;
    private float lastY;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // These coordinates are relative to this view, the same space as targetRect. By the time a
        // click fires they hold the release position.
        lastX = ev.getX();
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    public void show() {
        ViewGroup root = findRoot(getContext());
        // Does nothing outside an Activity context or while the overlay is already attached.
        if (root == null || getParent() != null) {
            return;
        }
        if (hintView != null) {
            addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The overlay is added last to the decor view, so it covers the whole window and draws
        // above the existing content.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Only an attached overlay notifies the listener, so a second dismiss() does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) {
                dismissListener.onGuideDismissed();
            }
        }
    }

    private static ViewGroup findRoot(Context context) {
        // Unwraps wrappers such as a themed context until an Activity is reached. Any other
        // context yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2];
        getLocationInWindow(own);
        if (targetView != null) {
            int[] loc = new int[2];
            targetView.getLocationInWindow(loc);
            // Subtracts this view's window position from the target's. Example: a target at window
            // (100,300) of size 200x80, with the overlay at (0,0), gives (100,300,300,380).
            targetRect.set(loc[0] - own[0], loc[1] - own[1],
                    loc[0] - own[0] + targetView.getWidth(), loc[1] - own[1] + targetView.getHeight());
        }
        if (hintView == null) {
            return;
        }
        int w = hintView.getMeasuredWidth();
        int h = hintView.getMeasuredHeight();
        int x;
        int y;
        // Continuing the example with BOTTOM, a hint 150 wide, extraOffset 10, offsetX 0 and
        // offsetY 5 gives x=100, y=380+10+5=395. LEFT and TOP subtract the offsets so they push
        // away from the target, and RIGHT_BOTTOM aligns the right edges.
        switch (direction) {
            case LEFT:
                x = targetRect.left - w - extraOffset - offsetX;
                y = targetRect.top + offsetY;
                break;
            case RIGHT:
                x = targetRect.right + extraOffset + offsetX;
                y = targetRect.top + offsetY;
                break;
            case TOP:
                x = targetRect.left + offsetX;
                y = targetRect.top - h - extraOffset - offsetY;
                break;
            case RIGHT_BOTTOM:
                x = targetRect.right - w + offsetX;
                y = targetRect.bottom + extraOffset + offsetY;
                break;
            default:
                x = targetRect.left + offsetX;
                y = targetRect.bottom + extraOffset + offsetY;
                break;
        }
        // keep the hint on screen
        x = Math.max(0, Math.min(x, getWidth() - w));
        // If the hint is larger than the overlay, the bound becomes negative and max pins the hint
        // to 0.
        y = Math.max(0, Math.min(y, getHeight() - h));
        hintView.layout(x, y, x + w, y + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer makes CLEAR erase only the mask and not the window drawn beneath it.
        // restoreToCount composites the holed mask back.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        if (targetView != null) {
            if (shape == HintShape.CIRCULAR) {
                // A positive cornerRadius is used as the circle radius. Otherwise the radius is
                // half the larger side, e.g. 200x80 gives 100, so the circle spans the whole
                // rectangle.
                float r = cornerRadius > 0 ? cornerRadius : Math.max(targetRect.width(), targetRect.height()) / 2f;
                canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), r, clearPaint);
            } else {
                canvas.drawRoundRect(new RectF(targetRect), cornerRadius, cornerRadius, clearPaint);
            }
        }
        canvas.restoreToCount(saved);
        // The hint child is drawn after the mask, so it appears above the mask and undimmed.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance, and build() returns it, so setters called
         * after build() still change the overlay.
         */
        private final HintView guide;

        private Builder(Context context) {
            guide = new HintView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guide.targetView = target;
            return this;
        }

        public Builder setHintView(View hint) {
            guide.hintView = hint;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guide.offsetX = x;
            guide.offsetY = y;
            return this;
        }

        /** Gap between the target and the hint; negative values pull the hint over the target. */
        public Builder setExtraOffset(int offset) {
            guide.extraOffset = offset;
            return this;
        }

        /** Corner radius of the hole, or the circle radius for CIRCULAR. */
        public Builder setCornerRadius(int radius) {
            guide.cornerRadius = radius;
            return this;
        }

        public Builder setDirection(HintPosition position) {
            guide.direction = position;
            return this;
        }

        public Builder setShape(HintShape shape) {
            guide.shape = shape;
            return this;
        }

        public Builder setOnDismissListener(HintViewDismissListener listener) {
            guide.dismissListener = listener;
            return this;
        }

        /** Called when the tap that dismisses the guide falls on the target. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            guide.targetClickListener = listener;
            return this;
        }

        public HintView build() {
            return guide;
        }
    }
}
