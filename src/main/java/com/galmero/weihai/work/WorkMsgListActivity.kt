/*
 * Shows a paged list of messages, lets the user mark all of them as read, and sends a tapped
 * message to the screen that matches its fields. initView wires up the clicks, pull-to-refresh and
 * load-more, and the item taps. Each of these calls the ViewModel. initObserver then reacts to the
 * LiveData results the ViewModel posts: it refreshes the unread count, fills or extends the list,
 * and opens detail screens. Several pieces of state are shared between the listeners and the
 * observers. mPage is the page last requested, mTitle carries a tapped message's title to the
 * detail observer, and mReadAllPop keeps the popup so its own callback can close it.
 */
package com.galmero.weihai.work

import android.os.Bundle
import android.view.View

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
import com.galmero.weihai.databinding.ActivityWorkMsgListBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.certify.CertifyDetActivity
import com.galmero.weihai.message.NotifyH5Activity
import com.galmero.weihai.message.ReadAllPop
import com.galmero.weihai.mine.feedback.FeedbackDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.WorkMsgAdapter
import com.galmero.weihai.work.model.WorkMsgViewModel

import org.greenrobot.eventbus.EventBus

class WorkMsgListActivity : BaseVMActivity<ActivityWorkMsgListBinding, WorkMsgViewModel>() {
    override fun initView() {
        // System notifications are cleared as the screen opens, and the unread count is then
        // fetched to set the title and the clear button.
        JPushInterface.clearAllNotifications(AppUtils.getContext())
        getNumCount()

        mBindingView.ivClear.setOnClickListener {
            // The popup is kept in a field because the callback passed into ReadAllPop must
            // dismiss it. After the server clears every message, the page goes back to 1 and the
            // first page and the count are reloaded. EventRefreshJiPush is also posted so other
            // subscribers can refresh.
            mReadAllPop = XPopup.Builder(this).hasShadowBg(true).isViewMode(true)
                .isDestroyOnDismiss(true).enableDrag(false)
                .asCustom(ReadAllPop(this) {
                    mViewModel.clearAllMsgStatus("") {
                        mReadAllPop?.dismiss()
                        ToastUtils.showShort("已将所有消息标记为已读".translate())
                        EventBus.getDefault().post(EventRefreshJiPush(""))
                        mPage = 1
                        initData()
                        getNumCount()
                    }
                }).show()
        }

        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.rvList.layoutManager = LinearLayoutManager(this)
        mBindingView.rvList.adapter = mAdapter
        // Setting mPage to 1 makes the list observer replace the adapter contents instead of
        // appending to them.
        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.getMsgList(mPage)
        }
        // mPage is raised before the request is sent. If it fails, the error observer lowers it
        // again, so a failed page 3 leaves mPage at 2 and the next load-more asks for page 3
        // again.
        mBindingView.refreshLayout.setOnLoadMoreListener {
            mPage++
            mViewModel.getMsgList(mPage)
        }
        val emptyView = EmptyView(this, "暂无消息".translate())
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MessageItem

            // A true result means the message was withdrawn: only a toast is shown, and the
            // message is neither marked read nor opened.
            mViewModel.checkMsgState(item.id) {
                if (it) {
                    showToast("消息已撤回".translate())
                } else {
                    // The row is marked read on the device at once, without waiting for the
                    // server. The server's success later triggers a recount through
                    // updateMsgStatusLiveData.
                    if (item.readStatus != "1") {
                        mViewModel.updateMsgStatus(item.messageId)
                        item.readStatus = "1"
                        mAdapter.notifyItemChanged(position)
                    }
                    // These target combinations open a dedicated screen and return early. A
                    // feedback target with an empty targetId falls through to the general routing
                    // below.
                    if (item.targetAppType == "5") {
                        if (item.target == "4") {
                            CertifyDetActivity.startActivity(mContext, item.targetId)
                            return@checkMsgState
                        }
                    } else if (item.targetAppType == "6" && item.portalSystemCode == "SYS") {
                        if (item.target == "10000" || item.target == "10001") {
                            if (!item.targetId.isNullOrEmpty()) {
                                FeedbackDetActivity.startActivity(mContext, item.targetId)
                                return@checkMsgState
                            }
                        }
                    }

                    // For "WHZX" messages the detail is fetched first, and the title is saved so
                    // the detail observer can pass it as "name".
                    if (item.portalSystemCode != "WHZX") {
                        JumpUtils.jumpToPage(this, item)
                    } else {
                        mTitle = item.title
                        mViewModel.getMsgDetail(item.targetId)
                    }
                }
            }
        }

        initTranslate()
    }

    /**
     * With a count of 0 the title has no number and the clear button is hidden. With a count of 3
     * the title gets "（3）" appended and the button is shown.
     */
    fun getNumCount() {
        mViewModel.getCount("") {
            if (it == 0) {
                mBindingView.tvTitle.text = "消息".translate()
                mBindingView.ivClear.visibility = View.GONE
            } else {
                mBindingView.tvTitle.text = "消息".translate() + "（" + it + "）"
                mBindingView.ivClear.visibility = View.VISIBLE
            }
        }
    }


    private var mReadAllPop: BasePopupView? = null

    override fun initObserver() {
        // After one message's status update succeeds, the count is fetched again and other
        // subscribers are told to refresh.
        mViewModel.updateMsgStatusLiveData().observe(this) {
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
        }

        mViewModel.getMsgLiveData().observe(this) {
            // The refresh animation is ended for every state, Loading and Error included.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    if (it.data != null) {
                        val list = it.data
                        if (list != null) {
                            if (mPage == 1) {
                                mAdapter.setNewInstance(list)
                            } else {
                                mBindingView.refreshLayout.finishLoadMore()
                                mAdapter.addData(list)
                            }
                            // Load-more stays on only while a page returns at least 10 items. A
                            // page of 7 turns it off.
                            mBindingView.refreshLayout.setEnableLoadMore(list.size >= 10)
                        }
                    } else {
                        mBindingView.refreshLayout.setEnableLoadMore(false)
                    }
                }
                is ResultState.Error -> {
                    // A failed first page leaves the list as it was. Only later pages end the
                    // load-more spinner as failed and roll back mPage.
                    if (mPage > 1) {
                        mBindingView.refreshLayout.finishLoadMore(false)
                        mPage--
                    }

                }
            }
        }
        mViewModel.getMsgDetailData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    if (it.data != null) {
                        // Offline messages open OfflineDetailActivity with sourceId, or with an
                        // empty id if sourceId is null, and skip the H5 screen.
                        if (!it.data?.source.isNullOrEmpty() && it.data?.source == "1") { //离线的消息单独处理
                            var id: String = ""
                            if (it.data?.sourceId == null) {
                                id = ""
                            } else {
                                id = it.data?.sourceId!!
                            }
                            OfflineDetailActivity.startActivity(mContext, id)
                            return@observe
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("item", it.data)
                        bundle.putString("name", mTitle)
                        startActy(NotifyH5Activity::class.java, bundle)
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }
    }

    /**
     * A 1-based page number, shared by the refresh and load-more listeners, the mark-all callback
     * and the list observer.
     */
    private var mPage = 1
    /**
     * This also runs after mark-all-read, so the refresh header is set again at that point.
     */
    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        mViewModel.getMsgList(mPage)
    }

    /**
     * The adapter is created on first use, which happens in initView when it is attached to the
     * RecyclerView.
     */
    val mAdapter: WorkMsgAdapter by lazy { WorkMsgAdapter() }
    private var mTitle = ""

    private fun initTranslate() {

    }

}
