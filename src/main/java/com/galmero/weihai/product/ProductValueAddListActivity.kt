/*
 * Shows a paged list of value-added products. Requests go through the view model's
 * getProductList(page), and initObserver reacts to its ResultState stream. Successful pages either
 * replace or extend the ESignListAdapter data, depending on mPage. Pull-to-refresh resets mPage to
 * 1 and re-enables load-more, load-more increments mPage, and an error rolls that increment back.
 * A network check before the first request and after failures switches between the list and the
 * errorPage overlay, and tapping a row opens ESignDetActivity with that item's id.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityProductValueAddListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.vm.ValueAddViewModel

class ProductValueAddListActivity : BaseVMActivity<ActivityProductValueAddListBinding, ValueAddViewModel>() {

    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * The 1-based number of the last requested page. It is shared by the listeners, the error
     * rollback in initObserver and initList, which uses it to choose between replacing and
     * appending.
     */
    var mPage = 1

    val mAdapter: ESignListAdapter by lazy { ESignListAdapter() }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val starter = Intent(context, ProductValueAddListActivity::class.java)
            context?.startActivity(starter)
        }
    }

    override fun initView() {
        initImmersionBar()

        DecorationManager.initBackground(mContext, mBindingView.root)
        initClick()
        initRv()
        initTranslate()

        mBindingView.refreshLayout
            .setRefreshHeader(CustomHeader(this))
    }


    private fun initErrorPage() {
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            visible(mBindingView.errorPage.root)
            gone(mBindingView.refreshLayout)
        }
    }


    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("增值产品")
        mBindingView.errorPage.also {
            it.retryTv.text = translate("重试")
            it.hintTv.text = translate("无法连接到网络，请检查网络设置")
            it.retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor)
            it.retryTv.shapeDrawableBuilder.intoBackground()
        }
    }


    private fun initRv() {
        mBindingView.rv.apply {
            layoutManager = LinearLayoutManager(this@ProductValueAddListActivity)
            adapter = mAdapter
            addItemDecoration(CommonDecoration(0, 10, false))

            mContext?.let {
                mAdapter.setEmptyView(EmptyView(it, translate("暂无数据")))
            }
        }
    }

    private fun initClick() {

        // Retry restarts from page 1 through initData, so the network check runs again before any
        // request is sent.
        mBindingView.errorPage.retryTv.setOnClickListener {
            mPage = 1
            initData()
        }

        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        // 签约--> 进入详情
        mAdapter.setOnItemClickListener { _, _, position ->
            ESignDetActivity.startActivity(mContext, mAdapter.data[position].id)
        }

        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            // A short page may have disabled load-more in initList, so each refresh turns it back
            // on.
            mBindingView.refreshLayout.setEnableLoadMore(true)
            initRequestData()
        }

        mBindingView.refreshLayout.setOnLoadMoreListener {
            mPage += 1
            initRequestData()
        }
    }

    private fun initRequestData() {
        mViewModel.getProductList(mPage)
    }

    override fun initObserver() {
        mViewModel.onProductList().observe(this@ProductValueAddListActivity) {
            // Either a refresh or a load-more may have started this request, so any non-Loading
            // state stops both indicators.
            if (it !is ResultState.Loading) {
                mBindingView.refreshLayout.finishLoadMore()
                mBindingView.refreshLayout.finishRefresh()
            }
            when (it) {
                is ResultState.Success -> {
                    gone(mBindingView.errorPage.root)
                    visible(mBindingView.refreshLayout)
                    initList(it.data)
                }
                is ResultState.Error -> {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again. On page 1, mPage is left as it is.
                    if (mPage > 1) mPage -= 1
                    // The error page appears only when the network is unavailable. Any other error
                    // leaves the current list on screen.
                    initErrorPage()
                }
                else -> {

                }
            }
        }
    }

    private fun initList(list: List<ProductItemBean>?) {
        // A null page, or one with fewer than 10 items, is treated as the last page. For example,
        // 7 items on page 3 disables load-more. A page of exactly 10 items keeps load-more on, so
        // the next request decides.
        if (list == null || list.size < 10) {
            mBindingView.refreshLayout.setEnableLoadMore(false)
        }
        list?.let {
            // Page 1 replaces all adapter data, so refresh and retry discard any earlier pages.
            // Later pages are appended to what is already shown.
            if (mPage == 1) {
                mAdapter.setNewInstance(it)
            } else {
                mAdapter.addData(it)
            }
        }
    }

    override fun initData() {
        // When offline, this shows the error page and sends no request, and mPage keeps its
        // current value.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            gone(mBindingView.refreshLayout)
            visible(mBindingView.errorPage.root)
            return
        }
        visible(mBindingView.refreshLayout)
        gone(mBindingView.errorPage.root)
        mViewModel.getProductList(mPage)
    }


}
