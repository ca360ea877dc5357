/*
 * Turns app actions into Sensors Data analytics events that carry string properties. Most public
 * methods build a property map from their arguments, formatting timestamps with
 * formatStartTime/formatEndTime and turning integer or string codes into fixed English labels,
 * then pass it to trackWithMap. Events with a single property go through trackWithParam, and
 * trackClick sends only the event name. All three of those finishers add a "click" property equal
 * to the event name and catch exceptions, logging them instead of rethrowing. setUserProfile
 * copies the current ApiClient user into profile properties, and enableAutoTrack switches on the
 * SDK's own start, end and screen-view events.
 */
package com.valrevan.immediateposition.clklog

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody
import com.valrevan.immediateposition.data.entity.command.Command
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser
import com.valrevan.immediateposition.data.entity.event.EventFilterBean
import com.valrevan.immediateposition.data.entity.fence.AddFence
import com.valrevan.immediateposition.data.entity.me.CustomRankBean
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.data.entity.video.MachineChannel
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The object keeps no fields, so calls need no set-up and no particular order; each event is sent
 * through SensorsDataAPI.sharedInstance().
 */
object EventTracker {

    /**
     * Only the three listed auto-track types are passed to the SDK, so any other auto-track type
     * is left off by this call.
     */
    fun enableAutoTrack() {
        // 开启全埋点

        val infos: MutableList<SensorsDataAPI.AutoTrackEventType> = ArrayList()
        infos.add(SensorsDataAPI.AutoTrackEventType.APP_START)
        infos.add(SensorsDataAPI.AutoTrackEventType.APP_END)
        infos.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
        SensorsDataAPI.sharedInstance().enableAutoTrack(infos)
    }

