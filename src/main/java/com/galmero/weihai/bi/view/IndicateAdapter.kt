package com.galmero.weihai.bi.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmero.weihai.R

class IndicateAdapter(
    private val fragmentManager: FragmentManager
) : BaseQuickAdapter<IndicateItemFragment, IndicateViewFragmentViewHolder>(R.layout.item_matrix_layout) {
    override fun convert(holder: IndicateViewFragmentViewHolder, item: IndicateItemFragment) {
    }
    /**
     * The fragment is placed when the row attaches. If a different fragment is in that container,
     * it is replaced, so the row shows the fragment for its current position.
     */
    override fun onViewAttachedToWindow(holder: IndicateViewFragmentViewHolder) {
        super.onViewAttachedToWindow(holder)
        val fragment = getItem(holder.layoutPosition)
        val oldFragment: Fragment? = fragmentManager.findFragmentById(holder.frameLayout.id)
        if (oldFragment !== fragment) {
            if (fragment.isAdded) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
            // commitNow runs at once, so the next findFragmentById sees it. AllowingStateLoss lets
            // the commit run even after the host state was saved.
            fragmentManager
                .beginTransaction()
                .replace(holder.frameLayout.id, fragment)
                .commitNowAllowingStateLoss()
        }

    }
}
