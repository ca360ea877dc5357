package com.valrevan.immediateposition.presenter.assetmanagement

import android.os.Message
import com.cyriro.presenter.BasePresenter
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.data.entity.UResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Presenter of a message-driven page: each request answers through the page's handleMessage
 * (what names the request, obj carries the data, arg1 the outcome); a failed request answers
 * [FAILED]. Replies reach the page only while it is attached; detaching cancels what is pending.
 */
abstract class PagePresenter<V : CustomBaseMPActivity<*>> : BasePresenter<V>() {

    private var page: WeakReference<V>? = null
    private val pending = ArrayList<Call<*>>()

    override fun attachView(view: V) {
        super.attachView(view)
        page = WeakReference(view)
    }

    /** Attaches the last page again after a detach, so replies reach it once more. */
    fun attachView() {
        val view = page?.get() ?: return
        if (!isViewAttached) attachView(view)
    }

    override fun detachView() {
        super.detachView()
        for (call in pending) call.cancel()
        pending.clear()
    }

    /** The attached page, or null once it is detached or gone. */
    protected fun view(): V? = if (isViewAttached) page?.get() else null

    protected fun send(what: Int, obj: Any? = null, arg1: Int = 0) {
        val view = view() ?: return
        val msg = Message.obtain()
        msg.what = what
        msg.obj = obj
        msg.arg1 = arg1
        view.handleMessage(msg)
    }

    /** Runs the call; the body of a 2xx answer goes to onReply, anything else answers [FAILED]. */
    protected fun <T> request(call: Call<UResponse<T>>, onReply: (UResponse<T>) -> Unit) {
        pending.add(call)
        call.enqueue(object : Callback<UResponse<T>> {
            override fun onResponse(call: Call<UResponse<T>>, response: Response<UResponse<T>>) {
                pending.remove(call)
                val body = response.body()
                if (body == null) send(FAILED) else onReply(body)
            }

            override fun onFailure(call: Call<UResponse<T>>, t: Throwable) {
                pending.remove(call)
                if (!call.isCanceled) send(FAILED)
            }
        })
    }

    companion object {
        const val FAILED = 404
    }
}
