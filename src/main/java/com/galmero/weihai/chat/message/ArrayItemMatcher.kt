package com.galmero.weihai.chat.message

/**
 * 数组项匹配器 — 检查键是否包含 "ArrayItem" 标记
 */
private object ArrayItemMatcher : (String) -> Boolean {
    /**
     * This is a case-sensitive substring test, so the marker may sit anywhere in the key.
     */
    override fun invoke(key: String): Boolean = key.contains("ArrayItem")
}
