/*
 * Read-only summary of one service case: content and service ids, title, summary, cover URL and
 * creation time.
 */
package com.galmero.weihai.bean

data class ServiceCaseBean(val contentCoverUrl: String,
                           val contentId: Int,
                           val contentSummary: String,
                           val contentTitle: String,
                           val createdTime: String,
                           val serviceId: Int)
