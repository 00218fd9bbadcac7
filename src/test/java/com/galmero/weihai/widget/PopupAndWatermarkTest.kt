package com.galmero.weihai.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.utils.IOSStyleItemAnimator
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import com.galmero.weihai.widget.pop.StudentInfoInputPopup
import com.galmero.weihai.widget.pop.StudentInfoPopup
import com.galmero.weihai.widget.watermarker.WaterMarkManager
import com.galmero.weihai.widget.watermarker.WaterMarkView
import com.galmero.weihai.work.view.TitleInputLabel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The watermark over chat and board screens, the confirm/cancel paths of the shared popups, the
 * chat's loading dots and the list item animator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PopupAndWatermarkTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val content: FrameLayout = activity.findViewById(android.R.id.content)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun click(popup: View, id: Int) {
        popup.findViewById<View>(id).performClick()
        idle()
    }

    private fun trainees() = mutableListOf(OrderTraineeBean(name = "张三", mobile = "13800001234"), OrderTraineeBean())

    private fun row(popup: View, index: Int, label: Int): TitleInputLabel {
        val rows = popup.findViewById<RecyclerView>(R.id.rv)
        rows.scrollToPosition(index)
        idle()
        return rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(label)
    }

    @Test
    fun theWatermarkShowsTheCurrentTextOnEveryAttachedView() {
        WaterMarkManager.setText("张三 1234")
        val first = WaterMarkView(activity)
        content.addView(first)
        // A view added after the text was set shows it too.
        assertEquals("张三 1234", first.shownText)
        val second = WaterMarkView(activity)
        content.addView(second)
        WaterMarkManager.setText("李四 5678 2024-05-01")
        assertEquals("李四 5678 2024-05-01", first.shownText)
        assertEquals("李四 5678 2024-05-01", second.shownText)
        // A removed view keeps what it had.
        content.removeView(first)
        WaterMarkManager.setText(null)
        assertEquals("李四 5678 2024-05-01", first.shownText)
        assertEquals("", second.shownText)
    }

    @Test
    fun aConfirmDialogAnswersOncePerButton() {
        val answers = mutableListOf<Int>()
        ConfirmDefPopup.show("退款前，请补充学员信息", "", "取消", "去补充", activity) { answers += it }
        idle()
        val first = content.getChildAt(content.childCount - 1) as BasePopupView
        assertEquals("去补充", first.findViewById<TextView>(R.id.tv_confirm).text)
        click(first, R.id.tv_cancel)
        assertFalse(first.isShow)
        ConfirmDefPopup.show("提示", "内容", "", "我知道了", activity) { answers += it }
        idle()
        val second = content.getChildAt(content.childCount - 1) as BasePopupView
        // No left label: a single-button dialog.
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_cancel).visibility)
        click(second, R.id.tv_confirm)
        assertEquals(listOf(-1, 1), answers)
        assertFalse(second.isShow)
    }

    @Test
    fun enteringTraineesReportsConfirmBrandOrCancel() {
        val answers = mutableListOf<Pair<Int, List<OrderTraineeBean>?>>()
        val list = trainees()
        val popup = StudentInfoInputPopup(activity, BrandMatchBean(brandName = "海底捞"), list) { code, l -> answers += code to l }
        XPopup.Builder(activity).asCustom(popup).show()
        idle()
        // An incomplete trainee keeps the sheet open and says which one is missing.
        click(popup, R.id.rightTv)
        assertEquals("请输入学员2的姓名", ShadowToast.getTextOfLatestToast())
        assertTrue(answers.isEmpty() && popup.isShow)
        row(popup, 1, R.id.nameLabel).getEditText().setText("李四")
        row(popup, 1, R.id.phoneLabel).getEditText().setText("2380000123")
        click(popup, R.id.rightTv)
        assertEquals("请正确输入学员2的手机号", ShadowToast.getTextOfLatestToast())
        row(popup, 1, R.id.phoneLabel).getEditText().setText("13900005678")
        click(popup, R.id.rightTv)
        assertEquals(1, answers.single().first)
        assertEquals(listOf("张三" to "13800001234", "李四" to "13900005678"), answers.single().second!!.map { it.name to it.mobile })
        assertFalse(popup.isShow)

        // The brand row hands the list over for picking a brand; cancelling drops it.
        for ((id, code) in listOf(R.id.brandLabel to 2, R.id.leftTv to 0)) {
            val again = StudentInfoInputPopup(activity, null, trainees()) { c, l -> answers += c to l }
            XPopup.Builder(activity).asCustom(again).show()
            idle()
            // The brand row reacts on its value (tv), like the form rows elsewhere.
            val target = again.findViewById<View>(id)
            (if (id == R.id.brandLabel) target.findViewById<View>(R.id.tv) else target).performClick()
            idle()
            assertEquals(code, answers.last().first)
            assertFalse(again.isShow)
        }
        assertEquals(2, answers[1].second!!.size)
        assertNull(answers[2].second)
    }

    @Test
    fun supplementingTraineesIsSubmittedOnlyInsideTheModifyWindow() {
        val submitted = mutableListOf<List<OrderTraineeBean>>()
        var brandAsked = 0
        val open = StudentInfoPopup(activity, BrandMatchBean(brandName = "海底捞"), "48", false, trainees(),
            confirmCallback = { submitted += it }, cancelCallback = { brandAsked++ })
        XPopup.Builder(activity).isDestroyOnDismiss(false).asCustom(open).show()
        idle()
        assertEquals("海底捞", open.mBrandLabel!!.getContent())
        click(open, R.id.rightTv)
        assertTrue(submitted.isEmpty())
        open.changeDataList(mutableListOf(OrderTraineeBean(name = "王五", mobile = "13700001111")))
        idle()
        click(open, R.id.rightTv)
        // Submitting leaves the sheet open until the caller has saved.
        assertEquals(listOf("王五"), submitted.single().map { it.name })
        assertTrue(open.isShow)
        open.findViewById<View>(R.id.brandLabel).findViewById<View>(R.id.tv).performClick()
        assertEquals(1, brandAsked)
        click(open, R.id.leftTv)
        assertFalse(open.isShow)

        val late = StudentInfoPopup(activity, null, "48", true, trainees(), { submitted += it }, {})
        XPopup.Builder(activity).asCustom(late).show()
        idle()
        assertEquals(View.GONE, late.findViewById<View>(R.id.rightTv).visibility)
        assertFalse(row(late, 1, R.id.nameLabel).getEditText().isEnabled)
    }

    @Test
    fun theLoadingDotsStopAnimatingOnceRemoved() {
        val dots = LoadingDotsView(activity, Robolectric.buildAttributeSet().build())
        content.addView(dots)
        content.removeView(dots)
        shadowOf(dots).clearWasInvalidated()
        idle()
        assertFalse(shadowOf(dots).wasInvalidated())
    }

    private fun animatedList(items: MutableList<String>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        itemAnimator = IOSStyleItemAnimator()
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(activity)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }
        }
        content.addView(this)
        idle()
    }

    @Test
    fun aRowRemovedFromAnAnimatedListLeavesTheScreen() {
        val items = mutableListOf("张三", "李四", "王五")
        val list = animatedList(items)
        items.removeAt(1)
        list.adapter!!.notifyItemRemoved(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("张三", "王五"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aRowThatAppearedCanBeRecycledOnceItsAnimationEnds() {
        val items = mutableListOf("张三")
        val list = animatedList(items)
        items.add(0, "李四")
        list.adapter!!.notifyItemInserted(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.isRecyclable)
    }
}
