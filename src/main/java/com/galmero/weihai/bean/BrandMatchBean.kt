/*
 * Holds one brand's match data; only brandName lacks a default.
 */
package com.galmero.weihai.bean

data class BrandMatchBean(
   var brandId :String ="",
   var brandName :String,
   var firstName :String ="",
   val id : Int = 0,
   val logo : String ="",
)
