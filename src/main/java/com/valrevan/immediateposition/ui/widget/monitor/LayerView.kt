/*
 * Side panel for map layers. It inflates its layout, loads saved choices from SpUtils into Boolean
 * fields, builds a list of MapSettingBean switches from them and shows the list in a four-column
 * grid, next to two tiles for picking the normal or satellite map. A tap on a switch flips both
 * the bean and its matching field, tells the optional MapControlListener, saves most choices back
 * to SpUtils and shows a toast. The public setters that change the switch list add or remove items
 * after construction and end by refreshing the adapter, so they depend on init having created it.
 * It also labels the configured map provider and shows either a text tab or an icon, depending on
 * the selected language region.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.map.SubSwitchEvent
import com.valrevan.immediateposition.data.entity.monitor.MapSettingBean
import com.valrevan.immediateposition.ui.adapter.monitor.SideBarSwitchAdapter

import org.greenrobot.eventbus.EventBus

/**
 * 图层列表View
 */
class LayerView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs), View.OnClickListener {
    /**
     * Optional receiver of layer and map-type changes. Every call goes through ?., so with no
     * listener set the switches still flip, save and toast, but nothing reaches the map.
     */
    var mOnComponentClickListener: MapControlListener? = null
    /**
     * Created in setupSwitchRecyclerView during init. The public setters use it, and touching it
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var switchAdapter: SideBarSwitchAdapter

    // 地图类型：普通地图、卫星地图：
    private val tvNormalMap: TextView by lazy { findViewById<TextView>(R.id.tv_normal_map) }
    /**
     * Like the other lazy views, this is looked up on first access, which comes after init has
     * inflated view_layer into this layout.
     */
    private val tvSatelliteMap: TextView by lazy { findViewById<TextView>(R.id.tv_satellite_map) }
    private val rivFloorPlan: RoundedImageView by lazy { findViewById<RoundedImageView>(R.id.riv_floor_plan) }
    private val rivSatelliteImagery: RoundedImageView by lazy { findViewById<RoundedImageView>(R.id.riv_satellite_imagery) }
    private var mapTypeStatusDefault: Int = 1
    /**
     * getUserLocalSettingCache normalizes this to 1 or 2, and onClick only assigns 1 or 2, so
     * setMapTypeStatus always has a matching branch for it.
     */
    private var mapLayerType: Int = 1 // 1：普通地图，2：卫星地图

