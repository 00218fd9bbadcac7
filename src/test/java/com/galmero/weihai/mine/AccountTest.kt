package com.galmero.weihai.mine

import com.galmero.weihai.R
import com.galmero.weihai.account.AccountActivateActivity
import com.galmero.weihai.account.AccountActivateResultActivity
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.ChargeDetActivity
import com.galmero.weihai.account.CorporatePaymentActivity
import com.galmero.weihai.account.WalletChargeActivity
import com.galmero.weihai.work.view.TitleTextLabel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company account: balance, charging (unpaid by Alipay, or by transfer), records, activation. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val m = MineArea("account")

    @After
    fun close() = m.close()

    @Test
    fun accountShowsTheBalanceChargesAndListsItsRecords() {
        m.s.open(AccountManageActivity::class.java)
        m.assertShows("300.00")
        m.s.click(R.id.confirmTv)
        assertEquals("请输入充值金额", m.toast())
        assertTrue(m.s.front is AccountManageActivity)

        m.s.type(R.id.et, "100")
        m.s.click(R.id.confirmTv)
        assertTrue(m.s.until { m.s.front is WalletChargeActivity })
        // Alipay finds no wallet app: the charge ends unpaid on this screen.
        m.s.click(R.id.zfbPt)
        m.s.click(R.id.payTv)
        // Choosing zfbPt must send payType 4 in the prepare request.
        assertTrue(m.awaitSent("wallet/recharge/prepare").body().contains("\"payType\":4"))
        m.s.run(1000)
        assertTrue(m.s.front is WalletChargeActivity)
        // A transfer opens the company's payee details.
        m.s.click(R.id.pubPt)
        m.s.click(R.id.payTv)
        assertTrue(m.s.until { m.s.front is CorporatePaymentActivity })
        m.s.front!!.finish()

        m.s.click(R.id.detTv)
        m.clickText("钱包充值")
        assertTrue(m.s.until { m.s.front is ChargeDetActivity })
        m.assertShows("+100.00")
        m.assertShows("充值成功")
    }

    @Test
    fun aRejectedActivationShowsWhyAndCanBeSentAgain() {
        m.s.open(AccountActivateResultActivity::class.java)
        m.assertShows("营业执照不清晰")
        m.s.click(R.id.resetTv)
        assertTrue(m.s.until { m.s.front is AccountActivateActivity })
        m.s.click(R.id.doneTv)
        // Nothing is typed before doneTv is clicked, so the tax number and picture in the body
        // come from what the form holds when it opens.
        val body = m.awaitSent("customerWalletAuth/add").body()
        assertTrue(body, body.contains("91310000MA1K000000") && body.contains("https://img.example/auth.png"))
        assertEquals("申请已经上传", m.toast())
    }

    @Test
    fun anActivationWithoutATaxNumberLeavesThatRowBlank() {
        // This replaces the detail answer for this test only, with a rejected record that has no
        // tax-number field.
        m.put("ops-open/web/portal/customerWalletAuth/detail", """{"code":"0","msg":"success","result":{"applicantName":"张晓",
            "applicantMobile":"13800000000","companyName":"海岸科技有限公司","remark":"营业执照不清晰","auditStatus":3}}""")
        val result = m.s.open(AccountActivateResultActivity::class.java)
        m.assertShows("营业执照不清晰")
        val tin = result.findViewById<TitleTextLabel>(R.id.tinLabel).getRightText()
        // The text and the hint are joined, with a null hint counted as "", so the row passes only
        // when it shows neither a value nor a placeholder.
        assertEquals("", tin.text.toString() + (tin.hint ?: ""))
    }
}
