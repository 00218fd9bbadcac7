/*
 * Drives two developer pages under Robolectric through a StartScreens driver, which opens each
 * activity, runs the main looper and clicks views by id. Each test gets a fresh driver, whose init
 * removes stored keys such as is_dev and user_token, and the @After close destroys the screens it
 * opened.
 */
package com.galmero.weihai.test

import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The crash page (opened from the settings) shows the saved crash log and leaves the test environment. */
@RunWith(RobolectricTestRunner::class)
class CrashPageTest {
    private val s = StartScreens()

    @After
    fun close() = s.close()

    @Test
    fun theSavedLogIsShownAndChangingEnvironmentLogsOut() {
        // The log must exist before the page opens, because its text is read right after open; the
        // page shows it with a trailing newline added.
        File(s.app.externalCacheDir, "crash_log.txt").writeText("java.lang.IllegalStateException: boom\n\tat Foo.bar")
        SpUtils.putToken("standin-token-0001")
        // A dev flag and a token are set first so that the asserts after change_env prove both
        // were reset; getBoolean's default of true means only a stored false passes.
        SpUtils.putValue("is_dev", true)
        val page = s.open(CrashActivity::class.java)
        assertEquals("java.lang.IllegalStateException: boom\n\tat Foo.bar\n", page.findViewById<TextView>(R.id.tv_content).text.toString())
        s.click(R.id.change_env)
        assertFalse(SpUtils.getBoolean("is_dev", true))
        assertEquals("", SpUtils.getToken())
        s.click(R.id.iv_back)
        // The back button finishes the page, and the driver's run then destroys it, so isFinishing
        // is what is checked.
        assertTrue(page.isFinishing)
    }

    @Test
    fun theTestPageClosesFromItsBackButton() {
        val page = s.open(TestPageActivity::class.java)
        s.click(R.id.iv_back)
        assertTrue(page.isFinishing)
    }
}
