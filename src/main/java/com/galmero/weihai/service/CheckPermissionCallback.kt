package com.galmero.weihai.service

/**
 * 权限弹窗回调 : 把页面要的权限结果交回课件页面
 */
internal class CheckPermissionCallback(val activity: CourseWareWebActivity) :
    (String, Boolean, MutableList<String>) -> Unit {

    /**
     * The page's selfAndroidAppCallback gets true and the granted permissions joined by commas.
     */
    override fun invoke(type: String, isSure: Boolean, permissions: MutableList<String>) {
        val list = permissions.joinToString(",")
        activity.mBindingView.webView.loadUrl("javascript:selfAndroidAppCallback(true,\"$list\")")
    }
}
