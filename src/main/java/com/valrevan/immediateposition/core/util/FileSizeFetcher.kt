/*
 * Finds the byte size of an http or https resource off the main thread and delivers it, or null,
 * on the main thread. fetchFileSize checks the URL, runs fetchLength on a small thread pool and
 * posts the result through a main-looper Handler. fetchLength first uses a HEAD request's
 * Content-Length. Only when that yields nothing does it download through Glide's disk cache and
 * measure the file. getFileName is a separate helper that returns the URL's last path segment.
 */
package com.valrevan.immediateposition.core.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 异步获取 HTTP/HTTPS 资源文件大小（Content-Length），结果在主线程回调。
 * 优先 HEAD 快速获取，失败时用 Glide 下载到缓存并读文件大小作为降级。
 */
object FileSizeFetcher {

    /**
     * The pool has one core thread, at most two threads and a 32-slot queue. When both threads are
     * busy and the queue is full, CallerRunsPolicy runs the task on the calling thread, which may
     * be the main thread.
     */
    private val executor = ThreadPoolExecutor(
        1,
        2,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(32),
        ThreadPoolExecutor.CallerRunsPolicy()
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 异步获取 url 对应资源的文件大小（字节），成功时在主线程回调 size，失败或非 http/https 时回调 null。
     */
    fun fetchFileSize(
        context: Context,
        url: String?,
        callback: (Long?) -> Unit
    ) {
        if (url.isNullOrBlank() || !isHttpUrl(url)) {
            // Even a rejected URL is answered through a post, so the callback runs later on the
            // main thread rather than inline.
            mainHandler.post { callback(null) }
            return
        }

        val safeUrl = url
        executor.execute {
            // The application context is handed to Glide, so the request isn't tied to the
            // caller's screen.
            val appContext = context.applicationContext
            val size = fetchLength(appContext, safeUrl)
            mainHandler.post { callback(size) }
        }
    }

    /**
     * 从 URL 路径中解析文件名（含扩展名），用于展示资源名称。
     * 例如 ".../1/102/xxx.mp3" -> "xxx.mp3"。无法解析时返回 null。
     */
    fun getFileName(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return try {
            val path = Uri.parse(url).lastPathSegment
            if (path.isNullOrEmpty()) null else path
        } catch (_: Exception) {
            null
        }
    }

    private fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http://", ignoreCase = true) ||
            url.startsWith("https://", ignoreCase = true)
    }

    /** 先 HEAD 取 Content-Length，失败再用 Glide 下载到缓存测文件大小 */
    private fun fetchLength(context: Context, spec: String): Long? {
        fetchLengthViaHead(spec)?.let { return it }
        return fetchLengthViaGlide(context, spec)
    }

    private fun fetchLengthViaHead(spec: String): Long? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(spec).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "HEAD"
                connectTimeout = 8000
                readTimeout = 8000
                instanceFollowRedirects = true
                useCaches = false
            }
            connection.connect()
            val len = connection.getHeaderFieldLong("Content-Length", -1L)
            // A missing or unparsable header yields the default -1. Both that and zero count as no
            // answer and send the caller to the Glide fallback.
            if (len > 0) len else null
        } catch (_: Exception) {
            null
        } finally {
            connection?.disconnect()
        }
    }

    private fun fetchLengthViaGlide(context: Context, spec: String): Long? {
        return try {
            // This blocks the current thread for up to five seconds. A timeout, download error or
            // interruption lands in the catch and returns null.
            val file: File = Glide.with(context)
                .downloadOnly()
                .load(spec)
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit()
                .get(5, TimeUnit.SECONDS)
            if (file.exists() && file.length() > 0) file.length() else null
        } catch (_: Exception) {
            null
        }
    }
}
