/*
 * Returns consecutive slices of up to batchSize orders from a fixed list on each getNextBatch
 * call, and null once the list is exhausted.
 */
package com.galmero.weihai.mine.adapter

import com.galmero.weihai.bean.OrderBaseBean

/**
 * 订单分批顺序处理
 * */
class OrderBatchProcessor(private val dataList: List<OrderBaseBean>, private val batchSize: Int) {

    private var currentIndex = 0

    fun getNextBatch(): List<OrderBaseBean>? {
        if (currentIndex >= dataList.size) return null
        val endIndex = Math.min(currentIndex + batchSize, dataList.size)
        val batch = dataList.subList(currentIndex, endIndex)
        currentIndex += batchSize
        return batch
    }

}
