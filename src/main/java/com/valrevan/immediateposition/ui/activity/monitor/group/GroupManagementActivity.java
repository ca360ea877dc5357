/*
 * Lists the user's vehicle groups and lets the user add, edit or delete one. The list is requested
 * again in every onResume, so it refreshes after returning from the edit screen. A delete goes
 * through a confirmation dialog and, on success, fetches the list again. Add and edit both reset
 * fields of the shared GroupManagementAddList singleton before routing to
 * GroupManagementEditActivity, which therefore gets its mode, group name and cleared selections
 * from that shared state.
 */
package com.valrevan.immediateposition.ui.activity.monitor.group;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityGroupManagementBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.monitor.GroupManagementAdapter;
import com.valrevan.immediateposition.ui.widget.pop.DeleteGroupDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("GroupManagementActivity")
public class GroupManagementActivity extends BaseVMActivity<ActivityGroupManagementBinding> implements View.OnClickListener {

    /**
     * Created in initData; every fetch calls setData on it, replacing the rows.
     */
    private GroupManagementAdapter groupManagementAdapter;

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        // initData must run before onResume triggers a fetch, because getGroupManagement uses the
        // adapter.
        initTop();
        initData();
        mBinding.addGroupLv.setOnClickListener(this);
    }

    private void initData() {
        groupManagementAdapter = new GroupManagementAdapter(this);
        mBinding.groupManagementRecycle.setLayoutManager(new LinearLayoutManager(this));
        mBinding.groupManagementRecycle.setAdapter(groupManagementAdapter);
        groupManagementAdapter.setListener(new GroupManagementAdapter.OnGroupActionListener() {
            @Override
            public void onDeleteItemClick(long id) {
                DeleteGroupDialog deleteDialog = new DeleteGroupDialog(GroupManagementActivity.this);
                // The group is deleted only after confirmation in the dialog; cancelling sends no
                // request.
                deleteDialog.onItemClickListener(() -> deleteGroup(id));
                deleteDialog.show();
            }

            @Override
            public void onEditItemClick(String groupName, long groupId) {
                // Clears the chosen vehicles and the pending delete ids, turns on edit mode and
                // keeps the group's current name for the edit screen.
                GroupManagementAddList.instance().chooseList.clear();
                GroupManagementAddList.instance().isEditGroup = true;
                GroupManagementAddList.instance().groupName = groupName;
                GroupManagementAddList.instance().deleteCarId = "";

                // In edit mode, the group id is passed as a string extra with an "editGroup"
                // marker.
                Router.build("GroupManagementEditActivity")
                        .with("editGroup", "editGroup")
                        .with("groupId", groupId + "")
                        .go(GroupManagementActivity.this);
                // The click is logged after the route starts.
                EventTracker.INSTANCE.trackClick("groupmanagement_editgroup_tap");
            }
        });
    }

    private void deleteGroup(long id) {
        ApiClient.getApiService().deleteGroup(id).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    // A successful delete reloads the whole list and does not remove a single row.
                    getGroupManagement();
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                // A network failure shows a generic failure tip, and the list is left as it was.
                showErrorTip(getString(R.string.fail));
            }
        });
    }

    private void initTop() {
        mBinding.titleView.tvTitle.setText(R.string.group_management);
        mBinding.titleView.flStart.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again each time the screen comes back to the front.
        getGroupManagement();
    }

    private void getGroupManagement() {
        // The request uses the current target enterprise, the map type and the sort order saved in
        // SpUtils under "sort_order_type"; the status flag is set to false.
        CommonParams commonParams = new CommonParams();
        commonParams.setTargetEntId();
        commonParams.setMapType();
        commonParams.setOrderType(SpUtils.getString("sort_order_type"));
        commonParams.setStatusFlag(false);
        ApiClient.getApiService().getMonitorCarGroups(commonParams).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<Group>>> call, @NonNull Response<UResponse<List<Group>>> response) {
                // When the body is missing, the adapter keeps its previous rows; an empty result
                // clears them. A toast is shown in both cases.
                if (response.body() != null && CollectionUtils.isNotEmpty(response.body().getData())) {
                    groupManagementAdapter.setData(response.body().getData());
                } else {
                    if (response.body() != null) {
                        groupManagementAdapter.setData(new ArrayList<>());
                    }
                    ToastUtils.showShort(R.string.footer_nothing);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<Group>>> call, @NonNull Throwable t) {
                // A network failure only shows the toast, and the rows already shown stay.
                ToastUtils.showShort(R.string.footer_nothing);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ClickGuard drops taps that come too soon after the previous one, so the edit screen is
        // not opened twice.
        if (ClickGuard.isRapidClick()) return;
        int id = v.getId();
        if (R.id.add_groupLv == id) {
            // Add mode: edit mode off, no group name, and empty chosen and deleted vehicles, so
            // nothing left over from an earlier edit reaches the new group.
            GroupManagementAddList.instance().isEditGroup = false;
            GroupManagementAddList.instance().chooseList.clear();
            GroupManagementAddList.instance().groupName = null;
            GroupManagementAddList.instance().deleteCarId = "";
            // No extras are passed; the edit screen reads add mode from the singleton.
            Router.build("GroupManagementEditActivity")
                    .go(this);
            EventTracker.INSTANCE.trackClick("groupmanagement_addgroup_tap");
        }
    }


}
