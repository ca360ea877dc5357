/*
 * Callbacks a warning screen implements so its presenter can show alarm pages with a total, the
 * empty state, refresh ends and tips.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.mvp.base.BaseView;

import java.util.List;

public interface WarningView extends BaseView {

    void showWarningList(List<UserAlarm> alarms, int total);

    void showEmptyView();

    void finishRefresh();

    void finishLoadMore();

    void showErrorTip3(String message);

    void showSuccessTip3(String message);
}
