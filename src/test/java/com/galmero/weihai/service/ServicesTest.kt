package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.OrderContact
import com.galmero.weihai.bean.PriceConfigBean
import com.galmero.weihai.bean.SceneBeautyOrderCreateBean
import com.galmero.weihai.bean.ServiceContentListBean
import com.galmero.weihai.bi.all
import com.galmero.weihai.bi.textView
import com.galmero.weihai.service.adapter.CONTENT
import com.galmero.weihai.work.view.TitleInputLabel
import com.galmero.weihai.work.view.TitleTextLabel
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The service list and details, the scene-beauty purchase and counter, orders and appointments. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val s = Screens()

    @After
    fun close() = s.close()

    /**
     * Clicks the item view at adapter position row of the front screen's list, then idles 300 ms;
     * the row must already be laid out, or !! throws.
     */
    private fun tapRow(id: Int, row: Int = 0) {
        s.front!!.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        s.run()
    }

    @Test
    fun theServiceListOpensADetailWhoseCaseOpensItsArticle() {
        s.open(WhServiceListActivity::class.java, Intent().putExtra("TYPE", 0))
        assertTrue(s.until { s.shows("门店托管") })
        tapRow(R.id.rv)
        s.openStarted(ServiceDetActivity::class.java)
        assertTrue(s.until { s.shows("托管到店") })
        // After the case tab is chosen, the same rv holds cases, so row 0 opens the first case's
        // article.
        s.click(R.id.caseTabTv)
        assertTrue(s.until { s.shows("案例一") })
        tapRow(R.id.rv)
        s.openStarted(ServiceCaseDetActivity::class.java)
        assertTrue(s.until { s.shows("案例一详情") })
    }

    @Test
    fun aSceneBeautySpecIsBoughtThenRefusedWithoutAVisitTimeAndPaidAtTheCounter() {
        s.open(SceneBeautyDetActivity::class.java, Intent().putExtra("id", "9"))
        assertTrue(s.until { s.shows("深度保洁") && s.shows("已服务12单") })
        s.click(R.id.purchaseTv)
        assertTrue(s.shows("单次保洁"))
        s.click(R.id.botTv)
        s.openStarted(ServicePurchaseActivity::class.java)
        assertTrue(s.shows("单次保洁"))
        // Submitting without a first visit time must stop at the toast 请选择首次上门时间.
        s.click(R.id.submitTv)
        assertEquals("请选择首次上门时间", ShadowToast.getTextOfLatestToast())

        // Builds the order positionally with amount 198. The counter shows 198元, and WeChat pay
        // must send payType 5 in the create body and then a wechatpay request.
        val order = SceneBeautyOrderCreateBean("198", "3", OrderContact("上海", "", "a1", "2024-05-03"), emptyList(), "-1")
        s.open(PayCounterActivity::class.java, Intent().putExtra("item", order))
        assertTrue(s.shows("198元"))
        s.click(R.id.weChatPt)
        s.click(R.id.payTv)
        assertTrue(s.waitFor("crm/jm/order/create") && s.waitFor("payment/wechatpay"))
        val body = s.asked("crm/jm/order/create")[0].body()
        assertTrue(body.contains("\"amount\":\"198\"") && body.contains("\"payType\":\"5\""))
    }

    @Test
    fun aDoubleTapOnPayCreatesOneOrder() {
        val order = SceneBeautyOrderCreateBean("198", "3", OrderContact("上海", "", "a1", "2024-05-03"), emptyList(), "-1")
        s.open(PayCounterActivity::class.java, Intent().putExtra("item", order))
        s.click(R.id.weChatPt)
        val pay = s.front!!.findViewById<View>(R.id.payTv)
        // Two clicks with no idle in between, so the second arrives before the first order's
        // answer is handled. Only one crm/jm/order/create may reach the server.
        pay.performClick()
        pay.performClick()
        assertTrue(s.waitFor("payment/wechatpay"))
        // 500 ms more after the payment request gives a second create time to appear, so the count
        // of 1 is not read too early.
        s.run(500)
        assertEquals(1, s.asked("crm/jm/order/create").size)
    }

    @Test
    fun aPaidOrderShowsItsBillAndABrandPickedInItsPopupLetsAnAppointmentBeMade() {
        // one answer for both levels: the province 上海 (id 2) and, under it by its pid, the city 上海
        s.put("ops-open/web/portal/crm/common/getAreas", """{"code":"0","msg":"ok","data":[{"description":"","id":2,"label":"上海","pid":2}]}""")
        // Opening order o1 sends getDetail; checkTv then starts the bill screen, which must show
        // the service name.
        s.open(SceneBeautyOrderActivity::class.java, Intent().putExtra("id", "o1"))
        assertTrue(s.waitFor("crm/jm/order/getDetail"))
        s.click(R.id.checkTv)
        s.openStarted(ServiceBillInfoActivity::class.java)
        assertTrue(s.shows("深度保洁"))

        s.open(ServiceAppointActivity::class.java, Intent().putExtra("ID", "s1").putExtra("subId", "2"))
        s.click(R.id.botTv)
        // With no brand, submitting must only toast 请输入品牌名称 and send no appointment/add.
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast())
        assertTrue(s.asked("appointment/add").isEmpty())
        val a = s.front!!
        pickBrandAndQuery(a)
        // Each of the four labels opens a picker dialog, and tapping 确认 in the latest dialog
        // accepts its current choice.
        for (id in listOf(R.id.classLabel, R.id.centerLabel, R.id.storeCountLabel, R.id.sexLabel)) {
            s.tap(a.findViewById<TitleTextLabel>(id).getRightText())
            s.tap(textView(ShadowDialog.getLatestDialog().window!!.decorView, "确认")!!)
        }
        a.findViewById<TitleInputLabel>(R.id.careerLabel).getEditText().setText("店长")
        s.tap(a.findViewById(R.id.botTv))
        // The brand picked in the popup, 西贝, must reach appointment/add as brandName.
        assertTrue(s.waitFor("appointment/add") && s.asked("appointment/add")[0].body().contains("\"brandName\":\"西贝\""))
        s.openStarted(ServiceAppointResultActivity::class.java)
        s.click(R.id.botTv)
        // The result screen's button starts the appointment screen again, with the boolean extra
        // is set to true.
        assertTrue(s.startedOf(ServiceAppointActivity::class.java)!!.getBooleanExtra("is", false))
    }

    /** On the appointment screen: picks the brand 西贝 in its popup, names the company and queries. */
    private fun pickBrandAndQuery(a: Activity) {
        s.tap(a.findViewById(R.id.brandLabel))
        // The brand list comes from the server, so the test waits until 西贝 is shown before tapping
        // it.
        assertTrue(s.until { textView(a.window.decorView, "西贝") != null })
        s.tap(textView(a.window.decorView, "西贝")!!)
        s.tap(a.findViewById(R.id.confirmTv))
        a.findViewById<TitleInputLabel>(R.id.comLabel).getEditText().setText("西贝餐饮")
        s.tap(a.findViewById(R.id.queryTv))
    }

    @Test
    fun citiesOfTwoProvincesPickedOneRightAfterTheOtherShowUnderTheirOwnProvince() {
        val areas = "ops-open/web/portal/crm/common/getAreas"
        fun answer(pid: Int, vararg places: Pair<Int, String>) = s.put(areas, """{"code":"0","data":[${places.joinToString {
            (id, label) -> """{"description":"","id":$id,"label":"$label","pid":$pid}""" }}]}""")
        // waits until the server has answered the n-th area request, without letting the app take the answer in
        fun served(n: Int) { repeat(500) { if (s.asked(areas).size < n) Thread.sleep(10) }; Thread.sleep(300) }
        // Provinces answer with three entries under pid 1; each later answer lists cities under
        // the pid given.
        answer(1, 11 to "北京", 12 to "天津", 13 to "河北")
        val a = s.open(ServiceAppointActivity::class.java, Intent().putExtra("ID", "s1").putExtra("subId", "2"))
        pickBrandAndQuery(a)
        // The 1 s idle lets the query and province answers settle before centerLabel opens the
        // wheel popup.
        s.run(1000)
        s.tap(a.findViewById<TitleTextLabel>(R.id.centerLabel).getRightText())
        val wheels = all(ShadowDialog.getLatestDialog().window!!.decorView, LinkageWheelLayout::class.java).single()
        val province = wheels.getChildAt(0) as WheelView
        fun pick(i: Int): String? {
            province.setDefaultPosition(i)
            wheels.onWheelSelected(province, i)
            return (wheels.getChildAt(1) as WheelView).getCurrentItem<AreasBean>()?.label
        }
        // the user scrolls to 天津 and on to 河北 before 天津's cities have come back
        val n = s.asked(areas).size
        // The 天津 answer is written before its pick and the 河北 answer before the next. served waits
        // for each request without idling the main looper, so both answers wait together until
        // run(1000).
        answer(12, 1201 to "和平区")
        pick(1)
        served(n + 1)
        answer(13, 1301 to "石家庄")
        pick(2)
        served(n + 2)
        s.run(1000)
        // Each province must show its own city when picked again, not whichever answer was handled
        // last.
        assertEquals(listOf("和平区", "石家庄"), listOf(pick(1), pick(2)))
    }

    @Test
    fun aWalletPaymentRefusedForItsBalanceShowsTheRefusalAndItsButtons() {
        val order = SceneBeautyOrderCreateBean("198", "3", OrderContact("上海", "", "a1", "2024-05-03"), emptyList(), "-1")
        s.open(PayCounterActivity::class.java, Intent().putExtra("item", order))
        // The test waits for walletPt to be shown before choosing it.
        assertTrue(s.until { s.front!!.findViewById<View>(R.id.walletPt).isShown })
        s.click(R.id.walletPt)
        s.click(R.id.payTv)
        assertTrue(s.waitFor("payment/walletPay"))
        // A refused wallet payment must show the balance message with both the 取消 and 我知道了
        // buttons.
        assertTrue(s.until { s.shows("账户余额不足，请联系企业管理员充值") && s.shows("取消") && s.shows("我知道了") })
    }

    @Test
    fun anOrderPaidWhileItsCountdownRunsStaysPaid() {
        // Order time 10:00:00 with 15 expiry minutes gives 10:15:00, and the response time
        // 10:14:58 leaves 2 s, so the countdown ends during the 3 s run. The payment reported
        // before that must keep 支付成功 and never show 订单已关闭.
        s.put("ops-open/web/portal/crm/jm/order/getDetail", """{"code":"0","msg":"ok","data":{"id":"o2","orderNo":"JM002","orderStatus":"1","serviceId":"9","serviceName":"深度保洁","serviceContent":"单次保洁","pricingType":1,"quantity":1,"price":99,"amount":99,"payType":"5","orderTime":"2024-05-01 10:00:00","responseDate":"2024-05-01 10:14:58","expireMinutes":15}}""")
        val order = s.open(SceneBeautyOrderActivity::class.java, Intent().putExtra("id", "o2"))
        assertTrue(s.until { s.shows("请尽快支付") })
        order.onPaymentSuccess() // the payment app's answer: paid
        s.run(3000)
        assertTrue(s.shows("支付成功"))
        assertFalse(s.shows("订单已关闭"))
    }

    @Test
    fun anAppointmentQueryThatFindsNoneSaysSo() {
        s.open(ServiceAppointActivity::class.java, Intent().putExtra("ID", "s1").putExtra("subId", "2"))
        val a = s.front!!
        pickBrandAndQuery(a)
        assertTrue(s.waitFor("appointment/getMyAppointmentByInfo"))
        s.run()
        // An empty lookup must show 尚未预约 and not 已有预约.
        assertTrue(s.shows("尚未预约"))
        assertFalse(s.shows("已有预约"))
    }

    @Test
    fun anAreaWithoutAPriceRuleLeavesAnotherAreaToBePriced() {
        // %s takes the areaPriceRuleList entries; the first answer has none.
        val config = """{"code":"0","msg":"ok","data":{"id":"p2","categoryId":"c1","minNumber":"50","pricingType":"3","areaPriceRuleList":[%s],"categoryName":"面积","serviceContent":"全屋保洁","serviceCount":1}}"""
        s.put("ops-open/web/portal/crm/jm/getPriceConfig", config.format(""))
        val spec = PriceConfigBean("p2", "c1", "50", "3", emptyList(), "面积", "全屋保洁", 1, null)
        val buy = s.open(ServicePurchaseActivity::class.java, Intent().putExtra("item", ServiceContentListBean("面积", spec, CONTENT, "9", "JM1", "深度保洁")))
        assertTrue(s.waitFor("crm/jm/getPriceConfig"))
        s.run()
        // The rule is put only after the first price request was handled, so 300.00元 must come
        // from a request made after the area is typed. It works out to 100 × 3, with 100 inside
        // the 100–200 range.
        s.put("ops-open/web/portal/crm/jm/getPriceConfig", config.format("""{"areaPrice":"3","areaRangeStart":100,"areaRangeEnd":200,"infinity":0,"priceConfigId":2,"startCalcRule":1}"""))
        buy.findViewById<View>(R.id.areaLl).findViewById<EditText>(R.id.et).setText("100")
        assertTrue(s.until { s.shows("300.00元") })
    }

    @Test
    fun aPageThatFailedToLoadIsAskedForAgain() {
        s.open(WhServiceListActivity::class.java, Intent().putExtra("TYPE", 0))
        assertTrue(s.until { s.shows("门店托管") })
        val list = s.front!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Page 2 fails with code 500, so the first load-more makes the second request.
        s.put("ops-open/web/portal/service/page", """{"code":"500","msg":"服务繁忙"}""")
        list.autoLoadMore()
        assertTrue(s.until { s.asked("service/page").size == 2 })
        s.run()
        s.put("ops-open/web/portal/service/page", """{"code":"0","msg":"ok","data":[{"id":"s2","serviceName":"门店巡检"}]}""")
        list.autoLoadMore()
        assertTrue(s.until { s.shows("门店巡检") })
        // The next load-more must ask for page 2 again: the third request, index 2, carries
        // currentPage 2.
        assertTrue(s.asked("service/page")[2].body().contains("\"currentPage\":2"))
    }
}
