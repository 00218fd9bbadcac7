/*
 * Data class holding a question string, and isClearEt, which defaults to false.
 */
package com.galmero.weihai.api

data class RecommendQuestionClick(val question: String, val isClearEt:Boolean = false)
