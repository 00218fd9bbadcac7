/*
 * Pairs a numeric sex code with a label, and the label is the text a wheel picker lists.
 */
package com.galmero.weihai.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class SexBean(
    var sex: Int,
    var name: String
):TextProvider {
    /**
     * 选中后显示的文本
     *
     * @return 文本内容
     */
    override fun provideText(): String {
        return name
    }
}
