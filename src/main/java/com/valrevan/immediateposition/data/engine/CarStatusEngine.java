/*
 * Keeps one process-wide cache of vehicle groups, search results and status counts, refreshed by a
 * countdown on the main looper. The handler ticks every 1.5 s with the remaining count as the
 * message code. When the count equals the configured interval, it hands the group query, a pending
 * keyword search and the selected-vehicle status query to a single background thread. Retrofit
 * callbacks then replace the groups or devices, recompute the counts and push them to registered
 * listeners. Callers set the keyword or selection first, and the next full tick picks them up;
 * restartRefresh rereads the interval and starts the countdown over.
 */
package com.valrevan.immediateposition.data.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.ResetEvent;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆列表刷新管理
 * 1. 负责单例管理
 * 2. 负责定时器刷新
 * 3. 负责定位查询
 */
public class CarStatusEngine {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built engine.
     */
    private static volatile CarStatusEngine instance;
    // 选中车辆loginid
    private String selectedId;
    // 默认的刷新间隔
    private int defaultRefreshDuration;
    // 当前计数器
    private int refreshDuration;
    // 列表数量数更新监听列表
    private List<CountsListener> countListeners = new ArrayList<>();
    // 车辆总数、在线、离线、未激活车辆数
    private int allCount = 0, onlineCount = 0, offlineCount = 0, notActiveCount = 0;
    // 刷新的车辆组
    private List<Group> groups = new ArrayList<>();
    // 车辆组刷新监听
    private List<GroupsListener> groupListeners = new ArrayList<>();
    private long timestamp = 0;
    // 选中的标签
    private List<String> selectedTags = new ArrayList<>();
    private String searchKeyword = "";
    private List<Device> devices = new ArrayList<>(); // 缓存车辆信息
    // 车辆刷新监听
    private List<DevicesListener> deviceListeners = new ArrayList<>();
    private String cachedKey;
    private StatusListener statusListener;
    /**
     * A single thread, so the request launches of one tick run one after another rather than in
     * parallel.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    // 刷新监听
    private List<RefreshTimeListener> refreshListeners = new ArrayList<>();
    private boolean searchAll = true;
    /**
     * Set when postMachineTypeEvent posts a ResetEvent, and cleared by clearGroups or
     * resetSelectedTags.
     */
    private boolean needsRefresh = false;
    /**
     * Each message's what is the countdown value. With an interval of 10, message 10 notifies
     * listeners, launches the queries and drops the count to 9. Messages 9 down to 2 only notify
     * and decrement. Message 1 resets the count to 10 instead of decrementing, so the next message
     * starts a new cycle: 10 ticks, about 15 s per refresh.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int duration = msg.what;
            notifyRefresh(duration);
            if (duration == defaultRefreshDuration) {
                // With no token this returns before the next tick is posted, so the countdown
                // stops until restartRefresh starts it again.
                if (DeviceAppUtils.isTokenEmpty()) return false;
                scheduler.execute(() -> {
                    // Each query is gated by its own flag or by the selection, so one tick can run
                    // any combination of the three.
                    if (isFullRefresh) {
                        refreshStatus();
                    }
                    if (searchPending) {
                        searchDevices();
                    }
                    if (!TextUtils.isEmpty(selectedId)) {
                        queryCarStatus();
                    }
                });

                // 刷新逻辑
                if (duration == -1) {
                    return false;
                } else {
                    refreshDuration--;
                }
            } else if (duration == 1) {
                refreshDuration = defaultRefreshDuration;
            } else {
                refreshDuration--;
            }

            // The lambda reads refreshDuration when the 1.5 s delay ends, not when it is posted.
            refreshHandler.postDelayed(() -> refreshHandler.sendEmptyMessage(refreshDuration), 1500);
            return false;
        }
    });
    /**
     * While true, group responses and failures replace the group cache; while false they are
     * ignored, and refreshAll clears devices instead of groups.
     */
    private boolean isFullRefresh = true;
    /**
     * Set by setSearchKeyword and cleared once a search response or failure has been handled, so
     * each keyword set yields one search. Callbacks that arrive after clearSearchPending are
     * dropped.
     */
    private boolean searchPending = false;

    /**
     * Reads the stored interval (10 when unset) and schedules the first tick 1 s later, so the
     * countdown starts as soon as getInstance first builds the engine.
     */
    private CarStatusEngine() {
        defaultRefreshDuration =
                SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
        refreshDuration = defaultRefreshDuration;
        // 主线程轮询，用于接收定时器的消息
        refreshHandler.postDelayed(() -> sendFirstRefresh(), 1000);
    }

