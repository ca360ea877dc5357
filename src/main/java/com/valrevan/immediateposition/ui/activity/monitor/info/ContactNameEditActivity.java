/*
 * Edits the contact name stored for a car. The intent gives the car id and current name, the field
 * is prefilled, and confirm sends the new name as driverName through upDateDealerDevice. Unlike
 * the sibling screens, the request runs as an RxJava stream. Observable.fromCallable performs the
 * blocking Retrofit execute() when the stream returned by commonRequest is subscribed. Completion
 * calls onSaveSuccess, which shows a toast, hides progress and closes the screen. Back closes
 * without saving, and pause and resume are reported to MobclickAgent.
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

@Route("ContactNameEdit")
public class ContactNameEditActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * Car id from the "carId" extra, captured into each request's params.
     */
    private String carId;
    /**
     * Current name from the "name" extra, used only to prefill nameEt.
     */
    private String contactName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_name_edit);
        ButterKnife.bind(this);
        titleTv.setText(R.string.edit);
        tv_confirm.setVisibility(View.VISIBLE);
        image_message.setVisibility(View.VISIBLE);
        image_message.setImageResource(R.mipmap.arrow_back);
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            contactName = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(contactName)) {
                nameEt.setText(contactName);
                // Moves the cursor to the end of the prefilled name. For example, a four-letter
                // name puts it at index 4.
                nameEt.setSelection(nameEt.getText().toString().length());
            }
        }
    }

    @OnClick({R.id.image_message, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_message:
                finish();
                break;
            case R.id.tv_confirm:
                String newNo = nameEt.getEditableText().toString();
                // Empty text is refused with a toast before any progress is shown or any request
                // is built.
                if (TextUtils.isEmpty(newNo)) {
                    Toast.makeText(this, getText(R.string.illegal_input), Toast.LENGTH_SHORT).show();
                    return;
                }


                showProgress();
                // Errors go to commonProcessException(true). onSaveSuccess runs only when the stream
                // completes, so a stream that never completes never closes the screen.
                CommonParams params = new CommonParams();
                params.setCarId(carId);
                params.driverName = newNo;
                // The reply body goes to an empty consumer and is discarded. In RxJava 2, a null
                // returned from fromCallable is signalled as an error, so a missing body reaches
                // the error handler instead of completion.
                commonRequest(Observable.fromCallable(() -> ApiClient.getApiService().upDateDealerDevice(params).execute().body()))
                        .subscribe(ConsumerFactory.emptyConsumer(), commonProcessException(true), () -> onSaveSuccess());
                break;
        }
    }

    /**
     * Completion action of the save stream. It hides the progress indicator shown at confirm and
     * then finishes the activity.
     */
    private void onSaveSuccess() throws Exception {
        Toast.makeText(this, getText(R.string.input_success), Toast.LENGTH_SHORT).show();
        hideProgress();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page pause to MobclickAgent, balancing the call in onResume.
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
