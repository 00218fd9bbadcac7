/*
 * Shows a bottom sheet of checkable titles and returns the selected items through a callback when
 * the user confirms. The adapter reports each checkbox change to an OnCheckedListener. Depending
 * on selectMode, that listener either keeps exactly one item selected or adds and removes items in
 * selectList. The ListData objects passed in are changed in place, so their checked flags keep the
 * user's choices even if the sheet is dismissed without confirming.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R

class SingleInputSelectPopup(context: Context,
private val listData: List<ListData>,
private val selectMode:Int,
private  var callback: (List<ListData>) -> Unit) : BottomPopupView(context) {

    private lateinit var listAdapter:ListAdapter
    /**
     * Starts with the items that arrive with checked = true.
     */
    private val selectList = listData.filter { it.checked }.toMutableList()

    override fun getImplLayoutId() = R.layout.single_input_select_pop

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        listAdapter = ListAdapter()
        listAdapter.setNewInstance(listData)
        listAdapter.setOnCheckedListener(object : ListAdapter.OnCheckedListener {
            override fun onChecked(item: ListData, checked: Boolean) {
                // Any selectMode other than SELECT_MODE_SINGLE acts as multiple selection. In
                // single mode an uncheck also goes to selectCurrentItem, which checks the item
                // again and rebinds, so a box can be cleared only by reset.
                if (selectMode == SELECT_MODE_SINGLE ){
                    selectCurrentItem(item)
                }else {
                    item.checked = checked
                    if (checked){
                        selectList.add(item)
                    }else{
                        // ListData has no equals override, so remove matches only the same object
                        // that was added.
                        selectList.remove(item)
                    }
                }
            }

        })
        recyclerView.adapter = listAdapter

        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // Hands over the live list before dismissal, holding the items in the order they were
            // selected.
            callback.invoke(selectList)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<TextView>(R.id.btn_reset).setOnClickListener {
            resetCurrentDataList()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Clears both the selection and the flags on the caller's items, then rebinds so every
     * checkbox shows empty.
     */
    private fun resetCurrentDataList() {
        selectList.clear()
        for (data in listData){
            data.checked = false
        }
        listAdapter.notifyDataSetChanged()
    }

    private fun selectCurrentItem(item: ListData) {
            selectList.clear()
        for(data in listData){
            // Matching is by title. If two items share a title, both show as checked, while only
            // the tapped item goes into selectList.
            data.checked = item.title == data.title
        }
        selectList.add(item)
        listAdapter.notifyDataSetChanged()

    }

    fun setSelectCallBack(callback: (List<ListData>) -> Unit){
        this.callback = callback
    }

    companion object {
        val SELECT_MODE_SINGLE = 1
        val SELECT_MODE_MUTIPLE = 2
        fun show(
            context: Context,
            listData: List<ListData>,
            selectMode: Int,
            callback: (List<ListData>) -> Unit
        ) {
            XPopup.Builder(context)
                .popupHeight(ScreenUtil.dpToPx(687))
                .asCustom(SingleInputSelectPopup(context, listData, selectMode, callback))
                .show()
        }
    }

    class ListData(val title: String, var checked: Boolean, val id: String)
    class ListAdapter :
        BaseQuickAdapter<ListData, BaseViewHolder>(R.layout.single_input_list_item) {

        /**
         * Must be set through setOnCheckedListener before any checkbox is toggled, or reading this
         * lateinit field throws.
         */
        private lateinit var onCheckedListener: OnCheckedListener
        override fun convert(holder: BaseViewHolder, item: ListData) {
            holder.setText(R.id.tv_title, item.title)
            val checkBox = holder.getView<CheckBox>(R.id.check_box)
            // Detaching the listener before setting isChecked keeps a rebind from reporting a
            // change the user did not make.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.checked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedListener.onChecked(item, isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }


        }

        fun setOnCheckedListener(listener: OnCheckedListener) {
            onCheckedListener = listener
        }

        interface OnCheckedListener {
            fun onChecked(item: ListData, checked: Boolean): Any
        }
    }

}
