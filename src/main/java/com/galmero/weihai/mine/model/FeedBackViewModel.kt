/*
 * Uploads feedback images, submits feedback and loads paged feedback history, each through the
 * base class's request with its own LiveData. Each getter returns the same lazily created instance
 * its request method fills, so a screen can observe before or after triggering the call.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.FeedbackItemBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedBackViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }
    private val info by lazy { MutableLiveData<ResultState<Any>>() }
    private val uploadResult by lazy { MutableLiveData<ResultState<AvatarBean>>() }
    private val historyListData by lazy { MutableLiveData<ResultState<List<FeedbackItemBean>>>() }
    fun onUploadFile(): MutableLiveData<ResultState<AvatarBean>> {
        return uploadResult
    }

    fun uploadFile(file: File) {
        // Every file is sent with an image media type, whatever its real content.
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The server reads the part from the form field "multipartFile", with the file's own name
        // as filename.
        val part = MultipartBody.Part.createFormData("multipartFile", file.name, requestBody)
        request(
            block = { apiService.uploadImage(part) }, resultState = uploadResult
        )
    }


    /**
     * The map goes to addSuggest unchanged, so the caller must supply every field the server
     * expects.
     */
    fun commitFeedBack(params: HashMap<String, Any>) {
        request(
            block = {
                apiService.addSuggest(params)
            }, resultState = info
        )
    }

    fun commitFeedBackData(): MutableLiveData<ResultState<Any>> {
        return info
    }

    /**
     * 意见反馈历史记录
     */
    fun onHistoryList(): MutableLiveData<ResultState<List<FeedbackItemBean>>> {
        return historyListData
    }

    /**
     * Each page holds 10 items; page is passed straight through as currentPage, with the filter
     * nested under queryParam.
     */
    fun getHistoryList(page: Int) {
        val param = hashMapOf<String, Any>(
            "pageSize" to 10, "currentPage" to page,
            "queryParam" to hashMapOf<String, Any>("operateSource" to 2)
        )
        request(
            block = {
                apiService.getFeedbackHistoryList(param)
            }, resultState = historyListData
        )
    }
}
