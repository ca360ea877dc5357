/*
 * Lets the user pick a customer and a target customer, then sends a request that moves the
 * customer under the target. onCreate binds views, registers with EventBus, seeds names and ids
 * from the DealerUser singleton and the logged-in user, starts loading the customer tree, and
 * finally lets intent extras override the seeded values. Each selection popup shows the fetched
 * customerList and writes the picked name into its text view. The matching id arrives separately
 * through the DealerUser event handler, which copies it from the singleton into customerId or
 * targetId. The confirm button checks the displayed names and then sends those two ids.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerBatch;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.tree.CustomerItem;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 转移用户
 */
@Route(value = "TransferCustomerActivity")
public class TransferCustomerActivity extends MySwipBaseBackActivity {
    /**
     * These stay null until ButterKnife.bind runs in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.customer)
    LinearLayout customer;
    @BindView(R.id.target_customers)
    LinearLayout target_customers;
    @BindView(R.id.customerTv)
    TextView customerTv;
    @BindView(R.id.target_customersTv)
    TextView target_customersTv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    /**
     * Filled only by the getUserTree response and passed to both popups. It stays empty until that
     * response arrives, and a response without data leaves it empty.
     */
    private List<CustomerItem> customerList = new ArrayList<>();
    /**
     * Id of the customer to move, sent as entId. It comes from DealerUser, an intent extra or a
     * popup selection event, whichever wrote last.
     */
    private String customerId;
    /**
     * Id of the new parent, sent as newParentId. It starts as the logged-in user's id and may be
     * replaced by an intent extra or a popup selection event.
     */
    private Long targetId;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.me_customer_transfer);
        ButterKnife.bind(this);
        // Registered before any popup can open, so selection events reach the DealerUser handler;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        loadChildCustomers();
        // Runs after initViews so extras, when present, overwrite the customer and target values
        // that initViews seeded.
        readIntentExtras();
    }

    private void initViews() {
        titleTv.setText(R.string.customer_transfer);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
        // Name and id come from two separate DealerUser fields: transfercustomer supplies the text
        // and transferCustomer supplies customerId.
        customerTv.setText(DealerUser.instance().transfercustomer);
        customerId = DealerUser.instance().transferCustomer;
        targetId = Long.valueOf(ApiClient.getUser().userId);
    }

    /**
     * Clears the pending transfer names on the singleton before leaving. The success path in
     * submitTransfer calls onBackPressed without this cleanup.
     */
    private void onBackClicked(View view) {
        DealerUser.instance().transfercustomer = null;
        DealerUser.instance().transferTargetCustomer = null;
        onBackPressed();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Extras apply only when customerId is present, and the target extras are read only when
        // transferTargetName is also present.
        if (intent != null && intent.getStringExtra("customerId") != null) {
            customerId = intent.getStringExtra("customerId");
            customerTv.setText(intent.getStringExtra("transferCustomerName"));
            if (intent.getStringExtra("transferTargetName") != null) {
                target_customersTv.setText(intent.getStringExtra("transferTargetName"));
                // getLongExtra returns 0 when targetId is absent, so a target name without an id
                // later sends newParentId "0".
                targetId = intent.getLongExtra("targetId", 0L);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void loadChildCustomers() {
        Call<UResponse<List<ChildStruc>>> call =
                ApiClient.getApiService().getUserTree();
        call.enqueue(
                new Callback<UResponse<List<ChildStruc>>>() {
                    @Override
                    public void onResponse(
                            Call<UResponse<List<ChildStruc>>> call,
                            Response<UResponse<List<ChildStruc>>> response) {
                        // Clearing before the checks means a repeated load never mixes old and new
                        // entries, and an empty response leaves no stale ones.
                        customerList.clear();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            for (ChildStruc childStruc : response.body().getData()) {
                                // Each ChildStruc is wrapped into the CustomerItem type that the
                                // popups receive.
                                customerList.add(new CustomerItem(new ChildStrucItem(childStruc)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                        // Only a transport failure reaches here; an HTTP error or empty body goes
                        // to onResponse and just yields an empty list.
                        Toast.makeText(TransferCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @OnClick({R.id.customer, R.id.target_customers, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Returns early when ClickGuard.isRapidClick() reports true; this comes on top of the
        // debounce in the binding's listener.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            // 客户
            case R.id.customer:
                // The popup reports only a name through CurrentNameListener. The chosen id arrives
                // through the EventBus handler, which matches the "transfer_Customer" tag passed
                // to show.
                CustomerSelectPopup customerSelectPopup = new CustomerSelectPopup(TransferCustomerActivity.this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String name) {
                        customerTv.setText(name);
                    }
                });
                customerSelectPopup.show(TransferCustomerActivity.this, customerList, "transfer_Customer", customer);
                break;
            // 目标客户
            case R.id.target_customers:
                CustomerSelectPopup targerSelectPopup = new CustomerSelectPopup(TransferCustomerActivity.this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String name) {
                        target_customersTv.setText(name);
                    }
                });
                targerSelectPopup.show(TransferCustomerActivity.this, customerList, "transfer_Target_Customers", target_customers);
                break;
            case R.id.tv_confirm:
                // Checks run in order: customer chosen, target chosen, then different names. For
                // example, an empty customer field stops at the first check whatever the target
                // says, while both fields reading "Fleet A" stop at the third.
                if (customerTv.getText().toString().length() == 0) {
                    Toast.makeText(TransferCustomerActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_LONG).show();
                } else if (target_customersTv.getText().toString().length() == 0) {
                    Toast.makeText(TransferCustomerActivity.this, getString(R.string.please_select_target_customer), Toast.LENGTH_LONG).show();
                } else if (customerTv.getText().toString().equals(target_customersTv.getText().toString())) {
                    Toast.makeText(TransferCustomerActivity.this, getString(R.string.cannot_ransfer_the_same_account), Toast.LENGTH_LONG).show();
                } else {
                    submitTransfer();
                }

                break;
        }
    }

    //提交转移
    private void submitTransfer() {
        // Both callbacks hide the progress indicator, so every outcome of the call clears it.
        showProgress();
        CommonParams params = new CommonParams();
        params.entId = customerId;
        // targetId is a Long, so it is turned into text; with the value from initViews this is the
        // logged-in user's id.
        params.newParentId = String.valueOf(targetId);
        Call<UResponse<Object>> call =
                ApiClient.getApiService().transferUser(params);
        call.enqueue(
                new Callback<UResponse<Object>>() {
                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        hideProgress();
                        // Success needs both a parsed body and isOk(); an HTTP error with no body
                        // is reported as a failed transfer, not a network error.
                        if (response.body() != null && response.body().isOk()) {
                            Toast.makeText(TransferCustomerActivity.this, getString(R.string.successful_transfer), Toast.LENGTH_LONG).show();
                            onBackPressed();
                        } else {
                            Toast.makeText(TransferCustomerActivity.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(TransferCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * MAIN mode delivers the event on the UI thread. The event's message selects which id to copy,
     * and the id itself is read from the DealerUser singleton, not from the posted object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        if (dealerUser.message.equals("transfer_Customer")) {
            customerId = DealerUser.instance().transferCustomer;
        } else if (dealerUser.message.equals("transfer_Target_Customers")) {
            targetId = DealerUser.instance().transferTargetCustomers;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
