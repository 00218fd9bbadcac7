package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.product.EProductOrderActivity
import com.galmero.weihai.product.EProductPurchaseActivity
import com.galmero.weihai.product.EProductResultActivity
import com.galmero.weihai.product.ESignDetActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Value-added products: list, detail, purchase whose payment ends unpaid at the order. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own MineArea, and
     * close runs after each one whether it passed or failed.
     */
    private val m = MineArea("products")

    @After
    fun close() = m.close()

    @Test
    fun aProductIsBoughtUpToAnUnpaidOrder() {
        m.s.open(WeihiProductActivity::class.java)
        m.clickText("电子签章")
        assertTrue(m.s.until { m.s.front is ESignDetActivity })
        m.assertShows("合同在线签署")
        m.s.click(R.id.rightTv)
        // The purchase screen is awaited only after createValid has been sent, so a failing test
        // shows which of the two steps stopped.
        m.awaitSent("sale/order/createValid")
        assertTrue(m.s.until { m.s.front is EProductPurchaseActivity })

        // Alipay is not installed: the new order stays unpaid and the screen says why.
        m.s.click(R.id.zfbPt)
        m.s.click(R.id.submitTv)
        m.awaitSent("sale/order/create")
        m.awaitSent("ops-open/payment/alipay")
        // The toast must match this text exactly; the assertion after it checks that the failed
        // payment leaves the purchase screen in front rather than closing it.
        assertTrue(m.s.until { m.toast() == "调用支付宝支付失败 请确认是否安装支付宝应用" })
        assertTrue(m.s.front is EProductPurchaseActivity)

        // The order screen is opened directly with Id E3001, and that id must appear in the body
        // of the detail request it sends.
        m.s.open(EProductOrderActivity::class.java, Intent().putExtra("Id", "E3001"))
        assertTrue(m.awaitSent("sale/order/detail").body().contains("E3001"))
        m.assertShows("待支付")
    }

    @Test
    fun anOrderPendingWithStatus7IsPaidFromItsScreen() {
        // Replaces the detail answer with order E3001 in status 7, payType 4 and paymentStatus 0,
        // so the screen shows 待支付 and its confirm button leads to the Alipay request.
        m.put("ops-open/web/portal/product/sale/order/detail",
            """{"code":"0","msg":"success","result":{"orderId":"E3001","orderStatus":"7","payType":4,"paymentStatus":0,"amount":9.9,"expireMinutes":0,"productServiceName":"电子签章"}}""")
        m.s.open(EProductOrderActivity::class.java, Intent().putExtra("Id", "E3001"))
        m.assertShows("待支付")
        m.s.click(R.id.stv_confirm)
        m.awaitSent("ops-open/payment/alipay")
    }

    @Test
    fun thePaidResultScreenShowsTheProductsMessage() {
        m.s.open(EProductResultActivity::class.java, Intent().putExtra("type", "购买成功"))
        m.assertShows("购买成功")
    }
}
