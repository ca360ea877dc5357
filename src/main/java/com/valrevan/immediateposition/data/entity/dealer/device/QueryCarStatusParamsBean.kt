/*
 * Holds the car status query parameters: optional search text and online filter, plus a required
 * page index and page size.
 */
package com.valrevan.immediateposition.data.entity.dealer.device

data class QueryCarStatusParamsBean(
    var search: String?,
    var online: Int?, // 1-在线（行驶、静置、停车），0-离线， 不传查询全部
    var pageIndex: Int,
    var pageSize: Int
)
