package com.galmero.weihai.product

const val TYPE_SIGN_IN = 0

const val TYPE_VALUE_ADD = 1
