/*
 * Each call returns a new, empty LiveData that holds a result state wrapping a board item list.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean

internal val biTypeDataFactory = { MutableLiveData<ResultState<List<BoardItemBean>>>() }
