/*
 * Keeps the tree in data and each tick in a node's checked field (1 ticked, any other value
 * unticked). Only the open part of the tree is flattened into rows of (node, depth) pairs for a
 * RecyclerView. walk visits every node depth-first, parent before children, and serves init,
 * selected, toggle and reset. rebuildRows consults the expanded set to decide which children to
 * list. A row tap goes through toggle, and an arrow tap flips the node in expanded and rebuilds
 * the rows; both then notify the one adapter.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * Bottom sheet for picking organisations from a tree. Rows with children open and close with the
 * arrow; tapping a row ticks it (with single, ticking one clears the others). "确定" closes the
 * sheet and hands the ticked nodes, in tree order, to callback; "重置" clears every tick; "×" closes
 * without an answer. Nodes listed in checked (nodes or ids) start ticked. Built in code.
 */
class LecaiTreeSelectPopup(
    context: Context,
    private val data: MutableList<LeCaiTreeData>,
    checked: List<*>?,
    private val single: Boolean,
    private val callback: (MutableList<LeCaiTreeData>?) -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * Caps the sheet at 70% of the screen height; onCreateImplView sizes the content at 60%.
         */
        fun show(
            context: Context,
            data: MutableList<LeCaiTreeData>,
            checked: List<*>?,
            single: Boolean,
            callback: (MutableList<LeCaiTreeData>?) -> Unit
        ) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .maxHeight((context.resources.displayMetrics.heightPixels * 0.7).toInt())
                .asCustom(LecaiTreeSelectPopup(context, data, checked, single, callback))
                .show()
        }
    }

    // By identity: a node's equals/hashCode change with its tick.
    private val expanded: MutableSet<LeCaiTreeData> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())
    /**
     * Holds the visible rows in display order, so a list index equals the adapter position. Only
     * rebuildRows changes this list; ticks leave it untouched.
     */
    private val rows = ArrayList<Pair<LeCaiTreeData, Int>>()
    /**
     * Declared before the init block because rebuildRows there notifies it.
     */
    private val adapter = NodeAdapter()

    init {
        // A LeCaiTreeData entry gives its id; any other entry, or a node without an id, gives its
        // toString(). Null entries are dropped.
        val ids = checked?.mapNotNull { (it as? LeCaiTreeData)?.id ?: it?.toString() }?.toSet() ?: emptySet()
        // Every node is overwritten, so ticks left on the same data from earlier use are cleared
        // unless listed. A node with a null id never starts ticked.
        walk(data) { node, _ -> node.checked = if (node.id != null && node.id in ids) 1 else 0 }
        // Roots start open so the first level of organisations is visible.
        expanded.addAll(data)
        rebuildRows()
    }

    /** The ticked nodes in tree order. */
    fun selected(): MutableList<LeCaiTreeData> {
        val result = mutableListOf<LeCaiTreeData>()
        // Pre-order collection keeps parents ahead of their children, the same order the rows
        // show.
        walk(data) { node, _ -> if (node.checked == 1) result.add(node) }
        return result
    }

    /** Ticks or unticks node as a tap does. */
    fun toggle(node: LeCaiTreeData) {
        val tick = node.checked != 1
        // In single mode every node is cleared before the tick, so at most one node stays ticked.
        // Unticking touches only the tapped node.
        if (single && tick) walk(data) { other, _ -> other.checked = 0 }
        node.checked = if (tick) 1 else 0
        // The whole list is redrawn because clearing may have changed any visible row.
        adapter.notifyDataSetChanged()
    }

    fun confirm() {
        dismiss()
        // The callback receives an empty list when nothing is ticked and never null from here; the
        // × button dismisses without calling it at all.
        callback(selected())
    }

    fun reset() {
        walk(data) { node, _ -> node.checked = 0 }
        adapter.notifyDataSetChanged()
    }

    /**
     * A null children list ends the recursion. The recursion goes as deep as the tree, and depth
     * rises by one for each level.
     */
    private fun walk(nodes: List<LeCaiTreeData>?, depth: Int = 0, action: (LeCaiTreeData, Int) -> Unit) {
        nodes?.forEach {
            action(it, depth)
            walk(it.children, depth + 1, action)
        }
    }

    private fun rebuildRows() {
        rows.clear()
        fun add(nodes: List<LeCaiTreeData>?, depth: Int) {
            nodes?.forEach {
                rows.add(it to depth)
                // Membership is checked by identity. A closed parent hides its whole subtree even
                // if some children are still in expanded, and reopening the parent shows them open
                // again.
                if (it in expanded) add(it.children, depth + 1)
            }
        }
        add(data, 0)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateImplView(container: ViewGroup): View {
        val dp = resources.displayMetrics.density
        // The theme colour fills the confirm button.
        val theme = DecorationManager.getCurrentWithDef()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
                // only the top corners are rounded by 12dp.
                cornerRadii = floatArrayOf(12 * dp, 12 * dp, 12 * dp, 12 * dp, 0f, 0f, 0f, 0f)
            }
            setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt())
        }
        val header = FrameLayout(context)
        header.addView(TextView(context).apply {
            text = translate("请选择")
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#333333"))
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        header.addView(TextView(context).apply {
            text = "×"
            textSize = 22f
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { dismiss() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        root.addView(header)
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LecaiTreeSelectPopup.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f).apply { topMargin = (8 * dp).toInt() })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(button(translate("重置"), Color.parseColor("#F2F4F7"), Color.parseColor("#333333")) { reset() },
            LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f).apply { marginEnd = (6 * dp).toInt() })
        buttons.addView(button(translate("确定"), theme, Color.WHITE) { confirm() },
            LinearLayout.LayoutParams(0, (44 * dp).toInt(), 1f).apply { marginStart = (6 * dp).toInt() })
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * dp).toInt()
        })
        // The content is fixed at 60% of the screen height; for example, a 2400 px screen gives
        // 1440 px, under show's 1680 px cap.
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.heightPixels * 0.6).toInt()))
        return root
    }

    private fun button(label: String, fill: Int, textColor: Int, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(textColor)
        background = GradientDrawable().apply {
            setColor(fill)
            // A 22dp radius on a 44dp-tall button rounds its ends into full semicircles.
            cornerRadius = 22 * resources.displayMetrics.density
        }
        setOnClickListener { onClick() }
    }

    private inner class NodeAdapter : RecyclerView.Adapter<NodeAdapter.Holder>() {
        inner class Holder(val row: LinearLayout, val arrow: TextView, val name: TextView, val box: CheckBox) :
            RecyclerView.ViewHolder(row)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val dp = parent.resources.displayMetrics.density
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = (44 * dp).toInt()
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val arrow = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#999999"))
            }
            val name = TextView(parent.context).apply {
                textSize = 14f
                setTextColor(Color.parseColor("#333333"))
            }
            /**
             * The check box is not clickable, so a tap reaches the row's listener and toggle; its
             * state is set only in onBindViewHolder.
             */
            val box = CheckBox(parent.context).apply { isClickable = false }
            row.addView(arrow, LinearLayout.LayoutParams((24 * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(box)
            return Holder(row, arrow, name, box)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (node, depth) = rows[position]
            val hasChildren = !node.children.isNullOrEmpty()
            // Indents 16dp per level; depth 2 at density 3 gives 96 px of left padding.
            holder.row.setPadding((depth * 16 * holder.row.resources.displayMetrics.density).toInt(), 0, 0, 0)
            // Leaves leave the arrow blank, but its 24dp slot stays so that names at the same
            // depth line up.
            holder.arrow.text = if (!hasChildren) "" else if (node in expanded) "▾" else "▸"
            holder.arrow.setOnClickListener {
                if (hasChildren) {
                    // remove returns false when the node was closed, so this one line flips the
                    // node either way.
                    if (!expanded.remove(node)) expanded.add(node)
                    rebuildRows()
                }
            }
            holder.name.text = node.organName
            holder.box.isChecked = node.checked == 1
            // Listeners are set on every bind because recycled holders are reused for other nodes.
            holder.row.setOnClickListener { toggle(node) }
        }

        override fun getItemCount() = rows.size
    }
}
