/*
 * Binds device rows of the group tree: for each DeviceChildNode it fills in the name, chooses
 * which of two checkboxes shows, and picks one status text and one status icon. bindView drives
 * everything and hands the Device to bindStatusText, which works out a status index for
 * showStatusView and then calls updateIconState to choose the icon index for setCarIcon. Checkbox
 * state is kept per adapter position in checkedItems and fenceCheckedItems. The two change
 * handlers mirror that state into the shared DealerUser list and the FenceCarManager id sets. The
 * idling and expireDays fields carry values between these calls, so bindStatusText must set them
 * before showStatusView and updateIconState read them.
 */
package com.valrevan.immediateposition.ui.holder.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.data.engine.FenceCarManager;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;

public class GroupItemNodeBinder extends TreeNodeBinder<GroupItemNodeBinder.GroupItemViewHolder> {
    /**
     * Used for getString lookups and for the gantanhao and oil flag drawables in showStatusView.
     */
    private final Context context;
    /**
     * Indexed by the icon state from updateIconState: 0 offline, 1 static, 2 moving, 3 no location
     * or idling, 4 the off-line image. Only slots 0 to 4 are loaded, and updateIconState only
     * produces 0 to 4.
     */
    private final Drawable[] carIcons = new Drawable[6];
    /**
     * Camera badge drawables, which setCarIcon sets with the same index as the car or pet icon.
     */
    private final Drawable[] cameraIcons = new Drawable[6];
    /**
     * Chosen over carIcons by setCarIcon when machineTypeAscription is 1.
     */
    private final Drawable[] petIcons = new Drawable[6];
    //根据位置存储车辆选中状态
    private final SparseBooleanArray checkedItems = new SparseBooleanArray();

    //根据位置存储围栏选中状态
    private final SparseBooleanArray fenceCheckedItems = new SparseBooleanArray();

    /**
     * 是否处于怠速
     */
    private boolean idling = false;

    /**
     * 到期天数
     */
    private int expireDays;

    /**
     * May stay null; onFenceCheckChanged checks it before each call.
     */
    private GroupSelectionListener groupSelectionListener;

    /** Told of each fence tick or untick, so the list can update its select-all box. */
    public interface GroupSelectionListener {
        /**
         * Receives the new state of the single row box that changed, not an overall value. It also
         * fires when setChecked in bindView changes a recycled box.
         */
        void onSelectAllChanged(boolean checked);
    }

    public void setGroupSelectionListener(GroupSelectionListener listener) {
        // Replaces any earlier listener, since only one is held.
        this.groupSelectionListener = listener;
    }

    public GroupItemNodeBinder(Context context) {
        this.context = context;
        // Drawables are loaded once here, and the same instances are then set on every row's
        // ImageView.
        loadIcons();
    }

    /**
     * 加载状态图标
     */
    private void loadIcons() {
        /**
         * 离线
         */
        carIcons[0] = ResourceUtils.getDrawable(R.drawable.round_car_offline);
        /**
         * 静止
         */
        carIcons[1] = ResourceUtils.getDrawable(R.drawable.round_car_static);
        /**
         * 行驶
         */
        carIcons[2] = ResourceUtils.getDrawable(R.drawable.round_car_move);
        /**
         * 未定位
         */
        carIcons[3] = ResourceUtils.getDrawable(R.drawable.icon_car_no_location);
        /**
         * 离线
         */
        carIcons[4] = ResourceUtils.getDrawable(R.drawable.icon_car_off_line);
        //摄像头
        cameraIcons[0] = ResourceUtils.getDrawable(R.drawable.icon_camera0);
        cameraIcons[1] = ResourceUtils.getDrawable(R.drawable.icon_camera1);
        cameraIcons[2] = ResourceUtils.getDrawable(R.drawable.icon_camera2);
        cameraIcons[3] = ResourceUtils.getDrawable(R.drawable.icon_camera3);
        cameraIcons[4] = ResourceUtils.getDrawable(R.drawable.icon_camera4);
        // Pet icons come from mipmap resources, except slot 4, which reuses the car off-line
        // drawable.
        petIcons[0] = ResourceUtils.getDrawable(R.mipmap.round_pet_offline);
        petIcons[1] = ResourceUtils.getDrawable(R.mipmap.round_pet_static);
        petIcons[2] = ResourceUtils.getDrawable(R.mipmap.round_pet_move);
        petIcons[3] = ResourceUtils.getDrawable(R.mipmap.round_pet_no_location);
        petIcons[4] = ResourceUtils.getDrawable(R.drawable.icon_car_off_line);
    }

