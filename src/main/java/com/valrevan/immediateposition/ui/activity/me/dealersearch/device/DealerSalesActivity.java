/*
 * Shows one dealer device (name, SIM number, IMEI) and sells it to a chosen customer account.
 * onCreate binds views and registers on the event bus, then fills the fields from the intent and a
 * shared DealerDeviceData singleton, then fetches the customer tree in the background. The
 * customer picker popup is given that tree; when the DealerUser event arrives with message
 * "DealerDeviceSales", the chosen id is read back from the singleton. The confirm button sends the
 * singleton's IMEI and the current salesCustomerId to the batch-sale call and closes the screen
 * once a response arrives. The activity stays registered on the bus from onCreate to onDestroy.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.BatchSaleResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "DealerSalesActivity")
public class DealerSalesActivity extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.device_simTv)
    TextView device_simTv;
    @BindView(R.id.deviceNameTv)
    TextView deviceNameTv;
    @BindView(R.id.target_customersLv)
    LinearLayout target_customersLv;
    @BindView(R.id.target_customerTv)
    TextView target_customerTv;
    @BindView(R.id.dealer_device_markEt)
    EditText dealer_device_markEt;
    @BindView(R.id.dealer_device_imeiTv)
    TextView dealer_device_imeiTv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    /**
     * Filled only by loadCustomers, so opening the picker before that request succeeds passes an
     * empty list.
     */
    private List<TreeNode2> customerItems = new ArrayList<>();
    private DealerSearchDevice dealerDevice;
    /**
     * Id of the account that receives the device, sent as targetUserId; stays null if neither
     * intent branch nor the event sets it.
     */
    private String salesCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_device_sales);
        // Views must be bound before loadIntentData, which writes into them.
        ButterKnife.bind(this);
        // Registered before the picker can be opened, so its DealerUser event reaches this screen.
        EventBus.getDefault().register(this);
        loadIntentData();
        initViews();
        loadCustomers();

    }


    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A "dealer_device" extra takes precedence over "saleCustomer"; with neither extra,
            // salesCustomerId stays null and the views show whatever the singleton already holds.
            if (intent.getParcelableExtra("dealer_device") != null) {
                dealerDevice = intent.getParcelableExtra("dealer_device");
                // The device is copied into the shared singleton so later reads here and in
                // submitSales see it. Both the name and the machine name take machineName.
                DealerDeviceData.instance().dealerSalesName = dealerDevice.machineName;
                // Appending "" turns the id into a string, e.g. 42 becomes "42".
                DealerDeviceData.instance().dealerSalesCarId = dealerDevice.carId + "";
                DealerDeviceData.instance().dealerSalesMachineName = dealerDevice.machineName;
                DealerDeviceData.instance().dealerSalesSimNO = dealerDevice.simNO;
                DealerDeviceData.instance().dealerSalesImei = dealerDevice.imei;
                salesCustomerId = DealerDeviceData.instance().salesCustomerId;

                device_simTv.setText(dealerDevice.simNO);
                dealer_device_imeiTv.setText(dealerDevice.imei);
                // The logged-in user becomes the default target and overrides the singleton id
                // read just above; that id is kept only when there is no user or no currentName.
                if (ApiClient.getUser() != null && ApiClient.getUser().currentName != null) {
                    target_customerTv.setText(ApiClient.getUser().currentName);
                    salesCustomerId = ApiClient.getUser().userId + "";
                }
            } else if (intent.getStringExtra("saleCustomer") != null) {
                target_customerTv.setText(intent.getStringExtra("saleCustomer"));
                // Only the label comes from the intent; the id comes from the singleton.
                salesCustomerId = DealerDeviceData.instance().salesCustomerId;
            }
            // Runs after either branch, so the views always end up showing the singleton's values;
            // on the "dealer_device" path this repeats what was just set.
            device_simTv.setText(DealerDeviceData.instance().dealerSalesSimNO);
            dealer_device_imeiTv.setText(DealerDeviceData.instance().dealerSalesImei);
            deviceNameTv.setText(DealerDeviceData.instance().dealerSalesName);
        }
    }

    private void initViews() {
        titleTv.setText(R.string.sales);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }


    private void loadCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // Cleared before the body check, so a response without data leaves the list empty.
                customerItems.clear();
                if (response.body() == null || response.body().getData() == null) return;
                List<ChildStruc> childStrucs = response.body().getData();
                for (ChildStruc childStruc : childStrucs) {
                    // Each returned entry becomes one node in the list handed to the picker.
                    TreeNode2<ChildStrucItem> item = new TreeNode2(new ChildStrucItem(childStruc));
                    customerItems.add(item);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                // On failure only a toast is shown and customerItems stays empty.
                Toast.makeText(DealerSalesActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    // The customer picker posts this event after storing the chosen customer id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        // Events carrying other messages are ignored, so only the picker opened with the
        // "DealerDeviceSales" tag updates the id.
        if (dealerUser.message.equals("DealerDeviceSales"))
            salesCustomerId = DealerDeviceData.instance().salesCustomerId;

    }

    private void submitSales() {
        // Both callbacks hide the progress indicator again.
        showProgress();
        // Uses the IMEI from the singleton, not dealerDevice, so it also works on the
        // "saleCustomer" path.
        GroupidsSearchBean sale = new GroupidsSearchBean();
        sale.targetUserId = salesCustomerId;
        // A one-element list, because the batch endpoint is used here for a single IMEI.
        sale.imeiList = Collections.singletonList(DealerDeviceData.instance().dealerSalesImei);
        ApiClient.getApiService().batchSales(sale).enqueue(new Callback<UResponse<BatchSaleResponseBean>>() {
            @Override
            public void onResponse(Call<UResponse<BatchSaleResponseBean>> call, Response<UResponse<BatchSaleResponseBean>> response) {
                hideProgress();
                // Success needs ret 1 and the device in the sold list.
                if (response.body() != null && response.body().isOk() && response.body().data != null && response.body().data.getSuccess() != null && !response.body().data.getSuccess().isEmpty()) {
                    Toast.makeText(DealerSalesActivity.this, getString(R.string.success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DealerSalesActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
                // Runs after either toast, so the screen closes on a success or a fail answer;
                // onFailure does not close it.
                onBackPressed();
            }

            @Override
            public void onFailure(Call<UResponse<BatchSaleResponseBean>> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerSalesActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.target_customersLv})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped before dispatch, on top of the binding's debouncing.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.tv_confirm:
                submitSales();
                break;

            case R.id.target_customersLv:
                // The listener only updates the shown name; the matching id arrives separately
                // through the DealerUser event tagged "DealerDeviceSales".
                new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        target_customerTv.setText(currentName);
                    }
                }).show(this, customerItems, "DealerDeviceSales", target_customersLv);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
