/*
 * Supplies a three-column province, city and area picker from a nested map, where the outer keys
 * give the first column, the chosen province's inner keys give the second, and that city's list
 * gives the third. Each column is recomputed from the map on every call, and empty or absent
 * branches produce empty lists. The find-index methods return 0 whatever value is passed.
 */
package com.galmero.weihai.bean

import android.util.Log
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

data class ProvinceCityAreaBean(
    val map: Map<AreasBean, Map<AreasBean, List<AreasBean>>>,

    ) : LinkageProvider {
    override fun provideFirstData(): MutableList<AreasBean> {
        return map.keys.toMutableList()
    }

    override fun linkageSecondData(firstIndex: Int): MutableList<*> {
        // Guards the empty map, where get(firstIndex) would throw.
        if (provideFirstData().size == 0) {
            return mutableListOf<Any?>()
        }
        val mutableMap = map[provideFirstData().get(firstIndex)]
        var mutableList: MutableList<*> = mutableListOf<Any?>()
        mutableMap?.let {
            val set = mutableMap.keys
            mutableList = set.toMutableList()
        }
        return mutableList
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*> {
        val mutableList: List<*>?
        if (linkageSecondData(firstIndex).size == 0) {
            mutableList = mutableListOf<Any?>()
        } else {
            // An out-of-range secondIndex throws inside this block and is logged, giving an empty
            // third column.
            try {
                val mutableMap = map[provideFirstData().get(firstIndex)]
                mutableList = mutableMap?.get(linkageSecondData(firstIndex).get(secondIndex))
                if (mutableList == null || mutableList.isEmpty()) {
                    return mutableListOf<Any?>()
                }
            } catch (e: Exception) {
                Log.e("ProvinceCityAreaBean", "e >>> ${e.message}")
                return mutableListOf<Any?>()
            }
        }
        return mutableList ?: mutableListOf<Any?>()
    }

    override fun firstLevelVisible(): Boolean = true
    override fun thirdLevelVisible(): Boolean = true
    override fun findFirstIndex(firstValue: Any?): Int {
        return 0
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        return 0
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        return 0
    }
}
