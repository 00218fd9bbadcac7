package com.galmero.weihai.bi

/**
 * NAME's value is lowercase, unlike ID and TYPE.
 */
const val ID = "ID"
const val NAME = "name"
const val TYPE = "TYPE"