    /**
     * 清除设备
     */
    private void clearDevices() {
        if (CollectionUtils.isNotEmpty(devices))
            devices.clear();
    }

    /**
     * 设置分组，并汇总各统计数量
     */
    private void setGroups(List<Group> queryGroups) {
        // Appends to groups, so callers clear the list first. The counts become sums over the new
        // groups: groups with allCount 3 and 5 give allCount 8. A null or empty list leaves both
        // the groups and the counts unchanged.
        if (CollectionUtils.isNotEmpty(queryGroups)) {
            groups.addAll(queryGroups);

            int all = 0, online = 0, offline = 0, notActive = 0;
            // 分组接口获取刷新组数量，需要在全部分组汇总求和
            for (Group sGroup : queryGroups) {
                all += sGroup.allCount;
                online += sGroup.onlineCount;
                offline += sGroup.offlineCount;
                notActive += sGroup.notActiveCount;
            }
            setCounts(all, online, offline, notActive);
        }
    }

    /**
     * 添加搜索结果设备
     */
    private void appendDevices(List<Device> deviceResults) {
        if (deviceResults != null && !deviceResults.isEmpty()) {
            devices.addAll(deviceResults);
        }
    }

    /**
     * 处理设备搜索结果，更新各统计数量
     */
    private void handleDeviceResponse(UResponse<List<Device>> results) {
        // Counts here come from the search result itself rather than from the groups, so during a
        // search listeners see totals for the matched devices. A null or empty result clears
        // devices but keeps the previous counts.
        if (results != null && results.data != null && !results.data.isEmpty()) {
            clearDevices();
            Device[] deviceArray = results.data.toArray(new Device[0]);
            // Each count reruns filterDevices over the same array; all is simply the array length.
            int all = filterDevices(deviceArray, 0).length;
            int online = filterDevices(deviceArray, 1).length;
            int offline = filterDevices(deviceArray, 2).length;
            int notActive = filterDevices(deviceArray, 3).length;
            // 设置车辆总数
            setCounts(all, online, offline, notActive);
            notifyCountListeners();
        } else {
            clearDevices();
        }
    }

    /**
     * 设置各统计数量
     */
    private void setCounts(int all, int online, int offline, int notActive) {
        allCount = all;
        onlineCount = online;
        offlineCount = offline;
        notActiveCount = notActive;
    }

