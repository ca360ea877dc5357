/*
 * Handles the server reply to an alarm-notification switch change made in CarMsgSettingActivity.
 * It shares a one-element array with the click handler, and that array holds the requested state.
 * On a non-OK reply or a transport failure the state is flipped back with an error tip, and both
 * paths re-apply the state to the switch, so a rejected or failed request reverts the toggle.
 */
package com.valrevan.immediateposition.motorcade.msg;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlarmNotifyCallback implements Callback<UResponse<String>> {
    final CarMsgSettingActivity owner;
    final boolean[] checked;

    AlarmNotifyCallback(CarMsgSettingActivity owner, boolean[] checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
        owner.hideProgress();
        if (DeviceAppUtils.isResponseOk(response)) {
            owner.showSuccessTip(owner.getString(R.string.modify_succeed));
        } else {
            checked[0] = !checked[0];
            owner.showErrorTip(owner.getString(R.string.fail));
        }
        owner.setSwitchChecked(checked[0], owner.mBinding.scAlarmNotification);
    }

    @Override
    public void onFailure(Call<UResponse<String>> call, Throwable t) {
        owner.hideProgress();
        checked[0] = !checked[0];
        owner.showErrorTip(owner.getString(R.string.fail));
        owner.setSwitchChecked(checked[0], owner.mBinding.scAlarmNotification);
    }
}
