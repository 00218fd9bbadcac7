package com.galmero.weihai.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmero.weihai.R
import com.galmero.weihai.ui.fragment.MatrixItemFragment

class MatrixAdapter(private val fragmentManager: FragmentManager) : BaseQuickAdapter<MatrixItemFragment, MatrixFragmentViewHolder>(R.layout.item_matrix_layout){

    var ids = arrayListOf<Int>()

    override fun convert(holder: MatrixFragmentViewHolder, item: MatrixItemFragment) {

    }

    override fun onViewAttachedToWindow(holder: MatrixFragmentViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewId = holder.frameLayout.id
        val fragment = data[holder.layoutPosition]
        // Attaches this position's fragment only when the container does not already hold it and its
        // id is not in ids. Committing now makes it present before the next attach runs this check.
        if (fragmentManager.findFragmentById(viewId) !== fragment && !ids.contains(viewId)) {
            if (fragment.isAdded) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
            fragmentManager.beginTransaction()
                .replace(viewId, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss()
        }
    }
}
