/*
 * Holds one tracking event as flat string fields named by numeric codes, with most app, device and
 * environment values filled in by default. Kotlin evaluates each omitted default at every
 * construction, so s340 follows Config.IS_DEV through trackCodeEnv, s350 and s352 pass the
 * lowercased channel through trackCodeChannel, and s403, s404 and s416 read Build. s640 optionally
 * nests a TrackExtendBean.
 */
package com.galmero.weihai.bean

import android.os.Build
import com.galmero.commonlib.Config
import com.galmero.weihai.ext.trackCodeChannel
import com.galmero.weihai.ext.trackCodeEnv

/**
 * s100, s406, s409, s421, s422, s500 to s503 and s600 have no default and must always be given;
 * because they sit between defaulted parameters, callers skipping defaults need named arguments.
 */
data class TrackEventBean(
    val s100: String,
    val s210: String = "-1",
    val s220: String = "-1",
    val s300: String = "APP188",
    val s310: String = "1.5.1",//版本号
    val s320: String = "示例-Android",
    val s330: String = "ANDROID",
    val s340: String = (if (Config.IS_DEV) "test" else "prod").trackCodeEnv(),//test/版本环境prod
    val s350: String = "HUAWEI".lowercase().trackCodeChannel(),
    val s351: String = "app",
    val s352: String = "HUAWEI".lowercase().trackCodeChannel(),
    val s400: String = "",
    val s401: String = "Android",
    val s402: String = "",
    val s403: String = Build.BRAND,//手机品牌
    val s404: String = Build.MODEL,//型号
    val s405: String = "Android",
    val s406: String,
    val s407: String = "",
    val s409: String,
    val s416: String = Build.VERSION.RELEASE,//系统版本号
    val s421: String,
    val s422: String,
    val s500: String,
    val s501: String,
    val s502: String,
    val s503: String,
    val s504: String = "",
    val s509: String = "",
    val s510: String = "",
    val s519: String = "",
    val s531: String = "",
    val s600: String,
    val s641: String = "forward",
    val s640: TrackExtendBean? = null
)
