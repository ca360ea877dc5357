/*
 * Shows the action menu for one dealer customer passed in the launch intent under dealer_customer.
 * It hides the entries the signed-in account lacks permission for and routes each remaining entry
 * to another screen or a server call. onCreate copies the customer's contact fields into the
 * DealerCustomerData singleton, and onResume copies them back, so edits stored there by other
 * screens reach customer and the title on return. Clicks pass a rapid-click check, then a
 * limited-account check that shows err_102 instead of acting; adding or transferring customers
 * still opens for limited accounts with customerPermission. Password reset and deletion first ask
 * for confirmation in a DeleteCustormPop.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.DeleteCustormPop;
import com.valrevan.immediateposition.data.entity.user.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerCustomerActivity extends MySwipBaseBackActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.dealer_transferLv)
    LinearLayout dealer_transferLv;
    @BindView(R.id.dealer_salesLv)
    LinearLayout dealer_salesLv;
    @BindView(R.id.ll_for_user)
    LinearLayout ll_for_user;
    @BindView(R.id.dealer_addLv)
    LinearLayout dealer_addLv;
    @BindView(R.id.dealer_transfer_customerLv)
    LinearLayout dealer_transfer_customerLv;
    @BindView(R.id.dealer_instructionLv)
    LinearLayout dealer_instructionLv;
    @BindView(R.id.ll_for_password)
    LinearLayout ll_for_password;
    @BindView(R.id.resetPassLv)
    LinearLayout resetPassLv;
    @BindView(R.id.modify_passwordLv)
    LinearLayout modify_passwordLv;
    @BindView(R.id.deleteLv)
    LinearLayout deleteLv;

    /**
     * Read from the intent in onCreate and passed along with every routed screen except one. Its
     * contact fields are overwritten from DealerCustomerData on each onResume.
     */
    private DealerSearchCustomer customer;
    /**
     * Replaced on each reset or delete click, so only the latest popup is referenced.
     */
    private DeleteCustormPop deletePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_customer);
        // Binding must follow setContentView so that every @BindView id exists; the permission
        // checks below read these bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null) {
            // Assigns only when the extra is present; otherwise customer keeps its previous value.
            if(intent.getParcelableExtra("dealer_customer") != null) {
                customer = (DealerSearchCustomer) intent.getParcelableExtra("dealer_customer");
            }
        }
        // Seeds the shared values before onResume, which copies the singleton's values back into
        // customer and the title.
        DealerCustomerData.instance().dealerCustomerName = customer.name;
        DealerCustomerData.instance().dealerCustomerAddress = customer.address;
        DealerCustomerData.instance().dealerCustomerMail = customer.email;
        DealerCustomerData.instance().dealerCustomerContact = customer.linkMan;
        DealerCustomerData.instance().dealerCustomerPhone = customer.linkPhone;
        backIv.setVisibility(View.VISIBLE);
        // The back icon leaves the screen the same way the system back key does.
        backIv.setOnClickListener(v -> {
            onBackPressed();
        });
        // Hide the entries the current account has no permission for
        if(!PermissionUtils.hasPermission("device:transfer:batch"))
            dealer_transferLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("sale:batch"))
            dealer_salesLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("user:add"))
            dealer_addLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("user:transfer"))
            dealer_transfer_customerLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("account:transfer:import:point"))
            dealer_instructionLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("user:reset:password"))
            resetPassLv.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("user:delete"))
            deleteLv.setVisibility(View.GONE);
        // The user group header hides only when both of its entries are gone. For example, lacking
        // user:add but having user:transfer leaves the header visible with one entry.
        if(dealer_addLv.getVisibility() == View.GONE && dealer_transfer_customerLv.getVisibility() == View.GONE)
            ll_for_user.setVisibility(View.GONE);
        if(!PermissionUtils.hasPermission("user:reset:password"))
            modify_passwordLv.setVisibility(View.GONE);
        // Runs after both password entries are settled, so the password group hides only when
        // neither entry remains.
        if(resetPassLv.getVisibility() == View.GONE && modify_passwordLv.getVisibility() == View.GONE)
            ll_for_password.setVisibility(View.GONE);
    }

    /**
     * Treats the singleton as the source of truth. It overwrites customer's five contact fields
     * and shows the name as the title, so it relies on onCreate having seeded the singleton first.
     */
    private void refreshCustomerInfo() {
        customer.name = DealerCustomerData.instance().dealerCustomerName;
        customer.address = DealerCustomerData.instance().dealerCustomerAddress;
        customer.email = DealerCustomerData.instance().dealerCustomerMail;
        customer.linkMan = DealerCustomerData.instance().dealerCustomerContact;
        customer.linkPhone = DealerCustomerData.instance().dealerCustomerPhone;
        this.titleTv.setText(DealerCustomerData.instance().dealerCustomerName);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display and on every return from another screen, picking up name or
        // contact changes those screens stored in DealerCustomerData.
        refreshCustomerInfo();
    }

    /**
     * Sends customer.userId as text. On any server reply, the progress indicator hides and a
     * success toast appears only when the body exists with resultCode 1. The screen then closes
     * whether or not the delete succeeded.
     */
    private void deleteCustomer() {
        showProgress();
        ApiClient.getApiService().getDeleteUser(customer.userId + "")
                .enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                if(null != response.body() && response.body().getResultCode() == 1) {
                    Toast.makeText(DealerCustomerActivity.this, getString(R.string.delete_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DealerCustomerActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
                onBackPressed();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                // A transport failure only hides progress and shows a toast, leaving this screen
                // open.
                hideProgress();
                Toast.makeText(DealerCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Follows the same request pattern as deleteCustomer, but the screen stays open afterward.
     * Success requires a body with resultCode 1; any other reply shows the generic failure toast.
     */
    private void resetCustomerPassword() {
        showProgress();
        ApiClient.getApiService().resetPassword(customer.userId + "")
                .enqueue(new Callback<UResponse<User>>() {
                    @Override
                    public void onResponse(Call<UResponse<User>> call, Response<UResponse<User>> response) {
                        hideProgress();
                        if(null != response.body() && response.body().getResultCode() == 1) {
                            // The success message appends a fixed literal to the reset_password
                            // string; nothing from the response body is shown.
                            Toast.makeText(DealerCustomerActivity.this, getString(R.string.reset_password) + "123456", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DealerCustomerActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<User>> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(DealerCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * One handler serves all ten entries. The binding's debouncing listener and ClickGuard both
     * filter repeat clicks before the switch is reached.
     */
    @OnClick({R.id.device_details_Lv, R.id.dealer_transferLv,
            R.id.dealer_salesLv, R.id.dealer_addLv, R.id.dealer_balanceLv,
            R.id.dealer_transfer_customerLv, R.id.dealer_instructionLv,
            R.id.resetPassLv, R.id.modify_passwordLv, R.id.deleteLv})
    public void onViewClicked(View view) {
        // Returns without any action when ClickGuard reports a rapid click.
        if(ClickGuard.isRapidClick()) {
            return;
        }
        // Ids not listed in the cases do nothing.
        switch(view.getId()) {
            case R.id.dealer_balanceLv:
                // Limited accounts get the err_102 toast. Otherwise customer is passed under the
                // same dealer_customer key this screen reads from its own intent.
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerCustomerBalanceActivity").with("dealer_customer", customer).go(this);
                break;
            case R.id.device_details_Lv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerCustomerDetailsActivity").with("dealer_customer", customer).go(this);
                break;
            case R.id.dealer_transferLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerDeviceTransferActivity").with("dealer_customer", customer).go(this);
                break;
            case R.id.dealer_salesLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerCustomerSalesActivity").with("dealer_customer", customer).go(this);
                break;
            // Unlike most entries, a limited account may still add a customer when
            // customerPermission is set. With isLimitedAccount true and customerPermission false,
            // err_102 is shown; with isLimitedAccount false, the route always opens.
            case R.id.dealer_addLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    if(PosApp.getInstance().customerPermission) {
                        Router.build("add_customer").with("dealer_customer", customer).go(this);
                    } else {
                        showToast(getString(R.string.err_102));
                    }
                } else {
                    Router.build("add_customer").with("dealer_customer", customer).go(this);
                }
                break;
            case R.id.dealer_transfer_customerLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    if(PosApp.getInstance().customerPermission) {
                        Router.build("DealerCustomerTransferCustomerActivity").with("dealer_customer", customer).go(this);
                    } else {
                        showToast(getString(R.string.err_102));
                    }
                } else {
                    Router.build("DealerCustomerTransferCustomerActivity").with("dealer_customer", customer).go(this);
                }
                break;
            // This is the only route that passes no customer.
            case R.id.dealer_instructionLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerCustomerTransferRenewalPointActivity").go(this);
                break;
            case R.id.resetPassLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else {
                    // The popup is created in reset mode. The password request runs only when the
                    // user confirms through deleteCustomListener.
                    deletePop = new DeleteCustormPop(this, "reset");
                    deletePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    deletePop.onDeleteCustom(new DeleteCustormPop.DeleteCustomListener() {

                        @Override
                        public void deleteCustomListener() {
                            resetCustomerPassword();
                        }
                    });
                }

                break;
            case R.id.modify_passwordLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else
                    Router.build("DealerModifyPassWordActivity").with("customerModify", "customerModify").with("dealer_customer", customer).go(this);
                break;
            case R.id.deleteLv:
                if(PosApp.getInstance().isLimitedAccount) {
                    showToast(getString(R.string.err_102));
                } else {
                    // Deletion happens only after confirmation; deleteCustomer then closes this
                    // screen once the server answers.
                    deletePop = new DeleteCustormPop(this, "delete");
                    deletePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    deletePop.onDeleteCustom(new DeleteCustormPop.DeleteCustomListener() {

                        @Override
                        public void deleteCustomListener() {
                            deleteCustomer();
                        }
                    });
                }

                break;
        }
    }
}
