/*
 * Carries a car status query result: the total, offline, online and unactive counts, plus the
 * matching cars.
 */
package com.valrevan.immediateposition.data.entity.dealer.device

import com.valrevan.immediateposition.data.entity.car.Car

import java.util.ArrayList

data class QueryCarStatusBean(
    val allCount: Int,
    val offlineCount: Int,
    val onlineCount: Int,
    val unActiveCount: Int,
    val cars: ArrayList<Car>
)