    /**
     * 单例获取
     */
    public static CarStatusEngine getInstance() {
        // The first check avoids locking once the engine exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (instance == null) {
            synchronized (CarStatusEngine.class) {
                if (instance == null) {
                    instance = new CarStatusEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 发送第一波队列
     */
    private void sendFirstRefresh() {
        refreshHandler.sendEmptyMessage(refreshDuration);
    }

    /**
     * 发送队列
     */
    private void sendRefresh() {
        refreshHandler.sendEmptyMessage(refreshDuration);
    }

    private void queryFleetStatus(CommonParams params) {
        // Sent with the same params that queryCarsStatus built. On failure in full-refresh mode,
        // the groups are emptied and all counts zeroed, so listeners show empty data rather than
        // the previous totals.
        ApiClient.getApiService().queryFleetStatusByUser(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                if (isFullRefresh) {
                    clearGroups();
                    setCounts(0, 0, 0, 0);
                    notifyCountListeners();
                    notifyGroupListeners();
                }
            }

            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (isFullRefresh && response != null && response.body() != null) {
                    clearGroups();
                    setGroups(response.body().getData());
                    notifyCountListeners();
                    notifyGroupListeners();
                    // Runs after the cache is refilled, because postMachineTypeEvent reads
                    // groups.get(0).
                    postMachineTypeEvent();
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshStatus() {
        queryCarsStatus();
    }

    /**
     * 查询车辆状态
     */
    private void queryCarsStatus() {
        CommonParams params = new CommonParams();
        params.setObject();
        // 自适应地图类型
        params.mapType = MapTypeResolver.resolveMapType();
        // A blank or missing stored sort order leaves orderType as CommonParams set it.
        String sortOrderType = SpUtils.getString("sort_order_type");
        if (!StringUtils.isSpace(sortOrderType)) {
            params.orderType = sortOrderType;
        }
        // 本地缓存是否要显示包含子用户
        boolean includeSub = SpUtils.getBoolean("show_include_sub");
        if (includeSub) {
            params.subFlag = 1;
        } else {
            params.subFlag = 0;
        }
        // 企业用户使用车队接口
        if (DeviceAppUtils.isCompanyUser()) {
            queryFleetStatus(params);
            return;
        }

        ApiClient.getApiService().queryCarsStatusByUser(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                if (isFullRefresh) {
                    clearGroups();
                    setCounts(0, 0, 0, 0);
                    notifyCountListeners();
                    notifyGroupListeners();
                }
            }

            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (isFullRefresh && DeviceAppUtils.isResponseOk(response)) {
                    clearGroups();
                    setGroups(response.body().data);
                    notifyCountListeners();
                    postMachineTypeEvent();
                    notifyGroupListeners();
                }
            }
        });
    }

    /**
     * 刷新搜索信息
     */
    private void searchDevices() {
        // An empty keyword sends no request and leaves searchPending unchanged.
        if (TextUtils.isEmpty(searchKeyword)) return;
        Call<UResponse<List<Device>>> call =
                ApiClient.getApiService().search(searchKeyword, searchAll, MapTypeResolver.resolveMapType());
        call.enqueue(new Callback<UResponse<List<Device>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                // A failed search empties the device list, tells listeners, and then ends the
                // pending search.
                if (searchPending) {
                    // 设备搜索失败
                    handleDeviceResponse(null);
                    notifyDeviceListeners();
                    searchPending = false;
                }
            }

            @Override
            public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                // Checked again on arrival, so a response to a search cancelled by
                // clearSearchPending or resetSearch is ignored.
                if (searchPending) {
                    // 搜索是否已经启动
                    clearDevices();
                    if (response != null && response.body() != null) {
                        // 处理设备搜索
                        handleDeviceResponse(response.body());
                        // handleDeviceResponse clears devices again and only sets the counts, so
                        // appendDevices is what puts the results into the list.
                        appendDevices(response.body().data);
                    }
                    notifyDeviceListeners();
                    // 关闭搜索
                    searchPending = false;
                }
            }
        });
    }

    /**
     * 通知刷新时间
     *
     * @param time 时间
     */
    private void notifyRefresh(int time) {
        // Called on every tick with the remaining count (10 down to 1 for an interval of 10), so
        // listeners can show a countdown.
        if (CollectionUtils.isNotEmpty(refreshListeners)) {
            for (int i = 0; i < refreshListeners.size(); i++) {
                refreshListeners.get(i).onRefreshTime(time);
            }
        }
    }

    /**
     * 抛出机型切换的消息
     */
    private void postMachineTypeEvent() {
        if (DeviceAppUtils.isPlatformType2()) {
            if (!groups.isEmpty()) {
                if (groups.get(0).cars.length > 0) {
                    // The first group has at least one car here, and sliderType 0 keeps them all,
                    // so [0] is that group's first car. If that car's machineTypeAscription is 1,
                    // a ResetEvent goes out on the default EventBus.
                    Device firstDevice = CarStatusEngine.getInstance().filterDevices(groups.get(0).cars, 0)[0];
                    if (1 == firstDevice.machineTypeAscription) {
                        needsRefresh = true;
                        EventBus.getDefault().post(new ResetEvent());
                    }
                }
            }
        }
    }

    private void clearGroups() {
        // needsRefresh is reset only when there were groups to clear.
        if (CollectionUtils.isNotEmpty(groups)) {
            groups.clear();
            needsRefresh = false;
        }
    }

    public void resetSelectedTags() {
        // An empty tag list stays empty; otherwise it becomes the single tag "0".
        if (CollectionUtils.isNotEmpty(selectedTags)) {
            selectedTags.clear();
            selectedTags.add("0");
            needsRefresh = false;
        }
    }

    /**
     * 根据在线、离线状态过滤车辆
     *
     * @param devices    车辆集合
     * @param sliderType 滑动标签类型 0：全部 1：在线 2：离线
     * @return 返回处理后的车辆组
     */
    public Device[] filterDevices(Device[] devices, int sliderType) {
        // Types 1 and 2 split the input between them. Type 1 keeps devices with a status, a
        // non-empty activeTime and online equal to 1; type 2 keeps every other device. For
        // example, A (online 1, active), B (online 0, active) and C (no activeTime) give [A] for 1
        // and [B, C] for 2. Any other type, or a null or empty array, returns an empty array, and
        // the result is always a new array.
        final List<Device> filtered = new ArrayList<>();
        if (devices != null && devices.length > 0) {
            if (sliderType == 0) {
                filtered.addAll(Arrays.asList(devices));
            } else if (sliderType == 1) {
                for (Device device : devices) {
                    if (device.carStatus != null && !TextUtils.isEmpty(device.activeTime)) {
                        if (device.carStatus.online == 1)
                            filtered.add(device);
                    }
                }
            } else if (sliderType == 2) {
                for (Device device : devices) {
                    if (device.carStatus != null && !TextUtils.isEmpty(device.activeTime)) {
                        if (device.carStatus.online != 1) {
                            filtered.add(device);
                        }
                    } else if (device.carStatus == null || TextUtils.isEmpty(device.activeTime)) {
                        filtered.add(device);
                    }
                }
            }
        }
        return filtered.toArray(new Device[0]);
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the engine's tags.
     */
    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public void queryCarStatus() {
        // Uses selectedId as it stands at call time; the tick calls this only when selectedId is
        // non-empty.
        Call<UResponse<List<Status>>> call = ApiClient.getApiService().getCarStatus(selectedId, MapTypeResolver.resolveMapType());
        call.enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                    if (statusListener != null) {
                        // StatusListener declares no callback to invoke
                    }
                }
            }
        });
    }

    public void notifyGroupListeners() {
        if (CollectionUtils.isNotEmpty(groupListeners)) {
            for (int i = 0; i < groupListeners.size(); i++) {
                // Listeners receive the live groups list, which the next refresh clears and
                // refills.
                groupListeners.get(i).onGroupsChanged(groups);
            }
        }
    }

    public void notifyDeviceListeners() {
        if (CollectionUtils.isNotEmpty(deviceListeners)) {
            for (int i = 0; i < deviceListeners.size(); i++) {
                // Listeners receive the live devices list, which later searches clear and refill.
                deviceListeners.get(i).onDevicesChanged(devices);
            }
        }
    }

    /**
     * 通知计数监听刷新
     */
    public void notifyCountListeners() {
        if (CollectionUtils.isNotEmpty(countListeners)) {
            for (int i = 0; i < countListeners.size(); i++) {
                countListeners.get(i).onCountsChanged(allCount, onlineCount, offlineCount, notActiveCount);
            }
        }
    }

    public void clearSelectedId() {
        // Set to empty rather than null; the tick's isEmpty check treats both as no selection.
        selectedId = "";
    }

    public void restartRefresh() {
        // Rereading the interval picks up a value changed in settings since the engine was built.
        defaultRefreshDuration = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
        refreshDuration = defaultRefreshDuration;
        // Removing every pending message and delayed post keeps a single countdown chain;
        // otherwise the old chain and the new one would both tick.
        refreshHandler.removeCallbacksAndMessages(null);
        // The count now equals the interval, so this first message triggers the queries at once.
        refreshHandler.post(() -> sendRefresh());
    }

    /**
     * 更新缓存信息
     *
     * @param timestamp 车辆定位戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Clears cachedKey, so a key cached against the old timestamp is dropped.
        this.cachedKey = null;
    }

    /**
     * 关键字
     */
    public void setSearchKeyword(String value) {
        this.searchKeyword = value;
        // Marks a search as pending; it runs on the next tick whose count equals the interval, not
        // immediately.
        searchPending = true;
    }

    public void setCachedKey(String cachedKey) {
        this.cachedKey = cachedKey;
    }

    /**
     * 重置搜索
     */
    public void resetSearch() {
        // setSearchKeyword raises searchPending, so clearSearchPending must come after it to leave
        // no search pending.
        setSearchKeyword("");
        clearSearchPending();
        isFullRefresh = true;
        // 清空设备信息
        clearDevices();
        // Requests groups at once rather than waiting for the next full tick; the request itself
        // runs asynchronously.
        queryCarsStatus();
    }

    /**
     * 清除搜索等待
     */
    public void clearSearchPending() {
        searchPending = false;
    }

    public void addGroupListener(GroupsListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(GroupsListener listener) {
        groupListeners.remove(listener);
    }

    /**
     * 清空所有数据
     */
    public void refreshAll() {
        // Counts are pushed before anything is cleared, so count listeners get the current totals;
        // only the list that matches the mode is cleared.
        notifyCountListeners();
        if (isFullRefresh) {
            clearGroups();
            notifyGroupListeners();
        } else {
            clearDevices();
            notifyDeviceListeners();
        }
        // With no selection, the next tick skips queryCarStatus.
        clearSelectedId();
    }

    /**
     * 清除所有的设备监听，监听计数监控，设备列表/车队监控
     */
    public void clearAllListeners() {
        // refreshListeners is not cleared here, so countdown listeners keep receiving ticks.
        deviceListeners.clear();
        groupListeners.clear();
        countListeners.clear();
    }

    public interface CountsListener {
        void onCountsChanged(int all, int online, int offline, int notActive);
    }

    public interface GroupsListener {
        void onGroupsChanged(List<Group> data);
    }

    public interface DevicesListener {
        void onDevicesChanged(List<Device> data);
    }

    public interface StatusListener {
    }

    public interface RefreshTimeListener {
        void onRefreshTime(int time);
    }
}
