/*
 * Adds section headers to a multi-item list adapter. The init block registers the header layout
 * under item type -99, and the secondary constructor calls h to register the normal item layout
 * under -100. At bind time, rows of type -99 go to the abstract f for a full bind, or to g when
 * payloads are present. Every other type is passed on to the base adapter's binding.
 */
package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class l<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    /**
     * sectionHead layout id
     */
    @LayoutRes sectionHeadResId: Int,
    data: MutableList<T>?
) : BaseMultiItemQuickAdapter<T, VH>(data) {

    private val b_3: Int = sectionHeadResId

    /**
     * Keeps the base class's fixed types and adds -99, so header rows are also reported as fixed.
     */
    override fun isFixedViewType(type: Int): Boolean = super.isFixedViewType(type) || type == -99

    init {
        // -99 为分组头的条目类型
        addItemType(-99, sectionHeadResId)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it goes through the two-argument overload
        // below, which sends header rows to f.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == -99) {
            // Subtracting headerLayoutCount turns the adapter position into a data index: with one
            // header view, position 3 binds item 2.
            g(holder, getItem(position - headerLayoutCount), payloads)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    constructor(
        @LayoutRes sectionHeadResId: Int,
        /**
         * layout id for each item
         */
        @LayoutRes layoutResId: Int,
        data: MutableList<T>?
    ) : this(sectionHeadResId, data) {
        // Runs after the primary constructor's init block, so -99 is already registered when -100
        // is added.
        h(layoutResId)
    }

    /**
     * A no-op by default, so partial header refreshes change nothing unless a subclass overrides
     * this.
     */
    open protected fun g(helper: VH, item: T, payloads: List<Any>) {}

    protected abstract fun f(helper: VH, item: T)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == -99) {
            f(holder, getItem(position - headerLayoutCount))
            return
        }
        super.onBindViewHolder(holder, position)
    }

    protected fun h(@LayoutRes layoutResId: Int) {
        // -100 为普通条目的类型
        addItemType(-100, layoutResId)
    }
}
