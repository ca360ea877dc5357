/*
 * Handles the server reply to a ring switch change, where the switch means ring on and the request
 * carried the inverse do-not-disturb flag. On success, PosApp's disturb flag is set to the
 * negation of the requested state. On a non-OK reply or a failure, the shared state is flipped
 * back with an error tip. Every path then applies the state to both the music row visibility and
 * the ring switch, so the music choice is shown only while ringing is on.
 */
package com.valrevan.immediateposition.motorcade.msg;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RingCallback implements Callback<UResponse<String>> {
    final CarMsgSettingActivity owner;
    final boolean[] checked;

    RingCallback(CarMsgSettingActivity owner, boolean[] checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
        owner.hideProgress();
        if (DeviceAppUtils.isResponseOk(response)) {
            owner.showSuccessTip(owner.getString(R.string.modify_succeed));
            // 铃声开启即免打扰关闭
            PosApp.getInstance().disturb = !checked[0];
        } else {
            checked[0] = !checked[0];
            owner.showErrorTip(owner.getString(R.string.fail));
        }
        owner.setMusicVisible(checked[0]);
        owner.setSwitchChecked(checked[0], owner.mBinding.scRing);
    }

    @Override
    public void onFailure(Call<UResponse<String>> call, Throwable t) {
        owner.hideProgress();
        owner.showErrorTip(owner.getString(R.string.fail));
        checked[0] = !checked[0];
        owner.setMusicVisible(checked[0]);
        owner.setSwitchChecked(checked[0], owner.mBinding.scRing);
    }
}
