package com.galmero.weihai.work.model

import com.galmero.commonlib.net.ApiException
import com.galmero.weihai.chat.message.model.WorkBench

internal class GetWorkBenchItemFailureCallback(private val result: (List<WorkBench>?) -> Unit) :
    ((ApiException) -> Unit?) {
    /**
     * Pairs with GetWorkBenchItemCallback: an ApiException reaches the caller as null.
     */
    override fun invoke(error: ApiException) {
        result.invoke(null)
    }
}
