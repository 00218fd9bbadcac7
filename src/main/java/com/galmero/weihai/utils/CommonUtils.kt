/*
 * Converts a count of seconds to minutes:seconds, padding each part to two digits; minutes never
 * roll over into hours.
 */
package com.galmero.weihai.utils

object CommonUtils {

    fun secToTime(time: Int): String{
        if(time <= 0)
            return "00:00"
        val minute = time / 60
        val second = time % 60
        // Example: 3725 gives 62:05.
        return unitFormat(minute) + ":" + unitFormat(second)
    }

    private fun unitFormat(i: Int): String {
        return (if (i >= 0 && i < 10) {
            "0$i"
        } else {
            "$i"
        })
    }


}
