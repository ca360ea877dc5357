/*
 * Screen that lists point-of-interest groups in a swipeable list and lets the user add, rename and
 * delete them through asynchronous Retrofit calls. Every server operation branches on
 * DeviceAppUtils.isCompanyUser(): company users go through the Car/Fleet endpoints, other users
 * through the plain POI endpoints, and the two branches report errors differently. onCreate builds
 * the view binding, wires the add button, sets up the adapter and swipe menu, then fetches the
 * list. Each successful add, rename or delete calls loadGroups() again, so the adapter is refilled
 * from the server rather than patched locally. loadGroups also switches between the list and the
 * empty-state view.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.databinding.ActivityPoiIntestGroupManagementBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.pointinterest.PointInterestGroupManagementAdapter;
import com.valrevan.immediateposition.ui.widget.pop.AddPoiGroupPop;
import com.valrevan.immediateposition.ui.widget.pop.EditGroupNamePop;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兴趣点分组管理
 *
 */
@Route("PoiInterestGroupManagementActivity")
public class PoiInterestGroupManagementActivity extends MySwipBaseBackActivity {
    /**
     * Inflated in onCreate before initListener and initData run, because both of them reach views
     * through it.
     */
    private ActivityPoiIntestGroupManagementBinding binding;
    /**
     * Created in initData and read by the swipe-menu listener and the loadGroups callbacks, so it
     * must exist before any list request returns.
     */
    private PointInterestGroupManagementAdapter adapter;
    /**
     * Sent as params.sequence for every added group; nothing in this class reassigns it.
     */
    private int sequence = 1;

    /**
     * Handles a tap on the swipe-revealed delete item. The row's adapter position indexes
     * adapter.getGroups() to find the group. Its string placeGroupId is turned into an int by
     * parseIntSafe, with 0 passed as the default, and then handed to deleteGroup.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open row before the request starts, so it collapses whether or not the
            // delete succeeds.
            menuBridge.closeMenu();
            PointInterestGroup group = adapter.getGroups().get(menuBridge.getAdapterPosition());
            deleteGroup(DeviceAppUtils.parseIntSafe(group.placeGroupId, 0));
            EventTracker.INSTANCE.trackClick("profile_poimanagement_deletegroup_tap");
        }
    };

    /**
     * Order matters here: the binding must exist before initListener and initData touch its views,
     * and the adapter must be attached before loadGroups' callbacks call adapter.setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityPoiIntestGroupManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListener();
        initData();
        loadGroups();
    }

    /**
     * Builds the adapter and gives the recycler its layout manager, swipe listener and menu
     * creator. It also routes row actions: a name tap opens the rename popup, and a delete tap
     * only opens that row's right swipe menu.
     */
    private void initData() {
        adapter = new PointInterestGroupManagementAdapter(PoiInterestGroupManagementActivity.this);
        binding.poiGroupRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.poiGroupRecycle.setSwipeMenuItemClickListener(menuItemClickListener);
        // The creator is invoked per row view type; every row gets the same single delete item on
        // the right.
        binding.poiGroupRecycle.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> createSwipeMenu(leftMenu, rightMenu, viewType));
        adapter.setListener(new PointInterestGroupManagementAdapter.OnGroupActionListener() {
            @Override
            public void onNameClick(int position, int id, String name) {
                EditGroupNamePop editGroupNamePop = new EditGroupNamePop(PoiInterestGroupManagementActivity.this, id, name);
                // The popup returns the group id and the new text. this::updateGroupName binds to
                // the anonymous class's helper below, which forwards to the activity method.
                editGroupNamePop.onClickDetermine(this::updateGroupName);
                editGroupNamePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onDeleteClick(int position) {
                // Makes no server call; it just slides the menu open, so the actual delete still
                // goes through menuItemClickListener.
                binding.poiGroupRecycle.smoothOpenRightMenu(position);
            }

            // The outer call is qualified with PoiInterestGroupManagementActivity.this because an
            // unqualified updateGroupName here would call this same helper again.
            private void updateGroupName(int groupId, String newName) {
                PoiInterestGroupManagementActivity.this.updateGroupName(groupId, newName);
            }
        });
        binding.poiGroupRecycle.setAdapter(adapter);
    }

    /**
     * viewType and the left menu are ignored. Only one red delete item, as tall as the row, is
     * added to the right side.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(PoiInterestGroupManagementActivity.this)
                .setBackground(com.qmuiteam.qmui.R.color.qmui_config_color_red)
                .setText(R.string.delete)
                .setTextColor(getResources().getColor(R.color.white))
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setWidth(200);//宽度
        rightMenu.addMenuItem(deleteItem);

    }

    /**
     * 监听
     */
    private void initListener() {
        binding.addIconLv.setOnClickListener(view -> {
            // Drops quick repeat taps so several add popups are not stacked on top of each other.
            if (ClickGuard.isRapidClick()) return;
            // The bottom popup passes the entered name to addGroup, which performs the request.
            new AddPoiGroupPop(this, this::addGroup).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            EventTracker.INSTANCE.trackClick("profile_poimanagement_addgroup_tap");
        });
    }

