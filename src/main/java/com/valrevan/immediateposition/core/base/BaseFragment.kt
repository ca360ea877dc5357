/*
 * Base fragment that hands most user-facing work to its host activity. Loading, tips, toasts and
 * permission requests are forwarded to the context when it is a BaseActivity; when it is not, they
 * quietly do nothing. On create, it fetches the API service and sets the texts of the
 * pull-to-refresh header and footer. createErrorConsumer builds Rx error handlers that run an
 * optional pre-action, close the loading state and, if asked, show a localized error tip.
 */
package com.valrevan.immediateposition.core.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.net.NetErrorMessage
import com.valrevan.immediateposition.core.util.net.NetworkUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.net.PosUrl
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.functions.Consumer

open class BaseFragment : RxFragment() {
    private var posUrl: PosUrl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posUrl = ApiClient.getApiService()
        // These assignments write static fields of the header and footer classes. That changes the
        // texts for every refresh view in the process, and repeating it on each create keeps them
        // in step with the current resources.
        setupRefreshTexts()
    }

    protected fun setupRefreshTexts() {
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

    open fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // The fragment is placed into R.id.fragment_container of the host layout. An
        // IllegalStateException, such as a commit after the state has been saved, is printed
        // rather than thrown, so the switch is silently skipped.
        try {
            requireFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun requestPermissions2(onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit, vararg permissions: String) {
        val activity = context
        // Only a BaseActivity host can run the request; with any other host, neither onGranted nor
        // onDenied is ever called.
        if (activity is BaseActivity) {
            activity.checkPermissions(permissions = arrayOf(*permissions), onGranted = onGranted, onDenied = onDenied)
        }
    }

    fun showLoading() {
        (context as? BaseActivity)?.let {
            // A hidden fragment never raises the progress indicator, but hideLoading has no such
            // check, so it always closes it.
            if (!isHidden) {
                it.showProgress()
            }
        }
    }

    fun hideLoading() {
        (context as? BaseActivity)?.hideProgress()
    }

    fun showPermissionDenied(deniedPermissions: List<String>, quitListener: QMUIDialogAction.ActionListener) {
        // This needs the fragment to be attached, because the hard cast of context to Activity
        // throws when it is null.
        PermissionDialogs.showPermissionDialog(context as Activity, deniedPermissions, quitListener)
    }

    fun showErrorTip6(msg: String) {
        (context as? BaseActivity)?.showErrorTip(msg)
    }

    fun showInfoTip2(msg: String) {
        (context as? BaseActivity)?.showInfoTip(msg)
    }

    fun showSuccessTip6(msg: String) {
        (context as? BaseActivity)?.showSuccessTip(msg)
    }

    fun showTextOnlyTip3(msg: String) {
        (context as? BaseActivity)?.showTextOnlyTip(msg)
    }

    /**
     * 空白字符串不会触发提示。
     */
    fun showToast(msg: String?) {
        // A null, empty or whitespace-only message returns here and never reaches the activity.
        if (msg.isNullOrBlank()) return
        (context as? BaseActivity)?.showToast(msg)
    }

    private fun defaultPreAction() = Unit

    /**
     * 创建通用的错误处理器，统一关闭进度并可选在异常时提示。
     */
    @JvmOverloads
    protected fun createErrorConsumer(notify: Boolean, preAction: () -> Unit = { defaultPreAction() }): Consumer<Throwable> {
        // The consumer captures this fragment, so the handler's hideLoading and tip act on the
        // fragment that created it.
        return Consumer { throwable ->
            handleRequestError(preAction, fragment = this, notify = notify, throwable = throwable)
        }
    }

    private fun handleRequestError(
            preAction: () -> Unit,
            fragment: BaseFragment,
            notify: Boolean,
            throwable: Throwable
    ) {
        // The caller's pre-action runs first and the progress indicator is hidden next, whether or
        // not a tip follows.
        preAction()
        fragment.hideLoading()
        if (notify) {
            var errorMessage = NetErrorMessage.getErrorMessage(throwable)
            // Two exact server messages are swapped for localized resource strings; any other text
            // from NetErrorMessage is shown as it is.
            if (errorMessage == "功能被限制") {
                errorMessage = fragment.getString(R.string.action_no)
            } else if (errorMessage == "电子围栏不存在") {
                errorMessage = fragment.getString(R.string.no_fence)
            }
            // This check runs last, so it overrides the swaps above. For example, when offline,
            // even a matched server message is shown as R.string.network_error.
            if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
                errorMessage = fragment.getString(R.string.network_error)
            }
            fragment.showErrorTip6(errorMessage)
        }
    }
}
