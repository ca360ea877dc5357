/*
 * Builds a form for creating a customer account under a superior customer and submits it to the
 * server. onCreate wires the views, starts an async fetch of the user tree into subCustomers, and
 * sets the superior to the logged-in user. The superior, user type and status are changed through
 * pickers whose choices come back as EventBus events, and those events update parentId, userType
 * and status. Saving runs checkAndSave, then readFormFields, then submitToServer. On success a
 * dialog shows the account and password, and its button copies them and leaves the screen.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.LengthLimitFilter;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.ChineseCharFilter;
import com.valrevan.immediateposition.core.util.text.StringBlankUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.Validator;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerAddCustomerInfo;
import com.valrevan.immediateposition.data.entity.me.AddEnterpriseResponse;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.CodeCountEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.ActivityAddCustomerBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;
import com.valrevan.immediateposition.ui.widget.pop.RoleTypePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("add_customer")
public class AddCustomerActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    /**
     * Numeric type sent as entType. It starts at 3, the value receiveEvents assigns for the first
     * entry of R.array.saas_role_type. onClick maps it back to a picker index: 3 to 0, 0 to 1,
     * anything else to 2.
     */
    private int userType = 3;
    /**
     * Filled asynchronously by loadUserTree and handed to the superior picker. It stays empty if
     * that request fails or returns no data.
     */
    private final ArrayList<ChildStruc> subCustomers = new ArrayList<>();
    private ActivityAddCustomerBinding binding;
    /**
     * Status sent with the request. It is 1 only when the status picker reported 1, and 0
     * otherwise.
     */
    private int status = 0;
    /**
     * enterpriseName, account, password and the fields below are copies of the inputs, taken by
     * readFormFields just before submitting. showAddSuccessDialog reads account and password from
     * here.
     */
    private String enterpriseName, account, password, contactName = "";
    private String phone = "", email = "", address = "";
    /**
     * Id of the superior the new customer is attached to. initIntent sets it to the logged-in
     * user, and a pick from the user list replaces it.
     */
    private String parentId;
    /**
     * Last count from a status event, passed back to the status picker as its preselected entry.
     * It is 0 before any pick.
     */
    private int statusValue;//状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityAddCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered here and unregistered in onDestroy. Both @Subscribe handlers depend on it.
        EventBusUtils.register(this);

        initTop();
        // The response may arrive after the user opens the superior picker, so the picker gets
        // whatever subCustomers holds at tap time.
        loadUserTree();
        initIntent();
        initListener();
        LengthLimitFilter.setMaxLength(binding.nameEt, 50);
        ChineseCharFilter.attachTo(binding.passwordEt);
        ChineseCharFilter.attachTo(binding.confirmPasswordEt);
    }

    private void initTop() {
        binding.userTypeTv.setText(getString(R.string.dealer_string_normal_user));
        binding.tvStatus.setText(getString(R.string.dealer_string_normal_status));
        updateRightTitle(getString(R.string.save));

        // Shows the remark length as a counter. For example, 12 characters gives "12/150". The
        // watcher only updates the label.
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    binding.tvWordsNumber.setText(s.length() + "/150");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads no intent extras. The superior defaults to the logged-in user's object id, with that
     * user's nickname as its label.
     */
    private void initIntent() {
        parentId = ApiClient.getUser().getObjectId();
        binding.superiorCustomerTv.setText(ApiClient.getUserNickName());
    }

    private void initListener() {
        // Both the text form and the tick form of the title's right button save, so saving works
        // whichever one updateRightTitle shows.
        binding.title.setRightClickListener(this::checkAndSave);
        binding.title.setRightImageClickListener(this::checkAndSave);
        binding.superiorCustomer.setOnClickListener(this);
        binding.rlStatus.setOnClickListener(this);
        binding.userType.setOnClickListener(this);
    }

    private void updateRightTitle(String text) {
        binding.title.setRightText(text);
        // In the Chinese region the right button shows the text; elsewhere it shows a tick icon.
        if (LanguageUtils.isChineseRegionSelected()) {
            binding.title.showRightText();
        } else {
            binding.title.showRightTick();
        }
    }

    private void checkAndSave() {
        // Ignores taps that ClickGuard.isRapidClick flags, so a double tap does not submit twice.
        if (ClickGuard.isRapidClick()) return;

        String name = binding.nameEt.getText().toString();
        String acc = binding.accountEt.getText().toString();
        String pwd = binding.passwordEt.getText().toString();
        String confirm = binding.confirmPasswordEt.getText().toString();

        // Checks run in a fixed order and stop at the first failure with a toast: empty name,
        // empty account, empty password, blank edges on name or account, password format,
        // confirmation match, user type label, then phone.
        if (name.isEmpty()) {
            ToastUtils.showShort(R.string.please_enter_name);
        } else if (acc.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_username);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.dealer_string_enter_password);
        } else if (checkNameAndAccount(name, acc)) {

            if (!Validator.isPasswordValid(pwd)) {
                ToastUtils.showShort(R.string.error_password_format);
                return;
            }
            if (!pwd.equals(confirm)) {
                ToastUtils.showShort(R.string.inconsistent_password);
                return;
            }
            if (binding.userTypeTv.getText().toString().isEmpty()) {
                ToastUtils.showShort(R.string.please_select_user_type);
                return;
            }
            // Phone is optional. When given, it is validated after trimming and removing spaces,
            // but readFormFields later stores the raw text, so a number typed with spaces is sent
            // with them.
            if (!TextUtils.isEmpty(binding.phoneEt.getText().toString().trim()) && !StringFormatUtils.isPhoneValid(binding.phoneEt.getText().toString().trim().replace(" ", ""))) {
                ToastUtils.showShort(R.string.dealer_string_enter_error_phone);
                return;
            }

            // The email check happens inside submitToServer, after readFormFields has copied the
            // inputs.
            readFormFields();
            submitToServer();
            EventTracker.INSTANCE.trackClick("profile_addcustomer_save_tap");
        }


    }

    private void readFormFields() {
        enterpriseName = binding.nameEt.getText().toString();
        account = binding.accountEt.getText().toString();
        password = binding.passwordEt.getText().toString();
        contactName = binding.contactEt.getText().toString();
        phone = binding.phoneEt.getText().toString();
        email = binding.mailboxEt.getText().toString();
        address = binding.addressEt.getText().toString();
    }

    private void submitToServer() {
        // Email is optional. A non-empty value that Validator.isEmailValid rejects stops the
        // submit with a toast before any request is built.
        if (!TextUtils.isEmpty(email) && !Validator.isEmailValid(email)) {
            showToast(getString(R.string.email_format_not_right));
            return;
        }

        DealerAddCustomerInfo info = new DealerAddCustomerInfo();
        info.setEntName(enterpriseName);
        info.setEntType(userType);
        // Only the MD5 hex digest of the password is sent. The plain text stays in the password
        // field for the success dialog.
        info.setPassword(EncryptUtils.encryptMD5ToString(password));
        info.setUserName(account);
        info.setStatus(status);
        info.setParentId(parentId);
        // Optional fields are set only when non-empty, so empty ones are left unset on the request
        // object.
        if (StringTextUtils.isNotEmpty(address)) {
            info.setAddress(address);
        }
        if (StringTextUtils.isNotEmpty(email)) {
            info.setEmail(email);
        }
        if (StringTextUtils.isNotEmpty(contactName)) {
            info.setLinkMan(contactName);
        }
        if (StringTextUtils.isNotEmpty(phone)) {
            info.setPhone(phone);
        }
        String remark = binding.etRemark.getText().toString().trim();
        if (StringTextUtils.isNotEmpty(remark)) {
            info.setRemark(remark);
        }

        // The progress indicator is hidden again in both onResponse and onFailure.
        showProgress();
        ApiClient.getApiService().dealerAddCustomerInfo(info).enqueue(new Callback<UResponse<AddEnterpriseResponse>>() {
            @Override
            public void onResponse(Call<UResponse<AddEnterpriseResponse>> call, Response<UResponse<AddEnterpriseResponse>> response) {
                hideProgress();
                // A successful response shows the credentials dialog. Any other response goes to
                // DeviceAppUtils.showResponseError.
                if (DeviceAppUtils.isResponseOk(response)) {
                    showAddSuccessDialog();
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<AddEnterpriseResponse>> call, Throwable t) {
                hideProgress();
                // String.valueOf turns a null message into the text "null" rather than throwing.
                showToast(String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The view parameter is not read. After copying, onBackPressed closes the screen, which ends
     * the add flow.
     */
    private void copyToClipboard(String credentials, android.view.View view) {
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Simple text", credentials);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copy_success));
        onBackPressed();
    }

    private void showAddSuccessDialog() {
        // Builds the text from the account and the plain-text password as entered: account label,
        // colon, account, four spaces, password label, colon, password.
        String credentials = getString(R.string.account) + ":" + account + "    "
                + getString(R.string.password) + ":" + password;
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(credentials);
        dialog.setTitle(getString(R.string.tips_add_success));
        dialog.setOkText(getString(R.string.copy));
        // The dialog can't be dismissed by back or by outside taps, so the copy button is the way
        // out of it, and that button also leaves the screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOkListener(view -> {
            copyToClipboard(credentials, view);
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns false after the first toast, checking the name before the account.
     */
    private boolean checkNameAndAccount(String name, String acc) {
        if (StringBlankUtils.hasBlankEdge(name)) {
            ToastUtils.showShort(R.string.error_customer_name_space_edge);
            return false;
        }
        if (StringBlankUtils.hasBlankEdge(acc)) {
            ToastUtils.showShort(R.string.error_admin_account_space_edge);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isRapidClick()) return;

        int id = view.getId();
        if (R.id.superior_customer == id) {
            // The tag "add_customer" comes back in SelectedUserTypeEvent, and
            // dealWithUserSelectEvent uses it to pick out this screen's selection.
            UserSelectListActivity.Companion.start(this, subCustomers, parentId + "", "add_customer");
        } else if (R.id.rl_status == id) {
            // The status picker opens on statusValue, the last chosen status.
            RoleTypePop pop = new RoleTypePop(this, getResources().getString(R.string.command_status), statusValue);
            pop.show();
        } else if (R.id.user_type == id) {
            int selectCode = 0;
            if (userType == 3) {
                selectCode = 0;
            } else if (userType == 0) {
                selectCode = 1;
            } else {
                selectCode = 2;
            }
            RoleTypePop pop = new RoleTypePop(this, getResources().getString(R.string.customer_type), selectCode);
            pop.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a shared selection id on DealerUser when the screen goes away.
        DealerUser.instance().selectSuperiorLeadersId = "";
        EventBus.getDefault().unregister(this);

    }

    /**
     * 代理商信息用户树
     */
    private void loadUserTree() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // Data is added only from a response with a non-null body and non-empty data.
                // Failures are ignored and leave the list empty.
                if (response != null && response.body() != null && CollectionUtils.isNotEmpty(response.body().data))
                    subCustomers.addAll(response.body().getData());
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        // Events tagged for other screens are ignored.
        if (event.getType().equals("add_customer")) {
            ChildStruc selectedUser = event.getSelectedUser();
            parentId = selectedUser.id;
            binding.superiorCustomerTv.setText(selectedUser.name);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvents(CodeCountEvent event) {
        // Code 1 carries a user type label and code 2 a status. The label is matched against
        // R.array.saas_role_type: entry 0 gives type 3, entry 1 gives 0, and entry 2 gives 2. An
        // unmatched label leaves userType as it was but still replaces the shown text.
        if (event.getCode() == 1) {
            String select = event.getLabel();
            String[] userTypes = getResources().getStringArray(R.array.saas_role_type);
            if (select.equals(userTypes[0])) {
                userType = 3;
            } else if (select.equals(userTypes[1])) {
                userType = 0;
            } else if (select.equals(userTypes[2])) {
                userType = 2;
            }
            binding.userTypeTv.setText(event.getLabel());
        } else if (event.getCode() == 2) {
            statusValue = event.getCount();
            binding.tvStatus.setText(event.getLabel());
            // For example, a count of 1 sends status 1, while 0 or any other count sends 0.
            status = statusValue == 1 ? 1 : 0;
        }
    }
}
