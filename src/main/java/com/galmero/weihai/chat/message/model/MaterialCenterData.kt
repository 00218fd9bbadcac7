/*
 * Holds a reassignable ContainerConf together with an ArrayList of Element values.
 */
package com.galmero.weihai.chat.message.model

data class MaterialCenterData(
    var containerConf: ContainerConf,
    val element: ArrayList<Element>
)
