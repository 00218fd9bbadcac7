/*
 * Shows a single BI board by hosting a BoardFragment built from the extras read in initData,
 * inside a pull-to-refresh layout. Pulling down calls the fragment's refresh, and refreshFinsh
 * stops the animation afterwards. startActivity writes the same extra keys that initData reads, so
 * the two must change together.
 */
package com.galmero.weihai.bi

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityBiDetailsBinding
import com.galmero.weihai.vm.ReceivableViewModel
import java.util.ArrayList

/**
 *
 * @description Bi详情
 */
class BiDetailsActivity : BaseVMActivity<ActivityBiDetailsBinding, ReceivableViewModel>() {
    var id: String? = null
    private var linkParamList: MutableList<ParamListBean>? = null
    var type: String? = null

    override fun initView() {
        initImmersionBar()
        // 点击返回
        mBindingView.backLl.setOnClickListener { finish() }
    }

    override fun initData() {
        intent?.let {
            id = it.getStringExtra("boardID")
            type = it.getStringExtra("BI_SUBSCRIBE")
            // The "list" extra is present only when the launcher passed a non-null list; otherwise
            // linkParamList stays null and the fragment receives null.
            if (it.getSerializableExtra("list") != null) {
                linkParamList =
                    it.getSerializableExtra("list") as ArrayList<ParamListBean>
            }
        }
        // The fragment is created once here, and the refresh listener keeps this same instance.
        val boardFragment = BoardFragment.newInstance(id, linkParamList, type)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, boardFragment).commit()

        // 设置下拉刷新的头部为自定义头部CustomHeader
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        // 禁用加载更多功能
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener {
            boardFragment.refresh()
        }
    }

    /**
     * 刷新完成，结束刷新动画
     */
    fun refreshFinsh() {
        // Public so that code outside the activity can end the pull-down animation once the
        // refresh completes.
        mBindingView.refreshLayout.finishRefresh()
    }

    override fun initObserver() {

    }

    companion object {
        fun startActivity(
            context: Context,
            boardId: String?,
            linkParamList: MutableList<ParamListBean>? = null,
            type: String? = null,
            requestCode: Int? = null
        ) {
            val intent = Intent(context, BiDetailsActivity::class.java)
            intent.putExtra("boardID", boardId)
            intent.putExtra("BI_SUBSCRIBE", type)
            if (linkParamList != null) {
                intent.putExtra("list", ArrayList(linkParamList))
            }
            // Without a request code a plain start is used and context may be any Context; with
            // one, context must be an AppCompatActivity or the cast throws.
            if (requestCode == null) {
                context.startActivity(intent)
            } else {
                (context as AppCompatActivity).startActivityForResult(intent, requestCode)
            }
        }
    }
}
