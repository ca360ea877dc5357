/*
 * Lets the user create a car group or edit one, by setting a group name and a list of member cars,
 * and then saves them through a chain of network calls. Working state lives in the shared
 * GroupManagementAddList instance: chosen cars, pending deleted ids, the name and the edit flag.
 * This lets it last through a visit to SelectDeviceActivity. On start, initView wires the adapter,
 * then initIntent picks add or edit mode from instance().isEditGroup and either loads the group's
 * cars from the server or shows the stored choice through setAddListData. Saving first adds or
 * renames the group, then moves the chosen cars into it and the removed cars into group "0", and
 * closes the screen when the last call answers.
 */
package com.valrevan.immediateposition.ui.activity.monitor.group;

import static com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList.instance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementEditList;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityGroupManagementEditBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.adapter.monitor.GroupManagementEditAdapter;
import com.valrevan.immediateposition.ui.widget.pop.GroupNamePop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "GroupManagementEditActivity")
public class GroupManagementEditActivity extends BaseVMActivity<ActivityGroupManagementEditBinding> implements View.OnClickListener {

    /**
     * Comma-terminated ids of the cars currently listed; for example, cars 5 and 9 give "5,9,".
     * setAddListData rebuilds it from the shared chooseList, so it holds all members, not only
     * newly added ones.
     */
    private String addCarIds = "";
    /**
     * Filled at save time from the shared deleteCarId; these cars are moved to group "0" after the
     * group call succeeds.
     */
    private String deleteCarIds = "";
    /**
     * "0" marks the default group, whose name is fixed and whose rename popup is never opened.
     */
    private String groupId = "";
    private GroupManagementEditAdapter groupManagementEditAdapter;
    /**
     * Cars loaded from the server in edit mode; after loading, the shared chooseList is set to
     * this same list object.
     */
    private List<GroupManagementEditList> mEditData = new ArrayList<>();
    /**
     * Either "editGroup" or "addGroup", passed to SelectDeviceActivity as group_type.
     */
    private String groupType;
    private GroupNamePop mGroupNamePop;

    @Override
    protected void init() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Hidden at the start; setAddListData or the load callback shows it again when the list
        // ends up empty.
        mBinding.layoutNoDevice.rlNoCar.setVisibility(View.GONE);
        // Must run before initIntent, which can call setAddListData or getEditListData, and both
        // use groupManagementEditAdapter.
        initData();
        initIntent();
        initTop();

        initGroupNamePop();

