/*
 * Supplies a separate, empty MutableLiveData for a list of RecommendData each time it is invoked.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.RecommendData

internal object RecommendListFactory : Function0<MutableLiveData<List<RecommendData>>> {
    override fun invoke(): MutableLiveData<List<RecommendData>> {
        return MutableLiveData()
    }
}
