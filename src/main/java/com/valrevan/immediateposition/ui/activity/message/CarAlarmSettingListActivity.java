/*
 * Lists the alarm types from the AlarmType singleton and lets the user switch each one on or off
 * by tapping its row. A tap flips isOpen locally and redraws at once. It then sends the type and
 * the new value to setUserAlarms while a progress indicator is shown. If the call fails or the
 * response is not ok, the switch is flipped back. Umeng analytics is told about pause and resume
 * with the lifecycle.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.AlarmType;
import com.valrevan.immediateposition.databinding.AlarmSettingCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("carAlertOption")
public class CarAlarmSettingListActivity extends BaseVMActivity<AlarmSettingCarBinding> {
    private AlarmItemAdapter alarmAdapter;

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        initTopBar();
        initData();
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        mBinding.titleView.ivBack.setOnClickListener(this::onBackClick);
        mBinding.titleView.tvTitle.setText(getString(R.string.set_alarm_type));
    }

    private void initData() {
        alarmAdapter = new AlarmItemAdapter(this);
        mBinding.alarmLv.setOnItemClickListener(this::toggleAlarmSwitch);
        // Items come from the list held by the AlarmType singleton; the adapter is cleared first
        // so rows are not appended twice.
        List<AlarmSwitchState> alarmTypeList = AlarmType.instance().alarmTypeList;
        alarmAdapter.clear();
        alarmAdapter.setItems(alarmTypeList);
        mBinding.alarmLv.setAdapter(alarmAdapter);
    }

    private void toggleAlarmSwitch(AdapterView parent, View v, int position, long id) {
        // Ignores a position past the end of the list, so the get calls below cannot throw.
        if (position >= alarmAdapter.getAlarmList().size()) {
            return;
        }
        // Optimistic update: the row shows the new state before the server has confirmed it.
        alarmAdapter.getAlarmList().get(position).isOpen = !alarmAdapter.getAlarmList().get(position).isOpen;
        alarmAdapter.notifyDataSetChanged();
        syncAlarmSwitch(position);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void syncAlarmSwitch(int position) {
        Map<String, Object> map = new HashMap<>();
        // The item and the sent value are captured so the callback reverts this exact item against
        // what was requested.
        final AlarmSwitchState state = alarmAdapter.getAlarmList().get(position);
        final boolean requested = state.isOpen;
        map.put("type", state.type);
        map.put("isOpen", requested);
        showProgress();
        ApiClient.getApiService().setUserAlarms(map).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                // An HTTP error, a missing body or a body whose isOk is false all count as a
                // failed change.
                if (!response.isSuccessful() || response.body() == null || !response.body().isOk()) {
                    revertAlarmSwitch(state, requested);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                revertAlarmSwitch(state, requested);
            }
        });
    }

    /**
     * Reverts only if the item still holds the requested value. Example: the user sets true and
     * taps again to set false before the reply. The first call then fails, sees false rather than
     * true, and leaves the newer choice alone.
     */
    private void revertAlarmSwitch(AlarmSwitchState state, boolean requested) {
        if (state.isOpen == requested) {
            state.isOpen = !requested;
            alarmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so analytics can time this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
