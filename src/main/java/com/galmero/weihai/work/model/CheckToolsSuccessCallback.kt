package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl

internal class CheckToolsSuccessCallback(private val onSuccess: (Boolean) -> Unit) : (ResultImpl<Boolean>) -> Unit {
    override fun invoke(it: ResultImpl<Boolean>) {
        // Forwards the response's Boolean unchanged as the check outcome.
        onSuccess.invoke(it.result)
    }
}
