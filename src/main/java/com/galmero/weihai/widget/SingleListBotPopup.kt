package com.galmero.weihai.widget

import android.content.Context

/**
 * Generic popup type built from a context and a list of T items.
 */
class SingleListBotPopup<T>(context: Context, private val listData: List<T>)
