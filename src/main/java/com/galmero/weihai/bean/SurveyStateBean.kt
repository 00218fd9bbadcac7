package com.galmero.weihai.bean

/**
 * 学习问卷状态
 *
 */
data class SurveyStateBean(
    //问卷id
    val formId: String ,

    //问卷实例id
    val formInstanceId: String,

    //学员id
    val traineeId: String,
    //问卷状态
    val surveyStatus: Int? = null


)
