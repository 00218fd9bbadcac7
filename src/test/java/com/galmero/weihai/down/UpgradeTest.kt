package com.galmero.weihai.down

import android.view.ViewGroup
import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DownloadActivity asks the server for a new version and shows the upgrade prompt. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val s = StartScreens()

    @After
    fun close() = s.close()

    @Test
    fun aNewerVersionShowsTheUpgradePromptWithItsNotes() {
        val server = s.serve("app")
        val page = s.open(DownloadActivity::class.java)
        s.click(R.id.rel_down)
        assertNotNull(server.awaitRequest("/pro/api/wpm/xlc-ops-b/nologins/nol/wpm/web/appControl/check", 5000))
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        lateinit var pop: UpgradePop
        // The prompt is looked for among content's direct children only; the lambda keeps
        // returning false until an UpgradePop turns up, and then stores it in pop.
        s.until { (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<UpgradePop>().firstOrNull()?.also { pop = it } != null }
        assertEquals("Fixes and improvements", pop.findViewById<TextView>(R.id.tv_content).text.toString())
        // "Later" closes the prompt and remembers when it was put off.
        s.click(R.id.tv_cancel, pop)
        assertEquals(false, pop.isShow())
        assertTrue(SpUtils.getLong("update_time") > 0)
    }
}
