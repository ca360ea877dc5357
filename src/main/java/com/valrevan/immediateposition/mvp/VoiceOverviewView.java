/*
 * Callbacks a voice-overview screen implements; unlike the warning and platform-message views, its
 * list callback takes no total count.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.mvp.base.BaseView;

import java.util.List;

public interface VoiceOverviewView extends BaseView {

    void showVoiceOverviewList(List<VoiceOverViewMsg> messages);

    void showEmptyView();

    void finishRefresh();

    void finishLoadMore();

    void showErrorTip5(String message);

    void showSuccessTip5(String message);
}
