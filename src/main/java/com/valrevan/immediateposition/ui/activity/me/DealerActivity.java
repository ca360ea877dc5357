/*
 * Shows the dealer management screen: platform totals, a grid of dealer actions, and a scanner
 * entry that opens a device by its IMEI. Each onResume reloads the totals from the API and resets
 * the shared DealerUser and DealerDeviceData selections to the logged-in user. It also hides
 * actions the user lacks permission for and collapses rows that end up empty. Action clicks pass
 * through ClickGuard and then open other screens by route name. The scan path runs startScan,
 * onRequestPermissionsResult when camera permissions are missing, onActivityResult, and then
 * searchDeviceByImei, which opens DealerDeviceActivity for a found device.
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

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerDeviceByImei;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfrom;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerTransferRenewalPoint;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.dealersearch.device.DealerDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The route name is the key other screens pass to Router.build to open this activity.
 */
@Route("dealerActivity")
public class DealerActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.customer_numberTv)
    TextView customer_numberTv;
    @BindView(R.id.totalNumberTv)
    TextView totalNumberTv;
    @BindView(R.id.stockNumberTv)
    TextView stockNumberTv;
    @BindView(R.id.expireNumberTv)
    TextView expireNumberTv;
    @BindView(R.id.ordinaryNumberTv)
    TextView ordinaryNumberTv;
    @BindView(R.id.lifelongNumberTv)
    TextView lifelongNumberTv;
    @BindView(R.id.yearNumberTv)
    TextView yearNumberTv;
    @BindView(R.id.lifeNumberTv)
    TextView lifeNumberTv;
    @BindView(R.id.add_customer)
    RelativeLayout add_customer;
    @BindView(R.id.trasfer_customer)
    RelativeLayout trasfer_customer;
    @BindView(R.id.batch_renewal)
    RelativeLayout batch_renewal;
    @BindView(R.id.batch_transfer)
    RelativeLayout batch_transfer;
    @BindView(R.id.mass_sales)
    RelativeLayout mass_sales;
    @BindView(R.id.me_dealer_search)
    LinearLayout me_dealer_search;
    @BindView(R.id.transfer_import_point)
    RelativeLayout transfer_import_point;
    @BindView(R.id.transfer_renewal_point)
    RelativeLayout transfer_renewal_point;
    @BindView(R.id.point_history)
    RelativeLayout point_history;
    @BindView(R.id.import_user)
    RelativeLayout import_user;
    /**
     * line2 and line3 group action entries and are hidden by applyPermissionVisibility once every
     * entry in them is hidden; line1 is never changed here.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_dealer);
        // Binding must follow setContentView, since the views are looked up in that layout, and
        // must precede initTitleBar, which uses titleTv and backIv.
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        titleTv.setText(R.string.dealer_management);
        backIv.setVisibility(View.VISIBLE);
        // The method reference resolves to the private one-argument onAttachedToWindow(View)
        // below, not the no-argument lifecycle callback of the same name; a click simply goes
        // back.
        backIv.setOnClickListener(this::onAttachedToWindow);
    }

    private void onAttachedToWindow(View view) {
        this.onBackPressed();
    }

    private void saveCurrentUserInfo() {
        // The list is cleared on every call, even when no user is logged in and nothing below is
        // set.
        DealerUser.instance().list.clear();
        // Because this runs on every onResume, returning from any dealer screen resets all these
        // shared selections to the logged-in user; some fields take userId converted to text with
        // + "", others take it unchanged.
        if (ApiClient.getUser() != null && ApiClient.getUser().currentName != null) {
            DealerUser.instance().transfercustomer = ApiClient.getUser().currentName;
            DealerUser.instance().transferCustomer = ApiClient.getUser().userId + "";
            DealerUser.instance().batchTransferCurrentName = ApiClient.getUser().currentName;
            DealerUser.instance().batchTransferUserId = ApiClient.getUser().userId;
            DealerUser.instance().batchRenewalUserName = ApiClient.getUser().currentName;
            DealerUser.instance().batchRenewalUserId = ApiClient.getUser().userId;
            DealerUser.instance().batchSalesUserId = ApiClient.getUser().userId;
            DealerUser.instance().targetCustormName = ApiClient.getUser().currentName;
            DealerUser.instance().targetUserId =ApiClient.getUser().userId;
            DealerUser.instance().transferRenewalPointName = ApiClient.getUser().currentName;
            DealerUser.instance().transferRenewalPointId = ApiClient.getUser().userId;
            DealerDeviceData.instance().transferCustomer=ApiClient.getUser().currentName;
            DealerDeviceData.instance().transferCustomerId= ApiClient.getUser().userId + "";
            DealerDeviceData.instance().salesCustomer=ApiClient.getUser().currentName;
            DealerDeviceData.instance().salesCustomerId= ApiClient.getUser().userId + "";
        }

    }

    private void loadPlatformStats() {
        // The progress indicator is hidden in both callbacks, so each request that starts it also
        // stops it, including on an empty reply.
        showProgress();
        ApiClient.getApiService().getUserPlatformInfo().enqueue(new Callback<UResponse<DealerPlatfromInfo>>() {
            @Override
            public void onResponse(Call<UResponse<DealerPlatfromInfo>> call, Response<UResponse<DealerPlatfromInfo>> response) {
                hideProgress();
                // A missing body or data leaves the previously shown totals in place.
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                customer_numberTv.setText(response.body().data.allSubuser);
                totalNumberTv.setText(response.body().data.allCount);
                stockNumberTv.setText(response.body().data.underCount);
                expireNumberTv.setText(response.body().data.expireCount);
                ordinaryNumberTv.setText(response.body().data.commonImportCount);
                lifelongNumberTv.setText(response.body().data.lifeImportCount);
                yearNumberTv.setText(response.body().data.yearCardCount);
                lifeNumberTv.setText(response.body().data.lifeCardCount);
                // Integer.parseInt requires yearCardCount and lifeCardCount to be plain decimal
                // integers such as "12"; any other text, or null, throws NumberFormatException.
                DealerCustomerTransferRenewalPoint.instance().yearNumberTv = Integer.parseInt(response.body().data.yearCardCount);
                DealerCustomerTransferRenewalPoint.instance().lifeNumberTv = Integer.parseInt(response.body().data.lifeCardCount);
                // DealerUser keeps the counts as the text received, while
                // DealerCustomerTransferRenewalPoint above keeps the two card counts as ints.
                DealerUser.instance().ordinaryNumberTv=response.body().data.commonImportCount;
                DealerUser.instance().lifelongNumberTv = response.body().data.lifeImportCount;
                DealerUser.instance().yearNumberTv = response.body().data.yearCardCount;
                DealerUser.instance().lifeNumberTv = response.body().data.lifeCardCount;
            }

            @Override
            public void onFailure(Call<UResponse<DealerPlatfromInfo>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    /**
     * This method only hides entries and nothing in this class makes them visible again, so an
     * entry hidden once stays hidden for the life of this activity.
     */
    private void applyPermissionVisibility() {
        setVisibleByPermission("user:add", add_customer);
        setVisibleByPermission("user:transfer", trasfer_customer);
        setVisibleByPermission("account:batch:renew", batch_renewal);
        setVisibleByPermission("device:transfer:batch", batch_transfer);
        setVisibleByPermission("sale:batch", mass_sales);
        setVisibleByPermission("account:transfer:import:point", transfer_import_point);
        // Both point transfer entries depend on the same permission, so they are shown or hidden
        // together.
        setVisibleByPermission("account:transfer:import:point", transfer_renewal_point);
        setVisibleByPermission("user:point:log:list", point_history);
        // The import entry stays when either import permission is held, and is hidden only when
        // both are missing.
        if (!PermissionUtils.hasPermission("account:batch:import") && !PermissionUtils.hasPermission("admin:batch:import")) {
            import_user.setVisibility(View.GONE);
        }
        // These row checks must run after every entry is settled. For example, a user holding only
        // user:point:log:list loses import_user, batch_renewal, batch_transfer and mass_sales, so
        // line2 goes, while point_history stays visible and keeps line3.
        if (import_user.getVisibility() == View.GONE
                && batch_renewal.getVisibility() == View.GONE
                && batch_transfer.getVisibility() == View.GONE
                && mass_sales.getVisibility() == View.GONE) {
            line2.setVisibility(View.GONE);
        }
        if (transfer_import_point.getVisibility() == View.GONE
                && transfer_renewal_point.getVisibility() == View.GONE
                && point_history.getVisibility() == View.GONE) {
            line3.setVisibility(View.GONE);
        }
    }

    private void setVisibleByPermission(String permission, RelativeLayout view) {
        if (!PermissionUtils.hasPermission(permission)) {
            view.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.add_customer, R.id.trasfer_customer, R.id.batch_renewal, R.id.batch_transfer, R.id.me_dealer_search
            , R.id.mass_sales, R.id.import_user, R.id.transfer_import_point, R.id.transfer_renewal_point, R.id.point_history,R.id.scanIv})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {// ClickGuard：防止多次快速点击
            return;
        }
        // Each route string must match the name its target screen registers, as this class
        // registers dealerActivity.
        switch (view.getId()) {
            case R.id.add_customer:
                Router.build("add_customer").go(this);
                break;
            case R.id.trasfer_customer:
                Router.build("TransferCustomerActivity").go(this);
                break;
            case R.id.batch_renewal:
                Router.build("batchRenewalActivity").go(this);
                break;
            case R.id.batch_transfer:
                Router.build("BatchTransferActivity").go(this);
                break;
            case R.id.mass_sales:
                Router.build("BatchSalesActivity").go(this);
                break;
            case R.id.import_user:
                Router.build("importuserActivity").go(this);
                break;
            case R.id.transfer_import_point:
                Router.build("TransferImportPointActivity").go(this);
                break;
            case R.id.transfer_renewal_point:
                Router.build("TransferRenewalPoint").go(this);
                break;
            case R.id.point_history:
                Router.build("PointHistoryActivity").go(this);
                break;
            case R.id.me_dealer_search:
                Router.build("DealerSearchActivity").go(this);
                break;
            // scanIv has no bound field in this class; only its click is handled.
            case R.id.scanIv:
                startScan();
                break;
            default:
                break;
        }
    }

    private void startScan() {
        String[] requests = PermissionChecker.getMissingCameraPermissions(this);
        // The scanner starts only when nothing is missing. Otherwise the permission request is
        // sent with request code 100, and the scanner opens once it is granted.
        if (requests.length == 0) {
            // Request code 1 is passed, but onActivityResult does not check it.
            startActivityForResult(new Intent(DealerActivity.this, CaptureActivity.class), 1);
        } else {
            ActivityCompat.requestPermissions(this, requests, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The missing permissions are checked again instead of reading grantResults, so the
        // scanner opens only when every camera permission is now held; a partial grant or a denial
        // does nothing.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            startActivityForResult(new Intent(DealerActivity.this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked; any result carrying extras is read, and a
        // result without data returns here.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // getInt yields 0 when result_type is absent, so such results are ignored, like any type
        // other than 1 or 2.
        if (bundle.getInt("result_type") == 1) {
            String imei = bundle.getString("result_string");
            searchDeviceByImei(imei);
        } else if (bundle.getInt("result_type") == 2) {
            Toast.makeText(DealerActivity.this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No progress indicator is shown during this request.
     */
    private void searchDeviceByImei(String imei) {
        ApiClient.getApiService().getDeviceByImei(imei).enqueue(new Callback<UResponse<DealerDeviceByImei>>() {
            @Override
            public void onResponse(Call<UResponse<DealerDeviceByImei>> call, Response<UResponse<DealerDeviceByImei>> response) {
                // A found device becomes a DealerSearchDevice passed as an extra; carId arrives as
                // text and must parse as an integer, otherwise parseInt throws before the screen
                // opens.
                if (response.body() != null && response.body().getData() != null) {
                    DealerSearchDevice device = new DealerSearchDevice();
                    device.imei = response.body().getData().imei;
                    device.machineName = response.body().getData().machineName;
                    device.carId = Integer.parseInt(response.body().getData().carId);
                    Intent intent = new Intent(DealerActivity.this, DealerDeviceActivity.class);
                    intent.putExtra("dealer_device", device);
                    startActivity(intent);
                } else if (response.body() != null && "-20002".equals(response.body().getErrCode())) {
                    Toast.makeText(DealerActivity.this, getString(R.string.err_20002), Toast.LENGTH_LONG).show();
                } else {
                    // Any other reply, including a missing body, reports no data.
                    Toast.makeText(DealerActivity.this, getString(R.string.no_data), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerDeviceByImei>> call, Throwable t) {
                Toast.makeText(DealerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stats request is asynchronous, so the two calls after it run before its response is
        // handled.
        loadPlatformStats();
        saveCurrentUserInfo();
        applyPermissionVisibility();
    }
}
