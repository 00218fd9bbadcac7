/*
 * Fetches JumpInfo for a Source through the lazily created RequestService and hands the result to
 * the caller's callback.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.JumpInfo
import com.galmero.weihai.bean.Source

class SearchMoreViewModel: BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    fun getJumpInfo(source: Source, onSuccess: ((JumpInfo?) -> Unit)) {
        // The callback takes a nullable JumpInfo, so callers must handle a missing result.
        request(block = {
            apiService.getJumpInfo(source)
        }, success = onSuccess, isShowDialog = true)
    }
}
