/*
 * Sends the annual report text to an optional callback and posts it to the view model's
 * annualReportResult.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl

internal class GetAnnualReportCallback(private val callback: ((String) -> Unit)?, private val model: WorkViewModel) :
    (ResultImpl<String>?) -> Unit {
    override fun invoke(impl: ResultImpl<String>?) {
        // The callback gets an empty string when the response or its result is null, even when the
        // request failed.
        callback?.invoke(impl?.result ?: "")
        // A null or failed response posts null, and postValue can be called from any thread.
        if (impl != null && impl.isSuccess()) {
            if (impl.isSuccess()) {
                impl.result?.let { model.annualReportResult.postValue(it) } ?: model.annualReportResult.postValue(null)
            } else model.annualReportResult.postValue(null)
        } else model.annualReportResult.postValue(null)
    }
}
