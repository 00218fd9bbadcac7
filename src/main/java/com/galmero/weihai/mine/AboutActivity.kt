/*
 * Shows an about screen: initData requests the data and attaches a scroll listener, and
 * initObserver fills the page once the LiveData reports a result. On success it sets the rich-text
 * introduction, gives the milestone years to AboutHistoryAdapter and builds one inflated honor row
 * per certificate inside linHonor. The expand toggle and the adapter share a collapsed/expanded
 * state, and in collapsed mode the adapter shows at most four milestone entries. The scroll
 * listener switches the title bar between a transparent style and an opaque one.
 */
package com.galmero.weihai.mine

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityAboutBinding
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.SettingViewModel
import com.galmero.weihai.utils.GlideUtils

class AboutActivity : BaseVMActivity<ActivityAboutBinding, SettingViewModel>() {

    /**
     * Mirrors the adapter's expand flag and starts collapsed; only the tvExpand click changes it.
     */
    private var mExpand = false
    private val historyAdapter: AboutHistoryAdapter by lazy {
        AboutHistoryAdapter()
    }

    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.ivBackBlack.setOnClickListener {
            finish()
        }
        mBindingView.rvHistory.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvHistory.adapter = historyAdapter
        mBindingView.tvExpand.setOnClickListener {
            mExpand = !mExpand
            // setExpand rebinds every row, so the list drops back to four entries or shows all of
            // them at once.
            historyAdapter.setExpand(mExpand)
            if (mExpand) {
                val drawable = ContextCompat.getDrawable(this, R.mipmap.mine_about_arrow_top)
                mBindingView.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
                mBindingView.tvExpand.text = "收起".translate()
            } else {
                val drawable = ContextCompat.getDrawable(this, R.mipmap.mine_about_arrow_bottom)
                mBindingView.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
                mBindingView.tvExpand.text = "展开查看".translate()
            }

        }
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            title.text = "关于我们".translate()//关于我们
            title1.text = "发展历程".translate()
            // This starting label is replaced by the collapse or expand label after the first
            // toggle.
            tvExpand.text = "展开".translate()
            title3.text = "企业荣誉".translate()
        }
    }

    /**
     * 构造 Observer 对象
     */
    override fun initObserver() {
        mViewModel.getAboutLiveData().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    // A Success carrying null data hides the whole page, the same as an Error
                    // does.
                    if (it.data == null) mBindingView.scrollView.visibility = View.GONE
                    it.data?.run {
                        mBindingView.tvAbout.setRichText(contentDetails, true)
                        historyAdapter.setNewInstance(mileStoneList)
                        // Totals the entries across all years, not the years themselves; e.g.
                        // years with 3 and 2 entries give 5, so the toggle appears. At 4 or fewer
                        // the adapter hides nothing, so the toggle is gone. A null list counts as
                        // 0.
                        val count = mileStoneList?.sumOf { item -> item.perYearMileStoneList.size }
                            ?: 0

                        if (count > 4) {
                            mBindingView.tvExpand.visibility = View.VISIBLE
                        } else mBindingView.tvExpand.visibility = View.GONE

                        // Clearing first keeps a repeated Success from appending a second copy of
                        // every honor row.
                        mBindingView.linHonor.removeAllViews()
                        honorList?.forEachIndexed { index, item ->
                            val honorNode =
                                layoutInflater.inflate(R.layout.item_about_honor, null)

                            val ivPic = honorNode.findViewById<ImageView>(R.id.iv_pic)
                            val div = honorNode.findViewById<View>(R.id.div)
                            // Hides the divider on the last honor only; with 3 honors, index 2
                            // gives 3 == 3.
                            div.goneIf(honorList!!.size == index + 1)

                            GlideUtils.showImage(this@AboutActivity, item.certificateUrl, ivPic)
                            ivPic.setOnClickListener {
                                // Tapping the thumbnail opens the same certificate URL in an image
                                // popup, with a placeholder drawable.
                                CommonUtils.showImagePop(this@AboutActivity, ivPic,
                                    item.certificateUrl, R.drawable.ic_place_holder)
                            }
                            honorNode.findViewById<TextView>(R.id.tv_year).text =
                                (item.certificateDate)
                            honorNode.findViewById<TextView>(R.id.tv_honor).text =
                                (item.certificateTitle)
                            honorNode.findViewById<TextView>(R.id.tv_info).run {
                                text = (item.certificateDesc)
                            }

                            mBindingView.linHonor.addView(honorNode)

                        }

                    }
                }
                is ResultState.Error -> {
                    mBindingView.scrollView.visibility = View.GONE
                }
            }
        }

    }

    override fun initData() {
        // Results come back through the LiveData observed in initObserver, not from this call.
        mViewModel.aboutUs()
        mBindingView.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 60) {
                // Beyond 60 px of scroll, the bar turns white with a black title, the dark back
                // icon and a dark status-bar font. At 60 or less it goes back to transparent with
                // the light icon and an empty title. The style is reapplied on every scroll event,
                // not only when the threshold is crossed.
                mBindingView.relTitle.setBackgroundColor(Color.parseColor("#ffffff"))
                mBindingView.tvTitle.setTextColor(Color.parseColor("#000000"))
                mBindingView.tvTitle.text = "关于我们".translate()
                mBindingView.ivBack.visibility = View.GONE
                mBindingView.ivBackBlack.visibility = View.VISIBLE
                ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).init()
            } else {
                mBindingView.relTitle.setBackgroundColor(Color.TRANSPARENT)
                mBindingView.ivBack.visibility = View.VISIBLE
                mBindingView.ivBackBlack.visibility = View.GONE
                mBindingView.tvTitle.text = ""
                mBindingView.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).init()
            }
        })
    }
}
