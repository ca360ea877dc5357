/*
 * Screen for editing a vehicle's SIM number. It reads the car id and current SIM number from the
 * launching intent, prefills the input, and on confirm sends both to the server through
 * upDateDealerDevice. The back icon and the confirm text share one click handler. A successful
 * request shows a toast, hides the progress indicator and closes the screen. Pause and resume are
 * reported to the Umeng analytics agent.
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

/**
 * Registered with the router under the name SimEdit, so other screens open it by that name.
 */
@Route("SimEdit")
public class SimEditActivity extends BaseActivity {

    @BindView(R.id.simEt)
    EditText simEt;
    @BindView(R.id.image_message)
    ImageView image_message;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private String simNo;
    /**
     * Both come from the launching intent and stay null if the intent lacks the extras; carId is
     * sent unchanged with the update.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_edit);

        // Binding has to follow setContentView, since the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        titleTv.setText(R.string.edit);

        tv_confirm.setVisibility(View.VISIBLE);
        image_message.setVisibility(View.VISIBLE);
        image_message.setImageResource(R.mipmap.arrow_back);
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            simNo = intent.getStringExtra("sim_No");
            // An empty or absent SIM number leaves the field blank; otherwise the cursor goes
            // after the last character, so an 11-character value gives selection index 11.
            if (!TextUtils.isEmpty(simNo)) {
                simEt.setText(simNo);
                simEt.setSelection(simEt.getText().toString().length());
            }
        }

    }

    @OnClick({R.id.tv_confirm, R.id.image_message})
    public void onViewClicked(View view) {
        // When ClickGuard.isRapidClick() is true the tap is ignored. This check applies on top of
        // the binding's own debouncing.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_message:
                finish();
                break;
            case R.id.tv_confirm:
                // This local shadows the simNo field, so the field keeps the value originally
                // passed in.
                String simNo = simEt.getEditableText().toString();
                if (TextUtils.isEmpty(simNo)) {
                    Toast.makeText(this, getText(R.string.illegal_input), Toast.LENGTH_SHORT).show();
                } else {
                    showProgress();
                    CommonParams params = new CommonParams();
                    params.setCarId(carId);
                    params.simNo = simNo;
                    // fromCallable defers the blocking Retrofit call until subscription. The
                    // response body is ignored, errors go to commonProcessException(true), and
                    // only completion triggers showInputSuccess.
                    commonRequest(Observable.fromCallable(() -> ApiClient.getApiService().upDateDealerDevice(params).execute().body()))
                            .subscribe(ConsumerFactory.emptyConsumer(), commonProcessException(true), () -> showInputSuccess());
                }
                break;

        }
    }

    /**
     * Runs only on the completion path, so this is where the progress shown before the request is
     * hidden on success.
     */
    private void showInputSuccess() throws Exception {
        Toast.makeText(this, getText(R.string.input_success), Toast.LENGTH_SHORT).show();
        hideProgress();
        finish();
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
