package com.galmero.weihai.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class Viewpager2Adapter(
    activity: Activity
) : FragmentStateAdapter(
    activity as FragmentActivity
) {

    /**
     * One page per position; position 0 is "charge" and position 1 is "spend".
     */
    private val mFragments = listOf(
        WalletListFragment.newInstance("charge"),
        WalletListFragment.newInstance("spend")
    )

    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): WalletListFragment {
        return WalletListFragment.newInstance(if (position == 0) "charge" else "spend")
    }

}
