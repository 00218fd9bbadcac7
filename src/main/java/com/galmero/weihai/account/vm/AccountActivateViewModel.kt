/*
 * Backs an account-activation screen by turning each user action into one request through the
 * inherited request helper. Each action builds a string map or a multipart file part, passes a
 * call on the shared service together with its own LiveData, and the outcome arrives there as a
 * ResultState. Screens observe the matching onXxx accessor and then trigger the action. Every
 * LiveData and the service are created lazily on first use.
 */
package com.galmero.weihai.account.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.TenantInfo
import com.galmero.weihai.bean.WalletAuthBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AccountActivateViewModel : BaseViewModel() {
    /**
     * Lazy, so getService runs only on first use and that one instance serves every later call.
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }

    //提交激活申请结果
    private val uploadResult by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    /**
     * Returns the backing MutableLiveData itself, not a read-only view.
     */
    fun onUploadResult(): MutableLiveData<ResultState<Any>> {
        return uploadResult;
    }

    /**
     * Null arguments become empty strings, so the map carries all five keys on every call.
     */
    fun uploadActivateInfo(url: String?, company: String?, code: String?, mobile: String?, name: String?) {
        val toJson = hashMapOf<String, String>()
        toJson["attachmentUrl"] = url ?: ""
        toJson["companyName"] = company ?: ""
        toJson["taxpayerIdentity"] = code ?: ""
        toJson["userMobile"] = mobile ?: ""
        toJson["userName"] = name ?: ""
        request({ apiService.uploadActivateInfo(toJson) }, uploadResult)
    }

    //通过企业名称获取统一代码
    private val tinCode by lazy {
        MutableLiveData<ResultState<String>>()
    }

    fun onTinCode(): MutableLiveData<ResultState<String>> {
        return tinCode;
    }

    /**
     * The name is sent unchanged under key name; the code arrives on onTinCode's LiveData.
     */
    fun getTinCode(name: String) {
        val param = hashMapOf<String, String>()
        param["name"] = name
        request({ apiService.getCreditCode(param) }, tinCode)
    }

    //上传图片
    private val imageUploadResult by lazy {
        MutableLiveData<ResultState<AvatarBean>>()
    }

    fun onUploadFile(): MutableLiveData<ResultState<AvatarBean>> {
        return imageUploadResult;
    }

    fun uploadFile(file: File) {
        // The body streams from the file when the request is written, not at this point.
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData("multipartFile", file.name, requestFile) // 表单字段为multipartFile，文件名为file.name
        request({ apiService.uploadImage(multipartBody) }, imageUploadResult, true, true)
    }


    //获取钱包模板
    private val authTemplate by lazy {
        MutableLiveData<ResultState<String>>()
    }

    fun onAuthTemplate(): MutableLiveData<ResultState<String>> {
        return authTemplate;
    }

    /**
     * The map stays empty, so this request sends no parameters of its own.
     */
    fun getTemplate() {
        val map = HashMap<String, String>()
        request({ apiService.getWalletTemplate(map) }, authTemplate, true)
    }

    private val authResult by lazy {
        MutableLiveData<ResultState<WalletAuthBean>>()
    }

    fun onAuthResult(): MutableLiveData<ResultState<WalletAuthBean>> {
        return authResult;
    }

    /**
     * Sends an empty map like getTemplate; the WalletAuthBean arrives on onAuthResult.
     */
    fun getAuthResult() {
        val map = HashMap<String, String>()
        request({ apiService.getWalletAuthResult(map) }, authResult)
    }

    //获取租户信息
    private val tenantInfo by lazy {
        MutableLiveData<ResultState<TenantInfo>>()
    }

    fun onTenantInfo(): MutableLiveData<ResultState<TenantInfo>> {
        return tenantInfo;
    }

    /**
     * The id is sent under key tenantId; the TenantInfo arrives on onTenantInfo.
     */
    fun getTentInfo(id: String) {
        val map = HashMap<String, String>()
        map["tenantId"] = id
        request({ apiService.getTenantById(map) }, tenantInfo)
    }

}
