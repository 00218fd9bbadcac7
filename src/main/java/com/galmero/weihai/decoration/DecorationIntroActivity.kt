/*
 * Shows a horizontal, page-snapping list of four mipmap images with four indicator dots. initView
 * fills the texts, colours the button, makes both the back icon and the button call finish(), then
 * sets up the list; each time scrolling stops, the middle visible position becomes the selection.
 * select keeps the adapter's mSelected and the dot colours in step, so the selection lives in the
 * adapter and is read back from it at start-up.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityDecorationIntroBinding
import com.galmero.weihai.decoration.adapter.SkinIntroAdapter
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * 装扮介绍: pages through what a custom theme changes (workbench, assistant, messages, mine),
 * with one indicator dot a page. Its button leads back to the custom theme editor.
 */
class DecorationIntroActivity : BaseActivity<ActivityDecorationIntroBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, DecorationIntroActivity::class.java))
        }
    }

    /**
     * Four pages, matched to view1 to view4 in select; a page added here would get no dot.
     */
    private val mPages = listOf(
        R.mipmap.part_work_t_b,
        R.mipmap.part_ai_t_b,
        R.mipmap.part_msg_t_b,
        R.mipmap.part_mine_t_b
    )

    private val mAdapter by lazy { SkinIntroAdapter(mPages) }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.tvTitle.text = translate("装扮介绍")
        mBindingView.subTv.text = translate("可自定义APP主题皮肤，提升员工体验与归属感~")
        mBindingView.submitTv.text = translate("去自定义")
        // The button background uses the same getCurrentWithDef colour as the selected dot.
        mBindingView.submitTv.shapeDrawableBuilder
            .setSolidColor(DecorationManager.getCurrentWithDef())
            .intoBackground()
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.submitTv.setOnClickListener { finish() }

        val rv = mBindingView.top.rv
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.layoutManager = manager
        rv.adapter = mAdapter
        PagerSnapHelper().attachToRecyclerView(rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only settled positions count; during drag and fling the dots stay as they are.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // With snapping, one page sits in the middle and its neighbours may show at the
                // sides: first 0 and last 2 select 1.
                val first = manager.findFirstVisibleItemPosition()
                val last = manager.findLastVisibleItemPosition()
                // NO_POSITION means no item is laid out, as with an empty adapter, so nothing is
                // selected.
                if (first == RecyclerView.NO_POSITION) return
                // The page in the middle of the visible ones is the selected one.
                select((first + last) / 2)
            }
        })
        // Paints the dots for whatever index the adapter holds before any scroll.
        select(mAdapter.mSelected)
    }

    private fun select(position: Int) {
        // Out-of-range positions are ignored, so mSelected stays a valid page index.
        if (position !in mPages.indices) return
        mAdapter.mSelected = position
        // Rebinds every page so the adapter can draw them from the new mSelected.
        mAdapter.notifyDataSetChanged()
        val color = DecorationManager.getCurrentWithDef()
        // Dots match pages by index: dot i gets the current colour when page i is selected, and
        // the rest get the fixed #D8D8D8.
        listOf(mBindingView.top.view1, mBindingView.top.view2, mBindingView.top.view3, mBindingView.top.view4)
            .forEachIndexed { index, dot ->
                dot.shapeDrawableBuilder
                    .setSolidColor(if (index == position) color else Color.parseColor("#D8D8D8"))
                    .intoBackground()
            }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
