/*
 * Models icon-grid cells for a multi-type adapter: one singleton Custom entry, or Platform entries
 * wrapping a DeviceLogoEntity, each with its own itemType.
 */
package com.valrevan.immediateposition.data.entity.monitor

import com.chad.library.adapter.base.entity.MultiItemEntity

// 多type的接口
sealed class DeviceIconGridItem : MultiItemEntity {

    /**
     * Keep these values distinct, as itemType alone separates the two cell kinds.
     */
    companion object {
        const val TYPE_CUSTOM = 0

        const val TYPE_PLATFORM = 1
    }

    // 自定义图标
    object Custom : DeviceIconGridItem() {
        override val itemType: Int
            get() = TYPE_CUSTOM
    }

    // 平台默认图标
    data class Platform(val logo: DeviceLogoEntity) : DeviceIconGridItem() {
        override val itemType: Int
            get() = TYPE_PLATFORM

    }
}
