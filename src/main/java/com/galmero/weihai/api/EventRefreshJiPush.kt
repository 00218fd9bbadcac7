/*
 * Holds one non-null string, and two instances are equal exactly when their strings match.
 */
package com.galmero.weihai.api

data class EventRefreshJiPush(val str: String)
