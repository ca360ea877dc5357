/*
 * Edits a car's number. The launching intent supplies the car id and current number, and the field
 * is prefilled. Confirm sends the new number together with the id through upDateDealerDevice, and
 * only a non-empty entry is sent. The asynchronous callback always hides the progress indicator,
 * then either closes the screen on an ok reply or shows a failure tip while keeping the entered
 * text. Back closes without saving, and pause and resume are reported to MobclickAgent.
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

@Route("carNoEdit")
public class CarNoEditActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.carNoEt)
    EditText carNoEt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Car id from the "carId" extra, copied into every update request. It is null if the extra is
     * missing.
     */
    private String carId;
    /**
     * Starting value from the "car_no" extra, read only to prefill carNoEt.
     */
    private String carNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_no_edit);
        ButterKnife.bind(this);
        titleTv.setText(R.string.edit);
        tv_confirm.setVisibility(View.VISIBLE);
        image_message.setVisibility(View.VISIBLE);
        image_message.setImageResource(R.mipmap.arrow_back);
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            carNo = intent.getStringExtra("car_no");
            if (!TextUtils.isEmpty(carNo)) {
                carNoEt.setText(carNo);
                // Places the cursor after the last character, reading the length back from the
                // field. For example, a 6-character number puts the cursor at 6.
                carNoEt.setSelection(carNoEt.getText().toString().length());
            }
        }
    }

    @OnClick({R.id.image_message, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // A rapid second tap is swallowed here before any view id is examined, so this covers both
        // back and confirm.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_message:
                finish();
                break;
            case R.id.tv_confirm:
                String newNo = carNoEt.getEditableText().toString();
                // Empty input shows the illegal-input toast and sends nothing. The progress
                // indicator is never shown on this path, so nothing needs hiding.
                if (TextUtils.isEmpty(newNo)) {
                    Toast.makeText(this, getText(R.string.illegal_input), Toast.LENGTH_SHORT).show();
                    return;
                }

                showProgress();
                CommonParams params = new CommonParams();
                params.setCarId(carId);
                // Only the id and the new number are filled in here. The other edit screens reuse
                // the same request type and endpoint with a different field set.
                params.setCarNO(newNo);
                ApiClient.getApiService().upDateDealerDevice(params).enqueue(new Callback<UResponse<String>> () {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        // Success here requires a body with an ok result code before the screen
                        // closes; anything else shows the failure tip.
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            showErrorTip(getString(R.string.fail));
                        } else {
                            showSuccessTip(CarNoEditActivity.this.getString(R.string.input_success));
                            CarNoEditActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        // A call that fails before any reply arrives still hides the progress
                        // indicator first, then shows the same failure tip as a rejected reply.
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
        // Forwarded so MobclickAgent can close the page session opened in onResume.
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
