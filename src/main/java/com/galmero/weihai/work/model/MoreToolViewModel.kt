/*
 * Fetches the full tool list and, for logged-in users only, the user's common tools into
 * single-event holders. It also uploads a chosen tool list. The two reads post their results to
 * the holders that the getters at the end expose. saveTools reports through a callback instead.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.bean.ToolsUploadBean
import com.galmero.weihai.bean.ToolsUploadItemBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class MoreToolViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val moreTools by lazy { SingleLiveEvent<ResultState<List<MoreToolsBean>>>() }
    private val commonTools by lazy { SingleLiveEvent<ResultState<List<CommonToolItem>>>() }

    fun getMoreTools() {

        val map: HashMap<String, String> = hashMapOf("functionEnable" to "1", "client" to "1")

        request({ apiService.getMoreTool(map) }, moreTools, true)
    }


    fun myCommonTools() {
        // When the user is not logged in, nothing is requested, so commonLiveData gets no new
        // result.
        if (!UserInfoUtils.isLogin()) {  // 未登录
            return
        }

        // Only one page of up to 100 tools is requested, so any tools past the hundredth are not
        // loaded.
        val map: HashMap<String, String> = hashMapOf("currentPage" to "1", "pageSize" to "100")
        request({ apiService.getCommonTool(map) }, commonTools, true)
    }

    fun saveTools(list: List<CommonToolItem>, onSuccess: (Any) -> Unit) {
        request(
            {
                // The upload body is built inside the request block, so it is built only when the
                // request runs.
                val bean = ToolsUploadBean(initUploadBean(list))
                apiService.addAllTool(bean)
            },
            onSuccess,
            isShowDialog = true
        )
    }

    /**
     * Keeps only id and portalSystemCode from each item, in list order; an empty list gives an
     * empty upload.
     */
    private fun initUploadBean(list: List<CommonToolItem>): MutableList<ToolsUploadItemBean> {
        val result = ArrayList<ToolsUploadItemBean>()

        list.forEach {
            result.add(ToolsUploadItemBean(it.id, it.portalSystemCode))
        }

        return result
    }

    /**
     * Observers read myCommonTools results here.
     */
    val commonLiveData: MutableLiveData<ResultState<List<CommonToolItem>>> get() = commonTools

    val moreToolsData: MutableLiveData<ResultState<List<MoreToolsBean>>> get() = moreTools

}
