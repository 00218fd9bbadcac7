/*
 * Supplies two-column province/city data to the wheel picker's linkage contract, with the map's
 * keys as the first column and each key's list as the second. The third column is always empty and
 * hidden, and every find*Index method returns 0.
 */
package com.galmero.weihai.bean

import android.util.Log
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/**
 * Two-level province/city data for the linkage wheel picker; the third level is hidden.
 */
data class ProvinceCityBean(
        var map: MutableMap<AreasBean, MutableList<AreasBean>>
) : LinkageProvider {

    private val TAG = "=ProvinceCityBean="

    init {
        // Logs the whole map at error level each time an instance is built.
        Log.e(TAG, "init map => $map")
    }

    /**
     * Builds a fresh key list on each call, so indexes follow the map's iteration order.
     */
    override fun provideFirstData(): MutableList<AreasBean> {
        return map.keys.toMutableList()
    }

    override fun linkageSecondData(firstIndex: Int): MutableList<AreasBean> {

        // An empty map returns no cities instead of throwing, but an out-of-range firstIndex still
        // throws.
        if (provideFirstData().size == 0) {
            return arrayListOf()
        }

        val first = provideFirstData()[firstIndex]
        // A key mapped to nothing yields an empty list rather than null.
        return map[first] ?: arrayListOf()
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<AreasBean> {
        return arrayListOf()
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        return 0
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        return 0
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        return 0
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }
}
