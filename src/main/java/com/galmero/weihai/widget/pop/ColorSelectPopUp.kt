/*
 * Shows a bottom sheet where the user picks a color from a circular gradient picker, or types a
 * hex code and an opacity percentage, and returns the result through the result callback on
 * confirm. initPopupContent fills the fields from defColor and defAlpha, styles the two buttons,
 * then wires up the picker listener. A picker selection, or typed text committed by a touch
 * outside both edit texts, writes mThemeColor and repaints the colorView swatch. Only the
 * committed alpha text writes mAlpha. Confirm reads both fields at click time, so the last
 * committed values win.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.isInSide
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.widget.CircularGradientView

/**
 * defColor must carry the leading "#", because Color.parseColor receives it unchanged. defAlpha is
 * a fraction where 1.00 means fully opaque.
 */
class ColorSelectPopUp(
    context: Context,
    var defColor: String? = "", var defAlpha: Double? = 1.00,
    val result: (String, Double) -> Unit
) :
    BottomPopupView(context) {
    private var colorPickerView: CircularGradientView? = null
    /**
     * colorEt and alphaEt stay null until initDet runs, and dispatchTouchEvent skips its checks
     * while they are null.
     */
    private var colorEt: EditText? = null
    private var alphaEt: EditText? = null


    /**
     * Holds "#" plus the hex digits once a color is picked or committed. It starts empty rather
     * than null.
     */
    private var mThemeColor: String? = ""
    /**
     * This is the opacity fraction returned on confirm. It only changes when the alpha text is
     * committed in dispatchTouchEvent.
     */
    private var mAlpha: Double? = 1.00

    /**
     * Only the field changes here. The call shows an effect only if it comes before initDet reads
     * defColor. The value is also the fallback used whenever typed hex is rejected.
     */
    fun setDefColorStr(color: String) {
        this.defColor = color
    }


    override fun initPopupContent() {
        super.initPopupContent()
        initDet()
        initView()
        initClick()
    }

    private fun initDet() {
        colorEt = findViewById(R.id.colorEt)
        alphaEt = findViewById(R.id.alphaEt)

        // Converts the fraction to a truncated percent, so 0.456 shows as "45".
        defAlpha?.let { a ->
            findViewById<EditText>(R.id.alphaEt).setText((100 * a).toInt().toString())
        }

        // A null or empty defColor leaves the hex field and swatch as laid out. Otherwise the
        // field shows digits without "#" ("#FF8800" becomes "FF8800"), while parseColor gets the
        // full string.
        if (defColor != null && defColor!!.isNotEmpty()) {
            findViewById<EditText>(R.id.colorEt).setText(defColor?.replace("#", "") ?: "")
            findViewById<ShapeView>(R.id.colorView).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor(defColor))
                intoBackground()
            }
        }
    }

    private fun initView() {
        colorPickerView = findViewById(R.id.colorPickerView)

        findViewById<ShapeTextView>(R.id.leftTv).apply {
            text = "取消".translate()
            setOnClickListener {
                dismiss()
            }
            // Cancel is outlined in the current decoration color and confirm is filled with it, so
            // both follow the active theme.
            findViewById<ShapeTextView>(R.id.leftTv).setTextColor(DecorationManager.getCurrentWithDef())
            shapeDrawableBuilder.apply {
                setStrokeColor(DecorationManager.getCurrentWithDef())
                setStrokeSize(DisplayUtil.dpToPx(1))
                intoBackground()
            }
        }
        findViewById<ShapeTextView>(R.id.rightTv).apply {
            text = "确认".translate()
            setOnClickListener {
                Log.e("TAG", "mthemecolor->" + mThemeColor)
                // Because mThemeColor starts as "", the "#FFFFFF" fallback applies only when it
                // has become null, for example when a null defColor is restored by the touch
                // handler.
                result.invoke(mThemeColor ?: "#FFFFFF", mAlpha ?: 1.00)
                dismiss()
            }
            shapeDrawableBuilder.apply {
                setSolidColor(DecorationManager.getCurrentWithDef())
                intoBackground()
            }
        }

    }

    private fun initClick() {
        ///自定义颜色设置
        findViewById<CircularGradientView>(R.id.colorPickerView)
            .setOnSelectedColorListener(object : CircularGradientView.OnColorSelectedListener {
                // The color arrives as bare hex digits and alpha on a 0..255 scale. "#" is
                // prepended before parsing and storing. The picked alpha only reaches the alpha
                // text here, and mAlpha follows once that text is committed.
                override fun onColor(color: String, alpha: Int) {
                    findViewById<ShapeView>(R.id.colorView).shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor(String.format("#%s", color)))
                        intoBackground()
                    }
                    findViewById<EditText>(R.id.colorEt).apply {
                        setText(color)
                        // Puts the cursor after the new text so further typing appends.
                        setSelection(color.length)
                    }
                    findViewById<EditText>(R.id.alphaEt).apply {
                        val str = initAlpha(alpha)
                        setText(str)
                        setSelection(str.length)
                    }
                    mThemeColor = String.format("#%s", color)
                }
            })
    }

    /**
     * 初始化透明度转化
     */
    private fun initAlpha(alpha: Int): String {
        // Maps 0..255 to a truncated percent: 128 gives 128/255*100 = 50.19, shown as "50", and
        // 255 gives "100".
        return String.format("%d", (alpha / 255.0f * 100).toInt())
    }

    override fun getImplLayoutId() = R.layout.popup_color_select_layout


    /**
     * On ACTION_DOWN outside both edit texts, this hides the keyboard and commits both typed
     * values. Touches inside either field skip this block. The event is always passed on to super
     * afterwards, so the popup's own touch handling still runs.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            if (action == MotionEvent.ACTION_DOWN && alphaEt != null) {
                colorEt?.let {
                    if (!it.isInSide(event)) {
                        alphaEt?.let { et ->
                            if (!et.isInSide(event)) {
                                InputKeyUtils.hideSoftInput(this@ColorSelectPopUp)
                                ///颜色
                                colorEt?.let { et ->
                                    et.clearFocus()
                                    et.setSelection(0,0)

                                    // Empty text, or fewer than six characters, restores defColor
                                    // and its digits. Six or more characters get "#" prepended
                                    // with no further check, so "00FF00" becomes "#00FF00".
                                    if (et.text.toString().isEmpty()) {
                                        et.setText(defColor?.replace("#", "") ?: "")
                                        mThemeColor = defColor
                                        initColorView()
                                    } else if (et.text.toString().length < 6) {
                                        et.setText(defColor?.replace("#", "") ?: "")
                                        mThemeColor = defColor
                                        initColorView()
                                    } else {
                                        mThemeColor = String.format("#%s", et.text.toString())
                                        initColorView()
                                    }
                                    Log.e("TAG", "m theme color-> $mThemeColor")
                                }
                                ///透明度
                                alphaEt?.let { et ->
                                    if (et.text.toString().isEmpty()) {
                                        et.setText("100")
                                        mAlpha = 1.00
                                    } else {
                                        var ii = et.text.toString().toIntOrNull() ?: 0
                                        if (ii > 100) {
                                            et.setText("100")
                                            mAlpha = 1.00
                                        } else {
                                            mAlpha =
                                                (et.text.toString().toDoubleOrNull() ?: 100.00) / 100
                                        }
                                    }
                                    et.clearFocus()
                                    et.setSelection(0,0)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Repaints the swatch from mThemeColor and does nothing when it is null or empty.
     */
    private fun initColorView(){
        // The lambda name et holds the color string, not an edit text.
        mThemeColor?.takeIf { it.isNotEmpty() }?.let { et->
            findViewById<ShapeView>(R.id.colorView).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor(et))
                intoBackground()
            }
        }
    }

    /**
     * The body is empty, so calling moveTo has no effect.
     */
    fun moveTo(color: String) {

    }
}
