/*
 * Shows one paged list of coupons, filtered by the type code passed in through the fragment
 * arguments. newInstance stores the code under "TYPE", and fetchIntents copies it into mType and
 * the adapter. initView then sets up the refresh layout, the adapter, the empty view and the
 * footers, and initData asks for the first page. The observer receives each result, gives every
 * item its row type, and either replaces or extends the list. mType and mPage are shared by the
 * request, refresh and load-more paths.
 */
package com.galmero.weihai.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.CouponListAdapter
import com.galmero.weihai.coupon.adapter.TYPE_NOT_USE
import com.galmero.weihai.coupon.adapter.TYPE_USED
import com.galmero.weihai.databinding.FragmentCouponListBinding
import com.galmero.weihai.event.TabRefreshEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.vm.CouponListViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/*优惠券类型
 *待领取
 *已领取：（分享给好友）*/
const val COUPON_AWAIT = "11"

/*已使用*/
const val COUPON_USED = "12"

/*已过期*/
const val COUPON_OVERDUE = "13"

/*已失效*/
const val COUPON_INVALID = "22"

/*已领取（未分享）*/
const val COUPON_NOT_SHARED = "20"

/**
 * Under this code, each item picks its row layout from its own couponStatus and always shows its
 * more option, unlike the other codes.
 */
const val COUPON_PICKED = "21"

/*获取的*/
const val COUPON_ACQUIRE = "32"

/*可用的*/
const val COUPON_AVAILABLE = "31"

/*优惠券类型end*/

class CouponListFragment : BaseVMFragment<FragmentCouponListBinding, CouponListViewModel>() {

    /**
     * Lazy, so fetchIntents can set mType on the adapter before the views exist.
     */
    val mAdapter: CouponListAdapter by lazy { CouponListAdapter() }

    /**
     * Null when no "TYPE" argument was given; initRequest then sends "", while load-more passes
     * null as is.
     */
    private var mType: String? = null

    /**
     * The next page to request. It goes back to 1 on refresh and only moves forward after a full
     * page arrives.
     */
    private var mPage: Int = 1

    override fun fetchIntents() {
        arguments?.let {
            mType = it.getString("TYPE")
            mAdapter.mType = mType
        }
    }

    override fun initData() {
        mPage = 1
        // When the first callback gets true, the list is requested and the refresh layout is
        // shown; false hides the layout. The second callback restarts from page 1.
        NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root, { show ->
            if (show) initRequest()
            mBindingView.refreshLayout.visibleIf(show)
        }, {
            mPage = 1
            initRequest()
            mBindingView.refreshLayout.visible()
        })
        EventBus.getDefault().post(TabRefreshEvent())
    }

    fun initRequest() {
        mViewModel.getCouponList(mType ?: "", mPage)
    }

    override fun initObserver() {
        // On an error the spinners stop, but the list and mPage stay as they were, so the next
        // load-more asks for the same page again.
        mViewModel.onCouponLit().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initList(it.data)
                    loadComplete()
                }

                is ResultState.Error -> {
                    loadComplete()
                }

                else -> { }
            }
        }
    }

    private fun initList(data: List<CouponItemBean>?) {
        // True only for the awaiting and not-shared codes.
        val showMore = (mType == COUPON_AWAIT) || (mType == COUPON_NOT_SHARED)
        data?.forEach {
            // With COUPON_PICKED, a couponStatus of 2 or 3 gives TYPE_USED and any other value
            // gives TYPE_NOT_USE. With COUPON_USED ("12"), showMore is false, so every row is
            // TYPE_USED.
            it.itemType = if (if (mType == COUPON_PICKED) {
                    it.couponStatus != 2 && it.couponStatus != 3
                } else {
                    showMore
                }
            ) TYPE_NOT_USE else TYPE_USED
            if (mType == COUPON_PICKED)
            it.isShowMore = true
        }
        // A null list changes neither the items nor the page, but the adapter is still notified.
        if (data != null) {
            if (mPage == 1) {
                mAdapter.setList(data)
            } else {
                mAdapter.addData(data)
            }
            // Pages hold 10 items. Page 1 with 10 items moves mPage to 2 and keeps load-more on.
            // If page 2 then returns 4 items, mPage stays at 2 and load-more is turned off.
            mPage += if (data.size >= 10) 1 else 0
            mBindingView.refreshLayout.setEnableLoadMore(data.size >= 10)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun loadComplete() {
        // Both are finished, whichever of the two actions started the request.
        mBindingView.refreshLayout.finishRefresh()
        mBindingView.refreshLayout.finishLoadMore()
    }

    override fun initView() {
        initClick()
        initRv()
        initRefresh()
    }

    private fun initClick() {
        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            initRequest()
        }
        mBindingView.refreshLayout.setOnLoadMoreListener {
            // Requests mPage, which initList has already moved past the last full page.
            mViewModel.getCouponList(mType, mPage)
        }
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(mContext))
    }

    private fun initRv() {
        mBindingView.refreshLayout.setEnableLoadMore(true)
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rv.adapter = mAdapter

        // The third argument is true only for the awaiting and not-shared codes. For awaiting, the
        // more text points to expired coupons; for not-shared, it points to invalid ones.
        val emptyView = EmptyView(mContext, translate("暂无数据"), mType == COUPON_AWAIT || mType == COUPON_NOT_SHARED)
        if (mType == COUPON_AWAIT) {
            emptyView.setMoreTvText(translate("已过期优惠券"))
        } else if (mType == COUPON_NOT_SHARED) {
            emptyView.setMoreTvText(translate("已失效优惠券"))
        }
        emptyView.setOnMoreClickListener{
            CouponListActivity.startActivity(mContext, null, if (mType == COUPON_AWAIT) COUPON_OVERDUE else COUPON_INVALID)
        }
        mAdapter.setEmptyView(emptyView)

        // For the same two codes, a footer opens the matching expired or invalid list. It is added
        // before the "no more" footer.
        if (mType == COUPON_AWAIT || mType == COUPON_NOT_SHARED) {
            val offTimeTipsView = inflateView(R.layout.tips_coupon_off_time_layout)
            offTimeTipsView.findViewById<TextView>(R.id.moreTv).text = if (mType == COUPON_AWAIT) translate("已过期优惠券") else translate("已失效优惠券")
            offTimeTipsView.setOnClickListener {
                CouponListActivity.startActivity(mContext, null, if (mType == COUPON_AWAIT) COUPON_OVERDUE else COUPON_INVALID)
            }
            mAdapter.addFooterView(offTimeTipsView)
        }

        val noMoreTipsView = inflateView(R.layout.tips_list_no_more_layout)
        noMoreTipsView.findViewById<TextView>(R.id.noMoreTv).text = translate("到底啦~")
        mAdapter.addFooterView(noMoreTipsView)

        mAdapter.addChildClickViewIds(R.id.actionTv)
        // Only not-shared rows react to actionTv. They open a share popup, and its callback sets
        // shareStatus to 1 and redraws only that row.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            when (mType) {
                COUPON_NOT_SHARED -> {
                    XPopup.Builder(requireContext()).enableDrag(false)
                        .asCustom(SharePop(requireActivity(), 8,"", mAdapter.data[position]) {
                            mAdapter.data[position].shareStatus = 1
                            mAdapter.notifyItemChanged(position)
                        }).show()
                }
            }
        }
    }

    private fun inflateView(layoutId: Int): View {
        return layoutInflater.inflate(layoutId, null, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(type: String) = CouponListFragment().apply {
            arguments = Bundle().apply {
                putString("TYPE", type)
            }
        }

    }
}
