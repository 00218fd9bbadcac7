/*
 * Holds two DecorationItemBean values: matSkin may be null, skin may not.
 */
package com.galmero.weihai.bean

data class DecorationBean(
        val matSkin: DecorationItemBean?,
        val skin: DecorationItemBean
)
