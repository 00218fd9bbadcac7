/*
 * Shows a bottom sheet that hosts a BoardFragment for the given id, with a close button and a
 * title line. showFragment builds the fragment, links its title-change callback to setTitle so the
 * sheet header follows the fragment, and places it in fragment_container1 through the caller's
 * FragmentManager.
 */
package com.galmero.weihai.widget.bottompop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bi.BoardFragment

class BoardDetailPopup(context: Context, private val id: String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.board_detail_pop
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 展示碎片页面
     */
    fun showFragment(
        fragmentManager: FragmentManager, linkParamList: List<ParamListBean>? = null
    ) {
        // 替换Fragment
        val boardFragment = BoardFragment.newInstance(id, linkParamList)
        boardFragment.setOnTitleChangedListener(object : BoardFragment.OnTitleChangedListener {
            override fun onTitleChanged(newTitle: String) {
                setTitle(newTitle)
            }

        })
        val transaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment the container already holds, so repeated calls leave
        // only the newest board; commit() schedules the transaction rather than running it at
        // once.
        transaction.replace(R.id.fragment_container1, boardFragment)
        transaction.commit()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
