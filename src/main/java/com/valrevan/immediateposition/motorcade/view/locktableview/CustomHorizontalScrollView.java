package com.valrevan.immediateposition.motorcade.view.locktableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its scroll position, so the table can keep its header and
 * rows at the same horizontal offset.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScroll(CustomHorizontalScrollView view, int scrollX);
    }

    private OnScrollListener listener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScroll(this, l);
    }
}
