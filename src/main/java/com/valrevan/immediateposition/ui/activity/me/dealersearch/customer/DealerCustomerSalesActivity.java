/*
 * Sells a batch of devices, typed or scanned by IMEI, to a chosen customer. The starting customer
 * comes from the intent. The target can be changed through CustomerSelectPopup, whose choice
 * returns through its name callback or as a DealerUser event, with the name and id read from the
 * DealerCustomerSales singleton. Confirming sends the IMEI text to imeiToCarids, rebuilds a comma
 * list from the IMEIs in the reply and passes that to batchSales for the current customerId. The
 * customer tree for the popup is fetched once, at creation.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.permission.MissingPermissionFinder;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerImeiQueryCarids;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerSales;
import com.valrevan.immediateposition.data.entity.dealer.device.BatchSaleResponseBean;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DealerCustomerSalesActivity")
public class DealerCustomerSalesActivity extends MySwipBaseBackActivity {
    private CustomerSelectPopup selectPopup;
    /**
     * Tree nodes for the selection popup, filled when the getUserTree reply arrives. The list is
     * cleared on every reply, so a reply without data leaves it empty.
     */
    private List<TreeNode2> customerItems = new ArrayList<>();

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.imei_deviceEt)
    EditText imei_deviceEt;
    @BindView(R.id.target_customersLv)
    LinearLayout target_customersLv;
    @BindView(R.id.device_cardTypeTv)
    TextView device_cardTypeTv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;

    private DealerSearchCustomer customer;
    private StringBuffer imeiBuffer = new StringBuffer();
    private StringBuffer selectedBuffer = new StringBuffer();
    /**
     * Collects the IMEIs that the batch call lists in its exist field, appended one after another
     * with no separator.
     */
    private StringBuffer batchResultBuffer = new StringBuffer();
    /**
     * Target user of the sale. It is set from the intent customer, then replaced by the id from
     * DealerCustomerSales when a matching DealerUser event arrives.
     */
    private long customerId;
    // number of car ids found for the entered IMEIs, less those reported back by the batch call
    private int pendingCount;
    /**
     * Scratch buffer for the comma list built from the imeiToCarids reply. It is emptied after
     * each use so a later confirm starts fresh.
     */
    private StringBuffer carIdBuffer = new StringBuffer();
    /**
     * Holds the raw field text while it is sent to imeiToCarids, then the comma list rebuilt from
     * the reply.
     */
    private String imeis;
    private String pendingText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_customer_sales);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. This registration is what lets the popup's
        // DealerUser event reach this screen.
        EventBus.getDefault().register(this);
        initViews();
        loadCustomerExtras();
        // Sends the tree request without a progress indicator. A popup opened before the reply
        // arrives gets the list as it stands at that moment.
        loadChildStrucList();
    }

    private void initViews() {
        titleTv.setText(R.string.mass_sales);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadCustomerExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("dealer_customer") != null) {
                customer = intent.getParcelableExtra("dealer_customer");
                // Presets the target so the user can confirm without opening the popup. Without
                // the extra, customerId stays 0 until a customer is chosen.
                customerId = customer.userId;
                device_cardTypeTv.setText(customer.name);
            }
        }
    }

    private void loadChildStrucList() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                customerItems.clear();
                // Each ChildStruc becomes one top-level TreeNode2. A missing or empty list adds
                // nothing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (ChildStruc childStruc : response.body().getData()) {
                        TreeNode2<ChildStrucItem> customerItem = new TreeNode2<>(new ChildStrucItem(childStruc));
                        customerItems.add(customerItem);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void queryCarIds() {
        showProgress();
        ApiClient.getApiService().imeiToCarids(imeis).enqueue(new Callback<UResponse<List<DealerImeiQueryCarids>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerImeiQueryCarids>>> call, Response<UResponse<List<DealerImeiQueryCarids>>> response) {
                hideProgress();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        // Only IMEIs the server knows as devices are sold.
                        carIdBuffer.append(response.body().getData().get(i).imei + ",");
                        // Ends equal to the number of matched entries, e.g. 3 for a three-entry
                        // reply.
                        pendingCount = i + 1;
                    }

                    // Drops the trailing comma. For example, two IMEIs a and b give "a,b" with
                    // pendingCount 2.
                    imeis = carIdBuffer.toString().substring(0, (carIdBuffer.toString().length() - 1));
                    carIdBuffer.setLength(0);

                    // The sale request starts only after this reply. It shows no progress of its
                    // own, since hideProgress has already run above.
                    submitBatchSales(imeis);
                } else {
                    // None of the entered IMEIs matched a device, so nothing is sold.
                    Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.imei_is_incorrect), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerImeiQueryCarids>>> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void submitBatchSales(String imei) {
        GroupidsSearchBean sale = new GroupidsSearchBean();
        sale.targetUserId = customerId + "";
        // Splits the comma list back into single IMEIs, e.g. "a,b" becomes [a, b].
        sale.imeiList = Arrays.asList(imei.split(","));
        ApiClient.getApiService().batchSales(sale).enqueue(new Callback<UResponse<BatchSaleResponseBean>>() {
            @Override
            public void onResponse(Call<UResponse<BatchSaleResponseBean>> call, Response<UResponse<BatchSaleResponseBean>> response) {
                // A missing body, or one that is not ok, is passed over without a message.
                if (response.body() != null && response.body().isOk()) {
                    if (response.body().data != null && response.body().data.getExist() != null) {
                        List<String> unsold = response.body().data.getExist();
                        for (int i = 0; i < unsold.size(); i++) {
                            batchResultBuffer.append(unsold.get(i));
                        }
                        // For example, 3 matched entries and an exist list of 1 leave pendingCount
                        // at 2.
                        pendingCount = pendingCount - unsold.size();
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<BatchSaleResponseBean>> call, Throwable t) {
                Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.target_customersLv, R.id.tv_confirm, R.id.scanIv})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.target_customersLv:
                // The IMEI text goes into the DealerCustomerSales singleton, the same object this
                // screen later reads the chosen name and id from.
                DealerCustomerSales.instance().imeis = imei_deviceEt.getText().toString();
                selectPopup = new CustomerSelectPopup(DealerCustomerSalesActivity.this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String name) {
                        device_cardTypeTv.setText(name);
                    }
                });
                // The tag string is the same message the DealerUser subscriber below filters on.
                selectPopup.show(this, customerItems, "DealerCustomerSales", target_customersLv);
                break;
            case R.id.scanIv:
                openScanner();
                break;
            case R.id.tv_confirm:
                // Both a target name and some IMEI text are required. The IMEI text is not checked
                // for count or format here, and unmatched IMEIs simply drop out of the
                // imeiToCarids reply.
                if (device_cardTypeTv.getText().toString().length() <= 0) {
                    Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.select_target_customer), Toast.LENGTH_LONG).show();
                } else if (imei_deviceEt.getText().toString().length() <= 0) {
                    Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.enter_15_imei_number), Toast.LENGTH_LONG).show();
                } else {
                    imeis = imei_deviceEt.getText().toString();
                    queryCarIds();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        // Events with any other message are ignored. ThreadMode.MAIN lets the label be set
        // directly.
        if (dealerUser.message.equals("DealerCustomerSales")) {
            device_cardTypeTv.setText(DealerCustomerSales.instance().targetName);
            customerId = DealerCustomerSales.instance().dealerSales;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled by their extras alone. result_type 1 adds result_string to the IMEI
        // field, 2 reports a failed parse, and any other value or missing extras do nothing.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // 扫描结果回调
        if (extras == null) {
            return;
        }
        if (extras.getInt("result_type") == 1) {
            String result = extras.getString("result_string");
            appendScannedImei(result);
        } else if (extras.getInt("result_type") == 2) {
            Toast.makeText(DealerCustomerSalesActivity.this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
        }
    }

    private void appendScannedImei(String result) {
        // Joins with a comma, the separator that submitBatchSales splits on. A field holding "a"
        // plus a scan of "b" gives "a,b", with the caret moved to the end.
        if (imei_deviceEt.getText().toString().length() > 0) {
            String appended = imei_deviceEt.getText().toString() + "," + result;
            imei_deviceEt.setText(appended);
            imei_deviceEt.setSelection(appended.length());
        } else {
            imei_deviceEt.setText(result);
            imei_deviceEt.setSelection(result.length());
        }
    }

    private void openScanner() {
        String[] pmList = MissingPermissionFinder.getMissingPermissions(this);
        // The scanner opens with request code 1 only when no permission is missing. Otherwise the
        // missing ones are requested with code 100 and the scanner opens once they are granted.
        if (pmList.length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        } else {
            ActivityCompat.requestPermissions(this, pmList, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks again for missing permissions rather than reading grantResults. If any permission
        // is still missing, the scanner does not open and no message is shown.
        if (requestCode == 100 && MissingPermissionFinder.getMissingPermissions(this).length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
