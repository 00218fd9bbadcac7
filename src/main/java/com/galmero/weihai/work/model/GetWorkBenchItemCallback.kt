/*
 * Unwraps the workbench list from a response and hands it to the result callback; a null response
 * gives null.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.chat.message.model.WorkBench

internal class GetWorkBenchItemCallback(private val result: (List<WorkBench>?) -> Unit) :
    ((ResultImpl<List<WorkBench>>?) -> Unit?) {
    override fun invoke(impl: ResultImpl<List<WorkBench>>?) {
        result.invoke(impl?.result)
    }
}
