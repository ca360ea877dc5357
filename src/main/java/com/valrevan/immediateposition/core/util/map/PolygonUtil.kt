/*
 * Measures map shapes: a polygon's perimeter is the sum of geodesic edge distances around the
 * closed loop, its area comes from SphericalUtil, and circles use plain formulas. When
 * non-adjacent edges cross, area and splitPolygon pass the points to resolveRings. It tries, in
 * order, a JTS line union plus polygonize, a recursive split at the first crossing edge pair, and
 * a zero-width buffer, and then sums or returns the simple rings it gets. Crossing tests run in a
 * local metre grid projected about the mean latitude and longitude, with tolerances of about 0.05.
 * Results are mapped back to lat/lng with the same mean values. The only shared state is one
 * GeometryFactory.
 */
package com.valrevan.immediateposition.core.util.map

import com.google.maps.android.SphericalUtil
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.MeasureMetrics
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiLineString
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.operation.polygonize.Polygonizer
import org.locationtech.jts.operation.union.UnaryUnionOp

/** 计算面积（平方米）和周长（米）的工具。 */
object PolygonUtil {
    /**
     * Shared by splitByUnion and bufferedPolygon to build JTS line strings, rings and polygons; it
     * has no other state, so calls never depend on each other.
     */
    private val geometryFactory = GeometryFactory()

    /** 多边形周长（米）。 */
    @JvmStatic
    fun perimeter(points: List<LatLng>): Double {
        // One point or none has no edges, so the result is zero.
        if (points.size < 2) return 0.0
        var total = 0.0
        for (i in points.indices) {
            val p1 = points[i]
            // The modulo wraps the last vertex back to the first, so the closing edge is counted:
            // for a triangle A, B, C the sum is AB + BC + CA.
            val p2 = points[(i + 1) % points.size]
            total += GeoUtil.getDistance(p1.latitude, p1.longitude, p2.latitude, p2.longitude)
        }
        return total
    }

    /** 经纬度转平面坐标（米），用于 JTS 几何运算。 */
    private fun toPlanarCoordinates(points: List<LatLng>): List<Coordinate> {
        // An equirectangular projection about the ring's mean point, in radians; every conversion
        // back in toLatLng must use these same three values.
        val meanLatitude = Math.toRadians(points.map(LatLng::latitude).average())
        val meanLongitude = Math.toRadians(points.map(LatLng::longitude).average())
        // This shrinks longitude offsets by the cosine of the mean latitude. At 60° the cosine is
        // 0.5, so 0.001 rad of longitude becomes about 0.001 × 0.5 × 6378137 ≈ 3189 m.
        val latitudeScale = cos(meanLatitude)

        return points.map { point ->
            val x =
                    (Math.toRadians(point.longitude) - meanLongitude) *
                            latitudeScale *
                            6.378137E6
            val y =
                    (Math.toRadians(point.latitude) - meanLatitude) *
                            6.378137E6
            Coordinate(x, y)
        }
    }

    /** 依次尝试线段并集、边对拆分、缓冲区三种方式拆分自相交多边形。 */
    private fun resolveRings(points: List<LatLng>): List<List<LatLng>> {
        // The union/polygonize result is trusted as soon as it yields any ring of three or more
        // vertices.
        val unionRings = splitByUnion(points)
        if (unionRings.isNotEmpty()) return unionRings

        val edgePairRings = buildSplitRings(points)
        // The edge-pair split is accepted only if no two of its pieces overlap.
        if (edgePairRings.isNotEmpty() && !ringsOverlap(edgePairRings)) return edgePairRings

        val bufferRings = splitByBuffer(points)
        // Buffer rings win unless preferSplit finds that the edge-pair pieces cover clearly more
        // area.
        if (bufferRings.isNotEmpty() && !preferSplit(bufferRings[0], points, edgePairRings))
                return bufferRings

        // If every method has failed, this returns the edge-pair rings when there are any, and
        // otherwise the buffer rings, which may be empty.
        return if (edgePairRings.isEmpty()) bufferRings else edgePairRings
    }

    /**
     * Walks nested collections recursively and keeps only Polygon members; any other geometry type
     * adds nothing.
     */
    private fun flattenPolygons(geometry: Geometry): List<Polygon> {
        val result = mutableListOf<Polygon>()
        when (geometry) {
            is Polygon -> result.add(geometry)
            is MultiPolygon, is GeometryCollection -> {
                val collection = geometry
                for (index in 0 until collection.numGeometries) {
                    result.addAll(flattenPolygons(collection.getGeometryN(index)))
                }
            }
        }
        return result
    }

