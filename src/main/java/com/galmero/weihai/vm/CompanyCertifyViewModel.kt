/*
 * Runs the company-certification requests and holds one MutableLiveData per request for the screen
 * to observe. Each request has two parts: an on-prefixed getter that returns its LiveData, and a
 * trigger method. The trigger builds a string map or multipart part and passes an apiService call,
 * plus that same LiveData, to the inherited request helper. Every LiveData and the service are
 * created lazily and then reused, so an observer attached through a getter watches the same
 * instance that later triggers target.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CertifyCompanyBean
import com.galmero.weihai.bean.IndustryBean
import com.galmero.weihai.utils.UserInfoUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompanyCertifyViewModel : BaseViewModel() {

    /**
     * getService is only called on the first request, not when the view model is constructed.
     */
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    ///品牌列表
    private val brandList by lazy { MutableLiveData<ResultState<List<BrandMatchBean>>>() }

    ///商户信用代码列表
    private val tinCode by lazy { MutableLiveData<ResultState<String>>() }

    ///上传文件
    private val uploadResult by lazy { MutableLiveData<ResultState<AvatarBean>>() }

    ///地区列表
    private val areasList by lazy { MutableLiveData<ResultState<List<AreasBean>>>() }

    ///行业分类
    private val industryList by lazy { MutableLiveData<ResultState<List<IndustryBean>>>() }

    ///检测认证状态
    private val certifyState by lazy { MutableLiveData<ResultState<List<CertifyCompanyBean>>>() }

    ///申请加入租户
    private val applyResult by lazy { MutableLiveData<ResultState<Any>>() }

    ///检测是否已上传
    private val hasUpload by lazy { MutableLiveData<ResultState<Any>>() }

    ///获取私钥
    private val privateInfo by lazy { MutableLiveData<ResultState<String>>() }

    //获取最终的上传路径
    private val finalResult by lazy { MutableLiveData<ResultState<String>>() }
    /**
     * Gives back the same finalResult instance that getCoverUrl passes to request, so observe it
     * here before calling getCoverUrl.
     */
    fun onCoverUrlResult(): MutableLiveData<ResultState<String>> {
        return finalResult
    }

    fun getCoverUrl(path: String) {
        // The caller's path goes under key "f", and "tp" is always the constant "1".
        val map = mapOf("f" to path, "tp" to "1")
        request(
                { apiService.previewEncrypt(map) },
                finalResult
        )
    }

    fun onPrivateInfo(): MutableLiveData<ResultState<String>> {
            return privateInfo
        }

    /**
     * 获取私钥
     */
    fun getPrivateInfo() {
        // The map has no entries, so previewEncrypt gets no parameters from this class.
        val map = HashMap<String, String>()
        request(
                { apiService.getPrivateInfo(map) },
                privateInfo,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onCheckUploadState(): MutableLiveData<ResultState<Any>> {
            return hasUpload
        }

    /**
     * 检测是否已上传
     */
    fun checkUploadState(tinCode: String, companyName: String, brandName: String) {
        // The three arguments are sent unchanged, with no trimming or empty checks, so an empty
        // string is sent as an empty value.
        val map = hashMapOf(
                "taxpayerIdentity" to tinCode,
                "companyName" to companyName,
                "brandName" to brandName
        )
        request(
                { apiService.checkCertify(map) },
                hasUpload,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onApplyResult(): MutableLiveData<ResultState<Any>> {
            return applyResult
        }

    /**
     * 申请加入租户
     */
    fun applyTo(applyTenantId: String) {
        // The prefix is always "86". getUserInfo is read once per field, and a null user or a null
        // field becomes "", so with no stored user both mobile and name are sent as empty strings.
        val map = hashMapOf(
                "mobilePrefix" to "86",
                "mobile" to (UserInfoUtils.getUserInfo()?.mobile ?: ""),
                "name" to (UserInfoUtils.getUserInfo()?.userName ?: ""),
                "applyTenantId" to applyTenantId
        )
        request(
                { apiService.applyToCompany(map) },
                applyResult,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    /**
     * The expression body makes the return type the MutableLiveData itself, the same as the
     * explicit getters above.
     */
    fun onCertifyState() = certifyState

    /**
     * 检测认证状态
     * @param fullName   公司名称
     * @param creditCode  机构认证码
     * @param brandId   品牌
     */
    fun checkCertifyState(fullName: String, creditCode: String, brandId: String) {
        // systemFlag is always "wh_app", whatever the caller passes.
        val map = hashMapOf(
                "fullName" to fullName,
                "creditCode" to creditCode,
                "brandId" to brandId,
                "systemFlag" to "wh_app"
        )
        request(
                { apiService.checkCertifyState(map) },
                certifyState,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onIndustryList() = industryList

    /**
     * 获取行业分类
     */
    fun getIndustryCategoryList() {
        // No parameters are sent; the whole category list comes back through industryList.
        request(
                { apiService.getIndustryList() },
                industryList,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onAreasList() = areasList

    /**
     * 获取地区列表
     */
    fun getAreasList(pid: Int) {
        // pid is sent as decimal text, so 0 becomes "0" and -1 becomes "-1". Each call's result
        // replaces the previous value in areasList.
        val map = hashMapOf("pid" to pid.toString())
        request(
                { apiService.getAreas(map) },
                areasList,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onUploadFile() = uploadResult

    /**
     * 上传文件
     */
    fun uploadFile(file: File) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The server receives the file under form field "multipartFile", with the local file name
        // kept as the upload name.
        val filePart = MultipartBody.Part.createFormData(
                "multipartFile",
                file.name,
                requestFile
        )
        request(
                { apiService.uploadImage(filePart) },
                uploadResult,
                isShowDialog = true,
                isShowErrorToast = true
        )
    }

    fun onBrandList() = brandList

    /**
     * 品牌筛选
     */
    fun getBrandList(keywords: String) {
        // The result size is always capped by sending "100" as count. Unlike the other lookups, no
        // isShowDialog argument is passed here.
        val map = hashMapOf("name" to keywords, "count" to "100")
        request(
                { apiService.searchBrand(map) },
                brandList,
                isShowErrorToast = true
        )
    }

    fun onTinCode() = tinCode

    /**
     * 根据关键字验证商户信用代码列表
     * @param  name 商户名称
     */
    fun getTinCode(name: String) {
        // The merchant name is sent under the single key "name", unchanged.
        val map = hashMapOf("name" to name)
        // Both isShowDialog and isShowErrorToast are left at their defaults, unlike the other lookups.
        request(
                { apiService.getCreditCode(map) },
                tinCode
        )
    }


}
