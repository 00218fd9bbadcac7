/*
 * A bottom popup for choosing an approval relation, a date range and a set of business apps, which
 * then passes the choice to the caller as a map. onCreate registers with EventBus, colors the
 * commit button, binds the option and date views, builds the date picker and wires the clicks,
 * then fills a three-column app grid with every app checked. optionPosition and datePosition are
 * the shared state: each click sets one of them and repaints its group. The commit handler reads
 * both, resolving dates through getDate, before calling callBack and dismissing. Theme and
 * language events repaint or retranslate the open popup, and onDestroy undoes the EventBus
 * registration.
 */
package com.galmero.weihai.message

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.StartEndDatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.commonlib.widget.NewRadioGroup
import com.galmero.weihai.R
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.message.adapter.FilterAppAdapter
import com.galmero.weihai.utils.DisplayUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mContext must be an Activity, because initDatePicker casts it to Activity to build the picker.
 */
class MessageFilterPop(
    val mContext: Context,
    val appList: List<FilterAppInfo>,
    val callBack: (map: HashMap<String, Any>) -> Unit
) : BottomPopupView(mContext) {
    /**
     * Fill for unselected chips; a selected chip instead gets a white fill, theme-colored text and
     * a 1dp theme-colored stroke.
     */
    val optionBgColor = Color.parseColor("#F8F9FC")
    /**
     * Captured once at construction and changed afterwards only by onDecorationChanged, which
     * compares against it to skip needless repaints.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()
    var optionPosition = 2//1我申请的，2我审批的，3抄送给我的
    /**
     * Value 4 is set only by the date picker listener; the three preset chips set 1 to 3.
     */
    var datePosition = 2//1本月，2近三个月，3近半年，4自定义时间
    private var date1Tv: ShapeTextView? = null
    private var date2Tv: ShapeTextView? = null
    private var date3Tv: ShapeTextView? = null
    private var applyTv1: ShapeTextView? = null
    private var applyTv2: ShapeTextView? = null
    private var applyTv3: ShapeTextView? = null
    var mDatePicker: StartEndDatePicker? = null
    /**
     * Stays null until the picker reports a range; getDate reads it only while datePosition is 4.
     */
    var mPairDate: Pair<String, String>? = null
    val appAdapter = FilterAppAdapter()
    override fun getImplLayoutId() = R.layout.pop_message_filter_bot_layout
    override fun onCreate() {
        super.onCreate()
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs before initView; it only needs the commit button, which comes from the inflated
        // layout.
        initColorState()
        initView()
        // Hides the business-app heading when there are no apps to choose from.
        findViewById<View>(R.id.tv3).visibleIf(appList.size != 0)
        val rValue = findViewById<NewRadioGroup>(R.id.rg_apply_time)

        val mRvApp = findViewById<RecyclerView>(R.id.rv_app)
        // Mutates the caller's FilterAppInfo objects so that every app starts checked; committing
        // without touching the grid sends every sysCode.
        appList.onEach { it.check = true }
        mRvApp.layoutManager = GridLayoutManager(mContext, 3)
        appAdapter.setNewInstance(appList)
        // Flips the tapped app's flag and redraws only that cell, leaving the rest of the grid as
        // it is.
        appAdapter.setOnItemClickListener { adapter, view, position ->
            val faInfo = (adapter.getItem(position)) as FilterAppInfo
            faInfo.check = !faInfo.check
            adapter.notifyItemChanged(position)
        }
        mRvApp.addItemDecoration(CommonDecoration(10, 10,false))
        mRvApp.adapter = appAdapter
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        initTranslate()
    }


    /**
     * Views must be looked up before the state and click setup, because those helpers use safe
     * calls and would do nothing silently on null views.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initView() {
        applyTv1 = findViewById(R.id.tv_apply1)
        applyTv2 = findViewById(R.id.tv_apply2)
        applyTv3 = findViewById(R.id.tv_apply3)
        date1Tv = findViewById(R.id.date1Tv)
        date2Tv = findViewById(R.id.date2Tv)
        date3Tv = findViewById(R.id.date3Tv)
        initOptionState()
        initDateOptionState()
        initDatePicker()
        initClick()
    }

    private fun initDatePicker() {
        val picker = StartEndDatePicker(mContext as Activity)
        mDatePicker = picker
        picker.setThemeColor(mThemeColor)
        picker.setTabs(arrayOf(translate("开始日期"), translate("结束日期")))
        picker.setTitle(translate("选择日期"))
        picker.setBtnTxt(translate("确定"))

        // 0: year-month-day mode
        picker.setDateMode(0)
        // Integer math divides first, e.g. a 2401px screen gives 2401 / 3 = 800, times 2 = 1600px.
        picker.setHeight(ScreenUtil.getScreenHeight() / 3 * 2)
        // Selectable range runs from 15 years back to one year ahead, and both start and end
        // handles open on today.
        val startDate = DateEntity.yearOnFuture(-15)
        val endDate = DateEntity.yearOnFuture(1)
        val today = DateEntity.today()
        picker.setDataRange(startDate, endDate, today, today)
        // Picking a range switches to mode 4, so the repaint below deselects all three preset
        // chips.
        picker.setOnDatePickedListener { startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int ->

            datePosition = 4
            // The pair is kept as the custom range that getDate returns and customDateTv displays.
            mPairDate = TimeUtils.adjustDateOrder(
                startYear,
                startMonth,
                startDay,
                endYear,
                endMonth,
                endDay
            )
            initDateOptionState()
        }
    }

    /**
     * Each preset chip is drawn as selected only when datePosition equals its index; with
     * datePosition 4, all three are drawn unselected.
     */
    private fun initDateOptionState() {
        date1Tv?.apply {
            setTextColor(if (datePosition == 1) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (datePosition == 1) Color.WHITE else optionBgColor)
                setStrokeColor(if (datePosition == 1) mThemeColor else Color.WHITE)
                setStrokeSize(if (datePosition == 1) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
        date2Tv?.apply {
            setTextColor(if (datePosition == 2) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (datePosition == 2) Color.WHITE else optionBgColor)
                setStrokeColor(if (datePosition == 2) mThemeColor else Color.WHITE)
                setStrokeSize(if (datePosition == 2) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
        date3Tv?.apply {
            setTextColor(if (datePosition == 3) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (datePosition == 3) Color.WHITE else optionBgColor)
                setStrokeColor(if (datePosition == 3) mThemeColor else Color.WHITE)
                setStrokeSize(if (datePosition == 3) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
        // If mode 4 is active but mPairDate is still null, the custom label is left untouched.
        if (datePosition == 4) {
            mPairDate?.let {
                findViewById<TextView>(R.id.customDateTv).apply {
                    // The separator depends on AppUtils.isZh, e.g. "start 至 end" for Chinese and
                    // "start ~ end" otherwise.
                    text = it.first + "${if (AppUtils.isZh) " 至 " else " ~ "}" + it.second
                    setTextColor(mThemeColor)
                }
            }
        } else {
            findViewById<TextView>(R.id.customDateTv).apply {
                text = translate("自定义时间")
                setTextColor(Color.BLACK)
            }
        }
    }


    /**
     * Same selected/unselected scheme as the date chips, keyed on optionPosition 1 to 3.
     */
    private fun initOptionState() {
        applyTv1?.apply {
            setTextColor(if (optionPosition == 1) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (optionPosition == 1) Color.WHITE else optionBgColor)
                setStrokeColor(if (optionPosition == 1) mThemeColor else Color.WHITE)
                setStrokeSize(if (optionPosition == 1) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
        applyTv2?.apply {
            setTextColor(if (optionPosition == 2) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (optionPosition == 2) Color.WHITE else optionBgColor)
                setStrokeColor(if (optionPosition == 2) mThemeColor else Color.WHITE)
                setStrokeSize(if (optionPosition == 2) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
        applyTv3?.apply {
            setTextColor(Color.BLACK)
            shapeDrawableBuilder
            setTextColor(if (optionPosition == 3) mThemeColor else Color.BLACK)
            shapeDrawableBuilder.apply {
                setSolidColor(if (optionPosition == 3) Color.WHITE else optionBgColor)
                setStrokeColor(if (optionPosition == 3) mThemeColor else Color.WHITE)
                setStrokeSize(if (optionPosition == 3) DisplayUtil.dpToPx(1) else 0)
            }.intoBackground()
        }
    }

    private fun initClick() {
        applyTv1?.setOnClickListener {
            optionPosition = 1
            initOptionState()
        }
        applyTv2?.setOnClickListener {
            optionPosition = 2
            initOptionState()
        }
        applyTv3?.setOnClickListener {
            optionPosition = 3
            initOptionState()
        }
        date1Tv?.setOnClickListener {
            datePosition = 1
            initDateOptionState()
        }
        date2Tv?.setOnClickListener {
            datePosition = 2
            initDateOptionState()
        }
        date3Tv?.setOnClickListener {
            datePosition = 3
            initDateOptionState()
        }
        // The same row toggles the picker: a tap while it is showing dismisses it, otherwise it
        // shows it.
        findViewById<RelativeLayout>(R.id.dateRl).setOnClickListener {
            if (mDatePicker?.isShowing == true) {
                mDatePicker?.dismiss()
            } else {
                mDatePicker?.show()
            }
        }
        // The map holds "option" as a String, "startDate" and "endDate" from getDate, and
        // "systemFlagList" as an ArrayList of sysCode strings.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            val map = HashMap<String, Any>()
            map["option"] = optionPosition.toString()
            map["startDate"] = getDate().first
            map["endDate"] = getDate().second
            // This local list shadows the constructor's appList and collects only the checked
            // items from the adapter's current data.
            val appList = ArrayList<String>()
            appAdapter.data.onEach {
                // Unchecked apps are left out; if none are checked, an empty list is sent.
                if (it.check == true) {
                    appList.add(it.sysCode)
                }
            }
            map["systemFlagList"] = appList
            // The callback runs before dismiss, while the popup's state is still intact.
            callBack(map)
            dismiss()
        }
    }

    /**
     * Also resets customDateTv to its default label, so after a language change a displayed custom
     * range shows the default text until initDateOptionState runs again.
     */
    private fun initTranslate() {
        findViewById<TextView>(R.id.tv1).text = translate("筛选")
        findViewById<TextView>(R.id.tv2).text = translate("审批关系")
        findViewById<TextView>(R.id.tv3).text = translate("业务应用")
        findViewById<TextView>(R.id.tv4).text = translate("发起时间")
        findViewById<TextView>(R.id.tv_apply1).text = translate("我申请的")
        findViewById<TextView>(R.id.tv_apply2).text = translate("我审批的")
        findViewById<TextView>(R.id.tv_apply3).text = translate("抄送我的")
        findViewById<TextView>(R.id.date1Tv).text = translate("本月")
        findViewById<TextView>(R.id.date2Tv).text = translate("近三月")
        findViewById<TextView>(R.id.date3Tv).text = translate("近半年")
        findViewById<TextView>(R.id.customDateTv).text = translate("自定义时间")
        findViewById<TextView>(R.id.tv_commit).text = translate("确定")
    }

    /**
     * Only the commit button's fill follows the theme here; the chips are recolored by their own
     * state methods.
     */
    private fun initColorState() {
        findViewById<ShapeTextView>(R.id.tv_commit).shapeDrawableBuilder.apply {
            setSolidColor(mThemeColor)
        }.intoBackground()
    }

    /**
     * Resolves the active mode to a start/end pair: mode 1 gives the current month, 2 the last 90
     * days, 3 the last 180 days. Otherwise it returns the custom range, or today to today when
     * none was picked.
     */
    fun getDate(): Pair<String, String> {
        return when (datePosition) {
            1 -> TimeUtils.getCurrentMonthRange()
            2 -> TimeUtils.getDaysBeforeRange(90)
            3 -> TimeUtils.getDaysBeforeRange(180)
            else -> mPairDate ?: Pair(TimeUtils.getCurrentDay(), TimeUtils.getCurrentDay())
        }
    }

    /**
     * Delivered on the main thread because it touches views. It repaints only when the stored
     * theme color actually differs from the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        if (mThemeColor != DecorationManager.getCurrentWithDef()) {
            mThemeColor = DecorationManager.getCurrentWithDef()
            // The adapter keeps its own copy of the color, so it is updated before the full grid
            // redraw below.
            appAdapter.mThemeColor = DecorationManager.getCurrentWithDef()
            initColorState()
            initDateOptionState()
            initOptionState()
            appAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Delivered on the main thread. It rewrites all static labels and redraws the app grid so the
     * cells can pick up the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
        Log.e("language changed", "更改语音了啊")
        appAdapter.notifyDataSetChanged()
    }

    /**
     * Pairs with the registration in onCreate, so a dismissed popup no longer receives theme or
     * language events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
