/*
 * Feeds a list view with alarm switch rows: each row shows an icon and a name looked up from the
 * entry's type, plus a circle image that reads as selected when the entry is open. setItems
 * appends entries after folding some type numbers into one, and clear empties the list.
 * getAlarmList hands out the live list, so callers see, and can change, the same objects the rows
 * are drawn from.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;

import java.util.ArrayList;
import java.util.List;

public class AlarmItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty; setItems swaps in a new empty list when it is given nothing.
     */
    private List<AlarmSwitchState> alarmList = new ArrayList<>();

    public AlarmItemAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (alarmList != null) {
            alarmList.clear();
            notifyDataSetChanged();
        }
    }

    public List<AlarmSwitchState> getAlarmList() {
        return alarmList;
    }

    @Override
    public int getCount() {
        return alarmList == null ? 0 : alarmList.size();
    }

    @Override
    public AlarmSwitchState getItem(int position) {
        if (alarmList == null) {
            return null;
        }
        return alarmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated rows keep their ViewHolder in the view tag, so recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.alarm_setting_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AlarmSwitchState alarm = alarmList.get(position);
        holder.iconView.setImageResource(AlarmTypes.getAlarmIcon(context, alarm.type));
        holder.textView.setText(AlarmTypes.getAlarmName(context, alarm.type));
        if (alarm.isOpen) {
            holder.checkView.setImageResource(R.drawable.svg_selected_circle);
        } else {
            holder.checkView.setImageResource(R.drawable.svg_normal_circle);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView textView;
        ImageView checkView;

        ViewHolder(View view) {
            iconView = view.findViewById(R.id.alarmIcon);
            textView = view.findViewById(R.id.alarmTv);
            checkView = view.findViewById(R.id.checkIv);
        }
    }

    /**
     * Entries are added after those already held, so repeated calls grow the list until clear
     * runs. The passed-in objects are changed in place: an entry of type 19 is stored with type
     * 29, and one of type 18 with type 28, while other types pass through unchanged.
     */
    public void setItems(List<AlarmSwitchState> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AlarmSwitchState state = list.get(i);
                //以下类型统一归为 29
                if (state.type == 6 || state.type == 19 || state.type == 27 || state.type == 29) {
                    state.type = 29;
                }

                //以下类型统一归为 28
                if (state.type == 17 || state.type == 18 || state.type == 26 || state.type == 28) {
                    state.type = 28;
                }
                alarmList.add(state);
            }
        } else {
            // An empty or null list leaves the adapter with a fresh, empty backing list of its
            // own.
            alarmList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

}
