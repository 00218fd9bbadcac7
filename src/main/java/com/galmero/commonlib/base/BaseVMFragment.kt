/*
 * Fragment base that adds a fragment-scoped ViewModel, its class taken from the second type
 * argument of the direct superclass, and maps the showDialog and dismissDialog events to
 * showLoading and hideLoading.
 */
package com.galmero.commonlib.base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.galmero.commonlib.viewmodel.BaseViewModel

import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var mViewModel: VM

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) )
    }

    override fun registerLoadChangeObserver() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not get duplicates.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) {
            showLoading()
        }

        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }

    private fun <VM> getVmClazz(obj : Any):VM{
        return ( obj.javaClass.genericSuperclass  as ParameterizedType).actualTypeArguments[1] as VM
    }
}