    private fun toLatLngRing(
            coordinates: Array<Coordinate>,
            meanLatitude: Double,
            meanLongitude: Double,
            latitudeScale: Double
    ): List<LatLng> {
        // JTS rings repeat the first coordinate at the end, and dropping it keeps rings open like
        // the input lists: 5 coordinates with last == first give 4 points.
        val uniqueCount =
                if (coordinates.size > 1 &&
                                coordinates.first().x == coordinates.last().x &&
                                coordinates.first().y == coordinates.last().y
                ) {
                    coordinates.size - 1
                } else {
                    coordinates.size
                }
        val points = mutableListOf<LatLng>()
        for (index in 0 until uniqueCount) {
            val coordinate = coordinates[index]
            points.add(toLatLng(coordinate, meanLatitude, meanLongitude, latitudeScale))
        }
        return points
    }

    /**
     * Only exterior rings are kept, so holes are discarded, and rings of fewer than three points
     * are filtered out.
     */
    private fun polygonsToLatLngRings(
            geometry: Geometry,
            meanLatitude: Double,
            meanLongitude: Double,
            latitudeScale: Double
    ): List<List<LatLng>> =
            flattenPolygons(geometry)
                    .map { polygon ->
                        toLatLngRing(
                                polygon.exteriorRing.coordinates,
                                meanLatitude,
                                meanLongitude,
                                latitudeScale
                        )
                    }
                    .filter { it.size >= 3 }

    /**
     * Builds one sub-loop. It starts at the crossing point pivot, then takes the vertices after
     * startEdge up to and including vertex endEdge, wrapping around the list.
     */
    private fun extractLoop(
            points: List<LatLng>,
            startEdge: Int,
            endEdge: Int,
            pivot: LatLng
    ): List<LatLng> {
        val loop = mutableListOf<LatLng>()
        loop.add(pivot)
        // With 5 points, startEdge 0 and endEdge 3, this gives [pivot, p1, p2, p3]. With startEdge
        // 3 and endEdge 0 it gives [pivot, p4, p0].
        var index = (startEdge + 1) % points.size
        val end = (endEdge + 1) % points.size
        while (index != end) {
            loop.add(points[index])
            index = (index + 1) % points.size
            // An upper bound on the loop length that ends the walk even if index never reaches
            // end.
            if (loop.size > points.size + 2) break
        }
        return dedupeVertices(loop)
    }

    /**
     * Recursive: a simple ring returns as a single-element list, and a crossing ring is cut into
     * two loops at its first crossing, each of which is split again.
     */
    private fun buildSplitRings(points: List<LatLng>): List<List<LatLng>> {
        val vertices = dedupeVertices(points)
        if (vertices.size < 3) return emptyList()
        if (!isSelfIntersecting(vertices)) return listOf(vertices)

        val splitRings =
                splitAtSelfIntersection(vertices)
                        .map { dedupeVertices(it) }
                        .filter { it.size >= 3 }
        val refinedRings =
                if (splitRings.size >= 2) splitRings
                else {
                    // Retries with a wider tolerance, 0.5 instead of 0.05, when the first pass
                    // yields fewer than two valid pieces.
                    splitAtSelfIntersection(vertices, intersectionEps = 0.5)
                            .map { dedupeVertices(it) }
                            .filter { it.size >= 3 }
                }
        // An empty result tells resolveRings that this method could not split the ring.
        if (refinedRings.size < 2) return emptyList()

        val rings = mutableListOf<List<LatLng>>()
        for (ring in refinedRings) {
            // A piece whose own split fails returns an empty list here, so it adds no ring.
            rings.addAll(buildSplitRings(ring))
        }
        return rings
    }

    @JvmStatic
    fun splitPolygon(points: List<LatLng>): List<List<LatLng>> {
        // Fewer than three points cannot enclose an area. A simple ring is returned unchanged as
        // the only element.
        if (points.size < 3) return emptyList()
        if (!isSelfIntersecting(points)) return listOf(points)

        return resolveRings(points)
    }

