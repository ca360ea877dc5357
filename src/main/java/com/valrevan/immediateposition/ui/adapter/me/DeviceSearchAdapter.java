/*
 * Lists device models as search results, each row showing a name, a protocol and a type label with
 * an icon. The list is held by reference, and setDevices replaces it and refreshes the view. Each
 * getView call inflates a new row and does not reuse the recycled view it is given.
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

public class DeviceSearchAdapter extends BaseAdapter {

    private List<DeviceModel> devices;
    /**
     * getView sets this to each row's model as it builds that row, so it ends up holding the most
     * recently built row's model, not a user choice.
     */
    private DeviceModel selectedModel;
    private Context context;

    public DeviceSearchAdapter(Context context, List<DeviceModel> devices) {
        this.devices = devices;
        this.context = context;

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
        View item = LayoutInflater.from(context).inflate(R.layout.item_search_device_type, null);
        TextView nameTv = item.findViewById(R.id.tv_name);
        TextView protocolTv = item.findViewById(R.id.tv_protocol);
        TextView wirelessTv = item.findViewById(R.id.tv_wireless);
        TextView typeTv = item.findViewById(R.id.tv_type);
        DeviceModel device = devices.get(i);
        selectedModel = device;
        // A null entry leaves the inflated layout's default texts in place.
        if (selectedModel != null) {
            nameTv.setText(String.valueOf(selectedModel.machineTypeName));
            wirelessTv.setVisibility(View.GONE);

            // A protocol that StringUtils.isSpace accepts is shown as "-".
            if (StringUtils.isSpace(selectedModel.protocol)) {
                protocolTv.setText("-");
            } else {
                protocolTv.setText(selectedModel.protocol);
            }

            // The type label is decided in order: first wireless or wired from getWireless, then
            // machineType 1 overrides either with the video label and icon. For example, a
            // wireless model with machineType 1 shows the video label.
            typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_2, 0, 0, 0);
            typeTv.setText("-");
            if (selectedModel.getWireless()) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_2, 0, 0, 0);
                typeTv.setText(R.string.wireless);

            } else if (!selectedModel.getWireless()) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_3, 0, 0, 0);
                typeTv.setText(R.string.wired);
            }

            if (selectedModel.machineType == 1) {
                typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_type_1, 0, 0, 0);
                typeTv.setText(R.string.video_model);
            }
        }
        return item;
    }
}
