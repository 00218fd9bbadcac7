/*
 * Relays a year-report response to an optional callback and mirrors it into the view model's
 * hasYearReportResult, posting the report on success and null otherwise.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.bean.YearReport

internal class HasYearReportCallback(
    private val callback: ((YearReport?) -> Unit)?,
    private val model: WorkViewModel
) :
    ((ResultImpl<YearReport>?) -> Unit?) {
    override fun invoke(impl: ResultImpl<YearReport>?) {
        callback?.invoke(impl?.result)
        // A null response, a failed one, or a successful one without a report all post null, so
        // every call updates the LiveData.
        if (impl != null && impl.isSuccess()) {
            if (impl.isSuccess()) {
                val result = impl.result
                if (result != null) {
                    model.hasYearReportResult.postValue(
                        result
                    )
                } else {
                    model.hasYearReportResult.postValue(null)
                }
            } else {
                model.hasYearReportResult.postValue(null)
            }
        } else {
            model.hasYearReportResult.postValue(null)
        }
    }
}
