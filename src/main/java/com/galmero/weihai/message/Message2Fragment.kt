/*
 * Builds the message centre as a two-page ViewPager whose tab headers and icons follow the
 * selected page. The tab clicks and the page-change listener both lead to updateTabs. updateTabs
 * colours the selected tab with the theme colour and shows search and filter for approvals, or
 * read-all for notifications. refreshUnread fetches the unread count, stores it in mUnread, sets
 * the badge and calls updateTabs again, so the read-all icon follows the count. It runs on the
 * first data load, on resume, and on refresh and login events.
 */
package com.galmero.weihai.message

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.ChangeMsgTab
import com.galmero.weihai.api.EventRefreshJiPush
import com.galmero.weihai.databinding.FragmentMessage2Binding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.message.viewmodel.NotifyListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息中心：左页审批（ApplyFragment），右页通知（NotifyFragment）。Search and filter act on the
 * approval list on screen, "read all" on the notifications; the badge on the notification tab is
 * the unread count of every portal.
 */
class Message2Fragment : BaseVMFragment<FragmentMessage2Binding, NotifyListViewModel>() {

    companion object {
        private const val ARG_SHOW_BACK = "showBack"
        private const val APPLY_PAGE = 0
        private const val NOTIFY_PAGE = 1

        /** showBack: the page stands alone (MessageHomeActivity) and gets a back button. */
        @JvmStatic
        fun newInstance(showBack: Boolean) = Message2Fragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_SHOW_BACK, showBack) }
        }
    }

    private var mShowBack = false

    /** The approval page the pager holds (a restored one after recreation), once it has its lists. */
    private fun currentApplyList(): ApplyListFragment? =
        childFragmentManager.fragments.filterIsInstance<ApplyFragment>().firstOrNull()
            ?.takeIf { it.mFragments.isNotEmpty() }?.getCurrFragment()

    override fun fetchIntents() {
        // Without arguments the back button stays hidden.
        mShowBack = arguments?.getBoolean(ARG_SHOW_BACK) ?: false
    }

    override fun isRegisterEvent(): Boolean = true

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.visibleIf(mShowBack)
        mBindingView.ivBack.setOnClickListener { activity?.finish() }
        mBindingView.viewPager.adapter = PagerAdapter(childFragmentManager)
        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })
        mBindingView.leftLl.setOnClickListener { mBindingView.viewPager.currentItem = APPLY_PAGE }
        mBindingView.rightLl.setOnClickListener { mBindingView.viewPager.currentItem = NOTIFY_PAGE }
        mBindingView.ivSearch.setOnClickListener {
            // Until the approval page has built its lists a search tap does nothing. After that,
            // the search screen gets the visible list's query parameters.
            val list = currentApplyList() ?: return@setOnClickListener
            val intent = Intent(mContext, MessageSearchActivity::class.java)
            intent.putExtra("param", list.getCurPageParam())
            startActivity(intent)
        }
        mBindingView.ivFilter.setOnClickListener { currentApplyList()?.showPop() }
        mBindingView.clearIv.setOnClickListener { showReadAll() }
        // The badge starts hidden and stays hidden until a count above zero arrives; while logged
        // out, getCount never calls back.
        mBindingView.rtvMsgTip.gone()
        initTranslate()
        // Styles the tabs once for the pager's current page, since onPageSelected fires only on
        // later changes.
        updateTabs(mBindingView.viewPager.currentItem)
    }

    private fun showReadAll() {
        // pop is declared before it is built because the confirm lambda must dismiss the very
        // popup it belongs to.
        var pop: ReadAllPop? = null
        pop = ReadAllPop(mContext) {
            // An empty portal code marks the notifications of every portal read.
            mViewModel.clearAllMsgStatus("") {
                pop?.dismiss()
                ToastUtils.showShort("已将所有消息标记为已读".translate())
                // This fragment subscribes to EventRefreshJiPush itself, so this post also
                // re-reads the unread count. When the count drops to zero, the badge and the
                // read-all icon hide.
                EventBus.getDefault().post(EventRefreshJiPush(""))
            }
        }
        XPopup.Builder(mContext)
            .hasShadowBg(true)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(pop)
            .show()
    }

    private fun updateTabs(position: Int) {
        val themeColor = DecorationManager.getCurrentWithDef()
        val applySelected = position == APPLY_PAGE
        mBindingView.leftTv.setTextColor(if (applySelected) themeColor else Color.parseColor("#616161"))
        mBindingView.rightTv.setTextColor(if (applySelected) Color.parseColor("#616161") else themeColor)
        mBindingView.leftTv.typeface = if (applySelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBindingView.rightTv.typeface = if (applySelected) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        mBindingView.indicator1View.visibility = if (applySelected) View.VISIBLE else View.INVISIBLE
        mBindingView.indicator2View.visibility = if (applySelected) View.INVISIBLE else View.VISIBLE
        mBindingView.indicator1View.shapeDrawableBuilder.setSolidColor(themeColor).intoBackground()
        mBindingView.indicator2View.shapeDrawableBuilder.setSolidColor(themeColor).intoBackground()
        // Search and filter belong to the approval list, read-all to the notifications.
        mBindingView.ivSearch.visibleIf(applySelected)
        mBindingView.ivFilter.visibleIf(applySelected)
        // Example: on the notification page with mUnread 3 the icon shows; on the approval page,
        // or with 0 unread, it is hidden.
        mBindingView.clearIv.visibleIf(!applySelected && mUnread > 0)
    }

    /**
     * The last unread count received. It is 0 until the first answer and is not updated while
     * logged out.
     */
    private var mUnread = 0

    private fun refreshUnread() {
        // An empty portal code asks for the unread total across every portal.
        mViewModel.getCount("") { count ->
            mUnread = count
            mBindingView.rtvMsgTip.visibleIf(count > 0)
            // Counts above 99 are capped in the badge: 150 shows "99+" and 7 shows "7".
            mBindingView.rtvMsgTip.text = if (count > 99) "99+" else count.toString()
            updateTabs(mBindingView.viewPager.currentItem)
        }
    }

    private fun initTranslate() {
        mBindingView.leftTv.text = "审批".translate()
        mBindingView.rightTv.text = "通知".translate()
    }

    override fun initObserver() {}

    override fun initData() {
        refreshUnread()
    }

    override fun onResume() {
        super.onResume()
        // mIsCreated skips any resume that comes before the view exists.
        if (mIsCreated) refreshUnread()
    }

    /** HomeActivity hands results here; the approval page's (1111) reloads the approval list. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.filterIsInstance<ApplyFragment>().firstOrNull()?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(event: ChangeMsgTab) {
        // Every ChangeMsgTab event moves to the notification page, animated or not as the event
        // asks.
        if (mIsCreated) mBindingView.viewPager.setCurrentItem(NOTIFY_PAGE, event.smoothScroll)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMsg(event: EventRefreshJiPush) {
        if (mIsCreated) refreshUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        if (mIsCreated) refreshUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        // Only the two tab labels are re-translated here.
        if (mIsCreated) initTranslate()
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment is stored for a position; after
     * recreation the fragment manager hands back the restored pages. That is why currentApplyList
     * and onActivityResult look ApplyFragment up by type instead of keeping a reference.
     */
    private inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            if (position == APPLY_PAGE) ApplyFragment() else NotifyFragment()
    }
}
