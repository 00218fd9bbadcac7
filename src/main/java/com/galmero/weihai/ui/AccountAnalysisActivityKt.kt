package com.galmero.weihai.ui

/**
 * The extra key shared by startActivity and initData for the board id.
 */
const val ID = "id"
