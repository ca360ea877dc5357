/*
 * Shows the user's points of interest as expandable groups, where they can search, add, edit and
 * delete places. Each resume reloads the full group list. updateGroupList puts that list into the
 * adapter and into the shared PointInterestGroup.instance().groupList, keeping each group's
 * expanded flag (isArrow) through previousGroups. A search swaps in the server's matching groups
 * without touching the shared list. A long press on a place stores its id, and the place is
 * dropped from the local array once the server confirms the delete. Company users get their own
 * delete and search endpoints.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.databinding.ActivityPointInstestBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.pointinterest.PointInterestGroupAdapter;
import com.valrevan.immediateposition.ui.widget.pop.DeletePoiPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The route name given here is the string other screens pass to Router.build to open this
 * activity.
 */
@Route({"PointInterestActivity"})
public class PointInterestActivity extends BaseVMActivity<ActivityPointInstestBinding> {
    // Holds the groups from the last full load, matched by placeGroupId on the next load to carry
    // over each group's isArrow flag.
    public List<PointInterestGroup> previousGroups = new ArrayList<>();
    // Created in initData; every response handler and listener below reads it, so it must exist
    // before any request returns.
    private PointInterestGroupAdapter adapter;

    // id of the place chosen for deletion
    private String selectedPlaceId;

    // Returns the given activity's adapter field as is.
    static PointInterestGroupAdapter getAdapter(PointInterestActivity pointInterestActivity) {
        return pointInterestActivity.adapter;
    }

    // Passes a raw Response to updateGroupList, the same path the group-list callback takes.
    static void handleGroupResponse(PointInterestActivity pointInterestActivity, Response response) {
        pointInterestActivity.updateGroupList(response);
    }

    private void setupSearchFocusListener() {
        this.mBinding.etSearch.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
    }