    /**
     * Every ApiClient.getUser() call is forced with !!, so with no logged-in user the
     * NullPointerException lands in the catch below, is logged, and no profile properties are set.
     */
    fun setUserProfile() {
        try {
            val profile = JSONObject()
            // customer_account and customer_name on the next two lines both take userName, so the
            // two properties always hold the same value.
            profile.put("customer_id", ApiClient.getUser()!!.userId)
            profile.put("customer_account", ApiClient.getUser()!!.userName)
            profile.put("customer_name", ApiClient.getUser()!!.userName)
            profile.put("customer_type", customerType())
            // This logs the user name and the current time converted with DateUtils.toUtcDateTime
            // at error level before the profile is sent.
            LogUtils.e("userName:" + ApiClient.getUser()!!.userName + "),LOGIN_TIME:" + DateUtils.toUtcDateTime(DateUtils.currentDateTime()))
            // 设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(profile)

        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    // 客户类型：userType 为 2 时返回 "4"，否则返回 entType
    fun customerType(): String {
        // Returns an empty string when there is no user. For example, userType 2 gives "4"
        // whatever entType is, and userType 1 with entType 3 gives "3".
        val user = ApiClient.getUser() ?: return ""
        return if (user.userType == 2) {
            "4"
        } else {
            user.entType.toString()
        }
    }


    /**
     * The event name is used both as the event and as the "click" property value. A failure is
     * logged by message only and the event is dropped.
     */
    fun trackClick(eventName: String) {
        try {
            val properties = JSONObject()
            properties.put("click", eventName)
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * The position is the array index, so the array order must match the caller's tab order. For
     * example, position 2 sends statistics_alertdetails_tap, while position 12 or -1 fails the
     * indices check and sends nothing.
     */
    fun trackStatisticsTap(position: Int) {
        val eventNames = arrayOf(
            "statistics_dataoverview_tap", //数据概览
            "statistics_mileagestat_tap", //里程统计
            "statistics_alertdetails_tap", //报警详情
            "statistics_overspeeddetails_tap", //超速详情
            "statistics_snapshotstat_tap", //快照统计
            "statistics_staydetails_tap", //停留详情
            "statistics_accstat_tap", //ACC统计
            "statistics_fuelstat_tap", //油量统计
            "statistics_temphumiditystat_tap", //温湿度统计
            "statistics_voltageanalysis_tap", //电压解析
            "statistics_loadanalysis_tap", //载重分析
            "statistics_barcodestat_tap"  //条码统计
        )

        if (position in eventNames.indices) {
            trackClick(eventNames[position])
        }
    }

    // 格式化日期辅助函数
    fun formatStartTime(timeValue: Long?): String {
        // A non-null value is passed through DateUtils.formatMinuteStart, and that result is then
        // formatted with formatDateTimeAdjusted. The returned string is what goes into start_time
        // properties.
        return timeValue?.let {
            try {
                // Null input or a formatting exception yields "".
                val openFormat =
                    DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(timeValue))
                openFormat
            } catch (e: Exception) {
                LogUtils.e(e.message)
                ""
            }
        } ?: ""
    }

    /**
     * This mirrors formatStartTime but uses formatMinuteEnd. It returns an empty string for null
     * input or when either DateUtils call throws.
     */
    fun formatEndTime(timeValue: Long?): String {
        return timeValue?.let {
            try {
                val endTimeStr = DateUtils.formatMinuteEnd(timeValue)
                val closeFormat = DateUtils.formatDateTimeAdjusted(endTimeStr)
                closeFormat
            } catch (e: Exception) {
                LogUtils.e(e.message)
                ""
            }
        } ?: ""
    }

    // 警报详情日期
    fun trackAlertDetailsDate(openTime: Long?, closeTime: Long?) {
        // A null time leaves its key out of the map entirely. This differs from
        // trackDateRangeView, which always sends both keys.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("statistics_alertdetails_selectdate_tap", properties)
    }

    // 超速详情日期
    fun trackOverspeedDate(openTime: Long?, closeTime: Long?) {
        // Same property shape as trackAlertDetailsDate; only the fixed event name differs.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("statistics_overspeeddetails_selectdate_tap", properties)
    }

    // 里程统计
    fun trackMileageQuery(openTime: Long?, closeTime: Long?) {
        // Same start_time/end_time shape, sent under the mileage statistics date event.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("statistics_mileagestat_selectdate_tap", properties)
    }

    // 载重分析
    fun trackTimeRange(openTime: Long?, closeTime: Long?) {
        // This overload has the load-analysis event name built in. The later trackTimeRange takes
        // the event name as its first argument, and Kotlin picks between them by that first
        // argument's type (Long? here, String there).
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("statistics_loadanalysis_selectdate_tap", properties)
    }

    // 警报概览筛选(个人中心)
    fun trackAlertOverviewFilter(types: String?, openTime: Long?, closeTime: Long?) {
        // The types string is sent unchanged as alarm_type; a null types argument leaves the key
        // out.
        val properties = mutableMapOf<String, String>()

        types?.let {
            properties["alarm_type"] = it
        }

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("profile_alertoverview_filteralert_tap", properties)
    }

    // 地图类型名称
    fun mapTypeName(mapType: Int): String {
        // This 0–4 table is repeated in trackMapLayerSwitch, trackMapTypeChange and
        // trackNavigationMapType. A change to a map code has to be made in all four places to keep
        // reports consistent.
        return when (mapType) {
            0 -> "google_map_tiles"
            1 -> "baidu_map"
            2 -> "gaode_map"
            3 -> "bing_map"
            4 -> ("google_map")
            else -> "unknown_map"
        }
    }

    // 实时地图图层
    fun trackMapLayerSwitch(value: Int) {
        // Value 4 reports "google_map" and value 0 reports "google_map_tiles"; any code outside
        // 0–4 is still sent, as "unknown_map".
        val mapTypeValue = when (value) {
            0 -> "google_map_tiles"
            1 -> "baidu_map"
            2 -> "gaode_map"
            3 -> "bing_map"
            4 -> ("google_map")
            else -> "unknown_map"
        }
        trackWithParam("monitor_maplayer_switchmap_tap", "map_type", mapTypeValue)
    }

    // 视频监控图道
    fun trackMonitorChannels(options: MutableList<MachineChannel>)  {
        // A null or empty list sends nothing. The select_channel_count property holds the channel
        // names joined with "、", not a count; channels named "A" and "B" give "A、B".
        if (CollectionUtils.isEmpty(options)) return

        val channelNames = options.joinToString("、") { it.channelName }

        trackWithParam(
            "videomonitor_channel_confirmchannel_tap", "select_channel_count",
            channelNames
        )
    }

    // 视频回放图道
    fun trackPlaybackChannels(options: MutableList<MachineChannel>)  {
        // Same rules as trackMonitorChannels, sent under the playback-video event.
        if (CollectionUtils.isEmpty(options)) return

        val channelNames = options.joinToString("、") { it.channelName }

        trackWithParam("playbackvideo_channel_confirmchannel_tap", "select_channel_count", channelNames)
    }

    // 修改定位方式
    fun trackPositioningMode(id: Int) {
        // An id outside 0–3 still sends the event, with an empty positioning_method.
        val method = when (id) {
            0 -> "gnss"
            1 -> "gnss+lbs"
            2 -> "gnss+lbs+wifi"
            3 -> "gnss+wifi"
            else -> ""
        }
        trackWithParam("viewtrack_playbacksettings_changepositioningmode_tap", "positioning_method", method)
    }

    // 选择播放倍速
    fun trackPlaybackSpeed(id: Int) {
        // Ids 0–3 run from slow to very_fast; any other id sends an empty speed_selection.
        val speed = when (id) {
            0 -> "slow"
            1 -> "normal"
            2 -> "fast"
            3 -> "very_fast"
            else -> ""
        }
        trackWithParam("devicetrack_viewtrack_playbackrate_tap", "speed_selection", speed)
    }

    // 开始、结束时间始终上报，为空时上报空字符串
    fun trackDateRangeView(event: String, startTime: Long?, endTime: Long?) {
        // The nullable values are passed straight to the formatters, which is where the empty
        // strings come from; the caller chooses the event name.
        val properties = mutableMapOf<String, String>()

        properties["start_time"] = formatStartTime(startTime)

        properties["end_time"] = formatEndTime(endTime)

        trackWithMap(event, properties)
    }

    // 设备续费修改到期时间
    fun trackDeviceRenewal(dealerImportUser: DealerImportUser?) {
        // Type 2 sends the expiry-modification event and type 3 the device-upgrade event. A null
        // user or any other type sends nothing.
        dealerImportUser?.let {
            if (2 == it.type) {
                trackClick("profile_devicerenewal_confirmmodifyexpiry_tap")
            } else if (3 == it.type) {
                trackClick("profile_upgradedevice_confirmupgrade_tap")
            }
        }
    }

    // 里程统计 - 自定义统计时段设置
    fun trackProfileMileageTime(openTime: Long?, closeTime: Long?) {
        // Same optional start/end keys, under the profile mileage-statistics stat-time event.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("profile_mileagestatistics_changestattime_tap", properties)
    }

    // 超速详情 - 自定义统计时段
    fun trackOverspeedTime(openTime: Long?, closeTime: Long?) {
        // Same optional start/end keys, under the profile overspeed stat-time event.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("profile_overspeeddetails_changestattime_tap", properties)
    }

    // 运营概览 - 自定义统计时段
    fun trackDateRangeSelected(openTime: Long?, closeTime: Long?) {
        // Same optional start/end keys, under the operation-overview stat-time event.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap("profile_operationoverview_changestattime_tap", properties)
    }

    // 点卡记录筛选
    fun trackPointCardFilter(cartType: Int, revenueType: Int, startTime: Long?, endTime: Long?) {
        // The time keys appear only when their arguments are non-null, but card_type and
        // revenue_type are always set. For example, cartType 2 with revenueType 5 gives card_type
        // "lifetime_import" and revenue_type "all".
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        when (cartType) {
            1 -> properties["card_type"] = "annual_import"
            2 -> properties["card_type"] = "lifetime_import"
            3 -> properties["card_type"] = "annual_card"
            4 -> properties["card_type"] = "lifetime_card"
            else -> properties["card_type"] = "unknown"
        }

        when (revenueType) {
            0 -> properties["revenue_type"] = "expenditure"
            1 -> properties["revenue_type"] = "revenue"
            else -> properties["revenue_type"] = "all"
        }

        trackWithMap("profile_pointcardrecord_filter_tap", properties)
    }

    // 自动刷新间隔
    fun trackAutoRefreshInterval(keyName: String, index: Int) {
        // keyName is the event name. Indexes 0–4 run from auto-refresh off up to 3 minutes, and
        // any other index still sends the event with "unknown".
        when (index) {
            0 -> trackWithParam(keyName, "refresh_type", "close_auto_refresh")
            1 -> trackWithParam(keyName, "refresh_type", "10s")
            2 -> trackWithParam(keyName, "refresh_type", "30s")
            3 -> trackWithParam(keyName, "refresh_type", "1m")
            4 -> trackWithParam(keyName, "refresh_type", "3m")
            else -> trackWithParam(keyName, "refresh_type", "unknown")
        }
    }

    // 即将到期筛选
    fun trackExpiringSoonFilter(subFlag: Boolean, expiredType: Int, filterTime: Int?) {
        // All three keys are always present. A null filterTime matches none of the numeric
        // branches and falls to "all". For example, subFlag false, expiredType 1, filterTime 2
        // gives off / platform_expiration / expiring_7_days.
        val properties = mutableMapOf<String, String>()

        if (subFlag) {
            properties["include_subordinate_status"] = "on"
        } else {
            properties["include_subordinate_status"] = "off"
        }

        when (expiredType) {
            0 -> properties["expiration_type"] = "all"
            1 -> properties["expiration_type"] = "platform_expiration"
            2 -> properties["expiration_type"] = "user_expiration"
            else -> properties["expiration_type"] = "unknown"
        }

        when (filterTime) {
            1 -> properties["expiration_time"] = "expiring_30_days"
            2 -> properties["expiration_time"] = "expiring_7_days"
            3 -> properties["expiration_time"] = "expired"
            else -> properties["expiration_time"] = "all"
        }

        trackWithMap("profile_expiringsoon_filter_tap", properties)
    }

    // 保存POI
    fun trackPoiSave(pointPlaces: PointPlaces?) {
        // A null PointPlaces sends nothing. poi_name is added only when the name is non-null,
        // while icon_type is always added from iconType's string form.
        pointPlaces?.let { places ->
            val properties = mutableMapOf<String, String>()
            
            places.name?.let {
                properties["poi_name"] = it
            }
            
            properties["icon_type"] = places.iconType.toString()

            trackWithMap("profile_poimanagement_savepoi_tap", properties)
        }
    }

    // 里程保养-新增项目-保存
    fun trackMaintenanceProject(mileage: Boolean, hour: Boolean,  day: Boolean,isSwitch:Boolean) {
        // Each flag becomes "yes" or "no", so all four keys are always sent, even when every flag
        // is false.
        val properties = mutableMapOf<String, String>()

        properties["mileage_cycle"] = if (mileage) "yes" else "no"

        properties["runtime_cycle"] = if (hour) "yes" else "no"

        properties["time_cycle"] = if (day) "yes" else "no"

        properties["maintenance_reminder"] = if (isSwitch) "yes" else "no"

        trackWithMap("mileagemaintenance_addproject_save_tap", properties)
    }

    // 轨迹回放-点位弹窗自定义停留时间
    fun  trackDwellAccFilter(event: String,accPosition: Int?,stopInterval:Long?,openTime: Long?, closeTime: Long?,){

        // dwell_duration is the raw stopInterval number as a string, with no unit conversion.
        // acc_status is added only for a non-null accPosition: 0, 1 and 2 map to all, all_on and
        // all_off, and other values to unknown.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }
        stopInterval?.let {
            properties["dwell_duration"] = stopInterval.toString()
        }
        accPosition?.let {
            when(accPosition){
                0->  properties["acc_status"] = "all"
                1-> properties["acc_status"] = "all_on"
                2-> properties["acc_status"] = "all_off"
                else -> properties["acc_status"] = "unknown"
            }
        }

        trackWithMap(event, properties)

    }
    // 轨迹回放-点位弹窗查看轨迹
    fun  trackViewTrackRange(openTime: String?, closeTime: String?){
        // These times arrive as strings and are converted with DateUtils.toUtcDateTime, not with
        // the minute start/end formatters the Long-based methods use.
        val properties = mutableMapOf<String, String>()

        openTime?.let {
            properties["start_time"] = DateUtils.toUtcDateTime(it)
        }

        closeTime?.let {
            properties["end_time"] = DateUtils.toUtcDateTime(it)
        }

        trackWithMap("devicetrack_viewtrack_tap", properties)
    }

    // 轨迹回放-acc状态查询
    fun trackAccStatusFilter(event: String,accPosition: Int?,openTime: Long?, closeTime: Long?){

        // Same as trackDwellAccFilter but without dwell_duration, and the caller supplies the
        // event name.
        val properties = mutableMapOf<String, String>()

        // 处理开始时间
        openTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        // 处理结束时间
        closeTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        accPosition?.let {
            when(accPosition){
                0->  properties["acc_status"] = "all"
                1-> properties["acc_status"] = "all_on"
                2-> properties["acc_status"] = "all_off"
                else -> properties["acc_status"] = "unknown"
            }
        }
        trackWithMap(event, properties)
    }

    // 保存电子围栏
    fun trackFenceSave(fence: AddFence?) {
        // A null fence sends nothing. fence_type is always set, with codes outside 0–2 reported as
        // "unknown", and fence_name is added only when the name is non-null.
        fence?.let { addFence ->
            val properties = mutableMapOf<String, String>()
            
            // 围栏类型
            when(fence.fenceType){
                0-> properties["fence_type"] = "circle"
                1->properties["fence_type"] = "polygon"
                2->properties["fence_type"] = "administrative_area"
                else-> properties["fence_type"] = "unknown"
            }

            // 围栏名称
            fence.name?.let {
                properties["fence_name"] = it
            }

            // 解析alertOption设置
            val optionArray = mutableListOf<String>()
            // Options are collected in a fixed order: entry, exit, fuel cutoff, speed limit. For
            // example, inSwitch true, outSwitch false, isSupportControlPoil 2 and speedLimit "60"
            // give alarm_setting "entry_alarm,intrusion_fuel_cutoff,geofence_speed_limit" and
            // speed_value "60".
            if (addFence.inSwitch == true) {
                optionArray.add("entry_alarm")
            }

            if (addFence.outSwitch == true) {
                optionArray.add("exit_alarm")
            }

            // The two fuel-cutoff labels exclude each other; any isSupportControlPoil value other
            // than 1 or 2 adds neither.
            if (addFence.isSupportControlPoil == 1) {
                optionArray.add("exit_fuel_cutoff")
            } else if (addFence.isSupportControlPoil == 2) {
                optionArray.add("intrusion_fuel_cutoff")
            }

            // The speed-limit option depends on the StringUtils.isSpace result. speed_value below is added
            // whenever speedLimit is non-null, independently of this check.
            if (!StringUtils.isSpace(addFence.speedLimit)) {
                optionArray.add("geofence_speed_limit")
            }

            // With no option selected this is an empty string, but the alarm_setting key is still
            // sent.
            properties["alarm_setting"] = optionArray.joinToString(",")

            // 速度值
            fence.speedLimit?.let {
                properties["speed_value"] = it
            }

            trackWithMap("geofence_addfence_save_tap", properties)
        }
    }


    // 反馈与帮助-文章点击
    fun trackHelpArticle(totalFunction: String) {
        // Only "1" and "2" have their own labels; any other string, including an empty one, is
        // reported as feature_introduction.
        val properties = mutableMapOf<String, String>()
        
        // 文章类型
        val articleType = when (totalFunction) {
            "1" -> "faq"
            "2" -> "user_manual"
            else -> "feature_introduction"
        }
        
        properties["article_type"] = articleType

        trackWithMap("profile_helpandfeedback_article_tap", properties)
    }

    /**
     * Any status code other than "1" or "2", including an unexpected one, is labelled "resolved".
     */
    private fun eventStatusLabel(it: String): String = when (it) {
        "1" -> "pending"  //待处理
        "2" -> "in_progress" //处理中
        else -> "resolved" //已处理
    }

    /**
     * Any level code other than "1" or "2" is labelled "high_risk".
     */
    private fun riskLevelLabel(it: String): String = when (it) {
        "1"->  "low_risk"  //低风险
        "2"->  "medium_risk" //中风险
        else ->  "high_risk" //高风险
    }

    /**
     * The label comes from the bean's index string, not from its position in the list; values
     * outside "1"–"5" give "unknown".
     */
    private fun menuSortLabel(it: CustomRankBean): String = when (it.index) {
        "1" -> "asset"// 资产事件 (index 1)
        "2" -> "device"  // 设备事件 (index 2)
        "3" -> "customer" // 客户事件 (index 3)
        "4" -> "data"  // 数据统计 (index 4)
        "5" -> "more" // 更多 (index 5)
        else -> "unknown"
    }

    // 事件处理结果
    fun trackAlarmHandling(keyName: String, result: Int?, method: Int?) {
        // result 2 gives "resolved" and any other non-null result gives "unresolved". A non-null
        // method other than 2 or 3 is reported as phone_notification, and a null result or method
        // leaves that key out.
        val properties = mutableMapOf<String, String>()
        
        result?.let {
            if(it==2){
                properties["result"] = "resolved"
            }else{
                properties["result"] = "unresolved"
            }
        }
        // 2：微信通知 3：误报 4：电话通知
        method?.let {
            when(method){
                3-> properties["method"] = "false_alarm"
                2-> properties["method"] = "weChat_notification"
                4-> properties["method"] = "phone_notification"

                else -> {
                    properties["method"] = "phone_notification"
                }
            }
        }

        trackWithMap(keyName, properties)
    }


    // 选择日期范围
    fun trackSelectedDateRange(keyName: String, startTime: Long?, endTime: Long?) {
        // trackDateRangeChange, trackDateRangeOption, trackDateRangeFilter, the String-first
        // trackTimeRange, trackDateRangeUpdate and trackDateRange all behave the same way: the
        // caller supplies the event name, and each time key is present only when its argument is
        // non-null.
        val properties = mutableMapOf<String, String>()
        
        // 处理开始时间
        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        // 处理结束时间
        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 修改日期范围
    fun trackDateRangeChange(keyName: String, startTime: Long?, endTime: Long?) {
        // Same behavior as trackSelectedDateRange; only the caller-chosen event name tells the
        // reports apart.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] =formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 时间范围筛选
    fun trackDateRangeOption(keyName: String, startTime: Long?, endTime: Long?) {
        // Same behavior as trackSelectedDateRange.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 查询时间范围
    fun trackDateRangeFilter(keyName: String, startTime: Long?, endTime: Long?) {
        // Same behavior as trackSelectedDateRange.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 统计时间范围
    fun trackTimeRange(keyName: String, startTime: Long?, endTime: Long?) {
        // Same behavior as trackSelectedDateRange; this is the String-first trackTimeRange
        // overload.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 修改时间段
    fun trackDateRangeUpdate(keyName: String, startTime: Long?, endTime: Long?) {
        // Same behavior as trackSelectedDateRange.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(it)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(it)
        }

        trackWithMap(keyName, properties)
    }

    // 截屏分享 历史轨迹分享
    fun trackShareValidity(event: String, filterTime: Int) {
        // filterTime is a number of hours. For example, 24 gives "1d" and 168 gives "1w", while a
        // value not listed, such as 48, still sends the event with an empty share_validity.
        val timeValue = when (filterTime) {
            3 -> "3h"         // 三小时内
            6 -> "6h"       // 六小时内
            12 -> "12h"      // 半天
            24 -> "1d"      // 一天
            72 -> "3d"      // 三天
            168 -> "1w"      // 一周
            720 -> "1m"     // 一个月
            else -> {
                ""
            }
        }
        trackWithParam(event, "share_validity", timeValue)
    }

    // 点位回放数据分析
    fun trackStatisticalInterval(eventName: String,intervals: Int?,startTime: Long?,endTime: Long?){
        // intervals is sent as its plain number string under the "statistical" key, and each key
        // is added only for a non-null argument.
        val properties = mutableMapOf<String, String>()

        startTime?.let {
            properties["start_time"] = formatStartTime(startTime)
        }

        endTime?.let {
            properties["end_time"] = formatEndTime(endTime)
        }

        intervals?.let{
            properties["statistical"] = intervals.toString()
        }

        trackWithMap(eventName, properties)
    }

    // 自定义排序
    fun trackCustomSort(customRankList: MutableList<CustomRankBean>?) {
        // A null list sends nothing, while an empty list sends an empty menu_sorting. The list
        // order is kept, so indexes "2","1" give "device,asset".
        customRankList?.let { rankList ->
            val rankNames = rankList.joinToString(",") { menuSortLabel(it) }
            trackWithParam("profile_settings_changecustomsort_tap", "menu_sorting", rankNames)
        }
    }

    // 设置里面  默认地图设置
    fun trackMapTypeChange(mapType: Int) {
        // Same 0–4 code table as the map-layer switch, sent under the settings default-map event.
        val mapTypeValue = when (mapType) {
            0 -> "google_map_tiles"
            1 -> "baidu_map"
            2 -> "gaode_map"
            3 -> "bing_map"
            4 -> ("google_map")
            else -> "unknown_map"
        }
        trackWithParam("profile_settings_changemap_tap", "map_type", mapTypeValue)
    }

    //导航-地图图层
    fun trackNavigationMapType(type:Int) {
        val mapType = when (type) {
            0 -> "google_map_tiles"
            1 -> "baidu_map"
            2 -> "gaode_map"
            3 -> "bing_map"
            4 -> ("google_map")
            else -> "unknown_map"
        }
        // A null top activity fails the TrackActivity check and takes the general navigation event
        // name.
        val activity = ActivityUtils.getTopActivity()
        // The event name depends on whether the object returned by ActivityUtils.getTopActivity() is a TrackActivity; the
        // map_type value is the same either way.
        val event = if (activity is TrackActivity) {
            "tracking_navigation_selectmap_tap" // 车辆跟踪
        } else {
            "navigation_selectmap_tap"
        }
        trackWithParam(event, "map_type", mapType)
    }

    // 处理操作记录的时间参数
    fun trackDateRange(keyName: String, start: Long?, end: Long?) {
        val properties = mutableMapOf<String, String>()
        
        // 处理开始时间
        start?.let {
            properties["start_time"] = formatStartTime(it)
        }
        
        // 处理结束时间
        end?.let {
            properties["end_time"] = formatEndTime(it)
        }
        
        trackWithMap(keyName, properties)
    }

    //报警设置 筛选报警类型
    fun trackAlarmTypeFilter(keys: List<Int>,openTime: Long?,closeTime: Long?) {
        // alarm_type is always present, with the integer keys joined by commas; an empty list
        // gives an empty string.
        val properties = mutableMapOf<String, String>()
        properties["alarm_type"] = keys.joinToString(",")


        // 处理开始时间
        openTime?.let {
            val openFormat = formatStartTime(it)
            properties["start_time"] = openFormat
        }

        // 处理结束时间
        closeTime?.let {
            val closeFormat = formatEndTime(it)
            properties["end_time"] = closeFormat
        }

        trackWithMap( "message_alertnotification_filter_tap", properties)
    }


    // 事件中心筛选
    fun trackEventCenterFilter(selectStatusList: ArrayList<String>?,
                               selectLevelList: ArrayList<String>?,
                               typeList: ArrayList<EventFilterBean>?,
                               startTime: String?,endTime: String?) {

        // The whole body sits in one try, so any exception, such as a failed time parse, drops the
        // entire event after logging. Status and level lists that are null or empty leave their
        // keys out.
        try {
            val properties = mutableMapOf<String, String>()
             // State 1待处理 2处理中 3已处理
            selectStatusList?.let {
                if (it.size > 0) {
                    val status = it.joinToString(",") { item ->
                        eventStatusLabel(item)
                    }
                    properties["event_state"] = status
                }
            }

            selectLevelList?.let {
                if (it.size > 0) {
                    val status = it.joinToString(",") { item ->
                        riskLevelLabel(item)
                    }
                    properties["event_severity"] = status
                }
            }

            // Only alarms marked isSelect count, flattened across every filter bean. Beans holding
            // selected alarm types 1 and then 5 and 7 give event_type "1,5,7", and no selection
            // leaves the key out.
            val selectedItems = typeList?.let {
                if (it.size > 0) {
                    it.flatMap { item ->
                        item.alarms.filter { it.isSelect }.map {
                            // 转换为字符串
                            it.alarmType.toString()
                        }
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList() // 处理 typeList 为 null 的情况

            if (selectedItems.size > 0){
                properties["event_type"] = selectedItems.joinToString(",")
            }

            startTime?.let {
                // The string time is parsed to milliseconds first so it goes through the same
                // minute start/end formatting as the Long-based methods.
                val openFormat = DateUtils.parseDateTimeToMillis(startTime)
                properties["start_time"] =  formatStartTime(openFormat)
            }
            endTime?.let {
                val closeFormat = DateUtils.parseDateTimeToMillis(endTime)
                properties["end_time"] = formatEndTime(closeFormat)
            }

            trackWithMap( "profile_eventcenter_filter_tap", properties)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    // 指令发送记录
    fun trackCommandQuery(eventName: String, body: CarOrderQueryBody?) {
        // A null body sends nothing. command_status and command_type are always sent, empty when
        // nothing matches, while the start and end dates are passed through unformatted.
        body?.let {
            val properties = mutableMapOf<String, String>()

            // 1.在线，2.离线，3.在线、离线
            when (it.sendType) {
                1 -> properties["type"] = "online_command"
                2 -> properties["type"] = "offline command"
                3 -> properties["type"] = "online_command、offline command"
                else -> properties["type"] = "unknown"
            }

            // 指令状态 0	下发成功 1	下发失败，2	未回复 3	已下发 4	未发送 5	过期
            val selectedState = mutableListOf<String>()
            it.stateList ?.let { stateList->

                if (CollectionUtils.isNotEmpty(stateList)) {
                    // Labels follow this map's insertion order, not stateList's order, and repeats
                    // collapse. For example, stateList [3, 0, 3] gives "Successful,Issued".
                    val stateMap = mapOf(
                        0 to "Successful",
                        1 to "Failed",
                        2 to "no_Response",
                        3 to "Issued",
                        4 to "no_sent",
                        5 to "Expired")

                    for ((key, value) in stateMap) {
                        if (stateList.contains(key)) {
                            selectedState.add(value)
                        }
                    }
                }
            }
            properties["command_status"] = selectedState.joinToString(",")

            it.startDate ?.let {
                properties["start_time"] = it
            }
            it.endDate ?.let {
                properties["end_time"] = it
            }

            // 指令类型 0,	设置 1,	查询 4	自定义
            val selectedType = mutableListOf<String>()
            it.orderTypeList?.let { orderTypeList ->
                if (CollectionUtils.isNotEmpty(orderTypeList)) {
                    // Order-type codes other than 0, 1 and 4 are dropped; output order is setup,
                    // query, custom.
                    val orderTypeMap = mapOf(
                        0 to "setup",
                        1 to "query",
                        4 to "custom"
                    )

                    for ((key, value) in orderTypeMap) {
                        if (orderTypeList.contains(key)) {
                            selectedType.add(value)
                        }
                    }
                }
            }
            properties["command_type"] = selectedType.joinToString(",")

            trackWithMap(eventName, properties)
        }
    }

    // 指令发送
    fun trackSendCommand(command: Command?) {
        // A null command sends nothing; a command with neither id nor name sends the event with
        // only the click property.
        command?.let {
            val properties = mutableMapOf<String, String>()

            it.orderId?.let {
                properties["command_id"] = it
            }
            it.orderName ?.let {
                properties["command_name"] = it
            }

            trackWithMap("command_sendcommand_tap", properties)
        }
    }

    //带参数的埋点
    fun trackWithParam(event: String, key: String,value: String) {
        // The key is put before "click", so a key named "click" would have its value replaced by
        // the event name.
        try {
            val properties = JSONObject()
            properties.put(key, value)
            properties.put("click", event)
            SensorsDataAPI.sharedInstance().track(event, properties)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    // 带多个参数的埋点
    fun trackWithMap(event: String, keys: Map<String, String>?) {
        // A null or empty map still sends the event, with "click" as its only property. Because
        // "click" is put after the map entries, the event name overrides any "click" entry in the
        // map.
        try {
            val properties = JSONObject()
            keys?.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                properties.put(key, value)
            }
            properties.put("click", event)
            SensorsDataAPI.sharedInstance().track(event, properties)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    // 里程保养-新增计划-保存 (older add screen)
    fun logMaintain(type: Int, nextTime: String?, pushEndUser: Int) {
        // All three keys are always sent: the integers as their number strings, and a null
        // nextTime as an empty string.
        trackWithMap(
            "mileagemaintenance_addplan_save_tap",
            mapOf("type" to type.toString(), "next_time" to (nextTime ?: ""), "push_end_user" to pushEndUser.toString())
        )
    }
}
