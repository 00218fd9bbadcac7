package com.galmero.weihai.chat.message

/**
 * foreach 数组项匹配器 — 与 [ArrayItemMatcher] 逻辑相同（用于遍历场景）
 */
private object ForeachArrayItemMatcher : (String) -> Boolean {
    /**
     * This matches exactly the same keys as ArrayItemMatcher: "ArrayItem" anywhere,
     * case-sensitive.
     */
    override fun invoke(key: String): Boolean = key.contains("ArrayItem")
}
