package com.valrevan.immediateposition.motorcade.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks for a refresh when pulled down at its top and for more rows when
 * scrolled to its last item.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Item count when more rows were last asked for; no new request until the list grows past it. */
    public int previousTotal;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private boolean loadingMore;
    private boolean refreshing;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** This list draws no refresh spinner, so there is no style to change. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    public void refreshComplete() {
        refreshing = false;
        noMore = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A pull of 60dp or more that starts at the top asks for a refresh.
                float pull = ev.getY() - downY;
                if (downY >= 0 && pull > 60 * getResources().getDisplayMetrics().density
                        && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || refreshing
                || !loadingMoreEnabled || noMore || getAdapter() == null) return;
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return;
        int count = getAdapter().getItemCount();
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= count - 1 && count > previousTotal) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
