/*
 * Describes one courseware item and derives display values from it: a truncated integer study
 * percentage from studyTime and duration, and a translated type label from coursewareType.
 */
package com.galmero.weihai.bean

import com.galmero.weihai.ext.translate

data class CourseDicBean(
    val coursewareId: String,//课件ID
    val coursewareName: String,//资料名称
    val coursewareType: Int,//资料类型（1-视频；2-文档；3-图片；4-音频）
    val coursewareUrl: String,//资料地址
    val duration: Int,//视频播放时长
    val fileSize: String,//文件大小
    val progress: Int,//学习进度
    val studyCount: String,//学习次数
    val studyStatus: Int?,//学习状态
    val studyTime: Int//播放时长

) {
    fun getStudyProgress(): Int {
        // A zero duration returns 0 instead of dividing by zero.
        if(duration==0){
            return 0
        }
        // Returns a percentage: duration 10 and studyTime 300 give 300*100/600 = 50.
        return studyTime * 100 / (duration * 60)
    }
    fun getTypeString():String{
        // Codes 1 to 4 map to translated labels; any other code falls through to an empty string.
        when(coursewareType){
            1 ->{
                return translate("类型：") + translate("视频")
            }
            2 ->{
                return translate("类型：") + translate("文档")
            }
            3 ->{
                return translate("类型：") + translate("图片")
            }
            4 ->{
                return translate("类型：") + translate("音频")
            }
        }
        return ""
    }
}
