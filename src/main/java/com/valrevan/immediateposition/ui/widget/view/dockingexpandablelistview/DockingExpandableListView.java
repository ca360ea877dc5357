/*
 * Shows a pinned group header over an expandable list and moves it as the list scrolls. The list
 * registers itself as its own scroll listener. Each scroll maps the first visible row to a group
 * and child, asks the adapter which header state applies, then measures and places the header. The
 * header is never added as a child: setHeader hands it over, onMeasure and onLayout size it,
 * dispatchDraw paints it over the rows, and the touch overrides let a tap on it expand or collapse
 * its group.
 */
package com.valrevan.immediateposition.ui.widget.view.dockingexpandablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * A docking expandable list view
 */

public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View headerView;
    /**
     * Starts in GONE until the first scroll callback asks the adapter for a state.
     */
    private int headerMode = HeaderStateProvider.GONE;

    /**
     * Decides whether dispatchDraw paints the header and whether the touch methods test taps
     * against it.
     */
    private boolean headerVisable;
    /**
     * Cached in onMeasure and used as the upper bound when the header is re-measured during
     * scrolling.
     */
    private int headerWidth;
    private int headerHeight;

    private HeaderUpdateListener headerListener;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list listens to its own scroll events, so a later setOnScrollListener call would
        // replace this and header updates would stop.
        setOnScrollListener(this);
    }

    /**
     * Update the group header view when scrolling
     */
    private void updateHeader(int currentGroup, int currentChild) {
        // The adapter must implement HeaderStateProvider; otherwise the header state is left
        // exactly as it was.
        if (getExpandableListAdapter() == null
                || !(getExpandableListAdapter() instanceof HeaderStateProvider)) {
            return;
        }
        // childPosition is -1 when the first visible row is a group row rather than a child.
        headerMode = ((HeaderStateProvider) getExpandableListAdapter()).getHeaderState(currentGroup, currentChild);

        if (headerMode == HeaderStateProvider.GONE) {
            headerVisable = false;
            return;
        }

        if (headerMode == HeaderStateProvider.VISABLE) {
            // The listener runs before measuring, so any content it changes on the header is
            // included in the new size.
            if (headerListener != null) {
                headerListener.onHeaderUpdate(headerView, currentGroup, isGroupExpanded(currentGroup));
            }
            headerVisable = true;
            // AT_MOST with the cached size lets the re-bound header shrink but never grow beyond
            // what onMeasure gave it.
            headerView.measure(
                    MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.AT_MOST));
            headerView.layout(0, 0, headerWidth, headerHeight);
        }

        if (headerMode == HeaderStateProvider.DOCKING) {
            // While the first row still extends at least one header height, the header stays at
            // top 0.
            int top = 0;
            View firstChild = getChildAt(0);
            if (firstChild.getBottom() < headerHeight) {
                // Shifts the header up so its bottom meets the first row's bottom, e.g.
                // headerHeight 60 and bottom 40 give top -20 and a header spanning -20 to 40.
                top = firstChild.getBottom() - headerHeight;
            }

            if (headerListener != null) {
                headerListener.onHeaderUpdate(headerView, currentGroup, isGroupExpanded(currentGroup));
            }
            headerView.measure(
                    MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.AT_MOST));
            headerView.layout(0, top, headerWidth, headerHeight + top);
            headerVisable = true;
        }

    }

    /**
     * Set the group header view to show when scrolling.
     */
    public void setHeader(View headerView, HeaderUpdateListener headerListener) {
        this.headerView = headerView;
        this.headerListener = headerListener;
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas)
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisable) {
            // Drawn after the rows so the header sits on top of them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && headerVisable) {
            Rect frame = new Rect();
            // The drawing rect is in the header's own coordinates, starting at 0,0 with its width
            // and height, so it matches list coordinates when the header is laid out at the top
            // left.
            headerView.getDrawingRect(frame);
            if (frame.contains((int) ev.getX(), (int) ev.getY())) {
                // Only the fixed VISABLE header steals the press from the rows; while docking, the
                // press goes through to the normal handling.
                if (headerMode == HeaderStateProvider.VISABLE) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    /* (non-Javadoc)
     * @see android.widget.ExpandableListView#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Keeps the header at the top left after each list layout; updateHeader applies any
            // docking offset afterwards.
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, and the result becomes the bound that
            // updateHeader re-measures against.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Converts the flat adapter position into a packed group/child position for updateHeader.
        long flatPos = getExpandableListPosition(firstVisibleItem);
        updateHeader(getPackedPositionGroup(flatPos), getPackedPositionChild(flatPos));
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /* (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisable) {
            Rect headerFrame = new Rect();
            headerView.getDrawingRect(headerFrame);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (headerFrame.contains((int) ev.getX(), (int) ev.getY())) {
                        // Consuming the press inside the header makes sure the list also receives
                        // the matching ACTION_UP.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    int firstVisiblePos = getFirstVisiblePosition();
                    long packedPos = getExpandableListPosition(firstVisiblePos);
                    // The group under the header is taken from the first visible row, the same row
                    // onScroll used to choose the header.
                    int currentGroup = getPackedPositionGroup(packedPos);
                    if (headerFrame.contains((int) ev.getX(), (int) ev.getY())) {
                        if (headerMode == HeaderStateProvider.VISABLE) {
                            if (isGroupExpanded(currentGroup)) {
                                collapseGroup(currentGroup);
                            } else {
                                expandGroup(currentGroup);
                            }
                            // Returning true keeps the release from also reaching the row beneath
                            // the header as a click.
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
