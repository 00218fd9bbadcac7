/*
 * Holds one node of an industry tree: each node nests its sub-industries in children, and the
 * wheelview library can display it through TextProvider.
 */
package com.galmero.weihai.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class IndustryBean(
    val children: List<IndustryBean>,
    val createdTime: String,
    val creator: String,
    val customerNumbers: Int,
    val firstLevel: String,
    val firstLevelId: Int,
    val id: Int,
    val industryLevel: Int,
    val industryName: String,
    val modifiedTime: String,
    val modifier: String,
    val parentId: Int,
    val secondLevel: String,
    val sort: Int,
    val status: Int,
    val thirdLevel: String

):TextProvider{
    /**
     * Returns only industryName, so a picker shows the bare name and none of the level fields.
     */
    override fun provideText(): String {
        return industryName
    }
}
