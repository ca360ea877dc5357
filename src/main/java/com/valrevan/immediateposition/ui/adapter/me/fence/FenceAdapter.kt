/*
 * Shows a list of fence entries and sends every tap, button press and checkbox change to the
 * hosting Context, which must implement OnFenceActionListener. Each bind fills the name, vehicle
 * number, a type-specific icon, label and location, and a measurement line. When a circle or
 * polygon fence has no stored areaName, a reverse-geocoding request starts, and
 * AddressCallbackImpl later writes the address back into the same holder and bean. With adapter
 * type 2, rows show relation state and a checkbox that appears only after setShowCheck(true);
 * checked state is kept on each bean, and fences already bound to a vehicle are pre-checked once
 * per carFenceId.
 */
package com.valrevan.immediateposition.ui.adapter.me.fence

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.FenceMeasures
import com.valrevan.immediateposition.core.util.ui.TouchAreaExpander
import com.valrevan.immediateposition.data.entity.map.FenceManager
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

/**
 * 围栏列表 RecyclerView 适配器
 *
 * 核心功能：
 * 1. 渲染围栏列表（名称、类型、关联车辆、位置、测量数据）
 * 2. 支持批量选择和关联/取消关联操作
 * 3. 缺少地址时执行逆地址解析
 * 4. 扩大关联设备区域的触摸范围
 */
