/*
 * Supplies a ViewPager2 with one WalletListFragment per entry in mTypes, each built from that
 * entry's type string.
 */
package com.galmero.weihai.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The activity must be a FragmentActivity, or the cast throws ClassCastException.
 */
class Viewpager2Adapter(
    activity: Activity
) : FragmentStateAdapter(
    activity as FragmentActivity
) {

    /**
     * One page per position; position 0 is "charge" and position 1 is "spend".
     */
    private val mTypes = listOf("charge", "spend")

    override fun getItemCount(): Int {
        return mTypes.size
    }

    override fun createFragment(position: Int): WalletListFragment {
        return WalletListFragment.newInstance(mTypes[position])
    }

}
