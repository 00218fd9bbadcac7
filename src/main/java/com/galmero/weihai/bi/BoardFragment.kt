/*
 * Shows either a single BI board, when an "ID" argument is given, or the user's subscribed cards
 * with a search box, when it is not. Requests go through BoardViewModel, and the LiveData
 * observers in initObserver fill resultList and hand it to mAdapter or mSubAdapter. A board's
 * config JSON picks native cards or a WebView page built on the stored bi_url; BoardAdapter hosts
 * each card as a child fragment. The observers, the adapter and the WebView callbacks share
 * resultList, loadedFragments and mFilePathCallback. fetchIntents must set boardId before initView
 * and initData branch on it.
 */
package com.galmero.weihai.bi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.api.FinishWorkParentLoadMoreEvent
import com.galmero.weihai.api.FinishWorkParentRefreshEvent
import com.galmero.weihai.api.SetWorkParentRefreshLayoutLoadMoreState
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bean.ReportListChildrenBean
import com.galmero.weihai.bean.SeniorConfigRequest
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bi.event.BISubscribeRefreshEvent
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.bi.view.BrandorPeopleView
import com.galmero.weihai.databinding.FragmentBoardBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.bindScrollToShow
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.JsApi
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.AddSubscribeListPopup
import com.galmero.weihai.widget.watermarker.WaterMarkManager

import java.net.URLEncoder

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ID matches the literal "ID" key that newInstance writes and fetchIntents reads.
 */
const val ID = "ID"
const val NAME = "name"
const val TYPE = "TYPE"

class BoardFragment : BaseVMFragment<FragmentBoardBinding, BoardViewModel>() {

    /**
     * Receives every title change made by updateActivityTitle, in addition to the host activity's
     * own title view.
     */
    private var onTitleChangedListener: OnTitleChangedListener? = null
    private var workUpdate = false

    fun setOnTitleChangedListener(listener: OnTitleChangedListener) {
        this.onTitleChangedListener = listener
    }

    /**
     * The host's title view changes only when the host is a BiDetailsActivity whose id equals
     * boardId, so a board with a different id leaves it alone; the listener is notified in every
     * case.
     */
    private fun updateActivityTitle(newTitle: String) {
        // 更新当前 Activity 的标题
        if (activity is BiDetailsActivity && (activity as? BiDetailsActivity)?.id == boardId) {
            (activity as? BiDetailsActivity)?.mBindingView?.titleTv?.text = newTitle
        }

        // 触发回调（给特殊处理）
        onTitleChangedListener?.onTitleChanged(newTitle)
    }

    interface OnTitleChangedListener {
        fun onTitleChanged(newTitle: String)
    }

    /**
     * Card fragments that implement this get fresh data in place through refreshItemView and
     * BoardAdapter.updateFragmentAtPosition; other fragments are left as they are.
     */
    interface UpdatableFragment {
        fun updateData(newData: BoardItemBean)
    }


    /**
     * Set from a successful order-rule response; it stays null until then and keeps its old value
     * when that request fails.
     */
    var sortingRuleList: HashMap<String, HashMap<String, Array<SortingRuleItem>>>? = null

    /**
     * One decoration instance, added by initView to whichever list the current mode uses.
     */
    private val mDecoration = CommonDecoration(0, 10, true)

    /**
     * The complete sorted card list for the current mode: changeNewView fills it in board mode and
     * the subscription observer fills it in subscribe mode; onEditChange filters from it without
     * changing it.
     */
    var resultList: MutableList<BoardItemBean>? = null

    var mBoardBean: BoardBean? = null

    /**
     * Board-mode adapter for rvList. Both adapters add card fragments to childFragmentManager, so
     * the cards live and die with this fragment.
     */
    private val mAdapter by lazy {
        BoardAdapter(childFragmentManager)
    }

    /**
     * Subscribe-mode adapter for rvListSubscribe, fed either by onEditChange or, for an empty
     * result, directly by the subscription observer.
     */
    private val mSubAdapter by lazy {
        BoardAdapter(childFragmentManager)
    }

    /**
     * Read from the "BI_SUBSCRIBE" argument and passed on by BiDetailsOpener when a report is
     * opened from the subscribe popup.
     */
    var type: String? = null

    /**
     * Parameters from the "list" argument; changeNewView copies their default values into matching
     * filter controls, but only on a build that is not a refresh.
     */
    private var linkParamList: MutableList<ParamListBean>? = null

    /**
     * Brand or people options for the selector at the top of a board; mSelectPeople holds the
     * chosen one and starts as the first entry.
     */
    private val mUserList = ArrayList<DeptUserRespond>()
    private var mSelectPeople: DeptUserRespond? = null
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()

    /**
     * Null selects subscribe mode; initView, initData and loadData each branch on it.
     */
    private var boardId: String? = null
    /**
     * Page 1 makes changeNewView replace the adapter contents, and larger pages append. loadData
     * resets it to 1 on refresh and increments it for load-more.
     */
    private var mPage: Int = 1
    private var mKeyword: String = ""
    var isLoadMore = false
    /**
     * organTreeType from the board config, defaulting to "3"; any other value makes the first page
     * wait for the CRM check before the list is shown (see changeNewView).
     */
    private var configType = "3"

    /**
     * Blocks repeated taps on add-subscribe while the report list loads; the report observer sets
     * it back to true on both success and error.
     */
    private var canClickTag = true


