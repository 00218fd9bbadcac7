/*
 * Holds the hex colour strings used for chart series: twelve named base colours, plus two
 * twelve-entry arrays built from them.
 */
package com.galmero.weihai.bi.view

object ChartColor {
    val color1 = "#007AFE"
    val color2 = "#03CF8A"
    val color3 = "#FA962C"
    val color4 = "#FFE349"
    val color5 = "#01C1FF"
    val color6 = "#768BFF"
    val color7 = "#40D4B4"
    val color8 = "#4EB9FF"
    val color9 = "#AC95FF"
    val color10 = "#6C9EFF"
    val color11 = "#38AE99"
    val color12 = "#0D9AFF"
    val themeColor = listOf(
        color1,
        color2,
        color3,
        color4,
        color5,
        color6,
        color7,
        color8,
        color9,
        color10,
        color11,
        color12
    ).toTypedArray()

    /**
     * Same order as themeColor except for the first two entries, which are different hex values.
     * Entries three to twelve are the same colours.
     */
    val themeColorColumn = listOf(
        "#2B86FB",
        "#29D6FC",
        color3,
        color4,
        color5,
        color6,
        color7,
        color8,
        color9,
        color10,
        color11,
        color12
    ).toTypedArray()
}
