/*
 * Shows one of four paged lists (local services, offline courses, online courses or e-sign
 * products), chosen by mType, inside a pull-to-refresh layout with a network error page. initData
 * or onRefresh requests page 1 from ProductViewModel. The observer for that list wraps each
 * successful response in a BatchProcessor. The adapter then receives batches pulled from that
 * processor. Load-more first drains batches from the current processor and only requests the next
 * server page once it returns nothing. mPage is shared by all four flows and is rolled back when a
 * page request fails.
 */
package com.galmero.weihai.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentProductListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.model.ProductViewModel
import com.galmero.weihai.product.ESignDetActivity
import com.galmero.weihai.product.ESignListAdapter
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.ServiceDetActivity
import com.galmero.weihai.work.adapter.LocalServiceAdapter
import com.galmero.weihai.work.adapter.OfflineAdapter
import com.galmero.weihai.work.adapter.OfflineListAdapter
import com.galmero.weihai.work.adapter.OnlineCourseAdapter

/**
 * mType picks the list: 0 local service, 1 offline, 2 online course, 3 e-sign product. Any other
 * value attaches no adapter and requests nothing.
 */
class ProductListFragment(var mType:Int=0):BaseVMFragment<FragmentProductListBinding,ProductViewModel>() {
    override fun fetchIntents() {}

    /**
     * A fragment recreated by the system is built through the no-argument constructor, so mType
     * would fall back to 0 without restoring it from the saved bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { mType = it.getInt("mType", mType) }
    }

    /**
     * Pairs with onCreate: the "mType" key must match there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mType", mType)
    }
    /**
     * Each processor is replaced on every successful response for its list, so it only ever covers
     * the latest page. It stays null until the first response arrives.
     */
    private var mLocalProcessor:LocalServiceAdapter.BatchProcessor?=null
    private var mOfflineProcessor:OfflineAdapter.BatchProcessor?=null
    private var mOnlineProcessor:OnlineCourseAdapter.BatchProcessor?=null
    private var mESignProcessor:ESignListAdapter.BatchProcessor?=null
    private var mFirst=true
    /**
     * All four adapters are created lazily, but initView touches every one of them (empty view,
     * click listener), so all four exist even though only one is attached.
     */
    private val mLocalServiceAdapter by lazy { LocalServiceAdapter() }
    private val mOfflineAdapter by lazy { OfflineListAdapter(com.galmero.weihai.R.layout.item_course_offline2_list) }
    private val mOnlineCourseAdapter by lazy { OnlineCourseAdapter() }
    private val mESignListAdapter by lazy { ESignListAdapter() }

