/*
 * A view model for a course sign-in screen. It sends course-keyed requests through the lazily
 * created service and returns the results in two ways. Sign-in, detail, cover url and policy post
 * into LiveData fields exposed by matching on...() getters, so the screen should observe before
 * calling the request method. Modify, state-check and survey calls use requestNoCheck and pass the
 * raw response fields straight to a caller-supplied callback. The detail request is sent only
 * after a location lookup answers.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.SurveyStateBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.UserInfoUtils

class SignInViewModel : BaseViewModel() {
    /**
     * Created on first access, so the service is built by whichever request method runs first and
     * is then shared by all of them.
     */
    internal val apiService by lazy { getService(RequestService::class.java) }
    /**
     * 封面 最终路径
     */
    private val finalResult: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData<ResultState<String>>()
    }

    /**
     * 签到状态
     */
    private val signInResult: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    /**
     * 签到详情bean
     */
    internal val serviceDetBean: MutableLiveData<ResultState<OfflineDetailRespond>> by lazy {
        MutableLiveData<ResultState<OfflineDetailRespond>>()
    }

    /**
     *  提交姓名、手机号签到
     */
    fun modifySignIn(
        id: String,
        name: String,
        mobile: String,
        callback: (code: String?, msg: String?) -> Unit
    ) {
        val param =
            hashMapOf("courseId" to id, "name" to name, "mobile" to mobile)
        requestNoCheck(
            { apiService.modifySignIn(param) },
            { result ->
                callback(result.code(), result.message())
            }, isShowDialog = true
        )
    }

    /**
     *  请求检查签到状态
     */
    fun checkSignInState(
        id: String,
        result: (code: String?, data: Any?, isOn: Boolean, msg: String) -> Unit
    ) {
        val param = hashMapOf("courseId" to id)
        requestNoCheck({ apiService.checkSignInState(param) }, { res ->
            val isOn = res.additional == false
            val any = res.extra

            val code = res.code()

            // A null msg becomes an empty string, so the callback's non-null msg parameter always
            // receives a value.
            result.invoke(code, any, isOn,res.msg ?: "")
        }, isShowDialog = true, isShowErrorToast = false)
    }

    /**
     * 签到状态
     */
    fun onSignInResult(): MutableLiveData<ResultState<Any>> {
        return signInResult
    }

    /**
     *  请求签到
     */
    fun signIn(id: String) {
        val param = hashMapOf("courseId" to id)
        // The result goes into signInResult, so it is seen only by observers of onSignInResult(),
        // not returned here.
        request({ apiService.signIn(param) }, signInResult, true)
    }

    /**
     * 详情
     */
    fun onDetResult(): MutableLiveData<ResultState<OfflineDetailRespond>> {
        return serviceDetBean
    }

    /**
     * 详情
     */
    fun getDet(id: String) {
        // The detail request is built and sent inside this callback, so nothing reaches
        // serviceDetBean until the location lookup calls back.
        BaiduLocationUtils.getInstance(BaseApp.baseApp).fetchCurrentLocation { location ->
            // 位置获取失败时不带经纬度
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0

            val map = HashMap<String, Any>()
            map["id"] = id
            // A point counts as missing if either coordinate is exactly 0.0. For example, lat 0.0
            // with lng 120.5 sends neither key, and the request carries only id.
            if (lat != 0.0 && lng != 0.0) {
                map["lat"] = lat
                map["lng"] = lng
            }
            request(
                {
                    // Login state is read when the request block runs, not when getDet is called,
                    // and it picks the endpoint.
                    if (UserInfoUtils.isLogin) apiService.getOfflineDetail(map)
                    else apiService.getOfflineDetailNotLogin(map)
                }, serviceDetBean
            )
        }
    }


    /**
     * 封面 最终路径
     */
    fun onCoverUrlResult(): MutableLiveData<ResultState<String>> {
        return finalResult
    }

    fun getCoverUrl(path: String) {
        // path	string	真实路径
        // tp	string	类型(1:视频封面，2:图片)
        val param = mapOf("f" to path, "tp" to "1")
        request({ apiService.previewEncrypt(param) }, finalResult)
    }

    private val policy: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData<ResultState<String>>()
    }

    /**
     * 签到协议
     */
    fun onPolicy(): MutableLiveData<ResultState<String>> {
        return policy
    }

    fun getPolicy() {
        val param = hashMapOf("fileKey" to "signInProtocolFile")
        request({ apiService.getProtocolInfo(param) }, policy)
    }

    fun checkProtocolFirst(courseId: String, result: () -> Unit) {
        val param = hashMapOf("courseId" to courseId)
        // The response content is discarded, and result is called without arguments from the
        // handler given to request.
        request({ apiService.firstCheckSignInProtocol(param) }, {  result.invoke() })
    }

    fun checkSurvey(courseId: String?, callback: (code: String, msg: String?, bean: SurveyStateBean?) -> Unit){
        // A null or empty courseId returns at once, with no request sent and no callback call.
        if (courseId.isNullOrEmpty()) return
        val param = hashMapOf("courseId" to courseId)
        requestNoCheck({ apiService.checkSurvey(param)
        }, { result ->
            callback.invoke(result.code() ?: "-1", result.msg, result.data())
        }, isShowDialog = true)
    }

    fun modifyCheckSurvey(courseId: String,name: String, mobile: String, callback: (code: String, bean: SurveyStateBean) -> Unit) {
        val param = hashMapOf("courseId" to courseId, "name" to name, "mobile" to mobile)
        requestNoCheck({ apiService.modifyCheckSurvey(param) }, { result ->
            if (result.code() == "0") {
                callback.invoke("0", result.result!!)
            }
        }, isShowDialog = true)
    }
}