    override fun initObserver() {
        mViewModel.orderRuleData().observe(this) {
            when (it) {
                is ResultState.Error -> {

                }

                ResultState.Loading -> {}
                is ResultState.Success -> {
                    sortingRuleList = it.data
                }
            }
        }
        // Every emission here, Loading included, tells the parent to stop its refresh and
        // load-more indicators and hides the selector before the state is handled.
        mViewModel.getListLiveData().observe(this) {

            EventBus.getDefault().post(FinishWorkParentRefreshEvent())//通知父控件刷新结束
            EventBus.getDefault().post(FinishWorkParentLoadMoreEvent())//通知父控件加载更多结束

            mBindingView.boardAllSelect.gone()
            when (it) {
                is ResultState.Error -> {
                    mBindingView.imgSkeleton.gone()
                }

                ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    // The title falls back to "详情" when the board has no name, and the page-view
                    // event is sent only when boardId is set.
                    val title = it.data?.name ?: "详情"
                    boardId?.let { id ->
                        TrackEventManager.uploadEventInfo(
                            eventType = "page_view",
                            modelName = "BI",
                            eventId = id,
                            eventName = title,

                            )
                    }
                    // 更新标题
                    updateActivityTitle(title)

                    // For a board without config Gson returns null, so the display type falls back
                    // to 1 and cards are shown.
                    var seniorConfigRequest = Gson().fromJson(
                        it.data?.config, SeniorConfigRequest::class.java
                    )

                    //看板显示方式  1 卡片  2 链接
                    val mobileDisplayType =
                        seniorConfigRequest?.seniorConfig?.mobileDisplayType ?: 1

                    mBindingView.imgSkeleton.gone()
                    // A BiDetailsActivity host is told that its pull-to-refresh has finished.
                    if (activity is BiDetailsActivity) {
                        (activity as? BiDetailsActivity)?.refreshFinsh()
                    }
                    //1 显示卡片
                    if (mobileDisplayType == 1) {
                        mBindingView.rlBoard.gone()
                        mBindingView.nsv.visible()
                        // initDataset stores the board and builds the card list; the web branch
                        // loads the BI page for this board id instead.
                        initDataset(it)

                    } else {//2  显示网页
                        mBindingView.rlBoard.visible()
                        mBindingView.nsv.gone()
                        addWeb()
                    }

                }
            }
        }
        //品牌数据
        mViewModel.brandsData().observe(this) {
            // Last step of the brand path of the CRM chain. A failed or empty answer still shows
            // the plain card list without a selector; a non-empty one fills mUserList and lets
            // addBoardAllSelectView show both the selector and the list.
            when (it) {
                is ResultState.Error -> {
                    mAdapter.setNewInstance(resultList)
                }

                ResultState.Loading -> {}
                is ResultState.Success -> {
                    if (it.data != null && (it.data?.size ?: 0) > 0) {
                        mUserList.clear()
                        mUserList.addAll(it.data!!.toMutableList())
                        addBoardAllSelectView("1")
                    } else {
                        mAdapter.setNewInstance(resultList)
                        mBindingView.boardAllSelect.gone()
                    }
                }
            }
        }

        //人员数据
        mViewModel.deptUserData().observe(this) {
            // People path of the same chain. mUserList is cleared before the check, so an empty
            // answer leaves no old people behind. The response goes through
            // ChartUtils.collectAllUserVos, and its result is what the selector offers.
            when (it) {
                is ResultState.Error -> {
                    mAdapter.setNewInstance(resultList)
                }

                ResultState.Loading -> {
                }

                is ResultState.Success -> {
                    mUserList.clear()
                    if (it.data != null && (it.data?.size ?: 0) > 0) {
                        val result = ChartUtils.collectAllUserVos(it.data!!)
                        mUserList.addAll(result)

                        addBoardAllSelectView("2")

                    } else {
                        mAdapter.setNewInstance(resultList)
                        mBindingView.boardAllSelect.gone()
                    }
                }

            }
        }

