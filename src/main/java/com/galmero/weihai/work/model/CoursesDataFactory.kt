/*
 * Each call returns a new, empty LiveData that holds a course result state.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.CourseBean

internal val coursesDataFactory = { MutableLiveData<ResultState<CourseBean>>() }
