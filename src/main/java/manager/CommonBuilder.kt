package manager

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * 请求层的全局开关
 */
class CommonBuilder private constructor() {

    /**
     * When true, every failed response shows the error toast with its code, whatever the
     * request's isShowErrorToast says. Null (unset) counts as false.
     */
    var show_error_dialog: Boolean? = null

    companion object {
        private val instance by lazy { CommonBuilder() }

        @JvmStatic
        fun get(): CommonBuilder = instance
    }
}

/**
 * True for an internal (debuggable) build, where the managers log each response.
 */
fun Context.innerBuild(): Boolean =
    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
