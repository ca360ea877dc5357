/*
 * Shows the monitor's car groups as a two-level expandable tree. Each group is a parent node, and
 * its children are the devices that pass the current tab's filter. While the fragment is resumed
 * it listens to MonitorDataManager, and each load rebuilds the shared `nodes` list on the UI
 * thread and hands it to TreeAdapter. A one-time data observer then scrolls back to the position
 * saved in SpUtils during onPause. Tapping a group toggles its id in the shared checked-group list
 * and restarts the refresh, so the next build expands or collapses it; tapping a device opens its
 * details or posts a DeviceEvent.
 */
package com.valrevan.immediateposition.ui.fragment.list.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupListData;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.databinding.FragmentListBinding;
import com.valrevan.immediateposition.ui.activity.list.DeviceListActivity;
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

/**
 * 设备列表
 */
public class GroupListFragment extends BaseFragment implements MonitorDataManager.GroupListener {

    /**
     * The same list instance is given to TreeAdapter and to every refresh call. Rebuilds clear and
     * refill it rather than replacing it.
     */
    private List<TreeNode2> nodes = new ArrayList<>();
    private TreeAdapter treeAdapter;
    private FragmentListBinding binding;
    private LinearLayoutManager layoutManager;
    private String parsedName;
    /**
     * Ensures the adapter gets only one scroll-restoring observer. It is reset in initTree because
     * each new view creates a new adapter.
     */
    private boolean scrollObserverRegistered;

    private void clearNodes() {
        if (nodes != null) nodes.clear();
    }

    /**
     * Puts the count on the side that reads last. For example, count 3 and name "A" give "A(3)",
     * or "(3)A" when RTL is active.
     */
    private String formatGroupName(long itemCount, String name) {
        return LanguageUtils.isRtlActive()
                ? "(" + itemCount + ")" + name
                : name + "(" + itemCount + ")";
    }