    /**
     * Read once when the fragment is constructed; a theme change afterwards does not update the
     * retry button or the link colour.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Server page of the last request. It is set to 1 by initData and onRefresh, incremented by
     * onLoadMore and decremented by the observers when a request fails.
     */
    private var mPage = 1
    /**
     * The four observers share the same two-step shape; only the processor, adapter and LiveData
     * differ.
     */
    override fun initObserver() {
        mViewModel.onProductList().observe(this){
            when(it){
                is ResultState.Success->{
                    // A Success with null data leaves the adapter and processor unchanged, but the
                    // second when below still ends the refresh or load-more spinner.
                    it.data?.let { listItems ->
                        mESignProcessor= ESignListAdapter.BatchProcessor(listItems,10)
                        // Page 1 replaces the adapter contents, so a pull-to-refresh clears items
                        // from earlier pages.
                        if (mPage==1){
                            mESignListAdapter.setNewInstance(mESignProcessor?.getNextBatch())
                        }else{
                            val nextBatch=mESignProcessor?.getNextBatch()
                            // The processor was just rebuilt, so this is the first batch of the
                            // new page. If it is empty, the server has no more rows and load-more
                            // is switched off until onRefresh turns it back on.
                            if (!nextBatch.isNullOrEmpty()){
                                mESignListAdapter.addData(nextBatch!!)
                            }else{
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                else -> {}
            }
            when(it){
                // Runs for Success and every failure state, so spinners stop on errors too.
                !is ResultState.Loading->{
                    mBindingView.refreshLayout.finishLoadMore()
                    mBindingView.refreshLayout.finishRefresh()
                    // Rolls back the increment made in onLoadMore, so the next load-more asks for
                    // the same page again. Example: mPage 3 fails, drops to 2, and the next
                    // onLoadMore requests 3 again. Page 1 is never decremented.
                    if (it !is ResultState.Success && mPage>1) mPage--
                }
                else -> {}
            }
        }
        // Same flow as the product list observer, for the offline course list (mType 1).
        mViewModel.onOfflineListResult().observe(this) {
            when(it){
                is ResultState.Success->{
                    it.data?.let { listItems ->
                        mOfflineProcessor= OfflineAdapter.BatchProcessor(listItems,10)
                        if (mPage==1){
                            mOfflineAdapter.setNewInstance(mOfflineProcessor?.getNextBatch())
                        }else{
                            val nextBatch=mOfflineProcessor?.getNextBatch()
                            if (!nextBatch.isNullOrEmpty()){
                                mOfflineAdapter.addData(nextBatch!!)
                            }else{
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                else -> {}
            }
            when(it){
                !is ResultState.Loading->{
                    mBindingView.refreshLayout.finishLoadMore()
                    mBindingView.refreshLayout.finishRefresh()
                    if (it !is ResultState.Success && mPage>1) mPage--
                }
                else -> {}
            }
        }
         // Same flow as the product list observer, for the local service list (mType 0).
         mViewModel.onServiceDataListResult().observe(this) {
             when(it){
                 is ResultState.Success->{
                     it.data?.let { listItems ->
                         mLocalProcessor= LocalServiceAdapter.BatchProcessor(listItems,10)
                         if (mPage==1){
                             mLocalServiceAdapter.setNewInstance(mLocalProcessor?.getNextBatch())
                         }else{
                             val nextBatch=mLocalProcessor?.getNextBatch()
                             if (!nextBatch.isNullOrEmpty()){
                                 mLocalServiceAdapter.addData(nextBatch!!)
                             }else{
                                 mBindingView.refreshLayout.setEnableLoadMore(false)
                             }
                         }
                     }
                 }
                 else -> {}
             }
             when(it){
                 !is ResultState.Loading->{
                     mBindingView.refreshLayout.finishLoadMore()
                     mBindingView.refreshLayout.finishRefresh()
                     if (it !is ResultState.Success && mPage>1) mPage--
                 }
                 else -> {}
             }
        }
        // Same flow as the product list observer, for the online course list (mType 2).
        mViewModel.onCourseListResult().observe(this) {
            when(it){
                is ResultState.Success->{
                    it.data?.let { listItems ->
                        mOnlineProcessor= OnlineCourseAdapter.BatchProcessor(listItems,10)
                        if (mPage==1){
                            mOnlineCourseAdapter.setNewInstance(mOnlineProcessor?.getNextBatch())
                        }else{
                            val nextBatch=mOnlineProcessor?.getNextBatch()
                            if (!nextBatch.isNullOrEmpty()){
                                mOnlineCourseAdapter.addData(nextBatch!!)
                            }else{
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                else -> {}
            }
            when(it){
                !is ResultState.Loading->{
                    mBindingView.refreshLayout.finishLoadMore()
                    mBindingView.refreshLayout.finishRefresh()
                    if (it !is ResultState.Success && mPage>1) mPage--
                }
                else -> {}
            }
        }
    }

    /**
     * Called on first load and from the retry button. With no network it shows only the error page
     * and sends no request.
     */
    override fun initData() {
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            gone(mBindingView.refreshLayout)
            visible(mBindingView.errorPage.root)
            return
        } else{
            visible(mBindingView.refreshLayout)
            gone(mBindingView.errorPage.root)
        }
        mFirst=false
        mPage=1
        // The mType-to-request mapping must stay in step with the adapter mapping in initView and
        // the branches in onLoadMore and onRefresh.
        when(mType){
            0-> mViewModel.getServiceDataList()
            2-> mViewModel.getCourseDataList()
            1-> mViewModel.getOfflineCourseList()
            3-> mViewModel.getProductList()
        }
    }

    override fun initView() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(mContext))
        // Retry label and colours are set here because the error page layout is shared.
        mBindingView.errorPage.retryTv.text = "重新加载".translate()
        mBindingView.errorPage.retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
        mBindingView.applyList.layoutManager = LinearLayoutManager(mContext)
        // Only the adapter for mType is attached; the others never display anything.
        when(mType){
            0->mBindingView.applyList.adapter=mLocalServiceAdapter
            2->mBindingView.applyList.adapter=mOnlineCourseAdapter
            1->mBindingView.applyList.adapter=mOfflineAdapter
            3->mBindingView.applyList.adapter=mESignListAdapter
        }
        mBindingView.applyList.addItemDecoration(CommonDecoration(10,10,false))
        // One translated text is shared by all four empty views.
        val emptyViewText = R.string.no_data_available.translate()
        mLocalServiceAdapter.setEmptyView(EmptyView(mContext,emptyViewText))
        mOfflineAdapter.setEmptyView(EmptyView(mContext,emptyViewText))
        mOnlineCourseAdapter.setEmptyView(EmptyView(mContext,emptyViewText))
        mESignListAdapter.setEmptyView(EmptyView(mContext,emptyViewText))
        // The cast assumes the adapter holds LocalServiceItem; a different item type would throw
        // ClassCastException on tap. The same holds for the three listeners below.
        mLocalServiceAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as LocalServiceItem).apply {
                ServiceDetActivity.startActivity(mContext,id)
            }
        }
        mOfflineAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as OfflineListRespond).apply {
                OfflineDetailActivity.startActivity(mContext,id)
            }
        }
        mOnlineCourseAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as OnlineCourseItem).apply {
                CourseDetActivity.startActivity(mContext,id)
            }
        }
        mESignListAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as ProductItemBean).apply {
                ESignDetActivity.startActivity(mContext,id)
            }
        }
        val hintTv = mBindingView.errorPage.hintTv
        // Transparent highlight stops the clickable span from flashing a coloured background when
        // tapped.
        hintTv.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView would not pass touches to the clickable span,
        // and the settings link would do nothing.
        hintTv.movementMethod = LinkMovementMethod.getInstance()
        // The translated message may contain a literal backslash-n, which is turned into a real
        // line break here. The "网络设置" part is highlighted in the theme colour and made clickable.
        hintTv.text= createHighlightedMessage(
            "无法连接到网络，请检查网络设置".translate().replace("\\n","\n"),
            "网络设置".translate().trimIndent(),
            mThemeColor
        ){
            // Opens the system settings screen so the user can enable a connection.
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        mBindingView.errorPage.retryTv.setOnClickListener {
            // The toast only warns; initData still runs and puts the error page back if the device
            // is still offline.
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                showToast("网络未连接，请检查后重试".translate())
            }
            // initData also sets mPage to 1.
            mPage=1
            initData()
        }
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Example with mType 0: after page 1, cached batches are added on each swipe. Once
            // getNextBatch returns nothing, mPage becomes 2 and page 2 is requested.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Show the next cached batch first; request the next page only once the cache is drained
                when(mType){
                    0->{
                        // A null processor (no response yet) counts as drained and triggers a page
                        // request.
                        val nextBatch=mLocalProcessor?.getNextBatch()
                        if (!nextBatch.isNullOrEmpty()){
                            mLocalServiceAdapter.addData(nextBatch!!.toMutableList())
                        }else{
                            this@ProductListFragment.mPage++
                            this@ProductListFragment.mViewModel.getServiceDataList(pageNo=mPage)
                        }
                    }
                    2->{
                        val nextBatch=mOnlineProcessor?.getNextBatch()
                        if (!nextBatch.isNullOrEmpty()){
                            mOnlineCourseAdapter.addData(nextBatch!!.toMutableList())
                        }else{
                            this@ProductListFragment.mPage++
                            this@ProductListFragment.mViewModel.getCourseDataList(pageNo=mPage)
                        }
                    }
                    1->{
                        val nextBatch=mOfflineProcessor?.getNextBatch()
                        if (!nextBatch.isNullOrEmpty()){
                            mOfflineAdapter.addData(nextBatch!!.toMutableList())
                        }else{
                            this@ProductListFragment.mPage++
                            this@ProductListFragment.mViewModel.getOfflineCourseList(pageNo=mPage)
                        }
                    }
                    // The e-sign request names its parameter page, unlike pageNo for the other
                    // three lists.
                    3->{
                        val nextBatch=mESignProcessor?.getNextBatch()
                        if (!nextBatch.isNullOrEmpty()){
                            mESignListAdapter.addData(nextBatch!!.toMutableList())
                        }else{
                            this@ProductListFragment.mPage++
                            this@ProductListFragment.mViewModel.getProductList(page=mPage)
                        }
                    }
                }

                // Ends the spinner at once for the cached-batch case. When a page was requested,
                // the observer calls finishLoadMore again when the response arrives.
                mBindingView.refreshLayout.finishLoadMore()
            }
            // Starts over from page 1; the observer replaces the adapter contents when the
            // response arrives.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@ProductListFragment.mPage=1
                when(mType){
                    0-> this@ProductListFragment.mViewModel.getServiceDataList()
                    2-> this@ProductListFragment.mViewModel.getCourseDataList()
                    1-> this@ProductListFragment.mViewModel.getOfflineCourseList()
                    3-> this@ProductListFragment.mViewModel.getProductList()
                }
                // Undoes the switch-off made by an observer when a later page came back empty.
                mBindingView.refreshLayout.setEnableLoadMore(true)
            }
        })
    }

}
