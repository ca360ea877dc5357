/*
 * A side bar that lets the user choose the map base layer (normal or satellite), the map provider,
 * and a set of overlay switches shown as a grid. At construction it inflates its layout, copies
 * stored preferences from SpUtils into the boolean fields, builds MapSettingBean items from those
 * fields, and hands the list to SideBarSwitchAdapter. Switch taps flip both the list item and the
 * matching field, then report the new value through mOnComponentClickListener. Provider taps move
 * the radio icons via the select methods and then call applyMapType, which stores the choice under
 * "SP_MAP_TYPE", resets the vehicle engines and starts EmptyActivity. The cache must be read
 * before the items are built, and setupRecyclerView must run before any public method, since they
 * use the lateinit adapter.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.makeramen.roundedimageview.RoundedImageView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.CarStatusEngine
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.monitor.MapSettingBean
import com.valrevan.immediateposition.ui.activity.monitor.EmptyActivity
import com.valrevan.immediateposition.ui.adapter.monitor.SideBarSwitchAdapter

/**
 * 地图设置侧边栏组件
 */
class MonitorMapSettingsSideBar(ctx: Context, attrs: AttributeSet) :
    LinearLayout(ctx, attrs), View.OnClickListener
{
    /**
     * 地图类型标题
     */
    private val tvMapTypeTitle: TextView by lazy { findViewById(R.id.tv_map_type_title) }
    // getUserLocalSettingCache turns any stored value other than 2 into 1, so only 1 or 2 ever
    // reaches setMapTypeStatus from the cache.
    private var mapLayerType = 1 // 地图层 类型：1 普通，2 卫星

    // Of these two containers, setMapTypeStatus makes the one for the active layer VISIBLE and the
    // other INVISIBLE, so the layout keeps its space.
    private val rlNormalMapChoseContainer: RelativeLayout by lazy {
        findViewById(R.id.rl_normal_map_chose_container)
    }
    private val rlSatelliteMapChoseContainer: RelativeLayout by lazy {
        findViewById(R.id.rl_satellite_map_chose_container)
    }
    private val tvNormalMap: TextView by lazy { findViewById(R.id.tv_normal_map) }
    private val tvSatelliteMap: TextView by lazy { findViewById(R.id.tv_satellite_map) }
    // The border colour of these thumbnails marks which layer is selected: blue for the selected
    // one, white for the other.
    private val rivFloorPlan: RoundedImageView by lazy { findViewById(R.id.riv_floor_plan) }
    private val rivSatelliteImagery: RoundedImageView by lazy { findViewById(R.id.riv_satellite_imagery) }

    /**
     * 路况 开关
     */
    private var roadChosen: Boolean = false

    /**
     * POI 开关
     */
    private var poiChosen: Boolean = false

    /**
     * 列表 开关
     */
    private val switchRecyclerView: RecyclerView by lazy { findViewById(R.id.switch_recycler_view) }

    /**
     * 地图显示设置 标题
     */
    private val tvMapDisplay: TextView by lazy { findViewById(R.id.tv_map_display) }
    private val tvMapType: TextView by lazy { findViewById(R.id.tv_map_type_setting) }
    private val tvSwitchMapType: TextView by lazy { findViewById(R.id.tv_switch_map_type) }
    private val iconSwitchMapType: ImageView by lazy { findViewById(R.id.icon_switch_map_type) }
    private val rlTitle: RelativeLayout by lazy { findViewById(R.id.rl_title) }
    private val tvSave: TextView by lazy { findViewById(R.id.tv_save) }

    /**
     * 设备名称 开关
     */
    private var deviceNameChosen: Boolean = false
    // One row and one radio icon per provider; after each select method runs, only one icon shows
    // svg_selected_circle.
    private val rlGoogle: RelativeLayout by lazy { findViewById(R.id.rl_google) }
    private val ivGoogle: ImageView by lazy { findViewById(R.id.iv_google) }
    private val rlGoogleNative: RelativeLayout by lazy { findViewById(R.id.rl_google_native) }
    private val ivGoogleNative: ImageView by lazy { findViewById(R.id.iv_google_native) }
    private val rlBaidu: RelativeLayout by lazy { findViewById(R.id.rl_baidu) }
    private val ivBaidu: ImageView by lazy { findViewById(R.id.iv_baidu) }
    private val rlBing: RelativeLayout by lazy { findViewById(R.id.rl_bing) }
    private val ivBing: ImageView by lazy { findViewById(R.id.iv_bing) }
    private val rlAmap: RelativeLayout by lazy { findViewById(R.id.rl_amap) }
    private val ivAmap: ImageView by lazy { findViewById(R.id.iv_amap) }
    private val llMapType: LinearLayout by lazy { findViewById(R.id.ll_map_type) }
    private val llMapSettings: LinearLayout by lazy { findViewById(R.id.ll_map_settings) }
    // Provider code waiting to be applied: 0 Google, 1 Baidu, 2 Amap, 3 Bing, 4 native Google, as
    // set by the select methods. The initial 1 is replaced during init by refreshMapTypeIcons
    // whenever the configured type is one of 0 to 4.
    private var currentMapType = 1
    // When this is null, the switches and layer buttons still change local state, but nothing
    // outside the view is told.
    var mOnComponentClickListener: OnMapSettingClickListener? = null

    // Unlike the other switches, this is not read from SpUtils; it changes only through the grid
    // toggle and setClusterStatus.
    private var clusterChosen: Boolean = false // 集群开关
    private var plateNumberChosen: Boolean = false

    // Assigned in setupRecyclerView during init, so the public methods can use it once the
    // constructor has returned.
    private lateinit var adapter: SideBarSwitchAdapter

    /**
     * 列表 数据
     */
    private val mapSettingList: ArrayList<MapSettingBean> = ArrayList()

    // The order matters: the cached flags must be loaded before buildSettingItems copies them into
    // the beans, and the adapter must exist before refreshUi and any later public call.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_side_bar_monitor_map_setting, this)

        val statusBarHeight: Int = QMUIDisplayHelper.getStatusBarHeight(context)
        val layoutParams: LayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Pushes the title below the status bar, adding a 10dp gap converted to pixels.
        layoutParams.topMargin = statusBarHeight + DensityUtils.dp2px(context, 10)
        // The new params replace whatever the layout XML gave rlTitle, with MATCH_PARENT in both
        // directions.
        rlTitle.layoutParams = layoutParams

        getUserLocalSettingCache()
        buildSettingItems()
        setMapTypeStatus(mapLayerType)
        setupRecyclerView()
        setupClickListeners()
        refreshUi()

    }

    /**
     * 地图切换
     *
     */
    private fun applyMapType() {
        // If the chosen code already equals the configured one, nothing is stored and nothing
        // restarts, so tapping the current provider has no effect.
        val configuredMapType = MapTypeResolver.getConfiguredMapType()
        if (currentMapType == configuredMapType) return

        // Each case writes the code under "SP_MAP_TYPE"; codes 1 to 3 also log a tracking event,
        // while 0 does not.
        when (currentMapType) {
            0 -> {
                SpUtils.putInt("SP_MAP_TYPE", 0)
            }
            1 -> {
                SpUtils.putInt("SP_MAP_TYPE", 1)
                EventTracker.trackClick("viewtrack_layer_baidumap_tap")
            }
            2 -> {
                SpUtils.putInt("SP_MAP_TYPE", 2)
                EventTracker.trackClick("viewtrack_layer_amap_tap")
            }
            3 -> {
                SpUtils.putInt("SP_MAP_TYPE", 3)
                EventTracker.trackClick("viewtrack_layer_bingmap_tap")
            }
            // Native Google needs Play services. If the check fails, a toast is shown and the
            // method returns before anything is stored or reset, but currentMapType stays 4.
            4 -> {
                val res = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                if (res != ConnectionResult.SUCCESS) {
                    ToastUtils.showLong(R.string.no_google_service)
                    return
                } else {
                    SpUtils.putInt("SP_MAP_TYPE", 4)
                }
            }
        }

        // 车辆刷新状态清空
        CarStatusEngine.getInstance().clearAllListeners()
        // Listeners are cleared before refreshAll, so the refresh does not reach callbacks tied to
        // the old map.
        CarStatusEngine.getInstance().refreshAll()

        // Group listeners are cleared and the monitor data is reset so the next map starts from
        // empty data.
        MonitorDataManager.getInstance().clearGroupListeners()
        MonitorDataManager.getInstance().reset()

        // Starts EmptyActivity with a plain intent that carries no extras; the new provider is
        // passed only through the stored "SP_MAP_TYPE" value.
        val intent = Intent(context, EmptyActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 原生谷歌地图
     *
     */
    private fun selectGoogleNative() {
        // Each select method only sets the pending code and the radio icons; nothing is stored
        // until applyMapType runs.
        currentMapType = 4
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck)
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck)
        ivAmap.setImageResource(R.drawable.svg_round_uncheck)
        ivBing.setImageResource(R.drawable.svg_round_uncheck)
        ivGoogleNative.setImageResource(R.drawable.svg_selected_circle)
    }

    /**
     * 百度地图
     *
     */
    private fun selectBaidu() {
        currentMapType = 1
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck)
        ivBaidu.setImageResource(R.drawable.svg_selected_circle)
        ivAmap.setImageResource(R.drawable.svg_round_uncheck)
        ivBing.setImageResource(R.drawable.svg_round_uncheck)
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck)
    }

    /**
     * 高德地图
     *
     */
    private fun selectAmap() {
        currentMapType = 2
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck)
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck)
        ivAmap.setImageResource(R.drawable.svg_selected_circle)
        ivBing.setImageResource(R.drawable.svg_round_uncheck)
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck)
    }

    /**
     * Bing 地图
     *
     */
    private fun selectBing() {
        currentMapType = 3
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck)
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck)
        ivAmap.setImageResource(R.drawable.svg_round_uncheck)
        ivBing.setImageResource(R.drawable.svg_selected_circle)
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck)
    }

    /**
     * 谷歌地图
     *
     */
    private fun selectGoogle() {
        currentMapType = 0
        ivGoogle.setImageResource(R.drawable.svg_selected_circle)
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck)
        ivAmap.setImageResource(R.drawable.svg_round_uncheck)
        ivBing.setImageResource(R.drawable.svg_round_uncheck)
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck)
    }

    /**
     * 地图类型
     *
     */
    private fun refreshMapTypeIcons() {
        // Brings the radio icons and currentMapType in line with the configured provider. A value
        // outside 0 to 4 matches no branch and leaves both unchanged.
        val mapType = MapTypeResolver.getConfiguredMapType()
        when (mapType) {
            0 -> selectGoogle()
            1 -> selectBaidu()
            2 -> selectAmap()
            3 -> selectBing()
            4 -> selectGoogleNative()
        }
    }

    /**
     * 点击事件监听
     *
     */
    private fun setupClickListeners() {
        // The two layer containers go through onClick, while a tap on a provider row selects that
        // provider and applies it at once, without the save button.
        findViewById<LinearLayout>(R.id.ll_normal_map_container).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_satellite_map_container).setOnClickListener(this)
        tvSave.setOnClickListener(this)
        rlGoogle.setOnClickListener {
            selectGoogle()
            applyMapType()
        }
        rlGoogleNative.setOnClickListener {
            selectGoogleNative()
            applyMapType()
        }
        rlBaidu.setOnClickListener {
            selectBaidu()
            applyMapType()
        }
        rlAmap.setOnClickListener {
            selectAmap()
            applyMapType()
        }
        rlBing.setOnClickListener {
            selectBing()
            applyMapType()
        }
    }

    /**
     * 数据列表
     *
     */
    private fun buildSettingItems() {
        // The first argument is the switchType key that onSwitchClick, getLocalMapLayerSettings,
        // the set-visible methods and setClusterStatus match against: 1 road, 2 POI, 3 device
        // name, 4 cluster, 5 plate number. Each bean takes its starting state from the field
        // loaded just before.
        mapSettingList.add(
            MapSettingBean(
                1,
                R.drawable.icon_road_conditions,
                context.getString(R.string.road_conditions),
                roadChosen
            )
        )
        mapSettingList.add(
            MapSettingBean(
                2,
                R.drawable.icon_map_more_show_poi,
                context.getString(R.string.poi),
                poiChosen
            )
        )
        mapSettingList.add(
            MapSettingBean(
                3,
                R.drawable.icon_map_more_show_name,
                context.getString(R.string.show_device_name),
                deviceNameChosen
            )
        )
        mapSettingList.add(
            MapSettingBean(
                4,
                R.drawable.icon_map_more_cluster_switch,
                context.getString(R.string.cluster),
                clusterChosen
            )
        )
        mapSettingList.add(
            MapSettingBean(
                5,
                R.drawable.icon_map_more_license_number,
                context.getString(R.string.number_plate),
                plateNumberChosen
            )
        )

        // The five items just added make this true here, so the settings block gets a 25dp bottom
        // margin and WRAP_CONTENT height.
        if (mapSettingList.size > 3) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 25)
            llMapSettings.layoutParams = layoutParams
        }

        // The display-settings block and its title are hidden when MonitorDataManager reports that
        // the cars are loaded, and shown otherwise.
        if (MonitorDataManager.getInstance().isCarsLoaded()) {
            llMapSettings.visibility = GONE
            tvMapDisplay.visibility = GONE
        } else {
            llMapSettings.visibility = VISIBLE
            tvMapDisplay.visibility = VISIBLE
        }
    }

    /**
     * 开关列表
     *
     */
    private fun setupRecyclerView() {
        // Three columns, so five switches lay out as a row of 3 and a row of 2, and as 2 and 2
        // once one is removed.
        val gridLayoutManager = GridLayoutManager(context, 3)
        switchRecyclerView.layoutManager = gridLayoutManager
        adapter = SideBarSwitchAdapter(context)
        adapter.setData(mapSettingList)
        adapter.setOnSwitchClickListener(object : SideBarSwitchAdapter.OnSwitchClickListener {
            override fun onSwitchClick(bean: MapSettingBean, position: Int) {
                // The item is flipped by its adapter position, and the matching field is flipped
                // separately below. The two agree only because both began from the same cached
                // value.
                mapSettingList[position].switchChose = !(mapSettingList[position].switchChose)
                adapter.setData(mapSettingList)
                adapter.notifyDataSetChanged()
                // The switchType of the tapped bean chooses which field changes and which listener
                // method receives its new value.
                when (bean.switchType) {
                    1 -> {
                        // 路况开启关闭
                        roadChosen = !(roadChosen)
                        mOnComponentClickListener?.onClickRoad(
                            roadChosen
                        )
                    }

                    2 -> {
                        // POI 兴趣点开启关闭
                        poiChosen = !(poiChosen)
                        mOnComponentClickListener?.onClickPOI(
                            poiChosen
                        )
                        // The toast formats the localized POI name into the on or off template.
                        if (poiChosen) {
                            ToastUtils.showShort(
                                StringUtils.getString(
                                    R.string.on_ftm,
                                    StringUtils.getString(R.string.poi)
                                )
                            )
                        } else {
                            ToastUtils.showShort(
                                StringUtils.getString(
                                    R.string.off_ftm,
                                    StringUtils.getString(R.string.poi)
                                )
                            )
                        }
                    }

                    3 -> {
                        // 设备名称开启关闭
                        deviceNameChosen = !(deviceNameChosen)
                        mOnComponentClickListener?.onClickDeviceName(
                            deviceNameChosen
                        )
                    }

                    4 -> {
                        // 集群开启关闭
                        clusterChosen = !(clusterChosen)
                        mOnComponentClickListener?.onClickClusterSwitch(
                            clusterChosen
                        )
                    }

                    5 -> {
                        // 车牌号开启关闭
                        plateNumberChosen = !(plateNumberChosen)
                        mOnComponentClickListener?.onClickPlateNumber(
                            plateNumberChosen
                        )
                        // In this handler only the plate-number switch is written back to SpUtils;
                        // the other switches only report to the listener.
                        SpUtils.putBoolean(
                            "show_plate_number_setting",
                            plateNumberChosen
                        )
                    }

                    else -> {}
                }
            }
        })
        switchRecyclerView.adapter = adapter
    }

    /**
     * 地图切换状态
     *
     */
    private fun refreshUi() {
        // The save button is hidden, so the map changes happen through the provider row taps.
        tvSave.visibility = View.GONE
        // In the Chinese region the switch label is shown as text, and elsewhere as an icon.
        if (LanguageUtils.isChineseRegionSelected()) {
            tvSwitchMapType.visibility = View.VISIBLE
            iconSwitchMapType.visibility = View.GONE
        } else {
            tvSwitchMapType.visibility = View.GONE
            iconSwitchMapType.visibility = View.VISIBLE
        }
        // The Google, native Google and Bing rows depend on DeviceAppUtils.isFeatureEnabled; the
        // Baidu and Amap rows keep whatever visibility the layout gives them.
        if (DeviceAppUtils.isFeatureEnabled()) {
            rlGoogle.visibility = View.VISIBLE
            rlGoogleNative.visibility = View.VISIBLE
            rlBing.visibility = View.VISIBLE
        } else {
            rlGoogle.visibility = View.GONE
            rlGoogleNative.visibility = View.GONE
            rlBing.visibility = View.GONE
        }
        // Shows the name of the configured provider. A code outside 0 to 4 leaves the text
        // unchanged.
        if (MapTypeResolver.getConfiguredMapType() == 0) {
            tvMapType.text = context.getString(R.string.google_map_name)
        } else if (MapTypeResolver.getConfiguredMapType() == 4) {
            tvMapType.text = context.getString(R.string.google_map_native)
        } else if (MapTypeResolver.getConfiguredMapType() == 1) {
            tvMapType.text = context.getString(R.string.baidu_map_name)
        } else if (MapTypeResolver.getConfiguredMapType() == 2) {
            tvMapType.text = context.getString(R.string.gaode_map_name)
        } else if (MapTypeResolver.getConfiguredMapType() == 3) {
            tvMapType.text = context.getString(R.string.bing_map_name)
        }
        refreshMapTypeIcons()
    }

    /**
     * 获取本地设置缓存
     *
     */
    private fun getUserLocalSettingCache() {
        // Example: a stored 0, or any value other than 2, becomes 1 (normal map), and only 2
        // selects satellite.
        mapLayerType = SpUtils.getInt("map_layer_type")
        if (mapLayerType != 2) mapLayerType =
            1
        // The cluster flag is not read here, so it keeps its current value across reloads.
        roadChosen = SpUtils.getBoolean("road_condition_setting")
        poiChosen = SpUtils.getBoolean("my_poi_setting")
        deviceNameChosen = SpUtils.getBoolean("show_device_name_setting")
        plateNumberChosen = SpUtils.getBoolean("show_plate_number_setting")
    }

    // Selected means a blue border with blue text; unselected means a white border with dark grey
    // text.
    private fun setFlatMapBorderColor(chose: Boolean) {
        if (chose) {
            rivFloorPlan.borderColor = ColorUtils.getColor(R.color.color_3092FF)
            tvNormalMap.setTextColor(ColorUtils.getColor(R.color.color_3385F8))
        } else {
            rivFloorPlan.borderColor = ColorUtils.getColor(R.color.white)
            tvNormalMap.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }

    // Only 1 and 2 change the view; any other value leaves both containers as they are.
    private fun setMapTypeStatus(type: Int) {
        when (type) {
            1 -> {
                rlNormalMapChoseContainer.visibility = VISIBLE
                rlSatelliteMapChoseContainer.visibility = INVISIBLE
                setFlatMapBorderColor(true)
                setSatelliteMapBorderColor(false)
            }

            2 -> {
                rlNormalMapChoseContainer.visibility = INVISIBLE
                rlSatelliteMapChoseContainer.visibility = VISIBLE
                setFlatMapBorderColor(false)
                setSatelliteMapBorderColor(true)
            }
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

    /**
     * 重新读取本地缓存的地图设置并刷新显示
     */
    fun getLocalMapLayerSettings() {
        // Reloads the flags and the layer selection from SpUtils, then repaints.
        getUserLocalSettingCache()
        setMapTypeStatus(mapLayerType)
        // Only switch types 1 to 3 are copied back into the items. The cluster and plate-number
        // items keep their state, even though plateNumberChosen was just reloaded.
        for (settingItem: MapSettingBean in mapSettingList) {
            when (settingItem.switchType) {
                1 -> {
                    settingItem.switchChose = roadChosen
                }

                2 -> {
                    settingItem.switchChose = poiChosen
                }

                3 -> {
                    settingItem.switchChose = deviceNameChosen
                }
            }
        }
        // The adapter is notified without a new setData call, unlike the other refresh paths.
        adapter.notifyDataSetChanged()
    }

    /**
     * 移除集群按钮
     */
    fun setClusterVisible(isShow: Boolean) {
        // Removes the first cluster item only. Passing true never adds it back, it only resends
        // the current list.
        if (!isShow) {
            for (index in 0 until mapSettingList.size) {
                if (mapSettingList[index].switchType == 4) {
                    mapSettingList.removeAt(index)
                    // The break is needed: the range was fixed before removal, so continuing after
                    // removeAt would skip the shifted item and, near the end, index past the list.
                    break
                }
            }
        }
        adapter.setData(mapSettingList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 移除设备名称按钮
     */
    fun setDeviceNameVisible(isShow: Boolean) {
        // Same pattern as setClusterVisible for the device-name item (type 3). For example,
        // removing it shifts cluster and plate number down by one position.
        if (!isShow) {
            for (index in 0 until mapSettingList.size) {
                if (mapSettingList[index].switchType == 3) {
                    mapSettingList.removeAt(index)
                    break
                }
            }
        }
        adapter.setData(mapSettingList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 移除车牌按钮
     */
    fun setPlateNumberVisible(isShow: Boolean) {
        // Same pattern for the plate-number item (type 5), which is last, so removing it shifts
        // nothing.
        if (!isShow) {
            for (index in 0 until mapSettingList.size) {
                if (mapSettingList[index].switchType == 5) {
                    mapSettingList.removeAt(index)
                    break
                }
            }
        }
        adapter.setData(mapSettingList)
        adapter.notifyDataSetChanged()
    }


    // Each layer button acts only when it changes the layer, so a repeat tap neither repaints nor
    // calls the listener.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_normal_map_container -> {
                /**
                 * 普通地图 点击事件
                 */
                if (mapLayerType != 1) {
                    mapLayerType = 1
                    setMapTypeStatus(mapLayerType)
                    mOnComponentClickListener?.onClickNormalMap()
                }
            }

            R.id.ll_satellite_map_container -> {
                /**
                 * 卫星地图 点击事件
                 */
                if (mapLayerType != 2) {
                    mapLayerType = 2
                    setMapTypeStatus(mapLayerType)
                    mOnComponentClickListener?.onClickSatelliteMap()
                }
            }

            // If a different provider is pending, it is applied (with a restart). Otherwise the
            // listener gets onClickSave with type 1.
            R.id.tv_save -> {
                val configuredMapType = MapTypeResolver.getConfiguredMapType()
                if (currentMapType != configuredMapType) {
                    applyMapType()
                } else {
                    mOnComponentClickListener?.onClickSave(1)
                }
            }
        }
    }

    // Updates the field and the cluster item without calling the listener or writing to SpUtils.
    // If the cluster item was removed, only the field changes.
    fun setClusterStatus(on: Boolean) {
        clusterChosen = on
        for (item_position: Int in 0 until mapSettingList.size) {
            if (mapSettingList[item_position].switchType == 4) {
                mapSettingList[item_position].switchChose = clusterChosen
            }
        }
        adapter.setData(mapSettingList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 所有地图上组件的单击事件监听
     */
    interface OnMapSettingClickListener {
        /**
         * The sidebar calls these methods from onClick and the switch grid, each with the state
         * after the toggle; onClickSave is called only from the save button, with type 1.
         */
        fun onClickNormalMap()
        fun onClickSatelliteMap()
        fun onClickRoad(isChooseRoad: Boolean)
        fun onClickPOI(isChoosePOI: Boolean)
        fun onClickDeviceName(isChooseDeviceName: Boolean)
        fun onClickClusterSwitch(isChooseCluster: Boolean)
        fun onClickPlateNumber(isChoosePlateNumber: Boolean)
        fun onClickSave(saveType: Int)
    }
}
