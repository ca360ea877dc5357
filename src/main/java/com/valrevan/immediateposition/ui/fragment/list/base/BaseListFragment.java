/*
 * Shows vehicles as a two-level tree of groups and their devices in a RecyclerView, filled from
 * DataEngine callbacks. On resume the fragment registers with DataEngine and requests data.
 * onGroupsLoaded and onDevicesLoaded move to the UI thread and refill the shared nodes list. That
 * list holds either one node per group or a single ungrouped node, filtered by the host activity's
 * current tab. Tapping a group toggles its id in the engine's expanded-id list and asks the engine
 * to load again, so the tree is rebuilt rather than edited in place. The scroll position is saved
 * to SpUtils on pause and applied once after a later adapter change.
 */
package com.valrevan.immediateposition.ui.fragment.list.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupListData;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.ui.activity.list.DeviceListActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.holder.group.DeviceChildNode;
import com.valrevan.immediateposition.ui.holder.group.GroupItemNodeBinder;
import com.valrevan.immediateposition.ui.holder.group.GroupNode;
import com.valrevan.immediateposition.ui.holder.group.GroupNodeBinder;
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有列表的基础类
 */
public class BaseListFragment extends BaseFragment implements DataEngine.CarListCallback, DataEngine.DataEngineGroupListener {

    /**
     * Set by Butter Knife in onCreateView and set back to null by unbind in onDestroyView, so it
     * is only usable while the view exists.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Root nodes handed to the adapter; each builder clears and refills this same list instead of
     * replacing it, then passes it to adapter.refresh.
     */
    private List<TreeNode2> nodes = new ArrayList<>();
    private TreeAdapter adapter;
    /**
     * Observer that applies the saved scroll position; it is kept so the previous one can be
     * unregistered before a new one is added.
     */
    private RecyclerView.AdapterDataObserver scrollObserver;
    /**
     * Only a scratch holder for the trimmed group name in buildGroupNodes.
     */
    private String groupName;
    Unbinder unbinder;

    private void clearNodes() {
        if (nodes != null) {
            nodes.clear();
        }
    }

    /**
     * When right-to-left text is active the count goes before the name, otherwise after it. For example,
     * id 12 and "Fleet" give "(12)Fleet" or "Fleet(12)".
     */
    private String formatGroupName(long id, String name) {
        if (LanguageUtils.isRtlActive())
            return "(" + id + ")" + name;
        return name + "(" + id + ")";
    }

