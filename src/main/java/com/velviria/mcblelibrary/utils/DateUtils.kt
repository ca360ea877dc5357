package com.velviria.mcblelibrary.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateUtils {

    companion object {
        fun formatTimestamp(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
            val date = Instant.ofEpochMilli(time)
            // Uses the device's current time zone, so one timestamp can print differently on
            // different devices.
            val localDateTime = LocalDateTime.ofInstant(date, ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern(format)
            return localDateTime.format(formatter)
        }

        /**
         * Puts a colon before each even index after the first, so "A1B2C3" becomes "A1:B2:C3" and
         * empty input stays empty.
         */
        fun formatMcId(mcId: String): String {
            return buildString {
                for (i in mcId.indices) {
                    if (i != 0 && i % 2 == 0) {
                        append(':')
                    }
                    append(mcId[i])
                }
            }
        }

        /**
         * The name a tag advertises over BLE: its id's hex digits, upper case, without separators,
         * so "a1:b2:c3:d4:e5:f6" and "A1B2C3D4E5F6" both give "A1B2C3D4E5F6".
         */
        fun macToBleDeviceName(mac: String): String {
            return mac.replace(":", "").uppercase()
        }
    }
}
