/*
 * Shows the entries in Const.logs in a vertical RecyclerView; the ViewModel and the other
 * lifecycle hooks do no work here.
 */
package com.galmero.weihai.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.Const
import com.galmero.weihai.chat.adapter.LogAdapter
import com.galmero.weihai.databinding.ActivityLogBinding

class LogActivity : BaseVMActivity<ActivityLogBinding, LogViewModel>() {

    private val logAdapter: LogAdapter by lazy { LogAdapter() }

    override fun getBundleEx() {
    }

    override fun initImmersionBar() {
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    // BRVAH 中 data 的 setter 为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initView() {
        // initImmersionBar is overridden empty above, so this call does nothing.
        initImmersionBar()
        mBindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Assigned once here; nothing in this screen observes Const.logs or refreshes the adapter
        // afterwards.
        logAdapter.data = Const.logs
        mBindingView.recyclerView.adapter = logAdapter

    }
}
