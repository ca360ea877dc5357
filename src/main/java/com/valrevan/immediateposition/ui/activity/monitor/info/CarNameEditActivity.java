/*
 * Lets the user rename one car. onCreate reads the car id and current name from the launching
 * intent and prefills the edit box. A confirm tap sends the new name with that id through the
 * upDateDealerDevice call, enqueued asynchronously. Its callback hides the progress indicator,
 * then either shows a success tip and closes the screen, or shows a failure tip and leaves the
 * entry in place. The back icon finishes the activity, and pause and resume are forwarded to
 * MobclickAgent.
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

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("carNameEdit")
public class CarNameEditActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.carNameEt)
    EditText carNameEt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Id of the car being edited, from the "carId" extra. It is sent unchanged with every update
     * and stays null if the intent lacks it.
     */
    private String carId;
    /**
     * Name passed in as "car_name", used only to prefill the field. The value actually sent is
     * whatever the field holds at confirm time.
     */
    private String carName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_name_edit);
        ButterKnife.bind(this);
        titleTv.setText(R.string.edit);
        tv_confirm.setVisibility(View.VISIBLE);
        image_message.setVisibility(View.VISIBLE);
        image_message.setImageResource(R.mipmap.arrow_back);
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            carName = intent.getStringExtra("car_name");
            if (!TextUtils.isEmpty(carName)) {
                carNameEt.setText(carName);
                // Moves the cursor to the end of the prefilled text so typing appends. For
                // example, "Truck 7" puts the cursor at index 7.
                carNameEt.setSelection(carName.length());
            }
        }
    }

    @OnClick({R.id.image_message, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Returns without acting when ClickGuard reports a rapid click, so a double tap on confirm
        // does not send two update requests.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_message:
                finish();
                break;
            case R.id.tv_confirm:
                String newName = carNameEt.getEditableText().toString();
                // An empty field is rejected locally with a toast and no request. Text made only
                // of spaces is not empty and passes this check.
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(this, getText(R.string.illegal_input), Toast.LENGTH_SHORT).show();
                    return;
                }


                // The progress indicator shown here is hidden again in both callback paths: a
                // received reply and a network failure.
                showProgress();
                CommonParams params = new CommonParams();
                params.setCarId(carId);
                params.setMachineName(newName);
                ApiClient.getApiService().upDateDealerDevice(params).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        // Only a body with an ok result code counts as success and closes the
                        // screen; any other answer shows the failure tip and keeps it open.
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            showErrorTip(getString(R.string.fail));
                        } else {
                            showSuccessTip(CarNameEditActivity.this.getString(R.string.input_success));
                            CarNameEditActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        // Transport failures, such as having no connection, end here with the same
                        // failure tip as a rejected reply. The screen stays open so the user can
                        // retry.
                        hideProgress();
                        showErrorTip(getString(R.string.fail));
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below, so the page's visible time is measured between
        // the two calls.
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
