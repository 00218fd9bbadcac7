/*
 * Top-level compile-time string constants for big-data tracking events: event types, a model name,
 * Chinese display names for features, and fixed page or event identifier strings. They sit at file
 * level rather than in an object, so Kotlin callers can import each constant by name.
 */
package com.galmero.weihai.bean

/**
 * 大数据埋点事件
 */
const val EVENT_TYPE_START = "start"//应用启动

const val EVENT_TYPE_VIEW = "page_view"//页面查询

const val EVENT_TYPE_CLICK = "page_click"//页面点击

const val EVENT_TYPE_SEARCH = "search"//搜索关键词(搜索内容)

const val EVENT_TYPE_ERROR = "page_error"//客户端异常(错误扩展信息)

const val MODEL_NAME_BI = "BI"//模型名称

/**
 * The EVENT_NAME_ values are readable Chinese labels, separate from the event types above.
 */
const val EVENT_NAME_MAIN_PAGE = "工作台首页"//工作台首页

const val EVENT_NAME_LC_Attendance = "乐才应用打卡"//乐才应用打卡

const val EVENT_NAME_AVATAR_CENTER = "装扮中心"//装扮中心

const val EVENT_NAME_PERSONAL_AVATAR = "个人头像定义"//个人头像定义

const val EVENT_NAME_MEMBER_LEVEL = "会员等级"//事件名称

const val EVENT_NAME_CODE_LOGIN = "验证码登录"

/**
 * Despite its name, this holds the same plain login label used for the generic login event.
 */
const val EVENT_NAME_ONE_KEY_LOGIN = "登录"

const val EVENT_NAME_PWD_LOGIN = "密码登录"

const val EVENT_NAME_GROWTH_TASK = "成长任务"

const val EVENT_NAME_MY_COUPONS = "我的优惠券"

const val EVENT_NAME_SHAREABLE_COUPONS = "可分享优惠券"

const val EVENT_NAME_MY_INVOICES = "我的发票"

const val EVENT_NAME_VALUE_ADDED_PRODUCTS = "增值产品"

const val EVENT_NAME_INVITE_FRIENDS = "邀请好友"

const val EVENT_NAME_H5_LOCATION = "app定位获取经纬度"

const val EVENT_NAME_GLOBAL_SEARCH = "全局搜索"

const val EVENT_NAME_ANNUAL_REPORT = "首页年报点击"

const val EVENT_NAME_SCAN_CLICK = "扫一扫-点击"

const val EVENT_NAME_SCAN_RESULT = "扫一扫-结果"

//乐才页面id
const val EVENT_ID_LECAI_DK = "2037_1_XLC_kq:kq:sjdk"

/**
 * Identifier strings are kept verbatim and never parsed here, so editing any character changes the
 * key itself.
 */
const val EVENT_ID_AVATAR_CENTER = "126011_1_SYS_mu_wode_126011"

const val EVENT_ID_MEMBER_LEVEL = "125991_1_SYS_mu_wode_125991"

const val EVENT_ID_GROWTH_TASK = "125995_1_SYS_mu_wode_125995"

const val EVENT_ID_MY_COUPONS = "125999_1_SYS_mu_wode_125999"

const val EVENT_ID_SHAREABLE_COUPONS = "126003_1_SYS_mu_wode_126003"

const val EVENT_ID_MY_INVOICES = "126019_1_SYS_mu_wode_126019"

const val EVENT_ID_VALUE_ADDED_PRODUCTS = "126015_1_SYS_mu_wode_126015"

const val EVENT_ID_INVITE_FRIENDS = "126027_1_SYS_mu_wode_126027"

const val EVENT_ID_PERSONAL_AVATAR = "126023_1_SYS_mu_wode_126023"//个人头像定义

const val EVENT_ID_AI_CHAT = "126039_1_SYS_mu_weihailingxin_126039"//AI-对话框

const val EVENT_ID_H5_LOCATION = "128087_1_SYS_mu_denglu_128087"//app定位获取经纬度

/**
 * These two use an EVENT_CODE_ prefix instead of EVENT_ID_, but hold the same kind of identifier
 * string.
 */
const val EVENT_CODE_SCAN_CLICK = "128127_1_SYS_mu_gongzuotai_128127"//扫一扫点击界面

const val EVENT_CODE_SCAN_RESULT = "128135_1_SYS_mu_gongzuotai_128135"//扫一扫点击结果

const val EVENT_ID_GLOBAL_SEARCH = "124963_1_SYS_mu_gongzuotai_124963"//全局搜索

/**
 * This identifier is shorter than the others, so no code should assume one shared pattern for
 * every ID.
 */
const val EVENT_ID_ANNUAL_REPORT = "mu_gongzuotai_125611"//首页年报点击
