/*
 * Shows the top panel of the "me" screen as a ConstraintLayout that inflates its own layout, sends
 * taps on the avatar, settings, login link, statistics counters, customer-service icon and device
 * switch to other activities, and offers methods the host calls to fill it. Construction inflates
 * the layout first, then binds clicks and applies the simple-mode state, because every lazy view
 * lookup needs the inflated children. The host then picks showLoggedOut or showLoggedIn, pushes a
 * SingleCarData through setDataOverView and an AvatarRep through setUserAvatar. A bitmap cached in
 * PosApp is shown at construction until Picasso replaces it. Taps on the statistics counters open
 * their screens only when PermissionUtils grants the matching permission string.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.StringUtils
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.EnvHelper
import com.valrevan.immediateposition.core.util.text.PermissionUtils
import com.valrevan.immediateposition.data.engine.DataEngine
import com.valrevan.immediateposition.data.entity.me.SingleCarData
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.user.AvatarRep
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.net.picasso.PicassoCornerTransform
import com.valrevan.immediateposition.ui.activity.WebActivity
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.SettingActivity
import com.valrevan.immediateposition.ui.activity.me.personinfo.PersonInfoActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.AlarmOverviewActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity
import com.valrevan.immediateposition.ui.activity.user.LoginActivity
import com.squareup.picasso.Picasso

/**
 * The only constructor takes a non-null AttributeSet, so the view is built by layout inflation
 * with attributes; code that creates it directly must still pass one.
 */
class MineNormalUserTop(context: Context, attributeSet: AttributeSet): ConstraintLayout(context,attributeSet){

    /**
     * Each child is found by id on first access and then kept; this only works after init has
     * inflated layout_normal_me_top_content into this view, so no property may be read before
     * that.
     */
    private val flNormalUserAvatar: FrameLayout by lazy { findViewById(R.id.fl_normal_user_avatar) }
    private val ivNormalUserAvatar: ImageView by lazy { findViewById(R.id.iv_normal_user_avatar) }
    private val tvNormalUserName: TextView by lazy { findViewById(R.id.tv_normal_user_name) }
    private val tvNormalUserAccount: TextView by lazy { findViewById(R.id.tv_normal_user_account) }
    private val tvLogin: TextView by lazy { findViewById(R.id.tv_normal_user_login) }
    private val ivNormalUserSetting: ImageView by lazy { findViewById(R.id.iv_normal_user_setting) }
    private val tvNormalDeviceName: TextView by lazy { findViewById(R.id.tv_normal_device_name) }
    private val tvNormalSwitchDevice: TextView by lazy { findViewById(R.id.tv_normal_switch_device) }
    private val tvMileageNumber: TextView by lazy { findViewById(R.id.tv_mileage_number) }
    private val tvAlarmNumber: TextView by lazy { findViewById(R.id.tv_alarm_number) }
    private val tvSpeedingNumber: TextView by lazy { findViewById(R.id.tv_speeding_number) }
    private val ivNormalCustomerService: ImageView by lazy { findViewById(R.id.iv_normal_customer_service_icon) }
    private val vNormalTwo: View by lazy { findViewById(R.id.v_normal_two) }
    private val tvSpeedingNumberTitle: TextView by lazy { findViewById(R.id.tv_speeding_number_title) }
    private val tvTravlledDistance: TextView by lazy { findViewById(R.id.tv_travlled_distance) }


    /**
     * Inflating with attachToRoot true must come first so the children exist when
     * bindClickListeners and initViewState touch the lazy properties.
     */
    init {
        //加载我的顶部布局
        LayoutInflater.from(context).inflate(R.layout.layout_normal_me_top_content, this, true)

        /*
         * 绑定点击事件
         * */
        bindClickListeners()

        /*
         * 完成初始化视图
         * */
        initViewState()

    }

