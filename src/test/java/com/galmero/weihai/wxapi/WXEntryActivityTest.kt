package com.galmero.weihai.wxapi

import com.galmero.weihai.StartScreens
import com.galmero.weihai.payment.PaymentResultBean
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The WeChat callback screen hands a payment result on to the payment code and closes. (The
 * WeChat SDK's class files carry no stack maps: the JVM runs them only with
 * -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote.)
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val s = StartScreens()
    private val results = mutableListOf<PaymentResultBean>()

    @Subscribe
    fun onResult(e: PaymentResultBean) { results += e }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
        s.close()
    }

    @Test
    fun aPaymentResultIsHandedOnAndTheScreenCloses() {
        val paid = s.open(WXEntryActivity::class.java)
        paid.onResp(PayResp().apply { errCode = 0 })
        val cancelled = s.open(WXEntryActivity::class.java)
        cancelled.onResp(PayResp().apply { errCode = -2 })
        assertTrue(paid.isFinishing && cancelled.isFinishing)
        assertEquals(listOf(0, 0), results.map { it.type })
        assertTrue(results[0].isSuccess())
        assertFalse(results[1].isSuccess())
    }
}
