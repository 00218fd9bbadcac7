package com.galmero.weihai.api

/**
 * Pairs a string array with a LoginUserData; the generated equals and hashCode treat bizId by
 * array identity, not by its contents.
 */
data class BIInfo(val bizId: Array<String>, val loginInfo: LoginUserData)
