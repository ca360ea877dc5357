/*
 * Feeds an ExpandableListView whose groups are car groups and whose children are each group's
 * cars. Each car row has a check mark if it is already picked, plus a status area describing its
 * motion, connection or service state. getChildView marks a car as chosen when its imei appears in
 * the shared GroupManagementAddList chooseList or in the list from setChosenList. It then hands an
 * activated car to bindCarStatus, or shows the inactivated state. bindCarStatus picks the one
 * visible status view through updateStatusVisibility and picks the round icon separately through
 * updateStatusIcon, and the two use different numberings. Taps on a car's check icon send that
 * car's group id, name, imei and car id to the AddCallback.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.ExpiryChecker;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementEditList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupManagementAddAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Six slots, of which loadStatusIcons fills 0 to 4: offline, static, moving, no location, and
     * the icon for offline cars whose status contains "12".
     */
    private Drawable[] statusIcons = new Drawable[6];
    private List<Group> groups = new ArrayList<>();
    /**
     * Written as a side effect of parsing in bindCarStatus and then read by the expiry branch of
     * updateStatusVisibility, so it holds the date of the car bound last.
     */
    private String serviceTime;

    /**
     * Cars already in the edited group, set through setChosenList. A car whose imei matches one of
     * them shows the check mark.
     */
    private List<GroupManagementEditList> list = new ArrayList<>();
    private String[] carStatus;
    private AddCallback callback;

    public GroupManagementAddAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        // Without resources, neither the status strings nor the icons are loaded.
        if (resources == null) return;
        carStatus = resources.getStringArray(R.array.car_status);
        loadStatusIcons(resources);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 更新状态图标
     */
    private void updateStatusIcon(Device device, ChildViewHolder carHolder) {
        // An icon index, not the status-view code used by bindCarStatus. Online at 0,0 gives 3,
        // online and moving gives 2, and online and still gives 1. Offline with "12" in the status
        // string gives 4, and any other offline car gives 0. For example, an online car at speed
        // 40 with real coordinates gets index 2.
        int statusType = 0;
        Status s = device.carStatus;
        if (s.online == 1) {
            statusType = (s.lat == 0 && s.lon == 0) ? 3
                    : s.speed > 0 ? 2 : 1;
        } else {
            statusType = (s.status.contains("12")) ? 4 : 0;
        }
        setStatusIcon(carHolder, statusType);
    }


    private void bindCarStatus(ChildViewHolder carHolder, Device device) {
        // The code passed to updateStatusVisibility: 0 speed, 1 still, 2 offline, 3 no location, 4
        // service expiry, 12 the flag for status "12".
        int statusType = 0;

        // 解析 serviceTime
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date serviceDate = new Date();
        try {
            // The assignment inside the call stores the raw text in serviceTime before parsing. If
            // parsing fails, the error is logged and serviceDate stays at the current time.
            serviceDate = sdf.parse(serviceTime = device.getServiceTime());
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }

        // 设置状态
        if (device.serviceState == 1 || ExpiryChecker.isExpiringSoon(serviceDate)) {
            statusType = 4;
        } else if (device.carStatus.status.contains("12")) {
            statusType = 12;
        } else {
            Status s = device.carStatus;
            if (s.online == 1) {
                if (s.lat == 0 && s.lon == 0) {
                    statusType = 3;
                } else {
                    int speed = s.speed;
                    // Speeds above 120 and speeds from 1 to 120 both use code 0 and the speed
                    // view. They differ only in the label put in front when the Chinese region is
                    // selected: the speeding label or the motion label, then the speed formatted
                    // by formatIntDistanceWithUnit.
                    if (speed > 120) {
                        // 高速
                        String speedStr = DeviceAppUtils.formatIntDistanceWithUnit(speed, true);
                        if (LanguageUtils.isChineseRegionSelected())
                            speedStr = context.getString(R.string.speeding) + " " + speedStr;
                        carHolder.getSpeedView().setText(speedStr);
                        statusType = 0;
                    } else if (speed > 0) {
                        // 低速
                        String speedStr = DeviceAppUtils.formatIntDistanceWithUnit(speed, true);
                        if (LanguageUtils.isChineseRegionSelected())
                            speedStr = context.getString(R.string.motion) + " " + speedStr;
                        carHolder.getSpeedView().setText(speedStr);
                        statusType = 0;
                    } else {
                        // 静止
                        String staticTime = DateUtils.timeAgo(s.staticTime);
                        if (LanguageUtils.isChineseRegionSelected())
                            staticTime = context.getString(R.string.still) + " " + staticTime;
                        carHolder.getStaticTimeView().setText(staticTime);
                        statusType = 1;
                    }
                }
            } else {
                // 离线
                String offlineTime = DateUtils.timeAgo(s.heartTime);
                if (LanguageUtils.isChineseRegionSelected())
                    offlineTime = context.getString(R.string.offline) + " " + offlineTime;
                carHolder.getOfflineTimeView().setText(offlineTime);
                statusType = 2;
            }
        }

        // 更新UI显示
        updateStatusVisibility(carHolder, statusType);

        // 更新图标
        updateStatusIcon(device, carHolder);
    }

    /**
     * 更新状态区域显示
     */
    private void updateStatusVisibility(ChildViewHolder carHolder, int statusType) {
        // 先隐藏所有
        carHolder.getSpeedView().setVisibility(View.GONE);
        // Every status view is hidden first because child views are reused. Without this, a row
        // could show a previous car's status next to the new one.
        carHolder.getStaticTimeView().setVisibility(View.GONE);
        carHolder.getOfflineTimeView().setVisibility(View.GONE);
        carHolder.getNoLocationView().setVisibility(View.GONE);
        carHolder.getExpiredLayout().setVisibility(View.GONE);
        carHolder.getInactivatedView().setVisibility(View.GONE);
        carHolder.getOverTimeView().setVisibility(View.GONE);

        switch (statusType) {
            case 0: //高速或低速
                carHolder.getSpeedView().setVisibility(View.VISIBLE);
                break;
            case 1: //静止
                carHolder.getStaticTimeView().setVisibility(View.VISIBLE);
                break;
            case 2: //离线
                carHolder.getOfflineTimeView().setVisibility(View.VISIBLE);
                break;
            case 3: //无定位
                carHolder.getNoLocationView().setVisibility(View.VISIBLE);
                break;
            case 4: //即将到期或已到期
                carHolder.getExpiredLayout().setVisibility(View.VISIBLE);
                // For the Chinese region, the flag view is reset to plain and the over-time line
                // shows the days to expiry. Otherwise only the gantanhao drawable is shown in the
                // flag view.
                if (LanguageUtils.isChineseRegionSelected()) {
                    carHolder.getFlagView().setCompoundDrawables(null, null, null, null);
                    carHolder.getFlagView().setBackground(null);
                    carHolder.getFlagView().setText("");
                    carHolder.getFlagView().setPadding(0, 0, 0, 0);
                    carHolder.getOverTimeView().setVisibility(View.VISIBLE);
                    // With an empty serviceTime the over-time view is cleared.
                    if (StringTextUtils.isNotEmpty(serviceTime)) {
                        DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                        // The span in whole days (86400000 ms) from now to serviceTime. A past
                        // date is negative, so -3 shows the expired text with 3, 0 shows due
                        // today, and 5 shows the expiring-soon text with 5.
                        long currentTime = TimeUtils.getTimeSpanByNow(serviceTime, format, 86400000);
                        if (currentTime < 0) {
                            carHolder.getOverTimeView().setText(
                                    String.format(StringUtils.getString(R.string.expired_reminder_content), Math.abs(currentTime)));
                        } else if (currentTime == 0) {
                            carHolder.getOverTimeView().setText(StringUtils.getString(R.string.due_today));
                        } else {
                            carHolder.getOverTimeView().setText(
                                    String.format(StringUtils.getString(R.string.quick_expiration_reminder_content), currentTime));
                        }
                    } else {
                        carHolder.getOverTimeView().setText("");
                    }
                } else {
                    carHolder.getExpiredLayout().setVisibility(View.VISIBLE);
                    Drawable e = AppCompatResources.getDrawable(context, R.drawable.gantanhao);
                    if (e != null) {
                        // setCompoundDrawables draws nothing unless bounds are set first; here
                        // they come from the drawable's minimum size.
                        e.setBounds(0, 0, e.getMinimumWidth(), e.getMinimumHeight());
                        carHolder.getFlagView().setCompoundDrawables(e, null, null, null);
                        carHolder.getFlagView().setBackground(null);
                        carHolder.getFlagView().setText("");
                        carHolder.getFlagView().setPadding(0, 0, 0, 0);
                    }
                }
                break;
            case 12: //断油电
                // This branch checks isChineseSelected, not the region check used for expiry. In
                // Chinese it shows a padded text badge on bg_shape_oil; otherwise it shows only
                // the icon_oil_flag drawable.
                if (LanguageUtils.isChineseSelected()) {
                    carHolder.getFlagView().setText(R.string.oil_has_close);
                    carHolder.getFlagView().setBackgroundResource(R.drawable.bg_shape_oil);
                    carHolder.getFlagView().setCompoundDrawables(null, null, null, null);
                    carHolder.getFlagView().setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(3), SizeUtils.dp2px(8), SizeUtils.dp2px(3));
                } else {
                    Drawable d = AppCompatResources.getDrawable(context, R.drawable.icon_oil_flag);
                    if (d != null) {
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        carHolder.getFlagView().setCompoundDrawables(d, null, null, null);
                        carHolder.getFlagView().setBackground(null);
                        carHolder.getFlagView().setText("");
                        carHolder.getFlagView().setPadding(0, 0, 0, 0);
                    }

                }

                // The expired layout is shared by the expiry and flag states. For code 12 the
                // over-time text stays hidden because it was hidden above.
                carHolder.getExpiredLayout().setVisibility(View.VISIBLE);
                break;
            // Only reached from getChildView, for cars without an activation time or without a
            // status.
            case 5: //未激活
                carHolder.getInactivatedView().setVisibility(View.VISIBLE);
                break;
        }
    }

    // 在初始化时加载状态图标
    private void loadStatusIcons(Resources r) {
        // Drawables are fetched through ResourceUtils, not through the Resources argument.
        statusIcons[0] = ResourceUtils.getDrawable(R.drawable.round_car_offline);
        statusIcons[1] = ResourceUtils.getDrawable(R.drawable.round_car_static);
        statusIcons[2] = ResourceUtils.getDrawable(R.drawable.round_car_move);
        statusIcons[3] = ResourceUtils.getDrawable(R.drawable.icon_car_no_location);
        statusIcons[4] = ResourceUtils.getDrawable(R.drawable.icon_car_off_line);
    }

    private void setStatusIcon(ChildViewHolder carItemHolder, int statusType) {
        // statusType must be one of the indexes loadStatusIcons filled, 0 to 4.
        carItemHolder.iconView.setImageDrawable(statusIcons[statusType]);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are just their positions.
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null cars array counts as having no children.
        if (groups.get(groupPosition).cars == null) {
            return 0;
        }
        return groups.get(groupPosition).cars.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).cars[childPosition];
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHeaderHolder parentHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_group_management, parent, false);

            parentHolder = new GroupHeaderHolder();
            parentHolder.parentNameView = convertView.findViewById(R.id.parent_NameTv);
            parentHolder.arrowView = convertView.findViewById(R.id.arrowIv);
            parentHolder.itemLayout = convertView.findViewById(R.id.parent_itemLv);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (GroupHeaderHolder) convertView.getTag();
        }
        // The default name is written back into the Group object, so it stays in the list and any
        // other code holding that group sees it.
        if (groups.get(groupPosition).name == null) {
            groups.get(groupPosition).name = context.getString(R.string.default_grouping);
        }
        // For example, a group named "Fleet" with allCount 7 reads "Fleet(7)", with ASCII
        // brackets.
        parentHolder.parentNameView.setText(groups.get(groupPosition).name + "(" + groups.get(groupPosition).allCount + ")");
        // isArrow on the Group picks the open or closed arrow; the isExpanded argument is not
        // used.
        if (groups.get(groupPosition).isArrow) {
            parentHolder.arrowView.setImageResource(R.drawable.icon_car_arrow_open);
        } else {
            parentHolder.arrowView.setImageResource(R.drawable.icon_car_arrow_close);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition,
                             final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ChildViewHolder childholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_choose_car_chird_list, parent, false);

            childholder = new ChildViewHolder();
            childholder.nameView = (TextView) convertView.findViewById(R.id.child_NameTv);
            childholder.iconView = (ImageView) convertView.findViewById(R.id.child_IconIv);
            childholder.timeView = (TextView) convertView.findViewById(R.id.child_TimeTv);
            childholder.reminderView = (TextView) convertView.findViewById(R.id.child_ReminderTv);
            childholder.stateView = (TextView) convertView.findViewById(R.id.child_StateTv);
            childholder.chooseView = (ImageView) convertView.findViewById(R.id.child_ChooseIv);
            childholder.arrearsView = (TextView) convertView.findViewById(R.id.child_ArrearsTv);

            // 状态区域控件
            childholder.setSpeedView(convertView.findViewById(R.id.tv_speed));
            childholder.setStaticTimeView(convertView.findViewById(R.id.tv_static_time));
            childholder.setOfflineTimeView(convertView.findViewById(R.id.tv_offline_time));
            childholder.setNoLocationView(convertView.findViewById(R.id.tv_no_location));
            childholder.setInactivatedView(convertView.findViewById(R.id.tv_inactivated));
            childholder.setExpiredLayout(convertView.findViewById(R.id.ll_expired));
            childholder.setFlagView(convertView.findViewById(R.id.tv_flag));
            childholder.setOverTimeView(convertView.findViewById(R.id.tv_over_time));


            convertView.setTag(childholder);
        } else {
            childholder = (ChildViewHolder) convertView.getTag();
        }

        // Reset first because converted views are reused; the loops below only ever set the
        // checked image.
        childholder.chooseView.setImageResource(R.drawable.fence_uncheck_2);

        // A car is checked when its imei matches any entry of the shared chooseList or of list.
        // The loops keep going after the first match.
        if (GroupManagementAddList.instance().chooseList.size() > 0) {
            for (int i = 0; i < GroupManagementAddList.instance().chooseList.size(); i++) {
                if (groups.get(groupPosition).cars[childPosition].imei.equals(GroupManagementAddList.instance().chooseList.get(i).imei)) {
                    childholder.chooseView.setImageResource(R.drawable.fence_check_2);
                }
            }
        }

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).imei.equals(groups.get(groupPosition).cars[childPosition].imei)) {
                    childholder.chooseView.setImageResource(R.drawable.fence_check_2);
                }
            }

        }

        childholder.nameView.setText(groups.get(groupPosition).cars[childPosition].machineName);
        //激活时间不为空，说明该车已激活
        if (groups.get(groupPosition).cars[childPosition] != null && groups.get(groupPosition).cars[childPosition].carStatus != null && !TextUtils.isEmpty(groups.get(groupPosition).cars[childPosition].activeTime)) {
            bindCarStatus(childholder, groups.get(groupPosition).cars[childPosition]);
        } else {
            updateStatusVisibility(childholder, 5);
            setStatusIcon(childholder, 0);
        }

        childholder.chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid taps are dropped, and with no callback set a tap does nothing.
                if (ClickGuard.isRapidClick()) return;

                if (callback != null) {
                    // Values are read at tap time from the groups list current then, using the
                    // positions captured when the row was bound.
                    long carGroupId = groups.get(groupPosition).carGroupId;
                    String machineName = groups.get(groupPosition).cars[childPosition].machineName;
                    String imei = groups.get(groupPosition).cars[childPosition].imei;
                    String carId = groups.get(groupPosition).cars[childPosition].carId;
                    callback.onItemAddClick(carGroupId, machineName, imei, carId);
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Keeps the given list and redraws all groups and children.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list and redraws, so the check marks match it.
     */
    public void setChosenList(List<GroupManagementEditList> chosenList) {
        this.list = chosenList;
        notifyDataSetChanged();
    }

    public void setOnCarChooseListener(AddCallback callback) {
        this.callback = callback;
    }

    public interface AddCallback {
        void onItemAddClick(long carGroupId, String carName, String imei, String carId);
    }

    static class GroupHeaderHolder {
        RelativeLayout itemLayout;
        TextView parentNameView;
        ImageView arrowView;
    }

    /**
     * Holds both the basic row views and the status-area views used by bindCarStatus and
     * updateStatusVisibility. The status views are attached through their setters once per
     * inflated row.
     */
    static class ChildViewHolder {
        TextView timeView;
        TextView nameView;
        ImageView iconView;
        TextView stateView;
        ImageView chooseView;

        private TextView speedView;
        private TextView staticTimeView;
        private TextView offlineTimeView;
        private TextView noLocationView;
        private TextView inactivatedView;
        private LinearLayout expiredLayout;
        private TextView flagView;
        private TextView overTimeView;
        private TextView arrearsView;
        private TextView reminderView;

        public TextView getSpeedView() {
            return speedView;
        }

        public void setSpeedView(TextView speedView) {
            this.speedView = speedView;
        }

        public TextView getStaticTimeView() {
            return staticTimeView;
        }

        public void setStaticTimeView(TextView staticTimeView) {
            this.staticTimeView = staticTimeView;
        }

        public TextView getOfflineTimeView() {
            return offlineTimeView;
        }

        public void setOfflineTimeView(TextView offlineTimeView) {
            this.offlineTimeView = offlineTimeView;
        }

        public TextView getNoLocationView() {
            return noLocationView;
        }

        public void setNoLocationView(TextView noLocationView) {
            this.noLocationView = noLocationView;
        }

        public TextView getInactivatedView() {
            return inactivatedView;
        }

        public void setInactivatedView(TextView inactivatedView) {
            this.inactivatedView = inactivatedView;
        }

        public LinearLayout getExpiredLayout() {
            return expiredLayout;
        }

        public void setExpiredLayout(LinearLayout expiredLayout) {
            this.expiredLayout = expiredLayout;
        }

        public TextView getFlagView() {
            return flagView;
        }

        public void setFlagView(TextView flagView) {
            this.flagView = flagView;
        }

        public TextView getOverTimeView() {
            return overTimeView;
        }

        public void setOverTimeView(TextView overTimeView) {
            this.overTimeView = overTimeView;
        }
    }
}
