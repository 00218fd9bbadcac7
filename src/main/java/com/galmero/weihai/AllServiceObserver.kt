/*
 * Stores a Success result's list as JSON through SpUtils under "all_service"; any other state, or
 * a null list, leaves the stored value unchanged.
 */
package com.galmero.weihai

import com.google.gson.Gson
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bean.FilterAppInfo

internal object AllServiceObserver : (ResultState<List<FilterAppInfo>?>) -> Unit {

    override fun invoke(it: ResultState<List<FilterAppInfo>?>) {
        if (it is ResultState.Success) {
            it.data?.let { list ->
                Gson().toJson(list).run {
                    SpUtils.putValue("all_service", this)
                }
            }
        }
    }
}
