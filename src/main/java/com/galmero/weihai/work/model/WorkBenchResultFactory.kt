/*
 * Each invoke yields a new, empty MutableLiveData for a list of WorkBench entries.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.WorkBench

internal object WorkBenchResultFactory :
    (() -> MutableLiveData<List<WorkBench>>?) {
    override fun invoke(): MutableLiveData<List<WorkBench>> {
        return MutableLiveData()
    }
}
