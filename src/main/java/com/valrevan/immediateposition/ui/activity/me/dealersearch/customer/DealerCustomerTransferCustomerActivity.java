/*
 * Lets a dealer move one customer account under another account, the target, by sending the pair
 * to the server's transferUser call. The starting pair can come from the launching intent, and
 * onCreate then fetches the user tree into customerItems, which both CustomerSelectPopup instances
 * browse. When the user picks an account, the popup's listener updates the shown name, and the
 * matching id reaches customerId or targetId through an EventBus DealerUser event whose message
 * equals the popup's tag. Confirming checks the shown names, then posts entId and newParentId and
 * closes the screen on an ok reply.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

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
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerTransfer;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DealerCustomerTransferCustomerActivity")
@Deprecated
public class DealerCustomerTransferCustomerActivity extends MySwipBaseBackActivity {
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
    @BindView(R.id.target_customersTv)
    TextView target_customersTv;
    @BindView(R.id.customerTv)
    TextView customerTv;

    @BindView(R.id.topbar)
    RelativeLayout topbar;
    /**
     * Set only when the intent carries a "dealer_customer" parcel; after that only its userId and
     * name are read.
     */
    private DealerSearchCustomer dealerCustomer;
    /**
     * Id of the account being moved, kept as a String because it is sent as entId unchanged; it
     * comes from the intent or from a "DealerCustomerTransfer_Customer" event.
     */
    private String customerId;
    /**
     * Id of the new parent; it stays null until the intent or a target selection event sets it,
     * and is turned into text with String.valueOf when submitted.
     */
    private Long targetId;
    /**
     * Top-level tree nodes handed to every CustomerSelectPopup; the list is empty until
     * getUserTree answers.
     */
    private List<TreeNode2> customerItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_customer_transfer);
        ButterKnife.bind(this);
        // Registered before any popup can be opened, so selection events are not missed; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        // readIntent runs before loadCustomers, so the fields it fills are set whatever the
        // network does.
        readIntent();
        initViews();
        loadCustomers();
    }

    private void initViews() {
        titleTv.setText(R.string.customer_transfer);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("dealer_customer") != null) {
                dealerCustomer = intent.getParcelableExtra("dealer_customer");
                // Appending "" turns the numeric userId into the String form that customerId
                // holds.
                customerId = dealerCustomer.userId + "";
                customerTv.setText(dealerCustomer.name);
            }
            // This second group of extras is keyed on "transferTargetName" but also replaces the
            // customer name and id, so when both groups are present this one wins; targetId falls
            // back to 0 if "targetId" is missing.
            if (intent.getStringExtra("transferTargetName") != null) {
                customerTv.setText(intent.getStringExtra("transferCustomerName"));
                customerId = intent.getStringExtra("customerId");
                target_customersTv.setText(intent.getStringExtra("transferTargetName"));
                targetId = intent.getLongExtra("targetId", 0);
            }
        }
    }

    private void loadCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // Clearing before refilling keeps a repeated call from doubling the tree; an empty
                // or null body leaves the list empty.
                customerItems.clear();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (ChildStruc childStruc : response.body().getData()) {
                        TreeNode2 item = new TreeNode2<>(new ChildStrucItem(childStruc));
                        customerItems.add(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.customer, R.id.target_customers, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Taps that ClickGuard judges too soon after the previous one are dropped before any popup
        // opens.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.customer:
                // Opening either picker relabels the action as confirm and stores the other side's
                // shown name in the DealerUser singleton before the popup is shown.
                tv_confirm.setText(R.string.confirm);
                DealerUser.instance().transferTargetCustomer = target_customersTv.getText().toString();
                new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        customerTv.setText(currentName);
                    }
                }).show(this, customerItems, "DealerCustomerTransfer_Customer", customer);

                break;
            case R.id.target_customers:
                tv_confirm.setText(R.string.confirm);
                DealerUser.instance().transfercustomer = customerTv.getText().toString();
                new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        target_customersTv.setText(currentName);
                    }
                }).show(this, customerItems, "DealerCustomerTransfer_TargetCustomer", target_customers);
                break;
            case R.id.tv_confirm:
                // Checks run in order and stop at the first failure: no customer, then no target,
                // then the same name on both sides; for example "A" and "A" gives the same-account
                // message. The comparison uses the shown names, not the ids.
                if (customerTv.getText().toString().length() == 0) {
                    Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_LONG).show();
                } else if (target_customersTv.getText().toString().length() == 0) {
                    Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.please_select_target_customer), Toast.LENGTH_LONG).show();
                } else if (customerTv.getText().toString().equals(target_customersTv.getText().toString())) {
                    Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.cannot_ransfer_the_same_account), Toast.LENGTH_LONG).show();
                } else {
                    submitTransfer();
                }
                break;
        }
    }

    private void submitTransfer() {
        // The progress indicator is hidden first thing in both callbacks, so it does not outlive
        // the call.
        showProgress();
        CommonParams params = new CommonParams();
        params.entId = customerId;
        params.newParentId = String.valueOf(targetId);
        ApiClient.getApiService().transferUser(params).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                // Success needs a non-null body whose isOk is true; an HTTP error without a body
                // and a body that is not ok both show the same failure toast.
                if (response.body() != null && response.body().isOk()) {
                    Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.successful_transfer), Toast.LENGTH_LONG).show();
                    // The screen closes only after the server reports success.
                    onBackPressed();
                } else {
                    Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerCustomerTransferCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Picks up the ids chosen in the customer selection popups.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser onMessagEvent) {
        // Both message strings are the popup tags used in onViewClicked; events with any other
        // message leave the ids unchanged.
        if (onMessagEvent.message.equals("DealerCustomerTransfer_Customer")) {
            customerId = DealerCustomerTransfer.instance().dealerCustomertransferId;

        } else if (onMessagEvent.message.equals("DealerCustomerTransfer_TargetCustomer")) {
            targetId = DealerCustomerTransfer.instance().dealerCustomerTargetTransferId;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and deliver to it.
        EventBus.getDefault().unregister(this);
    }
}
