// Stand-in for the Chat UIKit's base activity (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Activity whose content is the view binding the subclass inflates, with a loading dialog. */
abstract class ChatUIKitBaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    protected val mContext: Context
        get() = this

    private var loadingDialog: Dialog? = null

    abstract fun getViewBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
    }

    /** Shows a spinner over the screen; [cancelable] lets Back close it. */
    fun showLoading(cancelable: Boolean) {
        if (isFinishing) return
        val dialog = loadingDialog ?: Dialog(this).also {
            it.setContentView(ProgressBar(this))
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog = it
        }
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
