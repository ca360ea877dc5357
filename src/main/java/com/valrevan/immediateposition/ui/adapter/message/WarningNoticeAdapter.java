/*
 * Binds UserAlarm records from the inherited data list to item_warning_notice rows. A row shows
 * the alarm icon and name, a new-alarm badge, the time, the device name, an address, a
 * type-specific status value and, for some types, a sub-label line. Addresses are resolved lazily:
 * a row with no stored address shows a loading text and calls ApiClient.getAddress. The callback
 * writes the result to the row if the row still shows the same alarm, and always into the alarm
 * object, so later binds reuse it. selectMode controls the selection circle and whether taps go to
 * onItemSelected or onItemClick.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

public class WarningNoticeAdapter extends BaseRvAdapter {

    private boolean selectMode = false;
    private OnWarningClickListener listener;

    /**
     * 设置选择模式
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setOnWarningClickListener(OnWarningClickListener listener) {
        this.listener = listener;
    }

    public WarningNoticeAdapter(Context context) {
        super(context);
    }

    /**
     * The tag on addressText is the identity check. onBindViewHolder tags it with the alarm before
     * calling here, but by the time the callback runs the recycled holder may carry a different
     * alarm. In that case only the alarm object is updated, not the visible text.
     */
    private void loadAddress(WarningViewHolder holder, UserAlarm alarm) {
        ApiClient.getAddress(alarm.lat, alarm.lon, alarm.latC, alarm.lonC, alarm.carId, 106, new ApiClient.GeoCallback() {
            @Override
            public void onFail() {
                if (holder.addressText.getTag() == alarm) {
                    holder.addressText.setText(context.getResources().getString(R.string.no_data));
                }
                // A failure also stores the no_data text, so the address is no longer empty on the
                // next bind and is not requested again.
                alarm.address = (context.getResources().getString(R.string.no_data));
            }

            @Override
            public void onSuccess(String address) {
                if (holder.addressText.getTag() == alarm) {
                    holder.addressText.setText(address);
                }
                // 解析完成后更新内存，避免重复解析
                alarm.address = address;
            }
        });
    }

    /**
     * The mode is read when the tap happens, not when the row was bound.
     */
    private void handleItemClick(UserAlarm alarm, int position, View v) {
        if (listener != null) {
            if (selectMode) {
                listener.onItemSelected(alarm, position);
            } else {
                listener.onItemClick(alarm);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warning_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind is inside one try. Any exception is passed to LogUtils.e and the rest of
        // the bind is skipped, for example a non-numeric remark for type 21 or a null drawable.
        // The row then keeps whatever was set before the throw.
        try {
            WarningViewHolder viewHolder = (WarningViewHolder) holder;
            UserAlarm alarm = (UserAlarm) data.get(position);
            // The icon and the type name both come from AlarmTypes, keyed by alarmType.
            viewHolder.iconView.setImageResource(AlarmTypes.getAlarmSvgIcon(context, alarm.alarmType));
            if (alarm.isNew) {
                viewHolder.remindText.setVisibility(View.VISIBLE);
                // In right-to-left mode, a shown badge is shifted horizontally by dp_12.
                if (LanguageUtils.isRtlActive()) {
                    viewHolder.remindText.setTranslationX(context.getResources().getDimensionPixelSize(R.dimen.dp_12));
                }
            } else {
                viewHolder.remindText.setVisibility(View.GONE);
            }
            viewHolder.typeNameText.setText(AlarmTypes.getAlarmName(context, alarm.alarmType));
            viewHolder.timeText.setText(DateUtils.relativeDateLabel(alarm.alarmTime));
            viewHolder.machineNameText.setText(alarm.machineName);
            // The click listener is set before the later steps that can throw, so a row whose
            // status or sub-label fails to bind can still be tapped.
            holder.itemView.setOnClickListener(v -> handleItemClick(alarm, position, v));
            viewHolder.circleView.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            viewHolder.circleView.setSelected(alarm.isChoose);
            String address = "";
            String machineName = "";
            Drawable addressIcon = null;
            Drawable machineIcon = null;
            // Chinese labels the address and device fields with text plus a full-width colon.
            // Other languages use icon-only titles, so the title strings stay empty and drawables
            // are set instead.
            if (LanguageUtils.isChineseSelected()) {
                address = context.getResources().getString(R.string.alarm_address) + "：";
                machineName = context.getResources().getString(R.string.device_name) + "：";
            } else {
                addressIcon = ResourceUtils.getDrawable(R.drawable.ic_loc_grey);
                // When isCarsLoaded returns true the pet icon is chosen, and when it returns false
                // the car icon is chosen.
                if (MonitorDataManager.getInstance().isCarsLoaded())//区分车/宠物
                    machineIcon = ResourceUtils.getDrawable(R.drawable.ic_pet_grey);
                else
                    machineIcon = ResourceUtils.getDrawable(R.drawable.ic_car_grey);
                // setCompoundDrawables draws with whatever bounds the drawable already has, so
                // each one is first sized to its minimum width and height.
                addressIcon.setBounds(0, 0, addressIcon.getMinimumWidth(), addressIcon.getMinimumHeight());
                machineIcon.setBounds(0, 0, machineIcon.getMinimumWidth(), machineIcon.getMinimumHeight());
            }
            // In Chinese both drawables are still null here, which also removes any icons left
            // from an earlier bind.
            viewHolder.addressTitleText.setCompoundDrawables(addressIcon, null, null, null);
            viewHolder.machineNameTitleText.setCompoundDrawables(machineIcon, null, null, null);
            viewHolder.addressTitleText.setText(address);
            viewHolder.machineNameTitleText.setText(machineName);
            // The tag must be set before loadAddress runs, because the callback compares against
            // it.
            viewHolder.addressText.setTag(alarm);
            // A null or empty address starts a lookup. Each bind of such a row starts another
            // request until one completes and fills alarm.address.
            if (TextUtils.isEmpty(alarm.address)) {
                viewHolder.addressText.setText(context.getResources().getString(R.string.loading));
                loadAddress(viewHolder, alarm);
            } else {
                viewHolder.addressText.setText(alarm.address);
            }
            int alarmType = alarm.alarmType;
            // Each listed type shows statusText with its own format and color, and every other
            // type hides it. Types 45 and 40 append ℃ to remark, 55 appends V, and 60 shows remark
            // as is. Type 5 formats speed with formatIntDistanceWithUnit. Types 127 and 128 pass
            // remark through formatNumberString and append t.
            if (alarmType == 5) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(DeviceAppUtils.formatIntDistanceWithUnit(alarm.speed, true));
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (alarmType == 45) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(alarm.remark + "℃");
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_0091ff));
            } else if (alarmType == 40) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(alarm.remark + "℃");
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (alarmType == 60) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(alarm.remark);
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_feb42b));
            } else if (21 == alarmType) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                // remark is taken as whole seconds and multiplied by 1000 for formatElapsedText;
                // for example, "90" becomes 90000 ms. A non-numeric remark throws here and is
                // handled by the catch below.
                long time = Long.parseLong(alarm.remark);
                viewHolder.statusText.setText(DateUtils.formatElapsedText(time * 1000));
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (alarmType == 55) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(alarm.remark + "V");
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (alarmType == 127 || alarmType == 128) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                String weight = DeviceAppUtils.formatNumberString(alarm.remark);
                viewHolder.statusText.setText(weight + "t");
                viewHolder.statusText.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else {
                viewHolder.statusText.setVisibility(View.GONE);
            }
            // Both sub-label views start hidden on every bind and are shown only by the two type
            // groups below.
            viewHolder.subTitleText.setVisibility(View.GONE);
            viewHolder.subText.setVisibility(View.GONE);
            // For these four types the sub-label value is the raw remark.
            if (alarm.alarmType == 116
                    || alarm.alarmType == 117
                    || alarm.alarmType == 139
                    || alarm.alarmType == 140) {
                if (LanguageUtils.isChineseSelected()) {
                    viewHolder.subTitleText.setText(R.string.subs_tag_id_colon);
                } else {
                    // The text is cleared before the icon is set, so a label from an earlier bind
                    // does not remain beside it.
                    viewHolder.subTitleText.setText("");
                    Drawable subDrawable = ResourceUtils.getDrawable(R.mipmap.ic_sublabel);
                    subDrawable.setBounds(0, 0, subDrawable.getMinimumWidth(), subDrawable.getMinimumHeight());
                    viewHolder.subTitleText.setCompoundDrawables(subDrawable, null, null, null);
                }
                viewHolder.subTitleText.setVisibility(View.VISIBLE);
                viewHolder.subText.setVisibility(View.VISIBLE);
                viewHolder.subText.setText(alarm.remark);
            }
            // Types 137 and 138 use the door-contact title, and their value is built from
            // doorContactNumber and doorName.
            if (alarm.alarmType == 138
                    || alarm.alarmType == 137) {
                if (LanguageUtils.isChineseSelected()) {
                    viewHolder.subTitleText.setText(R.string.door_contact_colon);
                } else {
                    Drawable subDoorMagnet = ResourceUtils.getDrawable(R.drawable.svg_door_magnet);
                    subDoorMagnet.setBounds(0, 0, subDoorMagnet.getMinimumWidth(), subDoorMagnet.getMinimumHeight());
                    viewHolder.subTitleText.setCompoundDrawables(subDoorMagnet, null, null, null);
                    viewHolder.subTitleText.setText("");
                }
                //门磁标识
                if (StringUtils.isSpace(alarm.doorContactNumber)
                        || StringUtils.isSpace(alarm.doorName)) {
                    // If either the number or the name is blank, the value is left empty while the
                    // title still shows.
                    viewHolder.subText.setText("");
                } else if (alarm.doorContactNumber.equals("1")) {
                    viewHolder.subText.setText(StringUtils.getString(R.string.door_magnet_1) + "(" + alarm.doorName + ")");
                } else {
                    viewHolder.subText.setText(StringUtils.getString(R.string.door_magnet_2) + "(" + alarm.doorName + ")");
                }
                viewHolder.subTitleText.setVisibility(View.VISIBLE);
                viewHolder.subText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtils.e( e.getMessage());
        }
    }

    /**
     * onItemSelected receives the alarm together with the position captured at bind time.
     */
    public interface OnWarningClickListener {
        void onItemSelected(UserAlarm alarm, int position);

        void onItemClick(UserAlarm alarm);

    }

    public class WarningViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView remindText;
        TextView typeNameText;
        TextView numberText;
        TextView timeText;
        TextView machineNameText;
        TextView addressText;
        ImageView circleView;
        TextView statusText;
        TextView addressTitleText;
        TextView machineNameTitleText;
        TextView subTitleText;
        TextView subText;

        public WarningViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_warning_icon);
            remindText = itemView.findViewById(R.id.tv_remind);
            typeNameText = itemView.findViewById(R.id.tv_warning_type_name);
            numberText = itemView.findViewById(R.id.tv_inform_number);
            timeText = itemView.findViewById(R.id.tv_inform_time);
            machineNameText = itemView.findViewById(R.id.tv_machine_name);
            addressText = itemView.findViewById(R.id.tv_machine_address);
            circleView = itemView.findViewById(R.id.iv_circle);
            statusText = itemView.findViewById(R.id.tv_status_content);
            addressTitleText = itemView.findViewById(R.id.tv_machine_address_title);
            machineNameTitleText = itemView.findViewById(R.id.tv_machine_name_title);
            subTitleText = itemView.findViewById(R.id.tv_machine_sub_title);
            subText = itemView.findViewById(R.id.tv_machine_sub);
        }
    }
}
