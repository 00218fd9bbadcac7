/*
 * Lets the user pick orders that have no invoice yet, keeps a running invoice total, and hands the
 * chosen order IDs and that total back through setResult. initData asks the view model for page 1,
 * and initObserver handles each page that arrives: it preselects any IDs passed in ORDER_IDS,
 * recomputes the total and wraps the page in a BatchProcessor that feeds the adapter a slice at a
 * time. onLoadMore first takes the next slice from the current processor and only asks for another
 * page once that processor returns nothing. The click handler and the confirm button both work
 * from the isSelected flags held on the adapter's beans.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivitySelectOrderForMakeInvoiceBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.adapter.SelectOrderForMakeInvoiceListAdapter
import com.galmero.weihai.mine.adapter.SelectOrderForMakeInvoiceListAdapter.BatchProcessor
import com.galmero.weihai.mine.model.SelectOrderForMakeInvoiceViewModel
import java.math.BigDecimal

class SelectOrderForMakeInvoiceActivity :
    BaseVMActivity<ActivitySelectOrderForMakeInvoiceBinding, SelectOrderForMakeInvoiceViewModel>() {

    /**
     * Read from the launching intent's ORDER_IDS extra. When a page arrives, any order on it whose
     * ID is in this list is marked selected. It is null when the extra is absent, and then nothing
     * starts selected.
     */
    private var mOrderIds: ArrayList<String>? = null

    /**
     * Replaced by a new processor on every successful page and null until the first one arrives.
     */
    private var mBatchProcessor: BatchProcessor? = null

    companion object {
        /**
         * Puts no extras on the intent, so mOrderIds stays null and no order starts selected.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SelectOrderForMakeInvoiceActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mFirst = true
    private var mFirstRequest = 0

    /**
     * The 1-based page number. Refresh and initData reset it to 1, load-more raises it only once
     * the current batch is used up, and an error lowers it again so the same page is asked for
     * next time.
     */
    private var mPage = 1

    private val mListAdapter: SelectOrderForMakeInvoiceListAdapter by lazy {
        SelectOrderForMakeInvoiceListAdapter()
    }

    // 当前主题色
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()


    override fun initView() {
        initColorState()
        initImmersionBar()
        mOrderIds = intent.getStringArrayListExtra("ORDER_IDS")

        mBindingView.ivBack.setOnClickListener { onBackPressed() }
        mBindingView.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mListAdapter
            // Every selection toggle calls notifyItemChanged, and with no item animator the row
            // redraws without a change animation.
            itemAnimator = null
            addItemDecoration(CommonDecoration(0, 10, false))
        }
        mListAdapter.setEmptyView(EmptyView(this, "暂无数据".translate()))
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                mViewModel.getUnInvoiceOrder(mPage)
                // This turns load-more back on, since an empty page may have switched it off.
                mBindingView.refreshLayout.setEnableLoadMore(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Before the first page arrives the processor is null, so data is null and the
                // next page is requested.
                val data = mBatchProcessor?.getNextBatch()
                if (!data.isNullOrEmpty()) {
                    mListAdapter.addData(ArrayList(data))
                } else {
                    mPage++
                    mViewModel.getUnInvoiceOrder(mPage)
                }
                // Ends the load-more indicator right away, even while a page request is still
                // pending.
                mBindingView.refreshLayout.finishLoadMore()
            }
        })
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val respond = adapter.getItem(position) as NewOrderListRespond
            // The flag is changed on the bean in place, and the total is then rebuilt from every
            // row in the adapter. For example, amounts 12.345 and 0.1 add to 12.445, which HALF_UP
            // rounds to 12.45.
            respond.isSelected = !respond.isSelected
            mListAdapter.notifyItemChanged(position)
            // 计算合计开票金额
            val sumOf =
                mListAdapter.data.filter { it.isSelected }.sumOf {
                    // For orderSource 6 the amount is on the bean itself; for all other sources it
                    // is on orderDetail. The value goes through toString first, so if it is a
                    // Double, BigDecimal gets its printed decimal form rather than its binary
                    // expansion.
                    val amount = if (it.orderSource == 6) {
                        // 数据放在最外层
                        it.amount.toString()
                    } else {
                        // 数据放到了详情上
                        it.orderDetail.amount.toString()
                    }
                    BigDecimal(amount)
                }
            mBindingView.tvTotalAmount.text = sumOf.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
        mBindingView.stvConfirm.setOnClickListener {
            val data = mListAdapter.data.filter { it.isSelected }
            // With nothing selected a toast is shown and the screen stays open.
            if (data.isEmpty()) {
                ToastUtils.showShort("请选择订单".translate())
                return@setOnClickListener
            }
            val orderIds = ArrayList(data.map { it.orderId })
            // The total is parsed back from the displayed text, so it carries the two-decimal
            // rounding.
            val amount = mBindingView.tvTotalAmount.text.toString().toDouble()
            val intent = Intent()
            intent.putStringArrayListExtra("ORDER_IDS", ArrayList(orderIds))
            intent.putExtra("TOTAL_AMOUNT", amount)
            // The caller gets the IDs under ORDER_IDS and the total under TOTAL_AMOUNT.
            setResult(RESULT_OK, intent)
            finish()
        }
        initTranslate()
    }


    private fun initTranslate() {
        with(mBindingView) {
            tvTitle.text = "我的订单".translate()
            sumTv.text = "合计开票总金额".translate() + "："
            stvConfirm.text = "确定".translate()
            endTv.text = "元".translate()
        }
    }

    /**
     * Fills the confirm button's background with the theme color that was captured when the field
     * was initialised.
     */
    private fun initColorState() {
        mBindingView.stvConfirm.shapeDrawableBuilder.run {
            solidColor = mThemeColor
            intoBackground()
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(false)
            keyboardEnable(true, getKeyboardMode())
        }.init()
    }

    override fun initObserver() {
        mViewModel.onOrderData().observe(this) {
            // Ends the refresh indicator on every emission, Loading included.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    mFirstRequest++
                    it.data?.run {
                        // Only orders on this page are matched, so an ID that is not on the page
                        // selects nothing.
                        mOrderIds?.forEach { orderId ->
                            this.find { respond -> respond.orderId == orderId }?.run {
                                // 选中
                                this.isSelected = true
                            }
                        }
                        // On later pages this total also covers the orders already listed, so
                        // earlier selections are kept.
                        val sumOf =
                            (if (mPage == 1) this else mListAdapter.data + this).filter { it.isSelected }.sumOf {
                                val amount = if (it.orderSource == 6) {
                                    // 数据放在最外层
                                    it.amount.toString()
                                } else {
                                    // 数据放到了详情上
                                    it.orderDetail.amount.toString()
                                }
                                BigDecimal(amount)
                            }
                        mBindingView.tvTotalAmount.text =
                            sumOf.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        // A new page is only requested after the previous processor returned
                        // nothing, so no unshown rows are lost when it is replaced.
                        mBatchProcessor = BatchProcessor(this, 10) // 每批10个元素
                        // Page 1 replaces the whole list. A later page appends its first batch,
                        // and if that batch is empty the page held no orders, so load-more is
                        // switched off.
                        if (mPage == 1) {
                            // 第一页 直接显示
                            mListAdapter.setNewInstance(mBatchProcessor?.getNextBatch())
                        } else {
                            // 后面的页数 判断是否还有数据
                            val nextBatch = mBatchProcessor?.getNextBatch()
                            if (!nextBatch.isNullOrEmpty()) {
                                mListAdapter.addData(nextBatch)
                            } else {
                                // 没有更多数据了
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }

                is ResultState.Error -> {
                    // After a failure on a page above 1, the page number is stepped back so the
                    // next load-more retries that same page.
                    mFirstRequest++
                    if (mPage > 1) {
                        mPage--
                    }
                }
            }
        }
    }


    /**
     * Sets up the custom refresh header and then requests the first page from a reset page
     * counter.
     */
    override fun initData() {
        mBindingView.refreshLayout.run {
            setRefreshHeader(CustomHeader(this@SelectOrderForMakeInvoiceActivity))
        }
        mFirst = false
        mPage = 1
        mViewModel.getUnInvoiceOrder(mPage)
    }
}
