/*
 * Shows the list of system message categories in a pull-to-refresh list and reloads it when the
 * page becomes visible, when a push-refresh or login event arrives, or when the user pulls down.
 * Every reload asks NotifyViewModel for page 1 of the system message list. The result comes back
 * through sysMsgLiveData, whose observer fills NotifyAdapter and ends the refresh animation. When
 * no network is available, initData swaps the list for an error page whose retry button and
 * settings link lead back into initData. Tapping a row opens NotifyListActivity for that portal
 * system.
 */
package com.galmero.weihai.message

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.weihai.api.EventRefreshJiPush
import com.galmero.weihai.bean.SystemMsgItem
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentNotifyBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.message.adapter.NotifyAdapter
import com.galmero.weihai.message.viewmodel.NotifyViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyFragment : BaseVMFragment<FragmentNotifyBinding, NotifyViewModel>() {

    private val mAdapter: NotifyAdapter by lazy { NotifyAdapter() }
    private var mFirst: Boolean = true
    /**
     * Theme colour is read once when the fragment is constructed and used for the settings link
     * and the retry button.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initObserver() {
        mViewModel.sysMsgLiveData.observe(this) {

            // This runs for every state, Loading included, so the pull-to-refresh spinner stops as
            // soon as any state is emitted.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    // Null data leaves the current list as it was; non-null data is handed to the
                    // adapter through setNewInstance.
                    it.data?.let(mAdapter::setNewInstance)
                }
                is ResultState.Error -> {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: TokenExpiredEvent){
        // Runs the whole initData path, so after a token expiry the network check and the page-1
        // reload happen again.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // Events that arrive while mIsCreated is false are dropped, not queued, and only page 1 is
        // ever requested.
        if(mIsCreated){
            mViewModel.getSysMsgList(1)
        }
    }


    override fun isRegisterEvent(): Boolean { return true }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMsg(bus: EventRefreshJiPush) {
        KLog.e("通知列表刷新消息")
        if (mIsCreated) {
            mViewModel.getSysMsgList(1)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads every time the page becomes visible again, not only the first time; visibility
        // before mIsCreated is set is ignored.
        if (isVisibleToUser && mIsCreated) {
            initData()
        }
    }

    override fun initData() {
        try {
            // When offline, the list is hidden, the error page is shown and the method returns, so
            // no request is made and the refresh setup below is skipped on this pass.
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                mBindingView.refreshLayout.gone()
                mBindingView.netErrorPage.root.visible()
                return
            }
            mBindingView.refreshLayout.visible()
            mBindingView.netErrorPage.root.gone()
            mViewModel.getSysMsgList(1)

            // The header, load-more flag and refresh listener are reapplied on every online call.
            // Load-more is off because only page 1 is requested.
            mBindingView.apply {
                refreshLayout.setRefreshHeader(CustomHeader(mContext))
                refreshLayout.setEnableLoadMore(false)
                refreshLayout.setOnRefreshListener {
                    mViewModel.getSysMsgList(1)
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, and whichever of list or error page was last made
            // visible stays on screen.
            Log.e("notify fragment" , "e -> ${e.message}")
        }
    }

    override fun initView() {

        mBindingView.nofityList.apply {
            layoutManager = LinearLayoutManager(this@NotifyFragment.context)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SystemMsgItem
            val intent = Intent(mContext, NotifyListActivity ::class.java)
            // The target screen receives the category's code and name as extras under these keys.
            intent.putExtra("portalSystemCode",item.portalSystemCode)
            intent.putExtra("portalSystemName",item.portalSystemName)
            NaviEngine.doJumpForward(activity, intent)
        }




        // LinkMovementMethod makes the clickable part built by createHighlightedMessage respond to
        // taps, and the transparent highlight colour removes the tint on touch.
        mBindingView.netErrorPage.hintTv.apply {
            setHighlightColor(Color.TRANSPARENT)
            movementMethod = LinkMovementMethod.getInstance()
            text = createHighlightedMessage(
                translate("无法连接到网络，请检查网络设置").replace("\\n", "\n"),
                translate("网络设置").trimIndent(),
                mThemeColor
            ) {
                // Tapping the highlighted settings phrase opens the system Settings screen.
                startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
            }
        }

        mBindingView.netErrorPage.apply {
            retryTv.text = translate("重新加载")
            retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            mBindingView.netErrorPage.retryTv.setOnClickListener {
                // The toast only informs the user; initData still runs and, if the device is still
                // offline, shows the error page again.
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    showToast(translate("网络未连接，请检查后重试"))
                }
                initData()
            }
        }
    }

    override fun fetchIntents() {}
}
