/*
 * A bottom XPopup that lists DictInfo entries under a title and reports the chosen entry through
 * callBack. onCreate binds the layout, registers a global layout listener and sets up the
 * RecyclerView with a divider and the adapter. Tapping a row makes it the only checked entry,
 * refreshes the rows, calls callBack and dismisses. Tapping a row's hint icon shows that entry's
 * fieldDesc in a TipsQMUIPopup. The layout listener records the measured height and removes itself
 * once that height is positive; otherwise it is removed on dismiss.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.config.DictInfo
import com.valrevan.immediateposition.databinding.PopCustomListBinding
import com.valrevan.immediateposition.ui.adapter.me.statistics.ListDividerDecoration

class CustomTitlePopup(
    context: Context,
    private val title: String,
    private val list: List<DictInfo>?,
    private val callBack: (DictInfo) -> Unit
) : BottomPopupView(context), OnItemClickListener, OnItemChildClickListener {

    private var mAdapter: MyAdapter? = null
    private lateinit var mBinding: PopCustomListBinding

    override fun getImplLayoutId(): Int = R.layout.pop_custom_list

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    /**
     * Removes the layout listener in case it never saw a positive height. isAlive is checked first
     * because a ViewTreeObserver that is no longer alive throws on removal.
     */
    override fun onDismiss() {
        super.onDismiss()
        val listener = globalLayoutListener
        val observer: ViewTreeObserver = popupImplView.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(listener)
        }
    }

    private var mPopupHeight = 0
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {

            // Runs on every layout pass until popupImplView reports a positive measured height. A
            // zero height keeps the listener registered for the next pass.
            override fun onGlobalLayout() {
                mPopupHeight = popupImplView.measuredHeight
                if (mPopupHeight > 0) {
                    val observer: ViewTreeObserver = popupImplView.viewTreeObserver
                    if (!observer.isAlive) {
                        return
                    }
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        }

    private fun initListener() {
        mBinding.apply {
            tvTitle.text = title
            ivClose.setOnClickListener {
                this@CustomTitlePopup.dismiss()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            val divider = ListDividerDecoration()
            val mDrawable = ResourceUtils.getDrawable(R.drawable.bg_custom_line)
            divider.setDivider(mDrawable, 1F)
            recyclerView.addItemDecoration(divider)
            mAdapter = MyAdapter()
            // Both listeners are set before the adapter and data are attached, so taps on the
            // first rows are already handled.
            mAdapter?.setOnItemClickListener(this@CustomTitlePopup)
            mAdapter?.setOnItemChildClickListener(this@CustomTitlePopup)
            recyclerView.adapter = mAdapter
            mAdapter?.setList(this@CustomTitlePopup.list)
        }
    }

    private fun initView() {
        mBinding = PopCustomListBinding.bind(popupImplView)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * If the item at position is null, nothing happens and the popup stays open.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter?.getItem(position)
        data?.let {
            // Each pass clears that item and re-marks the tapped one, so afterwards only the
            // tapped item is checked. For example, with 3 items and position 1 tapped, items 0 and
            // 2 end unchecked and item 1 checked. notifyItemRangeChanged covers every row and runs
            // once per item.
            mAdapter?.data?.forEach {
                it.isChecked = false
                data.isChecked = true
                mAdapter?.data?.size?.let { size -> mAdapter?.notifyItemRangeChanged(0, size) }
            }
            // callBack runs before dismiss, with the entry already marked as checked.
            this@CustomTitlePopup.callBack(data)
            this@CustomTitlePopup.dismiss()
        }
    }

    /**
     * Fires only for views registered in MyAdapter's init, here iv_hint, so the tip anchors to
     * that icon.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter?.getItem(position)
        data?.let {
            showPopup(view, it.fieldDesc)
        }
    }

    private fun showPopup(view: View, hint: String) {
        val tipsQMUIPopup = TipsQMUIPopup(context, 2)
        tipsQMUIPopup.setTipContent(hint)
        tipsQMUIPopup.setPreferredDirection(1)
        // dp2px converts the 10dp offsets to pixels for the current screen density.
        tipsQMUIPopup.setPositionOffsetYWhenTop(SizeUtils.dp2px(10F))
        tipsQMUIPopup.setPositionOffsetYWhenBottom(SizeUtils.dp2px(-10F))
        tipsQMUIPopup.show(view)
    }

    /**
     * Rows are drawn from fieldName and isChecked. onItemClick changes isChecked and then
     * refreshes the rows so the selection icon follows it.
     */
    class MyAdapter :
        BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_custom_info_sub) {

        init {
            // Registers iv_hint so that taps on it go to onItemChildClick and not to onItemClick.
            addChildClickViewIds(R.id.iv_hint)
        }

        override fun convert(holder: BaseViewHolder, item: DictInfo) {
            holder.setText(R.id.tv_title, item.fieldName)
            holder.setVisible(R.id.iv_select, item.isChecked)
        }

    }
}
