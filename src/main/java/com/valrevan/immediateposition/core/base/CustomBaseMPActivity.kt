/*
 * Base for presenter-driven screens that handles shared screen chores. On create, it registers a
 * back callback, sets up the system bars and subscribes to EventBus. While resumed, it listens for
 * a "permission_change" broadcast and shows a permission pop, and it reacts to IntegerValueEvent
 * code 2 with a query pop. It also requests runtime permissions and passes the result to one
 * pending pair of callbacks. The resumed flag, the receiver and the pop are shared across the
 * lifecycle methods, so registering in onResume and unregistering in onPause must stay paired.
 */
package com.valrevan.immediateposition.core.base

import android.content.BroadcastReceiver
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import com.cyriro.presenter.Presenter
import com.cyriro.ui.activity.BaseMPActivity
import com.cyriro.utils.StatusBarUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.ui.WindowInsetsHelper
import com.valrevan.immediateposition.data.event.IntegerValueEvent
import com.valrevan.immediateposition.impl.ShowPermissionListener
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop
import com.valrevan.immediateposition.ui.widget.pop.PermissionChangedPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import me.dorvilia.easypermission.callback.a
import me.dorvilia.easypermission.callback.b
import pub.devrel.easypermissions.EasyPermissions

/**
 * 用于处理权限变更、系统栏适配、EventBus 消息等的基类，子类可直接复用。
 */
abstract class CustomBaseMPActivity<P : Presenter<*>> : BaseMPActivity<P>(), ShowPermissionListener {

    /**
     * Created in onCreate and registered only between onResume and onPause.
     */
    private lateinit var receiver: PermissionChangeReceiver
    private var permissionPop: PermissionChangedPop? = null
    /**
     * Set true in onResume and false in onPause, so EventBus events that arrive while the screen
     * is not in front are dropped, not queued.
     */
    private var resumed = false
    private val intentFilter = IntentFilter()

    /** This screen as a Context, under the name the screens use. */
    protected val mContext: Context
        get() = this

    fun showToast(msg: String?) {
        if (msg.isNullOrBlank()) return
        ToastUtils.showShort(msg)
    }

    /**
     * Only one pending pair is kept, so a second request made before the first result arrives
     * replaces the earlier callbacks.
     */
    private var grantedCallback: b? = null
    private var deniedCallback: a? = null

    /**
     * Asks for the permissions not yet held: granted runs when all are held, denied gets the
     * refused and the granted ones.
     */
    fun requestPermissionsWithCallbacks(granted: b, denied: a, vararg permissions: String) {
        // When every permission is already held, the granted callback runs at once and no system
        // dialog appears.
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            granted.a()
            return
        }
        grantedCallback = granted
        deniedCallback = denied
        ActivityCompat.requestPermissions(this, arrayOf(*permissions), PERMISSION_CALLBACK_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The superclass still sees every result; only this request code reaches the stored
        // callbacks.
        if (requestCode != PERMISSION_CALLBACK_REQUEST) return
        // A permission counts as refused when its result is missing or not granted. For example,
        // [A, B] with results [GRANTED, DENIED] gives refused [B] and held [A].
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val held = permissions.filter { it !in refused }
        // An empty results array, as when a request is cancelled, makes every permission refused
        // and takes the denied path even though refused is not empty.
        if (refused.isEmpty() && grantResults.isNotEmpty()) grantedCallback?.a() else deniedCallback?.a(refused.toMutableList(), held.toMutableList())
        // Both callbacks are cleared after either path, so a later result cannot fire them again.
        grantedCallback = null
        deniedCallback = null
    }