    /**
     * 设置不同状态下的图标
     */
    private void setCarIcon(GroupItemViewHolder viewHolder, int icon, int machineTypeAscription) {
        // machineTypeAscription 1 selects the pet set; any other value, including 0, uses the car
        // set. icon must be 0 to 4, the only filled slots.
        if (machineTypeAscription == 1) {
            GroupItemViewHolder.getCarImage(viewHolder).setImageDrawable(petIcons[icon]);
        } else {
            GroupItemViewHolder.getCarImage(viewHolder).setImageDrawable(carIcons[icon]);
        }

        // Guarded because findViewById returns null when the inflated layout has no iv_camera_flag
        // view.
        if (GroupItemViewHolder.getCameraFlagImage(viewHolder) != null) {
            GroupItemViewHolder.getCameraFlagImage(viewHolder).setImageDrawable(cameraIcons[icon]);
        }
    }


    @Override
    public int getLayoutId() {
        // Same layout id as DeviceChildNode, which is the content type bindView casts to.
        return R.layout.item_group_child_2;
    }


    /**
     * 绑定车辆item：名称、复选框和车辆状态
     */
    @Override
    public void bindView(GroupItemViewHolder viewHolder, final int position, TreeNode2 node) {
        // The node content must be a DeviceChildNode with a non-null device, or the cast or the
        // field reads below throw.
        final DeviceChildNode groupDeviceNode = (DeviceChildNode) node.getContent();
        final Device device = groupDeviceNode.device;
        final String carName = device.machineName;
        final String imei = device.imei;
        final String carId = device.carId;
        GroupItemViewHolder.getCarNameText(viewHolder).setText(carName);
        //标记当前车辆设备的 item选中状态
        GroupItemViewHolder.getCheckBox(viewHolder).setTag(position);
        // The listener is replaced on every bind so that its captured imei belongs to this row,
        // and it reads the position from the tag set just above. It is attached before setChecked,
        // so setChecked fires it only when the recycled box's old state differs, which keeps
        // DealerUser.list in step with checkedItems for this position.
        GroupItemViewHolder.getCheckBox(viewHolder).setOnCheckedChangeListener((buttonView, isChecked) -> onDealerCheckChanged(imei, buttonView, isChecked));
        // Reads default to false because onDealerCheckChanged deletes keys on uncheck. For
        // example, position 3 that was never ticked shows unchecked, and if the recycled box was
        // ticked, the fired listener removes this row's imei.
        GroupItemViewHolder.getCheckBox(viewHolder).setChecked(checkedItems.get(position, false));


        //保存当前车辆设备状态是否选中表示
        fenceCheckedItems.put(position, FenceCarManager.getInstance().selectedCarIds.contains(carId)
                || (FenceCarManager.getInstance().selectedDeviceIds.contains(carId)
                && !FenceCarManager.getInstance().selectedGroupIds.contains(carId)));
        //标记当前车辆设备的 item选中状态
        GroupItemViewHolder.getFenceCheckBox(viewHolder).setTag(position);
        // The fence state was just computed into fenceCheckedItems. A row is ticked when carId is
        // in selectedCarIds, or is in selectedDeviceIds but not in selectedGroupIds; for example,
        // a carId in both selectedDeviceIds and selectedGroupIds gives unticked.
        GroupItemViewHolder.getFenceCheckBox(viewHolder).setOnCheckedChangeListener((buttonView, isChecked) -> onFenceCheckChanged(carId, buttonView, isChecked));

        //判断是否要显示复选框
        if (DealerUser.instance().isShowCheckbox) {
            //是否是经销商
            if (node.isDealer() && DealerUser.instance().isShowDealerCheck) {
                //选中 车辆状态的显示
                GroupItemViewHolder.getFenceCheckBox(viewHolder).setVisibility(View.GONE);
                // Dealer rows show the dealer box only when isShowDealerCheck is also set; every
                // other row under isShowCheckbox gets the fence box.
                GroupItemViewHolder.getCheckBox(viewHolder).setVisibility(View.VISIBLE);
            } else {
                //选中 车辆状态的显示
                GroupItemViewHolder.getFenceCheckBox(viewHolder).setVisibility(View.VISIBLE);
                GroupItemViewHolder.getCheckBox(viewHolder).setVisibility(View.GONE);
            }
        } else {
            GroupItemViewHolder.getFenceCheckBox(viewHolder).setVisibility(View.GONE);
            // With isShowCheckbox off, both boxes are hidden, but their listeners and checked
            // states are still applied.
            GroupItemViewHolder.getCheckBox(viewHolder).setVisibility(View.GONE);
        }

        // Ids in keyCache are preselected once: if carId is there but not yet in
        // selectedDeviceIds, it is added and the row is marked ticked. Later binds find it already
        // present and use the formula above, which still ticks it unless selectedGroupIds holds
        // it.
        if (FenceCarManager.keyCache.size() > 0 && FenceCarManager.keyCache.contains(carId)) {
            if (!FenceCarManager.getInstance().selectedDeviceIds.contains(carId)) {
                FenceCarManager.getInstance().selectedDeviceIds.add(carId);
                //保存当前车辆设备状态是否选中表示
                fenceCheckedItems.put(position, true);
            }
        }
        // Because the listener is already attached, a change here runs onFenceCheckChanged, which
        // rewrites the FenceCarManager sets for this carId and calls groupSelectionListener during
        // binding.
        GroupItemViewHolder.getFenceCheckBox(viewHolder).setChecked(fenceCheckedItems.get(position, false));

        //车辆状态显示
        if (groupDeviceNode.device != null && groupDeviceNode.device.carStatus != null && groupDeviceNode.device.active == 1)
            bindStatusText(viewHolder, groupDeviceNode.device);
        else {
            // Rows with active other than 1, or with no carStatus, show the inactivated text and
            // icon state 0.
            showStatusView(viewHolder, 5);
            setCarIcon(viewHolder, 0, groupDeviceNode.device.machineTypeAscription);
        }
        // The camera badge shows only for deviceType 1; setCarIcon has already picked its
        // drawable.
        if (groupDeviceNode.device != null && 1 == groupDeviceNode.device.deviceType) {
            GroupItemViewHolder.getCameraFlagImage(viewHolder).setVisibility(View.VISIBLE);
        } else {
            GroupItemViewHolder.getCameraFlagImage(viewHolder).setVisibility(View.GONE);
        }
    }

