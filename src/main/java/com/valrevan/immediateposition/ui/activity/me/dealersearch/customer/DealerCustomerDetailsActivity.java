/*
 * Shows one dealer customer, passed in the intent, as an editable form and sends edits back to the
 * server. A save posts the form values. On success it copies them into the shared
 * DealerCustomerData singleton, and onResume reads that singleton to set the title. Tapping the
 * account row copies the account text to the clipboard.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.content.Intent;
import android.os.Bundle;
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
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经销商客户详情
 */
@Route("DealerCustomerDetailsActivity")
public class DealerCustomerDetailsActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.dealer_device_nameEt)
    EditText dealer_device_nameEt;
    @BindView(R.id.dealer_customer_contactEt)
    EditText dealer_customer_contactEt;
    @BindView(R.id.dealer_customer_phoneEt)
    EditText dealer_customer_phoneEt;
    @BindView(R.id.dealer_customer_mailEt)
    EditText dealer_customer_mailEt;
    @BindView(R.id.dealer_customer_addressEt)
    EditText dealer_customer_addressEt;
    @BindView(R.id.dealer_device_accountTv)
    TextView dealer_device_accountTv;
    @BindView(R.id.dealer_customer_typeTv)
    TextView dealer_customer_typeTv;

    /**
     * Set from the intent extra. fillForm and setupViews read its fields directly, so the screen
     * must be started with a dealer_customer extra.
     */
    private DealerSearchCustomer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_customer_details);
        ButterKnife.bind(this);
        // The three steps follow ButterKnife.bind because each one writes into the bound views.
        // applyEditPermission comes last so its disabling is not undone by the setup before it.
        readIntentExtras();
        setupViews();
        applyEditPermission();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("dealer_customer") != null) {
                customer = intent.getParcelableExtra("dealer_customer");
            }
        }
        // fillForm runs even when no extra was found, so customer has to be set by this point.
        fillForm();
    }

    private void setupViews() {
        // This title lasts only until onResume, which runs after onCreate and replaces it with the
        // name held in DealerCustomerData.
        titleTv.setText(customer.name);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText(R.string.save);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void applyEditPermission() {
        // Without the user:update permission the save action is hidden and the five editable
        // fields are disabled. The account and type rows are plain text views, and the account row
        // can still be copied.
        if (!PermissionUtils.hasPermission("user:update")) {
            tv_confirm.setVisibility(View.GONE);
            dealer_device_nameEt.setEnabled(false);
            dealer_customer_contactEt.setEnabled(false);
            dealer_customer_phoneEt.setEnabled(false);
            dealer_customer_mailEt.setEnabled(false);
            dealer_customer_addressEt.setEnabled(false);
        }
    }

    private void fillForm() {
        dealer_device_nameEt.setText(customer.name);
        // Moves the caret after the last character of the name, so the name must be non-null.
        dealer_device_nameEt.setSelection(customer.name.length());
        dealer_device_accountTv.setText(customer.userName);
        showUserType(customer.userType);
        dealer_customer_contactEt.setText(customer.linkMan);
        dealer_customer_phoneEt.setText(customer.linkPhone);
        dealer_customer_mailEt.setText(customer.email);
        dealer_customer_addressEt.setText(customer.address);
    }

    private void showUserType(int type) {
        // Values 0 to 4 pick the entry with the same index from R.array.user_type, so type 3 shows
        // typeArray[3]. Any other value leaves the label as it was. The array needs at least five
        // entries.
        String[] typeArray = getResources().getStringArray(R.array.user_type);
        switch (type) {
            case 0:
                dealer_customer_typeTv.setText(typeArray[0]);
                break;
            case 1:
                dealer_customer_typeTv.setText(typeArray[1]);
                break;
            case 2:
                dealer_customer_typeTv.setText(typeArray[2]);
                break;
            case 3:
                dealer_customer_typeTv.setText(typeArray[3]);
                break;
            case 4:
                dealer_customer_typeTv.setText(typeArray[4]);
                break;
        }

    }

    @OnClick({R.id.tv_confirm, R.id.dealer_customer_accountLv})
    public void onViewClicked(View view) {
        // Drops clicks that ClickGuard treats as too close to the previous one, on top of the
        // debouncing listener attached by the binding class.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.dealer_customer_accountLv:
                StringFormatUtils.copyToClipboard(DealerCustomerDetailsActivity.this, dealer_device_accountTv.getText().toString());
                break;
            case R.id.tv_confirm:
                // The name is the only required field. If it is empty, err_10008 is shown and
                // nothing is sent.
                if (dealer_device_nameEt.getText().toString().length() <= 0) {
                    Toast.makeText(DealerCustomerDetailsActivity.this, getString(R.string.err_10008), Toast.LENGTH_LONG).show();
                } else {
                    saveCustomer();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the title from the DealerCustomerData singleton each time the screen returns to
        // the front, so a name saved through saveCustomer appears here.
        refreshTitle();
    }

    private void refreshTitle () {
        titleTv.setText(DealerCustomerData.instance().dealerCustomerName);
    }

    private void saveCustomer() {
        showProgress();
        // The customer id is sent as a string built by concatenation, e.g. userId 42 becomes "42".
        // The other values are the form's current text at the moment the request is built.
        ApiClient.getApiService().updateEnterpriseInfo(new UpdateEnterpriseBean("", dealer_customer_addressEt.getText().toString(), dealer_customer_mailEt.getText().toString(), (customer.userId + ""), dealer_device_nameEt.getText().toString(), dealer_customer_contactEt.getText().toString(), dealer_customer_phoneEt.getText().toString(), "", 0)).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                // Only result code 1 counts as success. Any other code, or a missing body, shows
                // the fail message.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    // Copies the saved values into the shared singleton so that anything reading
                    // DealerCustomerData sees the edit. The fields are read again here, when the
                    // reply arrives, not when the request was built.
                    DealerCustomerData.instance().dealerCustomerName = dealer_device_nameEt.getText().toString();
                    DealerCustomerData.instance().dealerCustomerPhone = dealer_customer_phoneEt.getText().toString();
                    DealerCustomerData.instance().dealerCustomerContact = dealer_customer_contactEt.getText().toString();
                    DealerCustomerData.instance().dealerCustomerMail = dealer_customer_mailEt.getText().toString();
                    DealerCustomerData.instance().dealerCustomerAddress = dealer_customer_addressEt.getText().toString();
                    Toast.makeText(DealerCustomerDetailsActivity.this, getString(R.string.modify_succeed), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DealerCustomerDetailsActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
                // The screen closes after any server reply, success or not. On a network failure
                // it stays open, so the user can try again.
                onBackPressed();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                // Hides the progress shown by saveCustomer on this path too, just as onResponse
                // does.
                hideProgress();
                Toast.makeText(DealerCustomerDetailsActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
