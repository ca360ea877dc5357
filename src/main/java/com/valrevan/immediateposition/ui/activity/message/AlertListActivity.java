/*
 * Alarm list for one alert type, passed in as a serialized Type under "ALERT_TYPE". It shows the
 * type's alarms through AlertAdapter, opens a map screen for a tapped alarm after marking it read,
 * and offers an edit mode for selecting and deleting alarms in bulk. The Type's userAlarmArray is
 * the list that reads and deletions update, and each change is pushed to the adapter with
 * setAlarms plus notifyDataSetChanged. Deletion is two steps: the delete click collects
 * selectedIds and selectedAlarms, and the server callback uses them to prune the list.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.Type;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.message.AlertAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertListActivity extends MySwipBaseBackActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.alert_list)
    ListView listAlert;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private AlertAdapter alertAdapter;
    private Type alertType;
    /**
     * Set from the first alarm in initViews; it stays 0 when the list is empty.
     */
    private int alarmType;
    @BindView(R.id.right_tv)
    ImageView rightIv;

    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.edit_lv)
    LinearLayout editLv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.delete_tv)
    TextView deleteTv;
    /**
     * Toggled by the select-all button: true means the last tap selected every row, false means it
     * cleared them.
     */
    private boolean editMode = false;

    /**
     * Ids of the rows chosen for deletion, each followed by a comma; for example, ids 7 and 9 give
     * "7,9,".
     */
    private String selectedIds = "";

    /**
     * Sends the batch delete. On resultCode 1 it removes each selected alarm from the list,
     * refreshes the adapter and resets the selection. Any other result or a network failure shows
     * a toast and leaves both the list and the selection as they were.
     */
    private void deleteSelectedAlarms() {
        ApiClient.getApiService().bathDeleteAlarmMessage(selectedIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                showToast(getString(R.string.getFailed));
            }


            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (response.body() != null && response.body().getResultCode() == 1) {
                    for (int i = 0; i < selectedAlarms.size(); i++) {
                        // List.remove(Object) drops the first entry equal to each selected alarm;
                        // a selected alarm with no match is skipped silently.
                        alertType.userAlarmArray.remove(selectedAlarms.get(i));
                    }
                    alertAdapter.setAlarms(alertType.userAlarmArray);
                    alertAdapter.notifyDataSetChanged();
                    selectedAlarms.clear();
                    selectedIds = "";
                } else {
                    showToast(getString(R.string.getFailed));
                }
            }
        });
    }


    /**
     * alertType must be set before this runs, since both the title and alarmType are read from it.
     */
    private void initViews() {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(alertType.name);
        tv_confirm.setText(R.string.edit);
        // The edit button keeps its layout default visibility unless the user holds the delete
        // permission.
        if (PermissionUtils.hasPermission("msg:alarm:delete")) {
            tv_confirm.setVisibility(View.VISIBLE);
        }
        if (alertType.userAlarmArray.size() > 0) {
            alarmType = alertType.userAlarmArray.get(0).alarmType;
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Tells the server the alarm was read without checking the reply, and marks it read locally so
     * the row redraws at once. It then opens the map screen for the current map type.
     */
    private void openAlarmMap(int position) {
        ApiClient.getApiService().updateWarningReadByIds(alertType.userAlarmArray.get(position).alarmId).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable t) {
            }


            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {

            }
        });
        alertType.userAlarmArray.get(position).isNew = false;
        alertAdapter.setAlarms(alertType.userAlarmArray);
        alertAdapter.notifyDataSetChanged();
        // Map type 1 opens AlarmMapBaiDuActivity, 4 opens AlarmMapNewActivity, and any other value
        // opens AlarmMapActivity. Each screen gets the alarm, title, car id and address under the
        // same keys.
        if(MapTypeResolver.getMapType() == 1){
            Intent alarm = new Intent(this, AlarmMapBaiDuActivity.class);
            alarm.putExtra("alert", alertType.userAlarmArray.get(position));
            alarm.putExtra("title", alertType.name);
            alarm.putExtra("carId", alertType.userAlarmArray.get(position).carId);
            alarm.putExtra("address", alertType.userAlarmArray.get(position).address);
            startActivity(alarm);
        }else if(MapTypeResolver.getMapType() == 4){
            Intent alarm = new Intent(this, AlarmMapNewActivity.class);
            alarm.putExtra("alert", alertType.userAlarmArray.get(position));
            alarm.putExtra("title", alertType.name);
            alarm.putExtra("carId", alertType.userAlarmArray.get(position).carId);
            alarm.putExtra("address", alertType.userAlarmArray.get(position).address);
            startActivity(alarm);
        }else{
            Intent alarm = new Intent(this, AlarmMapActivity.class);
            alarm.putExtra("alert", alertType.userAlarmArray.get(position));
            alarm.putExtra("title", alertType.name);
            alarm.putExtra("carId", alertType.userAlarmArray.get(position).carId);
            alarm.putExtra("address", alertType.userAlarmArray.get(position).address);
            startActivity(alarm);
        }
    }

    /**
     * Alarms picked on the last delete click, kept so the success callback can remove them from
     * the list.
     */
    private List<UserAlarm> selectedAlarms = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_list);
        ButterKnife.bind(this);
        // The extra must be present, because initViews and the adapter setup both dereference
        // alertType.
        alertType = (Type) getIntent().getSerializableExtra("ALERT_TYPE");
        initViews();
        alertAdapter = new AlertAdapter(this);
        alertAdapter.setAlarms(alertType.userAlarmArray);
        alertAdapter.setCallback(new AlertItemListener(this));
        listAlert.setAdapter(alertAdapter);
        alertAdapter.notifyDataSetChanged();
        // openAlarmMap treats each reported position as an index into alertType.userAlarmArray.
        alertAdapter.setItemClickListener(this::openAlarmMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent pause and resume calls are paired, so the analytics session for this
        // screen follows its visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @OnClick({R.id.right_tv, R.id.all_tv, R.id.delete_tv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.all_tv:
                editMode = !editMode;
                alertAdapter.selectAll(editMode);
                break;
            case R.id.delete_tv:
                // The selection is rebuilt from scratch on each delete tap, taking only the rows
                // whose isChoose flag is set.
                selectedIds = "";
                selectedAlarms.clear();
                for (int i = 0; i < alertAdapter.getAlarms().size(); i++) {
                    if (alertAdapter.getAlarms().get(i).isChoose) {
                        selectedIds += alertAdapter.getAlarms().get(i).alarmId + ",";
                        selectedAlarms.add(alertAdapter.getAlarms().get(i));
                    }
                }
                // If nothing is chosen, no request is sent.
                if (selectedIds.isEmpty()) {
                    return;
                }
                deleteSelectedAlarms();
                break;
            case R.id.tv_confirm:
                // A visible edit bar means edit mode is on, so a tap hides the bar and relabels
                // the button; otherwise the tap shows the bar and relabels it complete. The
                // adapter's edit mode is toggled in both branches, so it stays in step with the
                // bar.
                if (editLv.getVisibility() == View.VISIBLE) {
                    tv_confirm.setText(R.string.edit);
                    editLv.setVisibility(View.GONE);
                    alertAdapter.toggleEditMode();
                } else {
                    tv_confirm.setText(R.string.complete);
                    editLv.setVisibility(View.VISIBLE);
                    alertAdapter.toggleEditMode();
                }
                break;
        }
    }
}
