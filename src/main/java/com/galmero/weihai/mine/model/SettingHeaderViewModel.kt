/*
 * Uploads an avatar image as one multipart part and separately sends an image URL to the server.
 * Each call runs through BaseViewModel's request helper, which reports the outcome into the call's
 * own LiveData. Callers observe the two getters; the URL call takes whatever string the caller
 * passes.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.api.RequestService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class SettingHeaderViewModel : BaseViewModel() {
    /**
     * The service is created on first use.
     */
    private val apiService: RequestService by lazy {
        getService(
            RequestService::class.java
        )
    }

    private val uploadResult: MutableLiveData<ResultState<AvatarBean>> by lazy { MutableLiveData() }
    private val realUrlResult: MutableLiveData<ResultState<Any?>> by lazy { MutableLiveData() }


    /**
     * 头像上传
     * */
    fun uploadFile(file: File) {
        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file's own name becomes the part's filename, under the form field "multipartFile".
        val imagePart: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "multipartFile",
                file.name,
                requestBody
            )
        request({ apiService.uploadImage(imagePart) }, uploadResult, true, false)
    }

    /**
     * 头像真实地址
     * */
    fun uploadRealUrl(url: String) {
        // The fixed relationType value is sent with every URL.
        val map = hashMapOf<String, String>("relationType" to "3", "url" to url)
        request({ apiService.uploadUrl(map) }, realUrlResult, true, false)
    }

    /**
     * Returns the same instance each time; uploadRealUrl fills it.
     */
    fun getUpLoadRealLiveData(): MutableLiveData<ResultState<Any?>> {
        return realUrlResult
    }

    fun getUpLoadLiveData(): MutableLiveData<ResultState<AvatarBean>> {
        return uploadResult
    }
}
