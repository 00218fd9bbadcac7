package com.galmero.weihai.track

import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.StartScreens
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

/** A track event fetches the signing key first, then goes to the track host signed with it. */
@RunWith(RobolectricTestRunner::class)
class TrackEventTest {
    private val s = StartScreens()

    @After
    fun close() = s.close()

    @Test
    fun anEventIsPostedSignedWithTheFetchedKey() {
        val server = s.serve("app")
        TrackEventManager.uploadEventInfo(null, "page_click", null, "LoginActivity", "登录", "登录")
        // The upload goes through background requests, so until waits up to 10 s for the post to
        // arrive.
        assertTrue(s.until { server.requests().any { it.path() == "/lo/re" } })
        val post = server.requests().single { it.path() == "/lo/re" }
        assertEquals("appCode=APP188", server.requests().first { it.path() == "/appCode/getKey" }.query())
        assertEquals("standin-track-key", SpUtils.getString("trackKey"))
        val body = JsonParser.parseString(post.body()).asJsonObject
        val nonce = body["nonce"].asString
        val date = body["date"].asString
        // Fields are joined query-style with the key appended straight after the nonce, with no
        // separator; %032x prints the MD5 as 32 hex digits and restores the leading zeros that
        // BigInteger drops.
        val sign = "appCode=APP188&date=$date&nonce=${nonce}standin-track-key"
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(sign.toByteArray())))
        assertEquals(md5, body["sign"].asString)
        // The first event of the body array carries the event name and the page passed to
        // uploadEventInfo.
        val event = body["body"].asJsonArray[0].asJsonObject
        assertEquals("page_click", event["s500"].asString)
        assertEquals("LoginActivity", event["s502"].asString)
    }
}
