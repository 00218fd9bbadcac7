/*
 * Shows or hides a shared network-error page based on current connectivity, and wires up its hint
 * text and retry button. handleNetworkError checks connectivity once. When offline, it fills the
 * page with a tappable link to the settings screen and a retry button; when online, it hides the
 * page. In both cases it then reports the status to the caller. The retry button re-checks
 * connectivity through checkNetworkStatus, and it only runs the retry action and hides the page
 * once the network is back.
 */
package com.galmero.weihai.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible

class NetworkUiManager private constructor() {
    companion object {
        /**
         * Read once, when the companion is initialized, and shared by the connectivity checks and
         * the settings launch.
         */
        val mContext: Context = AppUtils.getContext()
        fun handleNetworkError(
            errorPageView: View,
            onNetworkStatusChanged: (Boolean) -> Unit,
            onRetryClick: () -> Unit
        ) {
            val isNetworkAvailable = BaseUtils.isNetWorkAvailable(mContext)

            if (!isNetworkAvailable) {
                errorPageView.visible()
                errorPageView.findViewById<TextView>(R.id.hintTv).apply {
                    // A transparent highlight stops a tapped link from flashing a background
                    // color. LinkMovementMethod is needed for any clickable span in the text to
                    // receive taps.
                    highlightColor = Color.TRANSPARENT
                    movementMethod = LinkMovementMethod.getInstance()
                    text = createHighlightedMessage(
                        "无法连接到网络，请检查网络设置",
                        "网络设置",
                        DecorationManager.getCurrentWithDef()
                    ) { openNetworkSettings() }
                }
                errorPageView.findViewById<ShapeTextView>(R.id.retryTv).apply {
                    text = "重新加载".translate()
                    // The button fill follows the current decoration color, and the builder's
                    // change only takes effect once intoBackground is called.
                    shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef())
                    shapeDrawableBuilder.intoBackground()
                    setOnClickListener {
                        // Connectivity is re-checked at tap time instead of reusing the earlier
                        // result. onRetryClick runs before the page is hidden, and a tap while
                        // still offline only shows a toast.
                        checkNetworkStatus {
                            if (it) {
                                onRetryClick()
                                errorPageView.gone()
                            } else {
                                ToastUtils.showShort("网络未连接，请检查后重试".translate())
                            }
                        }
                    }
                }
            } else {
                errorPageView.gone()
            }

            // Report the current network status
            onNetworkStatusChanged(isNetworkAvailable)
        }

        /**
         * Synchronous: the callback runs before this returns, receiving true exactly when
         * BaseUtils reports an available network.
         */
        fun checkNetworkStatus (onNetworkState: (Boolean) -> Unit) {
            val isNetworkAvailable = BaseUtils.isNetWorkAvailable(mContext)
            if (isNetworkAvailable) {
                onNetworkState(true)
            } else {
                onNetworkState(false)
            }
        }

        private fun openNetworkSettings() {
            // Opens the general settings screen. FLAG_ACTIVITY_NEW_TASK is required because
            // mContext is not guaranteed to be an Activity.
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }
}
