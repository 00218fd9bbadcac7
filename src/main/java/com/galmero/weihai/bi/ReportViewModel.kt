/*
 * Feeds a report screen from two requests. requestBoard fetches a board by id and posts
 * initBoardData's result to getBoard without a loading dialog. getMyReport asks for reports with
 * dataset set to true and posts the ResultState to getListLiveData.
 */
package com.galmero.weihai.bi

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.ReportListBean
import com.galmero.weihai.utils.initBoardData

class ReportViewModel : BaseViewModel(){

    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val mReportList: MutableLiveData<ResultState<HashMap<String, ReportListBean>>> by lazy {
        MutableLiveData()
    }
    private val mBoardBean: MutableLiveData<ResultState<BoardBean?>> by lazy {
        MutableLiveData()
    }

    fun requestBoard(boardId: String) {
        request({ apiService.getBoardDet(boardId) }, {
            mBoardBean.value = initBoardData(it)
        }, isShowDialog = false)
    }

    fun getBoard() = mBoardBean

    fun getMyReport() {
        val hashMap = HashMap<String, Any>()
        hashMap["dataset"] = true
        request({ apiService.getNewReport(hashMap) }, mReportList, false)
    }

    fun getListLiveData() = mReportList
}
