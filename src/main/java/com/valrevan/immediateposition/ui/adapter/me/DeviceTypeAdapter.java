/*
 * Lists device models for choosing a type, grouped under a first-character header that appears
 * where a new initial begins. The list is held by reference, and setDevices swaps it and refreshes
 * the view. getView decides for each row whether to show the header by comparing the row's first
 * character with the previous row's. findPositionByInitial returns the index of the first model
 * with a given initial, which is the row that shows that header in a sorted list.
 */
package com.valrevan.immediateposition.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.DeviceModel;

import java.util.List;

public class DeviceTypeAdapter extends BaseAdapter {

    private List<DeviceModel> devices;
    private Context context;

    public DeviceTypeAdapter(Context context, List<DeviceModel> devices) {
        this.devices = devices;
        this.context = context;
    }

    /**
     * Returns the index of the first model whose name starts exactly with initial, or -1 if none
     * does. Null models, and names accepted by StringUtils.isSpace, are skipped. The match is
     * case-sensitive, and an initial longer than one character never matches.
     */
    public int findPositionByInitial(String initial) {
        for (int i = 0; i < getCount(); i++) {
            DeviceModel device = devices.get(i);
            if (device == null || StringUtils.isSpace(device.machineTypeName)) {
                continue;
            }
            String deviceInitial = String.valueOf(device.machineTypeName.charAt(0));
            if (deviceInitial.equals(initial)) {
                return i;
            }
        }
        return -1;
    }

    public void setDevices(List<DeviceModel> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view is ignored.
        View item = LayoutInflater.from(context).inflate(R.layout.item_device_type_chose, null);
        TextView firstCharacterTv = item.findViewById(R.id.tv_firstCharacter);
        TextView nameTv = item.findViewById(R.id.tv_name);
        TextView protocolTv = item.findViewById(R.id.tv_protocol);
        TextView wirelessTv = item.findViewById(R.id.tv_wireless);
        TextView typeTv = item.findViewById(R.id.tv_type);

        DeviceModel device = devices.get(i);
        if (device != null) {
            // A blank name hides the header and shows "-" as the name.
            if (StringUtils.isSpace(device.machineTypeName)) {
                firstCharacterTv.setVisibility(View.GONE);
                nameTv.setText("-");
            } else {
                // The header is shown on the first row, after a row with a blank name, or when the
                // previous initial is lower by char value; otherwise it is hidden. With names
                // "Apex", "Axis", "Beam" the headers read A, none, B. The rule relies on the list
                // being sorted by first character, since an initial lower than the one before it
                // gets no header.
                if (i == 0) {
                    firstCharacterTv.setVisibility(View.VISIBLE);
                    firstCharacterTv.setText(String.valueOf(device.machineTypeName.charAt(0)));
                } else {
                    DeviceModel preDevice = devices.get(i - 1);
                    if (StringUtils.isSpace(preDevice.machineTypeName)) {
                        firstCharacterTv.setVisibility(View.VISIBLE);
                        firstCharacterTv.setText(String.valueOf(device.machineTypeName.charAt(0)));
                    } else {
                        // Chars compare by UTF-16 code unit, so 'Z' is lower than 'a', and a
                        // lowercase initial after an uppercase one gets its own header.
                        if (preDevice.machineTypeName.charAt(0) < device.machineTypeName.charAt(0)) {
                            firstCharacterTv.setVisibility(View.VISIBLE);
                            firstCharacterTv.setText(String.valueOf(device.machineTypeName.charAt(0)));
                        } else {
                            firstCharacterTv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            wirelessTv.setVisibility(View.GONE);
            if (StringUtils.isSpace(device.protocol)) {
                protocolTv.setText("-");
            } else {
                protocolTv.setText(device.protocol);
            }
            // The name is set here only when it is not blank; the blank case already showed "-"
            // above.
            if (!StringUtils.isSpace(device.machineTypeName)) {
                nameTv.setText(device.machineTypeName);
            }
            // As in the search list, wireless or wired is chosen from getWireless, and then
            // machineType 1 overrides it with the video label and icon_type_1.
            typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_2, 0, 0, 0);
            typeTv.setText("-");
            if (device.getWireless()) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_2, 0, 0, 0);
                typeTv.setText(R.string.wireless);

            } else if (!device.getWireless()) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_3, 0, 0, 0);
                typeTv.setText(R.string.wired);
            }

            if (device.machineType == 1) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_1, 0, 0, 0);
                typeTv.setText(R.string.video_model);
            }
        }
        return item;
    }
}
