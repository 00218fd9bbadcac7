/*
 * Bundles avatar, title, message, QR code and an elements list that may be null, as distinct from
 * empty.
 */
package com.galmero.weihai.bean

data class TemplateData(
    val avatar: String,
    val userTitle: String,
    val message: String,
    val qrCode: String,
    val elements: List<Element>?
) {
}
