/*
 * Shows one filter row whose editor depends on the field type: a compare-operator-plus-number
 * entry, a tap-to-choose text or tree selection, a free-text input, or one of several date, month,
 * quarter and datetime wheel or calendar pickers. showView resets the row, stores showType (which
 * decides whether values are read from and written to the model itself or to model.control), draws
 * the current value through refreshView and wires the click and keyboard-visibility listeners.
 * Every edit follows the same path: write the new value into the model, call refreshView to redraw
 * from the model, then report through OnViewListener.onChecked. The picker dialogs are created on
 * first use, kept in fields and reused, with their pick listeners replaced on each open. entity
 * and entData carry the number condition between refreshView, showOptionPop, isCanCallBack and the
 * keyboard listener, so changing one path affects the others.
 */
package com.galmero.weihai.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.ComparePicker
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.DateQuarterPicker
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.StartEndDatePicker
import com.github.gzuliyujiang.wheelpicker.StartEndQuarterPicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.DateQuarterListener
import com.github.gzuliyujiang.wheelpicker.contract.OnEndStartDatTimePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnEndStartDateQuarterPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CompareEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateQuarter
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.StartEndDatTimePicker
import com.savvi.rangedatepicker.CalendarPicker
import com.savvi.rangedatepicker.DateUtils
import com.savvi.rangedatepicker.SubTitle
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.R
import com.galmero.weihai.bean.ControlItemModel
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.WHBIFieldsItemFilterConditionsModel
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ItemFilterViewBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.Filter
import com.galmero.weihai.utils.addZero2Time
import java.util.Calendar
import java.util.Date

/**
 * Builds all of its content from ItemFilterViewBinding inflated into itself, so every visible part
 * is reached through mBinding and the four sections llTxt, llTime, llInput and llSelect.
 */
class TimeAndSelectView : LinearLayout {


    /**
     * Assigned in init, which every constructor calls, so it is set before showView or any
     * listener can use it.
     */
    private lateinit var mBinding: ItemFilterViewBinding

    /**
     * Current compare operator for the number type. refreshView rebuilds it from the stored
     * relative compareType, and showOptionPop replaces it with the user's pick; isCanCallBack
     * reads its operater, id and name.
     */
    private var entity: CompareEntity = CompareEntity()
    /**
     * Text of the stored number condition, never null. refreshView resets it from relative.value
     * (or "" when there is none), and isCanCallBack overwrites it with the editor text before
     * writing a condition; the keyboard listener reads it to tell whether a cleared field had a
     * value before.
     */
    private var entData: String = ""

    /**
     * This and the pickers below are null until first opened and then kept, so later opens reuse
     * the same dialog and only its ranges, defaults and listener are set again.
     */
    private var picker: CalendarPicker? = null
    private var monthPicker: DatePicker? = null
    private var startPicker: StartEndDatePicker? = null
    private var datimePicker: DatimePicker? = null
    private var startDatimePicker: StartEndDatTimePicker? = null
    private var quarterPicker: DateQuarterPicker? = null
    private var startQuarterPicker: StartEndQuarterPicker? = null
    //外部引用
    private var showType = 0
    //用于记录录入控件的焦点选中
    private var currentFocusedEditText: View? = null
    //当前绑定的键盘监听，复用时先移除
    private var selectLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Kept, like selectLayoutListener, so the next showView can remove it; each showView adds a
     * fresh listener whose closure holds that call's model, and any left attached would keep
     * writing to an earlier model.
     */
    private var inputLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    /**
     * Each constructor ends in init, so a view made in code or from XML gets the same inflated
     * layout; attrs are passed along but init does not read them.
     */
    constructor(context: Context) : super(context) {
        initData()
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData()
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData()
        init(attrs)
    }

