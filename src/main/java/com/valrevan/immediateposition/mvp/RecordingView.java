/*
 * Callbacks through which a presenter hands a voice overview screen its list, separate load,
 * request and network failures, and the server's raw replies to read-all and delete.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.mvp.base.BaseView;

import java.util.List;

public interface RecordingView extends BaseView {

    void showVoiceList(List<VoiceOverViewMsg> voiceList);

    void onLoadFailed();

    void onRequestFailed();

    void onNetError();

    void onReadResult(String result);

    void onDeleteResult(String result);
}
