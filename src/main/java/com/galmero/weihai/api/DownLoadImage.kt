package com.galmero.weihai.api

/**
 * Holds a single string that is allowed to be null, so readers must handle the null case.
 */
data class DownLoadImage(val imageUrl: String?)
