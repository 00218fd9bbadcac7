/*
 * Checks the coupon list and the member centre: level, tasks, the task list and the growth
 * records. One test swaps in a task list holding a task that is ready to be claimed.
 */
package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.coupon.CouponActivity
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.coupon.MemberTaskListActivity
import com.galmero.weihai.coupon.TaskRecordListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coupons and the member centre: the user's coupons, level, growth tasks and growth records. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val m = MineArea("coupons")

    @After
    fun close() = m.close()

    @Test
    fun couponsAndTheMemberCentreShowTheUsersCouponsLevelTasksAndRecords() {
        m.s.open(CouponActivity::class.java, Intent().putExtra("is", true).putExtra("tab_left", "3").putExtra("tab_right", "1"))
        m.assertShows("待使用(3)")
        m.assertShows("新客满减券")

        m.s.open(MemberCenterActivity::class.java, Intent().putExtra("Id", 1))
        m.assertShows("V1 成长会员")
        m.assertShows("每日登录")
        // moreTv is sought under the task section's view, so the "more" of that section is the one
        // clicked.
        m.s.click(R.id.moreTv, m.s.view(R.id.task))
        assertTrue(m.s.until { m.s.front is MemberTaskListActivity })
        m.assertShows("登录 App 得 5 成长值")
        m.s.click(R.id.rightTv)
        assertTrue(m.s.until { m.s.front is TaskRecordListActivity })
        m.assertShows("+5")
        m.assertShows("35")
    }

    @Test
    fun aReachedTaskIsClaimedFromItsRowInTheTaskList() {
        // There is one daily task with taskStatus 2 and acquireStatus 0 and a reward of 5; the
        // test expects its row to offer "领取+5".
        m.put("ops-open/web/portal/memprogram/queryTenantTaskListPage", """{"code":"0","msg":"success","result":[{"taskModelName":"日常任务",
            "taskVoList":[{"id":"T2","taskModel":"LOGIN","conditionDesc":"每日登录","reward":"5","taskStatus":2,"acquireStatus":0}]}]}""")
        m.s.open(MemberTaskListActivity::class.java)
        m.clickText("领取+5")
        assertTrue(m.awaitSent("memprogram/acquirePoints").body().contains("\"taskId\":\"T2\""))
    }
}
