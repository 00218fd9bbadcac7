package com.galmero.weihai.tableChart

import com.galmero.weihai.bean.ParamListBean

/**
 * 单个跳转参数的值收集器：依次接到结果行的 (key,value)，
 * 若 key == param.chartField 则把 value.toString() 收进 defaultValue；
 * 其它 key 忽略。遍历结束后 defaultValue 已包含所有匹配值。
 */
internal class ParamValueCollector(
    private val param: ParamListBean,
    private val defaultValue: MutableList<String>,
) : (String, Any) -> Unit {
    /**
     * Matching is exact string equality on chartField; values from other keys are ignored.
     */
    override fun invoke(key: String, value: Any) {
        if (key == param.chartField) {
            defaultValue.add(value.toString())
        }
    }
}
