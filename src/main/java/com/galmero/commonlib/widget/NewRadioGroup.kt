/*
 * Gives one-of-many selection to RadioButtons at any depth below the group. It sets its hierarchy
 * listener on itself and on every nested ViewGroup, so each button added anywhere gets
 * childListener. Checking a button runs childListener, then setChecked, which unchecks the other
 * buttons. It sets updating first so those unchecks do not call back into it. The outside listener
 * gets one call each time checkedRadioButtonId changes. onFinishInflate attaches once to the
 * children already present after inflation.
 */
package com.galmero.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * 单选组：like RadioGroup, but the radio buttons may sit anywhere below it (in rows, cards ...).
 * Checking one unchecks the others; checkedRadioButtonId is -1 while none is checked.
 */
class NewRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * checkedId is View.NO_ID when the group is cleared.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: NewRadioGroup, checkedId: Int)
    }

    var checkedRadioButtonId: Int = View.NO_ID
        private set

    private var listener: OnCheckedChangeListener? = null
    /**
     * True while the group itself changes buttons, so childListener ignores the callbacks this
     * causes.
     */
    private var updating = false

    /**
     * A button checked by a tap or by code makes the group uncheck the rest. If the checked button
     * is unchecked from code, the group is cleared and NO_ID is reported.
     */
    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (updating) return@OnCheckedChangeListener
        if (isChecked) {
            setChecked(button.id)
        } else if (button.id == checkedRadioButtonId) {
            checkedRadioButtonId = View.NO_ID
            listener?.onCheckedChanged(this, View.NO_ID)
        }
    }

    /**
     * Each nested group gets this same listener, so buttons added deep down later are still
     * caught.
     */
    private val hierarchyListener = object : OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            child?.let { attach(it) }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            child?.let { detach(it) }
        }
    }

    init {
        setOnHierarchyChangeListener(hierarchyListener)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Checks the button with this id (unchecking the others); View.NO_ID clears the group. */
    fun check(id: Int) {
        if (id == View.NO_ID) {
            clearCheck()
            return
        }
        // findViewById searches the whole subtree. An id that is missing or not a RadioButton is
        // ignored.
        val button = findViewById<View>(id) as? RadioButton ?: return
        // childListener does the rest. A button that is already checked fires no callback, so
        // nothing happens.
        button.isChecked = true
    }

    fun clearCheck() {
        updating = true
        // Without the guard, each uncheck would run childListener and could report NO_ID again.
        buttons(this).forEach { it.isChecked = false }
        updating = false
        // Reports only if a button was checked.
        if (checkedRadioButtonId != View.NO_ID) {
            checkedRadioButtonId = View.NO_ID
            listener?.onCheckedChanged(this, View.NO_ID)
        }
    }

    private fun setChecked(id: Int) {
        updating = true
        buttons(this).forEach { if (it.id != id && it.isChecked) it.isChecked = false }
        updating = false
        // Checking the same id again reports nothing.
        if (checkedRadioButtonId != id) {
            checkedRadioButtonId = id
            listener?.onCheckedChanged(this, id)
        }
    }

    private fun attach(view: View) {
        if (view is RadioButton) {
            // Tracking works by id, so a button without an id gets a generated one.
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            view.setOnCheckedChangeListener(childListener)
            // A button added while checked becomes the group's choice and unchecks the others.
            if (view.isChecked) setChecked(view.id)
        } else if (view is ViewGroup) {
            view.setOnHierarchyChangeListener(hierarchyListener)
            for (i in 0 until view.childCount) attach(view.getChildAt(i))
        }
    }

    private fun detach(view: View) {
        if (view is RadioButton) {
            view.setOnCheckedChangeListener(null)
            // Removing the checked button clears the id without telling the listener.
            if (view.id == checkedRadioButtonId) checkedRadioButtonId = View.NO_ID
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) detach(view.getChildAt(i))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Buttons nested in inflated sub-layouts were added before the hierarchy listener saw
        // them; attach every button below the group once.
        for (i in 0 until childCount) attach(getChildAt(i))
    }

    /**
     * Collects buttons depth-first in child order. Other views are skipped.
     */
    private fun buttons(group: ViewGroup): List<RadioButton> {
        val out = mutableListOf<RadioButton>()
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is RadioButton -> out.add(child)
                is ViewGroup -> out.addAll(buttons(child))
            }
        }
        return out
    }
}
