// Stand-in for SmartRefreshLayout v1 (scwang): pull down to refresh, pull up (or reach the end) to load more.
package com.scwang.smartrefresh.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// The header and footer overlay the content's top and bottom edge while they are in use.
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private ScrollBoundaryDecider decider = new ScrollBoundaryDeciderAdapter();
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    // Children from the layout: a header, a footer and the content, in any order.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            if (header == null) {
                header = (RefreshHeader) child;
                place(child, Gravity.TOP);
            }
        } else if (child instanceof RefreshFooter) {
            if (footer == null) {
                footer = (RefreshFooter) child;
                place(child, Gravity.BOTTOM);
            }
        } else if (content == null) {
            setContent(child);
        }
    }

    private void place(View view, int gravity) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity);
        view.setLayoutParams(lp);
        view.setVisibility(GONE);
    }

    private void setContent(View view) {
        content = view;
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (enableAutoLoadMore && y != oldY && decider.canLoadMore(v)) startLoadMore();
        });
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        place(header.getView(), Gravity.TOP);
        addView(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        place(footer.getView(), Gravity.BOTTOM);
        addView(footer.getView());
        footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Like the library: a load-more listener switches loading on unless the caller chose.
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    // No nested scrolling here: the layout reads the pull from its own touch events.
    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    // The content is not moved by the footer here, so there is nothing to scroll back.
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    // The footer shows only while it is pulled, with or without more data.
    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        // The flag is ignored. In the library, true keeps the footer visible below the last item
        // once there is no more data.
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                setState(RefreshState.RefreshFinish);
                // Goes to None at once, so the header is hidden with no finish text. The library
                // holds the finished state for a short moment before closing the header.
                setState(RefreshState.None);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                // As with refresh, the footer is hidden at once instead of showing its finished
                // text for a moment as the library does.
                setState(RefreshState.None);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    // The refresh starts on the next main-loop turn, so a listener set right after this call is used.
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        handler.post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void startRefresh() {
        if (!enableRefresh || (state != RefreshState.None && state != RefreshState.ReleaseToRefresh)) {
            return;
        }
        setState(RefreshState.Refreshing);
        // The multi-purpose listener gets only onHeaderMoving here. The library also passes it
        // refresh, load-more, state-change and footer-moving events.
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh(3000);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData
                || (state != RefreshState.None && state != RefreshState.ReleaseToLoad)) {
            return;
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        else finishLoadMore(2000);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        boolean headerShown = newState == RefreshState.PullDownToRefresh
                || newState == RefreshState.ReleaseToRefresh || newState == RefreshState.Refreshing;
        boolean footerShown = newState == RefreshState.PullUpToLoad
                || newState == RefreshState.ReleaseToLoad || newState == RefreshState.Loading;
        if (header != null) {
            header.onStateChanged(this, old, newState);
            header.getView().setVisibility(headerShown ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
            footer.getView().setVisibility(footerShown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != RefreshState.None) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    // A drag past the touch slop starts a pull where the content is at its edge.
    private boolean startPull(float dy) {
        if (dy > touchSlop && enableRefresh && decider.canRefresh(content)) {
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (-dy > touchSlop && enableLoadMore && decider.canLoadMore(content)) {
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    // Also gets the whole gesture when the content takes no touches.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None) {
                    startPull(dy);
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    int offset = (int) Math.max(0, dy);
                    setStateIfChanged(offset >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (multiPurposeListener != null) {
                        multiPurposeListener.onHeaderMoving(header, true, offset / (float) triggerDistance,
                                offset, triggerDistance, triggerDistance * 2);
                    }
                } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
                    setStateIfChanged(-dy >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pullingDown = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh;
                boolean pullingUp = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad;
                if (!pullingDown && !pullingUp) return true;
                if (multiPurposeListener != null && pullingDown) {
                    multiPurposeListener.onHeaderMoving(header, false, 0f, 0, triggerDistance, triggerDistance * 2);
                }
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void setStateIfChanged(RefreshState newState) {
        if (state != newState) setState(newState);
    }
}
