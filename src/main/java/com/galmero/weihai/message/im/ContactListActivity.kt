/*
 * Shows the contact list in a screen with its own back button. Tapping a contact opens a single
 * chat with that user. initView applies the decorated background, then adds the contact list
 * fragment into fragment_container, then hooks the back button to finish the activity. The
 * fragment is looked up by the FLAG tag before one is created, so only one instance is kept in the
 * container.
 */
package com.galmero.weihai.message.im

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.hyphenate.chatdemo.ui.contact.ChatContactListFragment
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.interfaces.OnUserListItemClickListener
import com.hyphenate.easeui.model.ChatUIKitUser
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityContactListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.message.im.chat.WhChatActivity

class ContactListActivity: BaseActivity<ActivityContactListBinding>() {

    companion object{
        @JvmStatic
        fun startActivity(context: Context?){
            // No extras are put on the intent; the screen needs no arguments to start.
            val intent = Intent(context,ContactListActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Tag used both to add the contact list fragment and to find it again later.
     */
    private val FLAG = "ContactListActivity"

    override fun initView() {
        initColorState()
        initFragment()
        initClick()
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
    }

    private fun initColorState() {
        DecorationManager.initBackground(mContext,mBindingView.root)
    }

    private fun initFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // Reusing a fragment the manager already holds under this tag, for example after
        // recreation, stops a second copy being added on top of it.
        var contactListFragment = supportFragmentManager.findFragmentByTag(FLAG)
        if (contactListFragment == null){
            contactListFragment = initContactListFragment()
            ft.add(R.id.fragment_container, contactListFragment, FLAG)
        }
        ft.show(contactListFragment)
        // Allowing state loss lets the commit run even after state has been saved, but the
        // transaction can then be dropped on restore.
        ft.commitAllowingStateLoss()
    }

    private fun initContactListFragment(): Fragment {
        // The title bar, search bar, back handling and header items are turned off here, so only
        // the plain list and the activity's ivBack button are shown.
        return ChatContactListFragment.Builder()
            .useTitleBar(false)
            .useSearchBar(false)
            .enableTitleBarPressBack(false)
            .setHeaderItemVisible(false)
            .setOnUserListItemClickListener(object : OnUserListItemClickListener {
                override fun onUserListItemClick(
                    v: View?, position: Int, user: ChatUIKitUser?
                ) {
                    // open a single chat with the clicked contact
                    if (user != null) {
                        // If mContext is null the tap is ignored and no chat opens.
                        mContext?.let {
                            WhChatActivity.actionStart(
                                it,
                                user.userId,
                                ChatUIKitType.SINGLE_CHAT
                            )
                        }
                    }
                }

                // Avatar taps do nothing.
                override fun onAvatarClick(v: View, position: Int) {}
            }).build()
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