        setStatusBarFontDark(true);
        initListener();

    }

    private void initGroupNamePop() {
        mGroupNamePop = new GroupNamePop(this);
        // The confirmed name replaces the hint and becomes the text, and that text is what both
        // save paths send as the group name.
        mGroupNamePop.setOnClickSureListener(name -> {
            mBinding.tvGroupName.setHint(null);
            mBinding.tvGroupName.setText(name);
        });
    }

    private void initData() {
        groupManagementEditAdapter = new GroupManagementEditAdapter(this);
        mBinding.addGroupListRecycle.setLayoutManager(new LinearLayoutManager(this));
        mBinding.addGroupListRecycle.setAdapter(groupManagementEditAdapter);
        // Removal handler that drops the shared chosen car whose carId matches the removed id and
        // appends the id plus a comma to the shared deleteCarId; for example, "" with id "12"
        // gives "12,". It then redraws the list. On save those ids are moved to group "0".
        groupManagementEditAdapter.setListener((itemId, position, id) -> {
            for (int i = 0; i < instance().chooseList.size(); i++) {
                if (instance().chooseList.get(i).carId.equals(id)) {
                    instance().chooseList.remove(instance().chooseList.get(i));
                }
            }
            instance().deleteCarId = instance().deleteCarId + id + ",";
            groupManagementEditAdapter.setData(instance().chooseList);
            // When the last car is removed, the empty layout replaces the list.
            if (instance().chooseList.size() <= 0) {
                mBinding.layoutNoDevice.rlNoCar.setVisibility(View.VISIBLE);
                mBinding.addGroupListRecycle.setVisibility(View.GONE);
            }
        });
    }

    private void initListener() {
        mBinding.llAddCar.setOnClickListener(this);
        mBinding.titleView.tvRight.setOnClickListener(this);
        mBinding.llGroupName.setOnClickListener(this);
    }

    private void initTop() {
        mBinding.titleView.flStart.setVisibility(View.VISIBLE);
        mBinding.titleView.flStart.setOnClickListener(v -> onBackPressed());
        mBinding.titleView.tvRight.setVisibility(View.VISIBLE);
        mBinding.titleView.tvRight.setText(R.string.save);
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the title comes from the "editGroup" extra; add versus edit behaviour is
            // decided by the shared isEditGroup flag below.
            if (intent.getStringExtra("editGroup") != null) {
                mBinding.titleView.tvTitle.setText(R.string.edit_group);
            } else {
                mBinding.titleView.tvTitle.setText(R.string.add_group);
            }
            if (instance().isEditGroup) {
                groupType = "editGroup";
                // A real group id loads or restores that group; a missing id or "0" falls into the
                // default-group branch.
                if (intent.getStringExtra("groupId") != null && !intent.getStringExtra("groupId").equals("0")) {
                    instance().isShowDeleteIcon = true;
                    groupId = intent.getStringExtra("groupId");
                    instance().editGroupId = groupId;
                    // When a "chooseCar" extra is present, the cars already in the shared
                    // chooseList are shown instead of fetching the group again.
                    if (intent.getStringExtra("chooseCar") != null) {
                        setAddListData();
                    } else {
                        getEditListData(groupId);
                    }
                } else {
                    // Default group: the name is fixed to the default label and cannot be edited,
                    // and delete icons are hidden.
                    groupId = "0";
                    instance().isShowDeleteIcon = false;
                    instance().editGroupId = "";
                    mBinding.tvGroupName.setText(R.string.default_group);
                    mBinding.tvGroupName.setFocusableInTouchMode(false);
                    if (intent.getStringExtra("chooseCar") != null) {
                        setAddListData();
                    } else {
                        getEditListData(groupId);
                    }
                }
                // Hides the rename arrow for the default group; onClick also ignores taps on the
                // name row in this case.
                if (groupId.equals("0")) {
                    mBinding.ivGroupName.setVisibility(View.GONE);
                }
            } else {
                // Add mode starts from whatever the shared state holds, with an empty name field
                // prompting for input.
                mBinding.tvGroupName.setHint(R.string.please_enter_group_name);
                instance().isShowDeleteIcon = true;
                groupType = "addGroup";
                setAddListData();
            }
        }
    }

    /**
     * Fetches the user's cars with status for groupId, then copies the matching group's cars into
     * mEditData and the shared list.
     */
    private void getEditListData(String groupId) {

        String userId = PosApp.getInstance().userAccount;
        // A null account is sent as an empty object id rather than null.
        if (PosApp.getInstance().userAccount == null) {
            userId = "";
        }
        CommonParams params = new CommonParams();
        params.setObjectId(userId);
        params.setObjectType();
        params.setMapType();
        params.setGroupId(groupId);
        params.setOrderType(SpUtils.getString("sort_order_type"));
        params.setStatusFlag(true);

        ApiClient.getApiService().queryCarsStatusByUser(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<List<Group>>> call, @NonNull Throwable t) {
                showErrorTip(getString(R.string.fail));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<UResponse<List<Group>>> call, @NonNull Response<UResponse<List<Group>>> response) {
                // An ok response whose data list is empty is treated the same as a failure.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                    List<Group> monitorList = response.body().getData();
                    // For the default group the first returned group is used; otherwise the loop
                    // uses the entry whose carGroupId, turned into text, equals groupId. For
                    // example, groupId "7" matches carGroupId 7.
                    if (groupId.equals("0")) {
                        // A default group with no cars leaves mEditData and the shared chooseList
                        // unchanged.
                        if (monitorList.get(0).cars != null && monitorList.get(0).cars.length > 0) {
                            mEditData.clear();
                            for (int i = 0; i < monitorList.get(0).cars.length; i++) {
                                GroupManagementEditList groupManagementEditList = new GroupManagementEditList();
                                groupManagementEditList.carGroupId = monitorList.get(0).carGroupId;
                                groupManagementEditList.imei = monitorList.get(0).cars[i].imei;
                                groupManagementEditList.carName = monitorList.get(0).cars[i].machineName;
                                groupManagementEditList.carId = monitorList.get(0).cars[i].carId;
                                mEditData.add(groupManagementEditList);
                                addCarIds = addCarIds + groupManagementEditList.carId + ",";
                            }
                            // From here the shared list is mEditData itself, so changes made
                            // through either name affect the same object.
                            instance().chooseList = mEditData;
                            groupManagementEditAdapter.setData(mEditData);
                            if (CollectionUtils.isNotEmpty(mEditData)) {
                                mBinding.layoutNoDevice.rlNoCar.setVisibility(View.GONE);
                                mBinding.addGroupListRecycle.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.layoutNoDevice.rlNoCar.setVisibility(View.VISIBLE);
                                mBinding.addGroupListRecycle.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        for (int i = 0; i < monitorList.size(); i++) {
                            if (("" + monitorList.get(i).carGroupId).equals(groupId)) {
                                // A matching group with no cars leaves mEditData and the shared
                                // chooseList as they were.
                                if (monitorList.get(i).cars != null && monitorList.get(i).cars.length > 0) {
                                    mEditData.clear();
                                    for (int j = 0; j < monitorList.get(i).cars.length; j++) {
                                        GroupManagementEditList groupManagementEditList = new GroupManagementEditList();
                                        groupManagementEditList.carGroupId = monitorList.get(i).carGroupId;
                                        groupManagementEditList.imei = monitorList.get(i).cars[j].imei;
                                        groupManagementEditList.carName = monitorList.get(i).cars[j].machineName;
                                        groupManagementEditList.carId = monitorList.get(i).cars[j].carId;
                                        mEditData.add(groupManagementEditList);
                                        addCarIds = addCarIds + groupManagementEditList.carId + ",";
                                    }
                                    instance().chooseList = mEditData;
                                    groupManagementEditAdapter.setData(mEditData);
                                    if (CollectionUtils.isNotEmpty(mEditData)) {
                                        mBinding.layoutNoDevice.rlNoCar.setVisibility(View.GONE);
                                        mBinding.addGroupListRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.layoutNoDevice.rlNoCar.setVisibility(View.VISIBLE);
                                        mBinding.addGroupListRecycle.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    // Runs after either branch to apply the stored name and rebuild addCarIds from
                    // the shared list.
                    setAddListData();
                } else {
                    showErrorTip(getString(R.string.fail));
                }
            }
        });
    }

    /**
     * Shows the stored group name and chosen cars, and rebuilds addCarIds from the chosen car ids.
     * With no chosen cars, the no-car layout is shown instead.
     */
    private void setAddListData() {

        // A stored name, such as the one onClick saves before opening the car picker, overrides
        // what initIntent put in the field, including the default-group label.
        if (instance().groupName != null) {
            mBinding.tvGroupName.setText(instance().groupName);
        }
        // Reset first so ids from an earlier call are not appended a second time.
        addCarIds = "";
        if (CollectionUtils.isNotEmpty(instance().chooseList)) {
            for (int i = 0; i < instance().chooseList.size(); i++) {
                addCarIds = addCarIds + instance().chooseList.get(i).carId + ",";
            }
            groupManagementEditAdapter.setData(instance().chooseList);
            mBinding.layoutNoDevice.rlNoCar.setVisibility(View.GONE);
            mBinding.addGroupListRecycle.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutNoDevice.rlNoCar.setVisibility(View.VISIBLE);
            mBinding.addGroupListRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that come too soon after the previous one.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (R.id.ll_add_car == view.getId()) {
            Intent intent = new Intent(this, SelectDeviceActivity.class);
            intent.putExtra("select_type", 2);
            // The current list and typed name are stored in the shared state before leaving, so
            // setAddListData can show them again later.
            instance().chooseList = groupManagementEditAdapter.getData();
            instance().groupName = mBinding.tvGroupName.getText().toString();
            // userAccount must hold a number here; Long.parseLong throws NumberFormatException for
            // null or non-numeric text.
            intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
            intent.putExtra("group_list", true);
            intent.putExtra("group_type", groupType);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        } else if (R.id.tv_right == view.getId()) {
            // Save needs a non-empty name; a name of only spaces passes this check.
            if (mBinding.tvGroupName.getText().toString().length() <= 0) {
                Toast.makeText(this, getString(R.string.please_enter_group_name), Toast.LENGTH_LONG).show();
                return;
            }
            // Pending removals are copied only when there are some, so otherwise deleteCarIds
            // keeps its previous value.
            if (!instance().deleteCarId.isEmpty()) {
                deleteCarIds = instance().deleteCarId;
            }
            // The save path follows the shared edit flag, not the title extra.
            if (instance().isEditGroup) {
                updateGroup();
            } else {
                addCarGroup();
            }
            EventTracker.INSTANCE.trackClick("groupmanagement_addgroup_save_tap");
        } else if (R.id.ll_group_name == view.getId()) {
            // Renaming is blocked for the default group.
            if (!groupId.equals("0")) {
                if (!mGroupNamePop.isShowing()) {
                    mGroupNamePop.setName(mBinding.tvGroupName.getText().toString().trim());
                    mGroupNamePop.showPop();
                }
            }
        }
    }

    /**
     * Creates the group with the typed name. On success the response data is used as the new
     * group's id when moving cars into it.
     */
    private void addCarGroup() {
        CommonParams params = new CommonParams();
        params.setName(mBinding.tvGroupName.getText().toString());
        params.setObject();
        showProgress();
        ApiClient.getApiService().addCarGroup(params).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<String>> call, @NonNull Response<UResponse<String>> response) {
                // StringUtils.isSpace is true for null, empty or whitespace-only strings, so each
                // branch below tests one combination of the two lists. For example, addCarIds
                // "5,9," with deleteCarIds "" moves cars 5 and 9 into the new group.
                if (DeviceAppUtils.isResponseOk(response)) {
                    if (!StringUtils.isSpace(addCarIds) && StringUtils.isSpace(deleteCarIds)) {//添加组成功，添加车辆不为空，删除车辆为空
                        batchMoveCarGroup(response.body().data, addCarIds);
                    } else if (StringUtils.isSpace(addCarIds) && !StringUtils.isSpace(deleteCarIds)) {//添加组成功，添加车辆为空，删除车辆不为空
                        batchMoveCarGroup("0", deleteCarIds);
                    } else if (!StringUtils.isSpace(addCarIds) && !StringUtils.isSpace(deleteCarIds)) {//添加组成功，添加车辆不为空，删除车辆不为空
                        batchAddAndDeleteCarGroup(response.body().data, addCarIds, deleteCarIds);
                    } else {//添加组成功，添加车辆为空，删除车辆为空
                        hideProgress();
                        ToastUtils.showShort(R.string.add_successfully);
                        onBackPressed();
                    }
                } else {
                    hideProgress();
                    DeviceAppUtils.showErrorToast(response);
                }
            }
        });
    }

    /**
     * Renames the group identified by groupId, then moves cars as addCarGroup does, but with
     * groupId as the target and plain isEmpty checks.
     */
    private void updateGroup() {
        showProgress();
        CommonParams params = new CommonParams();
        params.carGroupId = groupId;
        params.setName(mBinding.tvGroupName.getText().toString());
        params.setObject();
        ApiClient.getApiService().updateGroup(params).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    // Only this branch closes with finish() and its own success tip; the others
                    // end inside the batch calls, which close with onBackPressed.
                    if (addCarIds.isEmpty() && deleteCarIds.isEmpty()) {//编辑组成功，添加车辆为空，删除车辆为空
                        hideProgress();
                        showSuccessTip(getString(R.string.modify_succeed));
                        finish();
                    } else if (!addCarIds.isEmpty() && deleteCarIds.isEmpty()) {//编辑组成功，添加车辆不为空，删除车辆为空
                        batchMoveCarGroup(groupId, addCarIds);
                    } else if (addCarIds.isEmpty()) {//编辑组成功，添加车辆为空，删除车辆不为空
                        batchMoveCarGroup("0", deleteCarIds);
                    } else {//编辑组成功，添加车辆不为空，删除车辆不为空
                        batchAddAndDeleteCarGroup(groupId, addCarIds, deleteCarIds);
                    }
                } else {
                    hideProgress();
                    DeviceAppUtils.showResponseError(response);
                }
            }
        });
    }

    /**
     * Two-step move: cars in carIds go to carGroupId first, and only if that succeeds are the
     * removed cars moved to group "0" by batchDeleteCarGroup. The progress indicator stays up
     * between the two calls and is hidden by whichever step ends the chain.
     */
    private void batchAddAndDeleteCarGroup(String carGroupId, String carIds, final String mDeleteCarIds) {
        ApiClient.getApiService().bathMoveCarGroup(carGroupId, carIds).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                hideProgress();
                Toast.makeText(GroupManagementEditActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    batchDeleteCarGroup("0", mDeleteCarIds);
                } else {
                    hideProgress();
                    DeviceAppUtils.showErrorToast(response);
                }
            }
        });
    }


    /**
     * Last step of the chain. It hides progress, reports the outcome and leaves the screen whether
     * the server accepted or rejected the move; only a transport failure keeps the user here.
     */
    private void batchDeleteCarGroup(String carGroupId, String carIds) {
        ApiClient.getApiService().bathMoveCarGroup(carGroupId, carIds).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                hideProgress();
                Toast.makeText(GroupManagementEditActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    ToastUtils.showShort(R.string.add_successfully);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
                onBackPressed();
            }
        });
    }

    /**
     * Single move of the listed cars to carGroupId. It ends the save flow as batchDeleteCarGroup
     * does, but reports success with the modify message.
     */
    private void batchMoveCarGroup(String carGroupId, String carIds) {
        ApiClient.getApiService().bathMoveCarGroup(carGroupId, carIds).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                hideProgress();
                Toast.makeText(GroupManagementEditActivity.this, getString(R.string.add_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    ToastUtils.showShort(R.string.modify_succeed);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
                onBackPressed();
            }
        });
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed here so its window does not stay attached to a destroyed
        // activity.
        if (mGroupNamePop.isShowing()){
            mGroupNamePop.dismiss();
            mGroupNamePop = null;
        }
    }
}
