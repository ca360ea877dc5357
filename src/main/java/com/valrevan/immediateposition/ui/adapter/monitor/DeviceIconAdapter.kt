/*
 * Provides the grid of device icon choices: the first cell is a custom icon and every later cell
 * is one platform logo from setData. Both item types inflate the same option layout, and convert
 * sends each cell to its own binder by its item variant. The binders share the selected car type
 * and the uploaded image URL with the click handlers. A click updates the selection, redraws every
 * cell so that only one border shows as selected, and then notifies the listener. setImageUrl and
 * setSelectedCarType only store values and do not redraw, so the caller must refresh the list for
 * a change to show.
 */
package com.valrevan.immediateposition.ui.adapter.monitor

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.monitor.DeviceIconGridItem
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity

class DeviceIconAdapter :
    BaseMultiItemQuickAdapter<DeviceIconGridItem, BaseViewHolder>(null) {

    /**
     * Starts at 3. It matches one platform cell by its carType, or the custom cell through the
     * value 16.
     */
    private var selectedCarType: Int = 3
    /**
     * The image URL for the custom icon. When it is null or empty, the custom cell shows an add
     * icon and acts as the upload button.
     */
    private var imageUrl: String? = null
    private var listener: DeviceIconListener? = null

    /**
     * Receives one callback per click, sent after the selection has been updated and the grid
     * redrawn.
     */
    interface DeviceIconListener {
        fun onPlatformClick(carType: Int)
        fun onCustomIconClick()
        fun onUploadClick()
    }

    init {
        addItemType(0, R.layout.item_device_icon_option)
        addItemType(1, R.layout.item_device_icon_option)
    }

    /**
     * The custom cell is always placed at position 0, so a logo list of N entries makes N+1 cells,
     * and an empty list still shows the custom cell.
     */
    fun setData(data: List<DeviceLogoEntity>) {
        val items = buildList<DeviceIconGridItem> {
            add(DeviceIconGridItem.Custom)
            data.forEach { add(DeviceIconGridItem.Platform(it)) }
        }
        setList(items)
    }

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    fun setListener(listener: DeviceIconListener?) {
        this.listener = listener
    }

    fun setSelectedCarType(carType: Int) {
        selectedCarType = carType
    }

    override fun convert(holder: BaseViewHolder, item: DeviceIconGridItem) {
        when (item) {
            DeviceIconGridItem.Custom -> bindCustomItem(holder)
            is DeviceIconGridItem.Platform -> bindPlatformItem(holder, item.logo)
        }
    }

    private fun bindCustomItem(holder: BaseViewHolder) {
        val container = holder.getView<FrameLayout>(R.id.fl_device_logo)
        val imageView = holder.getView<ImageView>(R.id.iv_device_logo)
        // This is read at bind time, so the click handler below acts on the URL as it was when the
        // cell was last bound.
        val hasImage = !imageUrl.isNullOrEmpty()
        // Car type 16 marks the custom icon as selected
        val isSelected = selectedCarType == 16

        container.setBackgroundResource(
            if (isSelected) R.drawable.bg_device_icon_option_selected
            else R.drawable.bg_device_icon_option
        )

        val context = holder.itemView.resources
        val padding = context.getDimensionPixelSize(R.dimen.dp_1)
        imageView.setPadding(padding, padding, padding, padding)
        // An uploaded photo is cropped to fill the cell, while the add icon is kept at its own
        // size inside it.
        imageView.scaleType = if (hasImage) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE

        if (hasImage) {
            // If loading fails, Glide shows the default car icon in its place.
            Glide.with(holder.itemView).load(imageUrl).error(R.drawable.icon_car_default).into(imageView)
        } else {
            imageView.setImageResource(R.drawable.svg_sub_add)
        }

        holder.itemView.setOnClickListener {
            if (hasImage) {
                selectedCarType = 16
                // The whole list is redrawn, not only this cell, because the cell that was
                // selected before must lose its highlight.
                notifyDataSetChanged()
                listener?.onCustomIconClick()
            } else {
                listener?.onUploadClick()
            }
        }
    }

    private fun bindPlatformItem(holder: BaseViewHolder, bean: DeviceLogoEntity) {
        val container = holder.getView<FrameLayout>(R.id.fl_device_logo)
        val imageView = holder.getView<ImageView>(R.id.iv_device_logo)

        val padding = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_5)
        imageView.setPadding(padding, padding, padding, padding)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Any Glide request still pending on this ImageView is cancelled, so that a late load
        // cannot overwrite the local logo set on the next line.
        Glide.with(holder.itemView).clear(imageView)
        imageView.setImageResource(bean.resId)

        // Only a cell whose carType equals the stored value is highlighted. If several logos share
        // a carType, all of them are highlighted.
        val isSelected = bean.carType == selectedCarType
        container.setBackgroundResource(
            if (isSelected) R.drawable.bg_device_icon_option_selected
            else R.drawable.bg_device_icon_option
        )

        holder.itemView.setOnClickListener {
            selectedCarType = bean.carType
            notifyDataSetChanged()
            listener?.onPlatformClick(bean.carType)
        }
    }
}
