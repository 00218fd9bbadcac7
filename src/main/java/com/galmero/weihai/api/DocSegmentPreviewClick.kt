package com.galmero.weihai.api

/**
 * Wraps a list of strings in a var, so the whole list reference can be swapped after construction.
 */
data class DocSegmentPreviewClick(var content: List<String>)
