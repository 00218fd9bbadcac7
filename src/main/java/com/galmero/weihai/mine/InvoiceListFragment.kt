/*
 * Shows one category of invoices, chosen by mType, in a pull-to-refresh list and lets the user
 * open, download or request invoices. Each server page goes into a BatchProcessor, and the adapter
 * is fed from it 10 items at a time. Load-more first empties the current processor and only then
 * asks the view model for the next page. Returning from the detail screen with an OK result, or an
 * InvoiceApplySuccess event, reloads every item shown so far through a separate refresh stream.
 */
package com.galmero.weihai.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.bean.InvoiceDetail
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentInvoiceListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.down.FileDownloader
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.mine.adapter.InvoiceListAdapter
import com.galmero.weihai.mine.model.InvoiceListViewModel
import com.galmero.weihai.utils.DocDownloadManager
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mType is passed both to the adapter and to every list request, so one fragment instance shows
 * one category only; it is restored in onCreate after recreation.
 */
class InvoiceListFragment(var mType:Int=0):BaseVMFragment<FragmentInvoiceListBinding, InvoiceListViewModel>() {
    private var mFirstRequest: Int = 0
    private var mFirst: Boolean = true
    private val mListAdapter by lazy { InvoiceListAdapter(mType) }
    /**
     * The theme colour is read once, when the fragment is built, and later only tints the apply
     * button.
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()
    private var mPage: Int = 1

    override fun initObserver() {
        mViewModel.onInvoiceList().observe(this, {
            // The refresh animation is stopped before the state is checked, so Loading and Error
            // also end a pull-to-refresh.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Success -> {
                    // Counts finished responses, both success and error.
                    mFirstRequest++
                    it.data?.let { data ->
                        mBatchProcessor = InvoiceListAdapter.BatchProcessor(data, 10)
                        // On page 1 the list is replaced with the first batch. Later pages are
                        // appended.
                        if(mPage==1){
                            mListAdapter.setNewInstance(mBatchProcessor?.getNextBatch())
                        }else{

                            val nextBatch = mBatchProcessor?.getNextBatch()
                            if(!nextBatch.isNullOrEmpty()){
                                mListAdapter.addData(nextBatch)
                            }else{
                                // If a later page has nothing to hand out, load-more is turned off
                                // until the next pull-to-refresh turns it back on.
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                    // A failed page request moves mPage back one step, so the next load-more asks
                    // for the same page again. For example, a failure on page 3 leaves mPage at 2,
                    // and the next load-more requests 3.
                    mFirstRequest++
                    if (mPage > 1) mPage -= 1
                }
            }
        })

        // Results of refreshData are passed to updateData rather than replacing the list through
        // the paging path, so mPage and mBatchProcessor stay as they are.
        mViewModel.onRefreshInvoiceList().observe(this,{
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { data ->
                        mListAdapter.updateData(data)
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                }
            }
        })
    }

    private fun initColorState() {
        mBindingView.stvInvoice.shapeDrawableBuilder.run {
            setSolidColor(mThemeColor)
            intoBackground()
        }
    }


    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        mFirst=false
        mPage=1
        // When connectivity returns, or retry is pressed, the list restarts from page 1. The
        // button and list are hidden while the network is down.
        NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root,
            onNetworkStatusChanged = {
                if(it) {
                    mPage=1
                    initRequest()
                }
                mBindingView.stvInvoice.visibleIf(it)
                mBindingView.refreshLayout.visibleIf(it)
            },
            onRetryClick = {
                mPage=1
                initRequest()
                mBindingView.stvInvoice.visible()
                mBindingView.refreshLayout.visible()
            }
        )
    }

    fun initRequest() {
        mViewModel.getInvoiceList(mPage, mType)
    }
    fun refreshData() {
        // Asks for mPage*10 items in one call, covering every page loaded so far. With mPage = 3
        // it requests 30 items.
        mViewModel.refreshInvoiceList(mType,mPage*10)
    }

    /**
     * Runs on the main thread and needs isRegisterEvent returning true, so that the base class can
     * register this fragment with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess){
        refreshData()
    }


    override fun initView() {
        initColorState()
        initRefresh()
        mBindingView.run {
            applyList.run {
                layoutManager = LinearLayoutManager(mContext)
                adapter = mListAdapter
                addItemDecoration(CommonDecoration(0, 10, false))
            }
            // The text passes through translate, as all user-facing strings in this class do.
            mListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPage = 1
                    mViewModel.getInvoiceList(mPage, mType)
                    // Turns load-more back on after the success observer may have turned it off at
                    // the end of the data.
                    mBindingView.refreshLayout.setEnableLoadMore(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Items already fetched are shown from the current processor before any new
                    // network request is made.
                    val nextBatch = mBatchProcessor?.getNextBatch()
                    if(!nextBatch.isNullOrEmpty()){
                        mListAdapter.addData(nextBatch?.toMutableList()!!)
                    }else{
                        mPage += 1
                        mViewModel.getInvoiceList(mPage, mType)
                    }
                    // The footer is closed at once, without waiting for a page request started
                    // here; its result arrives through the observer.
                    mBindingView.refreshLayout.finishLoadMore()
                }
            })
            mListAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as InvoiceDetail
                val intent= Intent(activity, InvoiceDetailActivity::class.java)
                intent.putExtra("invoiceId",item.id)
                // Request code 1000 is checked in onActivityResult to trigger refreshData.
                startActivityForResult(intent,1000)
            }
            // Child clicks fire only for views registered here.
            mListAdapter.addChildClickViewIds(R.id.tv_downloadInvoice)
            mListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as InvoiceDetail
                when(view.id){
                    R.id.tv_downloadInvoice->{
                        // The same child button does different things per list type. Type 2 opens
                        // the detail screen, type 1 downloads the attachment, and any other type
                        // does nothing.
                        when(mType){
                            2->{//未开票
                                val intent=Intent(activity,InvoiceDetailActivity::class.java)
                                intent.putExtra("invoiceId",item.id)
                                startActivityForResult(intent,1000)
                            }
                            1->{//已开票
                                initDownload(requireContext(),item.attachmentUrl)
                            }
                        }
                    }
                }
            }

            mBindingView.stvInvoice.setOnClickListener {
                // Opens the apply screen with no prefilled data. A successful apply is expected to
                // come back as an InvoiceApplySuccess event.
                MakeInvoiceActivity.startActivity(requireContext(),null, null)
            }
        }
        initTranslate()
    }

    //初始化下拉刷新布局
    private fun initRefresh() {
        mBindingView.refreshLayout.run {
            setRefreshHeader(CustomHeader(mContext))
            setRefreshFooter(CustomFooter(mContext))
        }
    }

    private fun initTranslate() {
        mBindingView.run {
            stvInvoice.text=translate("立即开票")
        }
    }

    /**
     * The loading dialog is shown before the download starts and hidden in both callbacks. On
     * success, a non-empty value is added to the toast as the saved location.
     */
    private fun initDownload(ctx: Context, url: String) {
        showLoading()
        DocDownloadManager.startDownLoad(ctx,
            url,
            false,
            translate("发票文件"),
            "发票文件下载",{ it ->
                hideLoading()
                if(it.isNullOrEmpty()){
                    ToastUtils.showShort(translate("下载完成"))
                }else{
                    ToastUtils.showShort(translate("下载完成，目录") + ":" +it)
                }
            },{
                hideLoading()
                ToastUtils.showShort(translate("下载失败"))
            } )
    }
    private fun downloadPdf(url:String){
        // Uses FileDownloader directly. On success it shows the path and asks
        // MediaScannerConnection to index the file; on failure it only logs and hides the loading
        // dialog.
        val downloader = FileDownloader(object : FileDownloader.DownloadListener {
            override fun onSuccess(file: File) {
                Log.i("downloadPdf", "onSuccess")
                // requireContext throws if the fragment is detached when the callback arrives; the
                // catch turns that into a log line.
                try {
                    hideLoading()
                    ToastUtils.showShort(translate("下载成功，目录") + file.path)
                    // notify MediaScanner after the file has been downloaded
                    MediaScannerConnection.scanFile(requireContext(),arrayOf(file.toString()), null, null)
                } catch (e: Exception) {
                    Log.i("downloadPdf", "onSuccess " + e.message)
                }
            }

            override fun onFailure(exception: Exception) {
                Log.i("downloadPdf", "onFailure " + exception.message)
                exception.printStackTrace()
                hideLoading()
            }

            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {

            }
        })
        showLoading()
        downloader.downloadFile(url,false)
    }

    /**
     * Holds the batches of the latest successful page. It stays null until the first success, so
     * load-more before that goes straight to a page request.
     */
    private var mBatchProcessor: InvoiceListAdapter.BatchProcessor? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from request 1000 reloads the list; a cancelled detail screen leaves
        // it unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }
    override fun fetchIntents() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the type saved in onSaveInstanceState. The constructor default is kept if no
        // value was saved.
        savedInstanceState?.let { mType = it.getInt("mType", mType) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mType", mType)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
