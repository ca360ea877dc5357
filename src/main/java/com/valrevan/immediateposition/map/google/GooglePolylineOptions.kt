/*
 * Builds a Google PolylineOptions for a track whose segments can be coloured separately.
 * setPositions thins the points and records in segmentIndexes where each kept point sat in the
 * original list. setCustomTextures uses those indexes to pick one colour per drawn segment, so
 * setPositions must run first for the colours to line up. Spans are added only when Google Play
 * services report success and the maker is not HUAWEI; otherwise the line keeps one base colour.
 */
package com.valrevan.immediateposition.map.google

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StyleSpan
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions
import kotlin.math.ceil

class GooglePolylineOptions: TexturePolylineOptions {

    private val polylineOptions = PolylineOptions()

    /**
     * Original index of each point kept by setPositions; empty until setPositions runs.
     */
    private var segmentIndexes: List<Int> = emptyList()

    override fun getNativeObject(): Any {
        return polylineOptions
    }

    override fun setColor(color: Int) {
    }

    override fun width(width: Int) {
        polylineOptions.width(width.toFloat())
    }

    override fun setCustomTextures(iBitmapList: List<Any>, index: List<Int>) {
        // Returning early also guarantees that index is non-empty, which the clamping in
        // selectIndexes depends on.
        if (index.isEmpty()) return

        // 检查是否可以使用样式跨度（需要Google Play服务可用且非华为设备）
        val canUseSpans = isGooglePlayServicesAvailable() && !isHuaweiDevice()

        // Base colour, the same value getStandardColor uses for index 0 and unknown indexes. It
        // shows wherever no spans are added.
        polylineOptions.color(-16711936)

        // 使用可用的自定义纹理设置样式跨度
        if (canUseSpans) {
            // Each StyleSpan covers one segment, so the list holds one colour for each segment
            // between consecutive kept points.
            val strokeStyles = selectIndexes(index).map { textureIndex ->
                StyleSpan(getStandardColor(textureIndex), 1.0)
            }
            polylineOptions.addAllSpans(strokeStyles)
        }

        // 所有设备统一设置线宽和测地线
        polylineOptions.width(15f).geodesic(true)
    }

    /**
     * 检查Google Play服务是否可用
     * @return true如果Google Play服务可用
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val context = Utils.getApp()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }
    /**
     * 检查是否为华为设备
     * @return true如果设备是华为品牌
     */
    private fun isHuaweiDevice(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
    }

    /**
     * 将纹理索引映射到标准颜色。
     * @param textureIndex 纹理索引 (0=绿色, 1=黄色, 2=红色)
     * @return 标准ARGB颜色值，其他索引为绿色
     */
    private fun getStandardColor(textureIndex: Int): Int {
        return when (textureIndex) {
            0 -> -16711936 // Green
            1 -> -256      // Yellow
            2 -> -65536    // Red
            else -> -16711936 // Green
        }
    }

    override fun setPositions(positions: List<LatLng>) {
        val aggregateData = splitPositions(positions)

        // 记录抽稀后各点在原始坐标中的索引
        segmentIndexes = aggregateData.map { it.first }

        val googlePositions = MapUtils2.toGoogleLatLngList(aggregateData.map { it.second })

        // 添加到polyline
        polylineOptions.zIndex(999f)
        // addAll appends, so a second setPositions call adds to the earlier points while
        // segmentIndexes holds only the latest call's indexes.
        polylineOptions.addAll(googlePositions)
    }


    /**
     * 超过4000个点时按步长抽稀，保留每个点的原始索引和最后一个点。
     */
    private fun splitPositions(positions :  List<LatLng>) : List<Pair<Int, LatLng>>{
        val histories = positions

        val aggregateData =
            if (histories.size > 4_000) {
                // Same thinning as GooglePolyline.downsamplePositions, but each kept point is
                // paired with its original index. For 10000 points the step is 3, and the pairs
                // start at indexes 0, 3 and 6.
                val step = ceil((histories.size - 1).toDouble() / 3999).toInt().coerceAtLeast(1)
                val ls = mutableListOf<Pair<Int, LatLng>>()
                for (i in 0 until histories.lastIndex step step) {
                    ls.add(i to histories[i])
                }
                ls.add(histories.lastIndex to histories.last())
                ls
            } else {
                histories.mapIndexed { index, latLng -> index to latLng }
            }
        return aggregateData

    }

    /**
     * 按抽稀后的坐标从索引中取样以匹配坐标数量。
     * @param index 各坐标点的纹理索引
     */
    private fun selectIndexes(index: List<Int>): List<Int> {
        if (segmentIndexes.size < 2) {
            return index // 未使用下采样，返回原始输入
        }
        // Example: segmentIndexes [0, 3, 6, 9] gives three segments coloured by index[0], index[3]
        // and index[6]. Each lookup is clamped to the bounds of index when that list is shorter
        // than the original point list.
        return (1 until segmentIndexes.size).map { i ->
            val rawIndexVal = segmentIndexes[i - 1]
            val safeIndex = rawIndexVal.coerceIn(0, index.lastIndex)  // 安全边界限制
            index[safeIndex]
        }
    }

    companion object

}