    private void initTree() {
        // Uses one binder for group parent nodes and one for device child nodes.
        treeAdapter = new TreeAdapter(nodes, Arrays.asList(
                new GroupNodeBinder(),
                new GroupItemNodeBinder(getContext())));
        scrollObserverRegistered = false;
        treeAdapter.setOnNodeClickListener(new TreeAdapter.OnNodeClickListener() {
            @Override
            public boolean onClick(TreeNode2 node, RecyclerView.ViewHolder holder) {
                if (node.getContent() instanceof GroupNode) {
                    GroupNode groupNode = (GroupNode) node.getContent();
                    // Checked ids are stored as strings, so the id is turned into text before the
                    // contains, remove and add calls.
                    int groupId = (int) groupNode.group.carGroupId;

                    MonitorDataManager.getInstance().setPendingId(groupNode.group.carGroupId);
                    // 分组选中
                    if (MonitorDataManager.getInstance().getCarGroupIds().contains(groupId + "")) {
                        MonitorDataManager.getInstance().getCarGroupIds().remove(groupId + "");
                    } else {
                        MonitorDataManager.getInstance().getCarGroupIds().add(groupId + "");
                    }
                    // The loading view stays up until buildGroupTree hides it, once restartRefresh
                    // delivers groups through onGroupsLoaded.
                    showLoading();
                    MonitorDataManager.getInstance().restartRefresh();

                    // Only groups that have children animate their arrow, and it is rotated toward
                    // the state being entered.
                    if (!node.isLeaf()) {
                        onToggle(!node.isExpand(), holder);
                    }
                } else {
                    // A device with a status and serviceState 1 opens its details. A device with a
                    // status and any other serviceState is posted as a DeviceEvent and closes
                    // DeviceListActivity. A device with no status opens its details.
                    if (((DeviceChildNode) node.getContent()).device.carStatus != null) {
                        if (((DeviceChildNode) node.getContent()).device.serviceState == 1) {
                            openDeviceInfo(((DeviceChildNode) node.getContent()).device);
                        } else {
                            EventBus.getDefault().post(new DeviceEvent(((DeviceChildNode) node.getContent()).device));
                            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DeviceListActivity) {
                                getActivity().finish();
                            }
                        }
                    } else {
                        openDeviceInfo(((DeviceChildNode) node.getContent()).device);
                    }
                }
                return false;
            }

            public void onToggle(boolean expand, RecyclerView.ViewHolder holder) {
                // The cast holds because onToggle is reached only from the group-node branch.
                View arrowView = ((GroupNodeBinder.GroupViewHolder) holder).getArrowView();
                if (expand) {
                    // An arrow at 0° marks an expanded group and one at -90° a collapsed group.
                    arrowView.animate().rotation(0).start();
                } else {
                    arrowView.animate().rotation(-90).start();
                }
            }
        });
        binding.listGroup.setAdapter(treeAdapter);
    }

    private void updateGroups(List<Group> groups) {
        // Uses the activity's current tab to decide which devices each group shows.
        buildGroupTree(groups, ((DeviceListActivity) getActivity()).getCurrentTabIndex());
    }

    private void restoreScrollPosition() {
        if (treeAdapter != null) {
            // Refreshes the adapter before registering the observer, so one observer serves all
            // later refreshes.
            treeAdapter.refresh(nodes);
            if (!scrollObserverRegistered) {
                scrollObserverRegistered = true;
                treeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // A stored Position of -1 means there is nothing to restore. Writing -1
                        // after scrolling makes each saved position apply once, and only when the
                        // list has items.
                        if (-1 != SpUtils.getInt("Position")) {
                            if (treeAdapter.getItemCount() > 0) {
                                layoutManager.scrollToPositionWithOffset(SpUtils.getInt("Position"), SpUtils.getInt("Offset"));
                                layoutManager.setStackFromEnd(false);
                                SpUtils.putInt("Position", -1);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onGroupsRefreshed(List<Group> groups) {
    }

    @Override
    public void onGroupsLoaded(List<Group> groups) {
        // Loader callbacks may arrive off the UI thread, so the rebuild is posted to it. Nothing
        // happens if the host is finishing or is not DeviceListActivity.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DeviceListActivity) {
            getActivity().runOnUiThread(() -> updateGroups(groups));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the layout manager, adapter and scroll listener attach to
        // its list.
        binding = FragmentListBinding.inflate(inflater, container, false);
        initLayoutManager();
        initTree();
        initListener();
        return binding.getRoot();
    }

    /**
     * Rebuilds every node from scratch. A group expands only if it has devices in the tab and its
     * id is in the checked list; empty groups stay collapsed.
     */
    private void buildGroupTree(List<Group> groups, int currentTab) {
        hideLoading();
        clearNodes();
        if (groups != null && groups.size() > 0) {
            // 循环分组
            List<String> checkedCarGroupIds = MonitorDataManager.getInstance().getCarGroupIds();
            for (int j = 0; j < groups.size(); j++) {
                TreeNode2 item_2 = new TreeNode2<>(new GroupNode(groups.get(j)));
                Device[] carInTabArray = MonitorDataManager.getInstance().filterDevices(groups.get(j).cars, currentTab);

                if (carInTabArray != null && carInTabArray.length > 0) {
                    for (Device car : carInTabArray) {
                        // Writes the owning group's id onto each device so that later device
                        // events carry it.
                        car.carGroupId = (int) groups.get(j).carGroupId;
                        TreeNode2 item_1 = new TreeNode2<>(new DeviceChildNode(car));
                        item_1.setExpandable(false);
                        item_2.addChild(item_1);
                    }
                    if (checkedCarGroupIds.contains(groups.get(j).carGroupId + "")) {
                        // When several checked groups have devices, the last one built is the one
                        // left in isCheckId.
                        MonitorGroupListData.instance().isCheckId = (int) groups.get(j).carGroupId;
                        item_2.expand();
                    } else {
                        item_2.collapse();
                    }
                } else {
                    // 空分组
                    item_2.collapse();
                }

                // Group id 0 is shown under the localized default-group name instead of its stored
                // name.
                if (groups.get(j).carGroupId == 0) {
                    // 默认分组名替换
                    ((GroupNode) item_2.getContent()).group.name = formatGroupName(
                            MonitorDataManager.getInstance().getGroupCount(groups.get(j), currentTab), getString(R.string.default_group));
                } else {
                    // Cuts an existing "(n)" suffix so the count is not appended twice. For
                    // example, "Fleet(5)" becomes "Fleet" and then "Fleet(3)" for a tab count of
                    // 3. A name that starts with "(" is left whole because indexOf must be above
                    // 0.
                    if (groups.get(j).name != null && groups.get(j).name.indexOf("(") > 0) {
                        parsedName = groups.get(j).name.substring(0, groups.get(j).name.indexOf("("));
                        groups.get(j).name = parsedName;
                    }
                    ((GroupNode) item_2.getContent()).group.name = formatGroupName(
                            MonitorDataManager.getInstance().getGroupCount(groups.get(j), currentTab),
                            groups.get(j).name);
                }
                nodes.add(item_2);
            }
        } else {
            // When there are no groups, a single default group with no devices is shown.
            buildUngroupedTree(null, currentTab);
        }
        // Runs on both paths so the adapter always receives the rebuilt list.
        restoreScrollPosition();
    }


    /**
     * Builds one synthetic default group, id 0, that holds the given devices filtered by tab. It
     * is always expanded and is recorded as the checked group.
     */
    private void buildUngroupedTree(List<Device> cars, int currentTab) {
        clearNodes();
        Group group = new Group();
        group.name = "";
        group.carGroupId = 0;
        TreeNode2 item_2 = new TreeNode2<>(new GroupNode(group));

        if (cars != null) {
            // Devices are copied into the group's array so they pass through the same tab filter
            // as grouped devices.
            group.cars = cars.toArray(new Device[cars.size()]);

            Device[] carInTabArray = MonitorDataManager.getInstance().filterDevices(group.cars, currentTab);

            if (carInTabArray != null && carInTabArray.length > 0) {
                for (Device car : carInTabArray) {
                    TreeNode2 item_1 = new TreeNode2<>(new DeviceChildNode(car));
                    item_1.setExpandable(false);
                    item_2.addChild(item_1);
                }
            }
        }

        ((GroupNode) item_2.getContent()).group.name = formatGroupName(
                MonitorDataManager.getInstance().filterDevices(group.cars, currentTab).length,
                getString(R.string.default_group));
        item_2.expand();
        MonitorGroupListData.instance().isCheckId = (int) ((GroupNode) item_2.getContent()).group.carGroupId;
        nodes.add(item_2);
    }

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listGroup.setLayoutManager(layoutManager);
    }

    /**
     * 打开设备
     */
    private void openDeviceInfo(Device device) {
        // Devices with serviceState 1 open the info screen with the extra true flag.
        if (device.serviceState == 1) {
            MoreDeviceInfoActivity.startActivity(getContext(), device.carId, true);
        } else {
            MoreDeviceInfoActivity.startActivity(getContext(), device.carId);
        }
    }

    private void initListener() {
        binding.listGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging posts true and idle posts false. The settling state posts nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new DeviceListScrollChangedEvent(false));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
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
    public void onPause() {
        super.onPause();
        // Stops group callbacks while paused; onResume adds the listener back.
        MonitorDataManager.getInstance().removeGroupListener(this);
        // 滚动记录
        int currentId = layoutManager.findFirstVisibleItemPosition();
        SpUtils.putInt("Position", currentId);
        View firstVisiableChildView = layoutManager.findViewByPosition(currentId);
        int top;
        if (firstVisiableChildView != null) {
            top = firstVisiableChildView.getTop();
        } else {
            top = 0;
        }
        SpUtils.putInt("Offset", top);
    }

    @Override
    public void onResume() {
        super.onResume();
        MonitorDataManager.getInstance().addGroupListener(this);
        // Refreshes on every resume, so the tree reloads whenever the user returns.
        MonitorDataManager.getInstance().restartRefresh();
    }
}
