/*
 * Creates a customer account under a dealer and then moves one device into that new account. The
 * screen opens with a device passed in the intent, which pre-fills the IMEI and name boxes and
 * supplies the parent user id. Pressing confirm validates the form, sends the add-customer
 * request, and only if that returns an entity id sends a batch transfer of the single IMEI. A
 * progress indicator shown before the first request is hidden on every outcome of either request.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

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
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerBatch;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceAddCustomer;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerAddCustomerInfo;
import com.valrevan.immediateposition.data.entity.me.AddEnterpriseResponse;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Collections;

/**
 * Reached through the router under the name "DealerDeviceAddActivity"; its views are filled in by
 * the ButterKnife binding in onCreate.
 */
@Deprecated
@Route("DealerDeviceAddActivity")
public class DealerDeviceAddActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.device_platform_expires_renewalEv)
    EditText device_platform_expires_renewalEv;
    @BindView(R.id.device_passEt)
    EditText device_passEt;
    @BindView(R.id.device_pass_comfitEt)
    EditText device_pass_comfitEt;
    @BindView(R.id.dealer_device_mailEt)
    EditText dealer_device_mailEt;
    @BindView(R.id.dealer_device_addressEt)
    EditText dealer_device_addressEt;
    @BindView(R.id.dealer_device_tellEt)
    EditText dealer_device_tellEt;
    @BindView(R.id.dealer_device_phoneEt)
    EditText dealer_device_phoneEt;
    @BindView(R.id.dealer_device_linManeEt)
    EditText dealer_device_linManeEt;
    @BindView(R.id.dealer_device_imeiEt)
    EditText dealer_device_imeiEt;

    /**
     * Optional values are sent as "" when their box is empty.
     */
    private String account = "", platformExpires = "", password = "", contactName = "", telephone = "", phone = "", mail = "", address = "";
    /**
     * Sent unchanged as entType on every add request.
     */
    private int accountType = 2;//账号类型
    /**
     * Set from the "dealer_device" intent extra; its imei is needed again when the device is
     * transferred.
     */
    private DealerSearchDevice dealerSearchDevice;
    /**
     * Sent as parentId, so the new account is created under this user.
     */
    private int userId;

    /**
     * ButterKnife.bind must run before loadIntentData, which writes into the EditText fields it
     * binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_device_add_customer);
        ButterKnife.bind(this);

        loadIntentData();
        initViews();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read twice, once to test for null and once to keep it.
            if (intent.getParcelableExtra("dealer_device") != null) {
                dealerSearchDevice = intent.getParcelableExtra("dealer_device");
                dealer_device_imeiEt.setText(dealerSearchDevice.imei);
                // Puts the cursor after the pre-filled IMEI; for an IMEI of 15 characters the
                // selection index is 15.
                dealer_device_imeiEt.setSelection(dealerSearchDevice.imei.length());
                device_platform_expires_renewalEv.setText(dealerSearchDevice.machineName);
            }
            userId = dealerSearchDevice.userId;
        }
    }

    /**
     * Turns the shared title bar into a save screen by showing the back icon and the confirm text.
     */
    private void initViews() {
        titleTv.setText(R.string.create_account);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        tv_confirm.setText(R.string.save);
        tv_confirm.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Validation runs in order: the IMEI box, then both password boxes, then their match. Each
     * failure shows a toast and returns before any request is made.
     */
    private void submitAddCustomer() {
        if (dealer_device_imeiEt.getText().toString().length() <= 0) {
            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.pls_input_account_or_password), Toast.LENGTH_LONG).show();
            return;
        }
        if (device_platform_expires_renewalEv.getText().toString().length() > 0) {
            platformExpires = device_platform_expires_renewalEv.getText().toString();
        }
        // An empty box on either side is caught here, so the equality test below only compares two
        // non-empty strings.
        if (device_passEt.getText().toString().length() <= 0 || device_pass_comfitEt.getText().toString().length() <= 0) {
            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.err_10002), Toast.LENGTH_LONG).show();
            return;
        } else if (!device_passEt.getText().toString().equals(device_pass_comfitEt.getText().toString())) {
            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.inconsistent_password), Toast.LENGTH_LONG).show();
            return;
        }
        if (device_passEt.getText().toString().length() > 0) {
            password = device_passEt.getText().toString();
        }
        // These are reset to "" on each submit, so a box emptied since an earlier attempt is sent
        // as "" rather than its old text.
        contactName = "";
        phone = "";
        mail = "";
        address = "";
        if (dealer_device_linManeEt.getText().toString().length() > 0) {
            contactName = dealer_device_linManeEt.getText().toString();
        }
        if (dealer_device_tellEt.getText().toString().length() > 0) {
            telephone = dealer_device_tellEt.getText().toString();
        }
        if (dealer_device_phoneEt.getText().toString().length() > 0) {
            phone = dealer_device_phoneEt.getText().toString();
        }
        if (dealer_device_mailEt.getText().toString().length() > 0) {
            mail = dealer_device_mailEt.getText().toString();
        }
        if (dealer_device_addressEt.getText().toString().length() > 0) {
            address = dealer_device_addressEt.getText().toString();
        }
        // Shown before the first request; each callback path below, including both in
        // transferDevice, hides it.
        showProgress();
        DealerAddCustomerInfo addCustomerInfo = new DealerAddCustomerInfo();
        addCustomerInfo.setParentId(String.valueOf(userId));
        addCustomerInfo.setEntType(accountType);
        // entName and userName come straight from the boxes, which loadIntentData pre-fills with
        // the device's machineName and IMEI.
        addCustomerInfo.setEntName(device_platform_expires_renewalEv.getText().toString());
        addCustomerInfo.setUserName(dealer_device_imeiEt.getText().toString());
        addCustomerInfo.setPassword(password);
        addCustomerInfo.setLinkMan(contactName);
        addCustomerInfo.setPhone(phone);
        addCustomerInfo.setEmail(mail);
        addCustomerInfo.setAddress(address);
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch views and show toasts.
        ApiClient.getApiService().dealerAddCustomerInfo(addCustomerInfo)
                .enqueue(new Callback<UResponse<AddEnterpriseResponse>>() {
                    @Override
                    public void onResponse(Call<UResponse<AddEnterpriseResponse>> call, Response<UResponse<AddEnterpriseResponse>> response) {
                        // Success is judged only by a non-null body with non-null data; its entId
                        // then becomes the target account of the transfer.
                        if (response.body() != null && response.body().getData() != null) {
                            //创建成功，调用转交设备接口
                            transferDevice(response.body().getData().getEntId());
                        } else {
                            hideProgress();
                            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<AddEnterpriseResponse>> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Moves dealerSearchDevice, by its IMEI, to the given account.
     */
    private void transferDevice(String userId) {
        GroupidsSearchBean bean = new GroupidsSearchBean();
        // The parameter holds the new account's entId, not the dealer's userId field.
        bean.entId = userId;
        // A one-element list, so only the device passed to this screen is moved.
        bean.imeiList = Collections.singletonList(dealerSearchDevice.imei);
        ApiClient.getApiService().batchTransfer(bean)
                .enqueue(new Callback<UResponse<String[]>>() {
                    @Override
                    public void onResponse(Call<UResponse<String[]>> call, Response<UResponse<String[]>> response) {
                        hideProgress();
                        // Unlike the add step, this step checks isOk on the body, not only that
                        // the body exists.
                        if (response.body() != null && response.body().isOk()) {
                            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.create_transferred_successfully), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                        // The screen closes after any server reply, whether the transfer succeeded
                        // or not.
                        onBackPressed();
                    }

                    @Override
                    public void onFailure(Call<UResponse<String[]>> call, Throwable t) {
                        // On a network failure the screen stays open with the form still filled.
                        hideProgress();
                        Toast.makeText(DealerDeviceAddActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * ButterKnife routes the confirm view's clicks here through
     * DealerDeviceAddActivity_ViewBinding.
     */
    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Returns early whenever ClickGuard.isRapidClick() reports a rapid click, so a quick
        // second tap does not start a second submission.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                submitAddCustomer();
                break;
        }
    }


}
