/*
 * Keeps one shared, in-memory view of the vehicles for the fence screen. In list mode it holds a
 * group tree with status counts, and in search mode it holds a flat device list with counts.
 * refresh and search2 choose the mode and reset the other mode's data. They then send Retrofit
 * requests whose endpoint depends on whether a fence is set and whether the user is a company
 * user. Each callback first checks the listActive or searchActive flag, so a reply that arrives
 * after the mode has changed is dropped. Results go into the groups, devices and count fields, and
 * then the three listener lists are told, with each listener receiving the live list.
 */
package com.valrevan.immediateposition.data.engine;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安全围栏车辆引擎（FenceCarManager）
 * <p>
 * 维护围栏场景下的车辆/分组树与搜索结果，并通过监听器向 UI 分发刷新逻辑。
 */
public class FenceCarManager {

    /**
     * Built eagerly, and the constructor is private, so getInstance is the only way in and every
     * caller shares the lists, counts and flags below.
     */
    private static final FenceCarManager instance = new FenceCarManager();

    public long entId;
    public String searchToken;
    public static Set<String> keyCache = new LinkedHashSet<>();
    public boolean dirty;
    private FenceManager fenceManager;
    /**
     * Listener lists allow duplicates: a listener added twice is called twice per notify, and one
     * remove drops only one entry.
     */
    private List<SummaryListener> summaryListeners = new ArrayList<>();
    /**
     * Counts for the summary listeners. List mode sums them from group totals, search mode counts
     * the hits by status, and most failure paths set them to zero.
     */
    private int allCount = 0;
    private int onlineCount = 0;
    private int offlineCount = 0;
    private int notActiveCount = 0;
    /**
     * Group tree for list mode; it is cleared and refilled in place, so a list a listener already
     * holds changes along with it.
     */
    private List<Group> groups = new ArrayList<>();
    private List<GroupListener> groupListeners = new ArrayList<>();
    private long timestamp = 0;
    private String searchText = "";
    /**
     * Search hits for search mode, filled and handed out the same way as groups.
     */
    private List<Device> devices = new ArrayList<>();
    private List<DeviceListener> deviceListeners = new ArrayList<>();
    public List<String> selectedCarIds = new ArrayList<>();
    public List<String> selectedDeviceIds = new ArrayList<>();
    public List<String> selectedGroupIds = new ArrayList<>();
    /**
     * Ids joined into the carGroupIds parameter of the status query; an empty list sends "0".
     */
    public List<Long> carGroupIdList = new ArrayList<>();
    /**
     * Sent as subFlag by buildParams: 1 when true, 0 when false.
     */
    public boolean subscribeOnly = false;
    /**
     * Gate for list callbacks. refresh sets it and search2 clears it, so a late group reply cannot
     * overwrite search results.
     */
    private boolean listActive = true;
    /**
     * Gate for search callbacks and the mirror of listActive: search2 sets it, and refresh clears
     * it through deactivateSearch.
     */
    private boolean searchActive = false;

    private FenceCarManager() {
    }

