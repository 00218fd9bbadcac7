/*
 * A test screen whose only behaviour is closing itself when the back icon is tapped; the data and
 * observer hooks are empty.
 */
package com.galmero.weihai.test

import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.databinding.ActivityTestPageBinding

class TestPageActivity : BaseVMActivity<ActivityTestPageBinding, TestViewModel>() {
    override fun initData() {

    }

    override fun initObserver() {

    }


    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
    }
}
