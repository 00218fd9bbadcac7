/*
 * Shows four money figures (total, payment, pending, unpaid) and a column chart in one inflated
 * layout. Each setter takes the amount as a string plus a source flag. Source 0 splits the amount
 * into a number view and a unit view through showMum and showUnit. Any other source writes one
 * combined string into the matching "1" view instead. setViewChange picks which of the two money
 * layouts is on screen, and setPrivateMode masks every source-0 figure with "***". changeEye swaps
 * the eye icon on the total label, whose click handler callers supply through
 * setOnPrivateClickListener.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galmero.weihai.R
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.databinding.AccountReceiveViewBinding
import com.galmero.weihai.ext.log
import com.galmero.weihai.utils.addChineseBigUnitNum
import com.galmero.weihai.utils.addChineseBigUnitShow
import com.galmero.weihai.utils.addChineseUnit

class AccountReceiveView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view during construction, so every setter can reach its child
     * views straight away.
     */
    private val binding = AccountReceiveViewBinding.inflate(LayoutInflater.from(context), this, true)

    /*
    总货款
     */
    fun setTotal(str: String, source: Int = 0) {
        // Only the source-0 branch accepts the "***" mask; the other branch parses str directly as
        // a Double.
        if (source == 0) {
            binding.tvTotal.text = showMum(str)
            binding.tvTotalUnit.text = showUnit(str)
            // Making the unit visible here undoes setPrivateMode's hiding as soon as a real figure
            // is set.
            binding.tvTotalUnit.visibility = View.VISIBLE
        } else {
            binding.tvTotal1.text = addChineseUnit(str.toDouble())
        }
    }

    /*
    回款
     */
    fun setPayment(str: String, source: Int = 0) {
        if (source == 0) {
            binding.tvPayment.text = showMum(str)
            binding.tvPaymentUnit.text = showUnit(str)
            binding.tvPaymentUnit.visibility = View.VISIBLE
        } else {
            binding.tvPayment1.text = addChineseUnit(str.toDouble())
        }
    }

    /*
    应收回款
    */
    fun setPending(str: String, source: Int = 0) {
        if (source == 0) {
            binding.tvPendingPayment.text = showMum(str)
            binding.tvPendingPaymentUnit.text = showUnit(str)
            binding.tvPendingPaymentUnit.visibility = View.VISIBLE
        } else {
            binding.tvPendingPayment1.text = addChineseUnit(str.toDouble())
        }
    }

    /*
    未回款
    */
    fun setUnpaid(str: String, source: Int = 0) {
        if (source == 0) {
            binding.tvUnpaidPayment.text = showMum(str)
            binding.tvUnpaidPaymentUnit.text = showUnit(str)
            binding.tvUnpaidPaymentUnit.visibility = View.VISIBLE
        } else {
            binding.tvUnpaidPayment1.text = addChineseUnit(str.toDouble())
        }
    }

    /**
     * "***" passes through unchanged as the masked text; any other string is parsed to a Double
     * and formatted by addChineseBigUnitNum, while showUnit supplies the matching unit.
     */
    private fun showMum(number: String): String {
        return if (number != "***") {
            addChineseBigUnitNum(number.toDouble())
        } else {
            number
        }
    }

    private fun showUnit(number: String): String {

        // A masked amount gets an empty unit, so nothing shows beside the "***".
        return if (number != "***") {
            addChineseBigUnitShow(number.toDouble())
        } else {
            ""
        }
    }

    /**
     * tvUpdate is the same view that setOnDetClickListener attaches its listener to, so hiding it
     * also hides that click target.
     */
    fun setNextPagVisit(show: Boolean) {
        if (show) {
            binding.tvUpdate.visibility = View.VISIBLE
        } else {
            binding.tvUpdate.visibility = View.GONE
        }
    }

    fun setOnDetClickListener(listener: OnClickListener) {
        binding.tvUpdate.setOnClickListener(listener)
    }

    fun setOnPrivateClickListener(listener: OnClickListener) {
        binding.tvTotalDes.setOnClickListener(listener)
    }

    fun setViewChange(sorce: Int) {
//        1 显示 biLayoutMoney,其他显示 layoutMoney

        if (sorce == 1) {
            binding.layoutMoney.visibility = View.GONE
            binding.biLayoutMoney.visibility = View.VISIBLE
        } else {
            binding.layoutMoney.visibility = View.VISIBLE
            binding.biLayoutMoney.visibility = View.GONE
        }
    }

    /**
     * Each setter call turns its unit view back to VISIBLE, so the unit views are hidden only
     * after all four calls; swapping that order would leave empty unit views visible.
     */
    fun setPrivateMode() {
        setTotal("***", 0)
        setPayment("***", 0)
        setPending("***", 0)
        setUnpaid("***", 0)
        binding.tvTotalUnit.visibility = View.GONE
        binding.tvPaymentUnit.visibility = View.GONE
        binding.tvPendingPaymentUnit.visibility = View.GONE
        binding.tvUnpaidPaymentUnit.visibility = View.GONE
    }

    fun configChart(configBean: ChartConfigBean, chartBean: ChartBean) {
        "配置表格".log(" config chart")
        binding.columnChartView.setData(configBean, chartBean)
    }

    fun changeEye(show: Boolean) {
        // show true puts ic_close_eye on tvTotalDes and false puts ic_show_eye, always at the end
        // side with the drawable's own bounds.
        val id = if (show) {
            R.mipmap.ic_close_eye
        } else {
            R.mipmap.ic_show_eye
        }
        val drawable = ContextCompat.getDrawable(context, id)
        binding.tvTotalDes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

}
