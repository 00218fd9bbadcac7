/*
 * Each call returns a new, empty LiveData that holds a chart result state.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.ChartBean

internal val biDataFactory = { MutableLiveData<ResultState<ChartBean>>() }
