/*
 * Drives the purchase flow's network calls, each through BaseViewModel.request into its own lazily
 * created LiveData. Screens call a fetch method and observe the matching on…() accessor. Covered
 * calls are bill creation, Alipay and WeChat prepay info, and brand search.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.WxPrepareBean

class BuyAiViewModel : BaseViewModel() {

    /**
     * The service is resolved on first use, not when the ViewModel is constructed.
     */
    private val apiService by lazy { getService(RequestService::class.java) }

    /**创建账单**/
    private val createResult by lazy { MutableLiveData<ResultState<BillCreateBean>>() }

    fun createBill(item: BillCreateBean) {
        request({ apiService.billCreate(item) }, createResult, true)
    }

    /**
     * This returns the mutable holder itself, so observers subscribe to the same instance that
     * request() updates.
     */
    fun onCreateResult() = createResult

    /**支付宝预付充值信息**/
    private val aliPrepareInfo by lazy { MutableLiveData<ResultState<String>>() }

    fun getAliPreparePayInfo(id: String) {
        // The prepay endpoints take the bill id as an "id" form entry in a string map.
        val maps = HashMap<String, String>()
        maps["id"] = id
        request({ apiService.getAliPreparePayInfo(maps) }, aliPrepareInfo, true, true)
    }

    fun onAliPreparePayInfo() = aliPrepareInfo

    /**微信预付充值信息**/
    private val wxPrepareInfo by lazy { MutableLiveData<ResultState<WxPrepareBean>>() }

    fun getWxPreparePayInfo(id: String) {
        val maps = HashMap<String, String>()
        maps["id"] = id
        request({ apiService.getWxPreparePayInfo(maps) }, wxPrepareInfo, true, true)
    }

    fun onWxPreparePayInfo() = wxPrepareInfo

    /**品牌匹配列表**/
    private val brandList by lazy { MutableLiveData<ResultState<List<BrandMatchBean>>>() }
    fun onBrandList() = brandList

    /**
     * Every search writes into the same brandList, so observers see whichever response request()
     * posts last.
     */
    fun getBrandList(keywords:String) {
        val maps = HashMap<String, String>()
        maps["name"] = keywords
        // The result limit is fixed at 100 and sent as a string, because the parameter map holds
        // only strings.
        maps["count"] = "100"
        request({ apiService.searchBrand(maps) }, brandList, false, true)
    }
}
