package com.valrevan.immediateposition.map.baidu.clusterutil.clustering

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.valrevan.immediateposition.map.baidu.clusterutil.MarkerClusterManager
import kotlin.math.floor
import kotlin.math.pow

/**
 * 按屏幕网格把相邻的点聚合成一个标记；单个点按自身图标绘制。
 * 缩放结束后重新聚合，点击分别回调聚合或单个点。
 */
class ClusterManager<T : ClusterItem>(private val context: Context, private val baiduMap: BaiduMap) :
    BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {

    interface ClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    interface ClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    /** 当前参与聚合的全部点 */
    class Algorithm<T : ClusterItem> {
        val items = ArrayList<T>()
    }

    private val markerManager = MarkerClusterManager(baiduMap)
    private val markers = markerManager.createGroup()
    private val clusterMarkers = markerManager.createGroup()
    private val algorithm = Algorithm<T>()
    private val itemsByMarker = HashMap<Marker, T>()
    private val clustersByMarker = HashMap<Marker, Cluster<T>>()
    private var clusterClickListener: ClusterClickListener<T>? = null
    private var itemClickListener: ClusterItemClickListener<T>? = null
    private var lastZoom = -1f

    fun setOnClusterClickListener(listener: ClusterClickListener<T>?) {
        clusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: ClusterItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun getMarkerCollection(): MarkerClusterManager.ClusterGroup = markers

    fun getClusterMarkerCollection(): MarkerClusterManager.ClusterGroup = clusterMarkers

    fun getAlgorithm(): Algorithm<T> = algorithm

    fun addItem(item: T?) {
        if (item != null) algorithm.items.add(item)
    }

    fun clearItems() {
        algorithm.items.clear()
    }

    /**
     * 以当前缩放级别下约100像素的网格分组，并重新绘制全部标记
     */
    fun cluster() {
        markers.clearMarkers()
        clusterMarkers.clearMarkers()
        itemsByMarker.clear()
        clustersByMarker.clear()
        val zoom = baiduMap.mapStatus.zoom
        lastZoom = zoom
        val cell = GRID_PX * 360.0 / (256.0 * 2.0.pow(zoom.toDouble()))
        val groups = LinkedHashMap<Pair<Long, Long>, MutableList<T>>()
        for (item in algorithm.items) {
            val pos = item.getPosition()
            val key = Pair(floor(pos.latitude / cell).toLong(), floor(pos.longitude / cell).toLong())
            groups.getOrPut(key) { ArrayList() }.add(item)
        }
        for (group in groups.values) {
            if (group.size == 1) {
                val item = group[0]
                val marker = markers.addMarker(
                    MarkerOptions().position(item.getPosition()).icon(item.getMarkerIcon()).anchor(0.5f, 0.5f)
                )
                itemsByMarker[marker] = item
            } else {
                val cluster = Cluster<T>(group)
                val marker = clusterMarkers.addMarker(
                    MarkerOptions().position(cluster.getPosition()).icon(clusterIcon(cluster.size))
                )
                clustersByMarker[marker] = cluster
            }
        }
    }

    private fun clusterIcon(size: Int) = BitmapDescriptorFactory.fromView(TextView(context).apply {
        text = size.toString()
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(24, 24, 24, 24)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.rgb(0x2B, 0x7C, 0xF6))
        }
    })

    override fun onMarkerClick(marker: Marker?): Boolean {
        clustersByMarker[marker]?.let { return clusterClickListener?.onClusterClick(it) ?: false }
        itemsByMarker[marker]?.let { return itemClickListener?.onClusterItemClick(it) ?: false }
        return false
    }

    override fun onMapStatusChangeStart(status: MapStatus?) {}

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {}

    override fun onMapStatusChange(status: MapStatus?) {}

    /** 缩放级别变化后重新聚合 */
    override fun onMapStatusChangeFinish(status: MapStatus?) {
        if (status != null && status.zoom != lastZoom) cluster()
    }

    private companion object {
        const val GRID_PX = 100.0
    }
}
