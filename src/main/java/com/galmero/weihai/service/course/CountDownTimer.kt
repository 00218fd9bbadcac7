/*
 * Provides two cold Flows that read the system clock about every 10 ms and emit the remaining time
 * as integer triples. Each emits a final zero triple once its deadline passes. Every collection
 * runs its own loop. countdownFlow counts down a fixed 15 minutes from the moment collection
 * starts, while countdownHmsFlow counts to a caller-given millisecond timestamp.
 */
package com.galmero.weihai.service.course

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 倒计时
 */
object CountDownTimer {

    //这个方法使用枚举的MINUTES将时间设定为15分钟。它返回一个Flow对象,包含每隔10毫秒发射出去的时间三元组(分钟,秒钟,毫秒钟)。
    fun countdownFlow(): Flow<Triple<Int, Int, Int>> =
        flow {
            // The deadline is computed inside the flow block, so each collector gets a fresh 15
            // minutes.
            val timeInFuture = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15)
            while (System.currentTimeMillis() < timeInFuture) {
                val diff: Long = timeInFuture - System.currentTimeMillis()
                // For example, diff 125340 gives mm 2, ss 5, ms 340.
                val mm = (diff / 1000) / 60 % 60
                val ss = (diff / 1000) % 60
                val ms = diff % 1000
                emit(Triple(mm.toInt(), ss.toInt(), ms.toInt()))
                delay(10)
            }
            // The last value inside the loop is usually nonzero, so this guarantees collectors end
            // on zero.
            emit(Triple(0, 0, 0))
        }

    /**
     * hours:minutes:seconds
     * @param end 结束时间（毫秒时间戳）
     */
    fun countdownHmsFlow(end: Long): Flow<Triple<Int, Int, Int>> =
        flow {
            // If end has already passed, the loop is skipped and only the zero triple is emitted.
            while (System.currentTimeMillis() < end) {
                val diff: Long = end - System.currentTimeMillis()
                // Hours are not wrapped: diff 3725000 gives hh 1, mm 2, ss 5.
                val hh = diff / 3600 / 1000
                val mm = (diff / 1000) / 60 % 60
                val ss = (diff / 1000) % 60
                emit(Triple(hh.toInt(), mm.toInt(), ss.toInt()))
                delay(10)
            }
            emit(Triple(0, 0, 0))
        }
}
