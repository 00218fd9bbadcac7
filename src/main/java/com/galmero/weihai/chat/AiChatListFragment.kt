/*
 * Shows the user's AI agents in a pull-to-refresh RecyclerView, with name search, long-press drag
 * reordering and a footer that appears only when the rows overflow the view. Each refresh asks the
 * view model for the list, and the result arrives through aiAgentListLiveData. A logged-out
 * refresh instead builds one built-in agent locally, an empty successful result replaces the list
 * with a WebView page, and a no-network error clears the list and shows a retry page. aiAgentData
 * holds the full unfiltered list that search filters from, while tempData, sortFrom and sortEnd
 * hold a drag snapshot until listSortLiveData fires. EventBus events for language, decoration
 * colors, login, token expiry and unread messages update text and colors or reload the list.
 */
package com.galmero.weihai.chat

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils
import com.weldarel.module_lib.net.KERROR
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.EmptyView
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.api.SwitchAgentEvent
import com.galmero.weihai.api.UnReadMsg
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.chat.adapter.AiAgentListAdapter
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.MatImageVO
import com.galmero.weihai.databinding.FragmentAiChatListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.GuideAiPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiChatListFragment : BaseVMFragment<FragmentAiChatListBinding, AiChatListViewModel>() {
    /**
     * Lazy, so one adapter instance is created on first use and kept when logoutEvent runs
     * initView again.
     */
    private val listAdapter by lazy { AiAgentListAdapter() }
    /**
     * Tap debounce flag: a tap clears it and a postDelayed sets it back after 1000 ms, so taps in
     * between are dropped.
     */
    private var isCanClick = true
    /**
     * The last text typed in the search box, kept so each later load or logged-out refresh applies
     * the same filter; it is trimmed only when matching.
     */
    private var searchKey = ""
    /**
     * -1 means no drag in progress. It is set in onItemDragStart, read in onItemDragEnd, and reset
     * on a no-op drop or when listSortLiveData fires.
     */
    private var sortFrom = -1
    private var sortEnd = -1
    /**
     * The full unfiltered list. It is null until the first load and set to null again on a
     * no-network error, which turns off search filtering and footer checks.
     */
    private var aiAgentData : MutableList<AiAgentBean>? = null
    /**
     * A copy of the adapter order taken when a drag starts, so pre-move positions can still be
     * looked up after the adapter has reordered its rows.
     */
    private var tempData : List<AiAgentBean>? = null
    /**
     * Set when the guide state comes back false. restoreGuideView shows the popup again only while
     * this is true; the popup callback and token expiry clear it.
     */
    private var isRestoreShowGuide = false
    /**
     * True after a no-network error. It blocks search filtering and makes initTranslate rebuild
     * the error page in the new language.
     */
    private var isNetError = false
    /**
     * Inflated once on the first overflow and reused for each setFooterView and removeFooterView
     * call.
     */
    private var footerView : View? = null
    /**
     * Only used when hosted by AiChatListActivity: a tap finishes that activity only while this is
     * true; setIsJumpFinish changes it.
     */
    private var mIsJumpFinish = true
    /**
     * Guards initWebView, so settings and the first page load happen once per fragment instance.
     */
    private var isInitWebView = false

    /**
     * Kept so hideGuideView can dismiss it; the popup is built with isDestroyOnDismiss, so
     * showGuideView builds a new one each time.
     */
    private var guideAiPopupView: BasePopupView? = null

    companion object {
        @JvmStatic
        fun newInstance(): AiChatListFragment {
            return AiChatListFragment()
        }
    }

    override fun initData() {
        mBindingView.smartRefresh.setRefreshHeader(CustomHeader(mContext))
        // autoRefresh fires the refresh listener registered in initView, and that listener starts
        // the actual load.
        mBindingView.smartRefresh.autoRefresh()
        // The guide check runs only under HomeActivity, because initGuideView casts the activity
        // to it.
        if(requireActivity() != null && requireActivity() is HomeActivity) {
            onSyncGuideState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
    }

    /**
     * Reapplies the translated title and hint. The error page is rebuilt because its text is
     * translated once, when it is inflated.
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "灵心智能体".translate()
            etAiSearch.hint = "搜索智能体".translate()
        }
        if (isNetError) {
            initNetErrorEmptyView()
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        initColorState()
        listAdapter.setOnItemClickListener { _, _, position ->
            if(isCanClick){
                isCanClick = false
                mBindingView.rvChatList.postDelayed({ isCanClick = true }, 1000)
            }else {
                return@setOnItemClickListener
            }
            // Logged-in users open a chat with the tapped agent; users with no stored user info
            // are sent to LoginActivity instead.
            if (UserInfoUtils.getUserInfo() != null) {
                listAdapter.notifyReadMsg(position)
                // Inside AiChatListActivity the choice is broadcast as SwitchAgentEvent instead of
                // starting a new screen; anywhere else, NewAiChatActivity gets the id and name
                // extras plus type "activity".
                if (requireActivity() is AiChatListActivity) {
                    EventBus.getDefault().post(SwitchAgentEvent(listAdapter.data[position].id, listAdapter.data[position].name))
                    if (mIsJumpFinish) {
                        requireActivity().finish()
                    }
                } else {
                    val intent = Intent(getContext(), NewAiChatActivity::class.java)
                    intent.putExtra("agentId", listAdapter.data[position].id)
                    intent.putExtra("agentName", listAdapter.data[position].name)
                    intent.putExtra("type", "activity")
                    startActivity(intent)
                }
            } else {
                NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
            }
        }

        mBindingView.rvChatList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = listAdapter
        }
        listAdapter.draggableModule.isDragEnabled = true
        listAdapter.draggableModule.isDragOnLongPressEnabled = true
        listAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                tempData = listAdapter.data.toMutableList()
                sortFrom = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                sortEnd = pos
                // -1 means no valid drop position was reported, so nothing is sent and the
                // snapshot is kept.
                if(sortEnd == -1) return
                // Dropping an item back where it started sends nothing and clears the drag state
                // at once.
                if(sortFrom == sortEnd) {
                    sortFrom = -1
                    sortEnd = -1
                    tempData = null
                    return
                }
                // The first argument to listSort is the id of the agent that ends up directly
                // above the dropped one, read from the snapshot: there is none at the top, so null
                // is sent. When moving down from 1 to 3, rows shift up and snapshot row 3 sits
                // above, so tempData[3] is used; when moving up from 5 to 2, snapshot row 1 sits
                // above, so tempData[sortEnd-1] is used.
                if (sortEnd == 0) {
                    mViewModel.listSort(null, tempData!![sortFrom].id.toLong(), tempData!![sortFrom].tenantId)
                } else if(sortFrom < sortEnd) {
                    mViewModel.listSort(tempData!![sortEnd].id.toLong(), tempData!![sortFrom].id.toLong(), tempData!![sortFrom].tenantId)
                } else {
                    try {
                        mViewModel.listSort(tempData!![sortEnd-1].id.toLong(), tempData!![sortFrom].id.toLong(), tempData!![sortFrom].tenantId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        mBindingView.smartRefresh.setEnableLoadMore(false)
        mBindingView.smartRefresh.setOnRefreshListener {
            // The spinner closes immediately; results arrive later through the aiAgentListLiveData
            // observer.
            mBindingView.smartRefresh.finishRefresh()
            if (UserInfoUtils.getUserInfo() != null) {
                mViewModel.getAiAgentList()
            } else {
                // 未登录时，调用默认的AI列表数据
                val defaultAgentList = mutableListOf<AiAgentBean>()
                val defaultAgent = createDefaultAiAgent()
                defaultAgentList.add(defaultAgent)
                aiAgentData = defaultAgentList

                // 应用搜索过滤
                if (searchKey.isNotEmpty()) {
                    // Matching is a plain substring check on the name, using the trimmed key and
                    // case-sensitive comparison.
                    val filteredData = aiAgentData!!.filter { agent -> agent.name.contains(searchKey.trim()) }
                    listAdapter.data = filteredData.toMutableList()

                } else {
                    listAdapter.data = defaultAgentList
                }
                listAdapter.notifyDataSetChanged()
                checkAndAddFooter()
            }
        }

        mBindingView.etAiSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stored even when filtering is skipped below, so the next successful load applies
                // it.
                searchKey = s?.toString() ?: ""
                // Skipped before the first load and while the network error page is shown.
                if(aiAgentData != null && !isNetError) {
                    if (s != null && s.toString().isNotEmpty()) {
                        val filteredData = aiAgentData!!.filter { agent -> agent.name.contains(s.toString().trim()) }
                        // The empty view is set only while a query is active, so a query with no
                        // matches shows the placeholder; clearing the query removes it.
                        initEmptyView()
                        listAdapter.data = filteredData.toMutableList()
                        // Dragging is turned off while filtered, so drags happen only on the full
                        // list that tempData snapshots.
                        listAdapter.draggableModule.isDragEnabled = false
                        listAdapter.draggableModule.isDragOnLongPressEnabled = false
                    } else {
                        listAdapter.removeEmptyView()
                        listAdapter.data = aiAgentData!!
                        listAdapter.draggableModule.isDragEnabled = true
                        listAdapter.draggableModule.isDragOnLongPressEnabled = true
                    }
                    listAdapter.notifyDataSetChanged()
                    checkAndAddFooter()
                }
            }

        })

        InputKeyUtils.registerSoftInputChangedListener(requireActivity()) {
            // Clears search focus when the reported value drops to zero or below.
            if (it <= 0) {
                mBindingView.etAiSearch.clearFocus()
            }
        }

        mBindingView.etAiSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mBindingView.etAiSearch)
                true
            } else
                false
        }

        initTranslate()

    }

    /**
     * Posted so the RecyclerView has a width and height before measuring. The content height is
     * estimated as the height of row 0 times the shown rows. For example, 80px × 12 = 960 >
     * 800px visible adds the footer, and 80px × 8 = 640 removes it.
     */
    private fun checkAndAddFooter() {
        mBindingView.rvChatList.post {
            // Does nothing while no list is loaded, for example after a no-network error.
            if (aiAgentData!=null){
                if (listAdapter.itemCount == 0) {
                    footerView?.let{
                        listAdapter.removeFooterView(it)
                    }
                } else {

                    val layoutManager = mBindingView.rvChatList.layoutManager!!
                    var dataTotalHeight = 0
                    // If row 0 is not laid out, findViewByPosition returns null, dataTotalHeight
                    // stays 0 and the footer is removed.
                    layoutManager.findViewByPosition(0)?.let {
                        it.measure(
                            View.MeasureSpec.makeMeasureSpec(mBindingView.rvChatList.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        dataTotalHeight =  (it.measuredHeight * listAdapter.data.size)
                    }

                    if (dataTotalHeight > (mBindingView.rvChatList.height)) {
                        if (footerView == null) {
                            footerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ai_list_footer_view,mBindingView.rvChatList,false)
                        }
                        // The hint is set on every check, so a language change shows the next time
                        // the footer is evaluated.
                        footerView!!.findViewById<TextView>(R.id.tv_bottomHint).text = "到底啦~".translate()
                        listAdapter.setFooterView(footerView!!)
                    } else {
                        footerView?.let {
                            listAdapter.removeFooterView(it)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the last reply shown on each row stays current after returning
        // from a chat.
        refreshData()
    }

    /**
     * 只更新内容，不更新顺序
     */
    private fun refreshData() {
        // Fresh items are matched to the current rows by id, and only latestChatRespContent is
        // copied over. Agents added or removed on the server do not change here, and the adapter
        // is notified even when the result is null or empty.
        mViewModel.getAiAgentList { list ->
            list?.let {
                if (list.isNotEmpty()) {
                    val dataMap = list.associateBy { it.id }
                    listAdapter.data.forEach { oldItem ->
                        dataMap[oldItem.id]?.let { item ->
                            oldItem.latestChatRespContent = item.latestChatRespContent
                        }
                    }
                }
            }
            listAdapter.notifyDataSetChanged()
        }
    }


    private fun onSyncGuideState() {
        if (UserInfoUtils.isLogin()) {
            // Only a result of exactly false shows the guide; true or null does nothing.
            mViewModel.getGuideState { isSuccess ->
                if (isSuccess == false) {
                    isRestoreShowGuide = true
                    initGuideView()
                }
            }
        }
    }

    override fun initObserver() {
        mViewModel.apply {
            aiAgentListLiveData.observe(this@AiChatListFragment) { resultState ->
                when (resultState) {
                    is ResultState.Success -> {
                        // The first success after a network error removes the error page before
                        // showing data.
                        if (isNetError) {
                            isNetError = false
                            listAdapter.removeEmptyView()
                        }
                        resultState.data?.result?.let {data ->
                            if (data.isEmpty()) {
                                mBindingView.smartRefresh.visibility = View.GONE
                                mBindingView.webView.visibility = View.VISIBLE
                                initWebView()
                            } else {
                                mBindingView.webView.visibility = View.GONE
                                mBindingView.smartRefresh.visibility = View.VISIBLE
                                // Unread flags are carried from the current rows onto the fresh
                                // items with the same id, so a reload keeps them. For example, if
                                // row A is flagged, the new A is flagged too.
                                listAdapter.data.forEach { chatData ->
                                    if (chatData.isHaveUnReadMsg) {
                                        data.forEach {
                                            if (chatData.id == it.id) {
                                                it.isHaveUnReadMsg = true
                                            }
                                        }
                                    }
                                }
                                // Copied into a new list, which becomes the base for search
                                // filtering.
                                aiAgentData = data.toMutableList()

                                // 应用本地搜索过滤
                                if (searchKey.isNotEmpty()) {
                                    val filteredData = aiAgentData!!.filter { agent ->
                                        agent.name.contains(searchKey.trim())
                                    }
                                    listAdapter.data = filteredData.toMutableList()

                                } else {
                                    listAdapter.data = aiAgentData!!
                                }

                                listAdapter.notifyDataSetChanged()
                                checkAndAddFooter()
                            }
                        }
                    }
                    is ResultState.Error -> {
                        // Only the no-network code is handled; other codes, or a null code, leave
                        // the list as it is.
                        resultState.e.code?.let {
                            when (it) {
                                KERROR.NO_NET_ERROR.key -> {
                                    ToastUtils.showShort("网络未连接，请检查后重试".translate())
                                    isNetError = true
                                    aiAgentData = null
                                    listAdapter.data.clear()
                                    listAdapter.notifyDataSetChanged()
                                    initNetErrorEmptyView()
                                }
                            }
                        }
                    }
                    is ResultState.Loading -> {
                    }
                }
            }

            // Any sort result clears the drag snapshot, whatever it contains.
            listSortLiveData.observe(this@AiChatListFragment) {
                tempData = null
                sortFrom = -1
                sortEnd = -1
            }
        }
    }

    private fun initWebView() {
        // Returns early on later calls, so the settings and first load are applied once.
        if(isInitWebView) {
            return
        }
        isInitWebView = true
        val webSettings = mBindingView.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.defaultFontSize = 10
        webSettings.textZoom = 100
        webSettings.setSavePassword(false)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.setGeolocationEnabled(true)
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)
            mBindingView.webView.webViewClient = getWebViewClient()
        mBindingView.webView.loadUrl("https://app.example/static/portal/web/index.html")
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * tel: links open the dialer. Every other URL is loaded in this same WebView and the
             * method returns true.
             */
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                }
                mBindingView.webView.loadUrl(loadUrl)
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, errurl: String) {
                // A toast appears only when the failing URL equals the page currently shown;
                // errors for other resources are ignored.
                if (view.url == errurl) {
                    showToast("加载失败")
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                mBindingView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Cancelling aborts the load on any certificate error.
                handler?.cancel()
            }
        }
    }

    private fun initGuideView() {
        // The guide appears only while HomeActivity's CURRENT_TAG equals this exact tag.
        if ((requireActivity() as HomeActivity).CURRENT_TAG != "app_1596") return
        showGuideView()
    }


    /**
     * Dismisses the popup but keeps isRestoreShowGuide, so restoreGuideView can show it again
     * later.
     */
    fun hideGuideView() {
        guideAiPopupView?.dismiss()
    }

    fun restoreGuideView() {
        if (isRestoreShowGuide) {
            showGuideView()
        }
    }

    fun setBackIcon() {
        mBindingView.ivBack.visible()
        mBindingView.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun setIsJumpFinish(isJumpFinish: Boolean) {
        mIsJumpFinish = isJumpFinish
    }

    override fun fetchIntents() {
    }

    private fun showGuideView() {
        // A back press cannot dismiss the popup. Its callback clears the restore flag and calls
        // syncGuideState, whose result is ignored.
        guideAiPopupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation).asCustom(GuideAiPopupView(mContext){
                isRestoreShowGuide = false
                mViewModel.syncGuideState { isSuccess ->
                }
            }).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        initColorState()
    }

    private fun initColorState() {
        mBindingView.tvTitle.setTextColor(DecorationManager.getFontDefColor())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: TokenExpiredEvent) {
        // On token expiry, shows the list area with no rows and clears the guide flag, then runs
        // initView and initData again, which starts a fresh auto-refresh.
        mBindingView.webView.visibility = View.GONE
        mBindingView.smartRefresh.visibility = View.VISIBLE
        listAdapter.setNewInstance(arrayListOf())
        isRestoreShowGuide = false
        checkAndAddFooter()
        initView()
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnReadMsg(unReadMsg: UnReadMsg) {
        listAdapter.notifyUnReadMsg(unReadMsg.agentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        mBindingView.webView.visibility = View.GONE
        mBindingView.smartRefresh.visibility = View.VISIBLE
        // Clearing the text fires the TextWatcher, so searchKey becomes empty before the reload.
        mBindingView.etAiSearch.setText("")
        listAdapter.setNewInstance(arrayListOf())
        checkAndAddFooter()
        initData()
    }

    fun initEmptyView() {
        // Set by the search watcher only while a query is active, so the placeholder appears only
        // for a query with no matches.
        listAdapter.setEmptyView(EmptyView(mContext, "暂无数据"))
    }

    private fun initNetErrorEmptyView() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.include_common_error_page_layout, null, false)
        val message = view.findViewById<TextView>(R.id.hintTv)
        val networkExceptionTv = view.findViewById<ShapeTextView>(R.id.retryTv)
        val decorationColor: Int = DecorationManager.getCurrentWithDef()
        message.highlightColor = Color.TRANSPARENT
        message.movementMethod = LinkMovementMethod.getInstance()
        // Literal backslash-n sequences in the translated text become real line breaks, and the
        // highlighted part opens the system settings screen when tapped.
        message.setText("无法连接到网络，请检查网络设置".translate().replace("\\n", "\n").createHighlightedMessage("网络设置".translate().trimIndent(), decorationColor) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        })
        networkExceptionTv.getShapeDrawableBuilder().setSolidColor(decorationColor).intoBackground()
        networkExceptionTv.setText("重新加载".translate())
        networkExceptionTv.setOnClickListener {
            // Retry starts a refresh, which goes through the same refresh listener as a pull.
            mBindingView.smartRefresh.autoRefresh()
        }
        listAdapter.setEmptyView(view)
    }

    /**
     * The agent shown when logged out. Every field is fixed, and tapping it passes this id to the
     * chat screen like any loaded agent.
     */
    private fun createDefaultAiAgent(): AiAgentBean {
        val defaultMatImage = MatImageVO(
            id = "unique_id",
            imageUrl = "https://assets.example/mat/2024-05/28/1716879808873wanb/C.png",
            isSystem = 0,
            transparentUrl = "transparent_url"
        )

        return AiAgentBean(
            agentMode = 0,
            chatAccuracy = 0.9f,
            description = "官方Bot",
            headUserId = "user_id",
            headUserName = "用户名称",
            id = "1800506547815849984",
            chatId = null,
            image = "https://assets.example/mat/2024-05/28/1716879808873wanb/C.png",
            isMemory = 0,
            isVoiceInteract = 0,
            knowledgeId = "",
            matImageVO = defaultMatImage,
            maxRefCharacters = 0,
            modelId = "",
            name = "智能助手",
            openingCopy = "开场白",
            openingCopyReplace = "替换开场白",
            openingPreQuestions = "",
            prompt = "主题",
            refSegments = 0,
            retrievalMode = 0,
            similarity = 0f,
            temperature = 0.85f,
            tenantId = 0,
            theme = "提示",
            type = 0,
            userSuggestion = "用户建议",
            latestChatRespContent = null,
            isHaveUnReadMsg = false
        )
    }
}
