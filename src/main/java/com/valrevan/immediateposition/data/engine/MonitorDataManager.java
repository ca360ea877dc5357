/*
 * Keeps the monitor screen's vehicle-group data fresh. A main-thread Handler counts down one tick
 * per second and reports the remaining seconds to refresh listeners. At the start of each period
 * it sends a group-summary request and a car-status request from a background executor. The
 * summary response fills groupMap and the device totals. The car response fills carGroupMap,
 * copies each group's cars into groupMap, and sends copies of both to the group listeners. A
 * separate chain builds a TreeNode2 tree of user groups, requesting the ancestor path of
 * selectedId and loading subtrees along it until the selected node is placed.
 */
package com.valrevan.immediateposition.data.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.map.DeviceSize;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.ResetEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNodeBean;
import com.valrevan.immediateposition.ui.widget.listTree.bean.ParentNodeBean;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorDataManager {
	/**
	 * Summary groups keyed by carGroupId, in first-seen order; each summary response replaces them
	 * and removes any group it no longer lists.
	 */
	private final LinkedHashMap<Long, Group> groupMap = new LinkedHashMap<>();
	/**
	 * Groups from car-status responses keyed by carGroupId; groups are only added or overwritten,
	 * and the whole map is cleared together with groupMap.
	 */
	private final LinkedHashMap<Long, Group> carGroupMap = new LinkedHashMap<>();
	private final List<GroupListener> groupListeners = new ArrayList<>();
	private long pendingId = 0;
	/**
	 * Joined into the car request by loadCarsByGroupIds; resetCarGroupIds collapses it to the
	 * single id "0".
	 */
	private List<String> carGroupIds = new ArrayList<>();

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private String carId;
	private final List<RefreshListener> refreshListeners = new ArrayList<>();
	private static volatile MonitorDataManager instance;

	/**
	 * Set only by checkMachineTypeAndPost and cleared when the maps or carGroupIds are reset;
	 * isShowTipAlarm and isCarsLoaded both return it.
	 */
	private boolean carsLoaded = false;
	/**
	 * Starts true, so the first car request after construction or after setCenterPending(true)
	 * asks for a center point once and then clears it.
	 */
	private boolean centerPending = true;
	private boolean manualRefresh = false;
	private DeviceSize deviceSize;
	private boolean suppressRefresh = false;

	private Handler handler;
	private String selectedId;

	private void setDeviceSize(int all, int online, int offline, int unuse) {
		this.deviceSize = new DeviceSize(all, online, offline, unuse);
	}

	public interface RefreshListener {
		void onRefreshTime(int refreshTime);
	}

	public interface GroupListener {
		void onGroupsLoaded(List<Group> groups);

		void onGroupsRefreshed(List<Group> groups);
	}

	public static MonitorDataManager getInstance() {
		if (null == instance) {
			synchronized (MonitorDataManager.class) {
				if (null == instance) {
					instance = new MonitorDataManager();
				}
			}
		}
		return instance;
	}

	private int refreshDuration = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
	/**
	 * Must stay below refreshDuration: field initializers run in textual order, so moving this
	 * line above it would copy 0.
	 */
	private int countdown = refreshDuration;

	private MonitorDataManager() {
		handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(@NonNull Message msg) {
				try {
					// msg.what 为剩余秒数，等于刷新周期时触发一次刷新
					int cd = msg.what;
					notifyRefreshTime(cd);
					// With a 10-second period the messages read 10, 9, ..., 1. Message 10 fires
					// the refresh and steps to 9, and message 1 resets to 10, so one refresh runs
					// every 10 ticks.
					if (cd == refreshDuration) {
						// Ticks go on even when the refresh is skipped, so listeners keep seeing
						// the countdown while another activity is on top or no token is held.
						if (shouldRefresh()) {
							scheduler.execute(() -> refreshData());
						}
						// Reached only when the stored period is -1: the refresh runs once, no
						// next tick is posted, and the loop stays stopped until restartRefresh.
						if (cd == -1) {
							return false;
						} else {
							countdown--;
						}
					} else if (cd == 1) {
						countdown = refreshDuration;
					} else {
						countdown--;
					}
					// Each tick posts the next one, so removing the handler's callbacks ends the
					// loop.
					handler.postDelayed(() -> scheduleTick(), 1000L);
				} catch (Exception e) {
					LogUtils.e(e.getMessage());
				}
				return false;
			}

			// Both requests are asynchronous and may answer in either order; each response copies
			// cars into the other map's groups, so either order ends with cars attached.
			private void refreshData() {
				loadGroupSummaryForSub();
				loadCarsByCarId();
			}

			private void scheduleTick() {
				handler.sendEmptyMessage(countdown);
			}
		});
		// The first tick arrives one second after construction and carries the initial period.
		handler.postDelayed(() -> sendRefreshTick(), 1000L);
	}

	private boolean shouldRefresh() {
		return !DeviceAppUtils.isTokenEmpty() && isMainActivityShown() && !suppressRefresh;
	}

	private boolean isMainActivityShown() {
		return com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof MainActivity;
	}

	private void postRefreshTick() {
		handler.sendEmptyMessage(countdown);
	}

	private void sendRefreshTick() {
		handler.sendEmptyMessage(countdown);
	}

	public void addGroupListener(GroupListener listener) {
		// Duplicates are not filtered here, unlike refresh listeners, so a listener added twice is
		// called twice per notification.
		groupListeners.add(listener);
	}

	public void addRefreshListener(RefreshListener listener) {
		if (!refreshListeners.contains(listener))
			refreshListeners.add(listener);
	}

	private void notifyRefreshTime(int refreshTime) {
		if (CollectionUtils.isNotEmpty(refreshListeners)) {
			for (int i = 0; i < refreshListeners.size(); i++) {
				refreshListeners.get(i).onRefreshTime(refreshTime);
			}
		}
	}

	/**
	 * Cancels pending ticks, stops the executor and clears the singleton, so the next getInstance
	 * builds a fresh manager with a new timer; this object cannot tick again because its handler
	 * is null.
	 */
	public void release() {
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		scheduler.shutdown();
		instance = null;
	}

	/**
	 * Zeroes the totals in place, so holders of the same DeviceSize see zeros. It sends listeners
	 * empty lists and blanks carId so the next car request is not limited to one car.
	 */
	public void reset() {
		if (null != deviceSize) {
			deviceSize.setAll(0);
			deviceSize.setOffline(0);
			deviceSize.setOnline(0);
			deviceSize.setUnuse(0);
		}
		clearGroupData();
		notifyGroupListeners();
		this.carId = "";
	}

	/**
	 * carsLoaded is cleared only when one of the maps actually had entries.
	 */
	private void clearGroupData() {
		if (!groupMap.isEmpty()) {
			groupMap.clear();
			carsLoaded = false;
		}
		if (!carGroupMap.isEmpty()) {
			carGroupMap.clear();
			carsLoaded = false;
		}
	}

	public void clearGroupListeners() {
		groupListeners.clear();
	}

	/**
	 * An empty list is left as it is; otherwise the list becomes ["0"] and carsLoaded is cleared.
	 */
	public void resetCarGroupIds() {
		if (CollectionUtils.isNotEmpty(carGroupIds)) {
			carGroupIds.clear();
			carGroupIds.add("0");
			carsLoaded = false;
		}
	}

	/**
	 * Returns the live list, so a caller's changes alter the next loadCarsByGroupIds request.
	 */
	public List<String> getCarGroupIds() {
		return carGroupIds;
	}

	/**
	 * Filter codes match filterDevices: 0 all, 1 online, 2 offline, 3 not active; any other code
	 * gives 0.
	 */
	public long getGroupCount(Group group, int filter) {
		if (filter == 0) {
			return group.allCount;
		} else if (filter == 1) {
			return group.onlineCount;
		} else if (filter == 2) {
			return group.offlineCount;
		} else if (filter == 3) {
			return group.notActiveCount;
		}
		return 0;
	}

	/**
	 * Top-level nodes, the ancestor ids to expand, and whether the selected node has been placed;
	 * all three are shared by the asynchronous tree callbacks.
	 */
	ArrayList<TreeNode2<?>> treeNodes = new ArrayList<>();
	ArrayList<String> expandedIds = new ArrayList<>();
	private boolean selectedFound = false;

	public ArrayList<TreeNode2<?>> getTreeNodes() {
		return treeNodes;
	}

	ArrayList<ChildStruc> childStructs = new ArrayList<>();

	/**
	 * Old nodes are cleared at once, so the tree stays empty until the top-level response arrives,
	 * and it stays empty if that request fails.
	 */
	public void loadUserTree() {
		treeNodes.clear();
		childStructs.clear();
		ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
				if (DeviceAppUtils.isResponseOk(response)) {
					childStructs.addAll(response.body().data);
					buildTree();
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Throwable t) {
			}
		});
	}

	public void loadParentIds(String carGroupId) {
		ApiClient.getApiService().getUserParentId(carGroupId).enqueue(new Callback<UResponse<ArrayList<String>>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<ArrayList<String>>> call, @NonNull Response<UResponse<ArrayList<String>>> response) {
				if (DeviceAppUtils.isResponseOk(response)) {
					ArrayList<String> data = response.body().data;
					applyParentIds(data);
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<ArrayList<String>>> call, @NonNull Throwable t) {
			}
		});
	}

	/**
	 * Reverses the ancestor path in place. The first root is expanded, and the children of the id
	 * now at index 0 are loaded into it, only if the path contains the user's object id and either
	 * that id is "1" or the path does not start with "1". Otherwise the first root is only marked
	 * selected when its id equals selectedId. A null or empty path leaves the tree untouched.
	 */
	public void applyParentIds(ArrayList<String> data) {
		if (CollectionUtils.isEmpty(data)) {
			return;
		}
		Collections.reverse(data);
		expandedIds.clear();
		expandedIds.addAll(data);
		selectedFound = false;
		// Without a logged-in user the id checked against the path is "0".
		String userObjectId = "0";
		if (ApiClient.getUser() != null) {
			userObjectId = ApiClient.getUser().getObjectId();
		}
		if (!expandedIds.isEmpty() && ("1".equals(userObjectId) || !"1".equals(data.get(0))) && data.contains(userObjectId)) {
			if (CollectionUtils.isNotEmpty(treeNodes)) {
				TreeNode2<?> node = treeNodes.get(0);
				if (node.getValue() instanceof ParentNodeBean) {
					node.expand();
					loadSubTree(expandedIds.get(0), (TreeNode2<ParentNodeBean>) node);
				}
			}
		} else {
			if (CollectionUtils.isNotEmpty(treeNodes)) {
				TreeNode2<?> node = treeNodes.get(0);
				if (node.getValue() instanceof ParentNodeBean) {
					if (((ParentNodeBean) node.getValue()).child.id.equals(selectedId)) {
						node.setSelected(true);
					}
				}
			}
		}

	}

	/**
	 * Every top-level entry becomes a parent node whatever its hasChild value; then the ancestor
	 * path of selectedId is requested.
	 */
	private void buildTree() {
		for (ChildStruc child : childStructs) {
			TreeNode2<ParentNodeBean> node = new TreeNode2<>(new ParentNodeBean(child));
			treeNodes.add(node);
		}
		loadParentIds(selectedId);
	}

	private void loadSubTree(String carGroupId, TreeNode2<ParentNodeBean> parentNode) {
		ApiClient.getApiService().getUserTree(carGroupId).enqueue(new Callback<UResponse<List<ChildStruc>>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
				if (DeviceAppUtils.isResponseOk(response)) {
					buildTreeNodes(response.body().data, parentNode);
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Throwable t) {
			}
		});
	}

	/**
	 * Children with hasChild become parent nodes and the rest become end nodes. A node whose id
	 * equals selectedId is marked selected and sets selectedFound. Each child on the ancestor path
	 * gets its own subtree request and is expanded only while the selection is still unplaced.
	 */
	private void buildTreeNodes(List<ChildStruc> data, TreeNode2<ParentNodeBean> parentNode) {
		if (data != null && !data.isEmpty()) {
			// Once the selection is placed, any later subtree response is dropped whole, so
			// sibling branches still loading stay empty.
			if (selectedFound) {
				return;
			}
			for (ChildStruc child : data) {
				if (child.hasChild) {
					TreeNode2<ParentNodeBean> node = new TreeNode2<>(new ParentNodeBean(child));
					if (child.id.equals(selectedId)) {
						selectedFound = true;
						node.setSelected(true);
					}
					// 自动展开父节点
					if (expandedIds.contains(child.id)) {
						if (!selectedFound) {
							node.expand();
						}
						loadSubTree(child.id, node);
					}
					parentNode.addChild(node);
				} else {
					TreeNode2<EndNodeBean> node = new TreeNode2<>(new EndNodeBean(child));
					if (child.id.equals(selectedId)) {
						selectedFound = true;
						node.setSelected(true);
					}
					parentNode.addChild(node);
				}
			}
		}
	}

	public void removeGroupListener(GroupListener listener) {
		if (CollectionUtils.isNotEmpty(groupListeners)) {
			groupListeners.remove(listener);
		}
	}

	public void removeRefreshListener(RefreshListener listener) {
		refreshListeners.remove(listener);
	}

	/**
	 * 获取列表
	 */
	public ArrayList<Group> getGroupList() {
		// A new list of the values; the Group objects are shared with the map.
		return new ArrayList<>(groupMap.values());
	}

	/**
	 * Re-reads the stored period, cancels every pending tick so only one loop runs, and restarts
	 * the countdown at once. Call it only before release, which nulls the handler.
	 */
	public void restartRefresh() {
		countdown = refreshDuration = SpUtils.getIntOr("SP_MONITOR_REFRESH_DURATION_NEW", 10);
		handler.removeCallbacksAndMessages(null);
		handler.post(this::postRefreshTick);
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void loadCarsByGroupIds() {
		CommonParams params = new CommonParams();
		params.setTargetEntId();
		// For example, ids ["3", "7"] are sent as "3,7".
		params.carGroupIds = String.join(",", carGroupIds);
		params.setMapType();
		params.setOrderType();
		params.setSubFlag();
		if (centerPending) {
			params.centerPointFlag = 1;
			centerPending = false;
		}
		loadCarsByGroup(params);
	}

	public void loadCarsByCarId() {
		CommonParams params = new CommonParams();
		params.setTargetEntId();
		params.setMapType();
		params.setOrderType();
		params.setSubFlag();
		if (centerPending) {
			params.centerPointFlag = 1;
			centerPending = false;
		}
		// A null or whitespace-only carId leaves the request unrestricted.
		if (!StringUtils.isSpace(carId)) {
			params.setCarId(carId);
		}
		loadCarsByGroup(params);
	}

	public void loadGroupSummaryForSub() {
		CommonParams params = new CommonParams();
		params.setTargetEntId();
		params.setMapType();
		// subFlag mirrors the boolean preference show_include_sub: 1 when it is set, 0 otherwise.
		if (SpUtils.getBoolean("show_include_sub")) {
			params.subFlag = 1;
		} else {
			params.subFlag = 0;
		}
		loadGroupSummary(params);
	}

	private void loadGroupSummary(CommonParams params) {
		ApiClient.getApiService().getMonitorCarGroups(params).enqueue(new Callback<UResponse<List<Group>>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<List<Group>>> call, @NonNull Response<UResponse<List<Group>>> response) {
				if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
					int all = 0, online = 0, offline = 0, unuse = 0;
					Set<Long> keep = new HashSet<>();
					for (Group group : response.body().data) {
						// put keeps a known group's position but swaps in the new object. Cars
						// from the latest car response are carried over from carGroupMap.
						Group carGroup = carGroupMap.get(group.carGroupId);
						if (carGroup != null) {
							group.cars = carGroup.cars;
						}
						groupMap.put(group.carGroupId, group);
						keep.add(group.carGroupId);
						// Totals come only from this response; for example, groups with 5 and 3
						// online give an online total of 8.
						all += group.allCount;
						online += group.onlineCount;
						offline += group.offlineCount;
						unuse += group.notActiveCount;
					}
					// 删除已经不存在的
					Iterator<Map.Entry<Long, Group>> it = groupMap.entrySet().iterator();
					while (it.hasNext()) {
						if (!keep.contains(it.next().getKey())) {
							it.remove();
						}
					}
					setDeviceSize(all, online, offline, unuse);
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<List<Group>>> call, @NonNull Throwable t) {
				// A failed summary request zeroes the totals with a new DeviceSize but leaves
				// groupMap unchanged.
				setDeviceSize(0, 0, 0, 0);
			}
		});
	}

	private void loadCarsByGroup(CommonParams params) {
		ApiClient.getApiService().queryCarsStatus(params).enqueue(new Callback<UResponse<List<Group>>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<List<Group>>> call, @NonNull Response<UResponse<List<Group>>> response) {
				if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
					for (Group group : response.body().data) {
						// A group absent from this response keeps its earlier entry and cars in
						// carGroupMap.
						carGroupMap.put(group.carGroupId, group);
						Group knownGroup = groupMap.get(group.carGroupId);
						if (knownGroup != null) {
							knownGroup.cars = group.cars;
						}
					}
					checkMachineTypeAndPost();
					notifyGroupListeners();
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<List<Group>>> call, @NonNull Throwable t) {
				// A failed car request empties both maps, so every listener receives two empty
				// lists.
				clearGroupData();
				notifyGroupListeners();
			}
		});
	}

	/**
	 * For a user of type 2, this looks at the first device of the first car group in insertion
	 * order. If that device's machineTypeAscription is 1, it sets carsLoaded and posts a
	 * ResetEvent. Filter code 0 returns all devices, so index 0 is simply the first device.
	 */
	private void checkMachineTypeAndPost() {
		if (ApiClient.getUser() != null && 2 == ApiClient.getUser().userType && !carGroupMap.isEmpty()) {
			ArrayList<Group> groups = new ArrayList<>(carGroupMap.values());
			if (groups.get(0).cars.length > 0 && 1 == getInstance().filterDevices(groups.get(0).cars, 0)[0].machineTypeAscription) {
				carsLoaded = true;
				ResetEvent event = new ResetEvent();
				EventBus.getDefault().post(event);
			}
		}
	}

	/**
	 * Each listener gets fresh list copies: summary groups through onGroupsLoaded, then car groups
	 * through onGroupsRefreshed.
	 */
	public void notifyGroupListeners() {
		if (CollectionUtils.isNotEmpty(groupListeners)) {
			for (int i = 0; i < groupListeners.size(); i++) {
				GroupListener groupListener = groupListeners.get(i);
				groupListener.onGroupsLoaded(new ArrayList<>(groupMap.values()));
				groupListener.onGroupsRefreshed(new ArrayList<>(carGroupMap.values()));
			}
		}
	}

	public void setManualRefresh(boolean manualRefresh) {
		this.manualRefresh = manualRefresh;
	}

	public boolean isManualRefresh() {
		return manualRefresh;
	}

	/** The reduced mode (carsLoaded): the alarm settings then list only its repeatable types. */
	public boolean isShowTipAlarm() {
		return carsLoaded;
	}

	public void setPendingId(long pendingId) {
		this.pendingId = pendingId;
	}

	public boolean isCarsLoaded() {
		return carsLoaded;
	}

	public void setCenterPending(boolean centerPending) {
		this.centerPending = centerPending;
	}

	public void setSuppressRefresh(boolean suppressRefresh) {
		this.suppressRefresh = suppressRefresh;
	}

	/**
	 * Code 1 needs a status, active 1 and online 1. Code 2 needs a status, active 1 and online
	 * other than 1. Code 3 needs a null status or active 0. For example, active 1 with online 0
	 * falls under code 2, and a device with a status and active 2 appears only under code 0. Null
	 * or empty input, or an unknown code, gives an empty array.
	 */
	public Device[] filterDevices(Device[] devices, int filter) {
		List<Device> devicesList = new ArrayList<>();
		if (devices != null && devices.length > 0) {
			if (filter == 0) {
				devicesList.addAll(Arrays.asList(devices));
			} else if (filter == 1) {
				for (Device device : devices) {
					if (device.carStatus != null && device.active == 1 && device.carStatus.online == 1) {
						devicesList.add(device);
					}
				}
			} else if (filter == 2) {
				for (Device device : devices) {
					if (device.carStatus != null && device.active == 1 && device.carStatus.online != 1) {
						devicesList.add(device);
					}
				}
			} else if (filter == 3) {
				for (Device device : devices) {
					if (device.carStatus == null || device.active == 0) {
						devicesList.add(device);
					}
				}
			}
		}
		return devicesList.toArray(new Device[devicesList.size()]);
	}

	public DeviceSize getDeviceSize() {
		return deviceSize;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}
}
