/*
 * Base activity for screens that send a command to a device and wait for its result. A command is
 * sent directly through sendCommand2, or it first passes through loadParameters. loadParameters
 * fetches the command's parameters and may open CommandParameterDialog, which returns the user's
 * values through onConfirm. When the send reply says the device is online, a CommandCountdownTimer
 * polls for the outcome. CommandResultCallback writes resultCode here, and resultCode together
 * with the alarmPhoneMode and callbackMode flags decides between a popup and an onCommandResult
 * call. Subclasses must set device and command before sending, because every request reads them.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.data.entity.command.CommandSend;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryResultPop;
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCommandActivity extends MySwipBaseBackActivity implements OnItemClickListener, ConfirmListener {

    /**
     * Total polling window in milliseconds. It is static and non-final, so a change applies to
     * every later countdown in all subclasses.
     */
    protected static int commandTimeout = 10000;
    /**
     * Delay between result polls. With the 10000 ms window, one command makes roughly twenty
     * checkResult requests.
     */
    protected static int tickInterval = 500;

    protected QMUITipDialog progressDialog;
    /**
     * Last resCode reported by a result poll. CommandCountdownTimer.onFinish reads it when the
     * window ends, and only the values -1 and 1 make it show anything.
     */
    protected int resultCode;

    protected Device device;
    protected Command command;

    /**
     * When true, a resCode 10 reply shows the alarm-phone tip instead of the normal result. Every
     * final result path leaves it false afterwards.
     */
    protected boolean alarmPhoneMode = false;

    /**
     * When true, final results are handed to onCommandResult for the subclass instead of the
     * built-in popups.
     */
    protected boolean callbackMode = false;

    /**
     * Starts a new CommandCountdownTimer for the given serial number. Each call creates its own
     * independent timer.
     */
    static void startCountdown(BaseCommandActivity activity, String serNo, int controlType) {
        activity.startCheckTimer(serNo, controlType);
    }

    private void startCheckTimer(String serNo, int controlType) {
        new CommandCountdownTimer(this, commandTimeout, tickInterval, serNo, controlType).start();
    }

    /**
     * Skips the popup once the activity is finishing, destroyed or has saved its state, so a late
     * network reply does not try to show UI on a screen that is going away.
     */
    protected void showConfirmPopup(String message) {
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        NormalConfirmPopup normalConfirmPopup = new NormalConfirmPopup(this, false, "");
        normalConfirmPopup.setTitleText(message);
        new XPopup.Builder(this).asCustom(normalConfirmPopup).show();
    }

    /**
     * The popup title is the current command's name, so command must already be set when this
     * runs.
     */
    protected void showQueryResult(String message) {
        //如果显示消息已分销商身份登录，则不弹窗
        if(DealerUser.instance().isDiss){
            return;
        }
        GeneralQueryResultPop pop = new GeneralQueryResultPop(this, 1);
        pop.showReciprocalPop();
        pop.showPop(command.getOrderName(), message);
    }

    /**
     * A null or empty result value falls back to the generic success message. Any other text is
     * shown as the query result.
     */
    protected void showResultOrSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showQueryResult(msg);
        } else {
            showConfirmPopup(StringUtils.getString(R.string.tips_response_success));
        }
    }

    /**
     * Called by CommandParameterDialog with the values the user entered. They are sent as the
     * command's parameterMap.
     */
    @Override
    public void onConfirm(Map<String, Object> map) {
        sendCommand2(map);
    }

    /**
     * Builds the loading dialog once and reuses it for every later command on this screen.
     */
    protected void showCommandProgress() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getString(R.string.command_progress_running_tip))
                    .create();
        }
        progressDialog.show();
    }

    /**
     * Dismissing here keeps the progress dialog from outliving the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissCommandProgress();
    }

    /**
     * Hook for subclasses that use callbackMode. success is true only for resCode 10. The failure
     * calls pass resCode 1, 2 or 11.
     */
    protected void onCommandResult(Boolean success, int resCode) {
    }

    /**
     * Fetches the server-side parameter list for a command and then decides how to send it. An
     * empty list sends the command without a parameterMap. If every parameter has type 11, their
     * echo values are sent at once. Any other type stores the list on the command and opens the
     * input dialog.
     */
    protected void loadParameters(String commandId) {
        if (StringTextUtils.isEmpty(commandId)) {
            return;
        }

        showProgress();
        ApiClient.getApiService().getItemParameter(device.carId, commandId)
                .enqueue(new Callback<UResponse<List<CommandParameter>>>() {
                    @Override
                    public void onFailure(Call<UResponse<List<CommandParameter>>> call, Throwable t) {
                        hideProgress();
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<UResponse<List<CommandParameter>>> call, Response<UResponse<List<CommandParameter>>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            List<CommandParameter> data = response.body().getData();
                            if (CollectionUtils.isEmpty(data)) {
                                sendCommand2(null);
                            } else {
                                Map<String, Object> map = new HashMap<>();

                                boolean showDialog = false;
                                // Example: types [11, 11] with keys a and b and echo values "1"
                                // and "" send {a=1}, because entries with an empty key or value
                                // are dropped. Types [11, 5] stop at the second entry and show the
                                // dialog.
                                for (CommandParameter parameter : data) {
                                    if (!Integer.valueOf(11).equals(parameter.getParameterType())) {
                                        showDialog = true;
                                        break;
                                    }
                                    String parameterKey = parameter.getParameterKey();
                                    String value = parameter.getEchoValue();
                                    if (StringTextUtils.isNotEmpty(parameterKey) && StringTextUtils.isNotEmpty(value)) {
                                        map.put(parameterKey, value);
                                    }
                                }

                                if (showDialog) {
                                    command.setParameters(data);
                                    showParameterDialog();
                                } else {
                                    sendCommand2(map);
                                }
                            }
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
    }

    protected void dismissCommandProgress() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the current command for the current device. A null map leaves out parameterMap
     * entirely rather than sending an empty one. The tracker event at the end is recorded as soon
     * as the request is queued, before any reply arrives.
     */
    protected void sendCommand2(Map<String, Object> map) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", command.getOrderId());
        params.put("carId", device.carId);
        if(map!=null){
            params.put("parameterMap", map);
        }

        ApiClient.getApiService().sendCommand(params).enqueue(new Callback<UResponse<CommandSend>>() {
            @Override
            public void onFailure(Call<UResponse<CommandSend>> call, Throwable t) {
                dismissCommandProgress();
                ToastUtils.showShort(t.getMessage());
            }

            @Override
            public void onResponse(Call<UResponse<CommandSend>> call, Response<UResponse<CommandSend>> response) {
                if (response == null || response.body() == null) {
                    dismissCommandProgress();
                    DeviceAppUtils.showResponseError(response);
                    return;
                }
                UResponse<CommandSend> body = response.body();
                if (body.isOk()) {
                    CommandSend data = body.getData();
                    // Polling starts only when the reply marks the device online, using the
                    // returned serNO. An offline device gets the command_timeout message right
                    // away.
                    if (data.isOnline()) {
                        showCommandProgress();
                        startCountdown(BaseCommandActivity.this, data.getSerNO(), command.getControlType());
                    } else {
                        dismissCommandProgress();
                        showConfirmPopup(StringUtils.getString(R.string.command_timeout));
                    }
                    // Cleared on every ok reply, so the next time this command is chosen its
                    // parameters are loaded again from the server.
                    command.setParameters(null);

                } else {
                    dismissCommandProgress();
                    DeviceAppUtils.showResponseError(response);
                }
            }
        });

        EventTracker.INSTANCE.trackSendCommand(command);
    }

    /**
     * Uses the same lifecycle guard as showConfirmPopup. showNow adds the dialog synchronously,
     * and the fragment manager rejects that after state has been saved.
     */
    protected void showParameterDialog() {
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        CommandParameterDialog dialog = new CommandParameterDialog(this.command);
        dialog.setConfirmListener(this);
        dialog.setFragmentManager(getSupportFragmentManager());
        dialog.showNow(getSupportFragmentManager(), null);
    }


}
