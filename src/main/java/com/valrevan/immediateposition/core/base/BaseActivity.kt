/*
 * Supplies a shared base for screens: it wraps the base context through LanguageUtils, draws
 * content edge to edge under the system bars, owns a loading dialog and a tip helper, routes
 * runtime permission requests through EasyPermissions, and listens for a "permission_change"
 * broadcast. Network calls go through commonRequest, which unwraps UResponse, binds the stream to
 * the lifecycle and applies schedulers, while commonProcessException builds the matching error
 * consumer that hides the loading dialog and shows an error tip. onCreate must run before the
 * other helpers, since it creates tipDialog, tipHelper, lifecycleDialogHelper and receiver, which
 * later methods use through !! or lateinit. The receiver is registered in onResume and
 * unregistered in onPause, so the permission popup can only appear while the screen is in the
 * foreground.
 */
package com.valrevan.immediateposition.core.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.stetho.common.LogUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.net.NetErrorMessage
import com.valrevan.immediateposition.core.util.net.ResponseTransformers
import com.valrevan.immediateposition.core.util.ui.DialogQueue
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.core.util.ui.WindowInsetsHelper
import com.valrevan.immediateposition.core.util.ui.TipDialogHelper
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.impl.ShowPermissionListener
import com.valrevan.immediateposition.net.NetworkError
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.net.PosUrl
import com.valrevan.immediateposition.ui.activity.SplashActivity
import com.valrevan.immediateposition.ui.widget.pop.PermissionChangedPop
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.reflect.Field
import java.util.Locale
import kotlin.jvm.JvmOverloads
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@Suppress("DEPRECATION", "unused")
open class BaseActivity : RxAppCompatActivity(), ShowPermissionListener, EasyPermissions.PermissionCallbacks {
    /**
     * Created in onCreate; reading it earlier throws, so onResume and onPause depend on onCreate
     * having run.
     */
    private lateinit var receiver: PermissionChangeReceiver
    protected val TAG_NAME = this::class.java.simpleName
    private var intentFilter: IntentFilter = IntentFilter()
    /**
     * Built lazily by onShowPermissionChange the first time it is needed, then reused; dismissed
     * in onDestroy if still showing.
     */
    private var permissionChangedPop: PermissionChangedPop? = null
    /**
     * The loading dialog used by showProgress and hideProgress; showProgressTextTip replaces it
     * with a new instance, and later show and hide calls act on that one.
     */
    private var tipDialog: QMUITipDialog? = null
    /**
     * Set only when checkPermissions has to ask the user; only one pair is kept, so a second
     * request made before the first answer replaces the first request's callbacks.
     */
    private var onPermissionGrantedCallback: ((List<String>) -> Unit)? = null
    private var onPermissionDeniedCallback: ((List<String>) -> Unit)? = null
    /**
     * Paused in onPause, resumed in onResumeFragments and cleared in onDestroy.
     */
    private var lifecycleDialogHelper: DialogQueue? = null
    private var tipHelper: TipDialogHelper? = null
    /**
     * Registered in onCreate so every system back press reaches handleSystemBack, which subclasses
     * may override.
     */
    private val systemBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleSystemBack()
        }
    }
    /**
     * Assigned ApiClient.apiService in onCreate; null before that.
     */
    protected var posUrl: PosUrl? = null

    /**
     * The base context is replaced by whatever LanguageUtils.wrapContext returns, so resources
     * such as getString resolve through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.wrapContext(newBase))
    }

    /**
     * If every permission is already held, onGranted runs at once with the full list and nothing
     * is stored. Otherwise a request with code 1001 is sent, and the outcome arrives later through
     * onPermissionsGranted and onPermissionsDenied. Each of those receives only its own subset, so
     * with two of three granted, both callbacks fire.
     */
    fun checkPermissions(
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        val permissionList = permissions.toList()
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            onGranted(permissionList)
            return
        }

        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permission_notice),
            1001,
            *permissions
        )
        // The result comes back asynchronously through onRequestPermissionsResult, so storing the
        // callbacks after the request call still puts them in place before they are needed.
        onPermissionGrantedCallback = onGranted
        onPermissionDeniedCallback = onDenied
    }

    @JvmOverloads
    protected fun commonProcessException(
        notify: Boolean,
        preAction: (errorCode: String) -> Unit = {},
    ): Consumer<Throwable> = Consumer {
        // Errors that are not NetworkError get the code "-1"; preAction receives the code before
        // the loading dialog is hidden.
        val errorCode = (it as? NetworkError)?.errCode ?: "-1"
        preAction(errorCode)
        hideProgress()
        if (notify) {
            // A message equal to "timeout" is swapped for the localized timeout string; any other
            // message is shown unchanged.
            var message = NetErrorMessage.getErrorMessage(it)
            if (message == "timeout") {
                message = getString(R.string.timeout)
            }
            showErrorTip(message)
        }
    }

    /**
     * handleResponse unwraps the response first. bindToLifecycle then ends the stream at the
     * matching opposite lifecycle event, and applySchedulers sets the threads.
     */
    protected fun <T> commonRequest(observable: Observable<UResponse<T>>): Observable<T> =
        ResponseTransformers.handleResponse(this, observable)
            .compose(this.bindToLifecycle())
            .compose(ResponseTransformers.applySchedulers())

    /**
     * The callback disables itself before dispatching again, so the dispatcher falls through to
     * the next callback or the default finish instead of coming straight back here. The finally
     * block re-enables it only if the activity is not finishing, even when dispatch throws.
     */
    protected open fun handleSystemBack() {
        systemBackCallback.isEnabled = false
        try {
            onBackPressedDispatcher.onBackPressed()
        } finally {
            if (!isFinishing) {
                systemBackCallback.isEnabled = true
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or when the loading dialog is not visible.
     */
    fun hideProgress() {
        if (isFinishing || tipDialog?.isShowing != true) return
        tipDialog?.dismiss()
    }

    /**
     * Writes static fields of ClassicsHeader and ClassicsFooter, so these texts apply to every
     * header and footer created afterwards in any screen, until they are set again.
     */
    protected fun initSmartRefreshLayoutParameter() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed)
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.header_update)
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing)
    }

    /**
     * Turns off decor fitting so content draws under the system bars. It hands the content view to
     * WindowInsetsHelper for insets, then applies the overridable status bar style.
     */
    fun initSystemBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.WHITE
        val contentView = findViewById<View>(android.R.id.content)
        WindowInsetsHelper.applyWindowInsets(contentView!!)
        setImmersionAndStatusBarFont()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, systemBackCallback)
        // A non-null bundle means the activity is being recreated from saved state. Instead of
        // restoring, it starts SplashActivity in a new, cleared task and exits the process with
        // status 0, so the setup below never runs in that case.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            Runtime.getRuntime().exit(0)
        }
        // These helpers must exist before onPause, onResumeFragments and onDestroy, which use them
        // with !!.
        this.lifecycleDialogHelper = DialogQueue(this.supportFragmentManager)
        tipHelper = TipDialogHelper()
        this.posUrl = ApiClient.apiService
        tipDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.loading)).create()
        // The default loading dialog is cancelable, so the user can dismiss it with back.
        tipDialog?.setCancelable(true)
        receiver = PermissionChangeReceiver(this)
        initSystemBar()
    }

    /**
     * Dismisses dialogs still showing, clears queued dialogs and cancels pending tips, so nothing
     * stays attached to the destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (tipDialog?.isShowing == true) tipDialog?.dismiss()
        this.lifecycleDialogHelper!!.clear()
        this.tipHelper!!.cancel()
        if (permissionChangedPop?.isShowing == true)
            permissionChangedPop?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDialogHelper!!.pause()
        // Pairs with the registration in onResume; the receiver is active only between resume and
        // pause.
        unregisterReceiver(receiver)
        LogUtil.e("-onPause-")
    }

    /**
     * When any denied permission was permanently denied, the app settings dialog is also shown,
     * because the system will no longer prompt for it.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        onPermissionDeniedCallback?.invoke(perms)
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        onPermissionGrantedCallback?.invoke(perms)
    }

    /**
     * Passes the raw result to EasyPermissions, which splits it into the granted and denied
     * callbacks above.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        intentFilter.addAction("permission_change")
        DeviceAppUtils.registerReceiverCompat(this, receiver, intentFilter)
        LogUtil.e("-onResume-")
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        lifecycleDialogHelper!!.resume()
    }

    /**
     * Shows the popup only when the activity is not finishing and ApiClient.passwordSaved is true;
     * a broadcast that arrives while the popup is visible is ignored.
     */
    override fun onShowPermissionChange() {
        if (isFinishing) return
        if (!ApiClient.passwordSaved) return
        if (permissionChangedPop == null) permissionChangedPop = PermissionChangedPop(this)
        if (permissionChangedPop?.isShowing == true) return
        permissionChangedPop?.showPop(
            getString(R.string.notice),
            getString(R.string.permission_notice)
        )
    }

    /**
     * Goes through the dispatcher, so it reaches systemBackCallback and handleSystemBack just like
     * a system back press.
     */
    protected fun requestBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Subclasses can override this to change the bar style; the base passes null to
     * StatusBarUtils.setStatusBar and asks for dark status bar text.
     */
    protected open fun setImmersionAndStatusBarFont() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
    }

    /**
     * Tries several vendor-specific ways in turn, then the standard light-bar setting. Each
     * reflection block prints and swallows its own exception, so on devices without those classes
     * or fields only the later steps take effect.
     */
    protected open fun setStatusBarFontDark(dark: Boolean) {
        //修改oppo 状态栏字体颜色
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer)) {
            // Applies only when the manufacturer string, lowercased with Locale.ROOT, matches
            // exactly.
            if (manufacturer.lowercase(Locale.ROOT) == "oppo") {
                //oppo
                var window = window
                window.addFlags(Int.MIN_VALUE)
                var decorView = window.decorView
                val option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark)
                        // OR sets the light-status-bar bit for dark text, and AND with the inverse
                        // clears just that bit, leaving the other visibility flags as they were.
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else
                    // oppo's own dark status bar flag on older systems
                    if (dark)
                        decorView.systemUiVisibility or 0x10
                    else
                        decorView.systemUiVisibility and 0x10.inv()
                decorView.systemUiVisibility = option
            }
        }

        //修改 小米状态栏字体颜色
        try {
            val window = window
            val clazz: Class<out Window> = window.javaClass
            // Looks up a vendor layout-params class and its flag by name; where the class is
            // absent, Class.forName throws and the whole block is skipped.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field? = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field?.getInt(layoutParams)
            val extraFlagField = clazz.getMethod(
                    "setExtraFlags",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            if (dark) {
                if (darkModeFlag != null) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //状态栏黑色字体
                }
            } else {
                if (darkModeFlag != null) {
                    extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //修改 魅族状态栏字体颜色
        try {
            val window = window
            val lp = window.attributes
            // Reads a static bit constant and an instance flags field by reflection and changes
            // only that bit. Reassigning window.attributes then makes the window apply it; missing
            // fields throw and end the block.
            val darkFlag: Field = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
            darkFlag.setAccessible(true)
            meizuFlags.setAccessible(true)
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark)
                value or bit
            else
                value and bit.inv()
            meizuFlags.setInt(lp, value)
            window.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs on API 23 and up whatever the manufacturer, after the vendor attempts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            WindowInsetsHelper.setLightSystemBars(window, dark)
        }
    }

    /**
     * Each tip method builds a fresh QMUITipDialog and hands it to tipHelper, so onCreate must
     * have run first.
     */
    fun showCustomTip(layoutResId: Int) {
        tipHelper!!.show(
            QMUITipDialog.CustomBuilder(this)
                .setContent(layoutResId)
                .create()
        )
    }

    fun showErrorTip(msg: String) {
        tipHelper!!.show(
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg).create()
        )
    }

    fun showInfoTip(msg: String) {
        tipHelper!!.show(
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg).create()
        )
    }

    /**
     * Null, empty or blank messages are dropped without a toast, as in showToast.
     */
    fun showLongToast(msg: String?) {
        if (msg.isNullOrBlank()) return
        ToastUtils.showLong(msg)
    }

    fun showProgress() {
        if (isFinishing) return
        tipDialog?.show()
    }

    /**
     * Dismisses the current loading dialog and replaces it with one showing msg; later calls reuse
     * this dialog, so the default loading text does not return.
     */
    fun showProgressTextTip(msg: String) {
        if (tipDialog?.isShowing == true) tipDialog?.dismiss()
        tipDialog = QMUITipDialog.Builder(this).setTipWord(msg)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        tipDialog?.setCancelable(true)
        showProgress()
    }

    protected fun showRequiredPermissionDeniedDialog(
        deniedPermissions: List<String>,
        quitListener: QMUIDialogAction.ActionListener,
    ) {
        PermissionDialogs.showPermissionDialog(this, deniedPermissions, quitListener)
    }

    fun showSuccessTip(msg: String) {
        tipHelper!!.show(
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(msg).create()
        )
    }

    fun showTextOnlyTip(msg: String) {
        tipHelper!!.show(
            QMUITipDialog.Builder(this).setTipWord(msg).create()
        )
    }

    fun showToast(msg: String?) {
        if (msg.isNullOrBlank()) return
        ToastUtils.showShort(msg)
    }

    /**
     * Declared without inner, so it holds no implicit reference to the activity; it reaches the
     * activity only through the listener passed in onCreate and reacts only to
     * "permission_change".
     */
    private class PermissionChangeReceiver(private val listener: ShowPermissionListener) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "permission_change") {
                listener.onShowPermissionChange()
            }
        }
    }
}
