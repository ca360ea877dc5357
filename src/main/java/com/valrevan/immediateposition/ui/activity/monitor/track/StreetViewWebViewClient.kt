/*
 * WebView client for the street-view page. An SSL error cancels that load instead of proceeding,
 * and both load-error callbacks only pass on to WebViewClient's default handling.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

class StreetViewWebViewClient internal constructor() : WebViewClient() {
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Annotated for API 23, the level at which the WebResourceRequest and WebResourceError variant
     * was added.
     */
    @RequiresApi(api = 23)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
    }
}
