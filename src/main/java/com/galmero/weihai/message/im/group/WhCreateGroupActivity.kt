/*
 * Lets the user pick contacts from an embedded contact list, then creates a group with them and
 * opens its chat. The contact fragment's selection callback keeps groupUserList current and
 * toggles the create button, which calls createGroup. createGroup names the group from up to three
 * members and hands the request to the group view model. Because initView attaches this activity
 * to that view model, the result comes back through createGroupFail or createGroupSuccess. The
 * success path saves a local notice message and opens the group chat. In app-server mode it also
 * reports the group and loads its avatar before finishing.
 */
package com.galmero.weihai.message.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.chatdemo.common.DeveloperModeHelper
import com.hyphenate.chatdemo.common.RequestToAppServerManager
import com.hyphenate.chatdemo.ext.createNewGroupMessage
import com.hyphenate.chatdemo.ui.contact.ChatContactListFragment
import com.hyphenate.chatdemo.viewmodel.ProfileInfoViewModel
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.base.ChatUIKitBaseActivity
import com.hyphenate.easeui.common.enums.ChatUIKitListViewType
import com.hyphenate.easeui.common.extensions.catchChatException
import com.hyphenate.easeui.common.extensions.showToast
import com.hyphenate.easeui.common.extensions.toUser
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.feature.group.interfaces.IUIKitGroupResultView
import com.hyphenate.easeui.feature.search.ChatUIKitSearchType
import com.hyphenate.easeui.interfaces.OnContactSelectedListener
import com.hyphenate.easeui.interfaces.OnUserListItemClickListener
import com.hyphenate.easeui.model.ChatUIKitUser
import com.hyphenate.easeui.model.nickname
import com.hyphenate.easeui.viewmodel.group.ChatUIKitGroupViewModel
import com.hyphenate.easeui.viewmodel.group.IGroupRequest
import com.hyphenate.util.EMLog
import com.galmero.weihai.databinding.ActivityWhCreateGroupBinding
import com.galmero.weihai.decoration.manager.DecorationManager

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implements IUIKitGroupResultView so the group view model can report creation results back to
 * this screen.
 */
