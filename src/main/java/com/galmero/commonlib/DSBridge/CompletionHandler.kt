package com.galmero.commonlib.DSBridge

/**
 * Answer channel of an asynchronous bridge method: complete(value) sends the result to the page
 * and ends the call, complete() ends it without a value, setProgressData(value) sends an
 * intermediate value and keeps the call open.
 */
interface CompletionHandler<T> {
    fun complete(retValue: T)

    fun complete()

    fun setProgressData(value: T)
}
