/*
 * Returns successive slices of a list, one per call, keeping a cursor so each call resumes where
 * the last slice ended.
 */
package com.galmero.weihai.mine.adapter

import com.galmero.weihai.bean.ServiceListRespond

class BatchProcessor(private val dataList: List<ServiceListRespond>, private val batchSize: Int) {
    private var currentIndex = 0

    fun getNextBatch(): List<ServiceListRespond>? {
        if (currentIndex >= dataList.size) {
            return null // 遍历完成，返回null
        }

        // E.g. 5 items with size 2 give slices 0–2, 2–4, 4–5, then null.
        val endIndex = Math.min(currentIndex + batchSize, dataList.size)
        val nextBatch = dataList.subList(currentIndex, endIndex)
        currentIndex += batchSize
        return nextBatch
    }

}
