/*
 * Sends three requests through RequestService and publishes each outcome as a ResultState in its
 * own LiveData: courseware details by id, a preview address for a file path, and a study-progress
 * sync. Each method passes a lambda and its target LiveData to the inherited request helper, and
 * the matching onX accessor returns that same instance for observers.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CoursewareDetBean
import com.galmero.weihai.bean.StudyProgressBean

class CoursewareViewModel : BaseViewModel() {
    /**
     * Obtained through getService on first use rather than at construction.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    private val wareDet by lazy {
            MutableLiveData<ResultState<CoursewareDetBean>>()
        }

    private val result by lazy {
            MutableLiveData<ResultState<Any>>()
        }

    private val finalResult by lazy {//课程查询预览地址
            MutableLiveData<ResultState<String>>()
        }

    fun getCoverUrl(path: String) {

        val params = mapOf("f" to path, "tp" to "1")

        request({ apiService.previewEncrypt(params) },
            finalResult)
    }

    fun getCoursewareDet(id:String){
        val params= hashMapOf<String, String>()
        params["id"] = id
        request({ apiService.getCoursewareDet(params) },
                wareDet)
    }

    fun studyProgressAsync(bean: StudyProgressBean){//学习进度
        request({ apiService.onProgressSync(bean) },
                result)
    }

    /**
     * Returns the MutableLiveData itself, not a read-only LiveData view.
     */
    fun onFinalResult() = finalResult

    fun onDet() = wareDet

    fun onResult() = result

}
