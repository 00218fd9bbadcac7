package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl

internal class CheckToolsSuccessCallback(private val onSuccess: (Boolean) -> Unit) : (ResultImpl<Boolean>) -> Unit {
    override fun invoke(response: ResultImpl<Boolean>) {
        // Forwards the response's Boolean as the check outcome; a missing result counts as false.
        onSuccess.invoke(response.result == true)
    }
}