    /*
     * 绑定点击事件
     * */
    private fun bindClickListeners() {
        //跳转到个人页面
        flNormalUserAvatar.setOnClickListener {
            context.startActivity(Intent(context, PersonInfoActivity::class.java))
        }
        //跳转到设置页面
        ivNormalUserSetting.setOnClickListener {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }

        //跳转到登录页面
        tvLogin.setOnClickListener {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
        //跳转到里程界面
        tvMileageNumber.setOnClickListener {
            // Without the permission the tap does nothing and shows no message; the alarm and
            // speeding counters below follow the same pattern with their own permission strings.
            if (PermissionUtils.hasPermission("device:report:run:mileage")) {
                context.startActivity(Intent(context, MileageStatisticsActivity::class.java))
            }
        }
        //跳转到报警界面
        tvAlarmNumber.setOnClickListener {
            if (PermissionUtils.hasPermission("device:report:alarm:overview")) {
                context.startActivity(Intent(context, AlarmOverviewActivity::class.java))
            }
        }
        //跳转到超速统计界面
        tvSpeedingNumber.setOnClickListener {
          if (PermissionUtils.hasPermission("device:report:run:overSpeed")) {
                context.startActivity(
                    Intent(
                        context,
                        SpeedingStatisticsActivity::class.java
                    )
                )
            }
        }
        //跳转到H5客服
        ivNormalCustomerService.setOnClickListener {
            val url = if ("com.valrevan.gljdw" == "com.valrevan.immediateposition") {
                "https://support.udesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID&agent_id=YOUR_AGENT_ID&group_id=YOUR_GROUP_ID&language=zh-cn"
            } else {
                "https://support.udesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID&agent_id=YOUR_AGENT_ID&group_id=YOUR_GROUP_ID&language=en-us"
            }
            // The chosen chat page opens in WebActivity with the localized customer-service string
            // as its title.
            WebActivity.start(context, url, context.getString(R.string.customer_service))
        }

        //切换到单车数据界面
        tvNormalSwitchDevice.setOnClickListener {
            // Before the device picker opens, statistics flags are reset and the shared
            // OperationStatics singleton is marked single-car, so the picker, told it came from
            // "MineFragment", works on one vehicle.
            StatisticsNavigator.resetStatisticsFlags()
            OperationStatics.instance().isSingleCar = true
            val intent = Intent(context, ContactDeviceActivity::class.java)
            intent.putExtra("ActivityName", "MineFragment")
            intent.putExtra("userId", PosApp.getInstance().userAccount.toString())
            // If ApiClient.getUser() returns null, an empty name is sent, so reading currentName
            // never hits a null user.
            intent.putExtra("operation_currentName", if (ApiClient.getUser() == null) "" else ApiClient.getUser().currentName)
            context.startActivity(intent)
        }

        // Runs once while the view is built: a bitmap already cached in PosApp shows right away,
        // or else the layout's default image stays until setUserAvatar loads one.
        showCachedAvatar()

    }

    /*
     * 判断时候显示下用户的头像
     * */
    private fun showCachedAvatar() {
        if (PosApp.getInstance().avatarBitmap != null) {
            ivNormalUserAvatar.setImageBitmap(PosApp.getInstance().avatarBitmap)
        }

    }

    /*
     * 初始化视图
     * */
    private fun initViewState() {
        //给文字添加下划线
        tvLogin.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning paint.flags above replaced every paint flag, anti-aliasing included, so it is
        // switched back on here; swapping these two lines would leave the underlined text jagged.
        tvLogin.paint.isAntiAlias = true

        //简化模式下隐藏超速统计
        val dataEngine = DataEngine.instance()
        // Simple mode is checked only once at construction: the speeding counter, its title and
        // the divider are hidden, and the distance label gets R.string.num. A later mode change
        // shows only after the view is rebuilt.
        if (dataEngine.isSimpleMode()) {
            tvSpeedingNumber.visibility = View.GONE
            tvSpeedingNumberTitle.visibility = View.GONE
            vNormalTwo.visibility = View.GONE
            tvTravlledDistance.text = StringUtils.getString(R.string.num)
        }

    }

    /*
    * 没有处于登录状态的时候
    * */
    fun showLoggedOut() {
        // The logged-out and logged-in states flip the same two views in opposite ways; the host
        // should call one of them, because until then visibility is whatever the XML sets.
        tvNormalUserAccount.visibility = View.GONE
        tvLogin.visibility = View.VISIBLE

        tvNormalUserName.text = resources.getString(R.string.you_not_login)
        tvLogin.text = resources.getString(R.string.click_to_login)
    }

    /*
    * 已登录时显示用户名和账号
    * */
    fun showLoggedIn(name: String, account: String) {
        tvLogin.visibility = View.GONE
        tvNormalUserAccount.visibility = View.VISIBLE

        tvNormalUserName.text = name
        var hao = resources.getString(R.string.account)
        if (EnvHelper.isTestEnv() || EnvHelper.isDevEnv() || EnvHelper.isPreReleaseEnv()) {
            hao = resources.getString(R.string.account)
        }
        // The label, a full-width colon and the account are joined, e.g. account "13800" gives
        // "<label>：13800".
        tvNormalUserAccount.text = "$hao：$account"
    }

    /**
     * Gives the host read-only access to the customer-service icon view.
     */
    val serviceView: View
        get() = ivNormalCustomerService

    /*
    *  设置数据概览的值
    * */
    fun setDataOverView(bean: SingleCarData) {
        // A userType of 5 hides the switch-device link and any other value shows it, so the method
        // resets the link's visibility on every call.
        if (PosApp.getInstance().userType == 5) {
            tvNormalSwitchDevice.visibility = View.GONE
        } else {
            tvNormalSwitchDevice.visibility = View.VISIBLE
        }
        tvNormalDeviceName.text = bean.machineName

        // The exact double comparison lets only a mileage of exactly 0.0 skip the formatter and
        // show "0"; any other value, even a tiny one, goes through DeviceAppUtils.formatMileage.
        if (bean.mileage == 0.0) {
            tvMileageNumber.text = "0"
        } else {
            val kilometerStr = DeviceAppUtils.formatMileage(bean.mileage)
            tvMileageNumber.text = kilometerStr
        }
        // Both counts are written as plain numbers through string templates, with no formatting or
        // unit.
        tvAlarmNumber.text = "${bean.alarmCount}"
        tvSpeedingNumber.text = "${bean.overSpeedCount}"
    }

    //设置用户头像资源
    fun setUserAvatar(avatarRep: AvatarRep) {
        // With data, the image URL is the base URL, "image/getImage.do", then the token and
        // imageId as query parameters, e.g. token "t" and imageId 7 give base +
        // "image/getImage.do?token=t&imageId=7". A failed load falls back to the default avatar.
        if (avatarRep.data != null) {
            Picasso.get()
                .load(
                    ApiClient.getBaseUrl() +
                            "image/getImage.do" +
                            "?token=${ApiClient.getUserToken()}" +
                            "&imageId=${avatarRep.data!!.imageId}"

                )
                .transform(PicassoCornerTransform(0))
                .error(R.mipmap.ic_default_avater)
                .into(ivNormalUserAvatar)
        } else {
            // Without data, the default avatar is loaded through the same corner transform so both
            // paths render alike; either path replaces the cached bitmap shown at construction.
            Picasso.get()
                .load(R.mipmap.ic_default_avater)
                .transform(PicassoCornerTransform(0))
                .error(R.mipmap.ic_default_avater)
                .into(ivNormalUserAvatar)
        }
    }






}
