package com.valrevan.immediateposition.data.engine;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Device/group list engine of the list screens and the group car picker. It loads the groups with
 * their cars (the same requests as CarStatusEngine), searches cars by keyword, keeps the expanded
 * group ids (saved under "expanded_group_ids") and hands results to the registered listeners.
 */
public class DataEngine {
    private static volatile DataEngine instance;
    private static final String SP_EXPANDED = "expanded_group_ids";

    /** Cleared by the device contact screen when it resumes the engine. */
    public boolean paused;
    /** While false (a picker is open) refreshData, the list screens' reload, is skipped. */
    private boolean listening = true;
    private boolean stopped = false;

    private long groupFilter = 0L;
    private long currentGroup = 0L;
    private String searchKeyword = "";
    private final List<String> expandedGroupIds = new ArrayList<>();
    private final List<Group> groups = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private int allCount, onlineCount, offlineCount, notActiveCount;

    private final List<CarListCallback> carListCallbacks = new ArrayList<>();
    private final List<DataEngineGroupListener> groupListeners = new ArrayList<>();
    private final List<GroupListCallback> groupListCallbacks = new ArrayList<>();
    private final List<DeviceUpdateListener> updateListeners = new ArrayList<>();
    private final List<DeviceDataListener> dataListeners = new ArrayList<>();
    private String selectedCarId;
    /** Seconds left until the next refresh of the map screens; the period is the monitor setting. */
    private int countdown;
    private final Handler tickHandler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                refreshCars();
                countdown = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
            }
            for (DeviceUpdateListener listener : new ArrayList<>(updateListeners)) {
                listener.setCountDown(countdown);
            }
            countdown--;
            tickHandler.postDelayed(this, 1000L);
        }
    };

    private DataEngine() {
        String saved = SpUtils.getString(SP_EXPANDED);
        if (!TextUtils.isEmpty(saved)) {
            expandedGroupIds.addAll(Arrays.asList(saved.split(",")));
        }
    }

    public static DataEngine getInstance() {
        if (instance == null) {
            synchronized (DataEngine.class) {
                if (instance == null) {
                    instance = new DataEngine();
                }
            }
        }
        return instance;
    }

    public static DataEngine instance() {
        return getInstance();
    }

    public interface CarListCallback {
        void onDevicesLoaded(List<Device> devices);
    }

    public interface DataEngineGroupListener {
        void onGroupsLoaded(List<Group> groups);
    }

    public interface GroupListCallback {
        void onTabCountsChanged(int allCount, int onlineCount, int offlineCount, int unuseCount);
    }

    /** Map screens: the refresh countdown and the status of the selected car. */
    public interface DeviceUpdateListener {
        void setCountDown(int value);

        void onStatusUpdate(Status status);
    }

    /** Map screens: every group load. */
    public interface DeviceDataListener {
        void onGroupsReceived(List<Group> groups);
    }

    /** Starts the refresh countdown with the first update listener. */
    public void addUpdateListener(DeviceUpdateListener listener) {
        if (updateListeners.contains(listener)) return;
        updateListeners.add(listener);
        if (updateListeners.size() == 1) {
            countdown = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
            tickHandler.removeCallbacks(tick);
            tickHandler.postDelayed(tick, 1000L);
        }
    }

    public void addDataListener(DeviceDataListener listener) {
        if (!dataListeners.contains(listener)) dataListeners.add(listener);
    }

    /** Drops a paused screen's listeners; the countdown stops with the last update listener. */
    public void removeCallbacks(Object listener) {
        updateListeners.remove(listener);
        dataListeners.remove(listener);
        if (updateListeners.isEmpty()) tickHandler.removeCallbacks(tick);
    }

    /** A closed screen also forgets its selected car. */
    public void release(Object listener) {
        removeCallbacks(listener);
        carListCallbacks.remove(listener);
        selectedCarId = null;
    }

    /** Reloads the groups now and starts the countdown again. */
    public void refresh() {
        countdown = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
        refreshCars();
    }

    public void reloadGroups() {
        refreshCars();
    }

    /** 0 loads every group's cars; another id only that group's. */
    public void setGroupId(long groupId) {
        setGroupFilter(groupId);
    }

    /** The map shows the cars of the groups opened in the list. */
    public List<String> getSelectedGroupIds() {
        return expandedGroupIds;
    }

    /** Its status goes to the update listeners after each group load; null for none. */
    public void setSelectedCarId(String carId) {
        this.selectedCarId = carId;
    }

    public void addCarListCallback(CarListCallback callback) {
        if (!carListCallbacks.contains(callback)) carListCallbacks.add(callback);
    }

    public void removeCarListCallback(CarListCallback callback) {
        carListCallbacks.remove(callback);
    }

    public void register(CarListCallback callback) {
        addCarListCallback(callback);
    }

    public void unregister(CarListCallback callback) {
        removeCarListCallback(callback);
    }

    public void addGroupListener(DataEngineGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(DataEngineGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void registerGroup(DataEngineGroupListener listener) {
        addGroupListener(listener);
    }

    public void unregisterGroup(DataEngineGroupListener listener) {
        removeGroupListener(listener);
    }

    public void addGroupListCallback(GroupListCallback callback) {
        if (!groupListCallbacks.contains(callback)) groupListCallbacks.add(callback);
    }

    public void removeGroupListCallback(GroupListCallback callback) {
        groupListCallbacks.remove(callback);
    }

    public void clearListeners() {
        carListCallbacks.clear();
        groupListeners.clear();
        groupListCallbacks.clear();
    }

    /** True drops the cached groups and cars, so the next loadData shows nothing stale. */
    public void setCleared(boolean cleared) {
        if (cleared) {
            groups.clear();
            devices.clear();
        }
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    /** 0 loads every group's cars; another id only that group's. */
    public void setGroupFilter(long groupId) {
        this.groupFilter = groupId;
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword == null ? "" : keyword;
    }

    public void setCurrentGroup(long groupId) {
        this.currentGroup = groupId;
    }

    /** The live list; callers add and remove ids ("" + carGroupId) and then call saveState. */
    public List<String> getExpandedGroupIds() {
        return expandedGroupIds;
    }

    public void saveState() {
        SpUtils.putString(SP_EXPANDED, TextUtils.join(",", expandedGroupIds));
    }

    /** The reduced (few alarm types, no speeding) mode that the monitor data turns on. */
    public boolean isSimpleMode() {
        return MonitorDataManager.getInstance().isCarsLoaded();
    }

    /** The limited (sub) account of PosApp. */
    public boolean isSubAccount() {
        return PosApp.getInstance().isLimitedAccount;
    }

    /** Reloads for the list screens: the search results while a keyword is set, else the groups. */
    public void refreshData() {
        if (!listening) return;
        if (TextUtils.isEmpty(searchKeyword)) {
            refreshCars();
        } else {
            searchCars();
        }
    }

    /** Hands the cached results to the listeners at once. */
    public void loadData() {
        if (TextUtils.isEmpty(searchKeyword)) {
            if (!groups.isEmpty()) notifyGroups();
        } else if (!devices.isEmpty()) {
            notifyDevices();
        }
    }

    /** Requests the groups with their cars and live status. */
    public void refreshCars() {
        stopped = false;
        CommonParams params = new CommonParams();
        params.setObject();
        params.mapType = MapTypeResolver.resolveMapType();
        String sortOrderType = SpUtils.getString("sort_order_type");
        if (!StringUtils.isSpace(sortOrderType)) {
            params.orderType = sortOrderType;
        }
        params.setSubFlag();
        if (groupFilter != 0L) {
            params.carGroupIds = String.valueOf(groupFilter);
        }
        Call<UResponse<List<Group>>> call = DeviceAppUtils.isCompanyUser()
                ? ApiClient.getApiService().queryFleetStatusByUser(params)
                : ApiClient.getApiService().queryCarsStatusByUser(params);
        call.enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (stopped) return;
                groups.clear();
                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    groups.addAll(response.body().data);
                }
                int all = 0, online = 0, offline = 0, notActive = 0;
                for (Group group : groups) {
                    all += group.allCount;
                    online += group.onlineCount;
                    offline += group.offlineCount;
                    notActive += group.notActiveCount;
                }
                setCounts(all, online, offline, notActive);
                notifyGroups();
            }

            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                if (stopped) return;
                groups.clear();
                setCounts(0, 0, 0, 0);
                notifyGroups();
            }
        });
    }

    /** Searches cars by the keyword set with setSearchKeyword, over all sub-accounts. */
    public void searchCars() {
        stopped = false;
        if (TextUtils.isEmpty(searchKeyword)) return;
        ApiClient.getApiService().search(searchKeyword, true, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Device>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                if (stopped) return;
                devices.clear();
                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    devices.addAll(response.body().data);
                }
                Device[] found = devices.toArray(new Device[0]);
                setCounts(found.length, filterCars(found, 1).length,
                        filterCars(found, 2).length - filterCars(found, 3).length, filterCars(found, 3).length);
                notifyDevices();
            }

            @Override
            public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                if (stopped) return;
                devices.clear();
                setCounts(0, 0, 0, 0);
                notifyDevices();
            }
        });
    }

    /**
     * Status codes: 0 all, 1 online, 2 offline (never-activated cars included, as the offline tab
     * counts them), 3 not activated.
     */
    public Device[] filterCars(Device[] cars, int status) {
        List<Device> out = new ArrayList<>();
        if (cars != null) {
            for (Device device : cars) {
                boolean activated = device.carStatus != null && !TextUtils.isEmpty(device.activeTime);
                boolean online = activated && device.carStatus.online == 1;
                if (status == 0 || (status == 1 && online) || (status == 2 && !online) || (status == 3 && !activated)) {
                    out.add(device);
                }
            }
        }
        return out.toArray(new Device[0]);
    }

    /** The group's count for a status code of filterCars. */
    public long countCars(Group group, int status) {
        if (status == 1) return group.onlineCount;
        if (status == 2) return group.offlineCount + group.notActiveCount;
        if (status == 3) return group.notActiveCount;
        return group.allCount;
    }

    public Device[] filterDevices(Device[] cars, int displayMode) {
        return filterCars(cars, displayMode);
    }

    public long countDevices(Group group, int displayMode) {
        return countCars(group, displayMode);
    }

    /** Drops late responses until the next request. */
    public void stopAll() {
        stopped = true;
    }

    /** Forgets every result, filter and keyword, e.g. when the map type changes. */
    public void clear() {
        groups.clear();
        devices.clear();
        groupFilter = 0L;
        currentGroup = 0L;
        searchKeyword = "";
        setCounts(0, 0, 0, 0);
    }

    private void setCounts(int all, int online, int offline, int notActive) {
        allCount = all;
        onlineCount = online;
        offlineCount = offline;
        notActiveCount = notActive;
    }

    /** Listeners get copies, which they may change (names, counts, filtered cars). */
    private void notifyGroups() {
        for (DataEngineGroupListener listener : new ArrayList<>(groupListeners)) {
            List<Group> copy = new ArrayList<>();
            for (Group group : groups) {
                Group g = new Group();
                g.carGroupId = group.carGroupId;
                g.name = group.name;
                g.allCount = group.allCount;
                g.onlineCount = group.onlineCount;
                g.offlineCount = group.offlineCount;
                g.notActiveCount = group.notActiveCount;
                g.cars = group.cars == null ? new Device[0] : group.cars;
                copy.add(g);
            }
            listener.onGroupsLoaded(copy);
        }
        for (DeviceDataListener listener : new ArrayList<>(dataListeners)) {
            listener.onGroupsReceived(new ArrayList<>(groups));
        }
        if (selectedCarId != null) {
            for (Group group : groups) {
                if (group.cars == null) continue;
                for (Device device : group.cars) {
                    if (selectedCarId.equals(device.carId) && device.carStatus != null) {
                        for (DeviceUpdateListener listener : new ArrayList<>(updateListeners)) {
                            listener.onStatusUpdate(device.carStatus);
                        }
                    }
                }
            }
        }
        notifyCounts();
    }

    private void notifyDevices() {
        for (CarListCallback callback : new ArrayList<>(carListCallbacks)) {
            callback.onDevicesLoaded(new ArrayList<>(devices));
        }
        notifyCounts();
    }

    private void notifyCounts() {
        for (GroupListCallback callback : new ArrayList<>(groupListCallbacks)) {
            callback.onTabCountsChanged(allCount, onlineCount, offlineCount, notActiveCount);
        }
    }
}
