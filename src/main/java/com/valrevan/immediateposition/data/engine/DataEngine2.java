package com.valrevan.immediateposition.data.engine;

import android.text.TextUtils;

import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.map.FenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Device/selection engine of the fence contact screens (ContactDeviceActivity and its lists).
 * Loading goes through FenceCarManager (the fence's cars, the account's groups, searches), whose
 * results are handed on to this engine's callbacks. The selection lists are FenceCarManager's own,
 * which the device rows (GroupItemNodeBinder) tick and untick.
 */
public class DataEngine2 implements FenceCarManager.GroupListener, FenceCarManager.DeviceListener,
        FenceCarManager.SummaryListener {

    private static final DataEngine2 instance = new DataEngine2();

    /** Car ids picked for a fence that is being created; the fence pages read them back. */
    public static final Set<String> boundImeis = FenceCarManager.keyCache;
    public static final Set<String> selectedCarIds = boundImeis;
    public static final Set<String> mCarIds = boundImeis;
    public static final Set<String> selectedContactIds = boundImeis;
    public static final Set<String> cache = boundImeis;

    /** Customer whose devices are listed. */
    public long customerUserId;
    /** Account name the fence pages hand to the contact screen. */
    public String currentUser;
    public String currentTitle;
    /** Ticked cars not yet bound to the fence. */
    public final List<String> pendingAddImeis = FenceCarManager.getInstance().selectedCarIds;
    public final List<String> checkedCarIds = pendingAddImeis;
    /** Cars already bound to the fence. */
    public final List<String> boundFenceCarIds = FenceCarManager.getInstance().selectedDeviceIds;
    /** Bound cars that were unticked. */
    public final List<String> pendingRemoveImeis = FenceCarManager.getInstance().selectedGroupIds;
    public final List<String> pendingSelection = new ArrayList<>();
    /** True when an unbind is to follow the bind request. */
    public boolean fenceBatch;

    private String keyword = "";
    private long currentGroupId;
    private final List<TabCountListener> tabCountListeners = new ArrayList<>();
    private final List<GroupListCallback> groupCallbacks = new ArrayList<>();
    private final List<DeviceListCallback> deviceCallbacks = new ArrayList<>();

    private DataEngine2() {
        FenceCarManager manager = FenceCarManager.getInstance();
        manager.addGroupListener(this);
        manager.addDeviceListener(this);
        manager.addSummaryListener(this);
    }

    public static DataEngine2 getInstance() {
        return instance;
    }

    public void setFenceManager(FenceManager fenceManager) {
        FenceCarManager.getInstance().setFenceManager(fenceManager);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    public long getCurrentGroupId() {
        return currentGroupId;
    }

    public void setCurrentGroupId(long currentGroupId) {
        this.currentGroupId = currentGroupId;
    }

    /** Loads the groups (or the fence's cars) of the current customer again. */
    public void refresh() {
        FenceCarManager manager = FenceCarManager.getInstance();
        manager.entId = customerUserId;
        manager.refresh();
    }

    /** Searches the keyword when one is set, else refreshes. */
    public void reload() {
        if (TextUtils.isEmpty(keyword)) {
            refresh();
            return;
        }
        FenceCarManager manager = FenceCarManager.getInstance();
        manager.entId = customerUserId;
        manager.setSearchText(keyword);
        manager.search2();
    }

    /** Loads the cars of the current group. */
    public void reloadCars() {
        List<Long> groupIds = FenceCarManager.getInstance().carGroupIdList;
        groupIds.clear();
        groupIds.add(currentGroupId);
        refresh();
    }

    public void loadGroups() {
        if (TextUtils.isEmpty(keyword)) {
            refresh();
        }
    }

    public void refreshDevices() {
        if (!TextUtils.isEmpty(keyword)) {
            reload();
        }
    }

    /** Drops late answers of the requests in flight and forgets the open group. */
    public void resetState() {
        FenceCarManager.getInstance().deactivateList();
        FenceCarManager.getInstance().deactivateSearch();
        FenceCarManager.getInstance().carGroupIdList.clear();
        currentGroupId = 0L;
    }

    /** 0 all, 1 online, 2 offline, 3 not activated. */
    public Device[] getFilteredDevices(Device[] devices, int tab) {
        return FenceCarManager.getInstance().filterDevices(devices, tab);
    }

    public long getGroupCarCount(Group group, int tab) {
        return FenceCarManager.getInstance().getGroupCount(group, tab);
    }

    public void addTabCountListener(TabCountListener listener) {
        if (!tabCountListeners.contains(listener)) tabCountListeners.add(listener);
    }

    public void removeTabCountListener(TabCountListener listener) {
        tabCountListeners.remove(listener);
    }

    public void addGroupCallback(GroupListCallback callback) {
        if (!groupCallbacks.contains(callback)) groupCallbacks.add(callback);
    }

    public void removeGroupCallback(GroupListCallback callback) {
        groupCallbacks.remove(callback);
    }

    public void addGroupListCallback(GroupListCallback callback) {
        addGroupCallback(callback);
    }

    public void removeGroupListCallback(GroupListCallback callback) {
        removeGroupCallback(callback);
    }

    public void addDeviceCallback(DeviceListCallback callback) {
        if (!deviceCallbacks.contains(callback)) deviceCallbacks.add(callback);
    }

    public void removeDeviceCallback(DeviceListCallback callback) {
        deviceCallbacks.remove(callback);
    }

    public void addDeviceListCallback(DeviceListCallback callback) {
        addDeviceCallback(callback);
    }

    public void removeDeviceListCallback(DeviceListCallback callback) {
        removeDeviceCallback(callback);
    }

    @Override
    public void onGroupsChanged(List<Group> groups) {
        for (GroupListCallback callback : new ArrayList<>(groupCallbacks)) {
            callback.onGroupsLoaded(groups);
        }
    }

    @Override
    public void onDevicesChanged(List<Device> devices) {
        for (DeviceListCallback callback : new ArrayList<>(deviceCallbacks)) {
            callback.onDevicesLoaded(devices);
        }
    }

    @Override
    public void onCountsChanged(int allCount, int onlineCount, int offlineCount, int notActiveCount) {
        for (TabCountListener listener : new ArrayList<>(tabCountListeners)) {
            listener.onTabCountsChanged(allCount, onlineCount, offlineCount, notActiveCount);
        }
    }

    public interface TabCountListener {
        void onTabCountsChanged(int allCount, int runningCount, int offlineCount, int expiredCount);
    }

    public interface GroupListCallback {
        void onGroupsLoaded(List<Group> groups);
    }

    public interface DeviceListCallback {
        void onDevicesLoaded(List<Device> devices);
    }
}
