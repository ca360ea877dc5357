/*
 * Shows monitor groups as a selectable list under a title that sits below the status bar, and
 * hands group choices and manage taps back to a host through mOnGroupManagerClickListener. setData
 * copies each row into the MonitorGroupListData singleton as a Group and passes the same rows to
 * the adapter. A row tap adds or removes the group id in MonitorDataManager's carGroupIds, then
 * redraws all rows and reports the id. The manage text reports onManageClick and logs an analytics
 * event.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.car.Group
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupList
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupListData
import com.valrevan.immediateposition.ui.adapter.monitor.MonitorGroupListAdapter
import com.umeng.analytics.MobclickAgent

class MonitorGroupManagerList(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs) {

    /**
     * The lazy views must first be read after the layout is inflated in init, because findViewById
     * only finds them once they are children of this layout.
     */
    private val rvGroupManagementLazy: RecyclerView by lazy { findViewById(R.id.rv_group_management) }
    private val tvGroupManageLazy: TextView by lazy { findViewById(R.id.tv_group_manage) }
    private val flTitleLazy: FrameLayout by lazy { findViewById(R.id.fl_title) }
    private val adapterLazy: MonitorGroupListAdapter by lazy { MonitorGroupListAdapter(context) }

    init {
        LayoutInflater.from(ctx).inflate(R.layout.widget_monitor_group_manager_list, this)
        // The top margin is the status bar height plus 10 dp in pixels, so the title clears the
        // status bar.
        val top = QMUIDisplayHelper.getStatusBarHeight(context) + DensityUtils.dp2px(context, 10)
        // These params replace any the title had from XML, making it full width and wrap height.
        flTitleLazy.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.topMargin = top
            bottomMargin = DensityUtils.dp2px(context, 10)
        }
        // Both setups run after inflation, since they reach the lazy views.
        initManageClick()
        initRecyclerView()
    }

    fun setData(data: List<MonitorGroupList>) {
        // The singleton keeps the rows as Groups; the adapter gets the rows as they are.
        MonitorGroupListData.mInstance.mData = data.map { row ->
            Group().apply {
                carGroupId = row.carGroupId; name = row.name; cars = row.cars; isChoose = row.isChoose
                // The counts are widened to Long for Group.
                allCount = row.allCount.toLong(); onlineCount = row.onlineCount.toLong()
                offlineCount = row.offlineCount.toLong(); notActiveCount = row.notActiveCount.toLong()
            }
        }
        adapterLazy.setData(data)
    }

    private fun initRecyclerView() {
        rvGroupManagementLazy.layoutManager = LinearLayoutManager(context)
        rvGroupManagementLazy.adapter = adapterLazy
        adapterLazy.setOnItemClickListener(object : MonitorGroupListAdapter.OnGroupItemClickListener{
            override fun onItemClick(position: Int, groupId: Int) {
                run {
                    // Selection is kept as group ids in string form in the MonitorDataManager list, not in
                    // the adapter, so a click toggles membership there.
                    if (MonitorDataManager.getInstance().carGroupIds.contains(groupId.toString())) {
                        MonitorDataManager.getInstance().carGroupIds.remove(groupId.toString());
                    } else {
                        MonitorDataManager.getInstance().carGroupIds.add(groupId.toString());
                    }
                    // Every row is rebound, since the selected state is read from
                    // MonitorDataManager rather than tracked per position.
                    adapterLazy.notifyDataSetChanged();
                    // With no listener set, a tap only changes the selection.
                    mOnGroupManagerClickListener?.onGroupSelected(groupId);
                }
            }
        })
    }

    private fun initManageClick() {
        tvGroupManageLazy.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                mOnGroupManagerClickListener?.onManageClick()
                MobclickAgent.onEvent(context, "monitor_group_management")
            }
        })
    }

    /**
     * The host assigns this listener; while it is null, taps are not reported to anyone.
     */
    var mOnGroupManagerClickListener: GroupManagerClickListener? = null

    interface GroupManagerClickListener {
        fun onGroupSelected(groupId: Int)

        fun onManageClick()
    }
}
