/*
 * Checks the order list and detail, paying that ends unpaid, and invoices. Several tests replace
 * the order or invoice detail answer to reach one state: closed by timeout, a wallet payment not
 * confirmed, status "7", or a failed download.
 */
package com.galmero.weihai.mine

import android.app.DownloadManager
import android.content.Intent
import com.galmero.weihai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Orders and invoices: the list opens the detail, paying ends unpaid, invoices show their detail. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val m = MineArea("orders")

    @After
    fun close() = m.close()

    @Test
    fun orderListOpensTheDetailWherePayingEndsUnpaidAndInvoicesShowTheirDetail() {
        m.s.open(NewMyOrderActivity::class.java)
        m.s.tap("财税管理实训课")
        assertTrue(m.s.until { m.s.front is NewOrderDetailActivity })
        m.assertShows("待支付")

        // The Alipay SDK finds no wallet app: the order is not paid, so it is not fetched again.
        m.s.tap("立即支付")
        m.awaitSent("ops-open/payment/alipay")
        m.s.run(1000)
        // The detail is asked for exactly once; a second request would mean the order was fetched
        // again as paid.
        assertEquals(1, m.sent("web/portal/order/detail").size)
        assertNotEquals("支付成功", m.toast())

        m.s.open(MyInvoiceActivity::class.java)
        m.s.tap("海岸科技有限公司")
        assertTrue(m.s.until { m.s.front is InvoiceDetailActivity })
        m.assertShows("91310000MA1K000000")
    }

    @Test
    fun anInvoiceWhoseDownloadFailsSaysSo() {
        m.put("ops-open/web/portal/invoice/detail", """{"code":"0","msg":"success","result":{"id":501,"invoiceStatus":1,
            "invoiceTitle":"海岸科技有限公司","attachmentUrl":"http://127.0.0.1:1/invoice.pdf"}}""")
        val a = m.s.open(InvoiceDetailActivity::class.java, Intent().putExtra("invoiceId", 501))
        m.assertShows("下载发票")
        m.s.run(500)
        m.clickText("下载发票")
        // the system's download manager ends the download failed
        shadowOf(shadowOf(a.getSystemService(DownloadManager::class.java)).getRequest(0)).status = DownloadManager.STATUS_FAILED
        // The completion broadcast names id 0, the request marked failed above.
        a.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        m.s.run(500)
        assertEquals("下载失败", m.toast())
    }

    @Test
    fun anUnpaidOrderWhosePaymentTimeRanOutShowsClosed() {
        // The order's status is "1", its window is 30 minutes, and its order time lies long past,
        // so the detail is expected to show it closed.
        m.put("ops-open/web/portal/order/detail", """{"code":"0","result":{"orderId":"O1001","orderStatus":"1",
            "payType":"4","courseName":"财税管理实训课","courseType":0,"orderTime":"2025-01-01 10:00:00","expireMinutes":30}}""")
        m.s.open(NewOrderDetailActivity::class.java, Intent().putExtra("Id", "O1001"))
        m.assertShows("支付超时订单已关闭")
    }

    @Test
    fun aWalletPaymentThatTheServerDoesNotConfirmLeavesTheOrderUnpaid() {
        // expireMinutes is 0 here and the pay button is still used, so this order is not shown as
        // closed.
        m.put("ops-open/web/portal/order/detail", """{"code":"0","result":{"orderId":"O1001","orderStatus":"1",
            "payType":"6","courseId":"5","courseName":"财税管理实训课","courseType":1,"orderTime":"2025-01-01 10:00:00","expireMinutes":0}}""")
        m.s.open(NewOrderDetailActivity::class.java, Intent().putExtra("Id", "O1001"))
        m.s.click(R.id.stv_confirm)
        m.awaitSent("ops-open/payment/walletPay")
        m.s.run(1000)
        assertEquals("支付失败", m.toast())
        // A single detail request means the failed wallet payment did not trigger a reload.
        assertEquals(1, m.sent("web/portal/order/detail").size)
    }

    @Test
    fun anOrderWaitingForPaymentInStatus7CanBePaid() {
        // The same order in status "7" still offers payment and sends walletPay.
        m.put("ops-open/web/portal/order/detail", """{"code":"0","result":{"orderId":"O1001","orderStatus":"7",
            "payType":"6","courseId":"5","courseName":"财税管理实训课","courseType":1,"orderTime":"2025-01-01 10:00:00","expireMinutes":0}}""")
        m.s.open(NewOrderDetailActivity::class.java, Intent().putExtra("Id", "O1001"))
        m.assertShows("财税管理实训课")
        m.s.click(R.id.stv_confirm)
        m.awaitSent("ops-open/payment/walletPay")
    }
}
