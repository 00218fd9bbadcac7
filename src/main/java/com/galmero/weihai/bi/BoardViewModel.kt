/*
 * Loads dashboard, report and filter data for the board screen, keeping each result in its own
 * lazily created LiveData holding a ResultState. Every fetch method hands BaseViewModel.request a
 * lambda that calls RequestService, and the result reaches its LiveData in one of two ways. Either
 * the LiveData is passed in directly, or a success callback reshapes the response with
 * initBoardData or initCardData before setting the value. The accessor methods return those same
 * instances without starting a request, so observers can attach before or after a fetch is
 * triggered.
 */
package com.galmero.weihai.bi

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.BrandsRequest
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.ReportListBean
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.utils.initBoardData
import com.galmero.weihai.utils.initCardData

/**
 * 看板
 */
class BoardViewModel : BaseViewModel() {
    /**
     * Lazy, so the service is only obtained from the base class the first time a request runs.
     */
    internal val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    private val mBoard: MutableLiveData<ResultState<BoardBean?>> by lazy { MutableLiveData() }
    private val mDeptUserData: MutableLiveData<ResultState<List<DeptUserRespond>>> by lazy { MutableLiveData() }
    private val mBrandsData: MutableLiveData<ResultState<List<DeptUserRespond>>> by lazy { MutableLiveData() }//品牌列表信息
    private val canCrm: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }
    /**
     * The result is two levels of string-keyed maps, with an array of sorting rules at the inner
     * level.
     */
    private val mOrderRuleData: MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> by lazy { MutableLiveData() }
    private val mSubsribeListData: MutableLiveData<ResultState<List<BoardItemBean>?>> by lazy { MutableLiveData() }
    private val mReportList: MutableLiveData<ResultState<HashMap<String, ReportListBean>>> by lazy { MutableLiveData() }


    //获取看板
    fun getMyBoard(pageNo: Int, str: String, boardId: String? = null) {
        // The query map is built on every call, even though the boardId branch below does not send
        // it.
        val boardMap = HashMap<String, Any>()
        boardMap["pageNo"] = pageNo
        // Page size is fixed at 10; callers control only pageNo and the key.
        boardMap["pageSize"] = 10
        boardMap["key"] = str
        val userInfo = UserInfoUtils.getUserInfo()
        // A missing user, or a missing mobile or nickName, sends an empty string instead of
        // leaving out the phone or nickName key.
        val mobile = userInfo?.mobile ?: ""
        val nickName = userInfo?.nickName ?: ""
        boardMap["phone"] = mobile
        boardMap["nickName"] = nickName
        request(
            {
                // A non-empty boardId switches to the detail endpoint, so paging, key and user
                // fields are ignored; a null or empty id falls back to the list query.
                if (!boardId.isNullOrEmpty()){
                    apiService.getBoardDet(boardId)
                }else{
                    apiService.getBoard(boardMap)
                }
             } ,
            {
                // mBoard is not passed to request directly because the raw response first goes
                // through initBoardData.
                mBoard.value = initBoardData(it)
            }
        )
    }
    fun getDeptUserListData( ): MutableLiveData<ResultState<List<DeptUserRespond>>>{
        request(
            {
                // The request is sent with an empty map, so no filter parameters go with it.
                val map: HashMap<String, Any> = HashMap()
                apiService.getDeptUserList(map)
            },
            mDeptUserData,
            false
        )
        // This returns the same instance that deptUserData() returns, so either one can be
        // observed for this result.
        return mDeptUserData
    }
    //判断有无crm权限
    fun checkIfCrm(){
        request(
            {
                apiService.checkIfCrm()
            },canCrm,
            false
        )
    }
    fun getBrandsListData( ): MutableLiveData<ResultState<List<DeptUserRespond>>>{
        // Brands are requested with an empty string argument.
        val brandsRequest=BrandsRequest("")
        request(
            {
                apiService.getbrandsList(brandsRequest)
            },
            mBrandsData,
            false
        )
        return mBrandsData
    }

    fun getOrderRulerData( ):MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>{
        request(
            {
                apiService.getOrderRuler()
            },
            mOrderRuleData,
            false
        )
        return mOrderRuleData
    }
    /**
     * This only exposes the LiveData; call getDeptUserListData to actually load it.
     */
    fun deptUserData(): MutableLiveData<ResultState<List<DeptUserRespond>>> {
        return mDeptUserData
    }
    fun brandsData(): MutableLiveData<ResultState<List<DeptUserRespond>>> {
        return mBrandsData
    }

    fun orderRuleData(): MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> {
        return mOrderRuleData
    }

    fun getCheckCrmData(): MutableLiveData<ResultState<Any>> {
        return canCrm
    }

    fun getListLiveData(): MutableLiveData<ResultState<BoardBean?>> {
        return mBoard
    }


    //关注报表
    fun subsribeListData(): MutableLiveData<ResultState<List<BoardItemBean>?>> {
        return mSubsribeListData
    }
    fun getSubsribeListData(): MutableLiveData<ResultState<List<BoardItemBean>?>> {
        request(
            {apiService.getSubsribeList()},
            {
                // Unlike the other list fetches, the response is reshaped by initCardData before
                // it is published.
                mSubsribeListData.value = initCardData(it)
            }
        )
        return mSubsribeListData
    }

    //获取报表列表
    fun getMyReport() {
        val map = HashMap<String, Any>()
        // dataset=true is the only parameter sent for the report list.
        map["dataset"] = true
        request(
            { apiService.getNewReport(map) },
            mReportList,
            false
        )
    }

    /**
     * Results from getMyReport arrive here, keyed by string.
     */
    fun getReportListData(): MutableLiveData<ResultState<HashMap<String, ReportListBean>>>{
        return mReportList
    }
}
