/*
 * Search hits with a total typed Any; numeric use needs a cast.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WorkSearchResult(
    val hits: List<SearchResultItem>,
    val total: Any
): Serializable
