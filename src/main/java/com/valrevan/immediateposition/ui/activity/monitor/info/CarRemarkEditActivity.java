/*
 * Edits the remark text of one car; saving is offered only to users holding the "device:update"
 * permission. onCreate inflates the layout, binds views, reads the permission, sets up the title,
 * save button and back icon, then prefills the remark from the intent. Saving sends the car id and
 * remark through upDateDealerDevice. A reply with result code 1 shows a success toast and closes
 * the screen; any other reply, or a network failure, shows a toast and keeps the screen. Unlike
 * the other edit screens, an empty remark is accepted and sent.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarRemarkEditActivity extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.remarksEt)
    EditText remarksEt;
    @BindView(R.id.titleTv)
    TextView titleTv;

    private String carId;
    private String remark;
    /**
     * Whether the save button is offered. It is set once in loadPermission and not rechecked
     * later.
     */
    private boolean hasUpdatePermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_remark_edit);
        ButterKnife.bind(this);
        // loadPermission must run before initViews, which reads hasUpdatePermission to decide
        // whether to show the save button. In the reverse order the flag would still be false and
        // the button would always be hidden.
        loadPermission();
        initViews();
        readIntentData();
    }

    private void loadPermission() {
        hasUpdatePermission = PermissionUtils.hasPermission("device:update");
    }

    private void initViews() {
        titleTv.setText(R.string.remarks);
        tv_confirm.setText(R.string.save);

        // Without the permission the save button is GONE, which removes the only route to the
        // update request.
        if (!hasUpdatePermission) {
            tv_confirm.setVisibility(View.GONE);
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
        }
        backIv.setVisibility(View.VISIBLE);
        // Back is wired here by a method reference rather than through @OnClick. The binder
        // therefore routes only tv_confirm to onViewClicked.
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            remark = intent.getStringExtra("remark");
            if (!TextUtils.isEmpty(remark)) {
                // Unlike the name and number screens, the cursor is not moved to the end of the
                // prefilled text.
                remarksEt.setText(remark);
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                String remark = remarksEt.getText().toString();
                // An empty remark is kept and sent as an empty string, clearing the remark instead
                // of being rejected.
                if (TextUtils.isEmpty(remark))
                    remark = "";
                // Without a car id there is nothing to update, so no request is sent. The network
                // error text is shown rather than a validation message.
                if (TextUtils.isEmpty(carId)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    return;
                }
                // 保存
                showProgress();
                CommonParams params = new CommonParams();
                params.setCarId(carId);
                params.remark = remark;
                ApiClient.getApiService().upDateDealerDevice(params).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        // Success requires a result code of exactly 1. For example, code 0 or a
                        // missing body shows the fail toast and leaves the screen open.
                        if (response.body() == null || response.body().getResultCode() != 1) {
                            Toast.makeText(getApplicationContext(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.modify_succeed), Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                        // Transport failures use the network error text, which is distinct from
                        // the fail text shown for a rejected reply.
                        Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
