package com.galmero.weihai.service

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.galmero.commonlib.Config
import com.galmero.weihai.R
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CourseListRespond
import com.galmero.weihai.bean.OfflineCourseApplyBean
import com.galmero.weihai.coupon.CouponAvailableListActivity
import com.galmero.weihai.h5.openNewWindow
import com.galmero.weihai.mine.adapter.CourseListAdapter
import com.galmero.weihai.service.course.CourseEvaluationActivity
import com.galmero.weihai.service.course.CourseEvaluationListFragment
import com.galmero.weihai.service.course.CourseRefundActivity
import com.galmero.weihai.service.course.FileDownloadManager
import com.galmero.weihai.service.course.OfflineSignInActivity
import com.galmero.weihai.service.image.ImageViewerSpec
import com.galmero.weihai.service.image.ImageViewerActivity
import com.galmero.weihai.work.view.TitleInputLabel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Offline and online courses, from the list to purchase, sign-in, review, refund and courseware. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    /**
     * A fresh Screens per test: its constructor stores a logged-in token and user, and close
     * destroys the activities, stops the server and deletes any copied data.
     */
    private val s = Screens()

    @After
    fun close() = s.close()

    /**
     * Clicks the item view at adapter position row in the front screen's list, then idles the main
     * looper for 300 ms so the click's work runs. The row must already be laid out, since
     * findViewHolderForAdapterPosition returns null otherwise and !! throws.
     */
    private fun tapRow(id: Int, row: Int = 0) {
        s.front!!.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        s.run()
    }

    @Test
    fun anOfflineCourseGoesFromTheListToItsDetailPurchaseAndCheck() {
        s.open(OfflineCourseActivity::class.java)
        assertTrue(s.until { s.shows("门店运营课") })
        // The row click only records a start intent; openStarted then creates the detail screen
        // from that intent.
        tapRow(R.id.rv)
        s.openStarted(OfflineDetailActivity::class.java)
        s.click(R.id.tv_cancel) // the location prompt: later
        assertTrue(s.until { s.shows("王老师") })
        s.click(R.id.appointTv)
        s.openStarted(OfflineCoursePurchaseActivity::class.java)
        assertTrue(s.shows("门店运营课"))

        // Built positionally as the check screen's input; the screen must show the course name and
        // persons as 1人, and submit must send courseId c1.
        val bill = BillCreateBean("199", "199", 0, "1", courseId = "c1", courseName = "门店运营课", persons = 1)
        s.open(OfflineInfoCheckActivity::class.java, Intent().putExtra("id", bill))
        assertTrue(s.shows("门店运营课") && s.shows("1人"))
        s.click(R.id.btn_check_submit)
        assertTrue(s.waitFor("portal/order/create"))
        // asked keeps the order in which the server received requests, so [0] is the first
        // order/create.
        assertTrue(s.asked("portal/order/create")[0].body().contains("\"courseId\":\"c1\""))
    }

    @Test
    fun aCourseUnderAKilometreAwayShowsItsDistanceInMetres() {
        // Inserts distance 0.5 before the address key of the stock detail answer; the test expects
        // 0.5 to appear as 500 米 after the address.
        s.put("ops-open/web/portal/course/offline/detail", File("src/test/resources/standin/service/pro/api/ops-open/web/portal/course/offline/detail.json").readText()
            .replace("\"address\"", "\"distance\":0.5,\"address\""))
        // Both location permissions are granted before the screen opens, so its location path runs
        // with permission granted.
        shadowOf(s.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        OfflineDetailActivity.startActivity(s.host, "c1")
        s.openStarted(OfflineDetailActivity::class.java)
        assertTrue(s.until { s.shows("漕溪路1号·距您500 米") })
    }

    @Test
    fun aCourseThatFailedToLoadStaysOpenWhenItsLocationIsTapped() {
        // A code 500 answer makes the detail load fail; tapping the location icon afterwards must
        // leave the screen open.
        s.put("ops-open/web/portal/course/offline/detail", """{"code":"500","msg":"课程不存在"}""")
        shadowOf(s.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        OfflineDetailActivity.startActivity(s.host, "c1")
        val detail = s.openStarted(OfflineDetailActivity::class.java)
        assertTrue(s.waitFor("course/offline/detail"))
        // One more idle after the request is seen lets the failed answer be handled before the
        // tap.
        s.run()
        s.click(R.id.iv_location)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun anOfflineCourseWithAPickedCouponIsOrderedOnSubmit() {
        val course = OfflineCourseApplyBean("c1", "门店运营课", "199", "运营", "2024-06-01", 10, "报名中", 1, "ps1")
        OfflineCoursePurchaseActivity.startActivity(s.host, course, 1001)
        val buy = s.openStarted(OfflineCoursePurchaseActivity::class.java)
        // The coupon list opens from couponLl; row 1 is expected to be coupon C1, which must come
        // back in the order body as couponNos.
        s.click(R.id.couponLl)
        s.openStarted(CouponAvailableListActivity::class.java)
        assertTrue(s.until { s.shows("新客满减券") })
        tapRow(R.id.rv, 1)
        s.click(R.id.submitTv)
        // The first submit asks for a name, which is typed into buy's nameLabel. rightTv is then
        // searched inside buy's own window, because the front screen may be another one.
        buy.findViewById<TitleInputLabel>(R.id.nameLabel).getEditText().setText("张晓")
        s.click(R.id.rightTv, buy.window.decorView)
        assertTrue(s.waitFor("portal/order/create"))
        assertTrue(s.asked("portal/order/create")[0].body().contains("\"couponNos\":[\"C1\"]"))
    }

    @Test
    fun anOnlineCourseOpensItsCoursewareAndTheViewerShowsItsPages() {
        CourseDetActivity.startActivity(s.host, "5")
        s.openStarted(CourseDetActivity::class.java)
        assertTrue(s.until { s.shows("第一讲讲义") })
        tapRow(R.id.rv)
        // The courseware screen sends a previewEncrypt request, and the web view's last loaded URL
        // must end with the ?k=abc taken from that answer.
        val ware = s.openStarted(CourseWareWebActivity::class.java)
        assertTrue(s.waitFor("cfg/previewEncrypt"))
        assertTrue(s.until { ware.findViewById<android.webkit.WebView>(R.id.web_view).let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl?.endsWith("?k=abc") == true } })

        // Two images started at index 1, so the viewer's counter reads 2/2.
        ImageViewerSpec.start(s.host, listOf("http://127.0.0.1/1.png", "http://127.0.0.1/2.png"), 1)
        s.openStarted(ImageViewerActivity::class.java)
        assertTrue(s.shows("2/2"))
    }

    @Test
    fun aCoursewareOpensANewWindowOfAnotherSiteOutsideTheApp() {
        CourseWareWebActivity.start(s.host, "w1.pdf", "讲义", mCourseId = "5")
        val web = s.openStarted(CourseWareWebActivity::class.java).findViewById<WebView>(R.id.web_view)
        assertTrue(s.until { shadowOf(web).lastLoadedUrl?.endsWith("?k=abc") == true })
        // A URL under Config.FTC_BASE_URL loads in the same web view. Any other site goes out as
        // an ACTION_VIEW intent and leaves the web view on its previous URL.
        openNewWindow(web, Config.FTC_BASE_URL + "next")
        assertEquals(Config.FTC_BASE_URL + "next", shadowOf(web).lastLoadedUrl)
        openNewWindow(web, "https://other.example/help")
        // nextStartedActivity takes the intent the app just started from the shadow application.
        val opened = shadowOf(s.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://other.example/help", opened.action to opened.dataString)
        assertEquals(Config.FTC_BASE_URL + "next", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aCoursePurchaseRefusesAShortPhoneThenOrdersTheCalculatedAmount() {
        PurchaseActivity.startActivity(s.host, "5", "线上营销课", "99", "1", "p1")
        val buy = s.openStarted(PurchaseActivity::class.java)
        // 12345 is too short to be a phone number, so submit must stop before any order/calculate
        // request.
        buy.findViewById<EditText>(R.id.numEt).setText("12345")
        s.click(R.id.submitTv)
        assertTrue(s.asked("order/calculate").isEmpty())
        buy.findViewById<EditText>(R.id.numEt).setText("13800000000")
        s.click(R.id.submitTv)
        assertTrue(s.waitFor("portal/order/create"))
        val body = s.asked("portal/order/create")[0].body()
        // The order body carries 89.0, the calculated amount, not the listed 99 passed to the
        // screen.
        assertTrue(body.contains("\"amount\":\"89.0\"") && body.contains("\"productServiceId\":\"5\""))
    }

    @Test
    fun signInReviewsRefundAndDownload() {
        OfflineSignInActivity.startActivity(s.host, "c1")
        s.openStarted(OfflineSignInActivity::class.java)
        assertTrue(s.waitFor("offlineCourse/checkSignIn") && s.until { s.shows("门店运营课") })
        CourseEvaluationActivity.startActivity(s.host, "c1", 1, "t9")
        s.openStarted(CourseEvaluationActivity::class.java)
        assertTrue(s.waitFor("course/review/detail"))
        // The review list is shown alone in a new empty activity, so its texts are searched under
        // the fragment's own view.
        val list = s.show(CourseEvaluationListFragment.newInstance("c1"))
        assertTrue(s.until { s.shows("收获很多", list.requireView()) })
        CourseRefundActivity.startActivity(s.host, "3", "1")
        s.openStarted(CourseRefundActivity::class.java)
        assertTrue(s.until { s.shows("退款处理中") && s.shows("￥199") })

        val file = File(s.app.cacheDir, "ware/w1.pdf")
        var done: File? = null
        FileDownloadManager.downloadStorage(s.app, System.getProperty("app.api.host") + "/ware", file.path, object : FileDownloadManager.DownloadListener {
            override fun onSuccess(file: File?) { done = file }
            override fun onFailure(exception: Exception?) {}
            override fun onProgress(progress: Int) {}
            override fun onCancel() {}
        })
        assertTrue(s.until { done != null })
        assertEquals("courseware-bytes", file.readText().trim())
    }

    @Test
    fun aNewDownloadCancelsThePreviousOneNotItself() {
        // Two downloads are started back to back. The second must cancel only the first, so
        // cancelled is exactly [w1], and only w2's success ends the wait.
        val cancelled = mutableListOf<String>()
        var done = false
        for (name in listOf("w1", "w2")) {
            FileDownloadManager.downloadStorage(s.app, System.getProperty("app.api.host") + "/ware", File(s.app.cacheDir, "ware/$name.pdf").path, object : FileDownloadManager.DownloadListener {
                override fun onSuccess(file: File?) { if (name == "w2") done = true }
                override fun onFailure(exception: Exception?) {}
                override fun onProgress(progress: Int) {}
                override fun onCancel() { cancelled += name }
            })
        }
        assertTrue(s.until { done })
        assertEquals(listOf("w1"), cancelled)
    }

    @Test
    fun aDownloadOfAMalformedAddressIsReportedAsAFailure() {
        var failed: Exception? = null
        // An address that cannot be parsed as a URL must reach onFailure; until gives up and
        // returns false after 10 s if it never does.
        FileDownloadManager.downloadStorage(s.app, "not a url", File(s.app.cacheDir, "ware/w3.pdf").path, object : FileDownloadManager.DownloadListener {
            override fun onSuccess(file: File?) {}
            override fun onFailure(exception: Exception?) { failed = exception }
            override fun onProgress(progress: Int) {}
            override fun onCancel() {}
        })
        assertTrue(s.until { failed != null })
    }

    @Test
    fun aSignInNotMatchedToAnEnrolmentIsConfirmedWithTheNameFilledIn() {
        OfflineSignInActivity.startActivity(s.host, "c1")
        s.openStarted(OfflineSignInActivity::class.java)
        // 校验签到> is shown when the sign-in is not matched to an enrolment.
        assertTrue(s.until { s.shows("校验签到>") })
        s.click(R.id.cancelTv) // the notice popup
        s.click(R.id.checkTv)
        val name = s.front!!.findViewById<EditText>(R.id.et)
        val agree = s.front!!.findViewById<View>(R.id.selectLl)
        val confirm = s.front!!.findViewById<View>(R.id.confirmTv)
        // getGlobalVisibleRect returns false for a view with no visible area, so all three popup
        // controls must be on screen before they are used.
        assertTrue(listOf(name, agree, confirm).all { it.getGlobalVisibleRect(Rect()) })
        name.setText("张晓")
        agree.performClick()
        confirm.performClick()
        assertTrue(s.waitFor("offlineCourse/modifySignIn"))
        // The name typed into the popup must reach modifySignIn as the name field.
        assertTrue(s.asked("offlineCourse/modifySignIn")[0].body().contains("\"name\":\"张晓\""))
    }

    @Test
    fun aReviewWithoutAScoreShowsNoNullScore() {
        // Both review answers leave out any score; neither the detail screen nor the list may
        // print the text null.
        s.put("ops-open/web/portal/course/review/detail", """{"code":"0","msg":"ok","data":{"id":"e1","content":"讲得清楚","name":"张三"}}""")
        s.put("ops-open/web/portal/course/review/pageByCourse", """{"code":"0","msg":"ok","total":"1","data":[{"id":"e1","content":"讲得清楚","name":"张三","brandName":"海底捞"}]}""")
        CourseEvaluationActivity.startActivity(s.host, "c1", 1, "t9")
        s.openStarted(CourseEvaluationActivity::class.java)
        assertTrue(s.until { s.shows("讲得清楚") })
        assertFalse(s.shows("null"))
        val list = s.show(CourseEvaluationListFragment.newInstance("c1"))
        assertTrue(s.until { s.shows("讲得清楚", list.requireView()) })
        assertFalse(s.shows("null", list.requireView()))
    }

    @Test
    fun aSignInCountdownGoesOnAfterTheAgreementIsRead() {
        // Code 12 says sign-in time has not come, signInTime is inserted into the course detail,
        // and attachFile answers sign.pdf so the agreement has a file to preview.
        s.put("ops-open/web/portal/offlineCourse/checkSignIn", """{"code":"12","msg":"未到签到时间","additional":false}""")
        s.put("ops-open/web/portal/course/offline/detail", File("src/test/resources/standin/service/pro/api/ops-open/web/portal/course/offline/detail.json").readText()
            .replace("\"responseDate\"", "\"signInTime\":\"2024-05-01 12:00:00\",\"responseDate\""))
        s.put("ops-open/web/portal/crm/common/attachFile", """{"code":"0","msg":"ok","data":"sign.pdf"}""")
        OfflineSignInActivity.startActivity(s.host, "c1")
        val sign = s.openStarted(OfflineSignInActivity::class.java)
        assertTrue(s.until { s.shows("后 可签到") } && s.waitFor("cfg/previewEncrypt"))
        s.run()
        s.click(R.id.agreementTv) // opens the agreement over the screen, which pauses and comes back
        // Pauses and resumes the sign-in screen by hand, idling the looper in between, as if the
        // agreement had covered it. After 1.5 s more the countdown text must still be shown.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(sign); s.run(); callActivityOnResume(sign) }
        s.run(1500)
        assertTrue(s.shows("后 可签到"))
    }

    @Test
    fun aMyCoursesRowReusedForACourseWithoutTagsShowsNoTags() {
        // Only the tag list varies between rows; course() with no arguments gives an empty tag
        // list.
        fun course(vararg tags: String) = CourseListRespond("o1", "c1", null, null, null, 0, 2, 0, 0, null, 0, 0, "1", "上海",
            null, null, "门店运营课", "", "", "", "", "", listOf(*tags), null, null, null)
        val adapter = CourseListAdapter().apply { setNewInstance(mutableListOf(course("热门"), course())) }
        val list = RecyclerView(s.host).apply { layoutManager = LinearLayoutManager(s.host); this.adapter = adapter }
        val row = adapter.onCreateViewHolder(list, 0)
        // Both items are bound to one view holder in turn, as a recycled row is. Binding the
        // tagless second item must leave ll_course_tag with no children, not the 热门 tag from the
        // first.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(0, row.getView<LinearLayout>(R.id.ll_course_tag).childCount)
    }
}
