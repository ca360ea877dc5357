/*
 * Binds feature entries to item_device_feature_top rows, each showing a title and an icon looked
 * up from the feature type and deviceType. Implementing DraggableModule lets the adapter's items
 * be reordered by dragging. iv_delete is registered as a child-click view, so the host's
 * child-click listener handles removal taps. The delete button is shown for every feature type
 * except 1 and 2.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.video.BackDate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceFeatureTopAdapter extends BaseQuickAdapter<BackDate.Feature, BaseViewHolder> implements DraggableModule {

    /**
     * Used for the icon lookup; it stays 2 until setDeviceType is called.
     */
    private int deviceType = 2;

    public DeviceFeatureTopAdapter(@Nullable List<BackDate.Feature> data) {
        super(R.layout.item_device_feature_top, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    @NotNull
    @Override
    public BaseDraggableModule addDraggableModule(@NotNull BaseQuickAdapter baseQuickAdapter) {
        // The library compiles its default method into the interface, so Java calls it through super.
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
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
        // For example, a feature of type 1 or 2 gets no visible delete button, while a feature of
        // type 3 shows one.
        holder.setVisible(R.id.iv_delete, 2 != item.getType() && 1 != item.getType());
    }
}
