package com.galmero.weihai.widget.view

/**
 * These are public top-level constants, shared by the whole package namespace.
 */
const val DISABLE = 0//不分值模式，只展示评级
const val ENABLE = 1//分值模式，展示分值
