/*
 * A bottom sheet for picking a brand from a list or searching by a typed keyword. Each edit to the
 * field stores the keyword, passes it to the adapter for highlighting, recolours the confirm
 * button and reports it through onSearch with type "search". The confirm button returns the
 * selected row through callback when a row is selected, otherwise it reports the typed text with
 * type "confirm", then closes the sheet. The adapter's selected index is shared by the row click
 * handler, the confirm button state and the row drawing.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.isInSide
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf

class BrandSelectPopup(
    context: Context,
    val list: MutableList<BrandMatchBean>?,
    val callback: (BrandMatchBean) -> Unit,
    val onSearch: (keyword: String, type: String?) -> Unit
) : BottomPopupView(context) {

    var et: EditText? = null
    var mSearchIv: ImageView? = null
    var mConfirmTv: ShapeTextView? = null
    val mAdapter by lazy { BrandSelectedAdapter() }
    var mKeywords = ""
    /**
     * Recomputed by initConfirmState; true while the field holds no text.
     */
    var isEmpty: Boolean? = true
    var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initPopupContent() {
        super.initPopupContent()
        initRv()
        initView()
        initTranslate()
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.tv_title).text = "选择品牌".translate()
        findViewById<EditText>(R.id.et).hint = "搜一搜".translate()
        findViewById<TextView>(R.id.confirmTv).text = "确定".translate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_brand_select_layout
    }


    /**
     * setText fires both text watchers, so this also reports the keyword through onSearch before
     * the selection is cleared below.
     */
    fun setKeyword(keywords: String) {
        mKeywords = keywords
        et?.setText(keywords)
        et?.setSelection(mKeywords.length)
        mAdapter.mSelectedPosition = -1
    }

    private fun initView() {
        et = findViewById(R.id.et)
        et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // First watcher: the search icon shows only while the field is empty.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    mSearchIv?.goneIf(s.toString().isNotEmpty())
                }
                // Clearing the field drops any selected row and redraws the list.
                if (s?.toString()?.isEmpty() == true) {
                    mAdapter.mSelectedPosition = -1
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
        val clearIv: ImageView = findViewById(R.id.clearIv)
        mSearchIv = findViewById(R.id.iv)
        val search: ShapeConstraintLayout = findViewById(R.id.search)
        mConfirmTv = findViewById(R.id.confirmTv)
        val root: ConstraintLayout = findViewById(R.id.root)
        val close: ImageView = findViewById(R.id.close)
        close.setOnClickListener { dismiss() }
        // Taking focus onto the root removes it from the field, and the focus listener then hides
        // the keyboard.
        root.setOnClickListener { root.requestFocus() }
        clearIv.setOnClickListener { et?.setText("") }
        mConfirmTv?.setOnClickListener {
            if (isEmpty == true && mAdapter.mSelectedPosition == -1) {
                // nothing typed and nothing selected: ignore the click
            } else {
                // The size check keeps getItem off a stale index after the list has been emptied.
                if (mAdapter.mSelectedPosition != -1 && mAdapter.data.size > 0) {
                    callback(mAdapter.getItem(mAdapter.mSelectedPosition))
                } else {
                    onSearch(et?.text.toString(), "confirm")
                }
                dismiss()
            }
        }

        // Sets the starting colour, which is grey because the field is empty and no row is
        // selected.
        initConfirmState()

        // Second watcher: it runs after the first on every edit and drives the keyword search.
        et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                clearIv.goneIf(s.isNullOrEmpty())
                mKeywords = s?.toString() ?: ""
                initConfirmState()
                mAdapter.mKeywords = mKeywords
                // Every keystroke, including clearing the field, is reported as a search.
                onSearch(mKeywords, "search")
            }

        })
        // A focused field gets a theme-colour stroke on a white fill, and an unfocused one gets a
        // white stroke on grey.
        et?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) InputKeyUtils.hideSoftInput(v)

            search.shapeDrawableBuilder?.setStrokeColor(
                if (hasFocus)
                    mThemeColor
                else
                    Color.WHITE
            )
            search.shapeDrawableBuilder?.setSolidColor(
                v.context.getColor(if (hasFocus) R.color.white else R.color.grey_F6F8FB)
            )
            search.shapeDrawableBuilder?.intoBackground()
        }
    }

    fun initConfirmState() {
        isEmpty = et?.text?.isNullOrEmpty() ?: true
        // Grey uses the same condition under which the confirm click is ignored, so the colour
        // shows whether confirming will do anything.
        mConfirmTv?.shapeDrawableBuilder?.setSolidColor(if (isEmpty == true && mAdapter.mSelectedPosition == -1) Color.parseColor("#CDD4E1") else mThemeColor)
        mConfirmTv?.shapeDrawableBuilder?.intoBackground()

    }

    private fun initRv() {
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
        // A tap records the row as the selection and redraws every row so the previous selection
        // loses its mark.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.mSelectedPosition = position
            initConfirmState()
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.setEmptyView(EmptyView(context, "暂无数据".translate()))
    }

    /**
     * A press outside the field unfocuses it, collapses the cursor to the start and hides the
     * keyboard, and the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = et
            if (v != null && !v.isInSide(ev)) {
                if (et?.isFocused == true) {
                    et?.clearFocus()
                    et?.setSelection(0, 0)
                    InputKeyUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Draws brand rows with the matched keyword coloured, and marks the row whose position equals
     * mSelectedPosition.
     */
    class BrandSelectedAdapter : BaseQuickAdapter<BrandMatchBean, BaseViewHolder>(
        R.layout.item_brand_layout
    ) {
        var mKeywords = ""
        /**
         * -1 means no row is selected; any other value is compared with each holder's
         * layoutPosition.
         */
        var mSelectedPosition: Int = -1
        var mThemeColor = DecorationManager.getCurrentWithDef()
        override fun convert(holder: BaseViewHolder, item: BrandMatchBean) {
            // An unmatched keyword falls back to an empty span at index 0, so nothing is
            // highlighted. For "Nike" with keyword "ik", i is 1 and the span is
            // 1..3. An empty keyword matches at 0 and gives an empty span.
            var i = item.brandName.indexOf(mKeywords)
            // end is 0 for no match, so the span from 0 to 0 is empty.
            val end = if (i == -1) 0 else i + mKeywords.length
            if (i == -1) i = 0
            holder.setText(
                R.id.nameTv, SpanUtils.setStrCorlor(
                    item.brandName,
                    mThemeColor, i, end
                )
            )
            // The selected row shows the check icon and a tinted background, and every other row
            // gets a white background.
            holder.getView<ImageView>(R.id.selectIv).visibleIf(mSelectedPosition == holder.layoutPosition)

            holder.getView<ShapeConstraintLayout>(R.id.cl).shapeDrawableBuilder?.setSolidColor(
                context.getColor(
                    if (mSelectedPosition == holder.layoutPosition) R.color.blue_F3F7FF else R.color.white
                )
            )
            holder.getView<ShapeConstraintLayout>(R.id.cl).shapeDrawableBuilder?.intoBackground()
        }

    }
}
