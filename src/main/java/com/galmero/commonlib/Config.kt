/*
 * Holds the app's endpoint URLs and mini-program type, choosing for each between a development
 * host pattern and a production host from IS_DEV and ENV. Every val is computed once, in
 * declaration order, when the object is first initialized, right after IS_DEV is set to false, so
 * later writes to IS_DEV leave these values unchanged. Most development hosts take ENV as a
 * prefix, and several also add a path segment derived from it.
 */
package com.galmero.commonlib

object Config {
    var IS_DEV = false
    val ENV = "test"

    val BASE_URL = if (IS_DEV) "https://$ENV-vip.mainsite.example/${if (ENV == "test") "tes" else "test"}/api/" else "https://vip.mainsite.example/pro/api/"
    val AI_BASE_URL = if (IS_DEV) "https://$ENV-ai.mainsite.example/${if (ENV == "test") "tes" else "test"}/api/" else "https://ai.mainsite.example/pro/api/"
    val WH_PREVIEW_URL = if (IS_DEV) "https://$ENV-ai.mainsite.example" else "https://ai.mainsite.example"
    val WS_BASE_URL = if (IS_DEV) "wss://$ENV-ai.mainsite.example/ws/agent/chat/" else "wss://ai.mainsite.example/ws/agent/chat/"
    val ANNUAL_REPORT_CHECK_URL = if (IS_DEV) "https://$ENV-b.hrsite.example/${if (ENV == "test") "tes" else "test"}/api/" else "https://new-b.hrsite.example/pro/api/"

    val MINI_PROGRAM_TYPE = if (IS_DEV) {
        // Yields "1" for the test and dev environments and "2" for any other development
        // environment.
        if ("test" == ENV || "dev" == ENV) "1" else "2"
    } else {
        "0" // 正式包
    }

    val FTC_BASE_URL = if (IS_DEV) "https://dev-ftc.ftcsite.example/" else "https://v1.ftc.ftcsite.example/"
    val CRM_BASE_URL = if (IS_DEV) "https://$ENV-b.crmsite.example/m/" else "https://b.crmsite.example/m/"
    val UPDATE_URL = if (IS_DEV) "https://$ENV-vip.mainsite.example/" else "https://vip.mainsite.example/"
    val PROTOCOL = if (IS_DEV) "https://$ENV-vip.mainsite.example/m/terms" else "https://vip.mainsite.example/m/terms"
    val PRIVATE = if (IS_DEV) "https://$ENV-vip.mainsite.example/m/policy" else "https://vip.mainsite.example/m/policy"
    val SEARCH_URL = if (IS_DEV) "https://${if (ENV == "test") "tes" else "test"}.c.searchsite.example/#" else "https://c.searchsite.example/#"
    val SEARCH_WOCAI_URL = if (IS_DEV) "https://${if (ENV == "test") "tes" else "test"}-c.procuresite.example/#/" else "https://c.procuresite.example/#/"
    val SEARCH_XUNDIAN_URL =
        if (IS_DEV) "https://${if (ENV == "test") "tes" else "test"}-m.inspectsite.example/#" else "https://m.inspectsite.example/#"
    val BI_BASE_URL = if (IS_DEV) "https://$ENV-prism-avatar.bisite.example/avatar/" else "https://prism-avatar.bisite.example/avatar/"
    /**
     * Unlike most entries, the development host here uses a fixed "tes-" prefix rather than ENV;
     * TRACK_URL below does the same.
     */
    val SA_URL = if (IS_DEV) "https://tes-buriedpoint.tracksite.example/lo/re" else "https://buriedpoint.tracksite.example/lo/re"
    val MINE_ACOUNT = if (IS_DEV) "https://$ENV-vip.mainsite.example/m/personalAccountManage" else "https://vip.mainsite.example/m/personalAccountManage"
    val MINE_SAFE = if (IS_DEV) "https://$ENV-vip.mainsite.example/m/personalAccountSecure" else "https://vip.mainsite.example/m/personalAccountSecure"
    val MINE_RECORD = if (IS_DEV) "https://$ENV-vip.mainsite.example/m/operationRecord" else "https://vip.mainsite.example/m/operationRecord"
    val TRACK_URL = "https://" + (if (IS_DEV) "tes-" else "") + "buriedpoint.tracksite.example/"
    /**
     * Ends with the query key, so callers append the file address to it.
     */
    val PREVIEW_FILE_URL = if (IS_DEV) "https://$ENV-ai.mainsite.example/m/previewFile?fileUrl=" else "https://ai.mainsite.example/m/previewFile?fileUrl="
}
