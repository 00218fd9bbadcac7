/*
 * Holds a serializable year and quarter pair and builds one from the current clock, from a given
 * Calendar, or from explicit numbers. The quarter is derived from the month as (month - 1) / 3 +
 * 1, so months 1–3 give 1, 4–6 give 2, and 10–12 give 4.
 */
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar

class DateQuarter : Serializable {
    var year: Int = 0
    var quarter: Int = 0

    companion object {
        fun now(): DateQuarter {
            val target = DateQuarter()
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so add 1 before mapping it to a quarter.
            val mon: Int = calendar.get(Calendar.MONTH) + 1
            target.year = calendar.get(Calendar.YEAR)
            target.quarter = (mon - 1) / 3 + 1
            return target
        }

        @JvmStatic
        fun yearOnFuture(year: Int): DateQuarter {
            val calendar = Calendar.getInstance()
            val entity = now()
            val targetYear = calendar[Calendar.YEAR] + year
            entity.year = targetYear
            entity.quarter = 1
            return entity
        }

        @JvmStatic
        fun today(): DateQuarter {
            val calendar = Calendar.getInstance()
            return target(calendar)
        }

        fun target(calendar: Calendar): DateQuarter {
            val year = calendar.get(Calendar.YEAR)
            val mon: Int = calendar.get(Calendar.MONTH) + 1
            val quarter = (mon - 1) / 3 + 1
            return target(year, quarter)
        }

        /**
         * Stores the values as given, with no range check on the quarter.
         */
        fun target(year: Int, quarter: Int): DateQuarter {
            val target = DateQuarter()
            target.year = year
            target.quarter = quarter
            return target
        }
    }
}
