// Stand-in for SmartRefreshLayout v1 (scwang): a header view that follows the layout's state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
