/*
 * Binds feature entries to item_device_feature_bottom rows, each showing a title and an icon
 * looked up from the feature type and the adapter's deviceType. iv_add is registered as a
 * child-click view, so the host's child-click listener receives taps on it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.video.BackDate;

import java.util.List;

public class DeviceFeatureBottomAdapter extends BaseQuickAdapter<BackDate.Feature, BaseViewHolder> {

    /**
     * Used for the icon lookup; it stays 2 until setDeviceType is called.
     */
    private int deviceType = 2;

    public DeviceFeatureBottomAdapter(@Nullable List<BackDate.Feature> data) {
        super(R.layout.item_device_feature_bottom, data);
        addChildClickViewIds(R.id.iv_add);
    }

    /**
     * Does not refresh rows already bound, so call it before the list is shown.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BackDate.Feature item) {
        holder.setText(R.id.tv_name, DeviceAppUtils.getFeatureTitleRes(item.getType()));
        holder.setImageResource(R.id.iv_icon, DeviceAppUtils.getFeatureIcon(item.getType(), deviceType));
    }
}
