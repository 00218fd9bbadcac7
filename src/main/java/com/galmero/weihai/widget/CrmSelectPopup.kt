/*
 * Shows a bottom sheet where the user picks one or several ListData rows, with a keyword filter,
 * and returns the result through callback. selectList holds the running selection. It starts from
 * rows already flagged checked, and the adapter's checkbox listener feeds changes into it. Confirm
 * passes it out, while tapping the title passes null. Searching switches the adapter onto copies
 * of listData whose checks are rebuilt from selectList by title, and reset puts the adapter back
 * on listData itself. onCreate must run before dismiss or any search, because it assigns the
 * lateinit views.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ListData
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrmSelectPopup(
    context: Context,
    private val listData: MutableList<ListData>,
    private val selectMode: Int,
    var callback: (selectList: MutableList<ListData>?) -> Unit
) : BottomPopupView(context) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var listAdapter: ListAdapter
    /**
     * Seeded in onCreate from rows whose checked is true; confirm passes this same list object to
     * callback.
     */
    var selectList: MutableList<ListData> = mutableListOf()

    private lateinit var etSearch: EditText // 搜索框
    private lateinit var imgDetal: ImageView // 搜索框删除键
    /**
     * Rebuilt on every text change, and it holds copies rather than the rows of listData.
     */
    private var searchList: MutableList<ListData> = mutableListOf() // 搜索列表

    override fun getImplLayoutId(): Int {
        return R.layout.crm_pop
    }

    companion object {

        fun show(
            context: Context,
            listData: MutableList<ListData>,
            selectMode: Int,
            callback: (selectList: MutableList<ListData>?) -> Unit
        ) {
            // Caps the sheet at 60% of the screen height, so a 2000 px screen gives a maxHeight of
            // 1200.
            val maxHeight = (ScreenUtil.getScreenHeight() * 0.6).toInt()
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .maxHeight(maxHeight)
                .asCustom(CrmSelectPopup(context, listData, selectMode, callback))
                .show()
        }
    }

    override fun dismiss() {
        // etSearch is assigned only in initEtSearch, so this relies on onCreate having run.
        InputKeyUtils.hideSoftInput(etSearch)
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // 1 为单选，其余为多选
        if (selectMode == Const.SELECT_MODE_SINGLE) {
            tvTitle.text = "下拉单选".translate()
        } else {
            tvTitle.text = "下拉多选".translate()
        }
        // Tapping the title cancels: callback receives null instead of a list.
        tvTitle.setOnClickListener {
            callback(null)
            dismiss()
        }
        recyclerView = findViewById(R.id.list)
        selectList = listData.filter { it.checked == true }.toMutableList()
        recyclerView.layoutManager = LinearLayoutManager(context)
        listAdapter = ListAdapter()
        // The adapter holds listData itself, so checks made before any search change the caller's
        // own rows.
        listAdapter.setNewInstance(listData)
        listAdapter.setOnCheckedListener(object : ListAdapter.OnCheckedListener {
            override fun onChecked(item: ListData, checked: Boolean) {
                if (selectMode == Const.SELECT_MODE_SINGLE) {
                    // In single mode the checked value is ignored: any tap, even one that unticks,
                    // makes this row the only selection.
                    selectCurrentItem(item)
                } else {
                    if (checked) {
                        item.checked = true
                        selectList.add(item)
                    } else {
                        // Removed while still checked: equality counts the flag, and a search row
                        // is a copy of the selected item.
                        selectList.remove(item)
                        item.checked = false
                    }
                }
            }
        })
        listAdapter.setEmptyView(EmptyView(context, "暂无数据".translate()))
        recyclerView.adapter = listAdapter

        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // The callback runs 200 ms later on the main thread, after dismiss has started, and
            // gets the live selectList rather than a snapshot.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                callback(selectList)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.btn_reset).setOnClickListener {
            resetCurrentDataList()
        }
        initEtSearch()
    }

    private fun initEtSearch() {
        val searchLinear = findViewById<ShapeLinearLayout>(R.id.search)
        searchLinear.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#E8EBF5"))
        searchLinear.shapeDrawableBuilder.run {
            setStrokeColor(Color.parseColor("#E8EBF5"))
            setStrokeSize(ConvertUtils.dp2px(1f))
            intoBackground()
        }

        val focusHolder = findViewById<TextView>(R.id.focus_holder) // 搜索框，等同于输入框占位符
        etSearch = findViewById(R.id.et_search) // 搜索框
        imgDetal = findViewById(R.id.img_del) // 搜索框删除键
        imgDetal.setOnClickListener {
            resetSearch()
        }
        // On first tap the placeholder is replaced by the real EditText, the stroke switches to
        // main_color to show focus, and the keyboard opens.
        focusHolder.setOnClickListener {
            focusHolder.visibility = View.GONE
            etSearch.visibility = View.VISIBLE
            searchLinear.shapeDrawableBuilder.run {
                setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                setStrokeSize(ConvertUtils.dp2px(1f))
                intoBackground()
            }
            etSearch.isFocusable = true
            etSearch.isFocusableInTouchMode = true
            etSearch.requestFocus()
            UtilsInputMethod.showInputMethod(context, etSearch)
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null text is ignored, but an empty string still runs the filter and lists every
                // row, since every title contains it.
                val sText = s ?: return
                if (sText.isNotEmpty()) {
                    imgDetal.visible()
                }
                searchList.clear()

                // 从原始列表copy新的列表
                val listDataCopyList = mutableListOf<ListData>()
                listData.forEach {
                    val copy = it.copy()
                    copy.checked = false
                    listDataCopyList.add(copy)
                }
                // 恢复checked状态
                if (selectList.size > 0) {
                    // Checks are matched by title, so rows that share a title come back checked
                    // together.
                    val checkedList = selectList.map { it.title }.toSet()
                    listDataCopyList.forEach {
                        it.checked = it.title in checkedList
                    }
                }

                // This is a case-sensitive substring match: for "ab", the titles "cab" and "abc"
                // stay and "Ab" is dropped.
                searchList = listDataCopyList.filter {
                    it.title.contains(sText.toString())
                }.toMutableList()
                listAdapter.setNewInstance(searchList)
                listAdapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    private fun resetSearch() {
        imgDetal.gone()
        // setText fires afterTextChanged with an empty string, which refills the adapter with
        // copies of every row.
        etSearch.setText("")
        etSearch.hint = "请输入关键词".translate()
    }

    private fun resetListData() {
        listAdapter.setNewInstance(listData)
        listAdapter.notifyDataSetChanged()
    }

    //  重置列表，同时清空搜索
    private fun resetCurrentDataList() {
        // Clearing selectList first means the afterTextChanged run set off by resetSearch restores
        // no checks.
        selectList.clear()
        searchList.clear()
        listData.forEach {
            it.checked = false
        }
        resetSearch()
        // This must come after resetSearch, whose text change leaves the adapter on copies; this
        // call puts it back on listData.
        resetListData()
    }

    class ListAdapter : BaseQuickAdapter<ListData, BaseViewHolder>(R.layout.crm_list_item) {
        interface OnCheckedListener {
            fun onChecked(item: ListData, checked: Boolean)
        }

        /**
         * Must be set before the first bind, because convert calls it for every row.
         */
        private lateinit var onCheckedListener: OnCheckedListener
        override fun convert(holder: BaseViewHolder, item: ListData) {
            holder.setText(R.id.tv_title, item.title)
            val checkBox = holder.getView<CheckBox>(R.id.check_box)
            // Detaching the listener before setting isChecked stops a recycled row's old listener
            // from reporting this programmatic change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.checked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedListener.onChecked(item, isChecked)
            }
        }

        fun setOnCheckedListener(listener: OnCheckedListener) {
            this.onCheckedListener = listener
        }
    }

    private fun selectCurrentItem(item: ListData) {
        // Rows are matched by title in both listData and the adapter rows, which may be search
        // copies, so both end up with the same single checked row.
        selectList.clear()
        listData.forEach {
            if (item.title == it.title) {
                it.checked = true

            } else {
                it.checked = false
            }
        }
        listAdapter.data.forEach {
            it.checked = item.title == it.title
        }
        // The tapped item itself is stored, which during a search is the copy and not the listData
        // row.
        selectList.add(item)
        listAdapter.notifyDataSetChanged()

    }
}
