/*
 * Sends a portal system flag and function code to checkItemTool and reduces the reply to one
 * Boolean for the caller.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService

import kotlin.collections.hashMapOf

class WebFragmentViewModel: BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    fun checkTools(portalSystemFlag: String, functionCode: String,onSuccess: ((Boolean) -> Unit)) {
        // Only a result of exactly true gives true; false, null and the error path all report
        // false.
        requestNoCheck(block = {
            apiService.checkItemTool(hashMapOf("portalSystemFlag" to portalSystemFlag,"functionCode" to functionCode))
        }, success = {
            onSuccess(it.result == true)
        }, error = {
            onSuccess(false)
        }, isShowDialog = true, isShowErrorToast = true)
    }
}
