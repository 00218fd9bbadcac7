/*
 * Shows a searchable bottom-sheet list of ReportBean items and reports the user's choice through a
 * single callback. The close icon reports null and a row tap reports that row's item, and both
 * then dismiss the sheet. onCreate fills the adapter with the full list, then initEtSearch wires a
 * hidden search field whose text changes re-filter listData into searchList and hand that to the
 * adapter. resetSearch clears the text, and that edit restores the full list through the same
 * watcher.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible

class AddSubscribeListPopup(
    context: Context,
    private val listData: MutableList<ReportBean>,
    private var callback: ((ReportBean?) -> Unit)
) : BottomPopupView(context) {

    private lateinit var etSearch: EditText
    private lateinit var imgDetal: ImageView
    private lateinit var listAdapter: ListAdapter
    private lateinit var recyclerView: RecyclerView

    companion object {
        /**
         * The sheet is capped at 60% of the screen height, for example 1440 px on a 2400 px
         * screen, and is not pushed up when the keyboard opens.
         */
        fun show(context: Context, listData: MutableList<ReportBean>, callback: ((ReportBean?) -> Unit)) {
            XPopup.Builder(context).moveUpToKeyboard(false)
                .maxHeight((ScreenUtil.getScreenHeight() * 0.6).toInt())
                .asCustom(AddSubscribeListPopup(context, listData, callback)).show()
        }
    }

    /**
     * Holds the current filtered result, and is rebuilt from listData on every text change rather
     * than narrowed step by step.
     */
    private var searchList = mutableListOf<ReportBean>()

    override fun getImplLayoutId(): Int {
        return R.layout.add_subscribe_pop
    }

    /**
     * etSearch is lateinit and is only set inside initEtSearch during onCreate, so dismiss relies
     * on onCreate having run first.
     */
    override fun dismiss() {
        InputKeyUtils.hideSoftInput(etSearch)
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            callback.invoke(null)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_title).text = translate("选择报表")
        recyclerView = findViewById(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        listAdapter = ListAdapter()
        listAdapter.setNewInstance(listData)
        listAdapter.setOnCheckedListener(object : ListAdapter.OnCheckedListener {
            override fun onChecked(item: ReportBean) {
                callback.invoke(item)
                dismiss()
            }
        })
        val s = translate("暂无数据")
        listAdapter.setEmptyView(EmptyView(context, s))
        recyclerView.adapter = listAdapter
        initEtSearch()
    }

    private fun initEtSearch() {
        val tvSearch = findViewById<TextView>(R.id.tv_search)
        tvSearch.setOnClickListener {
            tvSearch.visibility = View.GONE
            etSearch.visibility = View.VISIBLE
            etSearch.isFocusable = true
            etSearch.isFocusableInTouchMode = true
            etSearch.requestFocus()
            UtilsInputMethod.showInputMethod(context, etSearch)
        }
        // The tv_search click listener uses etSearch, but it only runs on a later tap, so
        // assigning the field after setting that listener is fine.
        etSearch = findViewById(R.id.et_search)
        imgDetal = findViewById(R.id.img_del)
        imgDetal.setOnClickListener { resetSearch() }
        etSearch.hint = translate("搜一搜")
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The filter is a case-sensitive substring match on name, so "ab" matches "cab" but
            // not "AB". Empty text matches every item, which restores the full list. The delete
            // icon is only shown here and only hidden in resetSearch.
            override fun afterTextChanged(s: Editable?) {
                if (s == null)
                    return
                if (s.isNotEmpty()) {
                    imgDetal.visible()
                }
                searchList.clear()
                searchList = listData.filter { it.name.contains(s.toString()) }.toMutableList()
                listAdapter.setNewInstance(searchList)
            }
        })
    }


    /**
     * 重置搜索内容
     */
    private fun resetSearch() {
        imgDetal.gone()
        // Setting empty text fires afterTextChanged, which refills the adapter with all of
        // listData.
        etSearch.setText("")
        etSearch.hint = translate("搜一搜")
    }

    /**
     * onCheckedListener is lateinit, so setOnCheckedListener must be called before any row is
     * tapped. AddSubscribeListPopup does this in onCreate.
     */
    class ListAdapter : BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_add_subsribe) {
        private lateinit var onCheckedListener: OnCheckedListener
        interface OnCheckedListener {
            fun onChecked(item: ReportBean): Any
        }

        fun setOnCheckedListener(listener: OnCheckedListener) {
            onCheckedListener = listener
        }

        override fun convert(holder: BaseViewHolder, item: ReportBean) {
            holder.setText(R.id.tv_title, item.name)
            holder.setText(R.id.tv_subtitle, item.widgetSubStatus)
            holder.itemView.setOnClickListener {
                onCheckedListener.onChecked((item))
            }
        }
    }
}
