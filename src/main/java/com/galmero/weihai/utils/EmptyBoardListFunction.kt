/*
 * Ignores the key and returns a new empty mutable list on each call.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.BoardItemBean

object  EmptyBoardListFunction : (String) -> List<BoardItemBean> {
    override fun invoke(key: String): List<BoardItemBean> = mutableListOf()
}
