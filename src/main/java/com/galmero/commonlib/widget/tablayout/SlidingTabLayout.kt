/*
 * Draws a row of tabs that follows a ViewPager page by page and pixel by pixel. setViewPager
 * registers this view as the pager's page listener and rebuilds the row from the adapter. From
 * then on, onPageScrolled stores the page index in currentTab and the scroll fraction in
 * currentOffset, scrolls the row and invalidates, while onPageSelected restyles the titles. onDraw
 * reads the same two fields through calcIndicatorRect, which blends the current tab's edges with
 * the next tab's, so the indicator slides between tabs during a drag. The pager must have its
 * adapter before setViewPager, and tabs are rebuilt only on that call.
 */
package com.galmero.commonlib.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galmero.commonlib.R

/**
 * 滑动标签栏：a horizontally scrolling row of tabs (layout_tab: title plus message badge) bound to
 * a ViewPager. The titles come from the adapter's page titles; tapping a tab shows its page, and
 * the indicator follows the pager while it scrolls, keeping the selected tab in view. Looks are
 * read from the SlidingTabLayout_* attributes: indicator (line / triangle / block, colour, size,
 * margins, corner radius, top or bottom), underline, dividers between tabs, tab padding or fixed
 * width or equal widths, title colours and sizes for selected and unselected tabs, bold and
 * all-caps titles.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * The only child of this scroll view. A tab's child index is its page index, which the click
     * handler, scrolling and drawing all rely on.
     */
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    /**
     * Index of the tab the indicator starts from. onPageScrolled sets it to the pager's leftmost
     * visible page.
     */
    private var currentTab = 0
    /**
     * Fraction, from 0 up to 1, of the way from currentTab toward the next tab. Only
     * onPageScrolled changes it.
     */
    private var currentOffset = 0f
    /**
     * Last value given to scrollTo, so repeated scroll events with the same target do not scroll
     * again.
     */
    private var lastScrollX = 0

    private val indicatorStyle: Int
    private val indicatorColor: Int
    /**
     * A negative value, as from dp(-1f) for the block style, makes the block fill the height
     * between its top and bottom margins.
     */
    private val indicatorHeight: Float
    /**
     * A negative value takes the width from the tab or title. Zero or more fixes the width,
     * centred on the tab.
     */
    private val indicatorWidth: Float
    /**
     * A negative value rounds the block indicator's corners to half its height.
     */
    private val indicatorCornerRadius: Float
    private val indicatorMarginLeft: Float
    private val indicatorMarginTop: Float
    private val indicatorMarginRight: Float
    private val indicatorMarginBottom: Float
    private val indicatorGravity: Int
    private val indicatorWidthEqualTitle: Boolean
    private val underlineColor: Int
    private val underlineHeight: Float
    private val underlineGravity: Int
    private val dividerColor: Int
    private val dividerWidth: Float
    private val dividerPadding: Float
    private val tabPadding: Float
    private val tabSpaceEqual: Boolean
    /**
     * Fixed tab width in pixels. The -1 fallback, or any value of 0 or less, leaves tabs to wrap
     * their content.
     */
    private val tabWidth: Float
    private val textSelectSize: Float
    private val textUnselectSize: Float
    private val textSelectColor: Int
    private val textUnselectColor: Int
    /**
     * One of the TEXT_BOLD_* values; any other value is treated like TEXT_BOLD_NONE.
     */
    private val textBold: Int
    private val textAllCaps: Boolean

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    private val indicatorDrawable = GradientDrawable()
    /**
     * Only left and right are set, in tabsContainer coordinates; onDraw adds the left padding when
     * drawing.
     */
    private val indicatorRect = RectF()
    /**
     * Used only to measure title widths when the indicator matches the title.
     */
    private val textPaint = Paint()

    init {
        // Stretches tabsContainer to at least the visible width, so tab_space_equal weights can
        // share that width among the tabs.
        isFillViewport = true
        // Lets onDraw run for the dividers, underline and indicator.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        indicatorStyle = a.getInt(R.styleable.SlidingTabLayout_indicator_style, STYLE_NORMAL)
        // The fallback colour differs for the block style.
        indicatorColor = a.getColor(
            R.styleable.SlidingTabLayout_indicator_color,
            if (indicatorStyle == STYLE_BLOCK) Color.parseColor("#4B6A87") else Color.parseColor("#1F5EE4")
        )
        // Fallbacks are 4dp for the triangle, -1 (fill the height) for the block and 2dp for the
        // line.
        indicatorHeight = a.getDimension(
            R.styleable.SlidingTabLayout_indicator_height,
            dp(if (indicatorStyle == STYLE_TRIANGLE) 4f else if (indicatorStyle == STYLE_BLOCK) -1f else 2f)
        )
        // Only the triangle gets a fixed 10dp fallback width; the other styles fall back to the
        // tab's width.
        indicatorWidth = a.getDimension(
            R.styleable.SlidingTabLayout_indicator_width,
            dp(if (indicatorStyle == STYLE_TRIANGLE) 10f else -1f)
        )
        indicatorCornerRadius = a.getDimension(
            R.styleable.SlidingTabLayout_indicator_corner_radius,
            dp(if (indicatorStyle == STYLE_BLOCK) -1f else 0f)
        )
        indicatorMarginLeft = a.getDimension(R.styleable.SlidingTabLayout_indicator_margin_left, 0f)
        // The block style is inset 7dp from top and bottom unless set.
        indicatorMarginTop = a.getDimension(
            R.styleable.SlidingTabLayout_indicator_margin_top, dp(if (indicatorStyle == STYLE_BLOCK) 7f else 0f)
        )
        indicatorMarginRight = a.getDimension(R.styleable.SlidingTabLayout_indicator_margin_right, 0f)
        indicatorMarginBottom = a.getDimension(
            R.styleable.SlidingTabLayout_indicator_margin_bottom, dp(if (indicatorStyle == STYLE_BLOCK) 7f else 0f)
        )
        indicatorGravity = a.getInt(R.styleable.SlidingTabLayout_indicator_gravity, Gravity.BOTTOM)
        indicatorWidthEqualTitle = a.getBoolean(R.styleable.SlidingTabLayout_indicator_width_equal_title, false)
        underlineColor = a.getColor(R.styleable.SlidingTabLayout_underline_color, Color.TRANSPARENT)
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_underline_height, 0f)
        underlineGravity = a.getInt(R.styleable.SlidingTabLayout_underline_gravity, Gravity.BOTTOM)
        dividerColor = a.getColor(R.styleable.SlidingTabLayout_divider_color, Color.TRANSPARENT)
        dividerWidth = a.getDimension(R.styleable.SlidingTabLayout_divider_width, 0f)
        dividerPadding = a.getDimension(R.styleable.SlidingTabLayout_divider_padding, dp(12f))
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tab_space_equal, false)
        tabWidth = a.getDimension(R.styleable.SlidingTabLayout_tab_width, -1f)
        // Read after tab_space_equal and tab_width because its fallback depends on them: no
        // padding for equal or fixed-width tabs, 20dp otherwise.
        tabPadding = a.getDimension(
            R.styleable.SlidingTabLayout_tab_padding, if (tabSpaceEqual || tabWidth > 0) 0f else dp(20f)
        )
        textSelectSize = a.getDimension(R.styleable.SlidingTabLayout_textSelectsize, sp(14f))
        // Falls back to the selected size, so unselected titles match it unless set.
        textUnselectSize = a.getDimension(R.styleable.SlidingTabLayout_textUnSelectsize, textSelectSize)
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_textSelectColor, Color.parseColor("#1D2129"))
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_textUnselectColor, Color.parseColor("#86909C"))
        textBold = a.getInt(R.styleable.SlidingTabLayout_textBold, TEXT_BOLD_NONE)
        textAllCaps = a.getBoolean(R.styleable.SlidingTabLayout_textAllCaps, false)
        a.recycle()
    }

    /**
     * Binds the pager: one tab per page, titled with the adapter's page title.
     */
    fun setViewPager(pager: ViewPager) {
        // Throws IllegalArgumentException when the pager has no adapter, before any listener is
        // touched.
        requireNotNull(pager.adapter) { "ViewPager has no adapter" }
        // Detaches from a previously bound pager, so only the new one drives this view.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    private fun notifyDataSetChanged() {
        // Cleared before the adapter check, so a missing adapter leaves an empty row.
        tabsContainer.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            // The container is passed only to get layout params; addTab attaches the view.
            val tab = LayoutInflater.from(context).inflate(R.layout.layout_tab, tabsContainer, false)
            tab.findViewById<View>(R.id.rtv_msg_tip)?.visibility = View.GONE
            addTab(i, adapter.getPageTitle(i)?.toString() ?: "", tab)
        }
        // Starts on the pager's current page rather than the first tab.
        currentTab = viewPager?.currentItem ?: 0
        updateTabStyles()
        // Tab positions are zero until the new tabs are laid out, so scrolling waits for a run
        // posted after layout.
        post { scrollToCurrentTab() }
    }

    private fun addTab(position: Int, title: String, tab: View) {
        tab.findViewById<TextView>(R.id.tv_tab_title)?.text = title
        tab.setOnClickListener {
            // The index is looked up at click time. A tab that is no longer in the container gives
            // -1 and is ignored.
            val index = tabsContainer.indexOfChild(it)
            // Changing the pager's item brings scroll and selection callbacks, which move the
            // indicator and restyle the titles.
            if (index >= 0 && viewPager?.currentItem != index) viewPager?.currentItem = index
        }
        // tab_space_equal takes precedence over tab_width. Equal weights share the width, a fixed
        // width is in pixels, and otherwise tabs wrap their content.
        val lp = when {
            tabSpaceEqual -> LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tabWidth > 0 -> LinearLayout.LayoutParams(tabWidth.toInt(), LayoutParams.MATCH_PARENT)
            else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        // Replaces only the horizontal padding; the layout's top and bottom padding stay.
        tab.setPadding(tabPadding.toInt(), tab.paddingTop, tabPadding.toInt(), tab.paddingBottom)
        tabsContainer.addView(tab, position, lp)
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            // Tabs without a title view are skipped.
            val title = tabsContainer.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title) ?: continue
            val selected = i == currentTab
            title.setTextColor(if (selected) textSelectColor else textUnselectColor)
            // getDimension returned pixels, so the sizes are applied in pixels.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) textSelectSize else textUnselectSize)
            title.isAllCaps = textAllCaps
            title.typeface = when (textBold) {
                TEXT_BOLD_BOTH -> Typeface.DEFAULT_BOLD
                TEXT_BOLD_WHEN_SELECT -> if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                else -> Typeface.DEFAULT
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Halfway through a drag from page 2 toward page 3, position is 2 and positionOffset 0.5.
        // Dragging back from 3 to 2 reports the same pair.
        currentTab = position
        currentOffset = positionOffset
        scrollToCurrentTab()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Titles are restyled only on selection. During a drag their colours stay as they were
        // while the indicator moves.
        currentTab = position
        updateTabStyles()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /** Scrolls so that the (moving) selected tab stays near the middle. */
    private fun scrollToCurrentTab() {
        // Returns when the tab does not exist, as with an empty row.
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val offset = (currentOffset * tab.width).toInt()
        var newScrollX = tab.left + offset
        // The first tab at rest scrolls to its own left edge. Every other position centres the
        // indicator in the view.
        if (currentTab > 0 || offset > 0) {
            // Example: no padding, a 1080px view, 200px tabs, an indicator as wide as the tab, tab
            // 3 at left 600 and offset 0.5. The result is 600 + 100 - 540 + 100 = 260, which puts
            // the indicator centre (800) at screen x 540.
            newScrollX -= width / 2 - paddingLeft
            calcIndicatorRect()
            newScrollX += ((indicatorRect.right - indicatorRect.left) / 2).toInt()
        }
        // Skips scrollTo when the target has not changed since the last call.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    /** The tab's edges, narrowed to its title when the normal indicator is as wide as the title. */
    private fun indicatorEdges(tab: View): Pair<Float, Float> {
        // Starts from the tab's full width; only the line style with indicator_width_equal_title
        // narrows it.
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        if (indicatorStyle == STYLE_NORMAL && indicatorWidthEqualTitle) {
            val title = tab.findViewById<TextView>(R.id.tv_tab_title)
            if (title != null) {
                // Measured at the selected text size, whatever size the tab currently shows.
                textPaint.textSize = textSelectSize
                // Splits the unused width evenly: a 200px tab with an 80px title gives 60px on
                // each side. A title wider than the tab gives a negative margin and widens the
                // edges.
                val margin = (right - left - textPaint.measureText(title.text.toString())) / 2
                left += margin
                right -= margin
            }
        }
        return left to right
    }

    private fun calcIndicatorRect() {
        val current = tabsContainer.getChildAt(currentTab) ?: return
        var (left, right) = indicatorEdges(current)
        // The last tab has no next tab, so its edges are used without blending.
        if (currentTab < tabsContainer.childCount - 1) {
            val (nextLeft, nextRight) = indicatorEdges(tabsContainer.getChildAt(currentTab + 1))
            // Linear blend toward the next tab: edges 100..300 and 300..500 with offset 0.25 give
            // 150..350.
            left += currentOffset * (nextLeft - left)
            right += currentOffset * (nextRight - right)
        }
        indicatorRect.left = left
        indicatorRect.right = right
        // A fixed width of zero or more replaces the blended width, centred on the blended centre.
        if (indicatorWidth >= 0) {
            val center = (left + right) / 2
            indicatorRect.left = center - indicatorWidth / 2
            indicatorRect.right = center + indicatorWidth / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = tabsContainer.childCount
        // Nothing is drawn in the layout editor or when the row is empty.
        if (isInEditMode || count <= 0) return
        val h = height.toFloat()
        // Tab coordinates are in tabsContainer space, so every x below is shifted by the left
        // padding.
        val left = paddingLeft.toFloat()

        if (dividerWidth > 0) {
            dividerPaint.strokeWidth = dividerWidth
            dividerPaint.color = dividerColor
            // Draws one divider after each tab but the last, inset dividerPadding from the top and
            // bottom.
            for (i in 0 until count - 1) {
                val tab = tabsContainer.getChildAt(i)
                canvas.drawLine(left + tab.right, dividerPadding, left + tab.right, h - dividerPadding, dividerPaint)
            }
        }
        if (underlineHeight > 0) {
            rectPaint.color = underlineColor
            // Spans the whole tab row, not just the visible part.
            val right = left + tabsContainer.width
            // Any gravity other than BOTTOM draws the underline at the top.
            if (underlineGravity == Gravity.BOTTOM) {
                canvas.drawRect(left, h - underlineHeight, right, h, rectPaint)
            } else {
                canvas.drawRect(left, 0f, right, underlineHeight, rectPaint)
            }
        }

        // Recomputed on every draw from currentTab and currentOffset.
        calcIndicatorRect()
        when (indicatorStyle) {
            // The triangle sits on the bottom edge, with its base spanning the indicator rect and
            // its apex indicatorHeight above. Gravity and margins do not apply.
            STYLE_TRIANGLE -> if (indicatorHeight > 0) {
                trianglePaint.color = indicatorColor
                trianglePath.reset()
                trianglePath.moveTo(left + indicatorRect.left, h)
                trianglePath.lineTo(left + (indicatorRect.left + indicatorRect.right) / 2, h - indicatorHeight)
                trianglePath.lineTo(left + indicatorRect.right, h)
                trianglePath.close()
                canvas.drawPath(trianglePath, trianglePaint)
            }
            STYLE_BLOCK -> {
                // A negative height fills the view minus the top and bottom margins. A 44px view
                // with 7px margins gives 30px, and the default radius then rounds it to 15px.
                val blockHeight = if (indicatorHeight < 0) h - indicatorMarginTop - indicatorMarginBottom else indicatorHeight
                if (blockHeight > 0) {
                    // A negative radius, or one larger than half the height, becomes half the
                    // height, giving a pill.
                    val radius = if (indicatorCornerRadius < 0 || indicatorCornerRadius > blockHeight / 2) {
                        blockHeight / 2
                    } else indicatorCornerRadius
                    indicatorDrawable.setColor(indicatorColor)
                    // Left and right margins narrow the block. Its top is the top margin whatever
                    // the gravity.
                    indicatorDrawable.setBounds(
                        (left + indicatorMarginLeft + indicatorRect.left).toInt(),
                        indicatorMarginTop.toInt(),
                        (left + indicatorRect.right - indicatorMarginRight).toInt(),
                        (indicatorMarginTop + blockHeight).toInt()
                    )
                    indicatorDrawable.cornerRadius = radius
                    indicatorDrawable.draw(canvas)
                }
            }
            else -> if (indicatorHeight > 0) {
                indicatorDrawable.setColor(indicatorColor)
                val l = (left + indicatorMarginLeft + indicatorRect.left).toInt()
                val r = (left + indicatorRect.right - indicatorMarginRight).toInt()
                // Any gravity other than BOTTOM puts the line at the top, offset by the top
                // margin.
                if (indicatorGravity == Gravity.BOTTOM) {
                    indicatorDrawable.setBounds(
                        l, (h - indicatorHeight - indicatorMarginBottom).toInt(), r, (h - indicatorMarginBottom).toInt()
                    )
                } else {
                    indicatorDrawable.setBounds(
                        l, indicatorMarginTop.toInt(), r, (indicatorMarginTop + indicatorHeight).toInt()
                    )
                }
                // The line's radius is used as given, with no clamping.
                indicatorDrawable.cornerRadius = indicatorCornerRadius
                indicatorDrawable.draw(canvas)
            }
        }
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density

    /**
     * Converts sp to pixels, so the font scale setting applies.
     */
    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    /**
     * Compared against the integers read for indicator_style and textBold in init.
     */
    private companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_TRIANGLE = 1
        const val STYLE_BLOCK = 2
        const val TEXT_BOLD_NONE = 0
        const val TEXT_BOLD_WHEN_SELECT = 1
        const val TEXT_BOLD_BOTH = 2
    }
}
