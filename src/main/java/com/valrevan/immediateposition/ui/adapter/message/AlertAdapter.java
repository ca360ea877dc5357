/*
 * Backs a ListView of user alarms. Each row shows the device name, the alarm time, an address
 * fetched asynchronously and a green marker for new alarms, plus either a checkbox in edit mode or
 * a message icon otherwise. The alarm list, the edit-mode flag and each alarm's isChoose field are
 * state shared by getView, the checkbox handler and selectAll. The list must be set before the
 * view asks for rows, and toggleEditMode and selectAll redraw every visible row.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class AlertAdapter extends BaseAdapter {


    public interface OnAlertActionListener {


    }

    private List<UserAlarm> alarms;
    private Context context;
    /**
     * These two lists collect alarms unchecked and checked through row checkboxes, with one entry
     * added on each toggle. Repeated toggles can therefore add the same alarm more than once.
     */
    private List<UserAlarm> deselectedAlarms = new ArrayList<>();
    private List<UserAlarm> selectedAlarms = new ArrayList<>();
    private OnAlertActionListener callback;
    private boolean editMode;

    private OnItemClickListener itemClickListener;

    public AlertAdapter(Context context) {
        this.context = context;
    }

    /**
     * Drops clicks that ClickGuard reports as too rapid, then passes only the position on.
     * itemClickListener must be set beforehand, because it is called without a null check.
     */
    private void onItemClick(int i, View view) {
        if (ClickGuard.isRapidClick()) return;
        itemClickListener.onItemClick(i);
    }
    public List<UserAlarm> getAlarms() {
        return alarms;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear after the next
     * refresh. No refresh is triggered here.
     */
    public void setAlarms(List<UserAlarm> alarms) {
        this.alarms = alarms;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCallback(OnAlertActionListener callback) {
        this.callback = callback;
    }


    /**
     * Flips between edit and normal mode and redraws every row, so getView can swap the checkbox
     * and the message icon.
     */
    public void toggleEditMode() {
        this.editMode = !this.editMode;
        this.notifyDataSetChanged();
    }

    @Override
    public UserAlarm getItem(int i) {
        return alarms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs do not stay with an alarm when the list changes.
        return i;
    }

    @Override
    public int getCount() {
        // Dereferences alarms directly, so setAlarms must be called before the adapter is
        // attached.
        return alarms.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row keeps its holder in the tag and reuses it. The row is inflated and bound
        // only when no row is passed in.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_alert, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        UserAlarm userAlarm = getItem(i);
        if (userAlarm.isNew){
            viewHolder.alarm_green.setVisibility(View.VISIBLE);
        } else {
            viewHolder.alarm_green.setVisibility(View.GONE);
        }
        viewHolder.textDeviceId.setText(context.getString(R.string.common_device_id) + userAlarm.machineName);
        // The tag marks which alarm the row currently shows, so the async address callbacks can
        // tell whether the row was recycled in the meantime.
        viewHolder.textAddress.setTag(userAlarm);
        ApiClient.getAddress(userAlarm.lat, userAlarm.lon, userAlarm.latC, userAlarm.lonC, userAlarm.carId, 106, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                // Example: a row shows alarm A, is scrolled away and rebound to alarm B, and then
                // A's address arrives. The tag is now B, so the text is left alone, but A.address
                // is still filled in.
                if (viewHolder.textAddress.getTag() == userAlarm) {
                    viewHolder.textAddress.setText(context.getString(R.string.common_address) + address);
                }
                userAlarm.address = address;
            }

            @Override
            public void onFail() {
                if (viewHolder.textAddress.getTag() == userAlarm) {
                    viewHolder.textAddress.setText(context.getString(R.string.common_address) + context.getResources().getString(R.string.address_unknown));
                }
                userAlarm.address = context.getResources().getString(R.string.address_unknown);
            }
        });
        viewHolder.textTime.setText(DateUtils.convertUtcToLocal(userAlarm.alarmTime));
        // Edit mode shows the checkbox in place of the message icon.
        if (editMode) {
            viewHolder.chooseIv.setVisibility(View.VISIBLE);
            viewHolder.alarm_messageIv.setVisibility(View.GONE);
        } else {
            viewHolder.chooseIv.setVisibility(View.GONE);
            viewHolder.alarm_messageIv.setVisibility(View.VISIBLE);
        }
        // The listener captures position i from this bind, and the next bind of the row replaces
        // it.
        viewHolder.itemLv.setOnClickListener(v -> onItemClick(i,v));
        viewHolder.chooseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) return;
                // Besides flipping isChoose, each toggle adds the alarm to deselectedAlarms or
                // selectedAlarms.
                if (alarms.get(i).isChoose) {
                    alarms.get(i).isChoose = false;
                    deselectedAlarms.add(alarms.get(i));
                } else {
                    alarms.get(i).isChoose = true;
                    selectedAlarms.add(alarms.get(i));
                }
            }
        });
        // setChecked does not fire the click listener above, so restoring the checkbox from
        // isChoose on rebind leaves the selection lists unchanged.
        if (alarms.get(i).isChoose) {
            viewHolder.chooseIv.setChecked(true);
        } else {
            viewHolder.chooseIv.setChecked(false);
        }
        return view;

    }

    /**
     * Sets isChoose on every alarm and redraws, so the checkboxes follow on the next getView.
     */
    public void selectAll(boolean choice) {
        for (int i = 0; i < alarms.size(); i++) {
            alarms.get(i).isChoose = choice;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView textTime;
        @BindView(R.id.tv_device_id)
        TextView textDeviceId;
        @BindView(R.id.tv_address)
        TextView textAddress;
        @BindView(R.id.alarm_green)
        ImageView alarm_green;
        @BindView(R.id.choose)
        CheckBox chooseIv;
        @BindView(R.id.item)
        LinearLayout itemLv;
        @BindView(R.id.alarm_messageIv)
        ImageView alarm_messageIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int i);
    }

}
