/*
 * Plain class holding one Int position, compared by identity, not value.
 */
package com.galmero.weihai.api

class WorkTabClickEvent(val position: Int)
