/*
 * Fragment that keeps two optional string arguments and, from its initData hook, builds SmartTable
 * data: nine labelled columns over a fixed list of Table rows, and a map-based table built from a
 * JSON string parsed into a list of maps. newInstance writes the two strings into the arguments
 * bundle and onCreate reads them back. A fragment created without that bundle leaves both fields
 * null. The other lifecycle hooks required by BaseVMFragment are overridden with empty bodies.
 */
package com.galmero.weihai.bi.view

import android.os.Bundle
import android.util.Log

import com.bin.david.form.data.column.Column
import com.bin.david.form.data.table.MapTableData
import com.bin.david.form.data.table.TableData
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.bean.Table
import com.galmero.weihai.databinding.FragmentChartBinding
import com.galmero.weihai.utils.JsonHelper

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them, so both
 * sides must use the same key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ChartFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChartFragment : BaseVMFragment<FragmentChartBinding, ChartItemViewModel>() {

    private var mTableHeight = 0
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without newInstance, and getString
        // returns null for an absent key, so both params may stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    /**
     * Sole path from the base fragment's data hook into initTable.
     */
    override fun initData() {
        initTable()
    }


    override fun onResume() {
        super.onResume()

    }
    override fun fetchIntents() {
    }

    override fun initObserver() {
    }





    override fun initView() {
    }
    private fun initTable() {
        // Each Column takes the header text shown to the user and, second, the field name looked
        // up on each row object.
        val columnName = Column<Any>("姓名", "name")

        val columnAge = Column<Any>("年龄", "age")

        val columnTime = Column<Any>("更新时间", "time")

        val columnImg = Column<Any>("头像", "portrait")

        val columnClass = Column<Any>("班级", "className")
        val columnCompany = Column<Any>("公司", "company")
        val columnAddress = Column<Any>("地区", "area")
        val columnFriend = Column<Any>("朋友", "friend")
        val columnSchool = Column<Any>("学校", "school")

        val columns = ArrayList<Column<*>>()

        val tableData = ArrayList<Any>()
        val tableData2 = ArrayList<Table>()
        // Rows keep their insertion order, and identical consecutive entries each stay a separate
        // row.
        tableData2.add(Table("A", 1, "2024/01", "01", "班级1"))
        tableData2.add(Table("A", 1, "2024/01", "01", "班级1"))
        tableData2.add(Table("A", 1, "2024/01", "01", "班级1"))
        tableData2.add(Table("B", 2, "2024/06", "02", "班级2"))
        tableData2.add(Table("B", 2, "2024/06", "02", "班级2"))
        tableData2.add(Table("B", 2, "2024/06", "02", "班级2"))
        tableData2.add(Table("C", 4, "2024/03", "03", "班级3"))
        tableData2.add(Table("S", 6, "2024/02", "04", "班级4"))
        tableData2.add(Table("中间", 6, "mid", "04", "中间"))
        tableData2.add(Table("S", 6, "2024/02", "04", "班级4"))
        tableData2.add(Table("E", 3, "2024/08", "05", "班级5"))
        tableData2.add(Table("E", 3, "2024/08", "05", "班级5"))
        tableData2.add(Table("E", 3, "2024/08", "05", "班级5"))
        tableData2.add(Table("O", 9, "2024/07", "06", "班级6"))
        tableData2.add(Table("O", 9, "2024/07", "06", "班级6"))
        tableData2.add(Table("O", 9, "2024/07", "06", "班级6"))
        tableData2.add(Table("O", 9, "2024/07", "06", "班级6"))
        tableData2.add(Table("O", 9, "2024/07", "06", "班级6"))
        tableData2.add(Table("最后", 9, "last","now", "最后"))


        // The cast lets the Table list fill TableData's List<Any> row parameter; the order of the
        // column arguments fixes the column order, from name through school.
        val tData = TableData("表格名", tableData2 as List<Any>?, columnName, columnAge, columnTime, columnImg, columnClass,columnCompany,columnAddress,columnFriend,columnSchool)

        // JSON array of objects with name, age and a child array; some child arrays are empty and
        // others hold four entries. The embedded line break falls between array elements, where
        // JSON allows whitespace.
        val ll = "[{\"name\":\"a\",\"age\":1,\"child\":[{\"name\":\"aa\",\"age\":2},{\"name\":\"aa\",\"age\":2},{\"name\":\"aa\",\"age\":2},{\"name\":\"aa\",\"age\":2}]},{\"name\":\"b\",\"age\":2,\"child\":[]},{\"name\":\"b\",\"age\":2,\"child\":[]},{\"name\":\"b\",\"age\":2,\"child\":[]},{\"name\":\"b\",\"age\":2,\"child\":[]},{\"name\":\"b\",\"age\":2,\"child\":[{\"name\":\"aa\",\"age\":2},{\"name\":\"aa\",\"age\":2},{\"name\":\"aa\",\"age\":2},\n" +
                "{\"name\":\"aa\",\"age\":2}]}]"
        val list = JsonHelper.jsonToMapList(ll)
        Log.e("ok 吗？", list.toString())
        // Builds a table titled "table" from the parsed list of maps.
        val mapTableData = MapTableData.create(
            "table",
            list
        )

    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ChartFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChartFragment().apply {
                // Values go through the arguments bundle because the framework re-creates
                // fragments with their no-argument constructor and restores the same arguments.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
