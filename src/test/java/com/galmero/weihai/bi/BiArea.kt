/*
 * Sets up the BI screens for a signed-in user. It starts a StandInServer over the data directory
 * and points app.api.host at the address it returns. It stores a token, a user record and bi_url
 * in SpUtils. sent filters the server's logged requests by path substring.
 */
package com.galmero.weihai.bi

import android.view.View
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.StartScreens
import com.galmero.weihai.shownTexts
import standin.LoggedRequest
import standin.StandInServer
import java.io.File

/** The BI screens for a signed-in user, against the stand-in serving [dir] (src/test/resources/standin/bi/[data]). */
class BiArea(data: String, dir: File = File("src/test/resources/standin/bi/$data")) {
    /**
     * s must be built before the init block runs, because StartScreens's init removes user_token,
     * user_info and other keys; built later, it would erase the token and user written below.
     */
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

    fun texts(root: View? = s.front?.window?.decorView): List<String> = root?.let(::shownTexts).orEmpty()

    companion object {
        const val USER = """{"userName":"张晓","userId":"2001","userInfoId":3001,"token":"standin-token",
            "mobile":"13800000000","tenantId":"1001","loginCorpId":"1001","companyName":"海岸科技有限公司","headUrl":"","passFalg":true}"""
    }
}
