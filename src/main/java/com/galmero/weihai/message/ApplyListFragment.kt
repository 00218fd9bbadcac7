/*
 * Shows one status tab of approval items as a paged list, inside a parent ApplyFragment, and swaps
 * to a network-error page when offline. fetchIntents reads the status and app filter into mParams,
 * and initData merges the parent's filters before asking for page 1. Every load goes through
 * mViewModel.getApplyList(mPage, status, mParams), and the single observer either replaces or
 * appends items depending on mPage. Pull-to-refresh, load-more, the filter popup, EventBus events
 * and a RESULT_OK return from the detail page all feed that same call. mPage and mFirstRequest are
 * shared state that the observer reads and corrects after each response.
 */
package com.galmero.weihai.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.base.BaseVMLazyFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.api.ChangeMsgTab
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentApplyListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.MessageFilterConfirmEvent
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.message.adapter.ApplyListAdapter
import com.galmero.weihai.message.viewmodel.ApplyViewModel
import com.galmero.weihai.utils.JumpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyListFragment : BaseVMLazyFragment<FragmentApplyListBinding, ApplyViewModel>() {
    private val mListAdapter: ApplyListAdapter by lazy {
        ApplyListAdapter()
    }

    /**
     * Set only from arguments; showPop dereferences it with !!, so fetchIntents must have run
     * first.
     */
    private var filterList: MutableList<FilterAppInfo>? = null
    /**
     * One-based page number: onLoadMore raises it before requesting, and the observer lowers it
     * again when the request fails.
     */
    private var mPage = 1
    private var mFilterPop: BasePopupView? = null
    /**
     * Request parameters, seeded with systemFlagList and merged with the parent's filters. The
     * popup callback replaces the whole map, and getCurPageParam writes "status" into it.
     */
    private var mParams = hashMapOf<String, Any>()

    private lateinit var status: String
    /**
     * Counts finished responses (success or error) since creation; only loginSuccess resets it, so
     * the empty-tab check runs just for the first response.
     */
    private var mFirstRequest = 0

    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initObserver() {
        mViewModel.getListLiveData().observe(this) { state ->
            val loading = state is ResultState.Loading
            // The same LiveData serves refresh and load-more, so both indicators are stopped on
            // any non-loading state.
            if (!loading) {
                mBindingView.refreshLayout.finishRefresh()
                mBindingView.refreshLayout.finishLoadMore()
            }
            if (state is ResultState.Success) {
                mFirstRequest++
                state.data?.let {
                    val list = it as MutableList<ApplyListInfo>
                    // An empty or null first result on status "1" posts ChangeMsgTab with an empty
                    // string; later empty pages do not.
                    if (list.isEmpty() && mFirstRequest == 1) {
                        if (status == "1") {
                            EventBus.getDefault().post(ChangeMsgTab(""))
                        }
                    }
                    // Page 1 replaces the adapter contents; later pages are appended.
                    if (mPage == 1) {
                        mListAdapter.setNewInstance(list)
                    } else {
                        mListAdapter.addData(list)
                    }

                    // Ten is the full-page threshold: a 7-item page disables load-more. A full
                    // final page of 10 leaves it enabled, so one more request returns fewer items.
                    mBindingView.refreshLayout.setEnableLoadMore(if (list.size < 10) false else true)
                } ?: run {
                    if (mFirstRequest == 1) {
                        if (status == "1") {
                            EventBus.getDefault().post(ChangeMsgTab(""))
                        }
                    }
                }
            } else {
                if (!loading && state is ResultState.Error) {
                    mFirstRequest++
                    if (mPage > 1) {
                        // Undoes the increment from onLoadMore so a retry asks for the same page:
                        // if page 3 fails, mPage drops to 2 and the next load-more asks for 3
                        // again. Page 1 is never lowered.
                        mPage--
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        Log.e("apply list ", " on login change")
        mPage = 1
        mFirstRequest = 0
        // Clearing before the request removes the previous session's items at once, instead of
        // waiting for the page-1 replace.
        mListAdapter.data.clear()
        mListAdapter.notifyDataSetChanged()
        mViewModel.getApplyList(mPage, status, mParams)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageFilterRefresh(event: MessageFilterConfirmEvent) {
        initFilterParams()
        mPage = 1
        mListAdapter.data.clear()
        mListAdapter.notifyDataSetChanged()
        // A previous short page may have switched load-more off, so it is turned back on for the
        // new filter.
        mBindingView.refreshLayout.setEnableLoadMore(true)
        mViewModel.getApplyList(mPage, status, mParams)
    }

    private fun initFilterParams() {
        if (parentFragment != null && parentFragment is ApplyFragment) {
            val mFilterParams = (parentFragment as ApplyFragment).mFilterParams
            // putAll only overwrites matching keys; a key the parent does not supply, such as
            // systemFlagList, keeps its current value.
            mParams.putAll(mFilterParams)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("Apply list fragment", "is visible to user $isVisibleToUser" + " || mFirst = $mFirst")
        if (isVisibleToUser) {
            // mFirst becomes false only after initRequestData passes the network check, so after
            // an offline start, becoming visible triggers no reload.
            if (!mFirst) {
                mPage = 1
                mViewModel.getApplyList(mPage, status, mParams)
            }
        }
    }

    override fun initData() {
        initFilterParams()
        initRequestData()
    }

    private var mFirst = true

    private fun initRequestData() {
        // When offline, the error page is shown and the method returns before mFirst changes, so
        // the retry button is the way back.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.netErrorPage.retryTv.run {
                text = translate("重新加载")
                shapeDrawableBuilder.setSolidColor(mThemeColor)
                shapeDrawableBuilder.intoBackground()
            }
            mBindingView.refreshLayout.gone()
            mBindingView.netErrorPage.root.visible()
            return
        }
        mBindingView.refreshLayout.visible()
        mBindingView.netErrorPage.root.gone()
        mFirst = false
        mPage = 1
        mViewModel.getApplyList(mPage, status, mParams)
    }

    override fun fetchIntents() {
        arguments?.run {
            // Throws if the status argument is missing; newInstance always supplies it.
            status = getString(ARG_STATUS)!!
            filterList = getSerializable(ARG_FILTER_LIST) as MutableList<FilterAppInfo>
            // Only the sysCode of each filter entry is sent; with no filter list, an empty list is
            // sent.
            mParams["systemFlagList"] = filterList?.map { it.sysCode } ?: arrayListOf<String>()
        }
    }

    fun getCurPageParam(): HashMap<String, Any> {
        // also mutates mParams itself, so every later request carries the "status" key too.
        return mParams.also { it["status"] = status }
    }

    fun showPop() {
        // The popup is built once and kept, because isDestroyOnDismiss(false) lets show() reopen
        // the same instance with its selections.
        mFilterPop?.let {
            mFilterPop?.show()
        } ?: run {
            // Height uses integer division first: a 2000-pixel screen gives 2000 / 3 * 2 = 1332.
            mFilterPop = XPopup.Builder(mContext)
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(false)
                .hasStatusBarShadow(false)
                .popupHeight(ScreenUtil.getScreenHeight() / 3 * 2)
                .asCustom(MessageFilterPop(
                    requireActivity(),
                    filterList!!,
                ) { params ->
                    mParams = params
                    // The list is not cleared here; the page-1 result replaces the contents
                    // through setNewInstance.
                    mPage = 1
                    mViewModel.getApplyList(mPage, status, mParams)
                })
                .show()
        }
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.run {
            setRefreshHeader(CustomHeader(mContext))
            setRefreshFooter(CustomFooter(mContext))
        }
    }

    override fun initView() {
        initClick()
        initRefresh()
        mBindingView.applyList.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mListAdapter
            addItemDecoration(CommonDecoration(0, 10, false))
        }
        mListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
        mBindingView.refreshLayout.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPage = 1
                    mViewModel.getApplyList(mPage, status, mParams)
                    //重新允许上拉加载更多，上一次结果不足一页时会被关闭
                    mBindingView.refreshLayout.setEnableLoadMore(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // If this request fails, the observer restores the previous page number.
                    mPage++
                    mViewModel.getApplyList(mPage, status, mParams)
                }
            })
        }
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as ApplyListInfo
            // Type 1 opens the in-app web page with request code 1111, and onActivityResult
            // reloads page 1 when it returns RESULT_OK. Every other type goes through JumpUtils
            // with the mini-program fields.
            if (itemData.targetAppType == 1) {
                SaasWebActivity.startWithResult(
                    requireActivity(),
                    itemData.url,
                    "审批详情",
                    1111
                )
            } else {
                JumpUtils.jumpToWebOrWechat(
                    mContext, "2", appId = itemData.miniProgramAppId, appPath = itemData.url,
                    appType = itemData.miniProgramType
                )
            }
        }
    }

    private fun initClick() {
        mBindingView.netErrorPage.hintTv.run {
            // A transparent highlight suppresses the tap highlight. LinkMovementMethod is what
            // makes the clickable span react.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = createHighlightedMessage(
                translate(
                    string = "无法连接到网络，请检查网络设置"
                ).replace("\\n", "\n"),
                translate("网络设置").trimIndent(),
                mThemeColor
            ) {
                // Opens the system settings screen by its intent action string.
                startActivity(Intent("android.settings.SETTINGS"))
            }
        }
        mBindingView.netErrorPage.retryTv.setOnClickListener {
            // The toast does not stop the retry: initData checks the network again and keeps the
            // error page if still offline.
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                showToast(translate("网络未连接，请检查后重试"))
            }
            mPage = 1
            // Also reruns initFilterParams, merging the parent's current filters into mParams
            // again.
            initData()
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true;
    }

    companion object {
        private const val ARG_STATUS = "status"
        private const val ARG_FILTER_LIST = "filter_list"

        fun newInstance(status: String, filterList: List<FilterAppInfo>): ApplyListFragment {
            return ApplyListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STATUS, status)
                    // Copied into an ArrayList because putSerializable needs a Serializable value.
                    putSerializable(ARG_FILTER_LIST, ArrayList(filterList))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            mPage = 1
            mViewModel.getApplyList(mPage, status, mParams)
        }
    }

    /**
     * Hands out a list in consecutive slices of batchSize, keeping its position between calls.
     */
    class BatchProcessor(
        private val dataList: List<ApplyListInfo>,
        private val batchSize: Int,
    ) {
        private var currentIndex = 0

        /**
         * Returns subList views of dataList and null once past the end. With 25 items and
         * batchSize 10, it returns [0,10), then [10,20), then [20,25), then null.
         */
        fun getNextBatch(): List<ApplyListInfo>? {
            if (currentIndex >= dataList.size) return null
            val endIndex = (currentIndex + batchSize).coerceAtMost(dataList.size)
            val batch = dataList.subList(currentIndex, endIndex)
            currentIndex += batchSize
            return batch
        }
    }
}
