/*
 * Holds one calendar day's year, month and day with its BottomListBean list and a selection flag;
 * both constructors set frequency to the list's size, and it is not recomputed if bottomList is
 * reassigned later.
 */
package com.galmero.weihai.bean

import java.io.Serializable

class DayItem : Serializable {
    val day: Int
    val month: Int
    val year: Int
    var isSelected = false
    var frequency: Int
    var bottomList: List<BottomListBean>

    // day is expected in "year-month-day" form
    constructor(day: String, bottomList: List<BottomListBean>) {
        // Splitting on "-" yields year, month and day in that order; a part like "09" parses to 9,
        // and a missing or non-numeric part throws.
        val data = day.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        this.day = data[2].toInt()
        month = data[1].toInt()
        year = data[0].toInt()
        frequency = bottomList.size
        this.bottomList = bottomList
    }

    constructor(day: Int, month: Int, year: Int, bottomList: List<BottomListBean>) {
        this.day = day
        this.month = month
        this.year = year
        frequency = bottomList.size
        this.bottomList = bottomList
    }

}
