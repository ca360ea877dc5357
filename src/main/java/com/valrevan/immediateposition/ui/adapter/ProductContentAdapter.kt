/*
 * Binds a list of strings to rows, writing each string into that row's tv_content text view.
 */
package com.valrevan.immediateposition.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R

class ProductContentAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_content) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }

}