    /**
     * Shows progress and posts the new name with the current sequence; every callback hides
     * progress first. For company users, a bad body and a network failure both show the same
     * generic fail tip. For other users, a bad response shows the server's error through
     * showResponseError, while a network failure only hides progress and shows no message.
     */
    private void addGroup(String groupName) {
        showProgress();
        if (DeviceAppUtils.isCompanyUser()) {
            CommonParams params = new CommonParams();
            params.setName(groupName);
            params.sequence = sequence;
            ApiClient.getApiService().addCarPoiGroup(params).enqueue(new Callback<UResponse>() {
                @Override
                public void onResponse(@NonNull Call<UResponse> call, @NonNull Response<UResponse> response) {
                    hideProgress();
                    // Retrofit leaves body() null for non-2xx responses, so a null body counts as
                    // failure here just like isOk() returning false.
                    if (response.body() != null && response.body().isOk()) {
                        showSuccessTip(getString(R.string.add_successfully));
                        loadGroups();
                    } else {
                        showErrorTip(getResources().getString(R.string.fail));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse> call, @NonNull Throwable t) {
                    hideProgress();
                    showErrorTip(getResources().getString(R.string.fail));
                }
            });
        } else {
            CommonParams params = new CommonParams();
            params.setName(groupName);
            params.sequence = sequence;
            ApiClient.getApiService().addPoiGroup(params).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.add_successfully));
                        loadGroups();
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                    hideProgress();
                }
            });
        }
    }

    /**
     * 删除分組
     *
     * @param id 分组id
     */
    private void deleteGroup(int id) {
        showProgress();
        // Company users delete through deleteCarPoiGroup, other users through deletePoiGroup. Both
        // branches reload the list on success, show the server error on a bad response, and show a
        // generic fail tip on a network failure.
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().deleteCarPoiGroup(id).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<String>> call, @NonNull Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.delete_success));
                        loadGroups();
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<String>> call, @NonNull Throwable t) {
                    hideProgress();
                    showErrorTip(getResources().getString(R.string.fail));
                }
            });
        } else {
            ApiClient.getApiService().deletePoiGroup(id).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.delete_success));
                        loadGroups();
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                    hideProgress();
                    showErrorTip(getResources().getString(R.string.fail));
                }
            });
        }
    }

    /**
     * Fetches the full group list without a progress indicator. Company users send a query map
     * with the map type plus ApiClient's object type and object id; other users send only the map
     * type. On a network failure, an error tip is shown and the adapter keeps whatever it last
     * displayed.
     */
    private void loadGroups() {
        if (DeviceAppUtils.isCompanyUser()) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("mapType", MapTypeResolver.resolveMapType());
            hashMap.put("objectType", ApiClient.getObjectType());
            hashMap.put("targetObjectId", ApiClient.getObjectId());
            ApiClient.getApiService().getFleetPoiInterestGroup(hashMap).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Response<UResponse<List<PointInterestGroup>>> response) {
                    // The checks short-circuit from left to right, so getData() is only read once
                    // body() is known to be non-null. A null body, null data or an empty list all
                    // clear the adapter and show the empty view.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                        adapter.setData(new ArrayList<>());
                        setEmptyState(true);
                        return;
                    }
                    // The server list replaces the adapter contents wholesale, which is why every
                    // mutation simply calls loadGroups again.
                    adapter.setData(response.body().getData());
                    setEmptyState(false);
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Throwable t) {
                    showErrorTip(getString(R.string.network_error));
                }
            });
        } else {
            ApiClient.getApiService().getPoiInterestGroup(MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Response<UResponse<List<PointInterestGroup>>> response) {
                    // Same empty handling as the company branch: for example, a body whose data is
                    // an empty list still resets the adapter to a fresh empty list and hides the
                    // recycler.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                        adapter.setData(new ArrayList<>());
                        setEmptyState(true);
                        return;
                    }
                    adapter.setData(response.body().getData());
                    setEmptyState(false);
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Throwable t) {
                    showErrorTip(getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * 修改分组名称
     */
    private void updateGroupName(int groupId, String newName) {
        // Company users send the id and name as separate arguments, while other users wrap them in
        // CommonParams. A success reloads the list and shows a short toast. A bad response shows a
        // short toast, and a network failure shows a long toast.
        showProgress();
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().updateCarPoiGroup(groupId, newName).enqueue(new Callback<UResponse>() {
                @Override
                public void onResponse(@NonNull Call<UResponse> call, @NonNull Response<UResponse> response) {
                    hideProgress();
                    if (response.body() != null && response.body().isOk()) {
                        ToastUtils.showShort(R.string.modify_succeed);
                        loadGroups();
                    } else {
                        ToastUtils.showShort(R.string.fail);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse> call, @NonNull Throwable t) {
                    hideProgress();
                    Toast.makeText(PoiInterestGroupManagementActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            CommonParams params = new CommonParams();
            params.name = newName;
            // placeGroupId is a string field, so the int id is converted back, for example 12
            // becomes "12". This matches how the swipe listener reads the field with parseIntSafe.
            params.placeGroupId = String.valueOf(groupId);
            ApiClient.getApiService().updatePoiGroup(params).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        ToastUtils.showShort(R.string.modify_succeed);
                        loadGroups();
                    } else {
                        // The non-company branch reports a bad rename through showErrorToast
                        // rather than the showResponseError used by add and delete.
                        DeviceAppUtils.showErrorToast(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {
                    hideProgress();
                    Toast.makeText(PoiInterestGroupManagementActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 设置缺省图显示或隐藏
     *
     * @param nullState true-显示 false-隐藏
     */
    private void setEmptyState(boolean nullState) {
        // Both views are always set to opposite states, so only one of the empty placeholder and
        // the list is visible at a time.
        binding.noData.getRoot().setVisibility(nullState ? View.VISIBLE : View.GONE);
        binding.poiGroupRecycle.setVisibility(nullState ? View.GONE : View.VISIBLE);
    }
}
