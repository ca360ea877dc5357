/*
 * Shows a four-column grid of feature shortcuts whose entries depend on menu permissions, region
 * and monitor data state. The list is built once during construction and handed to
 * MoreFeaturesAdapter, with this view as its MoreFeaturesListener. The adapter reports taps back
 * through the onOperation callbacks. Each callback opens an activity, and every one except
 * onOperation5 also logs a click event. The app-share callback instead goes to an AppShareListener
 * that the host sets with setAppSharedClickedListener.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.activity.ProductServiceActivity
import com.valrevan.immediateposition.ui.activity.me.PointInterestActivity
import com.valrevan.immediateposition.ui.activity.me.event.EventCenterActivity
import com.valrevan.immediateposition.ui.activity.me.fence.ElectronicFenceManagementActivity
import com.valrevan.immediateposition.ui.activity.me.helpfeedback.HelpFeedbackActivity
import com.valrevan.immediateposition.ui.adapter.me.more.MoreFeaturesAdapter

class MoreFeaturesItemView(ctx: Context, attr: AttributeSet) : LinearLayout(ctx, attr),
    MoreFeaturesAdapter.MoreFeaturesListener {

    private val rvMoreFeatures: RecyclerView by lazy {
        findViewById(R.id.rv_more_features)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_more_features_overview, this)
        init()
    }

    /**
     * Entries are added in display order, which differs from their leading numbers: with every
     * check passing, the grid reads 0, 1, 4, 2, 3, 5. Each entry pairs that number with an icon
     * and a title string.
     */
    private fun loadFeatureItems() {
        val itemData = mutableListOf<DeviceManagementOverviewBean>()
        if (PermissionCache.hasMenuItem("2133")) {
            itemData.add(
                DeviceManagementOverviewBean(
                    0,
                    R.drawable.svg_electric_fence,
                    R.string.fence,
                )
            )
        }
        // The POI entry needs both its permission and MonitorDataManager's isCarsLoaded being
        // false.
        if (PermissionCache.hasMenuItem("2134") && !MonitorDataManager.getInstance()
                .isCarsLoaded
        ) {
            itemData.add(
                DeviceManagementOverviewBean(
                    1,
                    R.drawable.svg_poi,
                    R.string.poi_management,
                )
            )
        }
        if (PermissionCache.hasMenuItem("2213")) {
            itemData.add(
                DeviceManagementOverviewBean(
                    4,
                    R.drawable.svg_event_center,
                    R.string.event_center_icon,
                )
            )
        }
        if (PermissionCache.hasMenuItem("2135")) {
            itemData.add(
                DeviceManagementOverviewBean(
                    2,
                    R.drawable.svg_help_feedback,
                    R.string.help_feedback,
                )
            )
        }
        // 添加 产品与服务 和 分享给朋友
        if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2136")) {
            itemData.add(
                DeviceManagementOverviewBean(
                    3,
                    R.drawable.svg_app_shared,
                    R.string.share_app,
                )
            )
        }
        // Uses the same check as the share entry above, so the two entries appear together or not
        // at all.
        if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2136")) {
            itemData.add(
                DeviceManagementOverviewBean(
                    5,
                    R.drawable.svg_product_service,
                    R.string.product_service,
                )
            )
        }

        // 初始化列表
        val adapter = MoreFeaturesAdapter(context).apply {
            setListener(this@MoreFeaturesItemView)
            setData(itemData)
        }
        // Four columns means that with all six entries the grid shows two rows, four then two;
        // with no entries it is empty.
        val layoutManager = GridLayoutManager(context, 4)
        with(rvMoreFeatures) {
            this.layoutManager = layoutManager
            this.adapter = adapter
            // 去掉滚动蓝边
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }


    /**
     * This is the only caller of loadFeatureItems, so the entries reflect the permissions at
     * construction time and are not rebuilt later.
     */
    private fun init() {
        loadFeatureItems()
    }

    /**
     * Logs the click even when no share listener has been set.
     */
    override fun onOperation3() {
        mAppShareListener?.onAppShare()
        EventTracker.trackClick("profile_appshare_tap")
    }

    override fun onOperation2() {
        context.startActivity(Intent(context, HelpFeedbackActivity::class.java))
        EventTracker.trackClick("profile_helpandfeedback_tap")
    }

    override fun onOperation0() {
        context.startActivity(Intent(context, ElectronicFenceManagementActivity::class.java))
        EventTracker.trackClick("profile_geofence_tap")

    }

    override fun onOperation5() {
        context.startActivity(Intent(context, ProductServiceActivity::class.java))
    }

    override fun onOperation1() {
        context.startActivity(Intent(context, PointInterestActivity::class.java))
        EventTracker.trackClick("profile_poimanagement_tap")

    }

    override fun onOperation4() {
        context.startActivity(Intent(context, EventCenterActivity::class.java))
        EventTracker.trackClick("profile_eventcenter_tap")
    }

    /**
     * Declared after the init block, so its null initializer runs after init; nothing in init
     * reads or writes it.
     */
    private var mAppShareListener: AppShareListener? = null

    /**
     * APP分享
     */
    interface AppShareListener {
        fun onAppShare()
    }

    /**
     * APP分享
     */
    fun setAppSharedClickedListener(listener: AppShareListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mAppShareListener = listener
    }
}
