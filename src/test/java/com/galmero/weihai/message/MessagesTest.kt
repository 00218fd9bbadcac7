/*
 * Drives the message screens through a Screens instance and checks what they show and the request
 * bodies they send. All tests but one share the field s, which is closed after each test. The
 * approval-reload and date-filter tests count requests before an action and compare afterwards, so
 * that a new request is told apart from one made on opening. The flows covered are the approval
 * and notification lists, reloading after an approval page returns OK, marking notifications read,
 * the push switch, search, and the date filter.
 */
package com.galmero.weihai.message

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.home.MessageHomeActivity
import com.galmero.weihai.service.Screens
import com.galmero.weihai.shownTexts
import com.galmero.weihai.unreachable
import com.github.gzuliyujiang.wheelpicker.StartEndDatePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The message page's approval and notification lists and filter, a portal's notifications, and search. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val s = Screens()

    @After
    fun close() = s.close()

    @Test
    fun messagePageListsPendingApprovalsThenNotificationsWithTheUnreadBadge() {
        s.open(MessageHomeActivity::class.java)
        assertTrue(s.until { s.shows("请假申请") })
        assertTrue(s.asked("approve/approvePage").first().body().contains("\"status\":\"1\""))
        s.click(R.id.rightLl)
        assertTrue(s.until { s.shows("微海资讯") })
        assertTrue(s.shows("3"))
    }

    @Test
    fun aPortalWhoseLatestNotificationTimeHasNoSecondsIsStillListed() {
        // This test builds its own instance with data = "notify", so @After does not close it; the
        // finally block does, even when the assertion fails.
        val m = Screens(data = "notify")
        try {
            m.open(MessageHomeActivity::class.java)
            m.click(R.id.rightLl)
            assertTrue(m.until { m.shows("微海资讯") && m.shows("开课通知") })
        } finally {
            m.close()
        }
    }

    @Test
    fun theBusinessAppsListedAfterSignInFilterTheApprovalRequest() {
        s.open(HomeActivity::class.java)
        // The service list request has to be seen before the message tab is opened, because its
        // two apps are expected in the approval request's systemFlagList.
        assertTrue(s.waitFor("crm/listServiceSimple"))
        s.run()
        s.click(R.id.ll_message)
        assertTrue(s.waitFor("approve/approvePage"))
        assertTrue(s.asked("approve/approvePage")[0].body().contains("\"systemFlagList\":[\"hr-app\",\"fin-app\"]"))
    }

    @Test
    fun anApprovalPageClosingWithOkReloadsTheApprovalListsFirstPage() {
        val home = s.open(HomeActivity::class.java)
        assertTrue(s.waitFor("crm/listServiceSimple"))
        s.run()
        s.click(R.id.ll_message)
        approveAndSeeTheListReloaded(home)
        // The same list opened from the bell, in MessageHomeActivity.
        approveAndSeeTheListReloaded(s.open(MessageHomeActivity::class.java))
    }

    /** Opens the shown approval, closes its page with OK through [host], and sees page 1 asked for again. */
    private fun approveAndSeeTheListReloaded(host: Activity) {
        assertTrue(s.until { s.shows("请假申请") })
        s.clickText("请假申请")
        // The count is taken before the result is delivered, so the wait below passes only on a
        // request that the OK result caused.
        val asked = s.asked("approve/approvePage").size
        // Robolectric hands RESULT_OK to host for the SaasWebActivity intent it started, as if the
        // approval page had closed; the !! fails the test if no such start was recorded.
        shadowOf(host).receiveResult(s.startedOf(SaasWebActivity::class.java)!!, Activity.RESULT_OK, null)
        assertTrue(s.until { s.asked("approve/approvePage").size > asked })
        assertTrue(s.asked("approve/approvePage").last().body().contains("\"pageNo\":1"))
    }

    @Test
    fun aNotificationIsMarkedReadAndOpensItsDetailThenAllReadAndPushOff() {
        val a = s.open(NotifyListActivity::class.java, Intent().putExtra("portalSystemCode", "WHZX").putExtra("portalSystemName", "微海资讯"))
        assertTrue(s.until { s.shows("开课通知") && s.shows("通知（3）") })
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the wait above
        // must come first; the !! turns a missing row into a failure.
        a.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(s.waitFor("message/modifyReadStatus"))
        assertTrue(s.asked("message/modifyReadStatus")[0].body().contains("\"messageId\":\"mm1\""))
        assertTrue(s.until { s.startedOf(NotifyH5Activity::class.java) != null })
        s.openStarted(NotifyH5Activity::class.java).finish()

        s.click(R.id.iv_clear, a.window.decorView)
        s.click(R.id.tv_read_all, a.window.decorView)
        assertTrue(s.until { s.asked("message/modifyReadStatus").size == 2 })
        val all = s.asked("message/modifyReadStatus")[1].body()
        // The read-all request covers the whole portal: it carries the portal code and no
        // messageId key at all.
        assertTrue(all.contains("\"portalSystemCode\":\"WHZX\"") && !all.contains("messageId"))

        s.click(R.id.iv_set, a.window.decorView)
        assertTrue(s.waitFor("jpush/getRegistrationIdStatusForApp"))
        s.run()
        s.click(R.id.tv_notify_no, a.window.decorView)
        assertTrue(s.waitFor("jpush/updateRegistrationIdStatus"))
        // This body is checked as status=1, not as a quoted JSON field like the other bodies.
        assertTrue(s.asked("jpush/updateRegistrationIdStatus")[0].body().contains("status=1"))
    }

    @Test
    fun searchSendsTheKeywordWithThePageFilter() {
        val a = s.open(MessageSearchActivity::class.java, Intent().putExtra("param", hashMapOf<String, Any>("status" to "1")))
        assertTrue(s.waitFor("approve/approvePage"))
        // The first request goes out on opening, before any search, and has no keyword key.
        assertFalse(s.asked("approve/approvePage")[0].body().contains("keyword"))
        val et = a.findViewById<android.widget.EditText>(R.id.et_search)
        et.setText("请假")
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(s.until { s.asked("approve/approvePage").size == 2 && s.shows("请假申请") })
        val body = s.asked("approve/approvePage")[1].body()
        assertTrue(body.contains("\"keyword\":\"请假\"") && body.contains("\"status\":\"1\""))
    }

    @Test
    fun theApprovalFilterPicksACustomDateRangeInItsPickerAndSendsIt() {
        val a = s.open(MessageHomeActivity::class.java)
        assertTrue(s.until { s.shows("请假申请") })
        s.click(R.id.iv_filter)
        assertTrue(s.shows("自定义时间"))
        assertEquals(emptyList<String>(), unreachable(a.findViewById<View>(R.id.titleRl).parent as View))
        s.click(R.id.dateRl)
        val picker = ShadowDialog.getLatestDialog() as StartEndDatePicker
        assertTrue(picker.isShowing)
        assertTrue(shownTexts(picker.window!!.decorView).containsAll(listOf("选择日期", "开始日期", "结束日期")))
        assertEquals(emptyList<String>(), unreachable(picker.window!!.decorView))
        // OK is pressed without moving either wheel, so both ends of the range sent below are
        // expected to be today.
        picker.okView.performClick()
        s.run()
        val today = TimeUtils.getCurrentDay()
        assertTrue(s.shows(today))
        val asked = s.asked("approve/approvePage").size
        s.click(R.id.tv_commit)
        assertTrue(s.until { s.asked("approve/approvePage").size > asked })
        val body = s.asked("approve/approvePage").last().body()
        assertTrue(body.contains("\"startDate\":\"$today\"") && body.contains("\"endDate\":\"$today\""))
    }
}