    // Picks the delete endpoint by user type. On success it rebuilds the group's place array
    // without the deleted place, so nothing is fetched again. On failure it leaves the list as it
    // was.
    private void deletePlace(final int groupPosition, final int childPosition, final String placeId) {
        if (DeviceAppUtils.isCompanyUser()) {
            // Company-user branch; a failed response is reported through showResponseError.
            ApiClient.getApiService().deleteCarPoi(this.selectedPlaceId).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    if (!DeviceAppUtils.isResponseOk(response)) {
                        DeviceAppUtils.showResponseError(response);
                        return;
                    }
                    // The new array is one element shorter, so the group must hold exactly one place
                    // with this placeId when the response arrives. The server delete uses
                    // selectedPlaceId instead, which showDeletePoiPop sets from the same group and
                    // position.
                    PointPlaces[] remainingPlaces = new PointPlaces[PointInterestActivity.this.adapter.getGroups().get(groupPosition).places.length - 1];
                    // Example: places [A, B, C] with placeId B gives an array of length 2, where A
                    // goes to index 0, B is skipped and C goes to index 1.
                    int keptCount = 0;
                    for (int placeIndex = 0; placeIndex < PointInterestActivity.this.adapter.getGroups().get(groupPosition).places.length; placeIndex++) {
                        if (!placeId.equals(PointInterestActivity.this.adapter.getGroups().get(groupPosition).places[placeIndex].placeId)) {
                            remainingPlaces[keptCount] = PointInterestActivity.this.adapter.getGroups().get(groupPosition).places[placeIndex];
                            keptCount++;
                        }
                    }
                    // The shortened array replaces the old one on the same group object, and
                    // setGroups is then given the same list so the adapter redraws.
                    PointInterestActivity.this.adapter.getGroups().get(groupPosition).places = remainingPlaces;
                    PointInterestActivity.this.adapter.setGroups(PointInterestActivity.this.adapter.getGroups());
                }
            });
        } else {
            // Non-company branch; same local removal, but errors go through showErrorToast.
            ApiClient.getApiService().deletePoi(this.selectedPlaceId).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onFailure(Call<UResponse<Object>> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                    if (!DeviceAppUtils.isResponseOk(response)) {
                        DeviceAppUtils.showErrorToast(response);
                        return;
                    }
                    // Same removal as the company branch: the array is one shorter and keeps every
                    // place whose placeId differs.
                    PointPlaces[] remainingPlaces = new PointPlaces[PointInterestActivity.this.adapter.getGroups().get(groupPosition).places.length - 1];
                    int keptCount = 0;
                    for (int placeIndex = 0; placeIndex < PointInterestActivity.this.adapter.getGroups().get(groupPosition).places.length; placeIndex++) {
                        if (!placeId.equals(PointInterestActivity.this.adapter.getGroups().get(groupPosition).places[placeIndex].placeId)) {
                            remainingPlaces[keptCount] = PointInterestActivity.this.adapter.getGroups().get(groupPosition).places[placeIndex];
                            keptCount++;
                        }
                    }
                    PointInterestActivity.this.adapter.getGroups().get(groupPosition).places = remainingPlaces;
                    PointInterestActivity.this.adapter.setGroups(PointInterestActivity.this.adapter.getGroups());
                }
            });
        }
    }

    // Sets an empty click listener in place of the clear action while the search box is unfocused.
    private void hideClearButton() {
        this.mBinding.ivCloseSearch.setVisibility(View.INVISIBLE);
        this.mBinding.ivCloseSearch.setOnClickListener(view -> {
        });
    }

    // Wires the clear action only while the search box has focus.
    private void showClearButton() {
        this.mBinding.ivCloseSearch.setVisibility(View.VISIBLE);
        this.mBinding.ivCloseSearch.setOnClickListener(view -> onClearSearchClick(view));
    }

    // On focus loss this also hides the soft keyboard, so leaving the field closes the keyboard as
    // well as hiding the clear icon.
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showClearButton();
            return;
        }
        hideClearButton();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Empties the search text and reloads the full group list. clearFocus lets the focus listener
    // hide the clear icon and keyboard.
    private void onClearSearchClick(View view) {
        this.mBinding.etSearch.setText("");
        this.mBinding.etSearch.clearFocus();
        getPoiInterestGroup();
    }

    // Flips isArrow only for groups that have at least one place, so an empty group keeps its
    // flag. Both paths return false, which leaves ExpandableListView to do its default expand or
    // collapse.
    private boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        if (this.adapter.getGroups().get(groupPosition).places != null && this.adapter.getGroups().get(groupPosition).places.length > 0) {
            this.adapter.getGroups().get(groupPosition).isArrow = !this.adapter.getGroups().get(groupPosition).isArrow;
            this.adapter.setGroups(this.adapter.getGroups());
            return false;
        }
        return false;
    }

    // Runs only from the popup's delete callback, so no request is sent until the user confirms.
    private void confirmDeletePlace(int groupPosition, int childPosition, String placeId) {
        deletePlace(groupPosition, childPosition, placeId);
    }

    // Stores the place's id before showing the popup, because deletePlace sends selectedPlaceId to
    // the server.
    private void showDeletePoiPop(final int groupPosition, final int childPosition, final String placeId) {
        this.selectedPlaceId = this.adapter.getGroups().get(groupPosition).places[childPosition].placeId;
        DeletePoiPop deletePoiPop = new DeletePoiPop(this);
        deletePoiPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Keeps the positions and placeId from the long press for the local removal once the
        // server replies.
        deletePoiPop.onDeletePoi(() -> confirmDeletePlace(groupPosition, childPosition, placeId));
    }

    // Chooses the edit screen by the configured map type: 1 opens the Baidu screen, 4 opens
    // CreateMapPoiActivity and any other value opens the Google screen. Each one gets the group
    // id, the place, edit_poi=true and openDetailPlace=2.
    private void openEditPlace(String placeGroupId, PointPlaces pointPlaces) {
        if (MapTypeResolver.getConfiguredMapType() == 1) {
            Router.build("CreatePointInterestBaiDuActivity").with("placeGroupId", placeGroupId).with("pointPlace", pointPlaces).with("edit_poi", Boolean.TRUE).with("openDetailPlace", 2).go(this);
        } else if (MapTypeResolver.getConfiguredMapType() == 4) {
            Router.build("CreateMapPoiActivity").with("placeGroupId", placeGroupId).with("pointPlace", pointPlaces).with("edit_poi", Boolean.TRUE).with("openDetailPlace", 2).go(this);
        } else {
            Router.build("CreatePointInterestGoogleActivity").with("placeGroupId", placeGroupId).with("pointPlace", pointPlaces).with("edit_poi", Boolean.TRUE).with("openDetailPlace", 2).go(this);
        }
    }

    // Returning true consumes the action; any other action or key returns false so the field
    // handles it normally.
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Handles the send action, or the Enter key on key-down only, so one press runs one search.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            String keyword = textView.getText().toString();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so hiding the keyboard is skipped in that case.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // An empty keyword reloads the full list rather than searching, so submitting a
            // cleared field restores all groups.
            if (TextUtils.isEmpty(keyword)) {
                getPoiInterestGroup();
            } else {
                searchPlaces(keyword);
            }
            return true;
        }
        return false;
    }

    // Uses the same map-type choice as openEditPlace, but passes only openDetailPlace=1 and no
    // place or group, so the screen starts a new place.
    private void onAddPlaceClick(View view) {
        if (MapTypeResolver.getConfiguredMapType() == 1) {
            Router.build("CreatePointInterestBaiDuActivity").with("openDetailPlace", 1).go(this);
        } else if (MapTypeResolver.getConfiguredMapType() == 4) {
            Router.build("CreateMapPoiActivity").with("openDetailPlace", 1).go(this);
        } else {
            Router.build("CreatePointInterestGoogleActivity").with("openDetailPlace", 1).go(this);
        }
    }

    // Company users send a map of name, mapType, objectType and targetObjectId, while others send
    // the keyword and map type. A non-empty result replaces the adapter's groups and expands every
    // group that has places. A null or empty result leaves the current list on screen. Results are
    // not written to the shared group list or previousGroups.
    private void searchPlaces(String keyword) {
        if (DeviceAppUtils.isCompanyUser()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("name", keyword);
            hashMap.put("mapType", MapTypeResolver.resolveMapType());
            hashMap.put("objectType", ApiClient.getObjectType());
            hashMap.put("targetObjectId", ApiClient.getObjectId());
            ApiClient.getApiService().searchCarPoiInterestGroup(hashMap).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
                @Override
                public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        // The groups are set before expandGroup so each index refers to the new
                        // list, then set again after the isArrow flags change so the arrows
                        // redraw.
                        PointInterestActivity.this.adapter.setGroups(response.body().getData());
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (response.body().getData().get(i).places != null && response.body().getData().get(i).places.length > 0) {
                                response.body().getData().get(i).isArrow = true;
                                PointInterestActivity.this.mBinding.pointExpandable.expandGroup(i);
                            }
                        }
                        PointInterestActivity.this.adapter.setGroups(response.body().getData());
                    }
                }
            });
        } else {
            ApiClient.getApiService().searchPoiInterestGroup(keyword, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
                @Override
                public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Same handling as the company branch: set, mark and expand each group
                        // that has places, then set again.
                        PointInterestActivity.this.adapter.setGroups(response.body().getData());
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (response.body().getData().get(i).places != null && response.body().getData().get(i).places.length > 0) {
                                response.body().getData().get(i).isArrow = true;
                                PointInterestActivity.this.mBinding.pointExpandable.expandGroup(i);
                            }
                        }
                        PointInterestActivity.this.adapter.setGroups(response.body().getData());
                    }
                }
            });
        }
    }

    // On a good, non-empty response it stores the list in the shared singleton and restores
    // isArrow from previousGroups by placeGroupId. It then forces one group open and expands or
    // collapses each row to match. In every case it ends by showing the list or the no-data view,
    // depending on whether the adapter holds any groups.
    private void updateGroupList(Response<UResponse<List<PointInterestGroup>>> response) {
        // Defaults to the first group. Example: ids ["5", "0", "7"] open index 1; ids ["5", "7"]
        // open index 0.
        int openGroupIndex = 0;
        if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
            // Stored in the shared instance so the next getPoiInterestGroup can snapshot it into
            // previousGroups before it reloads.
            PointInterestGroup.instance().groupList = response.body().getData();
            this.adapter.setGroups(response.body().getData());
            for (int groupIndex = 0; groupIndex < PointInterestGroup.instance().groupList.size(); groupIndex++) {
                PointInterestGroup group = PointInterestGroup.instance().groupList.get(groupIndex);
                if (group.placeGroupId.equals("0")) {
                    openGroupIndex = groupIndex;
                }
                // keep the expanded state the group had before the refresh
                for (int previousIndex = 0; previousIndex < this.previousGroups.size(); previousIndex++) {
                    PointInterestGroup previousGroup = this.previousGroups.get(previousIndex);
                    if (group.placeGroupId.equals(previousGroup.placeGroupId)) {
                        group.isArrow = previousGroup.isArrow;
                    }
                }
            }
            // Set after the restore loop, so this group is open even if it was collapsed before
            // the refresh.
            PointInterestGroup.instance().groupList.get(openGroupIndex).isArrow = true;
            // The snapshot now holds the new group objects, so group clicks made before the next
            // reload carry over.
            this.previousGroups.clear();
            this.previousGroups.addAll(PointInterestGroup.instance().groupList);
            // Runs after setGroups, so each index means the same group in the adapter and in the
            // list view.
            for (int groupIndex = 0; groupIndex < PointInterestGroup.instance().groupList.size(); groupIndex++) {
                if (PointInterestGroup.instance().groupList.get(groupIndex).isArrow) {
                    this.mBinding.pointExpandable.expandGroup(groupIndex);
                } else {
                    this.mBinding.pointExpandable.collapseGroup(groupIndex);
                }
            }
        } else {
            // On error the adapter keeps its current groups, so the visibility check below
            // reflects the old data.
            DeviceAppUtils.showErrorToast(response);
        }
        // Shows the list when the adapter holds at least one group, otherwise the no-data layout.
        if (CollectionUtils.isNotEmpty(this.adapter.getGroups())) {
            this.mBinding.pointExpandable.setVisibility(View.VISIBLE);
            this.mBinding.layoutNoData.rlNoData.setVisibility(View.GONE);
            return;
        }
        this.mBinding.pointExpandable.setVisibility(View.GONE);
        this.mBinding.layoutNoData.rlNoData.setVisibility(View.VISIBLE);
    }

    // Snapshots the shared list, not the adapter, before requesting. After a search, the expanded
    // state carried over is therefore that of the last full load.
    private void getPoiInterestGroup() {
        this.previousGroups.clear();
        this.previousGroups.addAll(PointInterestGroup.instance().groupList);
        ApiClient.getApiService().getPoiInterestGroup(MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
            @Override
            public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable throwable) {
                // A transport failure is only logged; the screen keeps its current contents.
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                PointInterestActivity.this.updateGroupList(response);
            }
        });
    }

    // A null group indicator removes the list's built-in arrow, so the adapter's isArrow flag
    // drives the arrow shown instead.
    private void initData() {
        this.adapter = new PointInterestGroupAdapter(this);
        this.mBinding.pointExpandable.setGroupIndicator(null);
        this.mBinding.pointExpandable.setAdapter(this.adapter);
        this.mBinding.pointExpandable.setOnGroupClickListener((expandableListView, view, groupPosition, id) -> onGroupClick(expandableListView, view, groupPosition, id));
        // Long press leads to delete confirmation; a plain click opens the place for editing.
        this.adapter.setLongClickListener((groupPosition, childPosition, placeId) -> showDeletePoiPop(groupPosition, childPosition, placeId));
        this.adapter.setClickListener((placeGroupId, pointPlaces) -> openEditPlace(placeGroupId, pointPlaces));
    }

    // Search submit runs the search, the title's start icon adds a place and the end icon opens
    // group management.
    private void initListener() {
        this.mBinding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(textView, actionId, keyEvent));
        this.mBinding.titleView.ivStart.setOnClickListener(view -> onAddPlaceClick(view));
        this.mBinding.titleView.ivEnd.setOnClickListener(view -> openGroupManagement(view));
    }

    // Sets the title text and makes the start frame act as the back button.
    private void initTop() {
        this.mBinding.titleView.tvTitle.setText(R.string.poi_management);
        this.mBinding.titleView.flStart.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    // initData builds the adapter before setupSearchFocusListener and initListener attach handlers
    // that use it.
    @Override
    protected void initView() {
        initTop();
        initData();
        setupSearchFocusListener();
        initListener();
    }

    // Reloads on every resume, including on return from the add, edit or group-management screens
    // opened through Router.
    @Override
    protected void onResume() {
        super.onResume();
        getPoiInterestGroup();
    }

    // Opens group management without extras; changes made there show up through the reload in
    // onResume.
    private void openGroupManagement(View view) {
        Router.build("PoiInterestGroupManagementActivity").go(this);
    }

    // Forwards the title's back tap to the system back handling.
    private void onBackClick(View view) {
        onBackPressed();
    }
}
