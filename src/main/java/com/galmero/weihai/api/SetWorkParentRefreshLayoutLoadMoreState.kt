/*
 * Plain class holding one isLoadMore flag, compared by identity, not value.
 */
package com.galmero.weihai.api

class SetWorkParentRefreshLayoutLoadMoreState(val isLoadMore: Boolean)
