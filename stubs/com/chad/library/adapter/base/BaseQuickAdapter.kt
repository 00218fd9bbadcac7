// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves: the list adapter.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

private const val HEADER_VIEW = 0x10000111
private const val FOOTER_VIEW = 0x10000333
private const val EMPTY_VIEW = 0x10000555

/**
 * A RecyclerView adapter over [data]: each row is inflated from layoutResId and bound by
 * [convert]. The holder class is the VH type argument of the subclass (created through its
 * (View) constructor), or BaseViewHolder.
 *
 * Extra rows: a header row (all views added with addHeaderView, stacked) before the data, a footer
 * row (setFooterView) after it, and, while data is empty and an empty view is set, only the empty
 * view (plus the header when headerWithEmptyEnable). Positions given to listeners and getItem()
 * are indexes into data (header excluded).
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The rows. Replacing it does not refresh the list; call notifyDataSetChanged() or use setList/setNewInstance. */
    var data: MutableList<T> = data ?: arrayListOf()

    /** Rows fade in the first time they appear. */
    @set:JvmName("changeAnimationEnable")
    var animationEnable = false

    /** Keep showing the header row while the empty view is shown. */
    var headerWithEmptyEnable = false

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var lastAnimatedPosition = -1
    private var dragModule: BaseDraggableModule? = null
    private var pendingEmptyLayoutId = 0

    /** Context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = checkNotNull(recyclerViewRef?.get()) { "The adapter is not attached to a RecyclerView yet" }.context

    /** Drag support; only for adapters that implement DraggableModule. */
    val draggableModule: BaseDraggableModule
        get() {
            dragModule?.let { return it }
            check(this is DraggableModule) { "${javaClass.name} does not implement DraggableModule" }
            return BaseDraggableModule(this).also { dragModule = it }
        }

    fun setAnimationEnable(animationEnable: Boolean) {
        this.animationEnable = animationEnable
    }

    protected abstract fun convert(holder: VH, item: T)

    // ---- data ----

    fun getItem(position: Int): T = data[position]

    /**
     * Uses list itself as the data (so later changes the caller makes to it show after a notify)
     * when it is an ArrayList or LinkedList; any other list (read-only, fixed-size, a view) is
     * copied. null means a new empty list. Refreshes.
     */
    @Suppress("UNCHECKED_CAST")
    open fun setNewInstance(list: List<T>?) {
        if (list === data) return
        // SmartTable's companion library BRVAH keeps the given list as data whatever its type, but
        // this stub keeps it only for ArrayList and LinkedList and copies any other list. Edits
        // the caller later makes to such a list therefore never reach this adapter.
        data = when (list) {
            null -> arrayListOf()
            is ArrayList<*>, is java.util.LinkedList<*> -> list as MutableList<T>
            else -> ArrayList(list)
        }
        lastAnimatedPosition = -1
        notifyDataSetChanged()
    }

    /** Replaces the rows with a copy of list's items and refreshes. */
    open fun setList(list: Collection<T>?) {
        val items = if (list != null) ArrayList(list) else arrayListOf()
        // When data cannot be changed in place (a read-only list assigned through the data
        // property), this stub catches the error and swaps in the copy. BRVAH clears and refills
        // data in place, so there the UnsupportedOperationException reaches the caller.
        try {
            data.clear()
            data.addAll(items)
        } catch (e: UnsupportedOperationException) {
            data = items
        }
        lastAnimatedPosition = -1
        notifyDataSetChanged()
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1 + headerLayoutCount)
        refreshIfWasEmpty(1)
    }

    open fun addData(newData: Collection<T>) {
        if (newData.isEmpty()) return
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size + headerLayoutCount, newData.size)
        refreshIfWasEmpty(newData.size)
    }

    open fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index != -1) removeAt(index)
    }

    open fun removeAt(position: Int) {
        if (position < 0 || position >= data.size) return
        data.removeAt(position)
        val adapterPosition = position + headerLayoutCount
        notifyItemRemoved(adapterPosition)
        if (data.isEmpty()) {
            notifyDataSetChanged() // the empty view may take over
        } else {
            notifyItemRangeChanged(adapterPosition, data.size - position)
        }
    }

    /** After adding to an empty list the empty view (if any) has to give way: redraw everything. */
    private fun refreshIfWasEmpty(added: Int) {
        if (data.size == added) notifyDataSetChanged()
    }

    // ---- header, footer, empty view ----

    internal val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    private val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    private fun hasHeaderLayout() = (headerLayout?.childCount ?: 0) > 0

    private fun hasFooterLayout() = (footerLayout?.childCount ?: 0) > 0

    private fun hasEmptyView() = (emptyLayout?.childCount ?: 0) > 0 && data.isEmpty()

    private fun headerRowPosition(): Int =
        if (hasEmptyView()) (if (headerWithEmptyEnable) 0 else -1) else 0

    private fun footerRowPosition(): Int =
        if (hasEmptyView()) -1 else headerLayoutCount + data.size

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout ?: newRowLayout(view.context, orientation).also { headerLayout = it }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, at)
        if (layout.childCount == 1) {
            val position = headerRowPosition()
            if (position != -1) notifyItemInserted(position)
        }
        return at
    }

    /** Puts view at index of the header row (replacing the view there), or adds it. */
    @JvmOverloads
    fun setHeaderView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout
        if (layout == null || layout.childCount <= index) return addHeaderView(view, index, orientation)
        layout.removeViewAt(index)
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, index)
        return index
    }

    fun removeAllHeaderView() {
        val layout = headerLayout ?: return
        if (layout.childCount == 0) return
        val position = headerRowPosition()
        layout.removeAllViews()
        if (position != -1) notifyItemRemoved(position)
    }

    /** Adds view to the footer row (at index, or last), which follows the data rows. */
    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: newRowLayout(view.context, orientation).also { footerLayout = it }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, at)
        if (layout.childCount == 1) {
            val position = footerRowPosition()
            if (position != -1) notifyItemInserted(position)
        }
        return at
    }

    /** Puts view at index of the footer row (replacing the view there), or adds it. */
    @JvmOverloads
    fun setFooterView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout
        if (layout == null || layout.childCount <= index) return addFooterView(view, index, orientation)
        layout.removeViewAt(index)
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view, index)
        return index
    }

    fun removeFooterView(footer: View) {
        val layout = footerLayout ?: return
        if (footer.parent !== layout) return
        val position = footerRowPosition()
        layout.removeView(footer)
        if (layout.childCount == 0 && position != -1) notifyItemRemoved(position)
    }

    /** Shows view instead of the rows while data is empty. */
    fun setEmptyView(emptyView: View) {
        pendingEmptyLayoutId = 0
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also { emptyLayout = it }
        val lp = emptyView.layoutParams
        layout.layoutParams = RecyclerView.LayoutParams(
            lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            lp?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    /** Inflates the layout as the empty view (once the adapter is attached to its RecyclerView). */
    fun setEmptyView(@LayoutRes layoutResId: Int) {
        val recyclerView = recyclerViewRef?.get()
        if (recyclerView == null) {
            // BRVAH inflates the layout only when the adapter already has a RecyclerView and
            // otherwise ignores the call. This stub keeps the id and inflates it in
            // onAttachedToRecyclerView.
            pendingEmptyLayoutId = layoutResId
            return
        }
        pendingEmptyLayoutId = 0
        setEmptyView(LayoutInflater.from(recyclerView.context).inflate(layoutResId, recyclerView, false))
    }

    fun removeEmptyView() {
        val layout = emptyLayout ?: return
        if (layout.childCount == 0) return
        layout.removeAllViews()
        notifyDataSetChanged()
    }

    private fun newRowLayout(context: Context, orientation: Int) = LinearLayout(context).apply {
        this.orientation = orientation
        layoutParams = if (orientation == LinearLayout.VERTICAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    // ---- listeners ----

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Children (by id) of each row whose clicks go to the OnItemChildClickListener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) childClickViewIds.add(id)
    }

    private fun bindClickListeners(holder: VH) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                val position = dataPosition(holder)
                if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
            }
        }
        if (onItemChildClickListener != null) {
            for (id in childClickViewIds) {
                val child = holder.itemView.findViewById<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = dataPosition(holder)
                    if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
    }

    private fun dataPosition(holder: VH): Int {
        val position = holder.bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) position else position - headerLayoutCount
    }

    // ---- RecyclerView.Adapter ----

    protected open fun getDefItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int {
        if (hasEmptyView()) {
            var count = 1
            if (headerWithEmptyEnable && hasHeaderLayout()) count++
            return count
        }
        return headerLayoutCount + data.size + footerLayoutCount
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            val header = headerWithEmptyEnable && hasHeaderLayout()
            return if (header && position == 0) HEADER_VIEW else EMPTY_VIEW
        }
        val header = hasHeaderLayout()
        if (header && position == 0) return HEADER_VIEW
        val index = if (header) position - 1 else position
        return if (index < data.size) getDefItemViewType(index) else FOOTER_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val special = when (viewType) {
            HEADER_VIEW -> headerLayout
            FOOTER_VIEW -> footerLayout
            EMPTY_VIEW -> emptyLayout
            else -> null
        }
        if (special != null) {
            (special.parent as? ViewGroup)?.removeView(special)
            return createBaseViewHolder(special)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindClickListeners(holder)
        dragModule?.initView(holder)
        return holder
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Makes a holder of the subclass's VH type for view (through its (View) constructor). */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val holderClass = findHolderClass()
        if (holderClass == null || holderClass == BaseViewHolder::class.java) return BaseViewHolder(view) as VH
        return try {
            val holder = if (holderClass.isMemberClass && !Modifier.isStatic(holderClass.modifiers)) {
                val outer = holderClass.enclosingClass
                holderClass.getDeclaredConstructor(outer, View::class.java).let {
                    it.isAccessible = true
                    it.newInstance(if (outer.isInstance(this)) this else null, view)
                }
            } else {
                holderClass.getDeclaredConstructor(View::class.java).let {
                    it.isAccessible = true
                    it.newInstance(view)
                }
            }
            holder as VH
        } catch (e: ReflectiveOperationException) {
            throw IllegalStateException("Cannot create ${holderClass.name} with a (View) constructor", e)
        }
    }

    private fun findHolderClass(): Class<*>? {
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    val raw = when (argument) {
                        is Class<*> -> argument
                        is ParameterizedType -> argument.rawType as? Class<*>
                        else -> null
                    }
                    if (raw != null && BaseViewHolder::class.java.isAssignableFrom(raw)) return raw
                }
            }
            type = type.superclass
        }
        return null
    }

    private fun isSpecialType(viewType: Int) =
        viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (isSpecialType(holder.itemViewType)) return
        bindClickListeners(holder)
        dragModule?.initView(holder)
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        if (this is DraggableModule) draggableModule.attachToRecyclerView(recyclerView)
        if (pendingEmptyLayoutId != 0) setEmptyView(pendingEmptyLayoutId)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isSpecialType(getItemViewType(position))) manager.spanCount
                    else lookup.getSpanSize(position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (recyclerViewRef?.get() === recyclerView) recyclerViewRef = null
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (isSpecialType(holder.itemViewType)) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            return
        }
        if (animationEnable && holder.layoutPosition > lastAnimatedPosition) {
            lastAnimatedPosition = holder.layoutPosition
            holder.itemView.alpha = 0f
            holder.itemView.animate().alpha(1f).setDuration(300).start()
        }
    }
}
