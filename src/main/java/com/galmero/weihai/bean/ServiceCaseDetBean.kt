/*
 * Read-only detail of one piece of case content, with its body, link and integer redirection
 * value.
 */
package com.galmero.weihai.bean

/**
 * Only authorName, createdTime and creator may be null.
 */
data class ServiceCaseDetBean(val authorName: String?,
                              val contentDetails: String,
                              val contentTitle: String,
                              val createdTime: String?,
                              val creator: String?,
                              val id: Int,
                              val link: String,
                              val redirection: Int)
