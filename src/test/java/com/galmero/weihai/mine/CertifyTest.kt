package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.bean.CustomerCreateBean
import com.galmero.weihai.certify.CertifyDetActivity
import com.galmero.weihai.certify.CertifySubmitActivity
import com.galmero.weihai.certify.CompanyCertActivity
import com.galmero.weihai.work.view.TitleTextLabel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Company certification: its steps refuse what is missing; a join application is approved. */
@RunWith(RobolectricTestRunner::class)
class CertifyTest {
    private val m = MineArea("certify")

    @After
    fun close() = m.close()

    @Test
    fun certificationRefusesMissingDataAndAJoinApplicationIsApproved() {
        m.s.open(CompanyCertActivity::class.java)
        m.s.click(R.id.botTv)
        assertEquals("请输入品牌名称", m.toast())

        m.s.open(CertifySubmitActivity::class.java, Intent().putExtra("TYPE", 2).putExtra("item", CustomerCreateBean()))
        m.s.click(R.id.submitTv)
        assertEquals("请上传营业执照", m.toast())

        m.s.open(CertifyDetActivity::class.java, Intent().putExtra("id", "9"))
        m.assertShows("李雷")
        m.s.click(R.id.passTv)
        assertTrue(m.awaitSent("acc/user/confirmApply").body().contains("\"9\""))
        assertEquals("已经同意申请", m.toast())
    }

    @Test
    fun aJoinApplicationShowsTheApplicantUnderItsTitle() {
        val det = m.s.open(CertifyDetActivity::class.java, Intent().putExtra("id", "9"))
        m.assertShows("李雷")
        val applicant = det.findViewById<TitleTextLabel>(R.id.personLabel)
        assertEquals("申请人员", applicant.getTitle())
        assertEquals("李雷", applicant.getContent())
    }
}
