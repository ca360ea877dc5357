/*
 * Shows a paged list of geofences, optionally scoped to the device passed in the launch intent,
 * and lets the user edit, delete, or toggle a fence's binding to that device one row at a time. A
 * batch mode turns the row checkboxes into the desired bound state. On confirm, the differences
 * from the server's state become one comma-joined bind request and one unbind request. Every list
 * and mutation call picks a company-user endpoint or a regular one via
 * DeviceAppUtils.isCompanyUser. Fence-type filtering is shared with other screens through static
 * AppConstants flags, which this screen sets on launch and on type selection and partly resets in
 * onDestroy.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.databinding.ActivityFenceManagerBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipeBaseMapBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.fence.FenceAdapter;
import com.valrevan.immediateposition.ui.widget.dialog.GeneralDialog;
import com.valrevan.immediateposition.ui.widget.pop.FenceTypePop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地理围栏管理页
 */
@Route("fenceManager")
public class FenceManagerActivity extends MySwipeBaseMapBackActivity implements FenceAdapter.OnFenceActionListener, View.OnClickListener {
    private ActivityFenceManagerBinding binding;
    /**
     * When null, list and unbind requests send an empty device id, bind requests fall back to id
     * "0", and the bottom bar stays hidden.
     */
    private Device device;
    private FenceAdapter adapter;
    /**
     * Comma-joined fence ids built by batchBindFences; reset to empty on each batch confirm before
     * being rebuilt, so ids from an earlier confirm are not resent.
     */
    private String bindIds = "";
    /**
     * Comma-joined ids built by batchUnbindFences, reset on each batch confirm just like bindIds.
     */
    private String unbindIds = "";
    // 批量解绑成功后是否继续执行批量绑定
    private boolean pendingBind;
    /**
     * Filled from the checked-state diff on batch confirm and drained by the batch methods, which
     * join the ids into a string and then clear the list; the select-all toggle also clears it.
     */
    private final List<String> unbindFenceList = new ArrayList<>();
    private final List<String> bindFenceList = new ArrayList<>();
    /**
     * Sent as the type filter on every list request: 1 for designated-supplier users and 0
     * otherwise, then replaced by the index chosen in the type popup (-1, 0 or 1).
     */
    private int fenceType = 0;
    /**
     * True while the bottom button means "batch manage"; false while checkboxes are shown and the
     * button confirms.
     */
    private boolean normalMode = true;
    /**
     * 1-based page index; reset to 1 before every full reload, incremented by load-more, and
     * stepped back when a request fails.
     */
    private int page = 1;
    private final int PAGE_SIZE = 20;
    /**
     * Boxed and null until the first list response; load-more stays disabled until applyFenceList
     * has set it, so onPullLoadMore never unboxes null.
     */
    private Boolean hasMore;
    /**
     * True only until the first list response arrives, so later reloads skip their own spinner;
     * callers that want one must call showProgress first.
     */
    private boolean showLoading = true;
    /**
     * Mirrors the select-all checkbox so its state can be sent as an analytics parameter when
     * batch mode is entered.
     */
    private boolean selectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, null);
        setStatusBarFontDark(true);

        binding = ActivityFenceManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();
        // No list request is made during creation; the first load happens in onResume, which
        // always follows onCreate.
        initData();
        initIntent();
        initTopBar();
        showRightIcon();
    }

    /**
     * Shows the status-bar placeholder in white and routes taps on the submit button, the
     * select-all row and the type chooser to onClick.
     */
    private void bindClickListeners() {
        findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        binding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));
        binding.tvSubmit.setOnClickListener(this);
        binding.checkLy.setOnClickListener(this);
        binding.chooseFenceLv.setOnClickListener(this);
    }

    private void initData() {
        // The second constructor argument is passed through as is; row actions come back through
        // the OnFenceActionListener methods below.
        adapter = new FenceAdapter(this, 2);
        binding.fenceRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.fenceRecycler.setAdapter(adapter);
        // Load-more starts disabled and is enabled only by applyFenceList, after a page arrives
        // containing exactly PAGE_SIZE items.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onPullLoadMore);
    }

    /**
     * With a device, designated suppliers get deviceFenceTypeEnabled on and the bar hidden, while
     * other users get the flag off and the bar shown. Without a device, the flag is off and the
     * bar is hidden. currentFenceType is reset to 1 whenever an intent exists.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");
            if (device != null){
                if (AppConstants.designatedSupplier) {
                    binding.bottomLy.setVisibility(View.GONE);
                    AppConstants.deviceFenceTypeEnabled = true;
                } else {
                    AppConstants.deviceFenceTypeEnabled = false;
                    binding.bottomLy.setVisibility(View.VISIBLE);
                }
            }else {
                binding.bottomLy.setVisibility(View.GONE);
                AppConstants.deviceFenceTypeEnabled = false;
            }

            AppConstants.currentFenceType = 1;
        }
    }

    /**
     * The fence-type chooser is visible only for designated suppliers, whose initial filter is
     * type 1; everyone else is fixed to type 0.
     */
    private void initTopBar() {
        binding.titleTv.setText(R.string.fence);
        binding.backIv.setVisibility(View.VISIBLE);
        binding.rightIv.setVisibility(View.VISIBLE);
        binding.rightIv.setOnClickListener(this::onAddFence);
        binding.backIv.setOnClickListener(this::onBackClick);
        if (AppConstants.designatedSupplier) {
            binding.chooseFenceLv.setVisibility(View.VISIBLE);
            fenceType = 1;
        } else {
            fenceType = 0;
            binding.chooseFenceLv.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the fence editor with the tapped fence under "geo_id" and the single-car marker,
     * adding the device only when one was passed in.
     */
    @Override
    public void onEdit(@NonNull FenceManager info, int position) {
        if (device == null) {
            Router.build("FenceNewActivity").with("geo_id", info).with("single_car", "single_car_fence").go(this);
        } else {
            Router.build("FenceNewActivity").with("device", device).with("single_car", "single_car_fence").with("geo_id", info).go(this);
        }
        EventTracker.INSTANCE.trackClick("geofence_editfence_tap");
    }

    @Override
    public void onDelete(@NonNull FenceManager info, int position) {
        showDeleteConfirm(info, position);
        EventTracker.INSTANCE.trackClick("geofence_deletefence_tap");
    }

    /**
     * A fence with no bound cars gets the plain delete prompt plus its name. Otherwise the message
     * embeds the count; for example, carNum 3 reads as the refuse-start text, then "3", then the
     * refuse-end text. Confirming either message calls deleteFence with the position captured now.
     */
    private void showDeleteConfirm(FenceManager info, int position) {
        String warningMessage;
        if (info.carNum == 0) {
            warningMessage = getString(R.string.tips_delete_fence) + info.name;
        } else {
            warningMessage = getString(R.string.fence_delete_refuse_start) + info.carNum + getString(R.string.fence_delete_refuse_end);
        }
        new GeneralDialog(FenceManagerActivity.this)
                .setTips(warningMessage)
                .setBottomListener(new GeneralDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        deleteFence(info.carFenceId, position);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only hides any progress indicator; nothing is sent.
                        hideProgress();
                    }
                })
                .show();
    }

    @Override
    public void onCorrelationClick(@NonNull FenceManager info, int position) {
    }

    /**
     * Toggles one fence's binding to the current device: a bound fence is unbound and an unbound
     * one is bound. On success, each of the four endpoint variants shows a tip and reloads from
     * page 1; on failure, only the spinner is hidden.
     */
    @Override
    public void onAddDevice(@NonNull FenceManager info, int positions) {
        // Without a device the id falls back to "0", which the bind branches parse as a long; the
        // unbind branches send it as a string.
        String deviceId = device != null ? device.carId : "0";
        showProgress();
        if (info.boundCar) {
            if (DeviceAppUtils.isCompanyUser()) {
                ApiClient.getApiService().unBoundBatchFenceCar(deviceId, info.carFenceId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.execution_succeed));
                            // The spinner is shown again because refreshData shows its own only
                            // before the first list response.
                            showProgress();
                            page = 1;
                            refreshData();
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            } else {
                ApiClient.getApiService().unBoundBatchFence(deviceId, info.carFenceId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.execution_succeed));
                            showProgress();
                            page = 1;
                            refreshData();
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            }
        } else {
            if (DeviceAppUtils.isCompanyUser()) {
                // The bind endpoints take the device id as a long, unlike the unbind endpoints
                // above.
                ApiClient.getApiService().boundBatchFenceCar(Long.parseLong(deviceId), info.carFenceId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.execution_succeed));
                            showProgress();
                            page = 1;
                            refreshData();
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            } else {
                ApiClient.getApiService().boundBatchFence(Long.parseLong(deviceId), info.carFenceId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.execution_succeed));
                            showProgress();
                            page = 1;
                            refreshData();
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            }
        }
        EventTracker.INSTANCE.trackClick("geofence_associatedevice_tap");
    }

    @Override
    public void onItemClick(@NonNull FenceManager info, int position) {
    }

    @Override
    public void onCheckChanged(@NonNull FenceManager info, int positions) {
        // Any row checkbox change recomputes whether select-all should appear checked.
        updateSelectAllCheckBox();
    }

    /**
     * Deletes a fence by id. On success, it removes the row at the position captured when the
     * dialog opened and re-sets the adapter data so the list redraws, without reloading from the
     * server.
     */
    protected void deleteFence(String fenceId, int position) {
        showProgress();
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().delFenceCar(fenceId).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showToast(getString(R.string.delete_success));
                        adapter.getData().remove(position);
                        adapter.setData(adapter.getData());
                    } else {
                        DeviceAppUtils.showErrorToast(response);
                    }
                }
            });
        } else {
            ApiClient.getApiService().delFence(fenceId).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showToast(getString(R.string.delete_success));
                        adapter.getData().remove(position);
                        adapter.setData(adapter.getData());
                    } else {
                        DeviceAppUtils.showErrorToast(response);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Drops taps that ClickGuard judges too soon after the previous one, so a double tap
        // cannot enter and immediately confirm batch mode.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        int id = view.getId();
        if (R.id.tvSubmit == id) {
            // The first tap enters batch mode: it shows checkboxes and disables pull-to-refresh,
            // because a reload would reset every row's check from its bound state.
            if (normalMode) {
                binding.tvSubmit.setText(R.string.confirm);
                binding.checkBox.setVisibility(View.VISIBLE);
                adapter.setShowCheck(true);
                normalMode = false;
                binding.refreshLayout.setEnableRefresh(false);
                String isSelectAll = selectAll ? "yes" : "no";
                EventTracker.INSTANCE.trackWithParam("geofence_batchmanagement_confirm_tap", "is_select_all", isSelectAll);
            } else {
                // The second tap confirms: it leaves batch mode, then compares each row's checkbox
                // with its current bound state.
                binding.tvSubmit.setText(R.string.batch_manage);
                binding.checkBox.setVisibility(View.INVISIBLE);
                adapter.setShowCheck(false);
                normalMode = true;
                binding.refreshLayout.setEnableRefresh(true);
                EventTracker.INSTANCE.trackClick("geofence_batchmanagement_tap");
                bindIds = "";
                unbindIds = "";
                pendingBind = false;
                if (adapter != null && CollectionUtils.isNotEmpty(adapter.getData())) {
                    ArrayList<FenceManager> data = (ArrayList<FenceManager>) adapter.getData();
                    // Checked but unbound rows go to bindFenceList, and unchecked but bound rows
                    // go to unbindFenceList; rows whose checkbox already matches their state send
                    // nothing. Example: A (bound, checked), B (unbound, checked) and C (bound,
                    // unchecked) yield bind [B] and unbind [C].
                    for (FenceManager info : data) {
                        if (info.isCheck) {
                            if (!info.boundCar) {
                                bindFenceList.add(info.carFenceId);
                            }
                        } else {
                            if (info.boundCar) {
                                unbindFenceList.add(info.carFenceId);
                            }
                        }
                    }
                }
                // When both lists have ids, both batches are enqueued independently; with
                // pendingBind false, neither waits for the other, and each reloads the list on its
                // own success.
                if (CollectionUtils.isNotEmpty(bindFenceList)) {
                    batchBindFences();
                }
                if (CollectionUtils.isNotEmpty(unbindFenceList)) {
                    batchUnbindFences();
                }
            }
        } else if (R.id.checkLy == id) {
            // Toggles select-all for rows with fenceType 0 only; other rows keep their checkbox
            // state. Pending unbind ids are always cleared, and pending bind ids are also cleared
            // when selecting.
            unbindFenceList.clear();
            ArrayList<FenceManager> fenceManagerList = adapter.getData() != null ? (ArrayList<FenceManager>) adapter.getData() : null;
            if (binding.checkBox.isChecked()) {
                binding.checkBox.setChecked(false);
                binding.checkBox.setText(R.string.voice_select_all);
                if (adapter != null && fenceManagerList != null) {
                    for (int i = 0; i < fenceManagerList.size(); i++) {
                        if (fenceManagerList.get(i).fenceType == 0) {
                            fenceManagerList.get(i).isCheck = false;
                        }
                    }
                    adapter.setData(fenceManagerList);
                }
                selectAll = false;
            } else {
                bindFenceList.clear();
                binding.checkBox.setChecked(true);
                binding.checkBox.setText(R.string.voice_select_no);
                if (adapter != null && fenceManagerList != null) {
                    for (int i = 0; i < fenceManagerList.size(); i++) {
                        if (fenceManagerList.get(i).fenceType == 0) {
                            fenceManagerList.get(i).isCheck = true;
                        }
                    }
                    adapter.setData(fenceManagerList);
                }
                selectAll = true;
            }
        } else if (R.id.choose_fenceLv == id) {
            // Opens the type popup below the chooser; the chosen label and index are passed to
            // onFenceTypeSelected.
            new FenceTypePop(FenceManagerActivity.this, binding.chooseFenceLv, (item, index) -> onFenceTypeSelected(item, index))
                    .showAsDropDown(binding.chooseFenceLv, 0, 0);
        }
    }

    /**
     * Joins unbindFenceList into unbindIds, e.g. ["7","9"] becomes "7,9," and then the cut at the
     * last comma gives "7,9". Its only caller checks that the list is non-empty, which guarantees
     * a comma exists.
     */
    private void batchUnbindFences() {
        for (int i = 0; i < unbindFenceList.size(); i++) {
            unbindIds += unbindFenceList.get(i);
            unbindIds += ",";
        }
        unbindFenceList.clear();
        int ne = unbindIds.lastIndexOf(",");
        unbindIds = unbindIds.substring(0, ne);
        showProgress();
        // With no device, unbind sends an empty id, whereas batchBindFences uses "0".
        String deviceId = device != null ? device.carId : "";
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().unBoundBatchFenceCar(deviceId, unbindIds).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        // On success, either chains into the bind batch when pendingBind is set,
                        // or reloads page 1 and resets select-all to unchecked.
                        if (pendingBind) {
                            batchBindFences();
                        } else {
                            showSuccessTip(getString(R.string.execution_succeed));
                            page = 1;
                            refreshData();
                            binding.checkBox.setChecked(false);
                            binding.checkBox.setText(R.string.voice_select_all);
                        }
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }
            });
        } else {
            ApiClient.getApiService().unBoundBatchFence(deviceId, unbindIds).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        if (pendingBind) {
                            batchBindFences();
                        } else {
                            showSuccessTip(getString(R.string.execution_succeed));
                            page = 1;
                            refreshData();
                            binding.checkBox.setChecked(false);
                            binding.checkBox.setText(R.string.voice_select_all);
                        }
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }
            });
        }
    }

    /**
     * Joins bindFenceList into bindIds the same way batchUnbindFences does, e.g. ["4"] gives "4".
     * On success, it reloads page 1 and unchecks select-all.
     */
    private void batchBindFences() {
        for (int i = 0; i < bindFenceList.size(); i++) {
            bindIds += bindFenceList.get(i);
            bindIds += ",";
        }
        bindFenceList.clear();
        int ne = bindIds.lastIndexOf(",");
        bindIds = bindIds.substring(0, ne);
        showProgress();
        String deviceId = device != null ? device.carId : "0";
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().boundBatchFenceCar(Long.parseLong(deviceId), bindIds).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.execution_succeed));
                        page = 1;
                        refreshData();
                        binding.checkBox.setChecked(false);
                        binding.checkBox.setText(R.string.voice_select_all);
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }
            });
        } else {
            ApiClient.getApiService().boundBatchFence(Long.parseLong(deviceId), bindIds).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.execution_succeed));
                        page = 1;
                        refreshData();
                        binding.checkBox.setChecked(false);
                        binding.checkBox.setText(R.string.voice_select_all);
                    } else if (!DeviceAppUtils.isErrorHandled(response)) {
                        showErrorTip(getString(R.string.execution_failed));
                    }
                }
            });
        }
    }


    /**
     * Applies the popup's type index (-1, 0 or 1) to the query filter and the static flags. When
     * deviceFenceTypeEnabled is set, types -1 and 0 show the bottom bar and type 1 hides it.
     * Otherwise, the bar is hidden for all three types, and fenceStateFlag is cleared only for
     * type 1.
     */
    private void onFenceTypeSelected(String item, int index) {
        binding.fenceTypeTv.setText(item);
        fenceType = index;
        if (AppConstants.deviceFenceTypeEnabled) {
            if (index == -1) {
                AppConstants.currentFenceType = -1;
                binding.bottomLy.setVisibility(View.VISIBLE);
            } else if (index == 0) {
                AppConstants.currentFenceType = 0;
                AppConstants.deviceBindEnabled = true;
                AppConstants.fenceCheckEnabled = true;
                binding.bottomLy.setVisibility(View.VISIBLE);
            } else if (index == 1) {
                AppConstants.currentFenceType = 1;
                AppConstants.deviceBindEnabled = false;
                AppConstants.fenceCheckEnabled = false;
                binding.bottomLy.setVisibility(View.GONE);
            }
        } else {
            if (index == -1) {
                AppConstants.currentFenceType = -1;
                AppConstants.fenceCheckEnabled = true;
                AppConstants.deviceBindEnabled = false;
                binding.bottomLy.setVisibility(View.GONE);
            } else if (index == 0) {
                AppConstants.currentFenceType = 0;
                AppConstants.fenceCheckEnabled = true;
                AppConstants.deviceBindEnabled = false;
                binding.bottomLy.setVisibility(View.GONE);
            } else if (index == 1) {
                AppConstants.currentFenceType = 1;
                AppConstants.fenceStateFlag = false;
                binding.bottomLy.setVisibility(View.GONE);
            }
        }
        page = 1;
        // Clearing first means that if the reload fails, the empty view appears instead of rows of
        // the previous type, since applyFenceList keeps existing rows on error.
        adapter.clearData();
        refreshData();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 添加围栏
     */
    private void onAddFence(View view) {
        // The static adding flag is set before navigating. With a device, the editor gets the
        // single-car marker and the device; without one, no single-car marker is passed.
        AppConstants.isAddingFence = true;
        if (device != null) {
            Router.build("FenceNewActivity").with("single_car", "single_car_fence").with("device", device).go(this);
        } else {
            Router.build("FenceNewActivity").with("device", device).go(this);
        }
        EventTracker.INSTANCE.trackClick("geofence_addfence_tap");
    }

    private void onPullRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        refreshData();

        // Ends the header animation after 800 ms, whether or not the request has returned.
        layout.finishRefresh(800);
    }

    private void onPullLoadMore(@NonNull RefreshLayout layout) {
        // hasMore is true after any successful page, and the footer can only fire once a full page
        // has enabled it; either way the footer is closed after 800 ms.
        if (hasMore) {
            page++;
            refreshData();

            layout.finishLoadMore(800);
        } else {
            layout.finishLoadMore(800);
        }
    }

    /**
     * Fetches the current page of PAGE_SIZE fences for the device id and fenceType, using the map
     * type from MapTypeResolver and the endpoint for the user kind. Both success callbacks pass
     * the result to applyFenceList.
     */
    private void refreshData() {
        if (showLoading) {
            showProgress();
        }
        String deviceId = device != null ? device.carId : "";
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().getCarFenceList(deviceId, MapTypeResolver.getConfiguredMapType(), page, PAGE_SIZE, fenceType, "2.2.0").enqueue(new Callback<UResponse<List<FenceManager>>>() {
                @Override
                public void onFailure(Call<UResponse<List<FenceManager>>> call, Throwable t) {
                    hideProgress();
                    // Stepping back lets the next load-more retry the same page: a failed request
                    // for page 3 leaves page at 2, so the next attempt asks for 3 again.
                    if (page > 1) page--;
                }

                @Override
                public void onResponse(Call<UResponse<List<FenceManager>>> call, Response<UResponse<List<FenceManager>>> response) {
                    hideProgress();
                    applyFenceList(response);
                    showLoading = false;
                }
            });
        } else {
            ApiClient.getApiService().getFenceList(deviceId, MapTypeResolver.resolveMapType(), page, PAGE_SIZE, fenceType, "2.3.0").enqueue(new Callback<UResponse<List<FenceManager>>>() {
                @Override
                public void onFailure(Call<UResponse<List<FenceManager>>> call, Throwable t) {
                    hideProgress();
                    if (page > 1) page--;
                }

                @Override
                public void onResponse(Call<UResponse<List<FenceManager>>> call, Response<UResponse<List<FenceManager>>> response) {
                    showLoading = false;
                    hideProgress();
                    applyFenceList(response);
                }
            });
        }
    }

    /**
     * On a failed or data-less response, it keeps the current rows, marks no more pages and shows
     * the error. Otherwise, each fence's check starts from its bound state, so batch mode begins
     * from the server's bindings. Page 1 replaces the rows and later pages append to them.
     */
    private void applyFenceList(Response<UResponse<List<FenceManager>>> response) {
        if (!DeviceAppUtils.isResponseOk(response) || response.body().getData() == null) {
            hasMore = false;
            DeviceAppUtils.showErrorToast(response);
        } else {
            hasMore = true;
            List<FenceManager> fenceManagerList = response.body().getData();
            // 已绑定的围栏默认勾选
            for (FenceManager fence : fenceManagerList) {
                fence.isCheck = fence.boundCar;
            }
            if (1 == page) {
                adapter.setData(fenceManagerList);
            } else {
                adapter.addAll(fenceManagerList);
            }
            // Load-more stays enabled only after a full page: 20 rows enables it, 7 disables it.
            binding.refreshLayout.setEnableLoadMore(PAGE_SIZE == fenceManagerList.size());
        }
        // Visibility follows the adapter contents rather than this response, so a failed page 2
        // still shows the rows already loaded.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.fenceRecycler.setVisibility(View.VISIBLE);
            binding.noData.rlNoData.setVisibility(View.GONE);
        } else {
            binding.fenceRecycler.setVisibility(View.GONE);
            binding.noData.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads from page 1 on every resume, which performs the first load after onCreate and
     * refreshes the list after returning from the editor.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        refreshData();
    }

    /**
     * Clears the three static flags set by type selection so they do not carry into the next
     * screen; currentFenceType and deviceFenceTypeEnabled are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.fenceCheckEnabled = false;
        AppConstants.deviceBindEnabled = false;
        AppConstants.fenceStateFlag = false;
    }

    private void showRightIcon() {
        binding.rightIv.setVisibility(View.VISIBLE);
    }

    /**
     * Checks select-all only when every fenceType 0 row is checked; the first unchecked row
     * unchecks it and returns early. Rows of other types are ignored, and an empty list leaves the
     * checkbox unchanged.
     */
    private void updateSelectAllCheckBox() {
        if (adapter != null) {
            ArrayList<FenceManager> data = (ArrayList<FenceManager>) adapter.getData();
            if (!CollectionUtils.isEmpty(data)) {
                for (FenceManager fenceManager : data) {
                    if (fenceManager.fenceType == 0) {
                        if (!fenceManager.isCheck) {
                            binding.checkBox.setChecked(false);
                            binding.checkBox.setText(R.string.voice_select_all);
                            return;
                        }
                    }
                }
                binding.checkBox.setChecked(true);
                binding.checkBox.setText(R.string.voice_select_no);
            }
        }
    }
}
