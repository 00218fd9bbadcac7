/*
 * Checks AppRunner under Robolectric: the launcher intent opens SplashActivity with BaseApp.app
 * already set, and a failing login step appears as a toast line in report().
 */
package com.galmero.weihai

import com.galmero.weihai.login.PwdLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val r = AppRunner()

    @After
    fun stop() = r.stop()

    @Test
    fun applicationFromManifestStartsAndLauncherActivityOpens() {
        // Robolectric creates the manifest's Application before the test, as a phone does.
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.app)
        val front = r.launcher()
        assertEquals(SplashActivity::class.java, front.javaClass)
    }

    @Test
    fun aWrongStepShowsItsToastInTheReport() {
        r.startServer(File("src/test/resources/standin/start/app"), File("target/start-toast-requests.log"))
        r.launch(AppRunner.intent(PwdLoginActivity::class.java.name, "phone=13800000000;code=86"))
        r.step("click tv_login") // no password typed
        val report = r.report()
        // report() holds the toast as one exact "toast: text" line, so the check is for a whole
        // list element, not a substring.
        assertTrue(report.toString(), "toast: 请输入登录密码" in report)
    }
}
