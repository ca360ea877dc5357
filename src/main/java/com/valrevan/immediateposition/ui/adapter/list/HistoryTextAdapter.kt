/*
 * Shows each history string as a row with a visible arrow icon and reports arrow taps as child
 * clicks.
 */
package com.valrevan.immediateposition.ui.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R

class HistoryTextAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_text) {

    init {
        // Registering the arrow lets the base adapter send arrow taps to its child-click listener.
        addChildClickViewIds(R.id.iv_arrow)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
        holder.setVisible(R.id.iv_arrow, true)
    }

}
