/*
 * Wraps a Baidu PanoramaView found in the root view, loads a panorama at a stored position and
 * forwards load start and load errors to a PanoramaCallback. setPosition has to run before
 * onSaveState: onSaveState looks up the view, and it sets the image level, the listener and the
 * callback only when a position is already stored. Without that, no events reach the callback.
 * resume, pause and destroy pass through to the view and do nothing until onSaveState has found
 * it.
 */
package com.valrevan.immediateposition.map.baidu

import android.os.Bundle
import android.view.View
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.PanoramaCallback
import com.valrevan.immediateposition.map.core.Positionable

class BaiduPanoramaController(
    private val rootView: View,
    private val resId: Int,
    private val listener: PanoramaCallback
) : Positionable, PanoramaViewListener {

    private var panoramaView: PanoramaView? = null

    private var position: LatLng? = null

    private var callback: PanoramaCallback? = null

    override fun resume() {
        panoramaView?.onResume()
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        // resId must name a PanoramaView inside rootView, or this non-null cast throws.
        panoramaView = rootView.findViewById<View>(resId) as PanoramaView
        position?.let {
            // Longitude is passed first, then latitude.
            panoramaView?.setPanorama(it.longitude, it.latitude)
            // 设置全景图像的清晰度
            panoramaView?.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh)

            // 设置事件监听
            panoramaView?.setPanoramaViewListener(this)

            // The callback is assigned only here, so it stays null, and the events below are
            // dropped, if no position was set.
            callback = listener

        }
    }

    override fun destroy() {
        panoramaView?.destroy()
    }


    override fun onDescriptionLoadEnd(json: String?) {
    }

    override fun onLoadPanoramaBegin() {
        // Success is reported as soon as loading begins; onLoadPanoramaEnd does nothing.
        callback?.success()
    }

    override fun onLoadPanoramaEnd(json: String?) {
    }

    override fun onLoadPanoramaError(error: String?) {
        // Every load error is reported as code 1, whatever the message says.
        callback?.error(1)
    }

    override fun onMessage(message: String?, type: Int) {
    }

    override fun onMoveEnd() {
    }

    override fun onMoveStart() {
    }

    override fun onCustomMarkerClick(key: String?) {
    }

    override fun pause() {
        panoramaView?.onPause()
    }

    override fun setPosition(position: LatLng) {
        this.position = position
    }


}
