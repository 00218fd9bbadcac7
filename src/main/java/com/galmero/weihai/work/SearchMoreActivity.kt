/*
 * Shows one category of search results passed in through the intent, as a list with a title and
 * icon chosen from the type extra. initView does all the work: it styles the list by type, builds
 * a WorkSearchAdapter and fills it with a copy of the passed RealSearchResult. When the isLecai
 * flag is set, only the first page of that copy is shown and each load-more appends the next slice
 * as another group. Otherwise the whole list appears at once and load-more ends immediately.
 * Tapping a row asks SearchMoreViewModel for jump info and opens the target page.
 */
package com.galmero.weihai.work

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.RealSearchResult
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivitySearchMoreBinding
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.WorkSearchAdapter
import com.galmero.weihai.work.model.SearchMoreViewModel

class SearchMoreActivity : BaseVMActivity<ActivitySearchMoreBinding, SearchMoreViewModel>() {
    /**
     * Counts the pages already shown in paged mode; with mPageSize it bounds which slice of
     * resultList the next load-more takes.
     */
    private var mPage = 1
    private var mPageSize = 15

    override fun initObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        mBindingView.ivBack.setOnClickListener { finish() }
        val type = intent.getStringExtra("type")
        // The type extra doubles as the title, with one prefix text removed; a missing extra
        // leaves the title null.
        mBindingView.tvTitle.text = type?.replace("移动端","")
        //移动端常用功能
        if (type == "移动端常用功能" || type == "功能") {
            // These two types get a rounded white card with 10dp margins on the list itself; every
            // other type gets spacing from an item decoration instead.
            mBindingView.rvMore.setBackgroundResource(R.drawable.shape_white_r10)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = ScreenUtil.dpToPx(10)
            layoutParams.leftMargin = ScreenUtil.dpToPx(10)
            layoutParams.rightMargin = ScreenUtil.dpToPx(10)
            mBindingView.rvMore.layoutParams = layoutParams
        } else {
            mBindingView.rvMore.addItemDecoration(CommonDecoration(0, 10, true))
        }
        when (type) {
            "假勤排班" -> {
                mBindingView.ivIcon.setImageResource(R.mipmap.ic_search_jiaqi)
            }
            "核心人事" -> {
                mBindingView.ivIcon.setImageResource(R.mipmap.ic_search_renshi)
            }
            "微海服务" -> {
                mBindingView.ivIcon.setImageResource(R.mipmap.ic_search_weihai)
            }
            "审批数据" -> {
                mBindingView.ivIcon.setImageResource(R.mipmap.ic_search_apply)
            }
            else -> {
                // A missing type is passed as an empty string, which falls through to the common
                // icon in getIcon.
                mBindingView.ivIcon.setImageResource(getIcon(type ?: ""))
            }
        }
        mBindingView.rvMore.layoutManager = LinearLayoutManager(mContext)
        val adapter = WorkSearchAdapter().apply {
            showTitle(false)
        }
        mBindingView.rvMore.adapter = adapter
        val search = intent.getSerializableExtra("list") as RealSearchResult
        val isLecai = intent.getBooleanExtra("isLecai", false)

        mBindingView.refreshLayout.setEnableRefresh(false)
        mPage = 1
        mBindingView.refreshLayout.setOnLoadMoreListener {
            // Example with 40 results: after the first 15, calls take 15..30 (mPage 2) and 30..40
            // (mPage 3); on the next call 3*15=45 exceeds 40, so loading stops. Without isLecai
            // all results are already shown, so it stops at once.
            if (!isLecai || mPage * mPageSize > search.resultList.size) {
                mBindingView.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mPage++
                val result = RealSearchResult(search.title, search.resultList.toMutableList())
                // The end index is clamped to the list size, so the last page may be shorter than
                // mPageSize.
                val last =
                    if (search.resultList.size < mPage * mPageSize) search.resultList.size else mPage * mPageSize
                result.resultList = result.resultList.subList(mPageSize * (mPage - 1), last)
                mBindingView.refreshLayout.finishLoadMore()
                // Each page is appended as its own RealSearchResult group rather than merged into
                // the first one.
                adapter.addData(result)
            }
        }
        // The list is copied so the subList view below cuts the copy, not the intent's list that
        // the load-more handler keeps slicing.
        val result = RealSearchResult(search.title, search.resultList.toMutableList())

        // 如果是搜索乐才，则默认只显示一页
        if (isLecai) {
            result.resultList = if (result.resultList.size > mPageSize) {
                result.resultList.subList(0, mPageSize)
            } else {
                result.resultList
            }
        }

        adapter.setNewInstance(mutableListOf(result))
        // The view model delivers the jump info through the callback; if it is null, each of its
        // fields is passed on as null.
        adapter.clickCallBack = {
            mViewModel.getJumpInfo(it._source) { jumpInfo ->
                JumpUtils.jumpToWebOrWechat(
                    this,
                    "2",
                    jumpInfo?.targetUrl,
                    jumpInfo?.miniProgramAppId,
                    jumpInfo?.targetUrl,
                    jumpInfo?.miniProgramType
                )
            }
        }
    }

    private fun getIcon(searchName: String): Int {
        return when (searchName) {
            "还款单" -> R.mipmap.ic_search_huankuan
            "借款单" -> R.mipmap.ic_search_jiekuan
            "付款单" -> R.mipmap.ic_search_fukuan
            "合同单" -> R.mipmap.ic_search_hetong
            "报销单" -> R.mipmap.ic_search_baoxiao
            "申请单" -> R.mipmap.ic_search_shenqing
            else -> R.mipmap.ic_search_common

        }
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))

    }


}
