/*
 * Groups a tag name with temperature and humidity, held as text.
 */
package com.valrevan.immediateposition.data.entity.monitor

data class HumitureInfo(
    var tagName: String, var subTemperature: String, var subHumidity: String
)
