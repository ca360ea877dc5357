/*
 * Shows the host's device groups as an expandable tree and decides what a tap on a device does. On
 * resume it registers with DataEngine2 and requests groups and devices. onGroupsLoaded builds one
 * node per group, and onDevicesLoaded builds one flattened group; both rebuild on the UI thread,
 * so whichever result arrives last sets the tree's shape. Selection lives in DataEngine2's
 * checkedCarIds and boundFenceCarIds lists and is summed up into the host's select-all checkbox.
 * Several methods cast the host to ContactDeviceActivity, so the fragment must be placed in one.
 */
package com.valrevan.immediateposition.ui.fragment.fence.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.holder.group.DeviceChildNode;
import com.valrevan.immediateposition.ui.holder.group.GroupItemNodeBinder;
import com.valrevan.immediateposition.ui.holder.group.GroupNode;
import com.valrevan.immediateposition.ui.holder.group.GroupNodeBinder;
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseListFragment extends BaseFragment implements DataEngine2.DeviceListCallback, DataEngine2.GroupListCallback, GroupItemNodeBinder.GroupSelectionListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears
     * recyclerView.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_group)
    RecyclerView recyclerView;
    /**
     * Created in onCreateView and null before that, which is why refreshTree checks it.
     */
    private TreeAdapter treeAdapter;
    /**
     * The last list received by onGroupsLoaded, and null until then. onDevicesLoaded does not
     * change it, so select-all state is always computed over these groups, even while the tree
     * shows the flattened device list.
     */
    private List<Group> groups;
    /**
     * This same list instance is handed to the TreeAdapter. It is cleared and refilled in place,
     * then passed to refresh again.
     */
    private List<TreeNode2> treeNodes = new ArrayList<>();
    private String keyword;
    /**
     * Recomputed by updateSelectAllState. toggleSelectAll reads it to decide which way to flip.
     */
    private boolean allSelected = false;

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    private void clearTreeNodes() {
        if (treeNodes != null) {
            treeNodes.clear();
        }
    }

    /**
     * Uses one binder for group rows and one for device rows. The fragment registers as the device
     * binder's selection listener, so checkbox changes reach onSelectAllChanged.
     */
    private void initTreeAdapter() {
        /* GroupNode的绑定器 */
        GroupNodeBinder groupNodeBinder = new GroupNodeBinder();
        GroupItemNodeBinder childNodeBinder = new GroupItemNodeBinder(getContext());
        childNodeBinder.setGroupSelectionListener(this);
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(groupNodeBinder, childNodeBinder));
        treeAdapter.setOnNodeClickListener(new TreeAdapter.OnNodeClickListener() {
            @Override
            public boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
                // A group tap only acts when it names a group other than the current one. It then
                // stores the new id, shows loading and reloads cars; the rebuild that follows
                // calls hideLoading. Tapping the current group does nothing.
                Object content = node.getContent();
                if (content instanceof GroupNode) {
                    long currentGroupId = DataEngine2.getInstance().getCurrentGroupId();
                    GroupNode groupNode = (GroupNode) content;
                    if (currentGroupId != groupNode.group.carGroupId) {
                        DataEngine2.getInstance().setCurrentGroupId(groupNode.group.carGroupId);
                        showLoading();
                        DataEngine2.getInstance().reloadCars();
                    }
                } else {
                    // Any exception in the device branch, including a failed DeviceChildNode cast,
                    // is swallowed, and the tap ends with false.
                    try {
                        Device device = ((DeviceChildNode) node.getContent()).device;
                        if (device == null) {
                            return false;
                        }

                        // A device with no status, no activation time, or serviceState 1 opens its
                        // info page instead of any flow below. In that case no pending flag is
                        // cleared.
                        if (device.carStatus == null || TextUtils.isEmpty(device.activeTime) || device.serviceState == 1) {
                            openDeviceInfo(device);
                            return false;
                        }

                        // The flags are checked in this fixed order, and only the first one set is
                        // acted on and reset, so each flag serves exactly one device tap. If no
                        // flag is set, the tap only returns false.
                        if (OperationStatics.instance().isMileage) {
                            //如果点击了设备或，跳转里程统计页面
                            Intent intent = new Intent(getActivity(), MileageStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            OperationStatics.instance().isMileage = false;
                            // Stores the chosen carId as text in SPUtils, keyed by selectedCarKey
                            // turned into a string, so the opened page or a later reader can pick
                            // it up.
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (OperationStatics.instance().isSpeeding) {
                            //如果点击了设备或，跳转超速统计页面
                            Intent intent = new Intent(getActivity(), SpeedingStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            OperationStatics.instance().isSpeeding = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (OperationStatics.instance().isStaying) {
                            //如果点击了设备或停留统计，跳转停留统计页面
                            Intent intent = new Intent(getActivity(), StayingStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            OperationStatics.instance().isStaying = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (OperationStatics.instance().isAccStatics) {
                            //如果点击了设备或ACC统计，跳转ACC统计页面
                            Intent intent = new Intent(getActivity(), AccStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            OperationStatics.instance().isAccStatics = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (OperationStatics.instance().isBarCode) {
                            //如果点击了设备或，跳转条码统计页面
                            Intent intent = new Intent(getActivity(), BarCodeStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            OperationStatics.instance().isBarCode = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (ProfessionalAllStatics.instance().isProfessionalTempertureStatistics) {
                            //如果点击了设备或温度统计
                            Intent intent = new Intent(getActivity(), TemperatureStatisticsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("card_ids", device.carId);
                            intent.putExtra("name", device.machineName);
                            startActivity(intent);
                            ProfessionalAllStatics.instance().isProfessionalTempertureStatistics = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                        } else if (OperationStatics.instance().isSingleCar) {//选中车辆后关闭当前页面
                            OperationStatics.instance().isSingleCar = false;
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isAlarmOverviewDetail) {
                            OperationStatics.instance().isAlarmOverviewDetail = false;
                            //同样是点了某一辆车，EventBus携带该车的数据回到原先的页面统计数据
                            EventBus.getDefault().post(new CarInfoEvent(device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isOilStatistics) {
                            OperationStatics.instance().isOilStatistics = false;
                            EventBus.getDefault().post(new CarInfoEvent(device.carId, device.machineName));
                            SPUtils.getInstance().put(String.valueOf(PosApp.getInstance().selectedCarKey), device.carId + "");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isTileTrack) {
                            OperationStatics.instance().isTileTrack = false;
                            EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.TILE_TRACK, device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isBaiduTrack) {
                            OperationStatics.instance().isBaiduTrack = false;
                            EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.BAIDU_TRACK, device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isTileReplay) {
                            OperationStatics.instance().isTileReplay = false;
                            EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.TILE_REPLAY, device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isBaiduReplay) {
                            OperationStatics.instance().isBaiduReplay = false;
                            EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.BAIDU_REPLAY, device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else if (OperationStatics.instance().isPageStatistic) {
                            Log.e("isPageStatistic", "onClick: ");
                            OperationStatics.instance().isPageStatistic = false;
                            EventBus.getDefault().post(new SwitchDeviceEvent(MonitorPageType.STATISTIC_PAGER, device.carId, device.machineName));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                    } catch (Exception e) {
                    }
                }
                // Every path through this listener returns false, including the early returns
                // above.
                return false;
            }
        });
        recyclerView.setAdapter(treeAdapter);
    }

    /**
     * Puts the count before the name in right-to-left layouts. For example, a count of 3 and
     * "Trucks" gives "(3)Trucks" in RTL and "Trucks(3)" otherwise.
     */
    private String formatGroupName(long checkedCount, String name) {
        if (EnvHelper.isRtl()) {
            return "(" + checkedCount + ")" + name;
        } else {
            return name + "(" + checkedCount + ")";
        }
    }

    /**
     * Builds one node per group, whose children are the group's devices that pass the tab filter.
     * Each fence-bound device id is added to boundFenceCarIds once. setSelectedImeis is called
     * once per group with filtered devices, each time with only that group's bound ids.
     */
    private void buildGroupTree(List<Group> groups, int tabStatus) {
        hideLoading();
        clearTreeNodes();
        // A null or empty group list falls back to buildDeviceNodes(null), which gives one group
        // node with no children.
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); ++i) {
                TreeNode2<GroupNode> treeNode = new TreeNode2<GroupNode>(new GroupNode(groups.get(i)));
                Device[] filteredDevices = DataEngine2.getInstance().getFilteredDevices(groups.get(i).cars, tabStatus);
                if (filteredDevices != null && filteredDevices.length > 0) {
                    List<String> selectedImeis = new ArrayList<>();
                    for (Device device : filteredDevices) {
                        if (device.boundFence) {
                            String carId = device.carId;
                            if (!DataEngine2.getInstance().boundFenceCarIds.contains(carId)) {
                                DataEngine2.getInstance().boundFenceCarIds.add(carId);
                            }
                        }
                        if (device.boundFence) {
                            selectedImeis.add(device.carId);
                        }
                        TreeNode2<DeviceChildNode> childNode = new TreeNode2<DeviceChildNode>(new DeviceChildNode(device));
                        childNode.setSelectable(true);
                        treeNode.addChild(childNode);
                    }
                    ((ContactDeviceActivity) getContext()).setSelectedImeis(selectedImeis);
                    // expand only the current group
                    if (DataEngine2.getInstance().getCurrentGroupId() == groups.get(i).carGroupId) {
                        treeNode.expand();
                    } else {
                        treeNode.collapse();
                    }
                } else {
                    treeNode.collapse();
                }
                // Group id 0 is shown with the localized no-group label. The count in brackets
                // comes from getGroupCarCount for the same tab.
                if (groups.get(i).carGroupId == 0) {
                    treeNode.getContent().group.name = formatGroupName(DataEngine2.getInstance().getGroupCarCount(groups.get(i), tabStatus), getString(R.string.vehicle_no_group));
                } else {
                    treeNode.getContent().group.name = formatGroupName(DataEngine2.getInstance().getGroupCarCount(groups.get(i), tabStatus), groups.get(i).name);
                }
                treeNodes.add(treeNode);
            }
        } else {
            buildDeviceNodes(null, tabStatus);
        }
        refreshTree();
    }

    /* build all device to one group */
    private void buildDeviceNodes(List<Device> devices, int tabStatus) {
        clearTreeNodes();
        Group mGroup = new Group();
        mGroup.name = "";
        mGroup.carGroupId = 0L;
        DataEngine2.getInstance().setCurrentGroupId(0L);
        TreeNode2<GroupNode> treeNode = new TreeNode2<GroupNode>(new GroupNode(mGroup));
        if (devices != null) {
            mGroup.cars = devices.toArray(new Device[devices.size()]);
            Device[] filteredDevices = DataEngine2.getInstance().getFilteredDevices(mGroup.cars, tabStatus);
            if (filteredDevices != null && filteredDevices.length > 0) {
                List<String> selectedImeis = new ArrayList<>();
                for (Device device : filteredDevices) {
                    if (device.boundFence) {
                        selectedImeis.add(device.carId);
                    }
                    TreeNode2<DeviceChildNode> childNode = new TreeNode2<DeviceChildNode>(new DeviceChildNode(device));
                    childNode.setSelectable(true);
                    treeNode.addChild(childNode);
                }
                // set already bound device as selected state
                ((ContactDeviceActivity) getContext()).setSelectedImeis(selectedImeis);
            }
        }
        // The count is the filtered length. For example, 10 devices of which 4 pass the tab filter
        // give the label followed by "(4)".
        treeNode.getContent().group.name = formatGroupName(DataEngine2.getInstance().getFilteredDevices(mGroup.cars, tabStatus).length, getString(R.string.vehicle_no_group));
        treeNode.expand();
        treeNodes.add(treeNode);
    }

    /* refresh group tree */
    private void refreshGroupTree(List<Group> groups) {
        // getCurrentTab on the host supplies the tab status that decides which devices are shown.
        buildGroupTree(groups, ((ContactDeviceActivity) getActivity()).getCurrentTab());
    }

    /* refresh device tree */
    private void refreshDeviceTree(List<Device> devicesFiltered) {
        rebuildDeviceTree(devicesFiltered, ((ContactDeviceActivity) getActivity()).getCurrentTab());
    }

    /**
     * hideLoading here ends the loading indicator started by a group tap when the reload comes
     * back as a device list.
     */
    private void rebuildDeviceTree(List<Device> devices, int tabStatus) {
        hideLoading();
        clearTreeNodes();
        buildDeviceNodes(devices, tabStatus);
        refreshTree();
    }

    /**
     * Does nothing when the host is not a ContactDeviceActivity.
     */
    private void notifyActivitySelectAll(boolean isAllChecked) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactDeviceActivity) {
            ((ContactDeviceActivity) activity).setSelectAllChecked(isAllChecked);
        }
    }

    /**
     * Reached only for devices that fail the status check in the click handler. Devices never
     * activated use the one-argument start; the others pass true.
     */
    private void openDeviceInfo(Device car) {
        if (TextUtils.isEmpty(car.activeTime)) {
            MoreDeviceInfoActivity.startActivity(getContext(), car.carId);
        } else {
            MoreDeviceInfoActivity.startActivity(getContext(), car.carId, true);
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 and 1 are RecyclerView's idle and dragging states. Idle posts false and
                // dragging posts true; settling (state 2) posts nothing.
                if (newState == 0) {
                    EventBus.getDefault().post(new DeviceListScrollChangedEvent(false));
                } else if (newState == 1) {
                    EventBus.getDefault().post(new DeviceListScrollChangedEvent(true));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        // Skips the rebuild once the host is gone or finishing. Otherwise it posts the rebuild to
        // the UI thread, whichever thread delivers the callback.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> refreshDeviceTree(devices));
        }
    }

    /**
     * Flips the select-all state over every loaded group's filtered devices. Selecting adds each
     * id to both checkedCarIds and boundFenceCarIds without duplicates; deselecting removes it
     * from both, including fence-bound ids. allSelected is not set here but is recomputed by
     * refreshTree. Example: with three unselected devices, all three ids are added, the refresh
     * finds every one selected, and true is returned. Returns false when no groups are loaded.
     */
    public boolean toggleSelectAll(int tabStatus) {
        if (CollectionUtils.isEmpty(groups)) return false;
        boolean willSelectAll = !allSelected;
        for (int i = 0; i < groups.size(); ++i) {
            Device[] filteredDevices = DataEngine2.getInstance().getFilteredDevices(groups.get(i).cars, tabStatus);
            for (Device device : filteredDevices) {
                String carId = device.carId;
                if (willSelectAll) {
                    if (!DataEngine2.getInstance().boundFenceCarIds.contains(carId)) {
                        DataEngine2.getInstance().boundFenceCarIds.add(carId);
                    }
                    if (!DataEngine2.getInstance().checkedCarIds.contains(carId)) {
                        DataEngine2.getInstance().checkedCarIds.add(carId);
                    }
                } else {
                    DataEngine2.getInstance().checkedCarIds.remove(carId);
                    DataEngine2.getInstance().boundFenceCarIds.remove(carId);
                }
            }
        }
        refreshTree();
        return willSelectAll;
    }

    /**
     * The adapter is redrawn first, then the host's select-all checkbox is brought in line with
     * the lists.
     */
    public void refreshTree() {
        if (treeAdapter != null)
            treeAdapter.refresh(treeNodes);
        updateSelectAllState();
    }

    public void setFilterText(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A device counts as selected if its id is in either checkedCarIds or boundFenceCarIds. The
     * break only ends the current group's loop, but allSelected stays false once cleared. With no
     * groups loaded, it returns early and the host is not notified.
     */
    private void updateSelectAllState() {
        LogUtils.e("initSelect");
        if (CollectionUtils.isEmpty(groups)) return;
        allSelected = true;
        int currentTab = ((ContactDeviceActivity) getActivity()).getCurrentTab();
        for (int i = 0; i < groups.size(); ++i) {
            Device[] filteredDevices = DataEngine2.getInstance().getFilteredDevices(groups.get(i).cars, currentTab);
            for (Device car : filteredDevices) {
                String carId = car.carId;
                if (!DataEngine2.getInstance().checkedCarIds.contains(carId) && !DataEngine2.getInstance().boundFenceCarIds.contains(carId)) {
                    allSelected = false;
                    break;
                }
            }
        }
        notifyActivitySelectAll(allSelected);
    }

    @Override
    public void onSelectAllChanged(boolean checked) {
        if (!checked) {
            notifyActivitySelectAll(false);
        } else {
            updateSelectAllState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound before the layout manager, adapter and scroll listener are set
        // up, since all three use recyclerView.
        View view = inflater.inflate(R.layout.fragment_group_lsit, container, false);
        unbinder = ButterKnife.bind(this, view);
        initLayoutManager();
        initTreeAdapter();
        addScrollListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callbacks here stops tree rebuilds while paused. onResume adds them back
        // before loading, so the fresh results are received.
        DataEngine2.getInstance().removeDeviceListCallback(this);
        DataEngine2.getInstance().removeGroupListCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataEngine2.getInstance().addDeviceListCallback(this);
        DataEngine2.getInstance().addGroupListCallback(this);
        // Both loads are started. Each reply rebuilds the whole tree, so the later reply decides
        // whether it is grouped or flattened.
        DataEngine2.getInstance().loadGroups();
        DataEngine2.getInstance().refreshDevices();
    }

    @Override
    public void onGroupsLoaded(List<Group> groups) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Stored before the rebuild is posted, so select-all logic sees the new groups even
            // before the tree redraws.
            this.groups = groups;
            getActivity().runOnUiThread(() -> refreshGroupTree(groups));
        }
    }

}
