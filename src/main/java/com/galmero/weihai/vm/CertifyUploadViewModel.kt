/*
 * Drives the certification upload screen's server calls through RequestService: the auth template,
 * private info, an email code (send and check), an image upload, the customer submission and an
 * encrypted preview URL. Each action hands BaseViewModel.request a lambda and its own LiveData,
 * and the result lands in that LiveData. The screen observes it through the matching on… getter.
 * The class imposes no call order; any sequence between steps is up to the caller.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CustomerCreateBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CertifyUploadViewModel : BaseViewModel() {
    /**
     * Created on the first request, so the service lookup happens only once per ViewModel.
     */
    private val apiService by lazy { getService(RequestService::class.java) }
    /**
     * Each lazy holder yields one instance for the ViewModel's lifetime, so a request and its
     * getter always share the same LiveData.
     */
    private val uploadResult by lazy { MutableLiveData<ResultState<AvatarBean>>() }
    private val emailCode by lazy { MutableLiveData<ResultState<Any>>() }
    private val codeCheckResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val addResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val authTemplate by lazy { MutableLiveData<ResultState<String>>() }
    private val privateInfo by lazy { MutableLiveData<ResultState<String>>() }
    private val finalResult by lazy { MutableLiveData<ResultState<String>>() }

    fun getAuthTemplate(){
        request({ apiService.getAuthTemplate(HashMap()) }, authTemplate, true, true)
    }
    fun getPrivateInfo(){
        request({ apiService.getPrivateInfo(HashMap()) }, privateInfo, true, true)
    }
    fun getCoverUrl(path: String){
        // "f" carries the caller's path unchanged, and "tp" is always "1".
        val params = mapOf("f" to path, "tp" to "1")
        // Passes no flags, unlike the other calls, so request's defaults apply here.
        request({ apiService.previewEncrypt(params) }, finalResult)
    }

    fun checkEmailCode(email:String,code:String){
        val params = hashMapOf(
            "email" to email,
            "code" to code
        )
        request({ apiService.checkEmailCode(params) }, codeCheckResult, true, true)
    }

    fun sendEmailCode(email:String){
        val params = hashMapOf(
            "email" to email
        )
        request({ apiService.sendEmailCode(params) }, emailCode, true, true)
    }

    fun infoSubmit(bean: CustomerCreateBean){
        request({ apiService.customAuthCreate(bean) }, addResult, true, true)
    }

    fun uploadFile(file: File) {
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The part name "multipartFile" and the file's own name are what the server receives.
        val multipartBody = MultipartBody.Part.createFormData("multipartFile", file.name, requestFile)
        request({ apiService.uploadImage(multipartBody) }, uploadResult, true, true)
    }

    /**
     * These return the mutable holders themselves, so observers can also post values into them.
     */
    fun onUploadFile(): MutableLiveData<ResultState<AvatarBean>> = uploadResult
    fun onSendCodeResult(): MutableLiveData<ResultState<Any>> = emailCode
    fun onCodeCheckoutResult(): MutableLiveData<ResultState<Any>> = codeCheckResult
    fun onSubmitResult(): MutableLiveData<ResultState<Any>> = addResult
    fun onAuthTemplate(): MutableLiveData<ResultState<String>> = authTemplate
    fun onPrivateInfo(): MutableLiveData<ResultState<String>> = privateInfo
    fun onCoverUrlResult(): MutableLiveData<ResultState<String>> = finalResult
}
