/*
 * Picks backend classes from the map type returned by MapTypeResolver.getConfiguredMapType(): 1
 * selects Baidu and 4 selects Google. What other values get differs by method. The icon builders
 * wrap each SDK's bitmap type as a MapItem, while the create methods return the map delegate, map
 * view wrapper or street-view helper for that type. The type is read again on every call, so each
 * result follows the setting at that moment.
 */
package com.valrevan.immediateposition.map.core

import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.map.baidu.BaiduIcon
import com.valrevan.immediateposition.map.baidu.BaiduMapDelegate
import com.valrevan.immediateposition.map.baidu.BaiduMapWrapper
import com.valrevan.immediateposition.map.baidu.BaiduPanoramaController
import com.valrevan.immediateposition.map.google.GoogleBitmapIcon
import com.valrevan.immediateposition.map.google.GoogleMapController
import com.valrevan.immediateposition.map.google.GoogleMapWrapper
import com.valrevan.immediateposition.map.google.GoogleStreetView
import com.valrevan.immediateposition.map.osm.DrawableBitmapDescriptor
import com.valrevan.immediateposition.map.osm.OsmMapAdapter

/**
 * Holds only companion helpers; nothing is instantiated per map.
 */
class MapFactory {

    companion object {

        // 视图尚未布局时，按LayoutParams中的固定尺寸测量并布局
        private fun measureIfNeeded(view: View) {
            // Only views not yet laid out are handled, and only when their layout params give
            // positive pixel sizes; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are skipped. Example:
            // params 120×60 measure exactly 120×60 and lay out at the origin, so the bitmap
            // conversion gets a non-empty size.
            if (view.width <= 0 || view.height <= 0) {
                val lp = view.layoutParams
                if (lp != null && lp.width > 0 && lp.height > 0) {
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    view.measure(widthSpec, heightSpec)
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                }
            }
        }

        /**
         * 根据drawable的资源ID构造MapItem
         * @param res 资源ID
         */
        fun fromResource2(res: Int): MapItem {
            // 地图类型：1为百度地图，4为谷歌地图，其余为OSM
            return when (MapTypeResolver.getConfiguredMapType()) {
                1 -> BaiduIcon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(res))
                4 -> GoogleBitmapIcon(BitmapDescriptorFactory.fromResource(res))
                else -> {
                    // Types other than 1 and 4 get a plain Drawable loaded through ResourceUtils
                    // and wrapped for OSM.
                    val drawable = ResourceUtils.getDrawable(res)
                    DrawableBitmapDescriptor(drawable)
                }
            }
        }

        /**
         * 根据视图构造MapItem
         *
         * @param view                   View控件实例
         */
        fun fromView2(view: View): MapItem {
            measureIfNeeded(view)
            return when (MapTypeResolver.getConfiguredMapType()) {
                1 -> BaiduIcon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(view))
                // Google and OSM first render the view into a Bitmap with ImageUtils.view2Bitmap,
                // while Baidu's fromView takes the view itself.
                4 -> GoogleBitmapIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(view)))
                else -> {
                    DrawableBitmapDescriptor(ImageUtils.bitmap2Drawable(ImageUtils.view2Bitmap(view)))
                }
            }
        }

        /**
         * 根据asset目录下的图片生成MapItem
         */
        fun fromAsset2(asset: String): MapItem? {
            when (MapTypeResolver.getConfiguredMapType()) {
                1 -> return BaiduIcon(
                    com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset(
                        asset
                    )
                )
            }
            // Only Baidu can build from assets here; any other type yields null, which callers
            // must handle.
            return null
        }

        fun createMapView(
            supportFragmentManager: FragmentManager,
            rootView: View,
            res: Int,
        ): MapDelegate {
            when (MapTypeResolver.getConfiguredMapType()) {
                // Every type except 1, the OSM fallback included, gets GoogleMapController, unlike
                // createMapDelegate's three-way choice.
                1 -> return BaiduMapWrapper(rootView, res)
                else -> return GoogleMapController(rootView, supportFragmentManager, res)
            }
        }

        fun createMapDelegate(rootView: View, res: Int): MapDelegate {
            when (MapTypeResolver.getConfiguredMapType()) {
                1 -> return BaiduMapDelegate(rootView, res)
                4 -> return GoogleMapWrapper(rootView, res)
                else -> {
                    // Any type other than 1 or 4 gets the OSM adapter.
                    return OsmMapAdapter(rootView, res)
                }
            }
        }

        fun createPositionHelper(fragmentManager: FragmentManager, rootView: View, resId: Int, listener: PanoramaCallback): Positionable {
            val type = MapTypeResolver.getConfiguredMapType()
            return when (type) {
                1 -> {
                    BaiduPanoramaController(rootView, resId, listener)
                }
                else -> {
                    // Every non-Baidu type gets GoogleStreetView, which takes the fragment manager
                    // but not rootView.
                    GoogleStreetView(fragmentManager, resId, listener)
                }
            }
        }
    }

}
