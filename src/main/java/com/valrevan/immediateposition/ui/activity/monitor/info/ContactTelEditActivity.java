/*
 * Lets the user edit the driver phone number of one car and save it to the server. onCreate fills
 * the field from the "carId" and "TEL" extras. The confirm tap rejects empty input, then sends
 * carId and the new number through upDateDealerDevice, and onSaveSuccess closes the screen. The
 * back icon closes it without saving.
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
import com.valrevan.immediateposition.core.util.rx.ConsumerFactory;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import io.reactivex.Observable;
import com.umeng.analytics.MobclickAgent;

@Route("TelEdit")
public class ContactTelEditActivity extends BaseActivity {
    /**
     * Package-private rather than private because ContactTelEditActivity_ViewBinding assigns these
     * fields directly.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.telEt)
    EditText telEt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Both come from the launching intent; carId is sent back unchanged with the update, and tel
     * only seeds the input.
     */
    private String carId;
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_tel_edit);
        ButterKnife.bind(this);
        titleTv.setText(R.string.edit);

        tv_confirm.setVisibility(View.VISIBLE);
        image_message.setVisibility(View.VISIBLE);
        image_message.setImageResource(R.mipmap.arrow_back);

        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            tel = intent.getStringExtra("TEL");
            if (!TextUtils.isEmpty(tel)) {
                telEt.setText(tel);
                // Puts the cursor after the prefilled number so typing appends to it.
                telEt.setSelection(telEt.getText().toString().length());
            }
        }
    }

    @OnClick({R.id.tv_confirm, R.id.image_message})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.tv_confirm:
                // This local shadows the tel field, so the field keeps the value passed in.
                String tel = telEt.getEditableText().toString();
                // Only an empty string is rejected; whitespace or any other text is sent as typed.
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(this, getText(R.string.illegal_input), Toast.LENGTH_SHORT).show();
                    return;
                }

                showProgress();
                CommonParams params = new CommonParams();
                params.setCarId(carId);
                params.driverTel = tel;
                // fromCallable runs the blocking execute() only on subscription, and in RxJava 2 a
                // null body makes it signal an error, so onSaveSuccess runs only after a non-null
                // response.
                commonRequest(Observable.fromCallable(() -> ApiClient.getApiService().upDateDealerDevice(params).execute().body()))
                        .subscribe(ConsumerFactory.emptyConsumer(), commonProcessException(true), () -> onSaveSuccess());
                break;

            case R.id.image_message:
                finish();
                break;
        }
    }

    /**
     * Runs as the completion action. Failures go to commonProcessException(true).
     */
    private void onSaveSuccess() throws Exception {
        // The progress shown before the request is hidden only here; finishing returns to the
        // launching screen, and InfoActivity reloads the car in its onResume.
        Toast.makeText(this, getText(R.string.input_success), Toast.LENGTH_SHORT).show();
        hideProgress();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics SDK can track this page's session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
