/*
 * Shows a paged list of notification messages for one portal system, whose code, name and origin
 * come from intent extras. Tapping a row first asks checkMsgState whether the message was
 * withdrawn, then marks it read and routes by targetAppType to a web page, a detail screen or
 * nothing. Pull-to-refresh and load-more call getMsgList with mPage, and the msgLiveData observer
 * decides whether to replace or append rows and rolls mPage back after an empty or failed later
 * page. The unread count from getCount sets the title suffix and whether the mark-all-read button
 * shows, and it is fetched again after mark-all-read and after msgStatusData succeeds.
 */
package com.galmero.weihai.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.EmptyView
import com.galmero.weihai.api.EventRefreshJiPush
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.certify.CertifyDetActivity
import com.galmero.weihai.databinding.ActivityNotifyListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.message.adapter.NotifyListAdapter
import com.galmero.weihai.message.viewmodel.NotifyListViewModel
import com.galmero.weihai.mine.feedback.FeedbackDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.utils.JumpUtils
import org.greenrobot.eventbus.EventBus

class NotifyListActivity : BaseVMActivity<ActivityNotifyListBinding, NotifyListViewModel>() {
    /**
     * Portal code passed to every view model call; it stays empty when the extra is absent, and
     * then the settings tap sends no request.
     */
    private var mPortalSystemCode: String = ""
    private var mPortalSystemName: String = ""
    /**
     * Non-empty whenever the launching intent carried a from extra, and in that case the settings
     * icon is hidden.
     */
    private var mFrom: String = ""
    /**
     * 1-based page of the last request. Refresh resets it to 1 and load-more raises it before
     * requesting. The list observer lowers it again when a later page returns null or an error, so
     * the next load-more asks for the same page.
     */
    private var mPage = 1
    /**
     * Kept so that the mark-all-read callback and the settings result can each dismiss their own
     * popup.
     */
    private var mReadAllPop: BasePopupView? = null
    private var mNotifyPop: BasePopupView? = null

    override fun getBundleEx() {
        mPortalSystemCode = intent.getStringExtra("portalSystemCode") ?: ""
        mPortalSystemName = intent.getStringExtra("portalSystemName") ?: ""
        mFrom = intent.getStringExtra("from") ?: ""
    }

