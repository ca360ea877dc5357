/*
 * Renders a table from TableItem rows of three kinds: header, content and sub-title rows, each
 * with its own layout. The item type picks the layout, and convert fills it from headerTitles or
 * rowData. When the needed field is null, nothing is written, so a recycled view keeps whatever it
 * showed before.
 */
package com.valrevan.immediateposition.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.TableItem
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView
import com.valrevan.immediateposition.ui.widget.me.ContentTabLayout
import com.valrevan.immediateposition.ui.widget.me.HeaderTabLayout
import com.valrevan.immediateposition.ui.widget.me.SubTitleTabLayout

class ProductTableAdapter : BaseMultiItemQuickAdapter<TableItem, BaseViewHolder>() {

    /**
     * These type numbers must match the item types that TableItem reports, and convert switches on
     * the same numbers.
     */
    init {
        addItemType(0, R.layout.item_product_table_header)
        addItemType(1, R.layout.item_product_table_content)
        addItemType(2, R.layout.item_product_table_sub)
    }

    override fun convert(holder: BaseViewHolder, item: TableItem) {
        when (holder.itemViewType) {
            0 -> {
                val tabLayout = holder.getView<HeaderTabLayout>(R.id.ht_tablayout)
                // A null headerTitles does not clear the tabs, so a recycled header row keeps its
                // earlier titles.
                item.headerTitles?.let {
                    tabLayout.setTabs(it)
                }
            }
            1 -> {
                val data = item.rowData
                if (data != null) {
                    val tabLayout = holder.getView<ContentTabLayout>(R.id.ct_layout)
                    tabLayout.setTabData(data.rowTitle, data.values)
                }
            }
            2 -> {
                val data = item.rowData
                if (data != null) {
                    val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
                    val subTabLayout = holder.getView<SubTitleTabLayout>(R.id.sub_bg)
                    val cRoundRectView = holder.getView<CustomRoundRectView>(R.id.crr_bg)
                    // Sub-title rows get a stroked, filled rounded background drawn with its left
                    // edge. The tab layout is padded 80dp on the left, which keeps its tabs clear
                    // of that strip.
                    cRoundRectView.setStyle(
                        strokeColor = ColorUtils.getColor(R.color.color_05295CE8),
                        fillColor = ColorUtils.getColor(R.color.color_09000000),
                        strokeWidth = 1f,
                        drawLeft = true
                    )
                    subTabLayout.setPadding(SizeUtils.dp2px(80f), 0, 0, 0)
                    tvSubTitle.text = data.rowTitle
                    subTabLayout.setTabs(
                        data.values
                    )
                }
            }
        }
    }
}
