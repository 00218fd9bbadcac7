package com.galmero.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * 选项按钮：a radio button drawn as a text chip (no round check mark, text centred) whose checked
 * state shows through its background and text colour selectors. Inside a NewRadioGroup only one
 * is checked at a time, wherever it sits in the group's layout.
 */
class NewRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        buttonDrawable = null
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            gravity = Gravity.CENTER
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