    /**
     * Fetches the current fence's cars as groups; fenceManager must be non-null, which refresh
     * checks before calling. Company users hit getCarListByFenceCar and others hit
     * getCarListByFence, with the same options map. A failure empties the tree and zeroes the
     * counts, while a reply that is not OK changes nothing and tells no listener.
     */
    private void loadFenceCars() {
        Map<String, Object> options = new HashMap<>();
        options.put("carFenceId", fenceManager.carFenceId);
        // orderType is sent only when StringUtils.isSpace returns false for the stored sort preference. Otherwise
        // the key is left out entirely.
        if (!StringUtils.isSpace(SpUtils.getString("sort_order_type"))) {
            options.put("orderType", SpUtils.getString("sort_order_type"));
        }
        options.put("mapType", MapTypeResolver.resolveMapType());
        options.put("objectType", DeviceAppUtils.getEntType());
        options.put("objectId", entId);
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().getCarListByFenceCar(options).enqueue(new Callback<UResponse<List<Group>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                    if (!listActive)
                        return;

                    clearGroupList();
                    setCounts(0, 0, 0, 0);
                    notifySummaryListeners();
                    notifyGroupListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                    if (!listActive)
                        return;

                    if (DeviceAppUtils.isResponseOk(response)) {
                        // Clearing comes first because appendGroups adds to what is held. An empty
                        // data list therefore leaves the tree empty and the counts unchanged,
                        // since appendGroups then skips setCounts.
                        clearGroupList();
                        appendGroups(response.body().data);
                        notifySummaryListeners();
                        notifyGroupListeners();
                    }
                }
            });
        } else {
            // Same handling as the company branch; only the endpoint differs.
            ApiClient.getApiService().getCarListByFence(options).enqueue(new Callback<UResponse<List<Group>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                    if (!listActive)
                        return;

                    clearGroupList();
                    setCounts(0, 0, 0, 0);
                    notifySummaryListeners();
                    notifyGroupListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                    if (!listActive)
                        return;

                    if (DeviceAppUtils.isResponseOk(response)) {
                        clearGroupList();
                        appendGroups(response.body().data);
                        notifySummaryListeners();
                        notifyGroupListeners();
                    }
                }
            });
        }
    }

    /**
     * First of two steps for the enterprise tree: it fetches the groups, publishes their summed
     * counts, then calls queryCarsStatus2 with the same params object to fill in cars. Group
     * listeners are not told here on success; queryCarsStatus2 tells them after merging, whether
     * that request succeeds or fails. Null data or a reply that is not OK is handled like a
     * failure.
     */
    private void loadMonitorGroups(final CommonParams params) {
        ApiClient.getApiService().getMonitorCarGroups(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                if (!listActive)
                    return;

                clearGroupList();
                setCounts(0, 0, 0, 0);
                notifySummaryListeners();
                notifyGroupListeners();
            }

            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (!listActive)
                    return;

                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    clearGroupList();
                    appendGroups(response.body().data);
                    notifySummaryListeners();
                    // params is reused, so the sort order, map type and subFlag from buildParams
                    // carry over to the status query.
                    queryCarsStatus2(params);
                } else {
                    clearGroupList();
                    setCounts(0, 0, 0, 0);
                    notifySummaryListeners();
                    notifyGroupListeners();
                }
            }
        });
    }

    /**
     * Writes carGroupIds onto the passed params before sending, so the caller's object is changed.
     * On failure the tree keeps the groups from the first step without fresh cars, but group
     * listeners are still told.
     */
    private void queryCarsStatus2(CommonParams params) {
        params.carGroupIds = joinCarGroupIds();
        ApiClient.getApiService().queryCarsStatus(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                if (!listActive)
                    return;

                notifyGroupListeners();
            }

            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (!listActive)
                    return;

                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    mergeCarGroups(response.body().data);
                }
                // Runs even when the reply is not OK, so group listeners hear once for each
                // loadGroups call that reaches this step, unless the list gate has closed.
                notifyGroupListeners();
            }
        });
    }

    /**
     * Searches cars inside the current fence by searchText. Empty or null text sends nothing, and
     * search2 has already told device listeners about an empty list. Company users use
     * fleetSearchByFence and others use searchByFence.
     */
    private void searchFence() {
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().fleetSearchByFence(entId, searchText, true, MapTypeResolver.resolveMapType(), fenceManager.carFenceId).enqueue(new Callback<UResponse<List<Device>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                    if (!searchActive)
                        return;

                    // On failure the counts are zeroed, the hits emptied and summary listeners
                    // told before device listeners.
                    applySearchResult(null);
                    notifyDeviceListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                    if (!searchActive)
                        return;

                    // Order matters here. The list is cleared first, then applySearchResult counts
                    // the hits and tells summary listeners, and only then are the hits added and
                    // device listeners told. A null body leaves the list empty and the counts as
                    // they were.
                    clearDeviceList();
                    if (response != null && response.body() != null) {
                        applySearchResult(response.body());
                        appendDevices(response.body().data);
                    }
                    notifyDeviceListeners();
                }
            });
        } else {
            ApiClient.getApiService().searchByFence(entId, searchText, true, MapTypeResolver.resolveMapType(), fenceManager.carFenceId).enqueue(new Callback<UResponse<List<Device>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                    if (!searchActive)
                        return;

                    applySearchResult(null);
                    notifyDeviceListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                    if (!searchActive)
                        return;

                    clearDeviceList();
                    if (response != null && response.body() != null) {
                        applySearchResult(response.body());
                        appendDevices(response.body().data);
                    }
                    notifyDeviceListeners();
                }
            });
        }
    }

    /**
     * Copies each reply group's cars onto the first held group with the same carGroupId. Reply
     * groups with no match are dropped, and held groups missing from the reply keep their cars.
     * Nothing changes if either list is empty. Example: held ids [1, 2] and reply ids [2, 5]
     * replace only group 2's cars.
     */
    private void mergeCarGroups(List<Group> data) {
        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(groups))
            return;

        for (Group group : data) {
            for (Group target : groups) {
                if (target.carGroupId == group.carGroupId) {
                    target.cars = group.cars;
                    break;
                }
            }
        }
    }

    /**
     * Enterprise-wide counterpart of searchFence, used when no fence is set: the id is sent as
     * text and no fence id is passed. Company users use fleetSearch and others use search, and
     * replies are handled exactly as in searchFence.
     */
    private void searchEnterprise() {
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().fleetSearch(String.valueOf(entId), searchText, true, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Device>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                    if (!searchActive)
                        return;

                    applySearchResult(null);
                    notifyDeviceListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                    if (!searchActive)
                        return;

                    clearDeviceList();
                    if (response != null && response.body() != null) {
                        applySearchResult(response.body());
                        appendDevices(response.body().data);
                    }
                    notifyDeviceListeners();
                }
            });
        } else {
            ApiClient.getApiService().search(String.valueOf(entId), searchText, true, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Device>>>() {
                @Override
                public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                    if (!searchActive)
                        return;

                    applySearchResult(null);
                    notifyDeviceListeners();
                }

                @Override
                public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                    if (!searchActive)
                        return;

                    clearDeviceList();
                    if (response != null && response.body() != null) {
                        applySearchResult(response.body());
                        appendDevices(response.body().data);
                    }
                    notifyDeviceListeners();
                }
            });
        }
    }

    /**
     * Builds the parameters for loadMonitorGroups, putting entId into both targetEntId and entId
     * as text. orderType is set only when the stored sort preference is not blank; otherwise the
     * field keeps whatever a new CommonParams starts with.
     */
    private CommonParams buildParams() {
        CommonParams params = new CommonParams();
        params.targetEntId = String.valueOf(entId);
        params.entId = String.valueOf(entId);
        params.mapType = MapTypeResolver.resolveMapType();
        String orderType = SpUtils.getString("sort_order_type");
        if (!StringUtils.isSpace(orderType)) {
            params.orderType = orderType;
        }
        if (subscribeOnly) {
            params.subFlag = 1;
        } else {
            params.subFlag = 0;
        }
        return params;
    }

    /**
     * Clears in place instead of assigning a new list, so the object already passed to listeners
     * is the one emptied.
     */
    private void clearGroupList() {
        if (groups != null && groups.size() > 0) {
            groups.clear();
        }
    }

    private void clearDeviceList() {
        if (devices != null && devices.size() > 0) {
            devices.clear();
        }
    }

    /**
     * Joins carGroupIdList with commas and no spaces, and an empty or null list gives "0".
     * Example: [12, 40, 7] gives "12,40,7".
     */
    private String joinCarGroupIds() {
        if (CollectionUtils.isEmpty(carGroupIdList)) {
            return "0";
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < carGroupIdList.size(); i++) {
                if (i > 0) {
                    result.append(",");
                }
                result.append(carGroupIdList.get(i));
            }
            return result.toString();
        }
    }

    /**
     * Counts are summed from data alone, not from groups already held, so this is meant to follow
     * clearGroupList. When CollectionUtils.isNotEmpty(data) is false, neither the groups nor the counts change.
     */
    private void appendGroups(List<Group> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            groups.addAll(data);
            int allCount = 0;
            int onlineCount = 0;
            int offlineCount = 0;
            int notActiveCount = 0;
            // Example: two groups with allCount 4 and 6 and onlineCount 3 and 1 give allCount 10
            // and onlineCount 4; each sum is narrowed to int.
            for (Group group : data) {
                allCount = (int) (allCount + group.allCount);
                onlineCount = (int) (onlineCount + group.onlineCount);
                offlineCount = (int) (offlineCount + group.offlineCount);
                notActiveCount = (int) (notActiveCount + group.notActiveCount);
            }
            setCounts(allCount, onlineCount, offlineCount, notActiveCount);
        }
    }

    private void appendDevices(List<Device> data) {
        if (data != null && !data.isEmpty()) {
            devices.addAll(data);
        }
    }

    /**
     * Sets the summary counts from the search hits and tells summary listeners; a null response,
     * null data or an empty list zeroes the counts. Each count is the length of one filterDevices
     * pass over the same array. Example: 5 hits, 2 online with activeTime, 1 offline with
     * activeTime and 2 without carStatus give 5, 2, 1, 2. It also empties devices, so callers add
     * the hits only after calling it.
     */
    private void applySearchResult(UResponse<List<Device>> response) {
        if (response == null || response.data == null || response.data.isEmpty()) {
            setCounts(0, 0, 0, 0);
            clearDeviceList();
            notifySummaryListeners();
        } else {
            clearDeviceList();
            Device[] source = response.data.toArray(new Device[0]);
            setCounts(filterDevices(source, 0).length, filterDevices(source, 1).length, filterDevices(source, 2).length, filterDevices(source, 3).length);
            notifySummaryListeners();
        }
    }

    private void setCounts(int allCount, int onlineCount, int offlineCount, int notActiveCount) {
        this.allCount = allCount;
        this.onlineCount = onlineCount;
        this.offlineCount = offlineCount;
        this.notActiveCount = notActiveCount;
    }

    public static FenceCarManager getInstance() {
        return instance;
    }

    /**
     * Hands over the live groups list itself, so a listener that keeps it sees later clears and
     * additions.
     */
    public void notifyGroupListeners() {
        if (groupListeners != null && groupListeners.size() > 0) {
            for (int i = 0; i < groupListeners.size(); i++) {
                groupListeners.get(i).onGroupsChanged(groups);
            }
        }
    }

    public void notifyDeviceListeners() {
        if (deviceListeners != null && deviceListeners.size() > 0) {
            for (int i = 0; i < deviceListeners.size(); i++) {
                deviceListeners.get(i).onDevicesChanged(devices);
            }
        }
    }

    public void notifySummaryListeners() {
        if (summaryListeners != null && summaryListeners.size() > 0) {
            for (int i = 0; i < summaryListeners.size(); i++) {
                summaryListeners.get(i).onCountsChanged(allCount, onlineCount, offlineCount, notActiveCount);
            }
        }
    }

    /**
     * Removes one occurrence, and an absent listener is ignored, just as in the other two remove
     * methods.
     */
    public void removeGroupListener(GroupListener listener) {
        if (groupListeners != null && groupListeners.contains(listener)) {
            groupListeners.remove(listener);
        }
    }

    public void removeDeviceListener(DeviceListener listener) {
        deviceListeners.remove(listener);
    }

    public void removeSummaryListener(SummaryListener listener) {
        summaryListeners.remove(listener);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Read only by the next search2; null behaves like empty there, since TextUtils.isEmpty treats
     * both alike.
     */
    public void setSearchText(String text) {
        searchText = text;
    }

    /** The fence whose cars refresh and search2 load; null loads the account's groups. */
    public void setFenceManager(FenceManager fenceManager) {
        this.fenceManager = fenceManager;
    }

    public void setSubscribeOnly(boolean subscribeOnly) {
        this.subscribeOnly = subscribeOnly;
    }

    /**
     * Switches to list mode. It clears the search text, closes the search gate so pending search
     * replies are dropped, opens the list gate, and empties the hits without telling device
     * listeners. It then loads the fence's cars when a fence is set, or else the enterprise
     * groups.
     */
    public void refresh() {
        setSearchText("");
        deactivateSearch();
        listActive = true;
        clearDeviceList();
        if (fenceManager != null) {
            loadFenceCars();
        } else {
            loadGroups();
        }
    }

    /**
     * Switches to search mode with the current searchText and closes the list gate so pending
     * group replies are dropped. Both lists are emptied and device listeners are told at once with
     * the empty list, but group listeners are not. Results arrive later through the search
     * callbacks.
     */
    public void search2() {
        searchActive = true;
        deactivateList();
        clearGroupList();
        clearDeviceList();
        if (fenceManager != null) {
            searchFence();
        } else {
            searchEnterprise();
        }
        notifyDeviceListeners();
    }

    public void deactivateList() {
        listActive = false;
    }

    public void deactivateSearch() {
        searchActive = false;
    }

    public void addGroupListener(GroupListener listener) {
        groupListeners.add(listener);
    }

    public void addDeviceListener(DeviceListener listener) {
        deviceListeners.add(listener);
    }

    public void addSummaryListener(SummaryListener listener) {
        summaryListeners.add(listener);
    }

    /**
     * Starts the two-step group load. Unlike refresh, it does not open the list gate, so its
     * replies are dropped while search mode is on.
     */
    public void loadGroups() {
        loadMonitorGroups(buildParams());
    }

    /**
     * Empties the three selection lists; carGroupIdList is left alone.
     */
    public void clearSelections() {
        selectedCarIds.clear();
        selectedDeviceIds.clear();
        selectedGroupIds.clear();
    }

    /**
     * Returns a new array of the devices matching filterType: 0 for all, 1 for online, 2 for
     * offline, 3 for not active. A device counts as active only with a non-null carStatus and a
     * non-empty activeTime. Active devices split on carStatus.online == 1 and every other device
     * falls into 3, so types 1 to 3 together cover each device exactly once. Null or empty input,
     * or any other type, gives an empty array.
     */
    public Device[] filterDevices(Device[] devices, int filterType) {
        List<Device> result = new ArrayList<>();
        if (devices != null && devices.length > 0) {
            if (filterType == 0) {
                result.addAll(Arrays.asList(devices));
            } else if (filterType == 1) {
                for (Device device : devices) {
                    if (device.carStatus != null && !TextUtils.isEmpty(device.activeTime) && device.carStatus.online == 1) {
                        result.add(device);
                    }
                }
            } else if (filterType == 2) {
                for (Device device : devices) {
                    if (device.carStatus != null && !TextUtils.isEmpty(device.activeTime) && device.carStatus.online != 1) {
                        result.add(device);
                    }
                }
            } else if (filterType == 3) {
                for (Device device : devices) {
                    if (device.carStatus == null || TextUtils.isEmpty(device.activeTime)) {
                        result.add(device);
                    }
                }
            }
        }
        return result.toArray(new Device[result.size()]);
    }

    /**
     * Reads the group's own stored count for the same type codes as filterDevices, and types
     * outside 0 to 3 give 0. group must be non-null.
     */
    public long getGroupCount(Group group, int filterType) {
        if (filterType == 0) {
            return group.allCount;
        } else if (filterType == 1) {
            return group.onlineCount;
        } else if (filterType == 2) {
            return group.offlineCount;
        } else {
            return filterType == 3 ? group.notActiveCount : 0L;
        }
    }

    /**
     * Called with the live devices list when search mode starts and after each search reply.
     */
    public interface DeviceListener {
        void onDevicesChanged(List<Device> devices);
    }

    public interface GroupListener {
        void onGroupsChanged(List<Group> groups);
    }

    /**
     * Receives the four counts in the order all, online, offline, not active, as held at the
     * moment of notifying.
     */
    public interface SummaryListener {
        void onCountsChanged(int allCount, int onlineCount, int offlineCount, int notActiveCount);
    }
}
