package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 指标查询接口入参对象数据解释
 * 字段含义
 * fieldName:公式字段名称
 * fieldType:字段类型
 * relyFields:依赖的表字段
 * sqlExpression:原始表达式
 * convertSqlExpression:转换过后的表达式
 * alias:别名
 * dateColumn:时间字段
 * dateAddType:时间字段偏移量
 * granularityType:粒度
 * valueColumn:单值字段,普通公式用于前端显示当前指标，复合公式用于二次计算
 */
data class MetricsParamsBean(
    val fieldName: String?,
    val fieldType: String,
    val relyFields: List<RelyFieldBean>?,
    val sqlExpression: String?,
    val convertSqlExpression: String,
    val alias: String,
    val dateColumn: String,
    val dateAddType: Int,
    val granularityType: Int,
    val valueColumn: String
) : Serializable
