package com.galmero.commonlib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.galmero.commonlib.base.AppManager

/**
 * 软键盘工具：显示、隐藏和高度变化监听
 */
object InputKeyUtils {

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Hides the keyboard of the activity's window. With no focused view a temporary one is used
     * so that the request still has a window token.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        hideSoftInput(activity.window)
    }

    @JvmStatic
    fun hideSoftInput(window: Window?) {
        window ?: return
        var view = window.currentFocus
        if (view == null) {
            val decor = window.decorView
            view = decor.findViewWithTag("keyboardTagView") ?: View(window.context).apply {
                tag = "keyboardTagView"
                (decor as? android.view.ViewGroup)?.addView(this, 0, 0)
            }
            view.requestFocus()
        }
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the keyboard for the focused view of the activity (its decor view when nothing has
     * focus).
     */
    @JvmStatic
    fun showSoftInput(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        showSoftInput(view)
    }

    /**
     * Shows the keyboard for the top activity of AppManager's stack.
     */
    @JvmStatic
    fun showSoftInput() {
        val activity = AppManager.getAppManager().currentActivity()
        if (activity != null) {
            showSoftInput(activity)
        } else {
            @Suppress("DEPRECATION")
            imm(AppUtils.getContext())?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Calls listener with the keyboard height in px (0 when it closes) each time that height
     * changes. The height is the part of the window hidden below the visible frame, less the
     * navigation bar seen when the listener was registered.
     */
    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: (Int) -> Unit) {
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        val decor = activity.window.decorView
        var baseline = -1
        var last = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decor.getWindowVisibleDisplayFrame(rect)
            val hidden = (decor.rootView.height - rect.bottom).coerceAtLeast(0)
            if (baseline < 0) baseline = hidden
            // Anything up to the starting gap (navigation bar) is not keyboard.
            val height = if (hidden > baseline) hidden - baseline else 0
            if (height != last) {
                last = height
                listener(height)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
