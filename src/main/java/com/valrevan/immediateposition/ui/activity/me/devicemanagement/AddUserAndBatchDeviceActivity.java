/*
 * Screen that creates a customer account under a chosen superior and then moves one device, passed
 * in the intent under "dealer_device", to that new enterprise. Saving validates the form, copies
 * the inputs into fields, posts the new customer with an MD5-hashed password, and on success
 * transfers the device using the returned entId before closing. Role and status choices arrive as
 * CodeCountEvent codes 1 and 2, and the superior choice arrives as a SelectedUserTypeEvent tagged
 * "add_customer". All of these write to the fields that addCustomer later reads.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.ChineseCharFilter;
import com.valrevan.immediateposition.core.util.text.StringBlankUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.Validator;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerAddCustomerInfo;
import com.valrevan.immediateposition.data.entity.me.AddEnterpriseResponse;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.CodeCountEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.ActivityAddCustomerBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.widget.pop.RoleTypePop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserAndBatchDeviceActivity extends BaseVMActivity<ActivityAddCustomerBinding> {

    /**
     * Starts as ApiClient.getObjectId() in initTop. It is overwritten by the first user-tree node
     * when loadUserTree answers, and by any superior picked through SelectedUserTypeEvent.
     */
    private String parentId;
    private String superiorName;
    /**
     * entType 2 matches the first role_type label and status 1 matches the default normal-status
     * label. roleType and statusType hold the last picked counts, which are handed back to
     * RoleTypePop to preselect.
     */
    private int roleType, statusType, entType = 2, status = 1;
    private String entName;
    private String userName;
    private String password;
    /**
     * The optional fields default to "", so the request sends empty strings rather than null.
     */
    private String linkMan = "";
    private String phone = "";
    private String email = "";
    private String address = "";

    /**
     * Set only by initIntent. It stays null when the intent has no "dealer_device" extra, and
     * checkDeviceValid then blocks both requests.
     */
    private DealerSearchDevice device;

    @Override
    protected void init() {

    }
    @Override
    protected void initView() {
        // Registration must happen before any picker can post events; onDestroy unregisters.
        EventBusUtils.register(this);
        // initTop sets the default parentId first, so the asynchronous loadUserTree reply can
        // replace it afterwards.
        initTop();
        loadUserTree();
        initIntent();
        initListener();

        //密码输入框添加过滤
        ChineseCharFilter.attachTo(mBinding.passwordEt);
        ChineseCharFilter.attachTo(mBinding.confirmPasswordEt);
    }

    @Override
    protected void initObserver() {

    }

    /**
     * Reads the fields filled by collectInputs, so it must only run after that call. The device is
     * checked before the account request so that no account is created when there is nothing to
     * transfer. Email is validated only when it is non-empty.
     */
    private void addCustomer() {
        if(!checkDeviceValid())
            return;
        if(!TextUtils.isEmpty(email)&&!Validator.isEmailValid(email)){
            showToast(getString(R.string.email_format_not_right));
            return;
        }
        DealerAddCustomerInfo addCustomerInfo = new DealerAddCustomerInfo();
        addCustomerInfo.setAddress(address);
        addCustomerInfo.setEmail(email);
        addCustomerInfo.setEntName(entName);
        addCustomerInfo.setEntType(entType);
        addCustomerInfo.setLinkMan(linkMan);
        addCustomerInfo.setParentId(parentId);
        // Only the MD5 hex string of the password is sent, never the raw text.
        addCustomerInfo.setPassword(EncryptUtils.encryptMD5ToString(password));
        addCustomerInfo.setPhone(phone);
        addCustomerInfo.setUserName(userName);
        addCustomerInfo.setRemark(mBinding.etRemark.getText().toString().trim());
        addCustomerInfo.setStatus(status);
        // The progress indicator stays up across both requests; it is hidden here on failure or
        // inside batchTransferDevice.
        showProgress();
        ApiClient.getApiService().dealerAddCustomerInfo(addCustomerInfo)
                .enqueue(new Callback<UResponse<AddEnterpriseResponse>>() {
                    @Override
                    public void onFailure(Call<UResponse<AddEnterpriseResponse>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<AddEnterpriseResponse>> call, Response<UResponse<AddEnterpriseResponse>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            AddEnterpriseResponse res = response.body().getData();
                            // Chains the transfer, turning the numeric entId into the string that
                            // GroupidsSearchBean expects.
                            batchTransferDevice(String.valueOf(res.getEntId()));
                        } else {
                            hideProgress();
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }
                });
    }

    /***
     * * 设备转让
     */
    private void batchTransferDevice(String entId) {
        // addCustomer left the progress indicator showing, so this failure path has to hide it
        // itself.
        if(!checkDeviceValid()) {
            hideProgress();
            return;
        }
        GroupidsSearchBean bean = new GroupidsSearchBean();
        bean.entId = entId;
        // The transfer carries exactly one IMEI, the device from the intent.
        bean.imeiList = Collections.singletonList(device.imei);
        ApiClient.getApiService().batchTransfer(bean).enqueue(new Callback<UResponse<String[]>>() {
            @Override
            public void onFailure(Call<UResponse<String[]>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<String[]>> call, Response<UResponse<String[]>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.create_transferred_successfully), Toast.LENGTH_LONG).show();
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
                // The screen closes after both a success and a server error. A network failure in
                // onFailure only hides the progress and leaves the form open.
                onBackPressed();
            }
        });
    }

    /**
     * 编辑完成
     */
    private void onSaveClicked() {
        // accountname comes from nameEt and name from accountEt. Each check below shows its own
        // toast and returns on the first failure, so only one message appears per tap.
        String accountname = mBinding.nameEt.getText().toString();
        String name = mBinding.accountEt.getText().toString();
        String password = mBinding.passwordEt.getText().toString();
        String resetPassword = mBinding.confirmPasswordEt.getText().toString();
        // initTop fills this with the user's nickname, so the check only trips when that text is
        // empty.
        if (mBinding.superiorCustomerTv.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_superior_customer), Toast.LENGTH_LONG).show();
            return;
        }
        if (accountname.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
            return;
        }
        if (name.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_input_username), Toast.LENGTH_LONG).show();
            return;
        }
        if(TextUtils.isEmpty(password)){
            Toast.makeText(getApplicationContext(),getString(R.string.dealer_string_enter_password), Toast.LENGTH_LONG).show();
            return;
        }
        // The nameEt text is checked as the name and the accountEt text as the account, so each
        // gets its own edge-space message.
        if (!checkNameAndAccount(accountname, name))
            return;
        if(!Validator.isPasswordValid(password)){
            showToast(getString(R.string.error_password_format));
            return;
        }
        if (!password.equals(resetPassword)) {
            Toast.makeText(getApplicationContext(), getString(R.string.inconsistent_password), Toast.LENGTH_LONG).show();
            return;
        }
        if (mBinding.userTypeTv.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_select_user_type), Toast.LENGTH_LONG).show();
            return;
        }
        // Phone is optional and is checked only when its trimmed text is non-empty. collectInputs
        // later stores the untrimmed text.
        if (!TextUtils.isEmpty(mBinding.phoneEt.getText().toString().trim()) && !StringFormatUtils.isPhoneValid(mBinding.phoneEt.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getString(R.string.dealer_string_enter_error_phone), Toast.LENGTH_LONG).show();
            return;
        }
        collectInputs();
        addCustomer();
    }

    private void setTitleText(String text) {
        mBinding.title.setRightText(text);
    }

    /**
     * A network failure or an empty tree is ignored, which keeps the current parentId. Only the
     * first node is used. For example, name "A" with allDeviceCount 10 and deviceCount 3 gives
     * superiorName "A[10/3]". The superior TextView is not updated here.
     */
    private void loadUserTree() {
        ApiClient.getApiService().getUserTree()
                .enqueue(new Callback<UResponse<List<ChildStruc>>>() {
                    @Override
                    public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                        if (response.body() == null || response.body().getData() == null || !CollectionUtils.isNotEmpty(response.body().getData()))
                            return;

                        ChildStruc childStruc = response.body().getData().get(0);
                        parentId = childStruc.id;
                        superiorName = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]";
                    }
                });
    }

    private void onUserTypeClicked(View v){
        new RoleTypePop(this, getResources().getString(R.string.dealer_string_role), roleType).show();
    }

    private void onSuperiorCustomerClicked(View v) {
        ArrayList<ChildStruc> list = new ArrayList<>();
        // Passes an empty list and the current parentId, with the "add_customer" tag that
        // dealWithUserSelectEvent filters on.
        UserSelectListActivity.Companion.start(this, list, "" + parentId, "add_customer");
    }

    private void onStatusClicked(View v){
        new RoleTypePop(this, getResources().getString(R.string.command_status), statusType).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared DealerUser singleton's selectSuperiorLeadersId to an empty string when
        // this screen is destroyed.
        DealerUser.instance().selectSuperiorLeadersId = "";
        EventBus.getDefault().unregister(this);
    }

    /*
     * 将输入的信息收集起来
     */
    private void collectInputs() {
        // Runs only after onSaveClicked has passed every check.
        entName = mBinding.nameEt.getText().toString();
        userName = mBinding.accountEt.getText().toString();
        password = mBinding.passwordEt.getText().toString();

        // Optional fields start again from "" on each save, so an emptied field is sent empty.
        linkMan = "";
        phone = "";
        email = "";
        address = "";
        if (!mBinding.contactEt.getText().toString().isEmpty())
            linkMan = mBinding.contactEt.getText().toString();

        if (!mBinding.phoneEt.getText().toString().isEmpty())
            phone = mBinding.phoneEt.getText().toString();

        if (!mBinding.mailboxEt.getText().toString().isEmpty())
            email = mBinding.mailboxEt.getText().toString();

        if (!mBinding.addressEt.getText().toString().isEmpty())
            address = mBinding.addressEt.getText().toString();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvents(CodeCountEvent event) {
        // Code 1 is a role choice. The label is compared with the first two role_type entries,
        // giving entType 2 and 1 respectively. Any other label leaves entType unchanged but still
        // updates roleType and the text.
        if (event.getCode() == 1){
            String label = event.getLabel();
            String[] roleTypes = getResources().getStringArray(R.array.role_type);
            if (label.equals(roleTypes[0])) {
                entType = 2;
            } else if (label.equals(roleTypes[1])) {
                entType = 1;
            }
            roleType = event.getCount();
            mBinding.userTypeTv.setText(event.getLabel());
        }else if(event.getCode() == 2){
            statusType = event.getCount();
            mBinding.tvStatus.setText(event.getLabel());
            status = (statusType == 1 ? 0 : 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        // Other screens post the same event type with different tags, and those must not change
        // this form.
        if (!event.getType().equals("add_customer")) {
            return;
        }
        ChildStruc childStruc = event.getSelectedUser();
        parentId = childStruc.id;
        superiorName = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]";
        mBinding.superiorCustomerTv.setText(superiorName);
    }

    /**
     * Returns false at the first failure and shows that field's own message; the name is checked
     * before the account.
     */
    private boolean checkNameAndAccount(String name, String account){
        if (StringBlankUtils.hasBlankEdge(name)) {
            ToastUtils.showShort(R.string.error_customer_name_space_edge);
            return false;
        }
        if (StringBlankUtils.hasBlankEdge(account)) {
            ToastUtils.showShort(R.string.error_admin_account_space_edge);
            return false;
        }
        return true;
    }

    /**
     * Shows its own toast, so callers only need to stop. The check is used both before the account
     * request and before the transfer.
     */
    private boolean checkDeviceValid(){
        if(device==null||TextUtils.isEmpty(device.imei)) {
            ToastUtils.showShort(R.string.imei_invalid);
            return false;
        }
        return true;
    }

    private void initIntent(){
        Intent intent = getIntent();
        // A missing intent or extra leaves device null instead of throwing.
        if(intent!=null&&intent.getParcelableExtra("dealer_device")!=null)
            device= intent.getParcelableExtra("dealer_device");
    }

    private void initListener(){
        // Both the right-hand text and the right-hand image of the title run the same save path.
        mBinding.title.setRightClickListener(this::onSaveClicked);

        mBinding.title.setRightImageClickListener(this::onSaveClicked);

        mBinding.userType.setOnClickListener(this::onUserTypeClicked);

        mBinding.superiorCustomer.setOnClickListener(this::onSuperiorCustomerClicked);
        mBinding.rlStatus.setOnClickListener(this::onStatusClicked);
    }

    private void initTop(){
        mBinding.title.setTitle(getString(R.string.create_account));
        mBinding.tvTip.setVisibility(View.VISIBLE);
        setTitleText(getString(R.string.save));
        parentId = ApiClient.getObjectId();
        mBinding.superiorCustomerTv.setText(ApiClient.getUserNickName());
        mBinding.userTypeTv.setText(getString(R.string.dealer));
        mBinding.tvStatus.setText(getString(R.string.dealer_string_normal_status));
        // The counter shows the current remark length over 150; for example, 12 characters show
        // "12/150". Nothing here enforces that limit.
        mBinding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    mBinding.tvWordsNumber.setText(s.length() + "/150");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
