package com.galmero.weihai.bi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.StartScreens
import standin.LoggedRequest
import standin.StandInServer
import java.io.File

/** The BI screens for a signed-in user, against the stand-in serving [dir] (src/test/resources/standin/bi/[data]). */
class BiArea(data: String, dir: File = File("src/test/resources/standin/bi/$data")) {
    val s = StartScreens()
    val server = StandInServer()

    init {
        System.setProperty("app.api.host", server.start(dir.toPath(), 0, File("target/bi-$data.log").toPath()))
        SpUtils.putToken("standin-token")
        SpUtils.putUserInfo(USER)
        SpUtils.putValue("bi_url", "https://bi.example/index?x=1")
    }

    fun close() {
        s.close()
        server.stop()
    }

    fun sent(path: String): List<LoggedRequest> = server.requests().filter { it.path().contains(path) }

    fun texts(root: View? = s.front?.window?.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    companion object {
        const val USER = """{"userName":"张晓","userId":"2001","userInfoId":3001,"token":"standin-token",
            "mobile":"13800000000","tenantId":"1001","loginCorpId":"1001","companyName":"海岸科技有限公司","headUrl":"","passFalg":true}"""
    }
}
