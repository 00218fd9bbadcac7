/*
 * Holds one tool entry as mutable nullable strings that Java serialization can carry as a whole.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Each of the twenty properties defaults to an empty string, yet may be set to null, so readers
 * must handle both; the generated equals, hashCode and copy use all of them.
 */
data class CommonToolItem(
    var creatorId: String? = "",
    var functionCode: String? = "",
    var functionDescription: String? = "",
    var functionEnable: String? = "",
    var mobileWebsite: String? = "",
    var functionIcon: String? = "",
    var functionName: String? = "",
    var functionPath: String? = "",
    var functionId: String? = "",
    var functionRemarks: String? = "",
    var targetAppType: String? = "",



    var  miniProgramAppId :String? = ""      ,
    var  miniProgramType :String? = ""       ,
    var  functionSort :String? = ""          ,
    var  id :String? = ""                    ,
    var  isMyUsed :String? = ""              ,
    var  portalSystemId :String? = ""        ,
    var  portalSystemName :String? = ""      ,
    var  portalSystemFlag :String? = ""      ,
    var  portalSystemCode :String? = ""
): Serializable {
}
