/*
 * Holds one flat record that carries fields for many kinds of items side by side: products and
 * courses, attendance, resignation, secondment, regularization, trial and transfer entries,
 * expense, payment and contract approvals with their detail and approval-history lists, and
 * learning, exam, certification, job-map, training-class, survey and course tasks. Nothing in the
 * class marks which group a given instance belongs to, so every field is present on each instance
 * whatever kind of item it describes.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor parameter,
 * including both PayDetail lists and the ApprovalHistory list, which are compared element by
 * element. Only mapZhijiName is declared nullable, and appH5Url is the only property that can be
 * reassigned after construction. The constructor has no default values, so Kotlin callers must
 * pass every argument. Java serialization of an instance also serializes the three lists and their
 * elements, so it throws NotSerializableException if a list or any of its elements is not
 * Serializable at runtime. Prices are Doubles, while amounts such as loanAmount and reimAmount are
 * kept as Strings.
 */
data class Source(
    val appName: String,
    val userName: String,
    var appH5Url:String,
    val startTime:String,
    val endTime: String,
    val bizName: String,
    val bizId: String,
    val processStatus:String,
    val planId: String,
    val widgetId: String,
    val widgetName: String,
    val planName: String,
    val creator: String,
    //商品
    val product_id: String,
    val service_id: String,
    val product_category_name: String,
    val created_date: String,
    val created_time: String,
    val cover: String,
    val promo_image: String,
    val service_describe: String,
    val logo_url: String,
    val discount_price:Double,
    val cost_price:Double,
    val city_name: String,
    val phase: String,
    val view_count: String,
    val guide_words: String,
    val introduction: String,
    val service_info: String,
    val course_name: String,
    val service_name: String,
    val suitable_crowd: String,
    val charge_type: String,
    //课程
    val course_type: String,
    val address: String,
    val ar_id: String,
    val ar_uri: String,
    val ar_name: String,
    val ar_name_path: String,
    val ar_uri_code: String,
    val beginDate: String,
    val course_id: String,
    val globalSearchId: String,
    val searchTabName: String,

    /*考勤信息*/
    val empNo: String,
    val organName: String,
    val gangweiName: String,
    val zhiweiName: String,
    val leaveTypeName: String,
    val jiabanTime: String,
    val leaveTimeCount: String,

    /**
     * 离职
     */
    val liZhiEmpNo: String,
    val liZhiOrganName: String,
    val liZhiGangweiName: String,
    val liZhiZhiweiName: String,

    /**
     * 借调
     */
    val jieDiaoEmpNo: String,
    val jieDiaoOrganName: String,
    val jieDiaoGangweiName: String,
    val jieDiaoZhiweiName: String,

    /**
     * 转正信息
     */
    val regularEmpNo: String,
    val regularOrganName: String,
    val regularGangweiName: String,
    val regularZhiweiName: String,

    /**
     * 试用
     */
    val trialEmpNo: String,
    val trialOrganName: String,
    val trialGangweiName: String,
    val trialZhiweiName: String,

    /**
     * 调动
     */
    val diaoDongEmpNo: String,
    val diaoDongOrganName: String,
    val diaoDongGangweiName: String,
    val diaoDongZhiweiName: String,

    /*费用报销*/
    val authFlag:String,
    val bizTypeId:String,

    val functionCode:String,
    val functionId:String,
    val functionName:String,
    val customName:String,
    val creatorId:String,
    val detailUrl:String,
    val approvalUrl:String,
    val creatorName:String,
    val billTemplateName:String,
    val loanAmount:String,
    val outingAmount:String,
    val reimAmount:String,
    val refundAmount:String,
    val refundDate:String,
    val companyName:String,
    val departName:String,

    //付款申请
    val amount:String,
    val paymentAmount:String,


    //合同
    val contractName:String,
    val contractAmount:String,
    val supplierName:String,

    val paymentDetailList:List<PayDetail>,
    val reimExpenseList:List<PayDetail>,

    val approvalHistoryList:List<ApprovalHistory>,

    val reason:String,
    //学习任务
    val learnTaskCoverImg:String,
    val learnTaskName:String,
    val learnTaskStartTime:String,
    val learnTaskEndTime:String,

    //考试任务
    val examName:String,
    val examStartTime:String,
    val examEndTime:String,

    //认证
    val authenName :String,
    val authenCoverImg :String,
    val authenStartDate :String,
    val authenEndDate :String,

    /**
     * 岗位地图
     */
    val mapName:String,
    val mapCoverImg:String,
    val mapZhiweiName:String,
    val mapZhijiName:String?,

    /**
     * 培训班
     */
    val trainingClassName:String,
    val trainingClassCoverImg:String,
    val trainingClassStartTime:String,
    val trainingClassEndTime:String,

    /**
     * 问卷调查
     */
    val surveyName: String,
    val surveyCoverImg: String,
    val surveyStartDate: String,
    val surveyEndDate: String,

    /**
     * 课程
     */
    val courseName: String,
    val courseCoverImg: String,
    val courseType: Int,

    val early_bird:Int,//早鸟优惠标记
    val early_bird_begin: String,
    val early_bird_end: String,
    val early_bird_price: Double,

    val enroll_begin_date: String,
    val enroll_end_date: String
):Serializable