    private void setupAdapter() {
        // A new adapter starts with no scroll observer, because the old observer belonged to the
        // old adapter.
        scrollObserver = null;
        adapter = new TreeAdapter(nodes, Arrays.asList(new TreeNodeBinder[]{new GroupNodeBinder(), new GroupItemNodeBinder(getContext())}));
        adapter.setOnNodeClickListener(new TreeAdapter.OnNodeClickListener() {
            @Override
            public boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
                Object content = node.getContent();
                if (content instanceof GroupNode){
                    GroupNode groupNode = (GroupNode) content;
                    int groupId = (int) (groupNode).group.carGroupId;
                    DataEngine.getInstance().setCurrentGroup(groupNode.group.carGroupId);
                    // Expanded ids are kept as strings, so the id is turned into text for the
                    // lookup, add and remove; buildGroupNodes checks the same list when it
                    // rebuilds.
                    if (DataEngine.getInstance().getExpandedGroupIds().contains("" + groupId)) {
                        DataEngine.getInstance().getExpandedGroupIds().remove("" + groupId);
                    } else {
                        DataEngine.getInstance().getExpandedGroupIds().add("" + groupId);
                    }
                    refreshNodes();
                    DataEngine.getInstance().saveState();
                    // The arrow uses the clicked node's own expanded flag: if the node reports
                    // collapsed the arrow turns to 0 degrees, otherwise to -90.
                    if (!node.isLeaf()) {
                        toggleArrow(!node.isExpanded(), holder);
                    }
                }else {
                    // A device with no carStatus, or with serviceState 1, opens the info screen;
                    // any other device with a status is posted as a DeviceEvent, and the list
                    // screen closes when it is a DeviceListActivity.
                    if (((DeviceChildNode) node.getContent()).device.carStatus != null) {
                        if (((DeviceChildNode) node.getContent()).device.serviceState == 1){
                            openDeviceInfo(((DeviceChildNode) node.getContent()).device);
                        }else {
                            EventBus.getDefault().post(new DeviceEvent(((DeviceChildNode) node.getContent()).device));
                            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DeviceListActivity)
                                getActivity().finish();
                        }
                    } else {
                        openDeviceInfo(((DeviceChildNode) node.getContent()).device);
                    }
                }
                return false;
            }

            public void toggleArrow(boolean expand, RecyclerView.ViewHolder holder) {
                ImageView arrowView = ((GroupNodeBinder.GroupViewHolder) holder).getArrowView();
                if (expand) {
                    arrowView.animate().rotation(0).start();
                } else {
                    arrowView.animate().rotation(-90).start();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /** Rebuilds the tree from the engine's last groups, so a changed expanded state shows. */
    private void refreshNodes() {
        DataEngine.getInstance().loadData();
    }

    private void showGroups(List<Group> items) {
        buildGroupNodes(items, ((DeviceListActivity) getActivity()).getCurrentTabIndex());
    }

    private void showDevices(List<Device> items) {
        showDeviceList(items, ((DeviceListActivity) getActivity()).getCurrentTabIndex());
    }

    /**
     * The adapter is refreshed first, and the previous observer stays registered during that
     * refresh; it is swapped out afterwards, so each adapter carries at most one of these
     * observers.
     */
    private void restoreScrollPosition() {
        if (adapter != null) {
            adapter.refresh(nodes);
            if (scrollObserver != null) {
                adapter.unregisterAdapterDataObserver(scrollObserver);
            }
            scrollObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // A Position of -1 means there is nothing to restore; after one use it is
                    // reset to -1, so later changes do not jump back. While the adapter is empty,
                    // the saved value waits for a later change.
                    if (-1 != SpUtils.getInt("Position") && adapter.getItemCount() > 0) {
                        layoutManager.scrollToPositionWithOffset(SpUtils.getInt("Position"), SpUtils.getInt("Offset"));
                        layoutManager.setStackFromEnd(false);
                        SpUtils.putInt("Position", -1);
                    }
                }
            };
            adapter.registerAdapterDataObserver(scrollObserver);
        }
    }

    /**
     * displayMode is the host's current tab index, passed to both filterDevices and countDevices.
     */
    private void buildGroupNodes(List<Group> groups, int displayMode) {
        hideLoading();
        clearNodes();
        // With no groups, the screen still shows one ungrouped node with no children.
        if (groups == null || groups.size() <= 0) {
            buildUngroupedNodes(null, displayMode);
            restoreScrollPosition();
            return;
        }
        List<String> expandedGroupIds = DataEngine.getInstance().getExpandedGroupIds();
        for (int i = 0; i < groups.size(); i++) {
            TreeNode2 node = new TreeNode2<>(new GroupNode(groups.get(i)));
            Device[] devices = DataEngine.getInstance().filterDevices(groups.get(i).cars, displayMode);
            // A group whose filter leaves no devices stays collapsed and childless.
            if (devices == null || devices.length <= 0) {
                node.collapse();
            } else {
                for (Device d : devices) {
                    // Each device is tagged with the id of the group it was listed under.
                    d.carGroupId = (int) groups.get(i).carGroupId;
                    TreeNode2 child = new TreeNode2<>(new DeviceChildNode(d));
                    child.setExpandable(false);
                    node.addChild(child);
                }
                // When several groups are expanded, isCheckId ends up holding the last one in list
                // order.
                if (expandedGroupIds.contains("" + groups.get(i).carGroupId)) {
                    MonitorGroupListData.instance().isCheckId = (int) groups.get(i).carGroupId;
                    node.expand();
                } else {
                    node.collapse();
                }
            }
            // Group id 0 is the ungrouped bucket and gets the localized label instead of its own
            // name.
            if (groups.get(i).carGroupId == 0) {
                ((GroupNode) node.getContent()).group.name =
                        formatGroupName(DataEngine.getInstance().countDevices(groups.get(i), displayMode), getString(R.string.txt_ungrouped_cars));
            } else {
                // Text from the first "(" onward is cut so that a name that already carries a
                // count is not counted twice. For example, "Fleet(12)" becomes "Fleet", then
                // "Fleet(14)" if 14 devices match. A name that starts with "(" has index 0 and is
                // left unchanged.
                if (null != groups.get(i).name && groups.get(i).name.indexOf("(") > 0) {
                    groupName = groups.get(i).name.substring(0, groups.get(i).name.indexOf("("));
                    groups.get(i).name = groupName;
                }
                ((GroupNode) node.getContent()).group.name =
                        formatGroupName(DataEngine.getInstance().countDevices(groups.get(i), displayMode), groups.get(i).name);
            }
            nodes.add(node);
        }
        restoreScrollPosition();
    }

    /**
     * Builds one synthetic group with id 0 and an empty name, always expanded; with null devices
     * it gets no children.
     */
    private void buildUngroupedNodes(List<Device> devices, int displayMode) {
        clearNodes();
        Group ungroupedGroup = new Group();
        ungroupedGroup.name = "";
        ungroupedGroup.carGroupId = 0;
        TreeNode2 node = new TreeNode2<>(new GroupNode(ungroupedGroup));
        if (devices != null) {
            ungroupedGroup.cars = devices.toArray(new Device[devices.size()]);
            Device[] filtered = DataEngine.getInstance().filterDevices(ungroupedGroup.cars, displayMode);
            if (filtered != null && filtered.length > 0) {
                for (Device d : filtered) {
                    TreeNode2 child = new TreeNode2<>(new DeviceChildNode(d));
                    child.setExpandable(false);
                    node.addChild(child);
                }
            }
        }

        ((GroupNode) node.getContent()).group.name =
                formatGroupName(DataEngine.getInstance().filterDevices(ungroupedGroup.cars, displayMode).length, getString(R.string.txt_ungrouped_cars));
        node.expand();
        // This sets isCheckId to 0, the synthetic group's id.
        MonitorGroupListData.instance().isCheckId = (int) ((GroupNode) node.getContent()).group.carGroupId;
        nodes.add(node);
    }

    private void setupLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shows a flat device list as the children of a single ungrouped node.
     */
    private void showDeviceList(List<Device> devices, int displayMode) {
        hideLoading();
        clearNodes();
        buildUngroupedNodes(devices, displayMode);
        restoreScrollPosition();
    }

    private void openDeviceInfo(Device device) {
        // A device with a null or empty activeTime opens the info screen with only its car id; any
        // other device also passes true.
        if (TextUtils.isEmpty(device.activeTime)) {
            MoreDeviceInfoActivity.startActivity(getContext(), device.carId);
        } else {
            MoreDeviceInfoActivity.startActivity(getContext(), device.carId, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);
        // Binding comes first so that recyclerView is set before the layout manager, adapter and
        // scroll listener use it.
        unbinder = ButterKnife.bind(this,view);
        setupLayoutManager();
        setupAdapter();
        setupScrollListener();
        return view;
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging posts true and idle posts false; settling posts nothing, so a fling
                // keeps reporting true until it stops.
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment stops listening while paused; onResume registers it again.
        DataEngine.getInstance().unregister(this);
        DataEngine.getInstance().unregisterGroup(this);
        // With an empty list, the first visible position is RecyclerView.NO_POSITION (-1), which
        // the restore observer treats as nothing to restore. The offset is the top of that row in
        // pixels, or 0 if its view is not laid out.
        int position = layoutManager.findFirstVisibleItemPosition();
        SpUtils.putInt("Position", position);
        View firstVisibleView = layoutManager.findViewByPosition(position);
        int offset = firstVisibleView != null ? firstVisibleView.getTop() : 0;
        SpUtils.putInt("Offset", offset);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before refreshData and loadData, so the fragment is already listening
        // when results arrive.
        DataEngine.getInstance().register(this);
        DataEngine.getInstance().registerGroup(this);
        DataEngine.getInstance().refreshData();
        DataEngine.getInstance().loadData();
    }

    @Override
    public void onGroupsLoaded(List<Group> groups) {
        // Work is posted to the UI thread because the callback may arrive on another thread; the
        // instanceof check also guards the DeviceListActivity cast in showGroups.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DeviceListActivity)
            getActivity().runOnUiThread(() -> showGroups(groups));
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        // Same guard for flat device lists, which end in showDeviceList.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DeviceListActivity)
            getActivity().runOnUiThread(() -> showDevices(devices));
    }
}
