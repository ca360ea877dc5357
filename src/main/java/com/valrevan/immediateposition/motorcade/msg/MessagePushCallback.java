/*
 * Handles the server reply to a message-push switch change, sharing the one-element state array
 * with the click handler in CarMsgSettingActivity. A non-OK reply flips the state back and leaves
 * the error display to DeviceAppUtils.showResponseError. A transport failure flips it back with no
 * tip. Both paths end by applying the resulting state to the push switch.
 */
package com.valrevan.immediateposition.motorcade.msg;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MessagePushCallback implements Callback<UResponse<String>> {
    final CarMsgSettingActivity owner;
    final boolean[] checked;

    MessagePushCallback(CarMsgSettingActivity owner, boolean[] checked) {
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
            DeviceAppUtils.showResponseError(response);
        }
        owner.setSwitchChecked(checked[0], owner.mBinding.scMessagePush);
    }

    @Override
    public void onFailure(Call<UResponse<String>> call, Throwable t) {
        owner.hideProgress();
        checked[0] = !checked[0];
        owner.setSwitchChecked(checked[0], owner.mBinding.scMessagePush);
    }
}
