package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.mine.feedback.FeedbackDetActivity
import com.galmero.weihai.mine.feedback.FeedbackHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Feedback: the typed text and the picture go to the back end; history and detail show them. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val m = MineArea("feedback")

    @After
    fun close() = m.close()

    /** Opens feedback with a screenshot, as a screen capture does, and waits for its upload. */
    private fun openWithAScreenshot(): FeedbackActivity {
        val picture = File.createTempFile("shot", ".png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture)
        val screen = m.s.open(FeedbackActivity::class.java, Intent().putExtra("PATH", picture.path))
        m.awaitSent("ops-open/upload/image")
        return screen
    }

    @Test
    fun feedbackSendsTextAndPictureAndHistoryShowsTheReply() {
        val screen = openWithAScreenshot()

        // With no description nothing is sent.
        m.s.click(R.id.btn_commit)
        assertEquals("请输入问题描述", m.toast())
        assertTrue(m.sent("suggest/addSuggest").isEmpty())

        m.s.type(R.id.et_feedback, "页面打不开")
        m.s.click(R.id.btn_commit)
        val body = m.awaitSent("suggest/addSuggest").body()
        assertTrue(body, body.contains("页面打不开") && body.contains("https://img.example/fb1.png"))
        assertTrue(m.s.until { screen.isFinishing })

        m.s.open(FeedbackHistoryActivity::class.java)
        m.clickText("页面打不开")
        assertTrue(m.s.until { m.s.front is FeedbackDetActivity })
        m.assertShows("已为您处理")
        // back on the history, it resumes and asks for the list again
        val lists = m.sent("suggest/getListByPage").size
        m.s.front!!.onBackPressed()
        assertTrue(m.s.until { m.s.front is FeedbackHistoryActivity && m.sent("suggest/getListByPage").size > lists })
    }

    @Test
    fun anUploadedPictureIsShownAndTheLoadingCloses() {
        val screen = openWithAScreenshot()
        assertTrue(m.s.until { m.s.view(R.id.img_show).isShown })
        assertFalse(screen.popupView?.isShow == true)
    }
}
