/*
 * Polls the server for a sent command's result on each tick, and reports a timeout when the window
 * ends without a final answer. CommandResultCallback cancels this timer once a final resCode
 * arrives. Otherwise onFinish reads the activity's resultCode to choose what to show.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.net.ApiClient;

class CommandCountdownTimer extends CountDownTimer {

    final BaseCommandActivity activity;

    final String serNo;
    final int controlType;

    CommandCountdownTimer(
            BaseCommandActivity activity,
            long millisInFuture,
            long countDownInterval,
            String serNo,
            int controlType) {

        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.serNo = serNo;
        this.controlType = controlType;

    }

    /**
     * Only resultCode -1, or 1 outside callbackMode, shows the timeout popup. 1 in callbackMode
     * reports failure through onCommandResult. Any other value shows nothing.
     */
    @Override
    public void onFinish() {
        activity.dismissCommandProgress();
        if (-1 == activity.resultCode) {
            activity.showConfirmPopup(StringUtils.getString(R.string.toast_send_command_timeout));
        } else if (1 == activity.resultCode) {
            if (activity.callbackMode) {
                activity.onCommandResult(false, activity.resultCode);
            } else {
                activity.showConfirmPopup(StringUtils.getString(R.string.toast_send_command_timeout));
            }
        }

        activity.alarmPhoneMode = false;
        this.cancel();
    }

    /**
     * Each tick queues a new asynchronous checkResult request. The reply is handled by
     * CommandResultCallback, not by this timer.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ApiClient.getApiService().checkResult(serNo, controlType).enqueue(new CommandResultCallback(this));
    }

}
