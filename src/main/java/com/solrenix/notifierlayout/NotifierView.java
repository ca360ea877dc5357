/*
 * Shows and hides adapter-supplied content by scrolling it: scrollY 0 shows it, while scrollY
 * equal to the measured height (maxScroll) has it fully scrolled out, and the view is then made
 * invisible. show() and hide() swap in the adapter's current content, queue a request and call
 * processQueue, which keeps only the newest request and waits until onLayout has set maxScroll. A
 * Scroller animates the move through computeScroll, and onScrollChanged reports the hidden state
 * to the listener. Vertical drags past the touch slop are intercepted unless the adapter leaves
 * them to a touchable child, then followed by onTouchEvent and settled on release.
 */
package com.solrenix.notifierlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class NotifierView extends FrameLayout {

    private NotifierAdapter adapter;

    /**
     * Pending requests; processQueue runs only the last one and discards the rest.
     */
    private List<ScrollRequest> queue;

    /**
     * Animation length in milliseconds, copied into each ScrollRequest when it is queued.
     */
    private int duration = 300;

    private int touchSlop;

    private boolean draggable = true;

    /**
     * True while this view handles a drag; onScrollChanged then skips its hide, and the release
     * branch of onTouchEvent decides instead.
     */
    private boolean touching = false;
    private int lastTouchY;

    private Scroller scroller;

    /**
     * Measured height from the last changed layout; scrollY equal to this means fully hidden.
     */
    private int maxScroll;

    /**
     * Set once a drag is left to a touchable child, so no further intercept check is made until
     * the next ACTION_DOWN.
     */
    private boolean childTouched = false;

    private OnHideListener hideListener;

    /**
     * False until onLayout has scrolled the content to the hidden position; attachView clears it
     * so new content also starts hidden.
     */
    private boolean initialized;

    public NotifierView(@NonNull Context context) {
        this(context, null);
    }

    public NotifierView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.TRANSPARENT);
        queue = new LinkedList<>();
        initialized = false;
        // Starts invisible; processQueue makes it visible for a SHOW request.
        setVisibility(INVISIBLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
    }

    public void setHideListener(OnHideListener listener) {
        hideListener = listener;
    }

    private void attachView(View view) {
        // A view that still has a parent cannot be added again, so it is detached from that parent
        // first.
        removeFromParent(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        super.addView(view, layoutParams);

        // The next onLayout will scroll the new content to maxScroll before any queued request
        // runs.
        initialized = false;
        requestLayout();
    }

    public void setAdapter(NotifierAdapter adapter) {
        this.adapter = adapter;
    }

    private void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    public void show() {
        updateContentView();
        queue.add(new ScrollRequest(duration, VisibilityAction.SHOW));
        processQueue();
    }

    public void hide() {
        updateContentView();
        queue.add(new ScrollRequest(duration, VisibilityAction.HIDE));
        processQueue();
    }

    private void updateContentView() {
        View current = getChildAt(0);
        // The adapter must be set before show or hide, since it is dereferenced here; if it
        // returns the view already shown, nothing changes.
        View contentView = adapter.getContentView();
        if (current != contentView) {
            removeAllViews();
            attachView(contentView);
        }
    }

    private void processQueue() {
        if (queue.size() == 0) {
            return;
        }

        if (!initialized) {
            return;
        }

        // Only the newest request counts: for example, show() then hide() before the first layout
        // leaves just the HIDE to run.
        ScrollRequest request = queue.remove(queue.size() - 1);
        queue.clear();
        int startY = getScrollY();
        // The target is 0 for SHOW and maxScroll for HIDE; for example, hiding with maxScroll 200
        // from scrollY 50 gives deltaY 150.
        int deltaY = (request.action == VisibilityAction.SHOW ? 0 : maxScroll) - startY;

        if (request.action == VisibilityAction.SHOW) {
            // Made visible before animating, so the slide into view is drawn, even when no scroll
            // is needed.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        }

        if (deltaY == 0) {
            return;
        }

        animateScroll(request.duration, startY, deltaY);
    }

    private void animateScroll(int duration, int from, int delta) {
        // Cancels a running animation so the new one starts from the current scroll position.
        stopScroll();
        scroller.startScroll(0, from, 0, delta, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw: while the Scroller is active, it moves to the current y and
        // invalidates again for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // hide once the content has scrolled fully out, unless it jumped there in a single step
        if (oldt != t && t == maxScroll && !touching && t - oldt != maxScroll
                && getVisibility() != INVISIBLE) {
            // For example, the scrollTo(0, maxScroll) from 0 in onLayout moves by exactly
            // maxScroll, so placing new content hidden does not call the listener.
            setVisibility(INVISIBLE);
            notifyHideListener(false);
        }
    }

    private void notifyHideListener(boolean touch) {
        if (hideListener != null) {
            hideListener.onHidden();
        }
    }

    private void stopScroll() {
        scroller.forceFinished(true);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean intercepted = false;
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                int x = (int)ev.getX();
                int y = (int)ev.getY();

                if (!childTouched) {
                    // Measured from the ACTION_DOWN position, so the decision comes once the total
                    // movement exceeds the slop, e.g. 10 px against a slop of 8.
                    float deltaY = Math.abs(ev.getY() - lastTouchY);

                    if (deltaY > touchSlop) {
                        // If the adapter allows it and a touchable child lies under the finger,
                        // the gesture is left to that child; otherwise this view takes it and
                        // starts dragging.
                        if (adapter.canIntercept() && hasTouchableChildAt(this, x, y)){
                            childTouched = true;
                        } else {
                            intercepted = true;
                            touching = true;
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN is never intercepted, so children still receive it; only the start
                // position and the child flag are reset.
                childTouched = false;
                lastTouchY = (int) ev.getY();
            }
            break;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int)event.getY();
        int current = getScrollY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is followed only when enabled and while scrollY lies within 0 to
                // maxScroll.
                if (draggable && current <= maxScroll && current >= 0) {
                    // The finger moving up gives a positive delta, which scrolls the content up
                    // towards the hidden position.
                    int deltaY = lastTouchY - y;

                    if (current + deltaY < 0) {
                        scrollTo(0, 0);
                    } else if (current + deltaY > maxScroll) {
                        // Clamped to the hidden end: with maxScroll 200 and scrollY 180, a 40 px
                        // upward move stops at 200, not 220.
                        scrollTo(0, maxScroll);
                    } else {
                        scrollBy(0, deltaY);
                    }

                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                // Already fully hidden by the drag, it is hidden at once; otherwise beyond a third
                // of the height it animates out, else back in, e.g. maxScroll 300 and scrollY 120
                // hides.
                if (current == maxScroll && getVisibility() != INVISIBLE) {
                    setVisibility(INVISIBLE);
                    notifyHideListener(true);
                } else if (current > maxScroll / 3) {
                    hide();
                } else {
                    show();
                }
                break;
        }

        // Always consumes the event, so after ACTION_DOWN the later events of the gesture also
        // come here.
        return true;
    }

    private boolean hasTouchableChildAt(ViewGroup group, int x, int y) {
        // Walks the children from the topmost, last index downwards; the first child containing
        // the point decides the result, and siblings below it are not checked.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View view = group.getChildAt(i);
            if (view == null) {
                continue;
            }

            if (x < view.getX() || x >= view.getX() + view.getWidth())
            {
                continue;
            }


            if (y < view.getY() || y >= view.getY() + view.getHeight())
            {
                continue;
            }

            if (adapter.isTouchable(view)) {
                return true;
            }
            // The point is converted into the child's content coordinates, e.g. y 120 over a child
            // at y 100 scrolled by 10 becomes 30.
            return view instanceof ViewGroup && hasTouchableChildAt((ViewGroup)view,
                    (int)(x - view.getX()) + view.getScrollX(),
                    (int)(y - view.getY()) + view.getScrollY());
        }

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // maxScroll is updated only when the bounds changed; on a layout with unchanged bounds
            // it keeps its previous value.
            maxScroll = getMeasuredHeight();
        }

        if (!initialized) {
            scrollTo(0, maxScroll);
            initialized = true;
        }

        if (changed && getVisibility() != VISIBLE) {
            // A size change while not visible keeps the content at the new hidden position.
            scrollTo(0, maxScroll);
        }

        // Runs any request queued before layout, now that maxScroll is known and initialized is
        // set.
        processQueue();
    }

    /**
     * Set the duration of the scroll animation.
     */
    public void setDuration(int duration) {
        // Requests already queued keep the duration they were created with.
        this.duration = duration;
    }

    enum VisibilityAction {
        SHOW,
        HIDE,
    }

    /**
     * Target state and animation length for one show or hide call.
     */
    static class ScrollRequest {
        int duration;
        VisibilityAction action;

        public ScrollRequest(int duration, VisibilityAction action) {
            this.duration = duration;
            this.action = action;
        }
    }

    /**
     * Called when the view becomes invisible, either after a hide animation or after a release at
     * the fully hidden position.
     */
    public interface OnHideListener {
        void onHidden();
    }
}