    // 图层
    private var roadConditionOn: Boolean = false
    /**
     * Each flag mirrors the switchChose of its bean. A tap flips the flag and the bean separately,
     * so they stay equal only while they start equal.
     */
    private var poiOn: Boolean = false
    private var deviceNameOn: Boolean = false
    private var plateNumberOn: Boolean = false
    /**
     * Not persisted: it is true on each construction and changes only through a tap or
     * setClusterStatus.
     */
    private var clusterOn: Boolean = true // 默认开启聚点
    private var includeSubOn: Boolean = false // 是否显示子账号，默认关闭
    private var poiBean: MapSettingBean? = null // POI图层项引用，用于动态添加/移除
    /**
     * Stays null when the platform is type 2 at init, until setIncludeSubVisible(true) creates it.
     */
    private var includeSubBean: MapSettingBean? = null // 包含下级的图层项引用
    private val switchRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.switch_recycler_view) }
    /**
     * Backing list of the grid. Its order is the on-screen order, and the adapter's click position
     * indexes straight into it.
     */
    private val mapSettings = ArrayList<MapSettingBean>()

    private val tvMapType: TextView by lazy { findViewById<TextView>(R.id.tv_map_type_setting) } // 切换地图类型：百度/谷歌...
    private val tvSwitchMapType: TextView by lazy { findViewById<TextView>(R.id.tv_switch_map_type) } // 切换地图类型：百度/谷歌... 仅tab
    private val iconSwitchMapType: ImageView by lazy { findViewById<ImageView>(R.id.icon_switch_map_type) } // 切换地图类型：百度/谷歌...
    private val llMapSettings: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_map_settings) }
    private val tvMapDisplay: TextView by lazy { findViewById<TextView>(R.id.tv_map_display) }

    /**
     * Order matters here. The saved settings must be read before initSettingItems copies them into
     * the beans and before setMapTypeStatus highlights a tile, and the list must exist before
     * setupSwitchRecyclerView hands it to the adapter.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_layer, this)
        // 状态栏高度+10 的布局参数（未应用到视图）
        val statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topMargin = statusBarHeight + DensityUtils.dpToPx(context, 10)

        // 获取用户地图设置缓存
        getUserLocalSettingCache()

        // 初始化开关选项列表
        initSettingItems()
        // 根据地图类型设置选中状态
        setMapTypeStatus(mapLayerType)

        // 初始化RecyclerView
        setupSwitchRecyclerView()

        // 初始化：普通地图，卫星地图点击事件
        bindClickListeners()

        // 根据当前地图类型显示对应标题
        updateMapTypeText()
    }

    /**
     * 初始化所有设置项列表
     */
    private fun initSettingItems() {
        // Items are built in grid order: road, POI, cluster, plate, then include-sub. Type 3
        // (device name) is left out and only appears through setDeviceNameVisible(true).
        mapSettings.add(MapSettingBean(1, R.drawable.icon_road_conditions, context.getString(R.string.road_conditions), roadConditionOn)) // 路况信息
        // Kept in poiBean so that setPoiVisible can remove and re-insert this same object.
        poiBean = MapSettingBean(2, R.drawable.icon_map_more_show_poi, context.getString(R.string.poi), poiOn) // POI：兴趣点
        mapSettings.add(poiBean!!)
        mapSettings.add(MapSettingBean(4, R.drawable.icon_map_more_cluster_switch, context.getString(R.string.cluster), clusterOn)) // 聚点
        mapSettings.add(MapSettingBean(5, R.drawable.icon_map_more_license_number, context.getString(R.string.number_plate), plateNumberOn)) // 车牌显示

        // 包含下级：平台2不显示
        if (!DeviceAppUtils.isPlatformType2()) {
            // Created only when the platform is not type 2; otherwise includeSubBean stays null
            // here.
            includeSubBean = MapSettingBean(6, R.drawable.icon_inclue_sub, context.getString(R.string.include_sub), includeSubOn)
            mapSettings.add(includeSubBean!!)
        }
    }

    /**
     * 设置RecyclerView
     */
    private fun setupSwitchRecyclerView() {
        val ctx = context
        // Four columns, so the default five items fill one row plus one cell of the next.
        switchRecyclerView.layoutManager = GridLayoutManager(ctx, 4)
        switchAdapter = SideBarSwitchAdapter(ctx)
        switchAdapter.setData(mapSettings)

        switchAdapter.setOnSwitchClickListener(object : SideBarSwitchAdapter.OnSwitchClickListener {
            override fun onSwitchClick(bean: MapSettingBean, position: Int) {
                // 更新数据和UI
                mapSettings[position].switchChose = !mapSettings[position].switchChose
                // The same list is handed to setData before a full notify, so the whole grid
                // redraws on each tap.
                switchAdapter.setData(mapSettings)
                switchAdapter.notifyDataSetChanged()

                // Dispatch uses the bean's switchType, not the position, so items added or removed
                // by the setters do not send a tap to the wrong branch.
                when (bean.switchType) {
                    // 路况
                    1 -> {
                        roadConditionOn = !roadConditionOn
                        mOnComponentClickListener?.onClickRoad(roadConditionOn)
                        SpUtils.putBoolean("road_condition_setting", roadConditionOn)
                        if (roadConditionOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.road_conditions)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.road_conditions)))
                        }
                    }

                    // POI
                    2 -> {
                        poiOn = !poiOn
                        mOnComponentClickListener?.onClickPOI(poiOn)
                        SpUtils.putBoolean("my_poi_setting", poiOn)
                        if (poiOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.poi)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.poi)))
                        }
                    }

                    // 设备名称
                    3 -> {
                        deviceNameOn = !deviceNameOn
                        mOnComponentClickListener?.onClickDeviceName(deviceNameOn)
                        SpUtils.putBoolean("show_device_name_setting", deviceNameOn)
                        if (deviceNameOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.device_name)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.device_name)))
                        }
                    }

                    // 聚点
                    4 -> {
                        // Cluster is the one switch that is reported to the listener but not
                        // written to SpUtils.
                        clusterOn = !clusterOn
                        mOnComponentClickListener?.onClickClusterSwitch(clusterOn)
                        if (clusterOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.cluster)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.cluster)))
                        }
                    }

                    // 车牌
                    5 -> {
                        plateNumberOn = !plateNumberOn
                        mOnComponentClickListener?.onClickPlateNumber(plateNumberOn)
                        SpUtils.putBoolean("show_plate_number_setting", plateNumberOn)
                        if (plateNumberOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.number_plate)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.number_plate)))
                        }
                    }

                    // 包含下级
                    6 -> {
                        // Include-sub has no listener callback. It saves the flag, then sets
                        // manual refresh on MonitorDataManager before posting SubSwitchEvent and
                        // restarting the refresh.
                        includeSubOn = !includeSubOn
                        SpUtils.putBoolean("show_include_sub", includeSubOn)
                        if (includeSubOn) {
                            ToastUtils.showShort(ctx.getString(R.string.on_ftm, ctx.getString(R.string.include_sub)))
                        } else {
                            ToastUtils.showShort(ctx.getString(R.string.off_ftm, ctx.getString(R.string.include_sub)))
                        }
                        // 刷新车辆数据
                        MonitorDataManager.getInstance().setManualRefresh(true)
                        EventBus.getDefault().post(SubSwitchEvent())
                        MonitorDataManager.getInstance().restartRefresh()
                    }
                }
            }
        })
        switchRecyclerView.adapter = switchAdapter
    }

    /**
     * 根据当前地图类型设置显示文本
     */
    private fun updateMapTypeText() {
        // A Chinese region shows the text tab and any other region shows the icon. The configured
        // map type codes 0, 4, 1, 2 and 3 each pick a provider name, and any other code leaves
        // tvMapType's text as it was.
        if (LanguageUtils.isChineseRegionSelected()) {
            tvSwitchMapType.visibility = View.VISIBLE
            iconSwitchMapType.visibility = View.GONE
        } else {
            tvSwitchMapType.visibility = View.GONE
            iconSwitchMapType.visibility = View.VISIBLE
        }
        // 根据地图类型显示对应的文本
        if (MapTypeResolver.getConfiguredMapType() == 0) {
            tvMapType.text = context.getString(R.string.google_map_name) // 谷歌地图
        } else if (MapTypeResolver.getConfiguredMapType() == 4) {
            tvMapType.text = context.getString(R.string.google_map_native) // 原生谷歌地图
        } else if (MapTypeResolver.getConfiguredMapType() == 1) {
            tvMapType.text = context.getString(R.string.baidu_map_name) // 百度地图
        } else if (MapTypeResolver.getConfiguredMapType() == 2) {
            tvMapType.text = context.getString(R.string.gaode_map_name) // 高德地图
        } else if (MapTypeResolver.getConfiguredMapType() == 3) {
            tvMapType.text = context.getString(R.string.bing_map_name) // 必应地图
        }
    }

    /**
     * When chose is true, this highlights the normal-map tile with a blue border and blue label;
     * otherwise it reverts the tile to a white border and dark label. setSatelliteMapBorderColor
     * does the same for the satellite tile.
     */
    private fun setFlatMapBorderColor(chose: Boolean) {
        if (chose) {
            rivFloorPlan.borderColor = ColorUtils.getColor(R.color.color_3092FF)
            tvNormalMap.setTextColor(ColorUtils.getColor(R.color.color_3385F8))
        } else {
            rivFloorPlan.borderColor = ColorUtils.getColor(R.color.white)
            tvNormalMap.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }

    private fun setSatelliteMapBorderColor(chose: Boolean) {
        if (chose) {
            rivSatelliteImagery.borderColor = ColorUtils.getColor(R.color.color_3092FF)
            tvSatelliteMap.setTextColor(ColorUtils.getColor(R.color.color_3385F8))
        } else {
            rivSatelliteImagery.borderColor = ColorUtils.getColor(R.color.white)
            tvSatelliteMap.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }

    // 选中地图类型：1 普通地图，2 卫星地图
    private fun setMapTypeStatus(mapType: Int) {
        // For 1 or 2, exactly one tile ends up highlighted; any other value leaves both tiles as
        // they were.
        when (mapType) {
            1 -> {
                setFlatMapBorderColor(true)
                setSatelliteMapBorderColor(false)
            }
            2 -> {
                setFlatMapBorderColor(false)
                setSatelliteMapBorderColor(true)
            }
        }
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.ll_normal_map_container).setOnClickListener(this) // 普通地图
        findViewById<LinearLayout>(R.id.ll_satellite_map_container).setOnClickListener(this) // 卫星地图点击事件
        findViewById<TextView>(R.id.tv_more).setOnClickListener(this) // 更多地图设置
    }

    // 获取用户缓存的图层设置
    private fun getUserLocalSettingCache() {
        // Any value other than 2 becomes 1, so after this the field only holds 1 or 2.
        mapLayerType = SpUtils.getInt("map_layer_type")
        if (mapLayerType != 2) {
            mapLayerType = 1
        }
        roadConditionOn = SpUtils.getBoolean("road_condition_setting")
        poiOn = SpUtils.getBoolean("my_poi_setting")
        // The device-name switch defaults to on when nothing is saved. The others read through
        // getBoolean.
        deviceNameOn = SpUtils.getBooleanOr("show_device_name_setting", true)
        plateNumberOn = SpUtils.getBoolean("show_plate_number_setting")
        // setIncludeSubVisible(true) reads this key again and uses the saved value over this
        // field.
        includeSubOn = SpUtils.getBoolean("show_include_sub")
        // 聚点状态不从SP读取
    }

    /**
     * 设置聚点菜单项的显示/隐藏
     */
    fun setClusterVisible(isShow: Boolean) {
        // Only removal happens here. Passing true keeps the list as it is and just refreshes the
        // adapter.
        if (!isShow) {
            // 移除聚点菜单项
            for (i in mapSettings.indices) {
                if (mapSettings[i].switchType == 4) {
                    // Only the first type-4 item is removed. The break is needed because indices
                    // was fixed before the loop, so continuing after a removal could reach an
                    // index past the shortened end.
                    mapSettings.removeAt(i)
                    break
                }
            }
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }

    /**
     * 设置指定设备名称菜单项的显示/隐藏
     */
    fun setDeviceNameVisible(isShow: Boolean) {
        if (!isShow) {
            // 移除指定设备名称菜单项
            for (i in mapSettings.indices) {
                if (mapSettings[i].switchType == 3) {
                    mapSettings.removeAt(i)
                    break
                }
            }
        } else {
            // 显示指定设备名称开关
            mapSettings.add(MapSettingBean(3, R.drawable.icon_map_more_license_number, context.getString(R.string.device_name), deviceNameOn))
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }

    /**
     * 设置“包含下级”菜单项的显示/隐藏
     */
    fun setIncludeSubVisible(isShow: Boolean) {
        if (isShow) {
            // 重新从 SharedPreferences 读取最新值
            includeSubOn = SpUtils.getBoolean("show_include_sub")
            // The bean is null when platform type 2 skipped it in initSettingItems. It is created
            // once here and reused on later calls.
            if (includeSubBean == null) {
                includeSubBean = MapSettingBean(6, R.drawable.icon_inclue_sub, context.getString(R.string.include_sub), includeSubOn)
            }
            // 同步开关状态
            includeSubBean?.switchChose = includeSubOn
            val bean = includeSubBean
            // The contains check stops a repeated show from adding the item twice. The item goes
            // at the end of the grid.
            if (bean != null && !mapSettings.contains(bean)) {
                mapSettings.add(bean)
            }
        } else {
            // Hiding also saves false, so the next show reads false and the item comes back
            // switched off. includeSubOn itself is not reset here.
            val bean = includeSubBean
            if (bean != null) {
                mapSettings.remove(bean)
            }
            // SP置为关闭
            SpUtils.putBoolean("show_include_sub", false)
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }

    /**
     * 设置POI菜单项的显示/隐藏
     * 显示时将引用重新加入列表，隐藏时从列表中移除（不会销毁引用）
     */
    fun setPoiVisible(isShow: Boolean) {
        if (isShow) {
            // 显示POI：如果列表中没有则加回
            val bean = poiBean
            if (bean != null && !mapSettings.contains(bean)) {
                // Index 1 sits right after the road item while that item is first. add(1, ...)
                // needs at least one item already in the list, or it throws
                // IndexOutOfBoundsException.
                mapSettings.add(1, bean) // 插入到路况之后
            }
        } else {
            // 隐藏POI：从列表中移除（引用仍保留，下次显示可加回）
            val bean = poiBean
            if (bean != null) {
                mapSettings.remove(bean)
            }
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }

    /**
     * 设置车牌号菜单项的显示/隐藏
     */
    fun setPlateNumberVisible(isShow: Boolean) {
        if (!isShow) {
            // 移除车牌号菜单项
            for (i in mapSettings.indices) {
                if (mapSettings[i].switchType == 5) {
                    mapSettings.removeAt(i)
                    break
                }
            }
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }

    /**
     * 更新地图显示设置UI可见性
     */
    fun updateMapSettingsVisibility() {
        val manager = MonitorDataManager.getInstance()
        // The settings controls are hidden once cars are loaded and shown while they are not.
        if (manager.isCarsLoaded()) {
            llMapSettings.visibility = View.GONE
            tvMapDisplay.visibility = View.GONE
        } else {
            llMapSettings.visibility = View.VISIBLE
            tvMapDisplay.visibility = View.VISIBLE
        }
    }

    /**
     * 重新读取本地图层设置并刷新开关状态
     */
    fun getLocalMapLayerSettings() {
        // 读取本地缓存
        getUserLocalSettingCache()
        // Reapplies the tile highlight from the freshly read map_layer_type.
        setMapTypeStatus(mapLayerType)
        // 更新开关状态和UI
        for (bean in mapSettings) {
            // Only the road, POI and device-name beans are synced; the cluster, plate and
            // include-sub beans keep their current state. The beans are changed in place, and no
            // setData call is made here, only notifyDataSetChanged.
            when (bean.switchType) {
                1 -> bean.switchChose = roadConditionOn
                2 -> bean.switchChose = poiOn
                3 -> bean.switchChose = deviceNameOn
            }
        }
        switchAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 普通地图
            R.id.ll_normal_map_container -> {
                // Acts only when the type changes, so tapping the tile that is already selected
                // sends no callback. The choice is not written to map_layer_type here.
                if (mapLayerType != 1) {
                    mapLayerType = 1
                    setMapTypeStatus(1)
                    mOnComponentClickListener?.onClickNormalMap()
                }
            }

            // 卫星地图
            R.id.ll_satellite_map_container -> {
                if (mapLayerType != 2) {
                    mapLayerType = 2
                    setMapTypeStatus(2)
                    mOnComponentClickListener?.onClickSatelliteMap()
                }
            }
        }
    }

    /**
     * 设置聚点状态
     */
    fun setClusterStatus(on: Boolean) {
        // Not saved to SpUtils and not reported to the listener. If setClusterVisible(false) has
        // removed the item, only the field changes.
        clusterOn = on
        // 同步更新mapSettings中聚点开关的状态
        for (i in mapSettings.indices) {
            if (mapSettings[i].switchType == 4) {
                mapSettings[i].switchChose = clusterOn
            }
        }
        switchAdapter.setData(mapSettings)
        switchAdapter.notifyDataSetChanged()
    }
}
