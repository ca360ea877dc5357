// Stand-in for SmartRefreshLayout v1 (scwang): a blank footer, so a pull shows nothing.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class FalsifyFooter extends View implements RefreshFooter {

    /**
     * Unlike the library's class, this has no AttributeSet constructor for XML inflation.
     */
    public FalsifyFooter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