class FenceAdapter(
    context: Context,
    private val type: Int
) : BaseRvAdapter(context) {
    /**
     * 列表项交互回调。
     */
    interface OnFenceActionListener {
        /**
         * Fired by the add-device button, and in type 2 mode also by a tap on the item's
         * constraint layout.
         */
        fun onAddDevice(bean: FenceManager, position: Int)

        fun onEdit(bean: FenceManager, position: Int)

        fun onDelete(bean: FenceManager, position: Int)

        /**
         * Fired after the checkbox toggles, once checkStates and bean.isCheck already hold the new
         * value.
         */
        fun onCheckChanged(bean: FenceManager, position: Int)

        fun onItemClick(bean: FenceManager, position: Int)

        /**
         * Fired by the correlation area, which is hidden in type 2 mode.
         */
        fun onCorrelationClick(bean: FenceManager, position: Int)
    }

    private val listener: OnFenceActionListener
    private var showCheck = false // 是否显示复选框（批量选择模式）
    private val tabTitles: Array<String>
    private val checkStates = SparseBooleanArray() // 位置 -> 选中状态
    private val selectedIds: MutableList<String> = ArrayList() // 已选围栏 ID 列表
    /**
     * Never cleared, not even by clearData, so a fence is pre-checked at most once for the
     * adapter's lifetime; if the user unchecks it, a later rebind does not tick it again.
     */
    private val boundFenceIds: MutableList<String> = ArrayList() // 已处理过默认勾选的关联围栏 ID

    init {
        // Construction throws ClassCastException if the Context does not implement
        // OnFenceActionListener.
        listener = context as OnFenceActionListener
        // tabTitles is indexed 0 to 2 by bindFenceInfo, so the array needs at least three entries.
        tabTitles = context.resources.getStringArray(R.array.fence_switch_tabs)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_electronic_fence, parent, false)
        return FenceViewHolder(view)
    }

    public override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // 禁用该条目的视图回收
        holder.setIsRecyclable(false)
        // The cast holds because onCreateViewHolder only creates FenceViewHolder instances.
        val vh = holder as FenceViewHolder
        // Every element of data must be a FenceManager.
        val bean = data[position] as FenceManager

        // 显示围栏名称和关联车辆编号
        vh.nameText.text = bean.name
        vh.correlationNumber.text = "[" + bean.carNum + "]"

        // 根据围栏类型绑定位置/内容/测量项。
        bindFenceInfo(bean, vh)

        // 设置操作区域的显示状态并绑定点击事件
        vh.deleteLayout.visibility = View.VISIBLE
        // These visibilities are set the same way for every row, whatever the fence or adapter
        // type.
        vh.blankBlock1.visibility = View.GONE
        vh.addDeviceLayout.visibility = View.VISIBLE
        vh.blankBlock2.visibility = View.GONE
        // The oil/power icon is hidden only when isSupportControlPoil is exactly 0; any other
        // value shows it.
        vh.oilPowerIcon.setVisibility(if (bean.isSupportControlPoil == 0) View.GONE else View.VISIBLE)

        // Each lambda captures position as it was at bind time, not the holder's current adapter
        // position.
        vh.editorLayout.setOnClickListener { v -> listener.onEdit(bean, position) }
        vh.addDeviceLayout.setOnClickListener { v -> listener.onAddDevice(bean, position) }
        vh.deleteLayout.setOnClickListener { v -> listener.onDelete(bean, position) }
        vh.correlationLayout.setOnClickListener { v -> listener.onCorrelationClick(bean, position) }
        TouchAreaExpander.expandHitArea(vh.correlationLayout, 14, 14)
        vh.itemView.setOnClickListener { v -> listener.onItemClick(bean, position) }

        // This branch uses the adapter's own type, not bean.type, so it applies to every row of a
        // type 2 list.
        if (type == 2) {
            vh.constraintLayout.setOnClickListener { v -> listener.onAddDevice(bean, position) }

            // 隐藏关联设备数量区域
            vh.correlationLayout.visibility = View.GONE
            if (showCheck) {
                vh.checkBox.visibility = View.VISIBLE
            } else {
                vh.checkBox.visibility = View.GONE
            }
            if (bean.boundCar) {
                vh.relationIcon.visibility = View.VISIBLE
                // Simplified Chinese is checked first, then a Chinese region; any other locale
                // gets the third image.
                if (LanguageUtils.isSimplifiedChinese()) {
                    vh.relationIcon.setImageResource(R.drawable.img_relation_ljdw)
                } else if (LanguageUtils.isChineseRegionSelected()) {
                    vh.relationIcon.setImageResource(R.drawable.img_relation_trandition)
                } else {
                    vh.relationIcon.setImageResource(R.drawable.img_relation_whatgps)
                }
                vh.operateIcon.setImageResource(R.drawable.ic_relation_cancel)
                vh.operateText.setText(R.string.cancel_association)
            } else {
                vh.relationIcon.visibility = View.GONE
                vh.operateIcon.setImageResource(R.drawable.ic_relation)
                vh.operateText.setText(R.string.correlation_device)
            }

            // 已关联设备的围栏首次绑定时默认勾选，
            // 用 boundFenceIds 记录，确保每个围栏只处理一次
            if (bean.boundCar && !boundFenceIds.contains(bean.carFenceId)) {
                boundFenceIds.add(bean.carFenceId)
                checkStates.put(position, true)
                bean.isCheck = true
            }
            // The old listener is removed first so that setting isChecked from bean state does not
            // fire onCheckChanged during binding.
            vh.checkBox.setOnCheckedChangeListener(null)
            vh.checkBox.isChecked = bean.isCheck
            // The bean is updated before the host is told, so the host reads the new isCheck.
            vh.checkBox.setOnCheckedChangeListener { buttonView, isCheck ->
                checkStates.put(position, isCheck)
                bean.isCheck = isCheck
                listener.onCheckChanged(bean, position)
            }
        }
    }

    /**
     * 绑定围栏核心信息
     *
     * 类型映射：
     * - type=0 → 圆形图标 + 第 1 个标签
     * - type=1 → 多边形图标 + 第 2 个标签
     * - type=2 → 旗帜图标 + 第 3 个标签
     */
    private fun bindFenceInfo(
        bean: FenceManager,
        vh: FenceViewHolder,
    ) {
        // Any parse or index error in the points strings is logged and swallowed; because
        // bindMeasure is inside this try, the measurement line is then left unbound for that row.
        try {
            // A bean.type outside 0 to 2 leaves the icon, label and location untouched, but the
            // measurement line is still bound.
            when (bean.type) {
                0 -> {
                    // 圆形围栏：优先显示预存地址，缺失时才做逆地址解析。
                    vh.typeIcon.setBackgroundResource(R.drawable.svg_oval_black)
                    vh.contentText.text = "[" + tabTitles[0] + "]"

                    // Once a lookup finishes, AddressCallbackImpl or resolveAddress stores a value
                    // in areaName, so this branch skips the network on later binds.
                    if (!bean.areaName.isNullOrEmpty()) {
                        vh.locationText.text = bean.areaName
                    } else {
                        // points is read as "lng,lat": for "116.4,39.9", startLat is 39.9 and
                        // startLng is 116.4. A value without a comma throws here and is caught
                        // below.
                        val splitPoints = bean.points.split(",")
                        resolveAddress(bean, splitPoints[1].toDouble(), splitPoints[0].toDouble(), vh)
                    }
                }

                1 -> {
                    // 多边形围栏：优先显示预存地址，否则取第一个顶点做逆地址解析。
                    vh.typeIcon.setBackgroundResource(R.drawable.svg_pentagon_black)
                    vh.contentText.text = "[" + tabTitles[1] + "]"

                    if (!bean.areaName.isNullOrEmpty()) {
                        vh.locationText.text = bean.areaName
                    } else {
                        // For "116.4,39.9;116.5,39.8", the first vertex "116.4,39.9" gives
                        // startLat 39.9 and startLng 116.4.
                        val pointArray = bean.points.split(";")
                        val firstPoint = pointArray[0].split(",")
                        // If the first vertex has no comma, no lookup is made and the location
                        // text keeps whatever the inflated view holds.
                        if (firstPoint.size > 1) {
                            resolveAddress(bean, firstPoint[1].toDouble(), firstPoint[0].toDouble(), vh)
                        }
                    }
                }

                2 -> {
                    // 直接显示 areaName，不参与地址解析。
                    vh.typeIcon.setBackgroundResource(R.drawable.svg_flag_black)
                    vh.contentText.text = "[" + tabTitles[2] + "]"
                    // This is shown as is, even when null or empty.
                    vh.locationText.text = bean.areaName
                }
            }
            bindMeasure(bean, vh)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * 绑定测量数据说明文本。
     */
    private fun bindMeasure(bean: FenceManager, vh: FenceViewHolder) {
        // FenceMeasures builds the text from the fence and the three localized labels for radius,
        // perimeter and area.
        val text = FenceMeasures.describeFence(
            bean,
            context.getString(R.string.measure_radius),
            context.getString(R.string.measure_perimeter),
            context.getString(R.string.measure_area),
        )
        // A null or empty description hides the line entirely rather than showing a blank row.
        if (text.isNullOrEmpty()) {
            vh.measureStats.visibility = View.GONE
        } else {
            vh.measureStats.visibility = View.VISIBLE
            vh.measureStats.text = text
        }
    }

    /**
     * 逆地址解析，将经纬度转换为可读地址显示在列表项中
     */
    private fun resolveAddress(bean: FenceManager, startLat: Double, startLng: Double, vh: FenceViewHolder) {
        // Two coordinate pairs reach getAddress: startLat and startLng taken from points by the
        // caller, and the pair read here from sourcePoints.
        val sourcePoints = bean.sourcePoints
        // 源坐标为空时显示"未定位"。
        if (sourcePoints.isNullOrEmpty()) {
            // The not-located text is stored in areaName too, so this fence is not looked up again
            // on rebind.
            vh.locationText.text = StringUtils.getString(R.string.not_located)
            bean.areaName = StringUtils.getString(R.string.not_located)
            return
        }

        // ";" 分隔多个点时取第一个点，"," 分隔经度和纬度
        var latitude = 0.0
        var longitude = 0.0

        // sourcePoints uses the same "lng,lat;lng,lat" layout: "116.4,39.9;116.5,39.8" gives
        // latitude 39.9 and longitude 116.4.
        val coords = sourcePoints.split(";")
        if (coords.isNotEmpty()) {
            val parts = coords[0].split(",")
            // A first entry without a comma leaves both values at 0.0, and the check below then
            // cancels the request.
            if (parts.size > 1) {
                latitude = parts[1].toDouble()
                longitude = parts[0].toDouble()
            }
        } else {
            val parts = sourcePoints.split(",")
            if (parts.size > 1) {
                latitude = parts[1].toDouble()
                longitude = parts[0].toDouble()
            }
        }

        // 坐标缺失时不做解析。
        if (latitude == 0.0 || longitude == 0.0) return

        // 发起逆地址解析请求，回调中更新 UI。
        ApiClient.getAddress(latitude, longitude, startLat, startLng, "", 105, AddressCallbackImpl(vh, bean, this))
    }

    /**
     * 供地址解析回调读取适配器的 Context
     */
    internal val adapterContext: Context
        get() = context

    /**
     * 清空列表数据和选中状态
     */
    fun clearData() {
        // A null list returns early, so no notify happens and selection state stays as it was.
        if (data == null) return
        data!!.clear()
        selectedIds.clear()
        // Keys in checkStates are positions, so they would point at the wrong items once the data
        // is replaced; they are cleared together with it.
        checkStates.clear()
        notifyDataSetChanged()
    }

    /**
     * 设置是否显示复选框（批量选择模式）
     */
    fun setShowCheck(showCheck: Boolean) {
        // Rebinding every row is needed because checkbox visibility is only set in
        // onBindViewHolder, and only when the adapter type is 2.
        this.showCheck = showCheck
        notifyDataSetChanged()
    }

    /**
     * 列表项 ViewHolder，持有所有 UI 控件引用。
     */
    class FenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeIcon: ImageView
        val nameText: TextView
        val contentText: TextView
        val correlationLayout: LinearLayout
        val correlationNumber: TextView
        val locationText: TextView
        val operatorLayout: LinearLayout
        val editorLayout: LinearLayout
        val addDeviceLayout: LinearLayout
        val deleteLayout: LinearLayout
        val blankBlock1: View
        val blankBlock2: View
        val relationIcon: ImageView
        val operateIcon: ImageView
        val operateText: TextView
        val checkBox: CheckBox
        val constraintLayout: ConstraintLayout
        val oilPowerIcon: ImageView
        val measureStats: TextView

        /**
         * Every view reference is looked up once here, when the item layout is inflated, and each
         * id must exist in item_electronic_fence.
         */
        init {
            typeIcon = itemView.findViewById(R.id.iv_fence_type)
            nameText = itemView.findViewById(R.id.tv_fence_name)
            contentText = itemView.findViewById(R.id.tv_fence_content)
            correlationLayout = itemView.findViewById(R.id.ll_correlation_number)
            correlationNumber = itemView.findViewById(R.id.tv_correlation_number)
            locationText = itemView.findViewById(R.id.tv_fence_location)
            measureStats = itemView.findViewById(R.id.tv_fence_measure_stats)
            operatorLayout = itemView.findViewById(R.id.ll_fence_operator)
            editorLayout = itemView.findViewById(R.id.ll_editor_fence)
            addDeviceLayout = itemView.findViewById(R.id.ll_add_fence_device)
            deleteLayout = itemView.findViewById(R.id.ll_delete_fence)
            blankBlock1 = itemView.findViewById(R.id.v_blank_block1)
            blankBlock2 = itemView.findViewById(R.id.v_blank_block2)
            relationIcon = itemView.findViewById(R.id.iv_relation)
            operateIcon = itemView.findViewById(R.id.iv_operate_device)
            operateText = itemView.findViewById(R.id.tv_operate_device)
            checkBox = itemView.findViewById(R.id.checkBox)
            constraintLayout = itemView.findViewById(R.id.constraint_layout)
            oilPowerIcon = itemView.findViewById(R.id.iv_oilpower)
        }
    }
}
