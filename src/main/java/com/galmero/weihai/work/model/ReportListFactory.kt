/*
 * Builds a new, empty MutableLiveData for a ResultState of a String-keyed HashMap of
 * ReportListBean; repeat calls never share instances.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.ReportListBean

internal object ReportListFactory :
    (() -> MutableLiveData<ResultState<HashMap<String, ReportListBean>>>?) {
    override fun invoke(): MutableLiveData<ResultState<HashMap<String, ReportListBean>>> {
        return MutableLiveData()
    }
}
