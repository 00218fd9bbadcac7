/*
 * Fragment base that inflates a ViewBinding and creates a ViewModel from its type arguments, but
 * delays initData until the view exists and setUserVisibleHint has reported the fragment as
 * visible. onViewCreated runs initView, initViewModel, registerLoadChangeObserver and
 * initObserver, registers with EventBus, and then tries lazyLoad. setUserVisibleHint(true) also
 * tries lazyLoad. Both isViewCreated and isUIVisible must be true for initData to run, and
 * lazyLoad clears both afterwards. The loading popup, toast and EventBus handling work the same
 * way as in BaseFragment.
 */
package com.galmero.commonlib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.viewmodel.BaseViewModel

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

import org.greenrobot.eventbus.EventBus

abstract class BaseVMLazyFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    View.OnClickListener {

    lateinit var mViewModel: VM

    //是否第一次加载
    private var isViewCreated: Boolean = false

    /**
     * Set by setUserVisibleHint; true means the fragment was last reported visible and initData
     * has not yet run for that visibility.
     */
    private var isUIVisible: Boolean = false

    lateinit var mBindingView: VB

    private var mIsRegisterEvent = false

    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchIntents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initViewBinding()
    }

    private fun initViewBinding(): View {
        // The direct superclass must be this class with concrete types: index 0 gives the binding
        // and index 1 the view model.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val type = superClass.actualTypeArguments[0]
        val clazz = type as Class<*>
        try {
            val method: Method =
                clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)

            //inflate 创建实例
            @Suppress("UNCHECKED_CAST")
            mBindingView = method.invoke(null, layoutInflater) as VB
        } catch (e: InvocationTargetException) {
            // Rethrows the error raised inside inflate instead of the reflection wrapper.
            throw e.cause ?: e
        } catch (e: Exception) {
            throw IllegalStateException("Cannot inflate binding ${clazz.name}", e)
        }
        //绑定到fragment中
        return mBindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before lazyLoad is called below, so a fragment already marked visible loads right
        // away.
        isViewCreated = true
        initView()
        // 初始化viewModel
        initViewModel()
        registerLoadChangeObserver()
        initObserver()
        registerEventBus()
        // Covers a visible hint that arrived before the view existed: that earlier lazyLoad
        // returned early, and this call runs initData.
        lazyLoad()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Example: a true hint before onViewCreated only sets isUIVisible and lazyLoad returns;
        // onViewCreated later sets isViewCreated and its lazyLoad runs initData.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad()
        } else {
            isUIVisible = false;
        }
    }

    protected fun lazyLoad() {
        // Needs both the view and visibility; if either is missing, it returns without loading.
        if (!isViewCreated || !isUIVisible)
            return
        initData()
        // Clearing both flags makes initData run once per view, because isViewCreated becomes true
        // again only in onViewCreated.
        isViewCreated = false;
        isUIVisible = false;
    }

    open fun initViewModel() {
        // Scoped to the fragment; this must run before registerLoadChangeObserver, which reads
        // mViewModel.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
    }

    open fun registerLoadChangeObserver() {
        // viewLifecycleOwner removes these observers with the view, so recreated views do not add
        // duplicates.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) {
            showLoading()
        }

        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }

    private fun <VM> getVmClazz(obj: Any): VM {
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as VM
    }

    /**
     * 是否注册 EventBus
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }

    private fun registerEventBus() {
        mIsRegisterEvent = isRegisterEvent()
        if (mIsRegisterEvent) {
            // Avoids a second register call for the same subscriber, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    private fun unRegisterEventBus() {
        if (mIsRegisterEvent) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 获取数据
     */
    abstract fun fetchIntents()

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化Observer
     */
    abstract fun initObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()


    /**
     * A single popup is shared by showLoading and hideLoading and kept after dismiss for reuse.
     */
    var popupView: BasePopupView? = null

    /**
     * 显示加载对话框
     */
    fun showLoading() {
        // Shows the existing popup only if it is not already showing; otherwise builds one with an
        // empty message.
        if (popupView != null) {
            popupView?.takeIf {
                !it.isShow
            }?.show()
        } else {
            popupView = XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isLightNavigationBar(false)
                .asLoading("")
                .show()
        }
    }

    /**
     * 隐藏加载对话框
     */
    fun hideLoading() {
        popupView?.dismiss()
    }

    override fun onClick(v: View?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        unRegisterEventBus()
        // Forces a recreated view to pass through onViewCreated before lazyLoad can run again;
        // isUIVisible is left unchanged, so a fragment still marked visible loads again then.
        isViewCreated = false
    }


    fun showToast(message: String) {
        ToastUtils.showShort(message)
    }
}
