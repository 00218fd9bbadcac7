/*
 * Supplies a fresh, empty MutableLiveData for year reports; its value is null until posted.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.bean.YearReport

internal object HasYearReportResultFactory : (() -> MutableLiveData<YearReport>?) {
    override fun invoke(): MutableLiveData<YearReport> {
        return MutableLiveData()
    }
}