    override fun initView() {
        mBindingView.tvTitle.text = "通知".translate()
        // Clears every JPush notification from the system tray as soon as the list opens.
        JPushInterface.clearAllNotifications(AppUtils.getContext())
        DecorationManager.initBackground(mContext, mBindingView.root)
        if (mFrom.isNotEmpty()) {
            mBindingView.ivSet.visibility = View.GONE
        }
        getNumCount()
        mBindingView.ivClear.setOnClickListener {
            mReadAllPop = XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(ReadAllPop(this) {
                    // Runs only after the user confirms in ReadAllPop. When it completes, the list
                    // reloads from page 1 through initData and the count is fetched again, so the
                    // clear button hides once the count reaches zero.
                    mViewModel.clearAllMsgStatus(mPortalSystemCode) {
                        mReadAllPop?.dismiss()
                        ToastUtils.showShort("已将所有消息标记为已读".translate())
                        // Posts EventRefreshJiPush with an empty string so that EventBus
                        // subscribers can react to the changed read state.
                        EventBus.getDefault().post(EventRefreshJiPush(""))
                        mPage = 1
                        initData()
                        getNumCount()
                    }
                })
                .show()
        }
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.ivSet.setOnClickListener {
            // The response arrives through notifyStatusLiveData, and that observer builds the
            // settings popup.
            if (mPortalSystemCode.isNotEmpty()) {
                mViewModel.getNotifyStatus(mPortalSystemCode)
            }
        }
        mBindingView.rvList.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvList.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this, "暂无通知".translate()))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MessageItem
            // A true result means the message was withdrawn, so only a toast is shown and the read
            // state is left as it was.
            mViewModel.checkMsgState(item.id) {
                if (it) {
                    showToast("消息已撤回".translate())
                } else {
                    //修改已读状态
                    if (item.readStatus != "1") {
                        // updateMsgStatus takes messageId, while checkMsgState took id. The item
                        // is set to read and redrawn at once, without waiting for the server's
                        // answer.
                        mViewModel.updateMsgStatus(item.messageId)
                        item.readStatus = "1"
                        mAdapter.notifyItemChanged(position)
                    }
                    // Type 0 and any type not listed here only mark the item read.
                    when (item.targetAppType) {
                        "0" -> {

                        }
                        "1" -> {
                            // A targetUrl that starts with http, https included, goes to
                            // jumpToPage. Any other value, or null, goes to goLx. If mContext is
                            // null, the click handler returns without navigating.
                            if (item.targetUrl?.startsWith("http") == true) {
                                JumpUtils.jumpToPage(this@NotifyListActivity, item)
                            } else {
                                JumpUtils.goLx(mContext ?: return@checkMsgState, item)
                            }
                        }
                        "2" -> {
                            // For WHZX the detail is fetched by targetId, and a null result does
                            // nothing. A missing source, or any source other than 1, opens
                            // NotifyH5Activity with the detail and the item title. Source 1 opens
                            // OfflineDetailActivity with sourceId, or with an empty string when
                            // sourceId is null.
                            if (mPortalSystemCode == "WHZX") {
                                mViewModel.getMessageDetail(item.targetId) { data ->
                                    if (data != null) {
                                        if (data.source.isNullOrEmpty() || data.source != "1") {
                                            val bundle = Bundle()
                                            bundle.putSerializable("item", data)
                                            bundle.putString("name", item.title)
                                            startActy(NotifyH5Activity::class.java, bundle)
                                        } else {
                                            OfflineDetailActivity.startActivity(mContext, data.sourceId ?: "")
                                        }
                                    }
                                }
                            } else {
                                JumpUtils.jumpToPage(this@NotifyListActivity, item)
                            }
                        }
                        "4" -> {
                            // Same as type 2 for WHZX, except that every non-null detail opens
                            // NotifyH5Activity whatever its source.
                            if (mPortalSystemCode == "WHZX") {
                                mViewModel.getMessageDetail(item.targetId) { data ->
                                    if (data != null) {
                                        val bundle = Bundle()
                                        bundle.putSerializable("item", data)
                                        bundle.putString("name", item.title)
                                        startActy(NotifyH5Activity::class.java, bundle)
                                    }
                                }
                            } else {
                                JumpUtils.jumpToPage(this@NotifyListActivity, item)
                            }
                        }
                        "5" -> {
                            // Only target 4 opens the certification detail; other targets do
                            // nothing.
                            if (item.targetAppType == "5" && item.target == "4") {
                                CertifyDetActivity.startActivity(mContext, item.targetId)
                            }
                        }
                        "6" -> {
                            // Only SYS portal items whose target is 10000 or 10001 and whose
                            // targetId is non-empty open the feedback detail.
                            if (item.portalSystemCode == "SYS" && (item.target == "10000" || item.target == "10001")) {
                                if (!item.targetId.isNullOrEmpty()) {
                                    FeedbackDetActivity.startActivity(mContext, item.targetId)
                                }
                            }
                        }
                    }
                }
            }
        }
        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.getMsgList(mPage, mPortalSystemCode)
        }
        mBindingView.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, so the observer sees a page above 1 and appends the rows.
            mPage++
            mViewModel.getMsgList(mPage, mPortalSystemCode)
        }
        initTranslate()
    }

    /**
     * For example, a count of 3 sets the translated title followed by （3） and shows ivClear, while
     * 0 sets the plain title and hides it.
     */
    private fun getNumCount() {
        mViewModel.getCount(mPortalSystemCode) {
            if (it != 0) {
                mBindingView.tvTitle.text = "通知".translate() + "（" + it + "）"
                mBindingView.ivClear.visibility = View.VISIBLE
            } else {
                mBindingView.tvTitle.text = "通知".translate()
                mBindingView.ivClear.visibility = View.GONE
            }
        }
    }

    override fun initObserver() {
        mViewModel.notifyStatusLiveData.observe(this@NotifyListActivity, Observer {
            when (it) {
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    val data = it.data
                    if (data != null) {
                        // A portal code missing from the returned map counts as status 1, and that
                        // value is handed to the popup.
                        val switchStatus = data.getOrDefault(mPortalSystemCode, 1)
                        mNotifyPop = XPopup.Builder(this@NotifyListActivity)
                            .hasShadowBg(true)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .enableDrag(false)
                            .asCustom(NotifySettingtPop(this@NotifyListActivity, switchStatus, mPortalSystemName) {
                                // True sends status 0 and false sends 1. The popup closes only
                                // when updateNotifyStatusData reports success, so after an error
                                // it stays open.
                                if (it) {
                                    mViewModel.updateNotifyStatus(0, mPortalSystemCode)
                                } else {
                                    mViewModel.updateNotifyStatus(1, mPortalSystemCode)
                                }
                            })
                            .show()
                    }
                }
                is ResultState.Error -> {

                }
            }
        })
        mViewModel.msgStatusData.observe(this, Observer {
            when (it) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    getNumCount()
                    EventBus.getDefault().post(EventRefreshJiPush(""))
                }
                is ResultState.Error -> {

                }
            }
        })
        mViewModel.updateNotifyStatusData().observe(this@NotifyListActivity, Observer {
            when (it) {
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    ToastUtils.showShort("推送设置成功".translate())
                    mNotifyPop?.dismiss()
                }
                is ResultState.Error -> {

                }
            }
        })
        mViewModel.msgLiveData.observe(this, Observer {
            // The refresh indicator is stopped on every emission, including Loading and Error. The
            // load-more indicator is stopped on a later-page success, a null list or an error.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    if (it.data != null) {
                        it.data?.run {
                            // Page 1 replaces all rows, which also refreshes them after
                            // mark-all-read. Later pages are appended and end the load-more
                            // indicator.
                            if (mPage == 1) {
                                mAdapter.setNewInstance(it.data as MutableList<MessageItem>?)
                            } else {
                                mBindingView.refreshLayout.finishLoadMore()
                                mAdapter.addData(it.data as MutableList<MessageItem>)
                            }
                            // Load-more stays enabled only when the page held 10 or more items; 7
                            // rows, for example, mean no further page is requested. Inside run, it
                            // still refers to the ResultState, not to the list.
                            mBindingView.refreshLayout.setEnableLoadMore(it.data?.size ?: 0 >= 10)
                        }
                    } else {
                        // A null list ends paging: the counter goes back when it is above 1, and
                        // load-more is turned off.
                        mBindingView.refreshLayout.finishLoadMore()
                        if (mPage > 1) mPage--
                        mBindingView.refreshLayout.setEnableLoadMore(false)
                    }
                }
                is ResultState.Error -> {
                    // After an error load-more stays enabled, and the counter goes back so that a
                    // retry asks for the same page.
                    mBindingView.refreshLayout.finishLoadMore()
                    if (mPage > 1) mPage--
                }
            }
        })
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        // Requests whatever mPage holds; the mark-all-read path sets it to 1 before calling this.
        mViewModel.getMsgList(mPage, mPortalSystemCode)
    }

    /**
     * Lazy, so initView can use it even though it is declared later; it starts empty and the
     * msgLiveData observer fills it.
     */
    private val mAdapter: NotifyListAdapter by lazy {
        NotifyListAdapter(arrayListOf())
    }

    private fun initTranslate() {
    }

}
