/*
 * Hosts the chat SDK's conversation list in a child container, with three shortcut buttons for
 * contacts, conversation search and new group. The list fragment is built without a title bar or
 * search bar. Its item click listener opens WhChatActivity for the tapped conversation. The
 * buttons and the list container are shown or hidden by EventBus events. A sticky
 * ImContactsStateEvent applies its hasContact flag, and a LogoutEvent hides them all.
 */
package com.galmero.weihai.message

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.hyphenate.chatdemo.ui.conversation.ConversationListFragment
import com.hyphenate.easeui.feature.conversation.ChatUIKitConversationListFragment
import com.hyphenate.easeui.feature.search.ChatUIKitSearchActivity
import com.hyphenate.easeui.feature.search.ChatUIKitSearchType
import com.hyphenate.easeui.interfaces.OnItemDataClickListener
import com.hyphenate.easeui.model.ChatUIKitConversation
import com.hyphenate.easeui.model.getChatType
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.databinding.FragmentWhConversationListBinding
import com.galmero.weihai.event.ImContactsStateEvent
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.message.im.ContactListActivity
import com.galmero.weihai.message.im.chat.WhChatActivity
import com.galmero.weihai.message.im.group.WhCreateGroupActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WhConversationListFragment : BaseVMFragment<FragmentWhConversationListBinding, BaseViewModel>() {
    private var mConvListFragment: ChatUIKitConversationListFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the list only on a fresh start. After recreation the FragmentManager restores the
        // child fragment itself, and replacing it again would build a second list and drop the
        // restored one's state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, initConversionFragment())
                .commit()
        }
    }

    /**
     * Because delivery is sticky, the last posted contact state arrives as soon as this fragment
     * is registered, even if it was posted before the fragment existed. It runs on the main thread
     * because it changes view visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onImContactEvent(event: ImContactsStateEvent) {
        Log.e("onImContactEvent","state-> ${event.hasContact}")
        goneIfNotNeed(event.hasContact)
    }

    /**
     * 根据联系人状态，隐藏操作按钮
     */
    private fun goneIfNotNeed(state: Boolean) {
        // One flag drives all four views, so the three buttons and the conversation list appear or
        // disappear together.
        mBindingView.leftRl.goneIf(!state)
        mBindingView.rightRl.goneIf(!state)
        mBindingView.right2Rl.goneIf(!state)
        mBindingView.fragmentContainer.goneIf(!state)
    }

    override fun fetchIntents() {

    }

    override fun initData() {

    }

    override fun initView() {
        initClick()
    }

    /**
     * 点击事件
     */
    private fun initClick() {
        mBindingView.leftRl.setOnClickListener {
            //通讯录
            ContactListActivity.startActivity(mContext)
        }
        mBindingView.rightRl.setOnClickListener {
            //搜索会话
            ChatUIKitSearchActivity.actionStart(mContext, ChatUIKitSearchType.CONVERSATION)
        }
        mBindingView.right2Rl.setOnClickListener {
            //创建群聊
            WhCreateGroupActivity.startActivity(mContext)
        }
    }

    /**
     * Each call builds a new SDK list fragment and overwrites mConvListFragment with it. It is
     * called only when there is no saved state.
     */
    private fun initConversionFragment(): Fragment {
        val builder: ChatUIKitConversationListFragment.Builder = ChatUIKitConversationListFragment.Builder()
            .useTitleBar(false)
            .enableTitleBarPressBack(false)
            .useSearchBar(false)
            .setCustomFragment(ConversationListFragment())
            .setItemClickListener(object : OnItemDataClickListener {
                override fun onItemClick(data: Any?, position: Int) {
                    // The cast targets a nullable type, so null data simply skips navigation.
                    // Non-null data of another type would throw ClassCastException.
                    val conversation = data as ChatUIKitConversation?
                    if (conversation != null) {
                        //打开聊天
                        WhChatActivity.actionStart(
                            mContext,
                            conversation.conversationId,
                            conversation.getChatType()
                        )
                    }
                }
            })
        mConvListFragment = builder.build()
        return mConvListFragment ?: builder.build()
    }

    override fun initObserver() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutPushEvent(event: LogoutEvent) {
        // Logging out hides the shortcuts and the list until a later ImContactsStateEvent with
        // hasContact true shows them again.
        goneIfNotNeed(false)
    }

    override fun isRegisterEvent() = true
}