        // Second step after changeNewView calls checkIfCrm. A true answer with organTreeType "1"
        // requests brands, and one with "2" requests people; a false answer or an error shows the
        // list without a selector.
        mViewModel.getCheckCrmData().observe(this) {
            when (it) {
                is ResultState.Error -> {
                    mAdapter.setNewInstance(resultList)
                    mBindingView.boardAllSelect.gone()
                }

                ResultState.Loading -> {}
                is ResultState.Success -> {
                    if (it.data == true) {
                        val seniorConfigRequest = Gson().fromJson(
                            mBoardBean?.config, SeniorConfigRequest::class.java
                        )
                        //组织选项，1 品牌列表  2 人员选择  3 不显示
                        val organTreeType = seniorConfigRequest?.organTreeType ?: "3"
                        if (organTreeType == "1") {
                            mViewModel.getBrandsListData()
                        } else if (organTreeType == "2") {
                            mViewModel.getDeptUserListData()
                        }
                    } else {
                        mAdapter.setNewInstance(resultList)
                        mBindingView.boardAllSelect.gone()
                    }
                }
            }
        }
        // Subscription list results. A failed request keeps the adapter's current items and only
        // sets the empty view.
        mViewModel.subsribeListData().observe(this) {
            when (it) {
                is ResultState.Error -> {
                    mBindingView.imgSkeleton.gone()
                    mSubAdapter.setEmptyView(
                        EmptyView(
                            mContext, translate("暂无数据")
                        )
                    )
                }

                ResultState.Loading -> {
                }

                is ResultState.Success -> {
                    mBindingView.imgSkeleton.gone()
                    val result = it.data
                    // A fresh list: the adapter may hold the old one, which must not empty under it.
                    resultList = mutableListOf()
                    // Old card views and their loaded markers are dropped, so card fragments are
                    // created again as rows attach.
                    mBindingView.rvListSubscribe.removeAllViews()
                    loadedFragments.clear()
                    if (result != null && result.size > 0) {
                        // The sorted list reaches mSubAdapter only through onEditChange, which
                        // applies the parent's current search text, so a reload keeps the filter
                        // the user typed.
                        resultList = ChartUtils.dataSort2Subscribe(it.data?.toMutableList()).toMutableList()
                        if (parentFragment is NewBiFragment) {
                            onEditChange(
                                (parentFragment as NewBiFragment).mBindingView.etSearch.text,
                                (parentFragment as NewBiFragment)
                            )
                        }

                    } else {
                        mSubAdapter.setNewInstance(resultList)
                        mSubAdapter.setEmptyView(
                            EmptyView(
                                mContext, translate("暂无数据")
                            )
                        )
                    }
                }
            }

        }
        // Report list for the add-subscribe popup, keyed by group name.
        mViewModel.getReportListData().observe(this) {
            when (it) {
                is ResultState.Error -> {
                    canClickTag = true
                }

                ResultState.Loading -> {}
                is ResultState.Success -> {
                    val reportList = it.data
                    val reportBeans = ArrayList<ReportBean>().apply {
                        // Published refs are gathered from each child folder and then from the top
                        // level of "我的报表", then the same way from "他人分享". A plain let, not ?.let,
                        // runs its block even when a group is missing, so the second group is
                        // still read; for example, no "我的报表" group and two published shared refs
                        // yield two beans.
                        reportList?.get("我的报表").let { myReports ->
                            myReports?.children?.forEach { report ->
                                report.refs?.filter { it.published }?.let { it1 ->
                                    addAll(
                                        it1
                                    )
                                }
                            }
                            myReports?.refs?.filter { it.published }?.let { it1 -> addAll(it1) }

                            reportList?.get("他人分享").let { othersReports ->
                                othersReports?.children?.forEach { report ->
                                    report.refs?.filter { it.published }?.let { it1 ->
                                        addAll(
                                            it1
                                        )
                                    }
                                }
                                othersReports?.refs?.filter { it.published }?.let { it1 ->
                                    addAll(
                                        it1
                                    )
                                }
                            }
                        }
                    }
                    if (reportBeans.size > 0) {
                        // Picking a report opens it, where its cards can be subscribed.
                        AddSubscribeListPopup.show(mContext, reportBeans, BiDetailsOpener(this@BoardFragment))
                    } else {
                        ToastUtils.showShort("没有可以订阅的报表")
                    }
                    canClickTag = true
                }
            }
        }
    }

    // Handles the results of taking a photo, recording a video, picking a file and the subscribe settings page
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // WebView waits for one answer per file chooser call, so a cancelled camera or picker
        // still answers with null.
        if (resultCode != Activity.RESULT_OK) {
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
        } else {
            when (requestCode) {
                // Photo capture: the camera writes to fileUri, which was given as EXTRA_OUTPUT, so
                // the result intent is not read; a null fileUri answers with null.
                1 -> if (mFilePathCallback != null) {
                    val results = fileUri?.let { arrayOf(it) }
                    mFilePathCallback!!.onReceiveValue(results)
                    mFilePathCallback = null
                } else {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }

                // Video capture: the recorded clip's URI comes back in data.data, and a null URI
                // gives an empty array.
                2 -> if (mFilePathCallback != null && data != null) {
                    val results = arrayOf(data.data).filterNotNull().toTypedArray()
                    mFilePathCallback!!.onReceiveValue(results)
                    mFilePathCallback = null
                }

                // The gallery and the document picker both use code 3; the URI is parsed from
                // dataString.
                3 -> if (mFilePathCallback != null && data != null) {
                    val results = data.dataString?.let { arrayOf(Uri.parse(it)) }
                    mFilePathCallback!!.onReceiveValue(results)
                    mFilePathCallback = null
                }

                // BISubscribeSettingActivity is launched with code 4 from the sort button; on OK
                // the list is reloaded from page 1.
                4 -> loadData(true)
                else -> if (mFilePathCallback != null && data != null) {
                    val results = arrayOf(
                        data.data
                    ).filterNotNull().toTypedArray()
                    mFilePathCallback!!.onReceiveValue(results)
                    mFilePathCallback = null
                } else {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
            }
        }

        // Runs after every branch: a callback still pending, for example after code 2 or 3 with
        // null data or after code 4, is answered with null here.
        super.onActivityResult(requestCode, resultCode, data)
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * URI of the photo file handed to the camera; it is set just before the capture intent and
     * read back for code 1.
     */
    private var fileUri: Uri? = null

    /**
     * Loads the BI web page for this board. The target is encoded in two parts, so boardId "42"
     * gives "widgetDetail%3Fid%3D42%26multi%3D1", which is appended to bi_url after "&target=".
     */
    private fun addWeb() {
        val target = "widgetDetail" + URLEncoder.encode(
            "?id=$boardId", "UTF-8"
        ) + URLEncoder.encode(
            "&multi=1", "UTF-8"
        )
        // bi_url is the BI_ZHI_SHU targetUrl that BiViewModel.myAllService saves.
        val home_url = SpUtils.getString("bi_url") + "&target=" + target
        val mList = ArrayList<String>()
        // activity!! requires the fragment to be attached when addWeb runs.
        val mJsApi = JsApi(activity!!, mList)
        val webSettings: WebSettings = mBindingView.webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowContentAccess(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLoadWithOverviewMode(true)

        webSettings.setDefaultFontSize(10)

        webSettings.setTextZoom(100)

        webSettings.setSavePassword(false)
        // Mixed content is refused, and the client's SSL handler cancels the load on any
        // certificate error.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        webSettings.setGeolocationEnabled(true)
        webSettings.setUseWideViewPort(true)
        // Multiple-window support must be on for onCreateWindow in genWebChromeClient to be
        // called.
        webSettings.setSupportMultipleWindows(true)

        // Exposes mJsApi to the page's scripts through the DWebView bridge, with no namespace.
        mBindingView.webView.addJavascriptObject(mJsApi, null)
        mBindingView.webView.setWebViewClient(webViewClient)
        mBindingView.webView.setWebChromeClient(genWebChromeClient())
        if (home_url.isNotEmpty()) {
            mBindingView.webView.setVisibility(View.VISIBLE)
            mBindingView.layoutError.rootError.setVisibility(View.GONE)
        } else {
            mBindingView.webView.setVisibility(View.INVISIBLE)
            mBindingView.layoutError.rootError.setVisibility(View.VISIBLE)
            mBindingView.layoutError.tvError.setText("无【BI智数】权限\n请联系企业管理员开通")
        }
        // The load is posted to the UI thread after the cache and history are cleared. A timestamp
        // parameter holding the current time in milliseconds makes each URL unique, as in
        // "...&timestamp=<millis>".
        AppUtils.runOnUIThread(Runnable {
            mBindingView.webView.clearCache(true)
            mBindingView.webView.clearHistory()
            val url = Uri.parse(home_url).buildUpon()
                .appendQueryParameter("timestamp", System.currentTimeMillis().toString()).build()
            mBindingView.webView.loadUrl(url.toString())
        })
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * A page that asks for a new window gets a DWebView that is never added to the layout;
             * its client only catches navigation. A link on bi_url's host is loaded in the main
             * WebView, any other host goes to an outside app, and a missing app is only logged.
             */
            override fun onCreateWindow(
                view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
            ): Boolean {
                val childView = DWebView(
                    mContext
                )
                childView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // 新窗口的链接在当前页面中打开；其它站点的页面在应用外打开，不进带JS桥的页面
                        if (Uri.parse(url).host == Uri.parse(SpUtils.getString("bi_url") ?: "").host) {
                            mBindingView.webView.loadUrl(url)
                        } else {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                Log.e("board", "e-> ${e.message}")
                            }
                        }
                        return true
                    }
                }
                // Handing the child back through the transport message is what lets the new
                // window's navigation reach the client above.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = childView
                resultMsg.sendToTarget()
                return true
            }

            /**
             * fullScreen flips the orientation from whatever it is now, so the same call rotates
             * into the video here and back out in onHideCustomView.
             */
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // 在全屏播放视频时，切换为横屏模式
                fullScreen()
                // 进入全屏
                mBindingView.webView.setVisibility(View.GONE)
                // The video view sits in flVideoContainer while the WebView is hidden;
                // onHideCustomView undoes both and empties the container.
                mBindingView.flVideoContainer.setVisibility(View.VISIBLE)
                mBindingView.flVideoContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // 从全屏退出视频时，判断屏幕，切换回竖屏模式
                // 退出全屏
                fullScreen()
                mBindingView.webView.setVisibility(View.VISIBLE)
                mBindingView.flVideoContainer.setVisibility(View.GONE)
                mBindingView.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }

            /**
             * Location is granted to the origin and remembered (retain is true) only when both
             * fine and coarse permissions are granted; otherwise only a toast is shown.
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    .interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息"))
                    .request { _: MutableList<String?>?, all: Boolean ->
                        if (all) {
                            callback?.invoke(origin, true, true)
                        } else {
                            ToastUtils.showShort("请在设置中开启定位权限")
                        }
                    }
            }

            /**
             * Takes over the chooser only when the page lists accept types, returning true so that
             * WebView waits for mFilePathCallback; with no types it returns false.
             */
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Cancel a previous request that is still pending
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback

                // Check which types of resources the web page is requesting
                val acceptTypes = fileChooserParams.acceptTypes
                val captureEnabled = fileChooserParams.isCaptureEnabled

                if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                    if (acceptTypes[0].contains("image") || acceptTypes.contains(
                            ".jpg"
                        ) || acceptTypes.contains(".png")
                    ) {
                        // If the capture attribute is set, we should trigger the camera directly
                        if (captureEnabled) {
                            // Without camera permission nothing is launched, and the callback
                            // stays pending until the next chooser request cancels it at the top
                            // of this method.
                            XXPermissions.with(mContext).permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                                .request { _: MutableList<String?>?, all: Boolean ->
                                    if (all) {
                                        // A new photo file is made for each capture and its URI is
                                        // passed as EXTRA_OUTPUT; onActivityResult reads the same
                                        // fileUri for code 1.
                                        fileUri = null
                                        val capturePhoto = FileUtils.getH5PicFile(
                                            mContext
                                        )
                                        fileUri = FileUtils.getFileUri(
                                            mContext, capturePhoto
                                        )
                                        val captureIntent = Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE
                                        )
                                        captureIntent.putExtra(
                                            MediaStore.EXTRA_OUTPUT, fileUri
                                        )
                                        startActivityForResult(
                                            captureIntent,
                                            1
                                        ) // 1 for taking photo activity result
                                    }
                                }

                        } else {
                            // Create a gallery intent
                            val galleryIntent = Intent(
                                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )

                            // Start the gallery activity
                            startActivityForResult(galleryIntent, 3) // 3 for gallery activity result
                        }
                    } else if (acceptTypes[0].contains("video")) {
                        // Record a video with the camera
                        XXPermissions.with(mContext).permission(Permission.CAMERA)
                            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                            .request { _: MutableList<String?>?, all: Boolean ->
                                if (all) {
                                    // Create a video capture intent
                                    val videoIntent = Intent(
                                        MediaStore.ACTION_VIDEO_CAPTURE
                                    )
                                    // Video results come back as code 2.
                                    startActivityForResult(
                                        videoIntent,
                                        2
                                    )
                                }
                            }

                    } else {
                        // Create a file picker intent for any document type
                        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
                        fileIntent.setType("*/*") // Allow any file type

                        fileIntent.setAction(Intent.ACTION_OPEN_DOCUMENT)

                        // Start the file picker activity
                        startActivityForResult(
                            fileIntent,
                            3
                        ) // 3 for file picker activity result
                    }
                    return true
                }
                return false
            }
        }
    }

    /**
     * Toggles between landscape and portrait based on the current orientation rather than setting
     * a fixed one.
     */
    private fun fullScreen() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * A getter, so each read builds a new client; addWeb reads it once when setting up the
     * WebView.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            // tel: links open the dialer, and any other URL is loaded into the same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                } else {
                    mBindingView.webView.loadUrl(loadUrl)
                }
                return super.shouldOverrideUrlLoading(view, loadUrl)
            }

            // The error layout appears only when the failing URL is the page itself, so a broken
            // image or script does not hide the page; tapping the error text reloads.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String
            ) {
                val url = view.url
                if (url == failingUrl) {
                    mBindingView.webView.setVisibility(View.INVISIBLE)
                    mBindingView.layoutError.rootError.setVisibility(View.VISIBLE)
                    mBindingView.layoutError.tvError.setOnClickListener { v: View? ->
                        mBindingView.webView.setVisibility(View.VISIBLE)
                        mBindingView.layoutError.rootError.setVisibility(View.INVISIBLE)
                        mBindingView.webView.reload()
                    }
                }
            }

            // Any certificate error cancels the load instead of proceeding.
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                mBindingView.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                handler?.cancel()
            }
        }

    /**
     * These let a host walk back through the WebView's history; goBack does nothing when there is
     * none.
     */
    fun canGoBack(): Boolean {
        return mBindingView.webView.canGoBack()
    }


    fun goBack() {
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
        }
    }

    /**
     * Pending answer for the page's file input. At most one is held; it is answered in
     * onActivityResult or cancelled by the next chooser request.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Shows the brand selector (type "1") or the people selector (type "2") and then the card
     * list. mUserList must not be empty because its first entry becomes the selection; the brand
     * observer checks the size before calling.
     */
    private fun addBoardAllSelectView(type: String) {
        var seniorConfigRequest = Gson().fromJson(
            mBoardBean?.config, SeniorConfigRequest::class.java
        )
        //组织选项，1 品牌列表  2 人员选择  3 不显示
        val organTreeType = seniorConfigRequest?.organTreeType ?: "3"
        if (organTreeType == "3") {
            return
        }
        mSelectPeople = mUserList[0]
        mBindingView.boardAllSelect.visible()
        mBindingView.boardAllSelect.setData(type, mUserList)
        mBindingView.boardAllSelect.setOnCallBackListener(object :
            BrandorPeopleView.OnCallBackListener {
            // A new pick forgets which rows have fragments and redraws, so rows build their card
            // fragments again on their next attach.
            override fun onCallBack(selectPeople: DeptUserRespond) {
                mSelectPeople = selectPeople
                loadedFragments.clear()
                mAdapter.notifyDataSetChanged()
            }
        })
        mAdapter.setNewInstance(resultList)
    }

    /**
     * Stores the board, takes organTreeType into configType, applies the watermark setting and
     * rebuilds the card list with the selector hidden.
     */
    private fun initDataset(it: ResultState.Success<BoardBean?>) {
        this.mBoardBean = it.data
        var seniorConfigRequest = Gson().fromJson(
            mBoardBean?.config, SeniorConfigRequest::class.java
        )
        seniorConfigRequest?.apply {
            this@BoardFragment.configType = organTreeType ?: "3"
        }
        val watermark = seniorConfigRequest?.seniorConfig?.watermark ?: false
        showWaterMark(watermark)
        mBindingView.boardAllSelect.gone()
        changeNewView()
    }

    /**
     * The text is the user name, the last four digits of the mobile number and today's date; for
     * example, mobile "5551234567" gives "4567", and a number shorter than four digits is used
     * whole. A logged-in user is required.
     */
    private fun showWaterMark(watermark: Boolean) {
        mBindingView.waterMarkView.gone()
        if (watermark) {
            mBindingView.waterMarkView.visible()
            val mobile = UserInfoUtils.getUserInfo()!!.mobile
            var tel: String = mobile
            if (mobile.length >= 4) {
                tel = mobile.substring(mobile.length - 4)
            }
            var time: String = DateUtil.getNowTime("yyyy-MM-dd")
            WaterMarkManager.setText(
                UserInfoUtils.getUserInfo()!!.userName + " " + tel + " " + time
            )
        }
    }

    /**
     * Positions are set in onViewAttachedToWindow, so a card that was never attached has no
     * position and is skipped.
     */
    fun refreshItemView(boardItemBean: BoardItemBean) {
        boardItemBean.position?.let {
            if (it >=0) {
                mAdapter.updateFragmentAtPosition(it, boardItemBean)
            }
        }
    }

    /**
     * Rebuilds resultList from mBoardBean's charts and hands it to mAdapter. A refresh marks each
     * copy with seachType 1, skips the link parameters and forces the card fragments to be
     * recreated.
     */
    fun changeNewView(refresh: Boolean = false) {
        // A fresh list: the adapter may hold the old one until the new one is given to it.
        resultList = mutableListOf()
        mBindingView.rvList.removeAllViews()
        var resourceList = arrayListOf<BoardItemBean>()
        mBoardBean?.charts?.forEach {
            val copy = it.copy()
            if (refresh) {
                copy.seachType = 1
            }
            resourceList.add(copy)
        }

        //// 插入编辑的筛选器就不在赋值这个 configChange
        // 作用为：将筛选器的配置值与工作报表传递的参数匹配
        if(linkParamList!=null&&!refresh){
            // Only widgetType 9 items are touched, and their configChange falls back to
            // chartConfigBean. A component whose id equals a param's globalSearchFields takes the
            // first such param's defaultValue joined by commas, so ["A","B"] becomes "A,B".
            resourceList.forEach {
                if (it.widgetType == 9) {
                    if (it.configChange == null) {
                        it.configChange = it.chartConfigBean
                    }
                    it.configChange?.widgetProps?.filterComponentList?.forEach {
                        val paramListBeans =
                            linkParamList!!.filter { ds ->
                                ds.globalSearchFields == it.id
                            }
                        if (paramListBeans.isNotEmpty() && paramListBeans[0].defaultValue != null) {
                            val list = paramListBeans[0].defaultValue?.joinToString(",")
                            if (it.control?.type == "text") {
                                it.control?.defaultValue = list
                            } else {
                                it.control?.defaultValue = list
                            }
                        }
                    }
                }
            }
        }
        // ChartUtils.dataSort decides the display order.
        resultList = ChartUtils.dataSort(resourceList).toMutableList()
        if (refresh) {
            loadedFragments.clear()
            mBindingView.imgSkeleton.visible()
        }
        val displayList = ArrayList<BoardItemBean>()
        resultList?.let { displayList.addAll(it) }
        // An empty board gets the empty view, and the empty list is still set below.
        if (displayList.size == 0) mAdapter.setEmptyView(
            EmptyView(
                mContext, translate("暂无数据")
            )
        )
        // Page 1 replaces the list, and later pages append. With organTreeType other than "3" and
        // bizId 1, the list waits for the checkIfCrm chain (brands or people), which ends in
        // addBoardAllSelectView.
        if (mPage == 1) {
            if (this@BoardFragment.configType != "3") {
                if (mBoardBean != null && mBoardBean!!.bizId == 1) {
                    mViewModel.checkIfCrm()
                } else {
                    mAdapter.setNewInstance(displayList)
                }
            } else {
                mAdapter.setNewInstance(displayList)
            }
        } else {

            mAdapter.addData(displayList)
        }

        //通知父控件加载更多的显示状态
        EventBus.getDefault().post(SetWorkParentRefreshLayoutLoadMoreState(isLoadMore))
        mBindingView.imgSkeleton.gone()
    }

    /**
     * First load: works like loadData(true), but it also fetches the order rules and sends mPage
     * with an empty keyword.
     */
    override fun initData() {
        if (BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.netErrorPage.root.gone()
            mBindingView.imgSkeleton.visible()
            if (boardId != null) {
                mViewModel.getOrderRulerData()
                mViewModel.getMyBoard(mPage, "", boardId ?: "")
            } else {
                mBindingView.llSubscribe.visible()
                mViewModel.getSubsribeListData()
            }
        } else {
            val errorView = mBindingView.netErrorPage
            mBindingView.imgSkeleton.gone()
            mBindingView.llSubscribe.gone()
            errorView.root.visible()
            // LinkMovementMethod lets the highlighted "网络设置" part take taps, and its handler opens
            // the system settings; the transparent highlight color keeps a tap from tinting the
            // text.
            errorView.hintTv.highlightColor = Color.TRANSPARENT;
            errorView.hintTv.movementMethod = LinkMovementMethod.getInstance();

            errorView.hintTv.text = "无法连接到网络，请检查网络设置".createHighlightedMessage(
                translate("网络设置").trimIndent(), mThemeColor
            ) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            errorView.retryTv.text = translate("重新加载")
            // The retry button's solid color follows the current theme color.
            errorView.retryTv.getShapeDrawableBuilder().setSolidColor(mThemeColor)
            errorView.retryTv.getShapeDrawableBuilder().intoBackground();
        }
    }

    /**
     * Reads the keys that newInstance writes; "list" is cast back from the ArrayList stored there.
     */
    override fun fetchIntents() {
        if (arguments != null) {
            boardId = arguments?.getString("ID")
            type = arguments?.getString("BI_SUBSCRIBE")
            if (arguments?.getSerializable("list") != null) {
                workUpdate = false
                linkParamList =
                    arguments?.getSerializable("list") as MutableList<ParamListBean>
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(id: String? = null, linkParamList: List<ParamListBean>? = null, type: String? = null): BoardFragment {
            val fragment = BoardFragment()

            val args = Bundle().apply {
                putString("ID", id)
                putString("BI_SUBSCRIBE", type)
                if (linkParamList != null) {
                    putSerializable("list", ArrayList(linkParamList))
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Board mode only wires rvList. Subscribe mode wires rvListSubscribe with pull-to-refresh and
     * hooks the search box of a NewBiFragment parent.
     */
    override fun initView() {
        val parentFragment = this.parentFragment
        initScrollView()
        initClick()
        if (boardId != null) {
            mBindingView.llSubscribe.gone()
            mBindingView.rvList.layoutManager = LinearLayoutManager(mContext)
            mBindingView.rvList.addItemDecoration(mDecoration)
            mBindingView.rvList.adapter = mAdapter
        } else {
            mBindingView.rvListSubscribe.layoutManager = LinearLayoutManager(mContext)
            mBindingView.rvListSubscribe.addItemDecoration(mDecoration)
            mSubAdapter.setEmptyView(
                EmptyView(
                    mContext, translate("暂无数据")
                )
            )
            mBindingView.rvListSubscribe.adapter = mSubAdapter
            mBindingView.llSubscribe.visible()
            mBindingView.nsv.gone()
            mBindingView.rlBoard.gone()
            mBindingView.refreshLayout.setEnableLoadMore(false)
            mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
            // The refresh indicator closes at once and the subscription list is requested again,
            // without the skeleton.
            mBindingView.refreshLayout.setOnRefreshListener {
                mBindingView.refreshLayout.finishRefresh()
                mViewModel.getSubsribeListData()
            }
            mBindingView.tvAddSub.text = translate("新增订阅")
            if (parentFragment is NewBiFragment) {
                parentFragment.mBindingView.etSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    // Each keystroke filters the subscribed cards from resultList.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        onEditChange(s, parentFragment)

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })


                // Clearing the text fires onTextChanged, which restores the full list and hides
                // this button again.
                parentFragment.mBindingView.ivDel.setOnClickListener {
                    parentFragment.mBindingView.ivDel.visibility = View.GONE
                    parentFragment.mBindingView.etSearch.setText("")
                }

            }
        }
    }

    /**
     * bindScrollToShow ties the up button to nsv scrolling, and a failure there is only logged so
     * the rest of setup goes on; tapping the button scrolls back to the top.
     */
    private fun initScrollView() {
        try {
            if (isAdded) {
                mBindingView.nsv.bindScrollToShow(mBindingView.upRl)
            }
        } catch (e: Exception) {
            Log.e("BoardFragment", "e-> " + e.message)
        }
        mBindingView.upRl.setOnClickListener {
            mBindingView.nsv.smoothScrollTo(0, 0)
        }

    }

    /**
     * refresh restarts from page 1, and loadMore asks for the next page, which changeNewView
     * appends.
     */
    fun refresh() {
        workUpdate = true
        loadData(true)
    }

    fun loadMore() {
        loadData(false)
    }

    private fun initClick() {
        // Retry checks the network again before reloading from page 1.
        mBindingView.netErrorPage.retryTv.setOnClickListener {
            if (!BaseUtils.isNetWorkAvailable(
                    AppUtils.getContext()
                )
            ) {
                ToastUtils.showShort(translate("网络未连接，请检查后重试"))
            } else {
                loadData(true)
            }
        }
        // The report list observer resets canClickTag, so a second tap before the answer arrives
        // is ignored.
        mBindingView.llAddSubscribe.setOnClickListener {
            if (canClickTag){
                canClickTag = false
                mViewModel.getMyReport()
            }
        }
        // Sort settings open only for a non-empty list, with request code 4, so that
        // onActivityResult reloads on OK.
        mBindingView.imgSubsribeSort.setOnClickListener {
            this@BoardFragment.resultList?.let {
                if (resultList!!.size>0){
                    BISubscribeSettingActivity.launch(this,it,4)
                }
            }

        }
    }

    /**
     * 订阅 报表刷新广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBISubscribeRefresh(event: BISubscribeRefreshEvent) {
        // Only an instance inside a NewBiFragment reloads; a board opened elsewhere ignores this
        // event.
        if (parentFragment is NewBiFragment){
            loadData(true)
        }
    }

    /**
     * Container ids (position + 300) whose card fragment has been committed; clearing the set
     * makes rows build new fragments when they next attach.
     */
    private val loadedFragments = mutableSetOf<Int>()
    /**
     * Reapplies the subscribe search with the given text, as if it had been typed into the
     * parent's box.
     */
    fun changeLayout(str:String){
        val parentFragment = this.parentFragment
        if (parentFragment is NewBiFragment) {
            onEditChange(str, parentFragment)
        }
    }
    /**
     * Filters resultList into mSubAdapter without changing resultList; empty text shows the whole
     * list and restores the hint.
     */
    private fun onEditChange(s: CharSequence?, parentFragment: NewBiFragment) {
        loadedFragments.clear()
        if (!(s == null || s.length == 0)) {
            parentFragment.mBindingView.ivDel.visibility = View.VISIBLE
            //输入框的文字变化
            val resultList = ArrayList<BoardItemBean>()
            this.resultList?.forEach {
                // && binds tighter than ||, so a card is kept when its name contains the text, or
                // when its widgetType is 171 or 51 and a specialTypeList entry's name contains it;
                // "sales" keeps "Daily sales" and a type 51 card listing "sales team".
                if (it.name.contains(s) || (it.widgetType == 171 || it.widgetType == 51) && it.specialTypeList?.any { c -> c.name.contains(s) } == true) {
                    resultList.add(it)
                }
            }
            mBindingView.rvListSubscribe.smoothScrollToPosition(0)
            mSubAdapter.setNewInstance(resultList)
        } else {
            parentFragment.mBindingView.ivDel.visibility = View.GONE
            mSubAdapter.setNewInstance(this.resultList)
            parentFragment.mBindingView.etSearch.hint = translate("请搜索卡片名称")
        }
        mBindingView.rvListSubscribe.scrollToPosition(0)
    }

    /**
     * Refresh goes back to page 1 and forgets loaded fragments so the cards rebuild; otherwise the
     * next page is requested. Subscribe mode ignores the flag and reloads the whole list.
     */
    private fun loadData(refresh: Boolean) {
        //网络判断
        if (BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.netErrorPage.root.gone()
            mBindingView.imgSkeleton.visible()
            if (boardId != null) {
                if (refresh) {
                    mPage = 1
                    loadedFragments.clear()
                } else {
                    mPage++
                }
                mViewModel.getMyBoard(mPage, mKeyword, boardId ?: "")
            } else {
                mBindingView.llSubscribe.visible()
                mViewModel.getSubsribeListData()
            }
        } else {
            val errorView = mBindingView.netErrorPage
            mBindingView.imgSkeleton.gone()
            mBindingView.llSubscribe.gone()
            errorView.root.visible()
            errorView.hintTv.highlightColor = Color.TRANSPARENT;
            errorView.hintTv.movementMethod = LinkMovementMethod.getInstance();

            errorView.hintTv.text = "无法连接到网络，请检查网络设置".createHighlightedMessage(
                "网络设置", mThemeColor
            ) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            errorView.retryTv.text = translate("重新加载")
            errorView.retryTv.getShapeDrawableBuilder().setSolidColor(mThemeColor)
            errorView.retryTv.getShapeDrawableBuilder().intoBackground();
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Each row holds a FrameLayout into which a card fragment is placed; fragments maps adapter
     * positions to them for in-place updates.
     */
    private inner class BoardAdapter(
        val fragmentManager: FragmentManager
    ) : BaseQuickAdapter<BoardItemBean, BaseViewHolder>(
        R.layout.item_board_view
    ) {

        private val fragments = SparseArray<Fragment>()

        /**
         * Card fragments are made lazily on attach. Row 2 gets container id 302, and once that id
         * is in loadedFragments, scrolling back to the row keeps the committed fragment. A
         * destroyed fragment manager skips the row, and commitAllowingStateLoss avoids an
         * exception when the state is already saved.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            val position = holder.layoutPosition
            if (data.isEmpty()) {
                return
            }
            var item = data[position];
            val container: FrameLayout = holder.getView(R.id.fragment_container)

            // 为每个Fragment生成唯一ID
            val fragmentTag = position + 300
            if (!loadedFragments.contains(fragmentTag)) {
                if (fragmentManager.isDestroyed) {
                    return
                }
                container.id = fragmentTag
                // The position is stored on the item so that refreshItemView can later find this
                // fragment.
                item.position = position
                // 重新创建时应用最新数据
                val fragment = ChartUtils.initItemFragment(item)

                fragments.put(holder.adapterPosition, fragment)
                fragmentManager.beginTransaction().replace(container.id, fragment)
                    .commitAllowingStateLoss()
                loadedFragments.add(fragmentTag)
            }
        }

        /**
         * Sizes a row from the grid size in chartConfigBean. h=3 gives dpToPx(3*20 + 2*8) =
         * dpToPx(76); w=6 gives dpToPx(6 * getScreenWidth(true) / 12) in integer math, and w of 12
         * or more fills the width.
         */
        override fun convert(holder: BaseViewHolder, item: BoardItemBean) {
            val h = item.chartConfigBean?.position?.h ?: 0
            val w = item.chartConfigBean?.position?.w ?: 0
            // The type inside widgetProps wins over item.widgetType, but the 171/51 check below
            // reads item.widgetType.
            var widgetType = item.chartConfigBean?.widgetProps?.widgetType ?: item.widgetType
            // Without a grid size, or for types 171 and 51, types 17, 1, 5 and 19 wrap their
            // height at full width, and other types keep the holder's current size.
            if (h == 0 || w == 0 || item.widgetType == 171||item.widgetType == 51) {
                when (widgetType) {
                    17, 1, 5, 19 -> {
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        holder.itemView.layoutParams = layoutParams
                    }
                    else -> {}
                }
                return
            }
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = DisplayUtil.dpToPx(h * 20 + (h - 1) * 8)
            if (w<12)
                layoutParams.width = DisplayUtil.dpToPx(w*ScreenUtil.getScreenWidth(true)/12)
            else{
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            holder.itemView.layoutParams = layoutParams
        }

        /**
         * Looks up the fragment stored under its adapter position at commit time; only
         * UpdatableFragment children take the update.
         */
        fun updateFragmentAtPosition(position: Int, newData: BoardItemBean) {
            val fragment = fragments[position]
            (fragment as? UpdatableFragment)?.updateData(newData)
        }
    }
}
