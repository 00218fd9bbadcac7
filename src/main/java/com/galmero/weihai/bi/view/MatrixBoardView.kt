/*
 * Shows matrix items either as a two-column staggered list through BoardAdapter or as a summary
 * panel with four amount fields, with setData choosing the mode. In summary mode a tap on
 * layoutMoney flips isPrivate, swaps the eye icon, and then either masks all four fields or
 * refills them from the boards list. isPrivate persists across setData calls, so a new list
 * appears masked if the user masked the last one.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.MatrixItemBean
import com.galmero.weihai.databinding.ViewMatrixBoardBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.R
import com.galmero.weihai.utils.ChartUtils

class MatrixBoardView : LinearLayout {
    /**
     * Built on the first list-mode setData and reused afterwards, so later calls only swap its
     * data.
     */
    private val mAdapter: BoardAdapter by lazy { BoardAdapter() }
    /**
     * Set to true when amounts are masked, and flipped only by the layoutMoney click.
     */
    private var isPrivate: Boolean = false
    private val binding: ViewMatrixBoardBinding

    constructor(context: Context) : super(context) {
        binding = ViewMatrixBoardBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewMatrixBoardBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewMatrixBoardBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * When type17Nomal is true the summary panel is used, otherwise the grid list. Each call hides
     * the other container, so only one of them is visible at a time.
     */
    fun setData(boards: List<MatrixItemBean>, type17Nomal: Boolean = false) {
        if (type17Nomal) {
            binding.bottomLayout.gone()
            binding.layoutMoney.visible()
            initLayoutMoneyView(boards)
        } else {
            binding.bottomLayout.visible()
            binding.layoutMoney.gone()
            // Replaces the adapter's data with boards. An empty list shows the EmptyView attached
            // on the next line.
            mAdapter.setNewInstance(boards)
            mAdapter.setEmptyView(EmptyView(context, "暂无数据"))
            binding.bottomLayout.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.bottomLayout.adapter = mAdapter
        }

    }

    private fun initLayoutMoneyView(boards: List<MatrixItemBean>) {
        // The listener is replaced on each call, so a tap always refills from the boards passed
        // most recently.
        binding.layoutMoney.setOnClickListener {
            isPrivate = !isPrivate
            changeEye(isPrivate)
            if (isPrivate) {
                setPrivateMode()
            } else {
                initCountData(boards)
            }
        }
        // Applies the current isPrivate without flipping it.
        if (isPrivate) {
            setPrivateMode()
        } else {
            initCountData(boards)
        }
    }

    // Routes each item's value to its summary field by keyword in the title
    private fun initCountData(boards: List<MatrixItemBean>) {
        // A field whose keyword matches no title keeps its earlier text, and null titles are
        // skipped. When two items match the same keyword, the later one wins. A title holding
        // several keywords is routed only to the first branch it matches.
        boards.forEach {
            it.title?.let { title ->
                when {
                    title.contains("应收") -> {
                        setTotal(it.titleValue ?: "")
                    }
                    title.contains("已核") -> {
                        setPayment(it.titleValue ?: "")
                    }
                    title.contains("待核") -> {
                        setPending(it.titleValue ?: "")
                    }
                    title.contains("超3月未回款") -> {
                        setUnpaid(it.titleValue ?: "")
                    }
                }
            }

        }
    }


    /**
     * Leaves isPrivate and the eye icon unchanged. The setters re-show the unit labels hidden
     * here.
     */
    fun setPrivateMode() {
        setTotal("***")
        setPayment("***")
        setPending("***")
        setUnpaid("***")
        binding.tvTotalUnit.visibility = View.GONE
        binding.tvPaymentUnit.visibility = View.GONE
        binding.tvPendingPaymentUnit.visibility = View.GONE
        binding.tvUnpaidPaymentUnit.visibility = View.GONE
    }

    fun changeEye(show: Boolean) {
        // show is true in private mode, so masked amounts get the closed-eye icon.
        val res = if (show) R.mipmap.ic_close_eye else R.mipmap.ic_show_eye
        val drawable: Drawable? = ContextCompat.getDrawable(context, res)
        // Puts the icon at the end of tvTotalDes and clears any other compound drawables it had.
        binding.tvTotalDes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * The unit label is made visible again to undo setPrivateMode. The same pattern holds for the
     * three setters below.
     */
    fun setTotal(str: String) {
        binding.tvTotal.text = ChartUtils.showMum(str)
        binding.tvTotalUnit.text = ChartUtils.showUnit(str)
        binding.tvTotalUnit.visibility = View.VISIBLE
    }

    fun setPayment(str: String) {
        binding.tvPayment.text = ChartUtils.showMum(str)
        binding.tvPaymentUnit.text = ChartUtils.showUnit(str)
        binding.tvPaymentUnit.visibility = View.VISIBLE
    }

    fun setPending(str: String) {
        binding.tvPendingPayment.text = ChartUtils.showMum(str)
        binding.tvPendingPaymentUnit.text = ChartUtils.showUnit(str)
        binding.tvPendingPaymentUnit.visibility = View.VISIBLE
    }

    fun setUnpaid(str: String) {
        binding.tvUnpaidPayment.text = ChartUtils.showMum(str)
        binding.tvUnpaidPaymentUnit.text = ChartUtils.showUnit(str)
        binding.tvUnpaidPaymentUnit.visibility = View.VISIBLE

    }

}
