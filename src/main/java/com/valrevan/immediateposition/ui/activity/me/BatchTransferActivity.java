/*
 * Transfers a batch of devices, identified by 15-character IMEIs that are typed, scanned, picked
 * on another screen or passed in, to a chosen user account. onCreate sets the current user as the
 * default target, applies intent extras, then loads the user tree, whose first node can replace
 * the label. On confirm, the text is split into 15-character chunks and deduplicated, then sent to
 * imeiToCarids; the IMEIs that query returns go to batchTransfer. failedImeis gathers the leftover
 * tail, IMEIs the query did not return and IMEIs the server rejected, and ErrorDialogTip shows
 * them with the success count. EventBus events set the target user and replace the IMEI text.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerImeiQueryCarids;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.event.TypedContentEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.MeDeviceBatchTransferBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.ErrorDialogTip;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("BatchTransferActivity")
public class BatchTransferActivity extends MySwipBaseBackActivity implements View.OnClickListener {
    private MeDeviceBatchTransferBinding binding;
    /**
     * IMEIs returned by the last imeiToCarids query, in response order; they are both the transfer
     * payload and the base of the success count.
     */
    private List<String> queriedImeis = new ArrayList();
    //transfer fail imeis
    private List<String> failedImeis = new ArrayList();
    /**
     * Deduplicated 15-character chunks from the last confirm; collectFailedImeis removes the
     * matched ones, leaving only unmatched IMEIs.
     */
    private List<String> pendingImeis = new ArrayList();
    // user id
    private long currentUserId;
    // target user id
    private String targetUserId;
    // all data tree
    private ArrayList<ChildStruc> userTree = new ArrayList<ChildStruc>();
    // target user was passed in by the intent
    private boolean isLimit = false;
    /**
     * Only events tagged "device_batch_transfer", the tag passed at the user_chooseLy click,
     * change the target, so selections made for other screens are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent userTypeEvent) {
        if (userTypeEvent.getType().equals("device_batch_transfer")) {
            ChildStruc bean = userTypeEvent.getSelectedUser();
            targetUserId = bean.id;
            // Label format is name[allDeviceCount/deviceCount], the same format loadUserTree uses
            // for the default node.
            String account = bean.name + "[" + bean.allDeviceCount +"/"+bean.deviceCount+"]";
            binding.userChooseTv.setText(account);
        }
    }

    /**
     * The request code is not checked; the scanner's extras decide the outcome, with result_type 1
     * carrying the scanned string and 2 meaning decoding failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                appendScannedImei(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort(R.string.parsing_barcode_failed);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard judges too fast are dropped, so a double tap on okBtn cannot start
        // two queries.
        if (ClickGuard.isRapidTap()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.choose_customerIv:
                StatisticsNavigator.resetStatisticsFlags();
                intent = new Intent(this, SelectDeviceActivity.class);
                intent.putExtra("select_type", 2);
                intent.putExtra("is_sale", true);
                // The current text is passed so the device picker receives the IMEIs already
                // entered; userAccount must be numeric or Long.parseLong throws
                // NumberFormatException.
                intent.putExtra("imeis", binding.imeiDeviceEt.getText().toString());
                intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
                startActivity(intent);
                EventTracker.INSTANCE.trackClick("profile_transferdevice_adddevice_tap");
                break;
            case R.id.okBtn:
                // Validation runs in order: a target label, non-empty text, then at least 15
                // characters; all except the first show the same 15-digit hint.
                if (TextUtils.isEmpty(binding.userChooseTv.getText().toString())){
                    ToastUtils.showShort(R.string.select_transfer_account);
                    return;
                }
                if (TextUtils.isEmpty(binding.imeiDeviceEt.getText().toString())){
                    ToastUtils.showShort(R.string.enter_15_imei_number);
                    return;
                }
                if (binding.imeiDeviceEt.getText().toString().length()<15){
                    ToastUtils.showShort(R.string.enter_15_imei_number);
                    return;
                }
                List<String> list = StringFormatUtils.splitFixedLength(binding.imeiDeviceEt.getText().toString(),15);
                String result = binding.imeiDeviceEt.getText().toString();
                String imeis = "";
                result =result.replaceAll("\n","");
                failedImeis.clear();
                // Any text beyond the whole chunks becomes one failed entry; for example, 32
                // characters without newlines split into 2 chunks puts characters 30 and 31 into
                // failedImeis.
                if (result.length()> list.size()*15){
                    failedImeis.add(result.substring(list.size()*15));
                }
                pendingImeis.clear();
                // Removes duplicates while keeping the first-seen order, so each IMEI is queried
                // once and collectFailedImeis can map each IMEI to one index.
                for (int i = 0;i< list.size();i++){
                    if (!pendingImeis.contains(list.get(i)))
                        pendingImeis.add(list.get(i));
                }
                // Builds a comma-joined list with a trailing comma, e.g. A and B give "A,B,".
                for (int i = 0;i< pendingImeis.size();i++){
                    imeis += pendingImeis.get(i)+",";
                }
                queryCarIdsByImei(imeis);
                EventTracker.INSTANCE.trackClick("profile_transferdevice_confirmtransfer_tap");
                break;
            case R.id.scanIv:
                initPermission();
                EventTracker.INSTANCE.trackClick("profile_transferdevice_scanqr_tap");
                break;
            case R.id.user_chooseLy:
                // The stored tree and current target are handed to the selector; the result comes
                // back through dealWithUserSelectEvent.
                UserSelectListActivity.Companion.start(this, userTree, targetUserId, "device_batch_transfer");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = MeDeviceBatchTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are bound only after the binding is inflated, and EventBus registration comes
        // before any event can arrive for this screen.
        this.bindClickListeners();
        EventBusUtils.register(this);
        // initTop must run before initIntent so that a targetUserId extra overrides the default
        // current user, and initIntent must set isLimit before loadUserTree's response reads it.
        initTop();
        initIntent();
        watchImeiInput();
        loadUserTree();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBusUtils.register call in onCreate so the destroyed screen no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
    /**
     * re render Edit
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final TypedContentEvent messageEvent) {
        // Replaces the whole text rather than appending; the text watcher then reformats it.
        binding.imeiDeviceEt.setText(messageEvent.getContent());
    }

    /**
     * load All data tree
     */
    private void loadUserTree() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // A failed request or an empty list leaves the label and tree untouched; onFailure
                // ignores errors.
                if (response.body() != null && response.body().getData() != null) {
                    // When the target came from the intent, the tree is neither stored nor used
                    // for the label, so the user selector later receives an empty list.
                    if (!isLimit && CollectionUtils.isNotEmpty(response.body().getData())) {
                        ChildStruc entity = response.body().getData().get(0);
                        String realName = entity.name;
                        realName = realName + "[" + entity.allDeviceCount + "/" + entity.deviceCount + "]";
                        // Only the label changes here; targetUserId stays the current user id set
                        // in initTop.
                        binding.userChooseTv.setText(realName);
                        userTree.addAll(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {

            }
        });
    }

    /**
     * Edit TextChange
     */
    private void watchImeiInput() {
        binding.imeiDeviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText calls from onReceive, initIntent and
                // appendScannedImei.
                DeviceAppUtils.wrapEditTextLines(editable, binding.imeiDeviceEt);
            }
        });
    }

    /**
     * bind click
     */
    private void bindClickListeners() {
        binding.chooseCustomerIv.setOnClickListener(this);
        binding.userChooseLy.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.scanIv.setOnClickListener(this);
    }
    /**
     * Permission
     */
    private void initPermission() {
        // An empty array means every camera permission is already granted, so the scanner opens
        // directly with request code 1.
        final String[] permission = PermissionChecker.getMissingCameraPermissions(this);
        if (permission.length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        } else {
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.camera_permission_hint1), msg -> {
                // Request code 100 links this request to the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permission, 100);
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the actual permission state rather than reading grantResults, and opens the
        // scanner only when nothing is still missing.
        if (requestCode == 100 && PermissionChecker.getMissingCameraPermissions(this).length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }
    /**
     * add the pending imeis that the query did not return to the failed imeis
     */
    private void collectFailedImeis(){
        // Maps each pending IMEI to its index; this depends on pendingImeis holding no duplicates,
        // which onClick ensures.
        Map<String,Integer> deMap = new HashMap<>();
        for (int i = 0;i<pendingImeis.size();i++){
            deMap.put(pendingImeis.get(i),i);
        }
        for (int j = 0;j< queriedImeis.size();j++){
            // Queried IMEIs that are not pending return null and are skipped; matched slots are
            // set to null rather than removed so that the stored indices stay valid.
            Integer index = deMap.get(queriedImeis.get(j));
            if (index!=null)
            pendingImeis.set(index,null);
        }
        // Removes from the end backwards so earlier indices do not shift; e.g. pending [A,B,C]
        // with queried [B] leaves [A,C], which are added to failedImeis.
        for (int i = pendingImeis.size()-1;i>=0;i--){
            if (pendingImeis.get(i) == null) {
                pendingImeis.remove(i);
            }
        }
        failedImeis.addAll(pendingImeis);

    }

    /**
     * init ImeiDeviceEt
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // A passed target fixes the account and sets isLimit, which stops loadUserTree from
        // overwriting the label.
        if (intent.getStringExtra("targetUserId") != null) {
            targetUserId = intent.getStringExtra("targetUserId");
            if (intent.getStringExtra("targetUserName") != null) {
                binding.userChooseTv.setText(intent.getStringExtra("targetUserName"));
            }
            isLimit = true;
        }

        // A dealer_device extra takes priority over an imeis string; with neither, the field
        // starts empty.
        if (intent.getParcelableExtra("dealer_device") != null) {
            DealerSearchDevice dealer = intent.getParcelableExtra("dealer_device");
            if (dealer != null && !StringUtils.isSpace(dealer.imei)) {
                binding.imeiDeviceEt.setText(dealer.imei);
                binding.imeiDeviceEt.setSelection(dealer.imei.length());
            }
        } else if (intent.getStringExtra("imeis") != null) {
            binding.imeiDeviceEt.setText(intent.getStringExtra("imeis"));
        } else {
            binding.imeiDeviceEt.setText("");
        }
    }

    /**
     * init user Top
     */
    private void initTop() {
        //init user
        currentUserId = Long.parseLong(ApiClient.getUser().getObjectId());
        // The numeric object id is parsed and then turned back into a string, so a non-numeric id
        // throws NumberFormatException here.
        targetUserId = "" + currentUserId;
    }

    /**
     * query the car ids of the imeis, then transfer the found devices
     */
    private void queryCarIdsByImei(String map) {
        // On success the progress indicator stays visible until submitBatchTransfer's callback
        // hides it; every other path hides it here.
        showProgress();
        ApiClient.getApiService().imeiToCarids(map).enqueue(new Callback<UResponse<List<DealerImeiQueryCarids>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerImeiQueryCarids>>> call, Response<UResponse<List<DealerImeiQueryCarids>>> response) {
                // An empty result list counts as a failure, so the error toast is shown and no
                // transfer is attempted.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                    // success
                    StringBuilder results = new StringBuilder();
                    List<DealerImeiQueryCarids> queryCarIdsList = response.body().getData();
                    queriedImeis.clear();
                    for (int i = 0; i < queryCarIdsList.size(); i++) {
                        //receive success query
                        results.append(queryCarIdsList.get(i).carId).append(",");
                        queriedImeis.add(queryCarIdsList.get(i).imei);
                    }
                    // Must run after queriedImeis is refilled, because it subtracts the returned
                    // IMEIs from pendingImeis.
                    collectFailedImeis();
                    submitBatchTransfer(queriedImeis);
                } else {
                    hideProgress();
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerImeiQueryCarids>>> call, Throwable t) {
                hideProgress();
                ToastUtils.showShort(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * start transfer
     */
    private void submitBatchTransfer(List<String> carId) {
        GroupidsSearchBean groupidsSearchBean = new GroupidsSearchBean();
        // The target is whatever targetUserId holds at this moment: the current user, the intent
        // extra or the last selected user.
        groupidsSearchBean.entId = targetUserId;
        groupidsSearchBean.imeiList = carId;
        ApiClient.getApiService().batchTransfer(groupidsSearchBean).enqueue(new Callback<UResponse<String[]>>() {
            @Override
            public void onResponse(Call<UResponse<String[]>> call, Response<UResponse<String[]>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {


                    int rejectedCount = 0;
                    // A null data array means nothing was rejected, so every queried IMEI counts
                    // as a success.
                    if (response.body().data != null) {
                        rejectedCount = response.body().data.length;
                        failedImeis.addAll(Arrays.asList(response.body().data));
                    }
                    // The success count is the number of IMEIs sent minus those the server
                    // rejected. For example, 10 sent with 3 rejected gives 7. Failed entries come
                    // from the leftover tail, IMEIs the query did not return, and IMEIs the server
                    // rejected.
                    new ErrorDialogTip(BatchTransferActivity.this, queriedImeis.size() - rejectedCount, failedImeis, 6)
                            .showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    failedImeis.clear();
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String[]>> call, Throwable t) {
                hideProgress();
                // Network failure shows only the error message; the collected failedImeis are kept
                // until the next confirm clears them.
                ToastUtils.showShort(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * add Scanning data to imeidevice
     * */
    private void appendScannedImei(String result) {
        // A 15-character scan is added in front of the existing text, e.g. existing X and scan Y
        // give YX, with the cursor moved to the end.
        if (!binding.imeiDeviceEt.getText().toString().isEmpty() && result.length()==15) {
            result += binding.imeiDeviceEt.getText().toString();
            binding.imeiDeviceEt.setText(result);
            binding.imeiDeviceEt.setSelection(result.length());
        } else if (binding.imeiDeviceEt.getText().toString().isEmpty()){
            binding.imeiDeviceEt.setText(result);
            binding.imeiDeviceEt.setSelection(result.length());
        } else {
            ToastUtils.showShort(R.string.err_20006);
        }
    }
}
