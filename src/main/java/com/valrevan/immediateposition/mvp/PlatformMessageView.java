/*
 * Callbacks a platform-message screen implements so its presenter can show message pages with a
 * total, the empty state, the ends of refresh and load-more, and tips.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.mvp.base.BaseView;

import java.util.List;

public interface PlatformMessageView extends BaseView {

    void showPlatformMessages(List<PlatformInformBean> messages, int total);

    void showEmptyView();

    void finishRefresh();

    void finishLoadMore();

    void showErrorTip4(String message);

    void showSuccessTip4(String message);
}
