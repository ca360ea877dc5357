/*
 * Shows a Google Street View panorama from the SupportStreetViewPanoramaFragment found by resId
 * and keeps it on the latest position. setPosition always stores the converted position but moves
 * the panorama only once it exists. The panorama is requested in onSaveState, and onPanoramaReady
 * then applies the stored position. Each later panorama change is reported to panorListener as
 * success or error.
 */
package com.valrevan.immediateposition.map.google

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.map.core.PanoramaCallback
import com.valrevan.immediateposition.map.core.Positionable
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GoogleStreetView(
    private val fragmentManager: FragmentManager,
    private val resId: Int,
    private val panorListener: PanoramaCallback
) :
    Positionable {

    /**
     * Latest requested position, kept so it can be applied when the panorama arrives later.
     */
    private var position: GoogleLatLng? = null
    private var panorama: StreetViewPanorama? = null

    override fun resume() {
    }

    override fun setPosition(position: com.valrevan.immediateposition.data.entity.map.LatLng) {
        val lng = MapUtils2.toGoogleLatLng(position)
        this.position = lng
        lng?.run {
            panorama?.setPosition(this)
        }
    }

    private fun onPanoramaReady(streetView: StreetViewPanorama) {
        panorama = streetView
        position?.run {
            panorama?.setPosition(this)
        }

        // A location without a panorama (null, or without links) is reported as an error.
        panorama?.setOnStreetViewPanoramaChangeListener {
          onLocationChanged(it)
        }
    }

    private fun onLocationChanged(it: StreetViewPanoramaLocation?) {
        if (it?.links != null) panorListener.success() else panorListener.error(2)
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        val fragment = fragmentManager.findFragmentById(resId)
        (fragment as SupportStreetViewPanoramaFragment).getStreetViewPanoramaAsync {
            onPanoramaReady(it)
        }
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
