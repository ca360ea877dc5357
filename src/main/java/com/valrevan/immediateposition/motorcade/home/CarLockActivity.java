/*
 * Lets the user cut or restore a vehicle's oil circuit (lock or unlock) and shows its current
 * state. On start it reads carId from the intent and queries the lock status. A button press sends
 * setOilCut, and if the device is online the returned serial number is checked through
 * checkControlResult about once a second on a main-thread handler, until a final result code, a
 * failed request or the retry limit. The fields polling, serialNo and retryCount are shared by the
 * send callback, the poll runnable and the result callbacks, and a lifecycle observer clears
 * pending polls when the activity is destroyed.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarControlRes;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.motorcade.OilCut;
import com.valrevan.immediateposition.databinding.ActivityLockCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.dialogfragment.HintDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarLockActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    private ActivityLockCarBinding binding;
    private String carId;
    private String oilStatus;
    /**
     * Counts status checks for the current command; it is reset to 0 on each command an online
     * device accepts and capped in pollControlResult.
     */
    private int retryCount = 0;

    /**
     * Bound to the main looper, so pollTask and the UI updates it triggers run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pollTask;
    /**
     * Gate for the poll loop: schedulePoll posts nothing and pollTask does nothing while this is
     * false, which is how stopPolling and onDestroy end the loop even when a request is still in
     * flight.
     */
    private boolean polling = false;
    /**
     * Serial number of the last command accepted by an online device; pollTask reads the field
     * when it runs, not when the runnable is created.
     */
    private String serialNo = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityLockCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();

        // Stops a queued pollTask from firing after destroy and touching the views;
        // removeCallbacksAndMessages(null) drops every message queued on this handler.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                polling = false;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        fetchLockStatus();

        // Created here but posted only by schedulePoll, which runs only after a command was
        // accepted, so no check goes out before a command is sent.
        pollTask = () -> {
            if (polling) {
                pollControlResult(serialNo);
            }
        };
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
        binding.btLock.setOnClickListener(this);
        binding.btUnlock.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_filter == id) {
            Intent intent = new Intent(this, CarLockRecordActivity.class);
            intent.putExtra("carId", carId);
            startActivity(intent);
        } else if (R.id.iv_back == id) {
            finish();
        } else if (R.id.bt_lock == id) {
            sendLockCommand(1);
        } else if (R.id.bt_unlock == id) {
            sendLockCommand(0);
        }
    }

    /**
     * 查询车辆锁车/解锁状态
     */
    private void fetchLockStatus() {
        // Request failures are ignored, so the previous icon and text stay in place.
        ApiClient.getApiService().getLockStatus(carId).enqueue(new Callback<UResponse<OilCut>>() {
            @Override
            public void onFailure(Call<UResponse<OilCut>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<OilCut>> call, Response<UResponse<OilCut>> response) {
                UResponse<OilCut> result = response.body();
                if (result != null && result.isOk()) {
                    OilCut data = result.data;
                    if (data != null) {
                        oilStatus = data.carOilStatus;
                        // Only the string "0" counts as unlocked; any other value, including null,
                        // shows the locked icon and text.
                        boolean isUnlocked = "0".equals(oilStatus);
                        binding.ivStatus.setImageResource(isUnlocked ? R.mipmap.ic_car_unlock : R.mipmap.ic_car_lock);
                        binding.tvStatus.setText(isUnlocked ? R.string.oil_state_unlock : R.string.oil_state_lock);
                    }
                }
            }
        });
    }

    /**
     * 发送锁车/解锁指令
     *
     * @param type 1-关闭油路（锁车） 0-开启油路（解锁）
     */
    private void sendLockCommand(int type) {
        // The progress tip stays up through the whole poll loop and is hidden only where a final
        // outcome is reached.
        showProgressTextTip(StringUtils.getString(R.string.command_progress_running_tip));
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setOpenStatus(type);
        ApiClient.getApiService().setOilCut(params).enqueue(new Callback<UResponse<OilCut>>() {
            @Override
            public void onFailure(Call<UResponse<OilCut>> call, Throwable t) {
                hideProgress();
                showErrorTip(getString(R.string.fail));
            }

            @Override
            public void onResponse(Call<UResponse<OilCut>> call, Response<UResponse<OilCut>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    OilCut data = response.body().data;
                    if (data == null) {
                        hideProgress();
                    } else if (data.online) {
                        retryCount = 0;
                        serialNo = data.serNO;
                        polling = true;
                        schedulePoll();
                    } else {
                        hideProgress();
                        showHintDialog(StringUtils.getString(R.string.command_timeout));
                    }
                } else {
                    // A blank server message just closes the progress tip without a dialog.
                    String msg = DeviceAppUtils.getResponseMessage(response);
                    hideProgress();
                    if (!StringUtils.isSpace(msg)) {
                        showHintDialog(msg);
                    }
                }
            }
        });
    }

    /***
     * 提示
     */
    private void showHintDialog(String content) {
        HintDialogFragment dialog = new HintDialogFragment();
        dialog.hideCancelButton();
        dialog.setTitleAndContent("", content);
        if (!dialog.isAdded()) {
            dialog.showNow(getSupportFragmentManager(), "CommonHintDialog");
        }
    }

    private void schedulePoll() {
        if (polling) {
            // The delay runs from the end of one check, so the real period is one second plus the
            // request time.
            handler.postDelayed(pollTask, 1000);
        }
    }

    private void stopPolling() {
        polling = false;
        // Removes only queued pollTask posts; a check already sent may still answer, but its
        // schedulePoll call then does nothing because polling is false.
        handler.removeCallbacks(pollTask);
    }

    private void pollControlResult(String serNo) {
        // retryCount is checked before it is incremented, so calls 1 to 51 send a check (count 0
        // to 50) and the 52nd call times out, roughly 51 seconds plus request time.
        if (retryCount > 50) {
            hideProgress();
            showErrorTip(getString(R.string.command_timeout));
            stopPolling();
            return;
        }
        retryCount++;

        ApiClient.getApiService().checkControlResult(serNo).enqueue(new Callback<UResponse<CarControlRes>>() {
            @Override
            public void onFailure(Call<UResponse<CarControlRes>> call, Throwable t) {
                hideProgress();
                showErrorTip(getString(R.string.fail));
            }

            @Override
            public void onResponse(Call<UResponse<CarControlRes>> call, Response<UResponse<CarControlRes>> response) {
                // A missing response or body keeps polling, while a body whose data is null is
                // treated as a failed reply and ends the loop.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    if (response != null && response.body() != null) {
                        hideProgress();
                        stopPolling();
                        showErrorTip(getString(R.string.command_failed_by_reply));
                        return;
                    }
                    schedulePoll();
                    return;
                }
                int resultCode = response.body().getData().resCode;
                // Codes 3, 10, 11, 2 and 4 end the loop with their message; -1 and any other code
                // count as still pending and schedule another check.
                switch (resultCode) {
                    case 3:
                        hideProgress();
                        stopPolling();
                        showErrorTip(getString(R.string.command_not_support));
                        break;
                    case 10:
                        hideProgress();
                        stopPolling();
                        // On success the status is fetched again so the icon and text show the new
                        // lock state.
                        fetchLockStatus();
                        showSuccessTip(getString(R.string.command_succeed));
                        break;
                    case 11:
                        hideProgress();
                        stopPolling();
                        showErrorTip(getString(R.string.command_failed_by_reply));
                        break;
                    case 4:
                    case 2:
                        hideProgress();
                        stopPolling();
                        showErrorTip(getString(R.string.command_timeout));
                        break;
                    case -1:
                        schedulePoll();
                        break;
                    default:
                        schedulePoll();
                        break;
                }
            }
        });
    }

}
