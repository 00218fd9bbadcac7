/*
 * Returns a new MutableLiveData for a String that holds no value until one is set.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData

internal object PreviewEncryptResultFactory : (() -> MutableLiveData<String>?) {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