class WhCreateGroupActivity :
    ChatUIKitBaseActivity<ActivityWhCreateGroupBinding>(),
    IUIKitGroupResultView {

    private val TAG = "WhCreateGroupActivity"


    /**
     * Assigned in initView, so any createGroup call made before that is skipped by the safe call.
     */
    private var groupViewModel: IGroupRequest? = null
    /**
     * Starts empty and is replaced, not appended to, each time the fragment reports a new
     * selection.
     */
    protected var groupUserList = mutableListOf<String>()


    /**
     * Lazy, so this view model is only created when the avatar is fetched after a successful
     * creation.
     */
    private val profileViewModel by lazy {
        ViewModelProvider(this)[ProfileInfoViewModel::class.java]
    }

    /**
     * Combines resize and initially-hidden soft input flags, and is passed to ImmersionBar's
     * keyboard handling.
     */
    val keyboardMode: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // The intent is built even when context is null, but nothing starts in that case.
            val intent = Intent(context, WhCreateGroupActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached and the fragment installed before listeners and the system
        // bar styling are set up.
        initView()
        initListener()
        initImmersionBar()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(com.galmero.commonlib.R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, keyboardMode)
            .init()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the decoration background is reapplied each time the screen
        // becomes visible.
        DecorationManager.initBackground(mContext, binding.root)
    }


    fun initView() {
        groupViewModel = ViewModelProvider(this)[ChatUIKitGroupViewModel::class.java]
        groupViewModel?.attachView(this)

        // Disabled until at least one contact is selected.
        binding.groupMemberCount.isEnabled=false

        val fragment = ChatContactListFragment.Builder()
            .setListViewType(ChatUIKitListViewType.LIST_SELECT_CONTACT)
            .useTitleBar(false)
            .setSideBarVisible(true)
                .useSearchBar(true)
            .setSearchType(ChatUIKitSearchType.SELECT_USER)
            .setOnUserListItemClickListener(object : OnUserListItemClickListener {
                // Tapping a row opens a single chat with that user instead of changing the
                // selection, and only when both the user and mContext are non-null.
                override fun onUserListItemClick(v: View?, position: Int, user: ChatUIKitUser?) {
                    if (user != null) {
                        mContext?.let { context ->
                            UIKitChatActivity.actionStart(
                                context, user.userId, ChatUIKitType.SINGLE_CHAT
                            )
                        }
                    }
                }

                override fun onAvatarClick(v: View, position: Int) {

                }

            }).setOnContactSelectedListener(object : OnContactSelectedListener {
                // For example, selecting two contacts gives size 2, so the button becomes selected
                // and enabled; clearing every selection sets both back to false.
                override fun onContactSelectedChanged(v: View, selectedMembers: MutableList<String>) {
                    groupUserList = selectedMembers
                    binding.groupMemberCount.isSelected = groupUserList.size > 0
                    binding.groupMemberCount.isEnabled = groupUserList.size > 0
                }
            }).build()

        // Puts the contact list into the layout's fragment container under the tag "createGroup".
        supportFragmentManager.beginTransaction().replace(binding.fragment.id, fragment, "createGroup").commit()
    }


    /**
     * Init listener
     */
    open fun initListener() {
        binding.iconBack.setOnClickListener {
            finish()
        }
        // Disables the button before sending the request, so it cannot start a second creation;
        // the result callbacks enable it again.
        binding.groupMemberCount.setOnClickListener {
            if (binding.groupMemberCount.isEnabled) {
                binding.groupMemberCount.isEnabled = false
            }
            createGroup()
        }
    }

    open fun createGroup() {
        val options = EMGroupOptions().apply {
            // Creates the group with the private, member-can-invite style.
            style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite
        }
        groupViewModel?.createGroup(getGroupNameRule(),
            "",
            groupUserList,
            "",
            options)
    }

    /**
     * Get group name rule
     */
    fun getGroupNameRule(): String {
        // Each id becomes the user provider's nickname, or the raw id when the provider, the user
        // or the nickname is missing.
        val showname = groupUserList
            .map { userId ->
                ChatUIKitClient.getUserProvider()?.getUser(userId)?.toUser()?.nickname ?: userId
            }
        // For example, four members A,B,C,D give "A,B,C" and two give "A,B"; with nobody selected,
        // the current user's name is used, or failing that its id.
        return when {
            showname.size >= 3 -> {
                showname.take(3).joinToString(",").let { it }
            }
            showname.isNullOrEmpty() -> ChatUIKitClient.getCurrentUser()?.name ?: ChatUIKitClient.getCurrentUser()?.id.toString()
            else -> showname.joinToString(",").let { it }
        }
    }

    /**
     * create group fail
     *
     * @param error
     */
    override fun createGroupFail(code: Int, error: String) {
        // Logs the error, enables the button again and closes the screen.
        EMLog.e(TAG,"createGroupFail $code $error")
        binding.groupMemberCount.isEnabled=true
        finish()
    }

    /**
     * create group success
     *
     * @param group
     */
    override fun createGroupSuccess(group: EMGroup) {
        binding.groupMemberCount.isEnabled=true


        // Stores a local group-created message named after the group, so the chat opened next
        // already shows it.
        EMClient.getInstance().chatManager().saveMessage(createNewGroupMessage(group,group.groupName))

        UIKitChatActivity.actionStart(mContext,group.groupId,ChatUIKitType.GROUP_CHAT)

        // In app-server mode the screen stays open while the avatar loads, and finish is deferred
        // to the flow's completion.
        if (DeveloperModeHelper.isRequestToAppServer){
            RequestToAppServerManager.reportGroupIdToServer(group, {
                EMLog.d(TAG, "reportGroupIdToServer onSuccess")
            }) { code, error -> EMLog.e(TAG, "reportGroupIdToServer onError $code $error") }
            // 获取群头像
            lifecycleScope.launch {
                // Loading is shown when the flow starts, and failures are turned into a toast
                // rather than thrown.
                profileViewModel.getGroupAvatar(group.groupId)
                    .catchChatException { e ->
                        // 处理获取群头像失败异常
                        showToast(e.description)
                    }
                    .onStart {
                        // 显示加载状态UI
                        showLoading(true)
                    }
                    .onCompletion {
                        // 隐藏加载状态UI
                        dismissLoading()
                        // onCompletion runs whether the flow ends normally or after an error, so
                        // the screen closes in both cases.
                        finish()
                    }
                    .collect { avatarUrl ->
                        // 获取到群头像后执行默认的建群成功处理
                        super.createGroupSuccess(group)
                    }
            }
        }else{
            // Without app-server mode, the default success handling runs and the screen closes at
            // once.
            super.createGroupSuccess(group)
            finish()
        }

    }


    /**
     * Supplies the binding that the base activity inflates and exposes as binding.
     */
    override fun getViewBinding(inflater: LayoutInflater): ActivityWhCreateGroupBinding {
        return ActivityWhCreateGroupBinding.inflate(inflater)
    }

}