    @SuppressLint("CustomViewStyleable", "SetTextI18n")
    private fun init(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child and the
        // returned binding points into it.
        mBinding = ItemFilterViewBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )

    }

    /**
     *   @param type 0 使用WHBIWidgetFieldsItemModel本身 1 使用WHBIWidgetFieldsItemModel的control
     */
    fun showView(
        model: WHBIWidgetFieldsItemModel, position: Int, showTitle: Boolean, type: Int = 0,
        subTitles: List<SubTitle>? = null,
    ) {
        // All four sections are hidden first so that a reused row shows only the section for the
        // new field type.
        mBinding.llTxt.gone()
        mBinding.llTime.gone()
        mBinding.llInput.gone()
        mBinding.llSelect.gone()
        // Removes the layout listeners added by the previous showView before new ones are added;
        // the ViewTreeObserver is shared, so without this they would pile up.
        selectLayoutListener?.let { mBinding.etSelect.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        inputLayoutListener?.let { mBinding.etInput.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Must be set before refreshView below and before any listener runs, since all of them
        // branch on showType.
        showType = type
        if (showTitle) {
            mBinding.tvTitle.visible()
            // Title comes from titleName when type is 0 and from text for any other type.
            if (type == 0) {
                mBinding.tvTitle.text = model.titleName
            } else {
                mBinding.tvTitle.text = model.text
            }
        } else {
            mBinding.tvTitle.gone()
        }
        // Draws the stored value before any listener is attached, so the row opens showing the
        // model's current state.
        refreshView(model)
        // type 1 reads the field type from control; any other type reads it from the model. A null
        // result falls through to the date branch below.
        val ctype = if (type == 1) {
            model.control?.type
        } else {
            model.type
        }
        when (ctype) {
            "number" -> {
                mBinding.llSelect.visible()
                // Opens the compare-operator list; picking one can write a condition at once
                // through isCanCallBack.
                mBinding.tvSelect.setOnClickListener {
                    showOptionPop(model)
                }

                // Local to this showView call and shared only by the listener below, so each bind
                // starts with the flag cleared.
                var mKeyboardVisibility = false
                // Runs on every layout pass of the window, not just keyboard changes, so its body
                // must be cheap and must tolerate repeated calls with nothing changed.
                val selectListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val r = Rect()
                    // 获取当前窗口可见范围
                    mBinding.etSelect.getWindowVisibleDisplayFrame(r)
                    val screenHeight = r.bottom
                    // 键盘高度阈值（屏幕高度15%）
                    val keyboardHeight = mBinding.etSelect.rootView.height - r.bottom
                    // The threshold is 15% of the visible frame's bottom. With a root height of
                    // 2000 and r.bottom 1200, the gap of 800 is above 180, so the keyboard counts
                    // as shown; with r.bottom 1900, the gap of 100 is below 285, so it counts as
                    // hidden.
                    val isKeyboardVisible = keyboardHeight > screenHeight * 0.15
                    if (isKeyboardVisible) {
                        // The flag is set only while etSelect itself has focus, so a keyboard
                        // raised for another field does not lead to a save from this row.
                        if (mBinding.etSelect.hasFocus()) mKeyboardVisibility = true
                    } else {
                        // 键盘刚刚隐藏
                        if (mKeyboardVisibility) {
                            // Reached only on the first hidden pass after etSelect had the
                            // keyboard, so each keyboard session saves at most once.
                            val controltxt = mBinding.etSelect.text.toString()

                            // Cleared before the save so that later layout passes, with the
                            // keyboard still hidden, skip this block.
                            mKeyboardVisibility = false
                            // An emptied field in control mode drops the stored condition and
                            // reports it once, without writing a new condition.
                            if (controltxt.isEmpty() && showType == 1) {
                                // Only the control's condition and value are cleared here; the
                                // model's own relative and defaultValue stay as they were.
                                model.control?.relative = null
                                model.control?.defaultValue = ""
                                // entData still holds the value from the last refreshView, so an
                                // emptied field is reported only if there was a value to remove;
                                // refreshView then recomputes entity and entData from the model.
                                if (entData.isNotEmpty()) {
                                    refreshView(model)
                                    onViewListener?.onChecked(model)
                                }
                            } else {
                                //添加一次请求
                                isCanCallBack(model)
                            }
                        }
                        // Runs on every pass where the keyboard is measured as hidden, whether or
                        // not a save happened just before.
                        UtilsInputMethod.hideKeyBoard(mBinding.etSelect)
                    }
                }
                // Stored so the next showView can detach it.
                selectLayoutListener = selectListener
                mBinding.etSelect.viewTreeObserver.addOnGlobalLayoutListener(selectListener)
                // etSelect1 is the static copy of the value that refreshView fills with the same
                // text as etSelect. Tapping it swaps in the real editor, gives it focus and opens
                // the keyboard, and that focus is what lets the layout listener later set its
                // flag.
                mBinding.etSelect1.setOnClickListener {
                    //失去焦点解决数据的同步
                    mBinding.etSelect1.gone()
                    mBinding.etSelect.visible()
                    mBinding.etSelect.setFocusable(true)
                    mBinding.etSelect.setFocusableInTouchMode(true)
                    mBinding.etSelect.requestFocus()
                    UtilsInputMethod.showInputMethod(context, mBinding.etSelect)
                }
                // Clears the model's own condition in every mode and, in control mode, the
                // control's too, then redraws and reports the empty value.
                mBinding.imgDelSelect.setOnClickListener {
                    model.relative = null
                    model.defaultValue = ""
                    if (showType == 1) {
                        model.control?.relative = null
                        model.control?.defaultValue = ""
                    }
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            }

            "text", "treeText", "lcTreeText" -> {
                // text, treeText and lcTreeText share one path; getTextview may still show the
                // input section instead, based on filterDefaultValueType.
                getTextview(model, position)
            }

            "input" -> {
                showInput(model)
            }

            else -> {
                // Every other type, including null and unknown names, is handled as a date-like
                // field opened from the llTime section.
                mBinding.llTime.visible()
                mBinding.llTime.setOnClickListener {
                    // Uses the type argument captured by this showView call, so type 1 reads
                    // filterControlType from control and any other value reads it from the model.
                    val usefilterType =
                        if (type == 1) model.control?.filterControlType else model.filterControlType
                    getMonthAndYearType(ctype, usefilterType, subTitles, model)
                }
                //日期清空
                mBinding.imgDelTime.setOnClickListener {
                    // Resets the stored date to none: filterDefaultValueType is set to 1 and the
                    // value and both relative bounds are nulled; in control mode the control gets
                    // filterCondition 1 and the same fields cleared.
                    model.filterDefaultValueType = 1
                    model.defaultValue = null
                    model.relativeDateStart = null
                    model.relativeDateEnd = null
                    if (showType == 1) {
                        model.control?.filterCondition = 1
                        model.control?.defaultValue = null
                        model.control?.relative = null
                        model.control?.relativeDateStart = null
                        model.control?.relativeDateEnd = null
                    }

                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            }
        }
    }

    /**
     *         // 注册焦点变化监听器
     */
    private fun showInput(model: WHBIWidgetFieldsItemModel) {
        // Shows the free-text section and wires the same keyboard-driven save as the number type,
        // except that any text, empty text included, is stored as the value without a compare
        // operator.
        mBinding.llInput.visible()

        // Per-call flag closed over by the listener below; it is set while etInput holds focus
        // with the keyboard up and cleared once the hide has been handled.
        var mKeyboardVisibility = false
        // Saving on keyboard hide only happens when etInput had focus while the keyboard was
        // up, and after this listener has recorded it once.
        mBinding.etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The field is only ever set here and never reset, so once etInput has had focus
                // the null check in the listener always passes for this view.
                currentFocusedEditText = v // 记录当前焦点EditText
            }
        }

        // Same visibility test as the number section: a gap between root height and visible bottom
        // larger than 15% of that bottom means the keyboard is up.
        val inputListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            mBinding.etInput.getWindowVisibleDisplayFrame(r)
            val screenHeight = r.bottom
            // 键盘高度阈值（屏幕高度15%）
            val keyboardHeight = mBinding.etInput.rootView.height - r.bottom
            val isKeyboardVisible = keyboardHeight > screenHeight * 0.15

            if (isKeyboardVisible) {
                if (mBinding.etInput.hasFocus()) mKeyboardVisibility = true
            } else {
                if (mKeyboardVisibility && currentFocusedEditText != null) {
                    // 键盘刚隐藏时保存录入内容
                    var controltext = mBinding.etInput.text.toString()
                    // toString never returns null, so after this line the text is unchanged and an
                    // empty field is saved as "".
                    if (controltext.isNullOrEmpty()) controltext = ""
                    // showType 0 writes the model's value; any other showType writes the control's
                    // value.
                    if (showType == 0) {
                        model.defaultValue = controltext
                    } else {
                        model.control?.defaultValue = controltext
                    }

                    mKeyboardVisibility = false

                    // The value is saved and reported on every keyboard hide that follows focus,
                    // even when the text did not change.
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
                // Like the number section, this hides the keyboard on every pass measured as
                // hidden.
                UtilsInputMethod.hideKeyBoard(mBinding.etInput)
            }
        }
        // Stored so the next showView can remove it from the observer.
        inputLayoutListener = inputListener
        mBinding.etInput.viewTreeObserver.addOnGlobalLayoutListener(inputListener)
        // Same swap as etSelect1: hides the static copy, shows the editor, focuses it and opens
        // the keyboard so the listener can track the session.
        mBinding.etInput1.setOnClickListener {
            //失去焦点解决数据的同步
            mBinding.etInput1.gone()
            mBinding.etInput.visible()
            mBinding.etInput.setFocusable(true)
            mBinding.etInput.setFocusableInTouchMode(true)
            mBinding.etInput.requestFocus()
            UtilsInputMethod.showInputMethod(context, mBinding.etInput)
        }
        // Clears the model's condition and value in every mode, and the control's as well when
        // showType is 1.
        mBinding.imgDelInput.setOnClickListener {
            model.relative = null
            model.defaultValue = ""
            if (showType == 1) {
                model.control?.relative = null
                model.control?.defaultValue = ""
            }
            refreshView(model)
            onViewListener?.onChecked(model)
        }
    }

    //时间区间
    private fun startEndDatetimeView(model: WHBIWidgetFieldsItemModel) {
        // The context must be an Activity; the cast throws otherwise. The dialog is built once and
        // reused.
        if (startDatimePicker == null) {
            startDatimePicker = StartEndDatTimePicker(context as Activity)
        }
        startDatimePicker?.apply {
            setTitle("选择时间区间")
            setBodyWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            // Selectable range runs from 100 years back to 5 years ahead of the current year.
            val startYear = DatimeEntity.yearOnFuture(-100)
            val endYear = DatimeEntity.yearOnFuture(5)
            var defaultStartYear = DatimeEntity.now()
            var defaultEndYear = DatimeEntity.now()
            // Defaults are used only when at least two values exist, taking the first and last;
            // dealTime2Datime returns null for text not in date-space-time form, and that null is
            // passed on as the default.
            val showData = Filter.initDefaultValue(model, showType)
            if (showData.size > 1) {
                defaultStartYear = dealTime2Datime(showData.first())
                defaultEndYear = dealTime2Datime(showData.last())
            }

            setDataRange(
                startYear,
                endYear,
                defaultStartYear,
                defaultEndYear
            )
            setTimeModel(4)
            // Replaces the listener on every open, so the pick always writes to the model of this
            // call.
            setOnDatePickedListener(object : OnEndStartDatTimePickedListener {

                override fun onDateSelected(start: DatimeEntity, end: DatimeEntity) {
                    val selectedValue = mutableListOf<String>()
                    selectedValue.add(start.toString())
                    selectedValue.add(end.toString())
                    if (showType == 0) {
                        // showType 0 stores the two bounds joined with a comma, so a start a and
                        // end b give "a,b"; control mode stores the two-element list itself.
                        model.defaultValue = selectedValue.joinToString(",")
                        model.filterDefaultValueType = 1
                    } else {
                        model.control?.defaultValue =
                            selectedValue
                        model.control?.filterCondition = 1
                    }
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            })
            // Only shown if not already on screen, so a second tap while it is open does not show
            // it twice.
            if (!isShowing) {
                show()
            }
        }
    }

    //显示时间
    private fun showDatetimeView(model: WHBIWidgetFieldsItemModel) {
        // Built once from the Activity context and reused for later single-datetime picks.
        if (datimePicker == null) {
            datimePicker = DatimePicker(context as Activity)
        }
        datimePicker?.apply {
            setTitle("选择时间")
            val startYear = DatimeEntity.yearOnFuture(-100)
            val endYear = DatimeEntity.yearOnFuture(5)
            var defaultStartYear = DatimeEntity.now()

            // Only the first default value is used; with none, or one that dealTime2Datime cannot
            // parse, the default is now or null respectively.
            val showData = Filter.initDefaultValue(model, showType)
            if (showData.size > 0) {
                defaultStartYear = dealTime2Datime(showData[0])
            }

            setTimeModel(4)
            setData(
                startYear,
                endYear,
                defaultStartYear,
            )
            // Writes one string in year-month-day hour:minute:second layout, each part except the
            // year passed through addZero2Time, and stores it the same way in both modes.
            setOnDatimePickedListener { year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int ->
                //用于存储接口数据
                val selectedValue =
                    "$year-${addZero2Time(month)}-${addZero2Time(day)} ${
                        addZero2Time(hour)
                    }:${addZero2Time(minute)}:${addZero2Time(second)}"
                if (showType == 0) {
                    model.defaultValue = selectedValue
                    model.filterDefaultValueType = 1
                } else {
                    model.control?.defaultValue = selectedValue
                    model.control?.filterCondition = 1
                }
                refreshView(model)
                onViewListener?.onChecked(model)
            }
            if (!isShowing) {
                show()
            }
        }
    }


    //流水时间转化为日期格式
    private fun dealTime2Datime(showData: String): DatimeEntity? {
        // Expects exactly one space splitting a date part and a time part; the date needs at least
        // three '-' pieces and the time at least three ':' pieces, extra pieces are ignored, and
        // any other shape returns null. A piece that is not a number makes toInt throw
        // NumberFormatException.
        val defaultData = showData.split(" ")
        if (defaultData.size == 2) {
            val ymd = defaultData[0].split("-")
            val hms = defaultData[1].split(":")
            if (ymd.size > 2 && hms.size > 2) {
                return DatimeEntity.target(
                    ymd[0].toInt(),
                    ymd[1].toInt(),
                    ymd[2].toInt(),
                    hms[0].toInt(),
                    hms[1].toInt(),
                    hms[2].toInt()
                )
            }
        }
        return null
    }

    //季度
    private fun startEndQuarterView(model: WHBIWidgetFieldsItemModel) {
        // Built once from the Activity context and reused for quarter ranges.
        if (startQuarterPicker == null) {
            startQuarterPicker = StartEndQuarterPicker(context as Activity)
        }
        startQuarterPicker?.apply {
            setTitle("选择季度")
            setBodyWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            val startYear = DateQuarter.yearOnFuture(-100)
            val endYear = DateQuarter.yearOnFuture(5)
            var defaultStartYear = DateQuarter.today()
            var defaultEndYear = DateQuarter.today()
            val defaultData = Filter.initDefaultValue(model, showType)
            // Needs at least two stored values; each is read as year-quarter by splitting on '-',
            // and a value with fewer than two pieces leaves that bound at today's quarter.
            if (defaultData.size > 1) {
                val startymData = defaultData.first().split("-")
                if (startymData.size > 1) {
                    defaultStartYear = DateQuarter.target(
                        startymData[0].toInt(),
                        startymData[1].toInt()
                    )
                }
                val endymData = defaultData.last().split("-")
                if (endymData.size > 1) {
                    defaultEndYear = DateQuarter.target(
                        endymData[0].toInt(),
                        endymData[1].toInt()
                    )
                }

            }
            setDataRange(
                startYear,
                endYear,
                defaultStartYear,
                defaultEndYear
            )

            // Reports years and quarters as plain numbers, which are stored as "year-quarter"
            // strings.
            setOnDatePickedListener(object : OnEndStartDateQuarterPickedListener {

                override fun onDateSelected(
                    startYear: Int,
                    startQuarter: Int,
                    endYear: Int,
                    endQuarter: Int
                ) {
                    val selectedValue = mutableListOf<String>()
                    selectedValue.add(
                        "${startYear}-${startQuarter}"
                    )
                    selectedValue.add(
                        "${endYear}-${endQuarter}"
                    )
                    if (showType == 0) {
                        // Here showType 0 stores the two-element list itself rather than a
                        // comma-joined string, the same shape control mode stores.
                        model.defaultValue = selectedValue
                        model.filterDefaultValueType = 1
                    } else {
                        model.control?.defaultValue = selectedValue
                        model.control?.filterCondition = 1
                    }

                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            })
            if (!isShowing) {
                show()
            }
        }
    }

    //显示季度
    private fun showQuarterView(
        model: WHBIWidgetFieldsItemModel
    ) {
        // Built once from the Activity context and reused for single-quarter picks.
        if (quarterPicker == null) {
            quarterPicker = DateQuarterPicker(context as Activity)
        }
        quarterPicker?.apply {
            setTitle("选择季度")
            // Range runs from quarter 1 of 100 years back to quarter 1 of 5 years ahead, taken
            // from the calendar year at open time.
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val startYear = DateQuarter.target(year - 100, 1)
            val endYear = DateQuarter.target(year + 5, 1)
            var defaultStartYear = DateQuarter.today()
            val defaultData = Filter.initDefaultValue(model, showType)
            if (defaultData.size > 0) {
                val startymData = defaultData[0].split("-")
                // The first stored value is used only when it splits into exactly two pieces on
                // '-'; otherwise the default stays at today's quarter.
                if (startymData.size == 2) {
                    defaultStartYear = DateQuarter.target(
                        startymData[0].toInt(),
                        startymData[1].toInt()
                    )
                }
            }
            setData(startYear, endYear, defaultStartYear)
            setOnDatePickedListener(object : DateQuarterListener {

                override fun onDateSelected(year: Int, quarter: Int) {
                    if (showType == 0) {
                        // Single quarter stored as "year-quarter" in both modes, with the quarter
                        // number not padded.
                        model.defaultValue = "${year}-${quarter}"
                        model.filterDefaultValueType = 1
                    } else {
                        model.control?.defaultValue = "${year}-${quarter}"
                        model.control?.filterCondition = 1
                    }
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            })
            if (!isShowing) {
                show()
            }
        }
    }


    /**
     * Shows the selection section, or the free-text section when the model's own
     * filterDefaultValueType is 6, which is checked on the model itself in both modes.
     */
    private fun getTextview(model: WHBIWidgetFieldsItemModel, position: Int) {

        if (model.filterDefaultValueType == 6) {
            showInput(model)
        } else {
            mBinding.llTxt.visible()
            // The type is read again at tap time from the showType field, so it follows the latest
            // showView on this view.
            mBinding.llTxt.setOnClickListener {
                val ctype = if (showType == 1) model.control?.type else model.type
                when (ctype) {
                    "treeText", "text" -> {
                        val selectList = mutableListOf<WHBIWidgetFieldsItemModel>()
                        // In model mode the list holds only the model and is sent only when origin
                        // is set; otherwise the tap does nothing.
                        if (showType == 0) {
                            if (model.origin != null) {
                                selectList.add(model)
                                onViewListener?.onGetSelectList(selectList, position)
                            }

                        } else {
                            val relativeList = model.relativeList
                            // Control mode needs a non-empty relativeList, and sends either each
                            // distinct related child or, when externalObj has a viewId,
                            // externalObj alone.
                            if (!relativeList.isNullOrEmpty() && relativeList.isNotEmpty()) {
                                // Deduplicates children by the pair of field origin and viewId;
                                // the first child with a given pair wins and later ones are
                                // skipped.
                                val uniqueCheck = mutableSetOf<Pair<String?, String?>>()
                                val extendObj = model.externalObj
                                val externalViewId = extendObj?.viewId
                                if (extendObj == null || externalViewId.isNullOrEmpty()) {
                                    for (childItem in relativeList) {
                                        // Every child, skipped duplicates included, is given the
                                        // model's id, which changes the items in relativeList
                                        // itself.
                                        childItem.id = model.id
                                        if (childItem.field != null) {
                                            val key =
                                                Pair(childItem.field?.origin, childItem.viewId)
                                            if (!uniqueCheck.contains(key)) {
                                                uniqueCheck.add(key) // 保存选中的id
                                                // 更新原对象的选中状态
                                                childItem.control = model.control
                                                // Each kept child also takes the model's control, so
                                                // the receiver sees the current control state on
                                                // every item.
                                                selectList.add(childItem)
                                            }
                                        } else {
                                            // A child without its own field is keyed by
                                            // externalObj's field origin (null when there is none)
                                            // and, if kept, is given that field, which also
                                            // changes the item in relativeList.
                                            var origin: String? = null
                                            if (model.externalObj != null && model.externalObj?.field != null) {
                                                origin = model.externalObj?.field?.origin
                                            }
                                            val key = Pair(origin, childItem.viewId)
                                            if (!uniqueCheck.contains(key)) {
                                                uniqueCheck.add(key) // 保存选中的id
                                                // 更新原对象的选中状态
                                                childItem.control = model.control
                                                childItem.field = model.externalObj?.field
                                                selectList.add(childItem)
                                            }
                                        }
                                    }
                                } else {
                                    // externalObj is sent alone with the model's id, and
                                    // relativeList is not iterated.
                                    extendObj.id = model.id
                                    selectList.add(extendObj)
                                }
                                // The listener is called only when at least one item survived
                                // deduplication.
                                if (selectList.size > 0) {
                                    onViewListener?.onGetSelectList(selectList, position)
                                }
                            }
                        }
                    }

                    "lcTreeText" -> {
                        // Tree selection is left entirely to the listener, which gets only the row
                        // position.
                        onViewListener?.getLecaiTree(position)
                    }
                }

            }
            //清空选择
            mBinding.imgDelTxt.setOnClickListener {
                // Clears only the displayed value; the relative condition is left as it is.
                model.defaultValue = ""
                if (showType == 1) {
                    model.control?.defaultValue = ""
                }
                refreshView(model)
                onViewListener?.onChecked(model)
            }
        }
    }

    //刷新界面
    private fun refreshView(model: WHBIWidgetFieldsItemModel) {
        // Rebuilds every visible part of the row from the model, and also resets entity and
        // entData, so it must run after each change to keep the screen and the number-condition
        // state in step.
        var defaultValue: Any? = model.defaultValue

        var ctype = model.type
        // Starts from the model's own relative; for showType 1 these may be replaced below.
        entity = ChartUtils.changeSeachEntityBean(model.relative?.compareType)
        entData = model.relative?.value ?: ""
        if (showType == 1) {
            defaultValue = model.control?.defaultValue
            ctype = model.control?.type
            // The control's relative is used only for the number type, and then its value also
            // becomes the displayed value.
            if (ctype == "number" && model.control?.relative != null) {
                entity = ChartUtils.changeSeachEntityBean(model.control?.relative?.compareType)
                entData = model.control?.relative?.value ?: ""
                defaultValue = model.control?.relative?.value
            }
        }

        // An empty list is neither null nor "", so a stored empty list counts as data here.
        var hasData = defaultValue != null && defaultValue != ""
        // A number field with no value still counts as filled when a condition value exists and
        // its operator is not empty, so a relative value of "5" with a chosen operator shows as
        // set.
        if (!hasData && ctype == "number" && entData.length > 0) {
            hasData = !entity.operater.isNullOrEmpty()
        }

        if (hasData) {
            mBinding.tvTxt.setTextColor(ContextCompat.getColor(context, R.color.black))
            mBinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.black))
            when (ctype) {
                "lcTreeText" -> {
                    // The value is cast to a list of tree items and shown as their organName
                    // joined with joinToString's default ", " separator.
                    val datas = defaultValue as MutableList<LeCaiTreeData>
                    mBinding.tvTxt.text =
                        datas.joinToString { data -> data.organName }
                }

                "text", "treeText" -> {
                    // Lists are joined with "," and any other value is shown through its string
                    // form.
                    var showData: String = "$defaultValue"
                    if (defaultValue is MutableList<*>) {
                        showData = defaultValue.joinToString(",")
                    }
                    mBinding.tvTxt.text = showData
                }

                "number" -> {
                    // The same text goes to the editor and its static copy, so swapping between
                    // them shows no jump.
                    mBinding.tvSelect.text = entity.name
                    mBinding.etSelect.setText(entData)
                    mBinding.etSelect1.setText(entData)

                }

                "input" -> {
                    // Both input views get the value's string form; a non-null value is guaranteed
                    // here by hasData.
                    mBinding.etInput.setText("$defaultValue")
                    mBinding.etInput1.setText("$defaultValue")
                }

                else -> {
                    // Date-like values come from Filter.initDefaultValue and are joined with "-",
                    // so a range of a and b shows as "a-b".
                    val showData = Filter.initDefaultValue(model, showType)
                    mBinding.tvTime.text = showData.joinToString("-")
                }
            }
        } else {
            // The number and input sections are emptied, but the operator label still shows
            // entity's name.
            if (ctype == "number") {
                mBinding.tvSelect.text = entity.name
                mBinding.etSelect.setText("")
                mBinding.etSelect1.setText("")
            } else if (ctype == "input") {
                mBinding.etInput.setText("")
                mBinding.etInput1.setText("")
            } else {
                // Filter may still produce values when defaultValue is empty; then the row shows
                // them and hasData turns true so the clear icon appears.
                val showData = Filter.initDefaultValue(model, showType)
                if (showData.isNotEmpty()) {
                    mBinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.black))
                    mBinding.tvTime.text = showData.joinToString("-")
                    hasData = true
                } else {
                    mBinding.tvTime.text = "请选择"
                    mBinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_99))
                }
                // Every type other than number and input resets the selection text to the
                // placeholder, including the date branch above.
                mBinding.tvTxt.text = "请选择"
                mBinding.tvTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_99))
            }
        }

        // filterAllowClearType 2 hides the clear icons whatever is stored; any other value shows
        // them only when there is data.
        val filterAllowClearType = if (showType == 1) {
            model.control?.filterAllowClearType
        } else {
            model.filterAllowClearType
        }
        if (filterAllowClearType == 2) {
            isShowDel(false)
        } else {
            isShowDel(hasData)
        }

    }

    /**
     * All four clear icons are set together; only the one inside the visible section is on screen.
     */
    private fun isShowDel(isShow: Boolean) {
        mBinding.imgDelTime.visibleIf(isShow)
        mBinding.imgDelTxt.visibleIf(isShow)
        mBinding.imgDelSelect.visibleIf(isShow)
        mBinding.imgDelInput.visibleIf(isShow)
    }

    /**
     * Writes the number condition only when an operator is chosen; with no operator nothing is
     * stored or reported.
     */
    private fun isCanCallBack(model: WHBIWidgetFieldsItemModel) {
        //填写了有效的内容 三种都有
        if (!entity.operater.isNullOrEmpty()) {
            // When no condition value existed and the editor is empty too, it returns, so choosing
            // an operator before typing reports nothing. With a previous value it goes on even if
            // the text is unchanged, and an emptied editor is then stored as "".
            if (entData.length <= 0) {
                if (mBinding.etSelect.text.toString() == entData) return
            }
            entData = mBinding.etSelect.text.toString()
            // The value is stored both as value and as createId, alongside the operator and its
            // id.
            val whbiFieldsItemFilterConditionsModel = WHBIFieldsItemFilterConditionsModel(
                operater = entity.operater,
                compareType = entity.id,
                value = entData,
                createId = entData
            )
            if (showType == 0) {
                // Model mode stores a condition with only compareType and value; control mode
                // stores the full condition with operater and createId.
                model.relative = WHBIFieldsItemFilterConditionsModel(
                    compareType = entity.id,
                    value = entData
                )
                model.defaultValue = entData
            } else {
                model.control?.relative = whbiFieldsItemFilterConditionsModel
                model.control?.defaultValue = entData
            }

            // refreshView then recomputes entity and entData from the stored condition.
            refreshView(model)
            onViewListener?.onChecked(model)
        }
    }

    //展示条件选项
    private fun showOptionPop(model: WHBIWidgetFieldsItemModel) {
        // A new compare picker is created on every tap, unlike the date pickers that are cached.
        val picker = ComparePicker(context as Activity)
        picker.setTitle("请选择")
        // The picked item becomes the current operator and is offered to isCanCallBack at once, so
        // choosing an operator after typing a value saves and reports without waiting for the
        // keyboard.
        picker.setOnOptionPickedListener { position, item ->
            entity = item as CompareEntity
            mBinding.tvSelect.text = entity.name
            //填写了有效的内容 三种都有
            isCanCallBack(model)
        }
        picker.show()

    }

    /**
     * filterControlType and subTitles are passed in by the showView click handler, already taken
     * from the model or its control.
     */
    private fun getMonthAndYearType(
        ctype: String?,
        filterControlType: Int?,
        subTitles: List<SubTitle>?,
        model: WHBIWidgetFieldsItemModel
    ) {
        // month maps to DateMode.YEAR_MONTH and year to DateMode.YEAR, the modes showMonthView
        // branches on. filterControlType 2 opens a single-value picker, and any other value opens a
        // range picker.
        when (ctype) {
            "month", "year" -> {
                val modelType = if (ctype == "month") {
                    DateMode.YEAR_MONTH
                } else {
                    DateMode.YEAR
                }
                if (filterControlType == 2) {
                    showMonthView(model, modelType)
                } else {
                    startEndMonthViw(model, modelType)
                }
            }

            "quarter" -> {
                // quarter and datetime follow the same rule as month and year: 2 picks one value,
                // anything else picks a start and an end.
                if (filterControlType == 2) {
                    showQuarterView(model)
                } else {
                    startEndQuarterView(model)
                }
            }

            "datetime" -> {
                if (filterControlType == 2) {
                    showDatetimeView(model)
                } else {
                    startEndDatetimeView(model)
                }
            }

            else -> {
                // week and date always use the calendar, even for single values. Other types with
                // 2 use the year-month-day picker (DateMode.YEAR_MONTH_DAY).
                if (filterControlType == 2 && ctype != "week" && ctype != "date") {
                    showMonthView(model, DateMode.YEAR_MONTH_DAY)
                } else {
                    // A null type is passed on as "", which matches neither week nor date checks
                    // in showCalendarView.
                    showCalendarView(model, ctype ?: "", filterControlType, subTitles)
                }
            }
        }
    }

    private fun showCalendarView(
        model: WHBIWidgetFieldsItemModel,
        modelType: String,
        filterControlType: Int?,
        subTitles: List<SubTitle>?
    ) {
        // Both range ends are computed from the current time each time the calendar opens.
        val ts = System.currentTimeMillis()
        val start = Date(ts)
        if (picker == null) {
            picker = CalendarPicker(context as Activity)
        }
        picker?.apply {
            setTitle("选择日期")
            //设置起始日期
            val calendar = DateUtils.calendar(start)
            // Start is the month 100 years back, moved to its last day, so that month's earlier
            // days are outside the range.
            calendar.add(Calendar.MONTH, -100 * 12)
            calendar.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(calendar.time))
            val startDate = calendar.time
            //设置结束日期
            val calendarEnd = DateUtils.calendar(start)
            calendarEnd.setTime(start)
            // End is the month 5 years ahead, also moved to its last day, so that whole month
            // stays selectable.
            calendarEnd.add(Calendar.MONTH, 5 * 12)
            calendarEnd.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(calendarEnd.time))
            val endDate = calendarEnd.time
            setRangeDate(startDate, endDate)
            //显示选择好的日期
            val defaultData = Filter.initDefaultValue(model, showType)
            // ctype is read again here for DateUtil.timeToDate; modelType is the type chosen by
            // getMonthAndYearType and decides the week handling.
            val ctype = if (showType == 1) model.control?.type else model.type
            // Subtitles are set only when the list is non-empty.
            subTitles?.let {
                if (it.isNotEmpty()) {
                    setSubTitle(ArrayList(it))
                }
            }

            // filterControlType 2 opens single-date mode; any other value, null included, opens
            // range mode.
            if (filterControlType == 2) {
                if (defaultData.size > 0) {
                    var selectStart =
                        DateUtil.timeToDate(defaultData.first(), ctype ?: "")
                    if (modelType == "week") {
                        // Week values are stored as year-week pairs, so the first stored value is
                        // split on '-' and turned back into a date through weekDay2Date, taking
                        // the first date of the pair.
                        val weeks = defaultData.first().split("-")
                        if (weeks.size > 1) {
                            selectStart = DateUtil.weekDay2Date(
                                weeks[0].toInt(),
                                weeks[1].toInt()
                            ).first
                        }
                    }

                    setSelectedDate(selectStart)
                } else {
                    // With no stored value, today is preselected.
                    setSelectedDate(Date())
                }
                // The pick is stored as a "yyyy-MM-dd" string, or as the year-week string for week
                // fields, in the same form for both modes.
                setOnSingleDatePickListener { selectStart: Date ->
                    var value =
                        DateUtil.dateToYearMonthDay(selectStart, "yyyy-MM-dd")
                    if (modelType == "week") {
                        value =
                            DateUtil.dateToYearWeekDay(selectStart)
                    }
                    if (showType == 0) {
                        model.filterDefaultValueType = 1
                        model.defaultValue = value
                    } else {
                        model.control?.filterCondition = 1
                        model.control?.defaultValue = value
                    }
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            } else {
                //显示选择好的日期
                if (defaultData.size > 1) {
                    var selectStart =
                        DateUtil.timeToDate(defaultData.first(), ctype ?: "")
                    if (modelType == "week") {
                        val weeks = defaultData.first().split("-")
                        if (weeks.size > 1) {
                            selectStart =
                                DateUtil.weekDay2Date(weeks[0].toInt(), weeks[1].toInt()).first
                        }
                    }
                    var selectEnd =
                        DateUtil.timeToDate(defaultData.last(), ctype ?: "")
                    if (modelType == "week") {
                        val weeks = defaultData.last().split("-")
                        if (weeks.size > 1) {
                            selectEnd =
                                DateUtil.weekDay2Date(weeks[0].toInt(), weeks[1].toInt()).second
                        }
                    }
                    setSelectedDate(
                        selectStart,
                        selectEnd
                    )
                } else {
                    // Without two stored values the range starts and ends on today.
                    setSelectedDate(
                        Date(),
                        Date()
                    )
                }

                // Both bounds are formatted like the single pick; showType 0 stores them
                // comma-joined and control mode stores the two-element list.
                setOnRangeDatePickListener { startDate: Date, endDate: Date ->
                    val selectedValue = mutableListOf<String>()
                    var s = DateUtil.dateToYearMonthDay(startDate, "yyyy-MM-dd")
                    if (modelType == "week") {
                        s = DateUtil.dateToYearWeekDay(startDate)
                    }
                    selectedValue.add(
                        s
                    )
                    var e = DateUtil.dateToYearMonthDay(endDate, "yyyy-MM-dd")
                    if (modelType == "week") {
                        e = DateUtil.dateToYearWeekDay(endDate)
                    }
                    selectedValue.add(
                        e
                    )
                    if (showType == 0) {
                        model.filterDefaultValueType = 1
                        model.defaultValue = selectedValue.joinToString(",")
                    } else {
                        model.control?.filterCondition = 1
                        model.control?.defaultValue = selectedValue
                    }
                    refreshView(model)
                    onViewListener?.onChecked(model)
                }
            }
            if (!isShowing) {
                show()
            }
        }
    }

    //年、月、日
    private fun showMonthView(model: WHBIWidgetFieldsItemModel, mode: Int) {
        // Built once from the Activity context and reused; the mode is set on each open, so one
        // dialog serves year, month and day fields.
        if (monthPicker == null) {
            monthPicker = DatePicker(context as Activity)
        }
        monthPicker?.apply {
            setTitle("选择日期")
            setDateMode(mode)
            val year = Calendar.getInstance().get(Calendar.YEAR) //得到年
            // Range runs from January 1 of 100 years back to January 1 of 5 years ahead, from the
            // calendar year at open time.
            val startYear = DateEntity.target(year - 100, 1, 1)
            val endYear = DateEntity.target(year + 5, 1, 1)
            var defaultStartYear = DateEntity.today()
            val defaultData = Filter.initDefaultValue(model, showType)
            // The first stored value is read by its '-' piece count: one piece is a year (January
            // 1), two are year and month (day 1), three are a full date, and any other count keeps
            // today. A piece that is not a number makes toInt throw.
            if (defaultData.size > 0) {
                val data = defaultData[0].split("-")
                if (data.size == 2) {
                    defaultStartYear = DateEntity.target(
                        data[0].toInt(),
                        data[1].toInt(),
                        1
                    )
                } else if (data.size == 3) {
                    defaultStartYear = DateEntity.target(
                        data[0].toInt(),
                        data[1].toInt(),
                        data[2].toInt()
                    )
                } else if (data.size == 1) {
                    defaultStartYear = DateEntity.target(
                        data[0].toInt(),
                        1,
                        1
                    )
                }
            }
            setData(startYear, endYear, defaultStartYear)
            // Month and day are padded to two digits by hand, so 3 becomes "03" and 12 stays "12".
            setOnDatePickedListener { year: Int, month: Int, day: Int ->
                var monthStr = "$month"
                var dayStr = "$day"
                if (month < 10) {
                    monthStr = "0$month"
                }
                if (day < 10) {
                    dayStr = "0$day"
                }
                // What is stored depends on the mode: DateMode.YEAR keeps only the year,
                // DateMode.YEAR_MONTH keeps year-month, and any other mode keeps year-month-day;
                // both modes store a single string.
                when (mode) {
                    //解决属性型year类型返回的数据为yyyy类型为mm
                    DateMode.YEAR -> {
                        if (showType == 0) {
                            model.defaultValue = "$year"
                            model.filterDefaultValueType = 1
                        } else {
                            model.control?.defaultValue = "$year"
                            model.control?.filterCondition = 1
                        }
                    }

                    DateMode.YEAR_MONTH -> {
                        if (showType == 0) {
                            model.defaultValue = "$year-$monthStr"
                            model.filterDefaultValueType = 1
                        } else {
                            model.control?.defaultValue =
                                "$year-$monthStr"
                            model.control?.filterCondition = 1
                        }
                    }

                    else -> {
                        if (showType == 0) {
                            model.defaultValue =
                                "$year-$monthStr-$dayStr"
                            model.filterDefaultValueType = 1
                        } else {
                            model.control?.defaultValue =
                                "$year-$monthStr-$dayStr"
                            model.control?.filterCondition = 1
                        }
                    }
                }
                refreshView(model)
                onViewListener?.onChecked(model)
            }
            if (!isShowing) {
                show()
            }
        }
    }

    //起止年月
    private fun startEndMonthViw(model: WHBIWidgetFieldsItemModel, mode: Int) {
        // Built once from the Activity context and reused for month and year ranges, with the date
        // mode set on each open.
        if (startPicker == null) {
            startPicker = StartEndDatePicker(context as Activity)
        }
        startPicker?.apply {
            setTitle("选择日期")
            setDateMode(mode)
            setBodyWidth(240)
            val startYear = DateEntity.yearOnFuture(-100)
            val endYear = DateEntity.yearOnFuture(5)
            var defaultStartYear = DateEntity.today()
            var defaultEndYear = DateEntity.today()
            val defaultData = Filter.initDefaultValue(model, showType)
            val ctype = if (showType == 1) model.control?.type else model.type

            // Any stored value gives defaults from the first and last entries through
            // DateUtil.timeToDate, so a single value makes start and end the same.
            if (defaultData.size > 0) {
                val first = defaultData.first()
                defaultStartYear = DateEntity.target(
                    DateUtil.timeToDate(
                        first,
                        ctype ?: ""
                    )
                )
                val last = defaultData.last()
                defaultEndYear = DateEntity.target(
                    DateUtil.timeToDate(
                        last,
                        ctype ?: ""
                    )
                )
            }
            setDataRange(startYear, endYear, defaultStartYear, defaultEndYear)
            // Days are ignored; year fields store only the two years and other types store
            // year-month with the month padded to two digits, e.g. month 7 as "07".
            setOnDatePickedListener { startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int ->
                var selectStartMonthStr = "$startMonth"
                var selectEndMonthStr = "$endMonth"
                if (startMonth < 10) {
                    selectStartMonthStr = "0$startMonth"
                }
                if (endMonth < 10) {
                    selectEndMonthStr = "0$endMonth"
                }
                val selectedValue = mutableListOf<String>()
                if (ctype == "year") {
                    selectedValue.add("$startYear")
                    selectedValue.add("$endYear")
                } else {
                    selectedValue.add("$startYear-$selectStartMonthStr")
                    selectedValue.add("$endYear-$selectEndMonthStr")
                }
                // showType 0 stores the bounds joined with a comma; control mode stores the
                // two-element list.
                if (showType == 0) {
                    model.defaultValue = selectedValue.joinToString(",")
                    model.filterDefaultValueType = 1
                } else {
                    model.control?.defaultValue = selectedValue
                    model.control?.filterCondition = 1
                }

                refreshView(model)
                onViewListener?.onChecked(model)
            }
            if (!isShowing) {
                show()
            }
        }
    }

    private fun initData() {

    }

    /**
     * Null until setOnViewListener is called; every notify site uses a safe call, so events before
     * that are dropped without effect.
     */
    private var onViewListener: OnViewListener? = null

    /**
     * Implemented by the host: onGetSelectList receives the items to choose from and the row
     * position, onChecked receives the model after every stored change, and getLecaiTree is asked
     * to handle lcTreeText selection.
     */
    interface OnViewListener {
        fun onGetSelectList(
            orign: List<WHBIWidgetFieldsItemModel>,
            postition: Int
        )
        /**
         * The returned value is not read by any caller in this view.
         */
        fun onChecked(mData: WHBIWidgetFieldsItemModel): Any
        fun getLecaiTree(postition: Int)
    }

    /**
     * Replaces any earlier listener; only one receives events at a time.
     */
    fun setOnViewListener(listener: OnViewListener) {
        this.onViewListener = listener
    }

}
