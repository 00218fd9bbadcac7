package com.galmero.weihai.utils

/**
 * Standalone entry point that runs parseUrlVarsMap once on this fixed sample.
 */
fun main() {
    val testStr =
        "{ \"xlc_list\": { \"varId\": \"1894715610870665216\", \"varName\": \"xlc_list\", \"varParams\": { \"id\": \"1894715610870665216\", \"name\": \"xlc_list\", \"paramType\": 1, \"defaultValue\": \"clock-in\" } }, \"xlc_organId\": { \"varId\": \"1894689867239337984\", \"varName\": \"xlc_organId\", \"varParams\": { \"id\": \"1894689867239337984\", \"name\": \"xlc_organId\", \"paramType\": 1, \"defaultValue\": \"1111111\" } } }"

    // Both names passed in the list appear as keys of testStr, each carrying a
    // varParams.defaultValue.
    MaterialCenterSortTest().parseUrlVarsMap("12345", arrayListOf("xlc_list", "xlc_organId"), testStr)
}
