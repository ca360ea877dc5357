/*
 * Lets the user reorder five fixed entries by long-press drag and saves that order for the current
 * user. init reads a comma-separated list of ids "1" to "5" from SPUtils, using a key built from
 * the user id and defaulting to "1,2,3,4,5". It maps each id to a title and hands the resulting
 * list to the adapter. While the user drags, the ItemTouchHelper swaps entries in adapter.data.
 * The save control set up in initView joins rankList's ids back into the same format, stores them
 * under the same key, closes the screen and reports the order to EventTracker.
 */
package com.valrevan.immediateposition.ui.activity.me

import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.entity.me.CustomRankBean
import com.valrevan.immediateposition.databinding.ActivityCustomRankBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.me.CustomRankAdapter

import java.util.Collections

class CustomRankActivity : BaseVMActivity<ActivityCustomRankBinding>(), CustomRankAdapter.OnRankClickListener {
    private val adapter: CustomRankAdapter by lazy { CustomRankAdapter(this) }
    /**
     * Holds the entries in display order; init fills it and the save handler turns it back into
     * the stored string.
     */
    private val rankList = ArrayList<CustomRankBean>()
    private lateinit var itemTouchHelper: ItemTouchHelper
    override fun init() {
        mBinding.rvRank.layoutManager = LinearLayoutManager(this)
        mBinding.rvRank.adapter = adapter
        adapter.listener = this
        // The user id in the key gives each account its own order, and the save handler writes the
        // same key, so the two must change together.
        val rankStr = SPUtils.getInstance().getString("rank1_${ApiClient.getUserIdString()}", "1,2,3,4,5")
        // Each id becomes one entry in stored order, so "3,1,2,4,5" puts the customer-manager
        // entry first.
        rankStr.split(",").forEach {
            rankList.add(CustomRankBean(it, getRankTitle(it)))
        }
        adapter.data = rankList
        setupItemTouchHelper()
    }

    /**
     * Turns an id into its string resource; any id outside "1" to "5" throws, so a stored value
     * holding such an id makes init fail.
     */
    private fun getRankTitle(index: String): String {
        return when (index) {
            "1" -> getString(R.string.asset_management)
            "2" -> getString(R.string.device_management)
            "3" -> getString(R.string.customer_manager)
            "4" -> getString(R.string.data_statistics)
            "5" -> getString(R.string.more_features)
            else -> throw IllegalArgumentException("数据超出范围  index = $index")
        }
    }

    private fun setupItemTouchHelper() {
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Items can be dragged only up or down.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // This runs at each step of a drag, so moving item 0 to position 2 happens as a
                // 0↔1 swap and then a 1↔2 swap, and the list keeps matching the screen.
                Collections.swap(adapter.data, source.adapterPosition, target.adapterPosition)
                adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                adapter.data.removeAt(viewHolder.adapterPosition)
                adapter.notifyItemRemoved(viewHolder.adapterPosition)
            }

            // The highlight goes on when a drag starts, and clearView takes it off when the item
            // is dropped.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder is CustomRankAdapter.Highlightable) viewHolder.select()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                if (viewHolder is CustomRankAdapter.Highlightable) viewHolder.unselect()
            }
        }
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(mBinding.rvRank)
    }

    override fun initObserver() {

    }

    override fun initView() {
        mBinding.title.flStart.setOnClickListener { finish() }
        mBinding.title.flRight.setOnClickListener {
            showToast(getString(R.string.modify_succeed))
            // Ids are joined in their current order, so dragging the fourth entry to the top gives
            // "4,1,2,3,5".
            val rankOrder = rankList.joinToString(separator = ",") {
                it.index
            }
            SPUtils.getInstance().put("rank1_${ApiClient.getUserIdString()}", rankOrder)
            finish()
            EventTracker.trackCustomSort(rankList)
        }
        mBinding.title.tvTitle.text = getString(R.string.custom_rank)
        // Only the look of the right-hand control changes: text "save" for the Chinese region, a
        // tick icon otherwise. The click is handled on flRight in both cases.
        if (LanguageUtils.isChineseRegionSelected()) {
            mBinding.title.ivTick.visibility = View.GONE
            mBinding.title.tvRight.visibility = View.VISIBLE
            mBinding.title.tvRight.text = getString(R.string.save)
        } else {
            mBinding.title.tvRight.visibility = View.GONE
            mBinding.title.ivTick.visibility = View.VISIBLE
        }
    }
}
