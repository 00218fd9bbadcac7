/*
 * Holds one service address as mutable, nullable strings, from province, city, county and area ids
 * and names down to the detail line and the user's contact fields.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor;
 * Serializable lets instances pass through Java object serialization, and the generated equals and
 * copy cover all fourteen fields.
 */
data class ServiceAddressBean(var areaId: String? = null,
                              var areaName: String? = null,
                              var cityId: String? = null,
                              var cityName: String? = null,
                              var countyId: String? = null,
                              var countyName: String? = null,
                              var detailAddress: String? = null,
                              var id: String? = null,
                              var isDefault: String? = null,
                              var provinceId: String? = null,
                              var provinceName: String? = null,
                              var userId: String? = null,
                              var userMobile: String? = null,
                              var userName: String? = null
)  : Serializable
