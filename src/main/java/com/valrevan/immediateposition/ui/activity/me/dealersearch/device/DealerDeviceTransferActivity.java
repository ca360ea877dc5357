/*
 * Moves a batch of devices, given as comma-separated IMEIs that are typed, scanned or passed in,
 * to a chosen target customer. On confirm, the whole input goes to the IMEI lookup endpoint. If
 * any IMEI matches, the matched IMEIs are collected and the batch transfer is sent with the target
 * customer id and every IMEI from the input. The transfer response then removes the matched IMEIs
 * from the input and shows the rest, together with the matched count, in an ErrorDialogTip. The
 * target name and id start from the DealerDeviceData singleton or the intent. The id can later
 * change through a DealerUser event, and the typed text is stored in the DealerDeviceTransfer
 * singleton before the customer picker opens.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.valrevan.immediateposition.data.entity.dealer.DealerBatch;
import com.valrevan.immediateposition.data.entity.dealer.DealerImeiQueryCarids;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceTransfer;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.pop.ErrorDialogTip;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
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

/**
 * @description 批量转移
 */
@Route(value = "DealerDeviceTransferActivity")
public class DealerDeviceTransferActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.target_customersLv)
    LinearLayout target_customersLv;
    @BindView(R.id.device_cardTypeTv)
    TextView device_cardTypeTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.imei_deviceEt)
    EditText imei_deviceEt;
    @BindView(R.id.scanIv)
    ImageView scanIv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    private List<TreeNode2> customers = new ArrayList<>();//客户列表
    /**
     * The confirm check reads the displayed name, not this field, while the id below is what goes
     * into the transfer request.
     */
    private String targetCustomerName;
    private String targetCustomerId;
    private StringBuffer carIds = new StringBuffer();
    /**
     * Each matched IMEI followed by a comma, removed one by one from the input. Emptied after
     * each submit.
     */
    private StringBuffer imeis = new StringBuffer();
    /**
     * The input minus the matched IMEIs, with a trailing comma removed. It is rebuilt on every
     * transfer response.
     */
    private StringBuffer remainingImeis = new StringBuffer();
    /**
     * The raw text captured on confirm. Both the lookup and the transfer read it, so edits made
     * while the requests run do not change what is sent.
     */
    private String imeiInput;
    /**
     * Holds the IMEIs left after a transfer, split for the result dialog. The same list is reused
     * on every response.
     */
    private List<String> imeiList = new ArrayList<>();
    private DealerSearchDevice dealerDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_transfer);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. It receives the DealerUser events handled
        // below.
        EventBus.getDefault().register(this);
        initViews();
        getIntentInfo();
        // The customer tree loads asynchronously. The picker shows whatever customers holds at the
        // moment it opens, which is empty before the response arrives.
        loadCustomers();
    }

    private void initViews() {
        titleTv.setText(R.string.batch_transfer);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText(R.string.carry_out);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 从上个页面接收设备信息
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // Text saved in the singleton is restored first. A device passed in the intent then
            // overwrites it with that device's IMEI.
            if (DealerDeviceTransfer.instance().imeis != null) {
                //存在的数据为自输数据
                imei_deviceEt.setText(DealerDeviceTransfer.instance().imeis);
                imei_deviceEt.setSelection(DealerDeviceTransfer.instance().imeis.length());
            }
            if (intent.getParcelableExtra("dealer_device") != null) {
                dealerDevice = intent.getParcelableExtra("dealer_device");
                imei_deviceEt.setText(dealerDevice.imei);
                imei_deviceEt.setSelection(imei_deviceEt.getText().length());
            }

            // The singleton gives the defaults. When the intent carries a targetCustomerName, both
            // the name and the id are taken from the intent, so the id becomes null if that extra
            // is absent.
            targetCustomerName = DealerDeviceData.instance().transferCustomer;
            targetCustomerId = DealerDeviceData.instance().transferCustomerId;
            if (intent.getStringExtra("targetCustomerName") != null) {
                targetCustomerName = intent.getStringExtra("targetCustomerName");
                targetCustomerId = intent.getStringExtra("targetCustomerId");
            }

            device_cardTypeTv.setText(targetCustomerName);
        }
    }

    /**
     * 查询IMEI carIds
     */
    private void queryImeiCarIds() {
        // The progress indicator is hidden in both callbacks, so it never stays up after the
        // lookup ends.
        showProgress();
        // The entire comma-separated input is sent as one string.
        ApiClient.getApiService().imeiToCarids(imeiInput).enqueue(new Callback<UResponse<List<DealerImeiQueryCarids>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerImeiQueryCarids>>> call, Response<UResponse<List<DealerImeiQueryCarids>>> response) {
                hideProgress();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    //每次查询结果，清空前一次的结果
                    carIds.setLength(0);
                    imeis.setLength(0);
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        carIds.append(response.body().getData().get(i).carId + ",");
                        imeis.append(response.body().getData().get(i).imei + ",");
                    }
                    // The count of matched entries is passed on and shown as the number of devices
                    // found. For example, 3 IMEIs in the input with 2 matches passes 2.
                    submitTransfer(response.body().getData().size());
                } else {
                    Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.imei_is_incorrect), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerImeiQueryCarids>>> call, Throwable t) {
                hideProgress();
                Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 找到IMEI对应的CarIds，提交批量转移
     */
    private void submitTransfer(int length) {
        GroupidsSearchBean bean = new GroupidsSearchBean();
        bean.entId = targetCustomerId;
        // Every entry of the input is sent, matched or not. Entries are not trimmed, so "111, 222"
        // sends " 222" with its space.
        bean.imeiList = Arrays.asList(imeiInput.split(","));
        ApiClient.getApiService().batchTransfer(bean).enqueue(new Callback<UResponse<String[]>>() {
            @Override
            public void onResponse(Call<UResponse<String[]>> call, Response<UResponse<String[]>> response) {
                // Strips the submitted IMEIs from the input. E.g. input "111,222" with "111"
                // matched gives "222".
                String result = removeMatchedImeis(imeiInput, imeis.toString());
                String fullResult;
                // A result made only of commas, or an empty one, means nothing is left, for
                // example when every input IMEI matched.
                if (result.replace(",", "").equals("")) {
                    fullResult = "";
                } else if (result.length() > 0) {
                    if (result.substring(0, 1).equals(",")) {
                        result = result.replaceFirst(",", "");
                    }
                    // A trailing comma appears when an empty entry comes before a matched one:
                    // "222,,111" with "111" matched gives "222," here and then "222".
                    if (result.substring(result.length() - 1, result.length()).equals(",")) {
                        fullResult = result.substring(0, result.length() - 1);
                    } else {
                        fullResult = result;
                    }
                } else {
                    fullResult = result;
                }
                remainingImeis.setLength(0);
                remainingImeis.append(fullResult);
                imeiList.clear();
                String string = remainingImeis.toString();
                // Splitting an empty string gives one empty entry, so the dialog receives a list
                // of one "" when nothing remains.
                String string_[] = string.split(",");
                imeiList.addAll(Arrays.asList(string_));
                // The dialog gets the matched count and the remaining IMEIs.
                ErrorDialogTip tip = new ErrorDialogTip(DealerDeviceTransferActivity.this, length, imeiList, 6);
                tip.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                imeiList.clear();
                imeis.setLength(0);//清空已提交的
            }

            @Override
            public void onFailure(Call<UResponse<String[]>> call, Throwable t) {
                // On failure the input and the stored matches stay as they are, so the user can
                // confirm again.
                Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Keeps the input entries that are not in matched, in input order, joined by commas.
     * Comparison is exact string equality. For example, "111,222,333" with "111,333," gives "222",
     * and an unmatched entry that appears twice stays twice.
     */
    private String removeMatchedImeis(String input, String matched) {
        List<String> matchedList = Arrays.asList(matched.split(","));
        StringBuilder sb = new StringBuilder();
        for (String s : input.split(",")) {
            if (!matchedList.contains(s)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.scanIv, R.id.target_customersLv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // 防抖动
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.scanIv:
                scanBarcode();
                break;
            case R.id.target_customersLv:
                // The typed text is stored so getIntentInfo can put it back the next time this
                // screen opens.
                DealerDeviceTransfer.instance().imeis = imei_deviceEt.getText().toString();
                // The popup callback only updates the displayed name. The matching id arrives
                // through the DealerUser event handled in DealerUser.
                new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {//目标客户
                        device_cardTypeTv.setText(currentName);
                    }
                }).show(this, customers, "DealerDeviceTransfer", target_customersLv);
                break;
            case R.id.tv_confirm:
                // The displayed name must be non-empty first, then the input must be non-empty.
                // The IMEI format and count are not checked at this point.
                if (device_cardTypeTv.getText().toString().length() <= 0) {
                    Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.select_target_customer), Toast.LENGTH_LONG).show();
                } else {
                    if (imei_deviceEt.getText().toString().length() <= 0) {
                        Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.enter_15_imei_number), Toast.LENGTH_LONG).show();
                    } else {
                        imeiInput = imei_deviceEt.getText().toString();
                        queryImeiCarIds();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser user) {
        // Only events tagged "DealerDeviceTransfer", the same tag the picker is shown with, update
        // the id from the singleton. Other tags are ignored.
        if (user.message.equals("DealerDeviceTransfer")) {
            targetCustomerId = DealerDeviceTransfer.instance().dealerTransferId;
        }
    }

    private void scanBarcode() {
        // Scanning starts at once when nothing is missing. Otherwise the permissions are
        // requested, and onRequestPermissionsResult starts the scan once they are all granted.
        String[] missPermissions = MissingPermissionFinder.getMissingPermissions(this);
        // Scanner uses request code 1; the permission request uses 100. Once the permissions are
        // granted, the scan starts.
        if (missPermissions.length == 0) {
            Intent intentScan = new Intent(this, CaptureActivity.class);
            startActivityForResult(intentScan, 1);
        } else {
            ActivityCompat.requestPermissions(this, missPermissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Instead of reading grantResults, this checks the permissions again, so a partial grant
        // does not start the scanner.
        if (requestCode == 100 && MissingPermissionFinder.getMissingPermissions(this).length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart only by result_type in the extras: 1 carries the decoded text, 2
        // means decoding failed, and any other value or missing extras is ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String scanResult = bundle.getString("result_string");
                appendScannedImei(scanResult);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 获取客户列表数据
     */
    private void loadCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // The list is cleared before the null check, so an empty body leaves the picker
                // with no customers.
                customers.clear();
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                for (ChildStruc struc : response.body().getData()) {
                    // Each top-level entry is wrapped in its own tree node. Any child entries stay
                    // inside the ChildStruc.
                    TreeNode2 customer = new TreeNode2<>(new ChildStrucItem(struc));
                    customers.add(customer);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(DealerDeviceTransferActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取到扫码结果
     *
     * @param scanResult 扫码结果
     */
    private void appendScannedImei(String scanResult) {
        // A scan is appended with a comma separator, for example "111" plus a scanned "222" gives
        // "111,222". The cursor is moved to the end.
        if (imei_deviceEt.getText().toString().length() > 0) {
            String imeis = imei_deviceEt.getText().toString() + "," + scanResult;
            imei_deviceEt.setText(imeis);
            imei_deviceEt.setSelection(imeis.length());
        } else {
            imei_deviceEt.setText(scanResult);
            imei_deviceEt.setSelection(scanResult.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so events are no longer
        // delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
