/*
 * Each call returns a new, empty LiveData that holds a result state wrapping an online course
 * list.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.OnlineCourseItem

internal val courseDataListResultFactory = { MutableLiveData<ResultState<List<OnlineCourseItem>>>() }
