/*
 * Holds one search hit with its routing, business fields, source and highlight lines, and turns it
 * into a list view type through itemType, which multi-type adapters read to pick a layout.
 */
package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class SearchResultItem(
    val _id: String,
    val _index: String,
    val _routing: String,
    val _bizOp: String,
    val _bizName: String,
    val _biz: String,
    var responseDate: String?,
    val _source: Source,
    val _type: String,
    var expand: Boolean = false,
    val appHighlight: List<String>
) : Serializable, MultiItemEntity{

    /**
     * itemType区分
     * 1: 假勤排班 核心人事
     * 2: 巡店菜单 功能 移动端常用功能
     * 3: 微海服务
     * 4: 审批数据
     * 5: 卡片 看板
     * 6: 单据展示
     * 100: 其他
     */
    override val itemType: Int get() {
        // Branches are tried top to bottom, so a _bizName of 微海服务 gives 3 even when _bizOp would
        // match a later case; every test is an exact string match.
        return when {
            // 微海服务
            this._bizName == "微海服务" -> 3
            // 巡店菜单 功能 移动端常用功能
            this._bizOp == "巡店菜单" -> 2
            this._bizOp == "功能" -> 2
            this._bizOp == "移动端常用功能" -> 2
            // 审批数据
            this._bizOp == "审批数据" -> 4
            // 卡片 看板
            this._bizOp == "卡片" -> 5
            this._bizOp == "看板" -> 5
            // 假勤排班 核心人事
            this._bizOp == "假勤排班" -> 1
            this._bizOp == "核心人事" -> 1
            // 借款单,还款单,报销单。付款单,合同单,申请单
            this._bizOp == "借款单" -> 6
            this._bizOp == "还款单" -> 6
            this._bizOp == "报销单" -> 6
            this._bizOp == "付款单" -> 6
            this._bizOp == "合同单" -> 6
            this._bizOp == "申请单" -> 6
            else -> {
                // Any _bizOp not listed, including one with extra spaces, falls to 100.
                100
            }
        }
    }

}
