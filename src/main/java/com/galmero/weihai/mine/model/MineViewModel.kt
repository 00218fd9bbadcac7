/*
 * Loads the data behind an account or "mine" screen: a workbench list, member and level settings,
 * a company-auth guide state, a wallet, profile info, account permissions, about-us data, tool
 * availability and workbench items from a separate AI service. Results go out in two ways: some
 * methods write into LiveData fields that observers read through the matching on…Result() getters,
 * and others call a lambda the caller passes in. The login state, read from UserInfoUtils on each
 * call, decides which endpoint some of the methods hit, and getAuth sends nothing at all when the
 * user is not logged in.
 */
package com.galmero.weihai.mine.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.MineInfoBean
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.message.model.WorkBench
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class MineViewModel : BaseViewModel() {
    /**
     * Both services are built on first use; aiApiService comes from the AI Retrofit instance
     * rather than from getService.
     */
    private val apiService by lazy { getService(RequestService::class.java) }
    private val aiApiService by lazy {
        RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    /**
     * Each LiveData is filled by the request helper and must be observed through its getter before
     * the matching get… call is made.
     */
    private val authResult by lazy { MutableLiveData<ResultState<List<String>>>() }
    fun onAuthResult() = authResult

    private val infoResult by lazy { MutableLiveData<ResultState<ResultImpl<MineInfoBean>>>() }
    fun onInfoResult() = infoResult

    private val certifyResult by lazy { MutableLiveData<ResultState<Any>>() }

    private val walletDetResult by lazy { MutableLiveData<ResultState<WalletBean>>() }
    fun onWalletDetResult() = walletDetResult

    private val uiList by lazy { MutableLiveData<ResultState<WorkBeanResultBean>>() }
    fun onUiListResult() = uiList

    fun getUiList() {
        val map = hashMapOf("authCode" to "app_1598")
        // The branch is evaluated inside the request block, so a login that changes between calls
        // switches the endpoint.
        request({
            if (UserInfoUtils.isLogin()) {
                apiService.getWorkbenchData(map)
            } else {
                apiService.getWorkbenchDataNotLogin(map)
            }
        }, uiList)
    }

    fun checkoutMemberEnable(success:(Boolean)->Unit){
        val map= hashMapOf(
            "key" to "mem_enabled"
        )
        request({
            apiService.checkMemberConfig(map)
        },{
            // Only a config value exactly equal to 1 enables membership; any other value, 0 for
            // example, gives false.
            success(it==1)
        })
    }



    /*
    * 获取会员等级数据
    * */
    fun getLevelInfo(success: (Boolean, LevelInfoBean?) -> Unit) {
        val map = hashMapOf("sysCode" to "SYS")
        requestNoCheck({ apiService.getMineLevelInfo(map) }, {
            // A null additional counts as false, while the result is still passed through, even
            // when it is null.
            success(it.additional == true, it.result)
        })
    }

    /**
     *  获取企业认证引导状态
     */
    fun getGuideState(block: (Boolean) -> Unit) {
        // Tenants other than this one skip the guide check
        if (UserInfoUtils.userInfo?.tenantId != "10689"){
            block.invoke(true)
            return
        }
        val map =
            hashMapOf("version" to "1.5.1", "checkKey" to "companyAuthGuide")
        // Only a false guide result leads on to the tenant lookup, whose answer is then passed to
        // block.
        requestNoCheck({ apiService.getGuideState(map) }, {
            Log.e(TAG, "it-> ${it.result}")
            if (it.result == false) {
                getLoginCompany { block.invoke(it) }
            }
        })
    }

    fun getLoginCompany(result: (Boolean) -> Unit) {
        val map = hashMapOf("channel" to "WH")
        requestNoCheck({ apiService.getLoginTenants(map) }, {
            Log.e(TAG, "it.data-> ${it.data()}")
            // A null list counts as size 0, so with 2 tenants the result is true and with 0 or 1
            // it is false.
            result.invoke(if ((it.data()?.size ?: 0) > 1) true else false)
        }, isShowDialog = true)
    }

    /**
     *  同步企业认证引导状态
     */
    fun syncGuideState(block: (Boolean) -> Unit) {
        val map =
            hashMapOf("version" to "1.5.1", "checkKey" to "companyAuthGuide")
        requestNoCheck({ apiService.syncGuideState(map) }, {
            // A null result is reported as false.
            block.invoke(it.result == true)
        })
    }

    fun getWalletDet() {
        request({ apiService.getWalletDet() }, walletDetResult)
    }

    fun getMineInfo() {
        val map = HashMap<String, String>()
        requestNoCheck({ apiService.getMineInfo(map) }, infoResult)
    }

    fun getAuth() {
        // Without login no request is sent and authResult keeps its previous value.
        if (!UserInfoUtils.isLogin()) {
            return
        }
        val map = HashMap<String, String>()
        request({ apiService.getAccountAuth(map) }, authResult)
    }

    fun checkAbout(onSuccess: (Any) -> Unit) {
        val map = HashMap<String, String>()
        request({
            if (UserInfoUtils.isLogin()) {
                apiService.checkAboutUs(map)
            } else {
                apiService.checkAboutUsWithNologins(map)
            }
        }, onSuccess, isShowDialog = true)
    }


    fun checkTools(portalSystemFlag:String,
                   functionCode:String,onSuccess: (Boolean) -> Unit){
        val map= hashMapOf(
            "portalSystemFlag" to portalSystemFlag,
            "functionCode" to functionCode)
        // The failure lambda also reports false, so the caller cannot tell a failed request from a
        // negative answer.
        requestNoCheck({apiService.checkItemTool(map)},{
            onSuccess.invoke(it.result == true)
        }, {
            onSuccess.invoke(false)
        }, isShowDialog = true)
    }

    fun getWorkBenchItem(
        workFlowId: String?,
        tenantId: String,
        result: (List<WorkBench>?) -> Unit
    ) {
        // A workflow id of null, "" or "0" returns null at once without a request.
        if (workFlowId.isNullOrEmpty() || workFlowId == "0") {
            result(null)
            return
        }
        val map = hashMapOf<String, String>(
        )
        map["workFlowId"] = workFlowId
        map["tenantId"] = tenantId
        requestReturnAll({ aiApiService.getWorkBench(map) }, {
            // A null response or a failed request both produce null.
            result(it?.result)
        }, {
            result(null)
        })
    }


}
