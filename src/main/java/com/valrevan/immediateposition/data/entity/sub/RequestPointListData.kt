/*
 * Holds one point: tag ID, Int temperature and pointDt as a String.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RequestPointListData(var tagId: String, var temperature: Int, var pointDt: String)
