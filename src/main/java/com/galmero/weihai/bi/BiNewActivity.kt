/*
 * Opens the new BI screen. initView applies the immersion bar and the decorated background to the
 * root view, and initData places a NewBiFragment, created with the "BI_NEW_ACITIVITY" tag, in
 * fragment_container. The screen takes no extras, so startActivity only needs a Context.
 */
package com.galmero.weihai.bi

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityBiNewBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.vm.ReceivableViewModel

/**
 *
 * @description 新版Bi
 */
class BiNewActivity : BaseVMActivity<ActivityBiNewBinding, ReceivableViewModel>() {

    override fun initView() {
        initImmersionBar()
        DecorationManager.initBackground(mContext, mBindingView.main) // 初始化背景
    }

    override fun initData() {
        // 创建Fragment实例
        val biFragment = NewBiFragment.newInstance("BI_NEW_ACITIVITY")
        // Replace rather than add keeps a single fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, biFragment).commit()
    }


    override fun initObserver() {

    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, BiNewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