    /* 统一处理系统返回手势/按钮 */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleSystemBack()
        }
    }

    private fun postMessageEvent(message: String) {
        // This always posts code 1; onReceive below acts only on code 2, so this screen ignores
        // the event it posts.
        EventBus.getDefault().post(IntegerValueEvent(1))
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here makes resources resolve through LanguageUtils' context
        // from the start.
        super.attachBaseContext(LanguageUtils.wrapContext(base))
    }

    /** 处理系统返回事件，子类如重写请保持与回调一致 */
    @Suppress("RestrictedApi")
    protected open fun handleSystemBack() {
        // 临时关闭当前回调，避免递归
        backCallback.isEnabled = false
        // With this callback disabled, the dispatcher falls through to the next enabled callback
        // or the default action, such as finishing, instead of calling back into this method.
        try {
            // 调用默认返回逻辑
            @Suppress("DEPRECATION")
            onBackPressedDispatcher.onBackPressed()
        } finally {
            // 页面未结束时重新启用
            if (!isFinishing) {
                backCallback.isEnabled = true
            }
        }
    }

    /**
     * 标准状态栏适配：启用沉浸式、设置浅色状态栏、移除 fitsSystemWindows。
     */
    fun initSystemBar() {
        // 状态栏设置为白色，内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Because decor fitting is off, content draws under the bars; WindowInsetsHelper then
        // applies the insets to the content root.
        window.statusBarColor = Color.WHITE

        val rootView = findViewById<View>(android.R.id.content)!!

        // 使用 WindowInsetsHelper 处理 insets
        WindowInsetsHelper.applyWindowInsets(rootView)

        // 设置状态栏字体颜色
        setImmersionAndStatusBarFont()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this lifecycle owner, so it is removed on destroy without an
        // explicit call.
        onBackPressedDispatcher.addCallback(this, backCallback)
        setSwipeBackEnable(false)
        // The receiver must exist before the first onResume registers it.
        receiver = PermissionChangeReceiver(this)
        EventBusUtils.register(this)
        initSystemBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pop still showing is dismissed so its window is not left attached to a destroyed
        // activity.
        permissionPop?.takeIf { it.isShowing }?.dismiss()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Undoes the registration from onResume; the two must stay paired, or unregistering throws
        // for a receiver that was never registered.
        unregisterReceiver(receiver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(bean: IntegerValueEvent) {
        if (!resumed) return
        bean.number?.let { code ->
            when (code) {
                // Code 2 shows a query pop whose body fills R.string.monitor_ftm1 with bean.text,
                // and its listener answers by posting code 1.
                2 -> {
                    GeneralQueryInfoPop(this).apply {
                        setListener { message -> postMessageEvent(message) }
                        showPop(getString(R.string.reminder), String.format(getString(R.string.monitor_ftm1), bean.text))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        intentFilter.addAction("permission_change")
        // The action is added to the same filter on every resume before registering.
        DeviceAppUtils.registerReceiverCompat(this, receiver, intentFilter)
    }

    override fun onShowPermissionChange() {
        // Nothing is shown while finishing, or when ApiClient reports no saved password.
        if (isFinishing || !ApiClient.passwordSaved) return
        // The pop is created once and reused, and it is not shown again while it is already
        // visible.
        if (permissionPop == null) {
            permissionPop = PermissionChangedPop(this)
        }
        permissionPop?.let {
            if (!it.isShowing) {
                it.showPop(getString(R.string.notice), getString(R.string.permission_notice))
            }
        }
    }

    /** 统一设置沉浸式。 */
    fun setImmersionAndStatusBarFont() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
    }

    /**
     * Several ways of setting the status bar icon colour are tried in turn, and each runs
     * regardless of the others. Both reflection blocks print and swallow their exceptions, so on
     * devices without those fields or methods they have no effect.
     */
    protected open fun setStatusBarFontDark(dark: Boolean) {
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            // Only for this one manufacturer is the light-status-bar bit set or cleared directly
            // on systemUiVisibility.
            if (manufacturer == "oppo") {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                var vis = window.decorView.systemUiVisibility
                vis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    // 低于 Android 6.0 时使用 0x10 标志位
                    if (dark) vis or 0x10 else vis and 0x10.inv()
                }
                window.decorView.systemUiVisibility = vis
            }
        }

        try {
            val clz = window.javaClass
            // Class.forName throws when the class is absent, which skips this whole block.
            val miuiCls = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = miuiCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(miuiCls)
            val setExtraFlags = clz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            if (dark) {
                // setExtraFlags takes a value and a mask: dark sets the flag bit, and light writes
                // 0 under the same mask to clear it.
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)
            } else {
                setExtraFlags.invoke(window, 0, darkModeFlag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlagsField = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            meizuFlags.isAccessible = true
            meizuFlagsField.isAccessible = true
            // A null receiver reads a static field.
            val lightStatusBarValue = meizuFlags.getInt(null)
            val value = meizuFlagsField.getInt(window.attributes)
            meizuFlagsField.setInt(window.attributes, if (dark) value or lightStatusBarValue else value and lightStatusBarValue.inv())
            // Assigning attributes back to the window is what makes the changed flag take effect.
            window.attributes = window.attributes
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // From Android 6.0 on, the standard light-bars setting is applied too, after the
        // reflection attempts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsHelper.setLightSystemBars(window, dark)
        }
    }

    /** A presenter's reply: what names the request, obj carries the data, arg1 the outcome. */
    open fun handleMessage(msg: Message) {
    }

    private class PermissionChangeReceiver(private val listener: ShowPermissionListener) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any action other than "permission_change" is ignored.
            if ("permission_change" == intent.action) {
                listener.onShowPermissionChange()
            }
        }
    }
}

/** Request code of requestPermissionsWithCallbacks. */
private const val PERMISSION_CALLBACK_REQUEST = 1012
