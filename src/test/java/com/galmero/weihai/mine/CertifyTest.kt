package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.CustomerCreateBean
import com.galmero.weihai.bi.all
import com.galmero.weihai.certify.CertifyDetActivity
import com.galmero.weihai.certify.CertifySubmitActivity
import com.galmero.weihai.certify.CompanyCertActivity
import com.galmero.weihai.work.view.TitleTextLabel
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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

        // TYPE 2 with an empty CustomerCreateBean leaves the licence missing.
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

    @Test
    fun citiesOfTwoProvincesPickedOneRightAfterTheOtherShowUnderTheirOwnProvince() {
        val areas = "ops-open/web/portal/crm/common/getAreas"
        // The answer file holds one list for one pid; for example, answer(12, 1201 to "和平区")
        // writes {"code":"0","data":[{"description":"","id":1201,"label":"和平区","pid":12}]}. Each
        // call overwrites the last, so a request gets whichever answer is in place when it reaches
        // the server.
        fun answer(pid: Int, vararg places: Pair<Int, String>) = m.put(areas, """{"code":"0","data":[${places.joinToString {
            (id, label) -> """{"description":"","id":$id,"label":"$label","pid":$pid}""" }}]}""")
        // waits until the server has answered the n-th area request, without letting the app take the answer in
        fun served(n: Int) { repeat(500) { if (m.sent(areas).size < n) Thread.sleep(10) }; Thread.sleep(300) }
        answer(1, 11 to "北京", 12 to "天津", 13 to "河北")
        val a = m.s.open(CompanyCertActivity::class.java)
        // step 2 (reached once the company checks out) asks for the provinces, then for the first one's cities
        CompanyCertActivity::class.java.getDeclaredMethod("initStep2").apply { isAccessible = true }.invoke(a)
        served(1)
        // The province request has been served, so the next request, for the first province's
        // cities, is answered with 东城区.
        answer(11, 1101 to "东城区")
        m.s.run(1000)
        m.s.tap(a.findViewById<TitleTextLabel>(R.id.cityLabel).getRightText())
        val wheels = all(ShadowDialog.getLatestDialog().window!!.decorView, LinkageWheelLayout::class.java).single()
        val province = wheels.getChildAt(0) as WheelView
        fun pick(i: Int): String? {
            // Sets the province wheel and fires its selection by hand, then reads the city wheel
            // right away without running the app.
            province.setDefaultPosition(i)
            wheels.onWheelSelected(province, i)
            return (wheels.getChildAt(1) as WheelView).getCurrentItem<AreasBean>()?.label
        }
        // the user scrolls to 天津 and on to 河北 before 天津's cities have come back
        val n = m.sent(areas).size
        answer(12, 1201 to "和平区")
        pick(1)
        // Tianjin's request is served but its answer is not taken in before Hebei is picked, so
        // the two answers arrive out of step.
        served(n + 1)
        answer(13, 1301 to "石家庄")
        pick(2)
        served(n + 2)
        m.s.run(1000)
        // The three final picks have no run between them, so each province's cities must already
        // be held from the earlier answers; a late Tianjin answer landing under Hebei would break
        // the list.
        assertEquals(listOf("东城区", "和平区", "石家庄"), listOf(pick(0), pick(1), pick(2)))
    }
}
