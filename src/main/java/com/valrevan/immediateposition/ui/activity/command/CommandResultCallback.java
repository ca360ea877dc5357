/*
 * Handles each poll reply for a sent command, stores its resCode on the activity, and ends the
 * countdown when that code is one it acts on. Codes 2, 3, 4, 10 and 11 dismiss the progress
 * dialog, show a message or call onCommandResult, leave alarmPhoneMode false and cancel the timer.
 * Other codes only update resultCode, and polling continues until the next tick or onFinish.
 */
package com.valrevan.immediateposition.ui.activity.command;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.ControlRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommandResultCallback implements Callback<UResponse<ControlRes>> {

    final CommandCountdownTimer timer;

    CommandResultCallback(CommandCountdownTimer timer) {
        this.timer = timer;
    }

    /**
     * A single failed poll ends the whole wait with a generic failure popup, rather than waiting
     * for the next tick.
     */
    @Override
    public void onFailure(Call<UResponse<ControlRes>> call, Throwable t) {
        timer.activity.dismissCommandProgress();
        timer.activity.showConfirmPopup(timer.activity.getString(R.string.fail));
        timer.activity.alarmPhoneMode = false;
        timer.cancel();
    }

    @Override
    public void onResponse(Call<UResponse<ControlRes>> call, Response<UResponse<ControlRes>> response) {

        // An empty reply or missing data leaves resultCode unchanged, so the next tick simply
        // polls again.
        if (response == null || response.body() == null) {
            return;
        }

        if (response.body().getData() == null) {
            return;
        }

        // Stored before branching so that CommandCountdownTimer.onFinish sees the last code. For
        // example, a last code of 1 leads onFinish to the timeout popup, or to
        // onCommandResult(false, 1) in callbackMode.
        timer.activity.resultCode = response.body().getData().resCode;

        if (4 == timer.activity.resultCode) {

            timer.activity.dismissCommandProgress();
            // Control type 4 gets a custom layout tip instead of the generic popup.
            if (timer.controlType == 4) {
                timer.activity.showCustomTip(R.layout.layout_normal_offline_tip);
            } else {
                timer.activity.showConfirmPopup(StringUtils.getString(R.string.command_timeout));
            }
            timer.activity.alarmPhoneMode = false;
            timer.cancel();

        } else if (3 == timer.activity.resultCode) {

            timer.activity.dismissCommandProgress();
            timer.activity.showConfirmPopup(StringUtils.getString(R.string.command_not_support));
            timer.activity.alarmPhoneMode = false;
            timer.cancel();

        } else if (10 == timer.activity.resultCode) {

            timer.activity.dismissCommandProgress();
            // alarmPhoneMode takes priority over callbackMode. An empty paramValue falls back to
            // the success popup through showResultOrSuccess.
            if (timer.activity.alarmPhoneMode) {
                timer.activity.showQueryResult(timer.activity.getString(R.string.warn_tip_alarm_phone));
                timer.activity.alarmPhoneMode = false;
            } else {
                if (timer.activity.callbackMode) {
                    timer.activity.onCommandResult(true, timer.activity.resultCode);
                } else {
                    timer.activity.showResultOrSuccess(response.body().getData().paramValue);
                }
            }
            timer.cancel();

        } else if (11 == timer.activity.resultCode) {

            timer.activity.dismissCommandProgress();
            if (timer.activity.callbackMode) {
                timer.activity.onCommandResult(false, timer.activity.resultCode);
            } else {
                timer.activity.showConfirmPopup(StringUtils.getString(R.string.command_failed_by_reply));
            }
            timer.activity.alarmPhoneMode = false;
            timer.cancel();

        } else if (2 == timer.activity.resultCode) {

            timer.activity.dismissCommandProgress();
            if (timer.activity.callbackMode) {
                timer.activity.onCommandResult(false, timer.activity.resultCode);
            } else {
                timer.activity.showConfirmPopup(StringUtils.getString(R.string.toast_send_command_timeout));
            }
            timer.activity.alarmPhoneMode = false;
            timer.cancel();
        }

    }
}