    /**
     * 根据服务状态和车辆状态显示状态文字
     */
    private void bindStatusText(GroupItemViewHolder viewHolder, Device device) {
        // Starts at 4, the expired index. Every branch below overwrites it, and the chosen value
        // goes to showStatusView.
        int statusIndex = 4;
        // Service states 1 to 3 take priority over the live car status; only other values look at
        // carStatus.
        int statusType = device.serviceState;//服务状态

        //根据不同值 显示车辆不同状态
        switch (statusType) {
            case 1:
                // expireDays is shared by all rows, so it is set here for showStatusView, which
                // runs at the end of this method and formats this row's days.
                expireDays = device.expireDay;
                statusIndex = 4; // 已过期
                break;
            case 2:
                expireDays = device.expireDay;
                statusIndex = 4; // 已过期
                break;
            case 3:
                // State 3 maps to index 7. With expireDay 0, showStatusView shows due_today in the
                // Chinese region instead of a day count.
                expireDays = device.expireDay;
                statusIndex = 7; // 快到期
                break;
            default:
                // Only online == 1 counts as online; any other value takes the offline branch,
                // which uses the heartbeat time.
                if (device.carStatus.online == 1) {
                    // An online device with no location shows the no-location text and skips the
                    // run-status checks.
                    if (device.carStatus.isNoLocation()) {
                        statusIndex = 3; // 未定位
                    } else {
                        // For runStatus 0, speed decides the state: 0 or below is static or
                        // idling, and above 0 is moving.
                        if (device.carStatus.runStatus == 0) {
                            if (device.carStatus.speed <= 0) {
                                String txt = DateUtils.formatMillisToMinute(device.carStatus.staticTime);
                                if (LanguageUtils.isChineseRegionSelected()) {
                                    txt = context.getString(R.string.still) + " " + txt;
                                }
                                GroupItemViewHolder.getStaticTimeText(viewHolder).setText(txt);
                                // idling is a field shared by all rows. It is cleared here and may
                                // be set again by doIdleLayout, and updateIconState reads it right
                                // after to choose the idling icon.
                                idling = false;

                                // Returns 6 and fills in the idling text when the device counts as
                                // idle and exData has an idleTime; otherwise returns 1.
                                statusIndex = doIdleLayout(viewHolder, device); // 静止或怠速
                            } else {
                                String txt = DeviceAppUtils.formatSpeed(device.carStatus.speed, true);
                                // Above 120 the speed is drawn red, and in the Chinese region the
                                // text becomes the speeding label. For example, speed 121 shows
                                // speeding, while 120 shows motion plus the formatted speed in
                                // green.
                                if (device.carStatus.speed > 120) {
                                    GroupItemViewHolder.getSpeedText(viewHolder).setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6648));
                                } else {
                                    GroupItemViewHolder.getSpeedText(viewHolder).setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_1AAD19));
                                }
                                if (LanguageUtils.isChineseRegionSelected()) {
                                    if (device.carStatus.speed > 120) {
                                        txt = StringUtils.getString(R.string.speeding);
                                    } else {
                                        txt = StringUtils.getString(R.string.motion) + " " + txt;
                                    }
                                }
                                GroupItemViewHolder.getSpeedText(viewHolder).setText(txt);
                                statusIndex = 0; // 移动
                            }
                        } else if (device.carStatus.runStatus != 2 && device.carStatus.runStatus != 3 && device.carStatus.runStatus != 4) {
                            // Any runStatus other than 0, 2, 3 and 4, such as 1, is shown as
                            // static with the static time.
                            statusIndex = 1; // 静止
                            String txt = DateUtils.formatMillisToMinute(device.carStatus.staticTime);
                            if (LanguageUtils.isChineseRegionSelected()) {
                                txt = context.getString(R.string.still) + " " + txt;
                            }
                            GroupItemViewHolder.getStaticTimeText(viewHolder).setText(txt);
                            idling = false;
                        } else if (device.carStatus.runStatus == 2) {
                            // runStatus 2 and 3 both show the speed text; 2 colours it green and 3
                            // colours it red.
                            statusIndex = 0; // 移动
                            GroupItemViewHolder.getSpeedText(viewHolder).setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_1AAD19));
                            String txt = DeviceAppUtils.formatSpeed(device.carStatus.speed, true);
                            if (LanguageUtils.isChineseRegionSelected()) {
                                txt = context.getString(R.string.motion) + " " + txt;
                            }
                            GroupItemViewHolder.getSpeedText(viewHolder).setText(txt);
                        } else if (device.carStatus.runStatus == 3) {
                            statusIndex = 0; // 移动
                            GroupItemViewHolder.getSpeedText(viewHolder).setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_FF6648));
                            String txt = DeviceAppUtils.formatSpeed(device.carStatus.speed, true);
                            if (LanguageUtils.isChineseRegionSelected()) {
                                txt = context.getString(R.string.motion) + " " + txt;
                            }
                            GroupItemViewHolder.getSpeedText(viewHolder).setText(txt);
                        } else if (device.carStatus.runStatus == 4) { //怠速
                            // runStatus 4 needs an idleTime entry in exData to show the idling
                            // text; without one the index becomes 8.
                            statusIndex = 6;
                            String idle = PositioningText.getValueByKey(device.carStatus.exData, "idleTime");
                            if (!StringTextUtils.isEmpty(idle)) {
                                idling = true;
                                // idleTime must parse as a long, or Long.parseLong throws out of
                                // bindView.
                                String txt = context.getString(R.string.idle_speed) + DateUtils.formatMillisToMinute(Long.parseLong(idle));
                                GroupItemViewHolder.getIdlingSpeedText(viewHolder).setText(txt);

                            } else {
                                // 8 matches no case in showStatusView, so every status view there
                                // stays hidden.
                                statusIndex = 8;
                            }
                        }
                    }
                } else {
                    // Offline rows show heartTime, formatted the same way as static time and
                    // prefixed by the offline label in the Chinese region.
                    statusIndex = 2; // 离线
                    String timeString = DateUtils.formatMillisToMinute(device.carStatus.heartTime);
                    if (LanguageUtils.isChineseRegionSelected()) {
                        timeString = context.getString(R.string.offline) + " " + timeString;
                    }
                    GroupItemViewHolder.getOfflineTimeText(viewHolder).setText(timeString);
                }
        }
        // The texts are set before this call, and idling is set before updateIconState, which
        // reads it.
        showStatusView(viewHolder, statusIndex);
        updateIconState(device, viewHolder);
    }

    private void showStatusView(GroupItemViewHolder viewHolder, int statusIndex) {
        // Every status view is hidden first because views are recycled and a row may still carry a
        // previous row's status; the switch then shows one of them.
        GroupItemViewHolder.getSpeedText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getStaticTimeText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getOfflineTimeText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getNoLocationText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getExpiredLayout(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getInactivatedText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getIdlingSpeedText(viewHolder).setVisibility(View.GONE);
        GroupItemViewHolder.getOverTimeText(viewHolder).setVisibility(View.GONE);
        switch (statusIndex) {
            case 0: // 移动
                GroupItemViewHolder.getSpeedText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 1: // 静止
                GroupItemViewHolder.getStaticTimeText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 2: // 离线
                GroupItemViewHolder.getOfflineTimeText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 3: // 未定位
                GroupItemViewHolder.getNoLocationText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 4: // 过期
                // In the Chinese region, expiry is written as text in overTimeText; elsewhere only
                // the gantanhao icon inside the expired layout is shown.
                if (LanguageUtils.isChineseRegionSelected()) { //中文状态没显示图标
                    GroupItemViewHolder.getOverTimeText(viewHolder).setVisibility(View.VISIBLE);
                    GroupItemViewHolder.getOverTimeText(viewHolder).setText(String.format(context.getString(R.string.expired_reminder_content), expireDays));
                } else {
                    GroupItemViewHolder.getExpiredLayout(viewHolder).setVisibility(View.VISIBLE);
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.gantanhao);
                    if (drawable != null) {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; with empty bounds nothing would appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        GroupItemViewHolder.getFlagText(viewHolder).setCompoundDrawables(drawable, null, null, null);
                        // Background, text and padding are cleared because a recycled flagText may
                        // still carry the oil badge style set in case 12.
                        GroupItemViewHolder.getFlagText(viewHolder).setBackground(null);
                        GroupItemViewHolder.getFlagText(viewHolder).setText("");
                        GroupItemViewHolder.getFlagText(viewHolder).setPadding(0, 0, 0, 0);
                    }
                }
                break;
            case 5: // 未激活
                GroupItemViewHolder.getInactivatedText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 6: // 怠速
                GroupItemViewHolder.getIdlingSpeedText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 7: //快到期
                if (LanguageUtils.isChineseRegionSelected()) {
                    GroupItemViewHolder.getOverTimeText(viewHolder).setVisibility(View.VISIBLE);
                    // expireDays 0 gets the due_today string; any other value, including a
                    // negative one, is formatted into the reminder text.
                    if (expireDays == 0) {
                        GroupItemViewHolder.getOverTimeText(viewHolder).setText(context.getString(R.string.due_today));
                    } else {
                        GroupItemViewHolder.getOverTimeText(viewHolder).setText(String.format(StringUtils.getString(R.string.quick_expiration_reminder_content), expireDays));
                    }
                } else {
                    GroupItemViewHolder.getExpiredLayout(viewHolder).setVisibility(View.VISIBLE);
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.gantanhao);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        GroupItemViewHolder.getFlagText(viewHolder).setCompoundDrawables(drawable, null, null, null);
                        GroupItemViewHolder.getFlagText(viewHolder).setBackground(null);
                        GroupItemViewHolder.getFlagText(viewHolder).setText("");
                        GroupItemViewHolder.getFlagText(viewHolder).setPadding(0, 0, 0, 0);
                    }
                }
                break;
            // Case 12 shows an oil flag. When LanguageUtils.isChineseSelected() is true it is a text
            // badge with background and padding; otherwise it is an icon only.
            case 12:
                if (LanguageUtils.isChineseSelected()) {
                    GroupItemViewHolder.getFlagText(viewHolder).setText(R.string.oil_has_close);
                    GroupItemViewHolder.getFlagText(viewHolder).setBackgroundResource(R.drawable.bg_shape_oil);
                    GroupItemViewHolder.getFlagText(viewHolder).setCompoundDrawables(null, null, null, null);
                    GroupItemViewHolder.getFlagText(viewHolder).setPadding(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(3.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(3.0F));
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.icon_oil_flag);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        GroupItemViewHolder.getFlagText(viewHolder).setCompoundDrawables(drawable, null, null, null);
                        GroupItemViewHolder.getFlagText(viewHolder).setBackground(null);
                        GroupItemViewHolder.getFlagText(viewHolder).setText("");
                        GroupItemViewHolder.getFlagText(viewHolder).setPadding(0, 0, 0, 0);
                    }
                }
                GroupItemViewHolder.getExpiredLayout(viewHolder).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新对应的 状态图标
     */
    private void updateIconState(Device device, GroupItemViewHolder viewHolder) {
        // Any exception is logged and setCarIcon is skipped. The recycled view then keeps its
        // previous icon.
        try {
            // Starts at 4. It stays 4 for an online, located row with runStatus 0 and speed above
            // 120, and for an offline row whose status string contains "12".
            int carState = 4;
            if (device.carStatus.online == 1) {
                if (device.carStatus.runStatus == 0) {
                    if (device.carStatus.isNoLocation()) { //要根据已有的数据判断是否定位
                        carState = 3;           //未定位
                    } else {
                        if (device.carStatus.speed <= 120) {
                            if (device.carStatus.speed <= 0) {
                                // idling comes from the bindStatusText call just before. With
                                // service state 1, 2 or 3 that call does not touch it, so the
                                // value left by an earlier row is used.
                                if (idling && device.carStatus.accStatus == 1) {  //怠速 显示蓝图标
                                    carState = 3;           //怠速
                                } else {
                                    carState = 1;           //静止
                                }
                            } else {
                                carState = 2;             //行驶
                            }
                        }

                    }
                } else if (device.carStatus.runStatus == 1) {
                    carState = 1;               //静止
                } else if (device.carStatus.runStatus == 2 || device.carStatus.runStatus == 3) {
                    carState = 2;               //行驶
                } else if (device.carStatus.runStatus == 4) {
                    // runStatus 4 uses index 3 whether or not bindStatusText found an idleTime.
                    carState = 3;               //怠速
                } else {
                    // Any other online runStatus falls back to icon 0.
                    carState = 0;
                }
            } else if (device.carStatus.status == null || !device.carStatus.status.contains("12")) {
                carState = 0;               //离线
            }
            setCarIcon(viewHolder, carState, device.machineTypeAscription);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 静止状态下，判断是否显示怠速，返回状态索引
     */
    private int doIdleLayout(GroupItemViewHolder viewHolder, Device device) {
        // Returning 6 needs both DeviceAppUtils.isIdleDevice(device) and a non-empty idleTime in
        // exData; only then is idling set true.
        if (DeviceAppUtils.isIdleDevice(device)) {
            String idleTime = PositioningText.getValueByKey(device.carStatus.exData, "idleTime");
            if (!StringTextUtils.isEmpty(idleTime)) {
                idling = true;
                String txt = context.getString(R.string.idle_speed) + DateUtils.formatMillisToMinute(Long.parseLong(idleTime));
                GroupItemViewHolder.getIdlingSpeedText(viewHolder).setText(txt);
                return 6;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }


    @Override
    public GroupItemViewHolder createViewHolder(View itemView) {
        // Receives the inflated row; every view lookup happens once, in the holder constructor.
        return new GroupItemViewHolder(itemView);
    }

    /**
     * Caches the row's views, and the binder reaches them through the static accessors below. A
     * field is null when findViewById finds no view with that id.
     */
    public class GroupItemViewHolder extends TreeViewHolder {
        private TextView carNameText;
        private TextView timeText;
        private TextView offlineTimeText;//离线时间
        private ImageView carImage;
        private TextView statusText;
        private CheckBox checkBox;
        private CheckBox fenceCheckBox;//围栏群组CB
        private TextView arrearsText;//欠费
        private TextView reminderText;//提醒
        private TextView speedText;   //速度
        private TextView staticTimeText;  //静止
        private TextView noLocationText; //未定位
        private TextView inactivatedText; //未激活
        private ImageView cameraFlagImage; //摄像头标识
        private LinearLayout expiredLayout;  //已过期布局
        private TextView flagText;//标识
        private TextView idlingSpeedText; //怠速
        private TextView overTimeText; //过期时间提示

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            carNameText = itemView.findViewById(R.id.tv_car);
            timeText = itemView.findViewById(R.id.tv_time);
            carImage = itemView.findViewById(R.id.image_car);
            statusText = itemView.findViewById(R.id.tv_status);
            // checkBox is the dealer selection box and fenceCheckBox is the fence box; bindView
            // stores the adapter position in each one's tag.
            checkBox = itemView.findViewById(R.id.checkCB);
            fenceCheckBox = itemView.findViewById(R.id.FencheckCB);
            arrearsText = itemView.findViewById(R.id.tv_arrearsTv);
            reminderText = itemView.findViewById(R.id.tv_reminderTv);
            speedText = itemView.findViewById(R.id.tv_speed);
            staticTimeText = itemView.findViewById(R.id.tv_static_time);
            offlineTimeText = itemView.findViewById(R.id.tv_offline_time);
            noLocationText = itemView.findViewById(R.id.tv_no_location);
            inactivatedText = itemView.findViewById(R.id.tv_inactivated);
            idlingSpeedText = itemView.findViewById(R.id.tv_idling_speed);
            expiredLayout = itemView.findViewById(R.id.ll_expired);
            overTimeText = itemView.findViewById(R.id.tv_over_time);
            cameraFlagImage = itemView.findViewById(R.id.iv_camera_flag);
            flagText = itemView.findViewById(R.id.tv_flag);
        }

        static TextView getIdlingSpeedText(GroupItemViewHolder viewHolder) {
            return viewHolder.idlingSpeedText;
        }

        static TextView getStaticTimeText(GroupItemViewHolder viewHolder) {
            return viewHolder.staticTimeText;
        }

        static TextView getOfflineTimeText(GroupItemViewHolder viewHolder) {
            return viewHolder.offlineTimeText;
        }

        static LinearLayout getExpiredLayout(GroupItemViewHolder viewHolder) {
            return viewHolder.expiredLayout;
        }

        static TextView getInactivatedText(GroupItemViewHolder viewHolder) {
            return viewHolder.inactivatedText;
        }

        static ImageView getCarImage(GroupItemViewHolder viewHolder) {
            return viewHolder.carImage;
        }

        static TextView getFlagText(GroupItemViewHolder viewHolder) {
            return viewHolder.flagText;
        }

        static TextView getSpeedText(GroupItemViewHolder viewHolder) {
            return viewHolder.speedText;
        }

        static ImageView getCameraFlagImage(GroupItemViewHolder viewHolder) {
            return viewHolder.cameraFlagImage;
        }

        static TextView getNoLocationText(GroupItemViewHolder viewHolder) {
            return viewHolder.noLocationText;
        }

        static CheckBox getCheckBox(GroupItemViewHolder viewHolder) {
            return viewHolder.checkBox;
        }

        static TextView getCarNameText(GroupItemViewHolder viewHolder) {
            return viewHolder.carNameText;
        }

        static TextView getOverTimeText(GroupItemViewHolder viewHolder) {
            return viewHolder.overTimeText;
        }

        static CheckBox getFenceCheckBox(GroupItemViewHolder viewHolder) {
            return viewHolder.fenceCheckBox;
        }
    }

    //************************************************分组选中单个***************************************************

    private void onDealerCheckChanged(String imei, CompoundButton buttonView, boolean isChecked) {
        // Depends on bindView setting the Integer position tag before attaching this listener; the
        // cast fails on any other tag.
        final int index = ((Integer) buttonView.getTag()); // Get the checkbox’s position (used in bindView)
        if (isChecked) {
            // The imei is added at most once, so repeated ticks do not duplicate it in
            // DealerUser.list.
            if (!DealerUser.instance().list.contains(imei)) DealerUser.instance().list.add(imei); //选中---》添加车辆ID
            checkedItems.put(index, true); // Save the state
        } else {
            DealerUser.instance().list.remove(imei); //未选中---》移除车辆id
            // The key is deleted rather than set to false; the default of false in bindView gives
            // the same unchecked result.
            checkedItems.delete(index);
        }
    }

    //************************************************围栏分组选中群组***************************************************

    private void onFenceCheckChanged(String carId, CompoundButton buttonView, boolean isChecked) {
        final int index = ((Integer) buttonView.getTag()); // Get the checkbox’s position (used in bindView)
        if (isChecked) {
            // Ticking a row adds carId to selectedCarIds only when neither set has it yet. An id
            // already in selectedDeviceIds is instead re-enabled by dropping it from
            // selectedGroupIds.
            if (!FenceCarManager.getInstance().selectedCarIds.contains(carId) && !FenceCarManager.getInstance().selectedDeviceIds.contains(carId))
                FenceCarManager.getInstance().selectedCarIds.add(carId); //选中---》添加车辆ID
            if (FenceCarManager.getInstance().selectedDeviceIds.contains(carId))
                FenceCarManager.getInstance().selectedGroupIds.remove(carId);
            fenceCheckedItems.put(index, true); // Save the state
        } else {
            FenceCarManager.getInstance().selectedCarIds.remove(carId); //未选中---》移除车辆id
            // Unticking reverses this: carId leaves selectedCarIds, and an id in selectedDeviceIds
            // is added to selectedGroupIds. For example, an id A held only in selectedDeviceIds
            // ends up in both sets, which the bindView formula reads as unticked, and ticking it
            // again removes it from selectedGroupIds.
            if (!FenceCarManager.getInstance().selectedGroupIds.contains(carId) && FenceCarManager.getInstance().selectedDeviceIds.contains(carId))
                FenceCarManager.getInstance().selectedGroupIds.add(carId);
            fenceCheckedItems.delete(index);
        }
        // Called on every change, including those triggered by setChecked inside bindView, with
        // this row's new state.
        if (groupSelectionListener != null) groupSelectionListener.onSelectAllChanged(isChecked);
    }


}
