/*
 * Presents a form for creating a customer account under a parent account and submits it to the
 * server. onCreate binds the views, registers for EventBus events, fills in defaults, fetches the
 * account tree for the parent picker, and then applies any customer passed in the intent as the
 * parent. The user-type and parent popups report their choices back through DealerUser events
 * handled on the main thread, which update the shown type, its picker index and parentUserId.
 * Confirm validates the form, collectFormInput copies the inputs into fields, and
 * submitAddCustomer sends them and reports the result with a toast.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerAddCustomer;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.pop.UserType;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerAddCustomerInfo;
import com.valrevan.immediateposition.data.entity.me.AddEnterpriseResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DealerCustomerAddCustomerActivity")
public class DealerCustomerAddCustomerActivity extends MySwipBaseBackActivity {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.permission_state)
    ImageView permission_state;
    @BindView(R.id.user_type)
    RelativeLayout user_type;
    @BindView(R.id.user_typeTv)
    TextView user_typeTv;
    @BindView(R.id.superior_customer)
    LinearLayout superior_customer;
    @BindView(R.id.superior_customerTv)
    TextView superior_customerTv;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.confirmPasswordEt)
    EditText confirmPasswordEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.contactEt)
    EditText contactEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.mailboxEt)
    EditText mailboxEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    /**
     * Selection index handed to the UserType popup so it opens at the current type; kept in step
     * with user_typeTv by updateUserTypeIndex, range 0 to 4.
     */
    private int userTypeIndex;
    private CustomerSelectPopup superiorCustomerPopup;
    private String customerName;
    private String accountName;
    private String password;
    /**
     * Numeric type sent as entType, derived from the chosen type label by collectFormInput; it
     * keeps its previous value (0 at first) when no label matches.
     */
    private int userTypeCode;
    /**
     * Parent account id sent with the request; starts as the logged-in user, then may be replaced
     * by the intent customer or by a DealerUser event from the parent picker.
     */
    private Long parentUserId;
    /**
     * Copied from permissionChecked when the form is submitted.
     */
    private boolean permissionGranted = true;
    /**
     * Starts false; each tap on permission_state flips it and swaps the icon to match.
     */
    private boolean permissionChecked;
    /**
     * Nodes for the parent picker, refilled on each successful account-tree response; the picker
     * gets this list as it is when opened, so before the response arrives it is empty.
     */
    private List<TreeNode2> customerNodes = new ArrayList<>();
    private DealerSearchCustomer dealerCustomer;

    /**
     * Optional fields default to "" so the request carries an empty string, not null, when they
     * are left blank.
     */
    private String contact = "";
    private String phone = "";
    private String mailbox = "";
    private String address = "";

    /**
     * ButterKnife.bind must run before initViews and loadIntentData touch any view, and
     * registering on EventBus before a popup can open lets picker events reach DealerUser.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_add_customer);

        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initViews();

        loadChildCustomers();

        // Must follow initViews. initViews sets the parent to the current user, and this overrides
        // it with the passed customer when one is given.
        loadIntentData();
    }

    /**
     * Acts only when a parcelable "dealer_customer" extra exists: its userId, widened to long,
     * becomes the parent and its userName is shown. Without it, the defaults from initViews stay.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (null != intent && null != intent.getParcelableExtra("dealer_customer")) {
            dealerCustomer = intent.getParcelableExtra("dealer_customer");
            parentUserId = (long) dealerCustomer.userId;
            superior_customerTv.setText(dealerCustomer.userName);
        }
    }

    /**
     * Shows the title, back arrow and confirm action, defaults the parent to the logged-in user,
     * and sets the plain user label as the default type both on screen and in the shared
     * DealerUser instance.
     */
    private void initViews() {

        titleTv.setText(R.string.add_customer);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);

        tv_confirm.setText(R.string.confirm);
        tv_confirm.setVisibility(View.VISIBLE);

        superior_customerTv.setText(ApiClient.getUser().currentName);
        parentUserId = ApiClient.getUser().userId;

        user_typeTv.setText(getString(R.string.user));
        // collectFormInput maps DealerUser.instance().userType, not the text view, so the default
        // is stored there too and matches what the screen shows before any pick.
        DealerUser.instance().userType = getString(R.string.user);

    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


    /**
     * Fetches the account tree asynchronously and wraps each returned ChildStruc in a TreeNode2
     * for the parent picker. The list is cleared first so a repeat call does not duplicate nodes;
     * a missing body or empty data leaves it empty. On network failure only a toast is shown.
     */
    private void loadChildCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
                customerNodes.clear();

                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (ChildStruc item : response.body().getData()) {
                        TreeNode2<ChildStrucItem> node = new TreeNode2<>(new ChildStrucItem(item));
                        customerNodes.add(node);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<ChildStruc>>> call, @Nullable Throwable t) {
                Toast.makeText(DealerCustomerAddCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Handles the four views wired in the view binding; taps that ClickGuard reports as rapid are
     * dropped before any branch runs.
     */
    @OnClick({R.id.permission_state, R.id.user_type, R.id.superior_customer, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.permission_state: //授予权限
                permissionChecked = !permissionChecked;
                if (permissionChecked) {
                    permission_state.setImageResource(R.drawable.permission_choose);
                } else {
                    permission_state.setImageResource(R.drawable.permission_unchoose);
                }
                break;
            case R.id.user_type: //用户类型
                // The popup gets the current index; the chosen type arrives later as a DealerUser
                // event whose message is the user_type string.
                new UserType(DealerCustomerAddCustomerActivity.this, getResources().getString(R.string.user_type), userTypeIndex)
                        .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.superior_customer: //上级客户
                // The listener only updates the shown name; the new parentUserId arrives
                // separately as a DealerUser event with message "DealerCustomerAddCustomer", the
                // same tag passed to show.
                superiorCustomerPopup = new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        superior_customerTv.setText(currentName);
                    }
                });
                superiorCustomerPopup.show(DealerCustomerAddCustomerActivity.this, customerNodes, "DealerCustomerAddCustomer", superior_customer);
                break;
            // Checks run in order and stop at the first failure with one toast: passwords must
            // match (two empty fields pass), then parent, name, account and user type must be
            // non-empty. Contact, phone, mailbox and address are optional.
            case R.id.tv_confirm:
                if (!passwordEt.getText().toString().equals(confirmPasswordEt.getText().toString())) {
                    Toast.makeText(this, getString(R.string.inconsistent_password), Toast.LENGTH_LONG).show();
                } else if (superior_customerTv.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.select_superior_customer), Toast.LENGTH_LONG).show();
                } else if (nameEt.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                } else if (accountEt.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.please_input_username), Toast.LENGTH_LONG).show();
                } else if (user_typeTv.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.please_select_user_type), Toast.LENGTH_LONG).show();
                } else {
                    collectFormInput();
                    submitAddCustomer();
                }
                break;
        }
    }

    /**
     * Receives popup selections on the main thread. The event's message tells the source: the
     * user_type string means a new type, so the text and index are refreshed;
     * "DealerCustomerAddCustomer" means a parent was picked, and its id is read from the shared
     * instance. Only message is read from the event object itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser
                                   DealerUser) {

        if (DealerUser.instance().userType != null && DealerUser.message.equals(getResources().getString(R.string.user_type))) {
            user_typeTv.setText(DealerUser.instance().userType);

            updateUserTypeIndex();
        } else if (DealerUser.instance().superiorCustomer != null && DealerUser.message.equals("DealerCustomerAddCustomer")) {
            parentUserId = DealerUser.instance().userId;
        }
    }

    /**
     * Finds the shown label's position in R.array.user_type, trying positions 0 to 3; for example
     * the label at position 2 gives 2, and anything else, including positions 4 and 5, gives 4.
     */
    private void updateUserTypeIndex() {
        String[] u_t = getResources().getStringArray(R.array.user_type);
        if (user_typeTv.getText().toString().equals(u_t[0])) {
            userTypeIndex = 0;
        } else if (user_typeTv.getText().toString().equals(u_t[1])) {
            userTypeIndex = 1;
        } else if (user_typeTv.getText().toString().equals(u_t[2])) {
            userTypeIndex = 2;
        } else if (user_typeTv.getText().toString().equals(u_t[3])) {
            userTypeIndex = 3;
        } else {
            userTypeIndex = 4;
        }
    }

    /**
     * Maps the chosen type label to the server code by its position in R.array.user_type:
     * positions 0, 1, 2, 3 give 2, 1, 4, 3, and positions 4 and 5 both give 6. For example, the
     * label at position 2 sends 4. Then it snapshots the form texts and the permission flag.
     */
    private void collectFormInput() {
        String[] u_t = getResources().getStringArray(R.array.user_type);
        if (DealerUser.instance().userType.equals(u_t[0])) {
            userTypeCode = 2;
        } else if (DealerUser.instance().userType.equals(u_t[1])) {
            userTypeCode = 1;
        } else if (DealerUser.instance().userType.equals(u_t[2])) {
            userTypeCode = 4;
        } else if (DealerUser.instance().userType.equals(u_t[3])) {
            userTypeCode = 3;
        } else if (DealerUser.instance().userType.equals(u_t[4])) {
            userTypeCode = 6;
        } else if (DealerUser.instance().userType.equals(u_t[5])) {
            userTypeCode = 6;
        }

        customerName = nameEt.getText().toString();
        accountName = accountEt.getText().toString();
        password = passwordEt.getText().toString();
        permissionGranted = permissionChecked;

        // A field is copied only when non-empty, otherwise it is reset to "".
        contact = "";
        phone = "";
        mailbox = "";
        address = "";
        if (contactEt.getText().toString().length() > 0) {
            contact = contactEt.getText().toString();
        }
        if (phoneEt.getText().toString().length() > 0) {
            phone = phoneEt.getText().toString();
        }
        if (mailboxEt.getText().toString().length() > 0) {
            mailbox = mailboxEt.getText().toString();
        }
        if (addressEt.getText().toString().length() > 0) {
            address = addressEt.getText().toString();
        }
    }

    /**
     * Builds the request from the fields collectFormInput has just set, so it must run after it;
     * the parent id goes as its decimal string.
     */
    private void submitAddCustomer() {
        // Hidden again in both callbacks, so each outcome ends the progress display.
        showProgress();

        DealerAddCustomerInfo addCustomerInfo = new DealerAddCustomerInfo();
        addCustomerInfo.setParentId(String.valueOf(parentUserId));
        addCustomerInfo.setEntName(customerName);
        addCustomerInfo.setUserName(accountName);
        addCustomerInfo.setPassword(password);
        addCustomerInfo.setEntType(userTypeCode);
        addCustomerInfo.setLinkMan(contact);
        addCustomerInfo.setPhone(phone);
        addCustomerInfo.setEmail(mailbox);
        addCustomerInfo.setAddress(address);
        ApiClient.getApiService().dealerAddCustomerInfo(addCustomerInfo)

                .enqueue(new Callback<UResponse<AddEnterpriseResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<UResponse<AddEnterpriseResponse>> call, @NonNull Response<UResponse<AddEnterpriseResponse>> response) {
                        hideProgress();
                        // Success toasts and leaves via onBackPressed; error code "-10005" is
                        // shown as an existing account name; any other or missing body gives a
                        // generic failure toast and keeps the form filled for another try.
                        if (response.body() != null && response.body().isOk()) {
                            Toast.makeText(DealerCustomerAddCustomerActivity.this, getString(R.string.add_successfully), Toast.LENGTH_LONG).show();
                            onBackPressed();
                        } else if (response.body() != null && "-10005".equals(response.body().errCode)) {
                            Toast.makeText(DealerCustomerAddCustomerActivity.this, getString(R.string.user_name_already_exists), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DealerCustomerAddCustomerActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UResponse<AddEnterpriseResponse>> call, @Nullable Throwable t) {
                        hideProgress();
                        Toast.makeText(DealerCustomerAddCustomerActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Unregisters so the finished activity no longer receives DealerUser events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
