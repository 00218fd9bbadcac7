/*
 * Keeps a row of display boxes in step with one hidden input. init reads the attributes and then
 * calls setupBoxes, setupInput and refresh in that order. setupBoxes builds the boxes, setupInput
 * sizes the input over the row and adds a text watcher, and refresh paints the first state. The
 * order matters because refresh walks the boxes list. After that, every text change in the input
 * calls refresh, which copies one character into each box and moves the focus background.
 */
package com.galmero.commonlib.widget.verifycodeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galmero.commonlib.R
import com.galmero.commonlib.databinding.LayoutIdentifyingCodeBinding

/**
 * 验证码输入：a row of icv_et_number boxes (6 by default) showing the typed digits, one per box,
 * with the box that takes the next digit in its focus background. The typing goes into a hidden
 * PwdEditText over the row; getInputContent() returns what has been typed. With icv_et_pwd the
 * digits are shown as dots.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view and attached, so containerEt and et are its children.
     */
    private val binding = LayoutIdentifyingCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = mutableListOf<TextView>()

    private val number: Int
    private val boxWidth: Int
    private val textColor: Int
    private val textSize: Float
    private val password: Boolean
    private val bgFocus: Drawable?
    private val bgNormal: Drawable?
    private val divider: Drawable?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0)
        // Values below 1 become 1, so there is always at least one box.
        number = a.getInt(R.styleable.VerificationCodeView_icv_et_number, 6).coerceAtLeast(1)
        // The 42dp fallback is rounded to whole pixels by dp.
        boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width, dp(42f))
        textColor = a.getColor(R.styleable.VerificationCodeView_icv_et_text_color, Color.parseColor("#1D2129"))
        textSize = a.getDimension(
            R.styleable.VerificationCodeView_icv_et_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
        )
        password = a.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false)
        // Each background falls back to a bundled drawable when its attribute is absent.
        bgFocus = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_focus)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_icv_et_bg_focus)
        bgNormal = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_normal)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_icv_et_bg_normal)
        divider = a.getDrawable(R.styleable.VerificationCodeView_icv_et_divider_drawable)
            ?: ContextCompat.getDrawable(context, R.drawable.shape_divider_identifying)
        a.recycle()
        setupBoxes()
        setupInput()
        refresh()
    }

    /** The digits typed so far (at most icv_et_number). */
    fun getInputContent(): String = binding.et.text?.toString() ?: ""

    /** The hidden input the digits are typed into (for focus and the soft keyboard). */
    fun getEditText(): EditText = binding.et

    private fun setupBoxes() {
        val container = binding.containerEt
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        // The container sits in this RelativeLayout, so its params are RelativeLayout params. The
        // row fills the width and wraps the boxes' height.
        container.layoutParams = (container.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }
        if (divider != null) {
            container.dividerDrawable = divider
            // Dividers go only between boxes, never before the first or after the last.
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        for (i in 0 until number) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerificationCodeView.textSize)
                if (password) transformationMethod = PasswordTransformationMethod.getInstance()
                // Boxes never take focus, so taps and keys stay with the hidden input.
                isFocusable = false
            }
            // Each box is a square, boxWidth pixels on a side.
            container.addView(box, LinearLayout.LayoutParams(boxWidth, boxWidth))
            boxes.add(box)
        }
    }

    private fun setupInput() {
        val et = binding.et
        // The input covers the whole row, so a tap anywhere on it focuses the input.
        et.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            // Aligning the input's top and bottom to the row makes it exactly as tall as the
            // boxes.
            addRule(ALIGN_TOP, R.id.container_et)
            addRule(ALIGN_BOTTOM, R.id.container_et)
        }
        et.inputType = InputType.TYPE_CLASS_NUMBER
        // Input beyond number digits is rejected, so the content never outruns the boxes.
        et.filters = arrayOf(InputFilter.LengthFilter(number))
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refresh()
        })
    }

    private fun refresh() {
        val content = getInputContent()
        boxes.forEachIndexed { i, box ->
            box.text = if (i < content.length) content[i].toString() else ""
            // The focus background marks the box for the next digit; once the row is full, the
            // last box keeps it. With 6 boxes, "123" focuses box 3 and "123456" focuses box 5.
            val focused = i == content.length || (content.length == number && i == number - 1)
            // Each box gets its own mutated copy, so the boxes do not share one drawable instance
            // and its state. Without a constant state the box has no background.
            box.background = (if (focused) bgFocus else bgNormal)?.constantState?.newDrawable()?.mutate()
        }
    }

    /**
     * Rounds to the nearest pixel: 42dp at density 2.75 gives 116.
     */
    private fun dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