    /**
     * Intersects the two infinite lines with the determinant formula. For (0,0)-(2,2) and
     * (0,2)-(2,0) the denominator is -8, cross12 is 0 and cross34 is -4, giving (1, 1).
     */
    private fun intersectionPoint(
        p1: Coordinate,
        p2: Coordinate,
        p3: Coordinate,
        p4: Coordinate,
        planeEps: Double = 0.05,
    ): Coordinate? {
        val x1 = p1.x
        val y1 = p1.y
        val x2 = p2.x
        val y2 = p2.y
        val x3 = p3.x
        val y3 = p3.y
        val x4 = p4.x
        val y4 = p4.y

        val denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4)
        // The lines are parallel or collinear, so there is no single point and the result is null.
        if (abs(denominator) < 1e-12) return null

        val cross12 = x1 * y2 - y1 * x2
        val cross34 = x3 * y4 - y3 * x4
        val x = (cross12 * (x3 - x4) - (x1 - x2) * cross34) / denominator
        val y = (cross12 * (y3 - y4) - (y1 - y2) * cross34) / denominator
        val point = Coordinate(x, y)

        // The point must also lie inside both segments' bounding boxes, widened by planeEps, or it
        // lies on the lines outside the segments.
        return if (isWithinBounds(p1, p2, point, planeEps) && isWithinBounds(p3, p4, point, planeEps)) {
            point
        } else null
    }

    /**
     * True only if the point lies within the segment's box and more than 0.05 from both endpoints,
     * so a touch at a shared vertex is not counted.
     */
    private fun isOnSegment(
        start: Coordinate,
        end: Coordinate,
        point: Coordinate,
    ): Boolean {
        if (!isWithinBounds(start, end, point)) return false
        val dStart = hypot(point.x - start.x, point.y - start.y)
        val dEnd = hypot(point.x - end.x, point.y - end.y)
        return dStart > 0.05 && dEnd > 0.05
    }

    private fun splitAtSelfIntersection(
        points: List<LatLng>,
        intersectionEps: Double = 0.05,
    ): List<List<LatLng>> {
        val size = points.size
        // Fewer than four vertices give no pair of non-adjacent edges.
        if (size < 4) return emptyList()

        val planar = toPlanarCoordinates(points)
        // Repeats toPlanarCoordinates' mean values so that the crossing point maps back into the
        // same frame.
        val meanLatitude = Math.toRadians(points.map(LatLng::latitude).average())
        val meanLongitude = Math.toRadians(points.map(LatLng::longitude).average())
        val latitudeScale = cos(meanLatitude)

        for (i in 0 until size) {
            val a1 = planar[i]
            val a2 = planar[(i + 1) % size]

            for (j in i + 1 until size) {
                // Skips edges that share a vertex. Since j starts at i + 1, the (j + 1) % size ==
                // i test catches the last edge next to edge 0: with size 5, i = 0 and j = 4 is
                // skipped.
                if (j == i || (j + 1) % size == i || (i + 1) % size == j) continue

                val b1 = planar[j]
                val b2 = planar[(j + 1) % size]
                if (!segmentsIntersect(a1, a2, b1, b2, pointEps = intersectionEps)) continue

                // A near-touch accepted by segmentsIntersect can still yield no point, for example
                // parallel overlapping edges, so the scan moves on.
                val intersection = intersectionPoint(a1, a2, b1, b2, planeEps = intersectionEps) ?: continue
                val intersectionLatLng =
                    toLatLng(intersection, meanLatitude, meanLongitude, latitudeScale)

                val ringA = extractLoop(points, i, j, intersectionLatLng)
                val ringB = extractLoop(points, j, i, intersectionLatLng)
                // Stops at the first crossing that yields two loops of at least three vertices
                // each; otherwise the scan goes on with later pairs.
                if (ringA.size >= 3 && ringB.size >= 3) return listOf(ringA, ringB)
            }
        }
        return emptyList()
    }

    /**
     * Returns the start index of each edge in a crossing pair, where edge i runs from vertex i to
     * vertex i + 1. For a bow-tie (0,0), (1,1), (1,0), (0,1), edges 0 and 2 cross, so the result
     * is {0, 2}.
     */
    @JvmStatic
    fun intersectingVertexIndices(points: List<LatLng>): Set<Int> {
        val size = points.size
        if (size < 4) return emptySet()

        val planar = toPlanarCoordinates(points)
        val indices = mutableSetOf<Int>()
        for (i in 0 until size) {
            val a1 = planar[i]
            val a2 = planar[(i + 1) % size]
            for (j in i + 1 until size) {
                if (j == i || (j + 1) % size == i || (i + 1) % size == j) continue
                val b1 = planar[j]
                val b2 = planar[(j + 1) % size]
                if (!segmentsIntersect(a1, a2, b1, b2)) continue
                indices.add(i)
                indices.add(j)
            }
        }
        return indices
    }

    /**
     * Unioning the edges as line strings nodes them at every crossing, and the Polygonizer then
     * builds the faces enclosed by the noded lines. Each face's outer ring becomes one result
     * ring.
     */
    private fun splitByUnion(points: List<LatLng>): List<List<LatLng>> {
        return try {
            val meanLatitude = Math.toRadians(points.map(LatLng::latitude).average())
            val meanLongitude = Math.toRadians(points.map(LatLng::longitude).average())
            val latitudeScale = cos(meanLatitude)

            val planar = toPlanarCoordinates(points)
            val size = planar.size
            // This return leaves the whole function, not just the try block.
            if (size < 4) return emptyList()

            val segments =
                    Array(size) { index ->
                        geometryFactory.createLineString(arrayOf(planar[index], planar[(index + 1) % size]))
                    }
            val union = UnaryUnionOp.union(geometryFactory.buildGeometry(segments.toList()))
            val polygonizer = Polygonizer()
            polygonizeInto(polygonizer, union!!)
            val polygons = polygonizer.polygons as Collection<Polygon>
            val rings =
                    polygons.map { polygon ->
                        toLatLngRing(
                                polygon.exteriorRing.coordinates,
                                meanLatitude,
                                meanLongitude,
                                latitudeScale
                        )
                    }

            rings.map { dedupeVertices(it) }.filter { it.size >= 3 }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * buffer(0) rebuilds the ring as valid polygonal geometry. Only exterior rings that are
     * themselves simple are kept.
     */
    private fun splitByBuffer(points: List<LatLng>): List<List<LatLng>> {
        return try {
            val meanLatitude = Math.toRadians(points.map(LatLng::latitude).average())
            val meanLongitude = Math.toRadians(points.map(LatLng::longitude).average())
            val latitudeScale = cos(meanLatitude)

            val buffered = bufferedPolygon(points)
            val rings = polygonsToLatLngRings(buffered, meanLatitude, meanLongitude, latitudeScale)

            rings.map { dedupeVertices(it) }.filter { it.size >= 3 && !isSelfIntersecting(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Applies only to 4-point inputs, and only to the first buffer ring when it has four or fewer
     * vertices. It compares areas: with split rings of 100 + 100 m² and a buffer ring of 100 m²,
     * 100 < 150, so the split is preferred.
     */
    private fun preferSplit(
        jtsRing: List<LatLng>,
        points: List<LatLng>,
        splitRings: List<List<LatLng>>,
    ): Boolean {
        if (points.size != 4 || splitRings.size < 2) return false
        if (jtsRing.size > 4) return false

        val splitArea = splitRings.sumOf { sphericalArea(it) }
        if (splitArea <= 0.0) return false

        val jtsArea = sphericalArea(jtsRing)
        return jtsArea < splitArea * 0.75
    }

    /**
     * True only for a crossing strictly inside both edges; touches at endpoints, such as the
     * shared pivot vertex, do not count.
     */
    private fun ringEdgesCross(
        ringA: List<Coordinate>,
        ringB: List<Coordinate>,
    ): Boolean {
        for (i in ringA.indices) {
            val a1 = ringA[i]
            val a2 = ringA[(i + 1) % ringA.size]
            for (j in ringB.indices) {
                val b1 = ringB[j]
                val b2 = ringB[(j + 1) % ringB.size]
                if (!segmentsIntersect(a1, a2, b1, b2)) continue

                val intersection = intersectionPoint(a1, a2, b1, b2) ?: continue
                if (isOnSegment(a1, a2, intersection) && isOnSegment(b1, b2, intersection)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The union result may be a single LineString or a collection; nested members are added one by
     * one, and non-line types are ignored.
     */
    private fun polygonizeInto(
            polygonizer: Polygonizer,
            geometry: Geometry
    ) {
        when (geometry) {
            is LineString -> polygonizer.add(geometry)
            is MultiLineString, is GeometryCollection -> {
                val collection = geometry
                for (index in 0 until collection.numGeometries) {
                    polygonizeInto(polygonizer, collection.getGeometryN(index))
                }
            }
        }
    }

    /**
     * Two rings count as overlapping if a vertex of one lies strictly inside the other or their
     * edges cross properly. Sharing only vertices or edges does not count.
     */
    private fun ringsIntersect(
            ringA: List<Coordinate>,
            ringB: List<Coordinate>
    ): Boolean {
        if (ringA.size < 3 || ringB.size < 3) return false
        if (ringA.any { containsPoint(it, ringB) } || ringB.any { containsPoint(it, ringA) }) {
            return true
        }
        return ringEdgesCross(ringA, ringB)
    }

    /**
     * Checks every unordered pair of rings and stops at the first overlap.
     */
    private fun ringsOverlap(rings: List<List<LatLng>>): Boolean {
        if (rings.size < 2) return false
        val planarRings = rings.map(::toPlanarCoordinates)
        for (i in planarRings.indices) {
            for (j in i + 1 until planarRings.size) {
                if (ringsIntersect(planarRings[i], planarRings[j])) return true
            }
        }
        return false
    }

    /**
     * The orientation signs give a proper crossing when both segments' ends lie on opposite sides
     * of the other segment's line. The four checks after that catch an endpoint lying on the other
     * segment.
     */
    private fun segmentsIntersect(
        p1: Coordinate,
        p2: Coordinate,
        p3: Coordinate,
        p4: Coordinate,
        pointEps: Double = 0.05,
    ): Boolean {
        val o1 = orientation(p3, p4, p1)
        val o2 = orientation(p3, p4, p2)
        val o3 = orientation(p1, p2, p3)
        val o4 = orientation(p1, p2, p4)

        // pointEps bounds a cross product, not a distance. |o| is the segment length times the
        // perpendicular distance, so on a 10 m edge 0.05 means 0.005 m.
        if (((o1 > pointEps && o2 < -pointEps) || (o1 < -pointEps && o2 > pointEps)) &&
            ((o3 > pointEps && o4 < -pointEps) || (o3 < -pointEps && o4 > pointEps))) {
            return true
        }
        if (abs(o1) <= pointEps && isWithinBounds(p3, p4, p1, pointEps)) return true
        if (abs(o2) <= pointEps && isWithinBounds(p3, p4, p2, pointEps)) return true
        if (abs(o3) <= pointEps && isWithinBounds(p1, p2, p3, pointEps)) return true
        return abs(o4) <= pointEps && isWithinBounds(p1, p2, p4, pointEps)
    }

    /**
     * Twice the signed area of triangle p1, p2, p3: positive when p3 is left of p1→p2, negative
     * when it is to the right, and zero when the points are collinear.
     */
    private fun orientation(
            p1: Coordinate,
            p2: Coordinate,
            p3: Coordinate
    ): Double = (p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x)

    /**
     * A bounding-box test widened by eps; it does not measure the distance to the segment itself.
     */
    private fun isWithinBounds(
            p1: Coordinate,
            p2: Coordinate,
            p3: Coordinate,
            eps: Double = 0.05
    ): Boolean =
            p3.x >= min(p1.x, p2.x) - eps &&
                    p3.x <= max(p1.x, p2.x) + eps &&
                    p3.y >= min(p1.y, p2.y) - eps &&
                    p3.y <= max(p1.y, p2.y) + eps

    private fun containsPoint(
        point: Coordinate,
        ring: List<Coordinate>,
    ): Boolean {
        for (i in ring.indices) {
            val p1 = ring[i]
            val p2 = ring[(i + 1) % ring.size]
            // A point lying on any edge, within the tolerance, is reported as outside.
            if (abs(orientation(p1, p2, point)) <= 0.05 && isWithinBounds(p1, p2, point)) return false
        }

        // Ray casting toward +x, where an odd crossing count means inside. For (1,1) in the square
        // (0,0)-(2,2), only the edge at x = 2 counts, so the point is inside.
        var intersections = 0
        for (i in ring.indices) {
            val p1 = ring[i]
            val p2 = ring[(i + 1) % ring.size]
            // The half-open test counts a vertex on the ray once and skips horizontal edges, so
            // the division below never divides by zero.
            val intersects = (p1.y > point.y) != (p2.y > point.y)
            if (intersects && point.x < (p2.x - p1.x) / (p2.y - p1.y) * (point.y - p1.y) + p1.x) {
                intersections++
            }
        }
        return intersections % 2 == 1
    }

    private fun sphericalArea(points: List<LatLng>): Double {
        // Duplicate vertices are removed first, and fewer than three distinct points give zero.
        val vertices = dedupeVertices(points)
        if (vertices.size < 3) return 0.0
        val path = vertices.map { point ->
            com.google.android.gms.maps.model.LatLng(point.latitude, point.longitude)
        }
        // abs makes the area non-negative whatever the winding direction.
        return abs(SphericalUtil.computeArea(path))
    }

    /** 圆面积（平方米）。 */
    @JvmStatic
    fun circleArea(radiusMeters: Double): Double = PI * radiusMeters * radiusMeters

    /** 圆的测量结果：面积、周长与半径。 */
    @JvmStatic
    fun circleMetrics(radiusMeters: Double): MeasureMetrics =
            MeasureMetrics(circleArea(radiusMeters), circumference(radiusMeters), radiusMeters)

    /** 圆周长（米）。 */
    @JvmStatic
    fun circumference(radiusMeters: Double): Double = radiusMeters * (2 * PI)

    /**
     * Compares each axis within 1e-9 degrees, about 0.1 mm of latitude.
     */
    private fun isSamePoint(a: LatLng, b: LatLng): Boolean =
            abs(a.latitude - b.latitude) < 1e-09 && abs(a.longitude - b.longitude) < 1e-09

    /** 是否存在不相邻的边相交。 */
    @JvmStatic
    fun isSelfIntersecting(points: List<LatLng>): Boolean {
        // A triangle has no non-adjacent edges. Larger rings get an O(n²) scan over all edge
        // pairs, and near-touches within tolerance count as crossings.
        val size = points.size
        if (size < 4) return false

        val planar = toPlanarCoordinates(points)
        for (i in 0 until size) {
            val a1 = planar[i]
            val a2 = planar[(i + 1) % size]
            for (j in i + 1 until size) {
                if (j == i || (j + 1) % size == i || (i + 1) % size == j) continue
                val b1 = planar[j]
                val b2 = planar[(j + 1) % size]
                if (segmentsIntersect(a1, a2, b1, b2)) return true
            }
        }
        return false
    }

    private fun bufferedPolygon(points: List<LatLng>): Geometry {
        // JTS needs a closed LinearRing, and an invalid one throws, which splitByBuffer catches.
        val ring = toPlanarCoordinates(points).toMutableList()
        // 首点追加到末尾以闭合环
        ring.add(ring.first())
        return geometryFactory.createPolygon(geometryFactory.createLinearRing(ring.toTypedArray())).buffer(0.0)
    }

    /** 去掉连续重复的顶点，以及与首点重合的末点。 */
    private fun dedupeVertices(points: List<LatLng>): List<LatLng> {
        if (points.isEmpty()) return emptyList()
        val vertices = mutableListOf<LatLng>()
        for (point in points) {
            // Only consecutive duplicates are merged, within isSamePoint's tolerance: [A, A, B, C,
            // A] becomes [A, B, C].
            if (vertices.isNotEmpty() && isSamePoint(vertices.last(), point)) continue
            vertices.add(point)
        }
        if (vertices.size > 1 && isSamePoint(vertices.first(), vertices.last())) {
            vertices.removeAt(vertices.lastIndex)
        }
        return vertices
    }

    private fun toLatLng(
            coordinate: Coordinate,
            meanLatitude: Double,
            meanLongitude: Double,
            latitudeScale: Double
    ): LatLng {
        // The inverse of toPlanarCoordinates; it needs the same mean values and scale that
        // produced the coordinate.
        val point = LatLng()
        point.latitude = Math.toDegrees(meanLatitude + coordinate.y / 6.378137E6)
        point.longitude = Math.toDegrees(meanLongitude + coordinate.x / (latitudeScale * 6.378137E6))
        return point
    }

    /** 多边形面积（平方米）。自相交时拆分后分块求和。 */
    @JvmStatic
    fun area(points: List<LatLng>): Double {
        if (points.size < 3) return 0.0
        // A simple polygon is measured directly. A crossing one is the sum of its split rings,
        // which is zero if resolveRings returns none.
        if (!isSelfIntersecting(points)) return sphericalArea(points)

        return resolveRings(points).sumOf(::sphericalArea)
    }

    /**
     * 多边形的测量结果：面积、周长、是否自相交及顶点数。
     */
    @JvmStatic
    fun measure(points: List<LatLng>): MeasureMetrics {
        // pointCount is the input vertex count. selfIntersecting is true only for a
        // polygon with at least 4 points.
        val selfIntersecting = points.size >= 4 && isSelfIntersecting(points)
        // The crossing scan runs again inside area, so the check here does not feed the area
        // result.
        return MeasureMetrics(
            areaSqMeters = area(points),
            perimeterMeters = if (points.size >= 2) perimeter(points) else 0.0,
            selfIntersecting = selfIntersecting,
            pointCount = points.size,
        )
    }
}
