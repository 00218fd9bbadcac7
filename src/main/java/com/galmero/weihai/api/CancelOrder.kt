package com.galmero.weihai.api

/**
 * Has no fields or members, so two instances are equal only when they are the same object.
 */
class CancelOrder
