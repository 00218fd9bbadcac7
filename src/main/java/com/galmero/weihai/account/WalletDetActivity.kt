/*
 * Shows wallet history as two swipeable pages, top-up details and spending details, under a tab
 * strip. Viewpager2Adapter supplies the pages, and TabLayoutMediator links each tab to its page
 * with a custom view holding titleTv. A selection listener restyles that title whenever a tab
 * gains or loses selection. Nothing is loaded or observed, so initData and initObserver are empty.
 */
package com.galmero.weihai.account

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityWalletDetBinding
import com.galmero.weihai.ext.translate

class WalletDetActivity : BaseVMActivity<ActivityWalletDetBinding, BaseViewModel>() {

    override fun initView() {
        initImmersionBar()
        initViewpager()
        initClick()

        //多语言
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "钱包明细".translate()
        }
    }

    private fun initClick() {
        mBindingView.apply {
            ivBack.setOnClickListener { finish() }
        }
    }

    private fun initViewpager() {
        mBindingView.apply {
            viewPager.adapter = Viewpager2Adapter(this@WalletDetActivity)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabItem(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabItem(tab, false)
                }

                // Reselecting keeps the style already applied by onTabSelected.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // Position 0 is titled as top-up details and position 1 as spending details. Any other
            // position gets an empty title.
            TabLayoutMediator(tabLayout, viewPager) { tabItem, position ->
                val rootView =
                    layoutInflater.inflate(R.layout.layout_wallent_tab_item, null)
                val title = when (position) {
                    0 -> "充值明细".translate()
                    1 -> "消费明细".translate()
                    else -> ""
                }
                tabItem.customView = rootView
                rootView.findViewById<TextView>(R.id.titleTv).apply {
                    text = title
                }

            }.attach()
        }
    }

    /**
     * A selected tab is shown black, bold and at 16sp, and an unselected one grey_8E, regular and
     * at 14sp. The null-safe calls skip any tab without a custom view or without titleTv.
     */
    private fun updateTabItem(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.apply {
            customView?.findViewById<TextView>(R.id.titleTv)?.run {
                setTextColor(
                    getColor(
                        if (isSelected) R.color.black
                        else R.color.grey_8E
                    )
                )

                // Assigning textSize calls setTextSize(float), so these values are in sp.
                textSize = if (isSelected) 16f else 14f
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(
                context,
                WalletDetActivity::class.java
            )
            context.startActivity(intent)
        }
    }

    override fun initData() {}

    override fun initObserver() {}

}
