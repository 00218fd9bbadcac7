/*
 * Base fragment that inflates a ViewBinding chosen by its first type argument and calls subclass
 * hooks in a fixed order. onAttach stores the context, onCreate calls fetchIntents, and
 * onCreateView inflates the binding by reflection. onViewCreated then runs initView,
 * initViewModel, registerLoadChangeObserver, initObserver and initData, registers with EventBus,
 * and sets mIsCreated. One XPopup loading view is built on the first showLoading call and reused
 * after that; onDestroyView dismisses it and undoes any EventBus registration.
 */
package com.galmero.commonlib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.utils.ToastUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

import me.jessyan.autosize.AutoSizeCompat

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * Becomes true only at the end of onViewCreated, after every setup hook has run; nothing in
     * this class resets it.
     */
    protected var mIsCreated = false

    /**
     * Assigned in initViewBinding; because it is lateinit, reading it before onCreateView throws.
     */
    lateinit var mBindingView: VB

    /**
     * Stores the isRegisterEvent result from registration time, so unregistering matches what was
     * actually done even if the override later returns something else.
     */
    private var mIsRegisterEvent = false

    /**
     * Set in onAttach; showLoading builds the popup with it.
     */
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
    ): View? {
        return initViewBinding()
    }

    private fun initViewBinding(): View {
        // Reads the type arguments of the direct superclass, so the concrete fragment must extend
        // this class or BaseVMFragment with real types; index 0 is the binding in both cases.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val type = superClass.actualTypeArguments[0]
        val clazz = type as Class<*>
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked
            // below with a null receiver.
            val method: Method =
                clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)

            @Suppress("UNCHECKED_CAST")
            mBindingView = method.invoke(null, layoutInflater) as VB
        } catch (e: InvocationTargetException) {
            // Rethrows the error raised inside inflate itself, such as an inflation failure,
            // instead of the reflection wrapper.
            throw e.cause ?: e
        } catch (e: Exception) {
            // Any other reflection failure, such as a missing inflate method, is reported with the
            // binding class name.
            throw IllegalStateException("Cannot inflate binding ${clazz.name}", e)
        }
        val root = mBindingView.root
        // Applies AutoSize density adaptation to the root view's resources before the view is
        // returned.
        AutoSizeCompat.autoConvertDensityOfGlobal(root.resources)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views exist before initViewModel runs. registerLoadChangeObserver must follow
        // initViewModel because subclasses read mViewModel there. Observers are in place before
        // initData starts loading.
        initView()
        // 初始化viewModel
        initViewModel()

        registerLoadChangeObserver()

        initObserver()
        initData()

        // Registration comes last, so subscriber methods receive events only once the view is
        // fully set up.
        registerEventBus()

        mIsCreated = true
    }

    private fun registerEventBus() {
        mIsRegisterEvent = isRegisterEvent()
        if (mIsRegisterEvent) {
            // The isRegistered check avoids a second register call for the same subscriber, which
            // EventBus rejects with an exception.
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
     * 是否注册 EventBus
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }

    /**
     * Shared loading popup; it is created lazily and kept after dismiss so it can be shown again.
     */
    var popupView: BasePopupView? = null

    /**
     * 显示加载对话框
     */
    @Synchronized
    fun showLoading() {
        // Reuses the existing popup and shows it only when it is not already showing, so repeated
        // calls do not stack dialogs.
        if (popupView != null) {
            popupView?.takeIf {
                !it.isShow
            }?.show()
        } else {
            // The first call builds a loading popup with an empty message, no background shadow
            // and no status bar shadow.
            popupView = XPopup.Builder(mContext)
                .hasShadowBg(false)
                .hasStatusBarShadow(false)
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


    /**
     * Empty default; subclasses override it to handle clicks.
     */
    override fun onClick(v: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the popup and unregisters from EventBus when the view goes away; the popup
        // object itself is kept.
        hideLoading()
        unRegisterEventBus()
    }


    fun showToast(message: String) {
        ToastUtils.showShort(message)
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
     * 初始化ViewModel
     */
    open fun initViewModel() {}


    /**
     * 注册加载对话框状态的监听
     */
    open fun registerLoadChangeObserver() {

    }

    /**
     * 初始化Observer
     */
    abstract fun initObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()

}
