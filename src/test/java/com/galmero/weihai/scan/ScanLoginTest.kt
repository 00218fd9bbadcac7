package com.galmero.weihai.scan

import android.content.Intent
import android.widget.TextView
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Confirming a web login scanned from a QR code. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginTest {
    private val s = StartScreens()

    @After
    fun close() = s.close()

    /**
     * Opens the screen with token qr-token-7, taps the action button and waits for a request
     * ending in /qrConfirm. It then lets 500 ms more pass so the answer is handled. serve must
     * have run first, because server is read with !!.
     */
    private fun confirm(): ScanLoginActivity {
        val scan = s.open(ScanLoginActivity::class.java, Intent().putExtra("Id", "qr-token-7"))
        s.click(R.id.actionTv)
        s.until { s.server!!.requests().any { it.path().endsWith("/qrConfirm") } }
        s.run(500)
        return scan
    }

    @Test
    fun confirmingSendsTheScannedTokenAndCloses() {
        val server = s.serve("app")
        val scan = confirm()
        // The token travels as the query string, not the body, and single throws unless exactly
        // one confirm request was sent.
        assertEquals("token=qr-token-7", server.requests().single { it.path().endsWith("/qrConfirm") }.query())
        assertTrue(scan.isFinishing)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedConfirmTurnsThePageIntoRescan() {
        s.serve("scan-expired")
        val scan = confirm()
        assertFalse(scan.isFinishing)
        assertEquals("重新扫码", scan.findViewById<TextView>(R.id.actionTv).text.toString())
    }
}
