/*
 * A fragment with empty intent, data and observer hooks whose only work is calling setData() on
 * coreBusinessView once its view is built.
 */
package com.galmero.weihai.work

import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.databinding.FragmentCombinationBinding
import com.galmero.weihai.work.model.CombinationFragmentViewModel

/**
 * 描述： 组合业务
 */
class CombinationFragment :
    BaseVMFragment<FragmentCombinationBinding, CombinationFragmentViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            CombinationFragment()
    }

    override fun fetchIntents() {

    }

    override fun initData() {
    }

    override fun initObserver() {

    }

    override fun initView() {
        mBindingView.coreBusinessView.setData()
    }
}
