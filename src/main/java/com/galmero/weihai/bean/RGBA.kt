package com.galmero.weihai.bean

/**
 * A colour as parsed from a CSS "rgba(r, g, b, a)" string: each channel 0..255 (alpha already
 * scaled from 0..1).
 */
data class RGBA(val r: Int, val g: Int, val b: Int, val a: Int)
