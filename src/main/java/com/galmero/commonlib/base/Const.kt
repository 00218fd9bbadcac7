/*
 * Gathers app-wide values into one singleton: a page size, permission and tag codes, numeric type
 * codes, string keys, links, two JSON documents held as raw strings, and two mutable members.
 * Those two, a new-user flag and a growable log list, are shared by every caller because the
 * object has a single instance. Most members are compile-time constants, so their values are
 * copied into each calling site when it is compiled. Codes are split between Int and String
 * constants, and equal numbers recur across groups, so a code only means something when compared
 * within its own group and type.
 */
package com.galmero.commonlib.base

/**
 * As a Kotlin object this has exactly one instance, created when the class is first loaded; that
 * is when the flag starts at false and the two lists and the log list are built. Java callers read
 * const members as static fields such as Const.TABLE_PAGE_SIZE, while the plain val and var
 * members go through Const.INSTANCE and generated getters. The triple-quoted JSON further down
 * keeps backslash sequences such as \n and \" as written and leaves them for a JSON parser to
 * unescape. A dollar sign followed by a name would be expanded there as a Kotlin template.
 */
object Const {


    //分页每页数据条数
    const val TABLE_PAGE_SIZE: Int = 10


    // 钱包权限
    const val PERMISSION_CHECK: String = "rms_appqianbao_137447"
    /**
     * The wallet codes are Strings, so any == comparison is by exact characters; they share one
     * prefix and differ only in the trailing digits, so a mistyped digit still compiles and simply
     * never matches.
     */
    const val PERMISSION_PAYMENT: String = "rms_appqianbao_137455"
    /**
     * PERMISSION_CHARGE is not interchangeable with the plain CHARGE key or with PROTOCOL_CHARGE
     * further down, which hold different values despite the shared word in their names.
     */
    const val PERMISSION_CHARGE: String = "rms_appqianbao_137451"

    /**
     *   是否是新用户
     */
    var isNewUser = false;

    /**
     *   记录日志
     */
    val logs: ArrayList<String> = ArrayList()


    // 系统权限
    const val PERMISSION_MENU: String = "mu_wode_124627"
    /**
     * Like the wallet group, these codes are Strings sharing one prefix; because const values are
     * inlined at each use, an edited value reaches other modules only after they are recompiled.
     */
    const val PERMISSION_DECORATION: String = "mu_wode_125527"
    /**
     * The two decoration codes relate to DECORATION_ITEM and DECORATION_LX only by name; their
     * values differ, so one kind cannot stand in for the other.
     */
    const val PERMISSION_LX_DECORATION: String = "mu_wode_125807"

    // 个人空间
    const val PERSONAL_SPACE: String = "10689"

    /**
     * Kept as a String even though it looks numeric. Comparing it to an Int code does not compile,
     * so such a code needs toString first: 403001.toString() == CODE_NO_PERMISSION_SKIN is true,
     * while "403001 " with a trailing space would not match.
     */
    const val CODE_NO_PERMISSION_SKIN: String = "403001"

    // BI服务type 类型列表
    val mBIwidgetTypeList: List<Int> = listOf(
        1, 2, 3, 4, 5, 6, 9, 8, 10, 11, 13, 14, 15, 17, 18, 19, 20, 21
    )

    // BI的数据类型
    val mBIMetricsList: List<String> = listOf(
        "BIT",
        "TINYINT",
        "SMALLINT",
        "MEDIUMINT",
        "INT",
        "INTEGER",
        "BIGINT",
        "FLOAT",
        "DOUBLE",
        "DOUBLE PRECISION",
        "REAL",
        "DECIMAL",
        "BIT",
        "SERIAL",
        "BOOL",
        "BOOLEAN",
        "DEC",
        "FIXED",
        "NUMBER",
        "NUMERIC",
        "UINT8",
        "UINT16",
        "UINT32",
        "UINT64",
        "INT2",
        "INT4",
        "INT8",
        "INT16",
        "INT32",
        "INT64",
        "FLOAT32",
        "FLOAT64",
        "DECIMAL32",
        "DECIMAL64",
        "DECIMAL128"
    )


    /**
     * The six TAG_ codes share the prefix app_ and differ only in their digits; all six values are
     * distinct, which is what lets a lookup by tag tell them apart.
     */
    const val TAG_LX: String = "app_1596"
    const val TAG_MSG: String = "app_1597"
    const val TAG_BENCH: String = "app_1594"
    const val TAG_MINE: String = "app_1598"
    const val TAG_BI: String = "app_1595"
    const val TAG_CONVERSION: String = "app_1696"
    /**
     * TAB_LEFT and TAB_RIGHT hold lowercase snake-case words and are unrelated to the app_ tag
     * codes above despite the similar names, so keep the two families apart when matching.
     */
    const val TAB_LEFT: String = "tab_left"
    const val TAB_RIGHT: String = "tab_right"

    /**
     * Six-digit #RRGGBB form with no alpha pair; passed to Color.parseColor it gives a fully
     * opaque color, and adding transparency would need the eight-digit #AARRGGBB order.
     */
    const val BI_PRE_COLOR: String = "#3663D7"
    /**
     * BI_URL holds a key name, not an address; the full links in this object are URL_LX,
     * URL_VOUCHER_QR and URL_LOGIN_HELP.
     */
    const val BI_URL: String = "bi_url"

    //app 消息 banner
    const val TYPE_NOTIFY_LX: String = "20001"
    /**
     * The notify codes are five-digit Strings, so a match must be exact: a value arriving as the
     * Int 20002 has to be turned into text before it equals TYPE_NOTIFY_BENCH, and "020002" never
     * would.
     */
    const val TYPE_NOTIFY_BENCH: String = "20002"
    /**
     * TYPE_NOTIFY_SKIN holds the lowest of the three values though it is declared last;
     * declaration order carries no meaning for these codes.
     */
    const val TYPE_NOTIFY_SKIN: String = "20000"
    /**
     * Unlike its neighbours this is a Chinese text literal rather than a digit code, so a match
     * depends on the exact characters, including character width and any surrounding spaces.
     */
    const val TYPE_BIG_CUSTOM: String = "大客户"

    /**
     * HAS_OPEN_APP repeats its own name as an uppercase value, while AGREE_INIT below uses
     * lowercase; go by the value, not the constant name, when matching.
     */
    const val HAS_OPEN_APP: String = "HAS_OPEN_APP" //判断第一次打开app
    const val AGREE_INIT: String = "agree_init" //判断是否同意协议

    const val TRACK_CODE: String = "APP188" //app全埋点
    /**
     * TRACK_KEY is camelCase, unlike the snake-case keys that follow; case counts in every String
     * comparison, so trackKey and track_key would not match.
     */
    const val TRACK_KEY: String = "trackKey"

    /**
     * From here down are short key strings, mostly lowercase snake case. If two of them ever
     * shared a value, any map keyed by them would treat the two as one entry, so each value has to
     * stay unique.
     */
    const val BALANCE: String = "balance"
    const val IS_RECOMMEND: String = "is_recommend"
    const val MSG_COUNT: String = "msg_count"
    /**
     * TYPE is the generic word type; the TYPE_ prefix is reused below for unrelated Strings and
     * Ints, so a shared prefix says nothing about a shared group.
     */
    const val TYPE: String = "type"
    const val PEOPLE: String = "people"
    const val TYPE_AMOUNT: String = "amount"
    const val TYPE_TARGET: String = "target"
    /**
     * CODE is the plain word code, distinct from TRACK_CODE and from digit codes such as
     * CODE_NO_PERMISSION_SKIN.
     */
    const val CODE: String = "code"
    const val UPDATE_FREQUENCY: String = "update_frequency"
    const val SOURCE: String = "source"
    const val USER_TOKEN: String = "user_token"
    /**
     * SEARCH_HISTORY is search_history, a different value from TYPE_SEARCH's search, so the two
     * cannot be swapped.
     */
    const val SEARCH_HISTORY: String = "search_history"
    const val USER_INFO: String = "user_info"
    const val PHONE: String = "phone"
    /**
     * DRILLS_TITLE and DRILLS_COUNT share the drills_ prefix, so a prefix test on drills_ would
     * match both.
     */
    const val DRILLS_TITLE: String = "drills_title"
    const val DRILLS_COUNT: String = "drills_count"
    const val ANDROID_ID: String = "android_id"
    const val UPDATE_TIME: String = "update_time"
    /**
     * UPDATE_COUNT, UPDATE_TIME and UPDATE_FREQUENCY are three separate keys that share the
     * update_ prefix.
     */
    const val UPDATE_COUNT: String = "update_count"
    const val JIPUSH_REGID: String = "jipush_regid"
    /**
     * NOTIFY_POP_SHOW is camelCase and SHARE_INFO below is uppercase; these breaks in style are
     * part of the values and must be kept exactly as written.
     */
    const val NOTIFY_POP_SHOW: String = "notifyPopShow"
    const val COMMON_TOOL: String = "common_tool"
    const val SCAN_RESULT: String = "scan_result"
    const val SHARE_INFO: String = "SHARE_INFO"

    /**
     * Selection modes are the Ints 1 and 2; the same two numbers recur in the confirm, image and
     * course codes below.
     */
    const val SELECT_MODE_SINGLE: Int = 1 //单选
    const val SELECT_MODE_MUTIPLE: Int = 2 //多选

    /**
     * TYPE_CONFIRM is the String confirm, while the three constants after it are Ints, so confirm
     * and the side codes live in different types.
     */
    const val TYPE_CONFIRM: String = "confirm"
    /**
     * -1 and 1 differ only in sign: an equality check on 1 selects only the right side, while a
     * sign test such as value > 0 would also accept TYPE_SCAN_LOGIN's 2.
     */
    const val TYPE_CONFIRM_LEFT: Int = -1
    const val TYPE_CONFIRM_RIGHT: Int = 1
    /**
     * TYPE_SCAN_LOGIN's 2 is also the value of SELECT_MODE_MUTIPLE, TYPE_PNG and COURSE_OFFLINE.
     */
    const val TYPE_SCAN_LOGIN: Int = 2

    const val WX_APP_ID: String = "YOUR_WX_APP_ID"
    const val WX_APP_ID_T: String = "YOUR_WX_APP_ID_T"
    /**
     * SUB_ID is camelCase, while the LON, LAT and ID values start with a capital letter and NAME
     * is lowercase; keep each case exactly.
     */
    const val SUB_ID: String = "subId"
    /**
     * LON and LAT hold full capitalised words, so a lookup with lon or longitude would miss them.
     */
    const val LON: String = "Longitude"
    const val LAT: String = "Latitude"
    const val NAME: String = "name"
    /**
     * ID is Id with a capital I, while NAME is all lowercase.
     */
    const val ID: String = "Id"
    /**
     * IS holds the word is, which also begins IS_RECOMMEND's value is_recommend, so a prefix test
     * on it would match both.
     */
    const val IS: String = "is"

    /**
     * TYPE_PRODUCT and TYPE_SEARCH are Strings, but TYPE_SEARCH_ALL is an Int, so the search group
     * spans two types.
     */
    const val TYPE_PRODUCT: String = "product"
    const val TYPE_SEARCH: String = "search"
    /**
     * 9 also appears in mBIwidgetTypeList, so a membership test on that list cannot tell this
     * value apart from a widget type with the same number.
     */
    const val TYPE_SEARCH_ALL: Int = 9

    /**
     * TYPE_MATRIX, TYPE_IDCARD, TYPE_HEATMAP and TYPE_TABLES are 17, 19, 20 and 21, and each is
     * present in mBIwidgetTypeList; 18 is also in that list but has no named constant here, and 16
     * is in neither.
     */
    const val TYPE_MATRIX: Int = 17 //看板
    const val TYPE_IDCARD: Int = 19
    const val TYPE_HEATMAP: Int = 20 //热点图
    /**
     * 21 is the last value in mBIwidgetTypeList, which is written out by hand, so a new widget
     * code passes a membership test on that list only once it is added there too.
     */
    const val TYPE_TABLES: Int = 21

    /**
     * Image codes run from 1 to 3, and TYPE_INDICATE jumps to 5, so no constant in this object
     * holds 4.
     */
    const val TYPE_SVG: Int = 1
    const val TYPE_PNG: Int = 2
    const val TYPE_GIF: Int = 3
    /**
     * TYPE_BI is an uppercase String set among Int codes; it cannot be compared with them, and its
     * style also differs from lowercase TYPE_ strings such as TYPE_PRODUCT.
     */
    const val TYPE_BI: String = "BI_SUBSCRIBE" //bi接口类型
    const val TYPE_INDICATE: Int = 5
    /**
     * TYPE_TAB and TYPE_WORK_ENTRANCE both equal 1, as do TYPE_SVG, SELECT_MODE_SINGLE,
     * TYPE_CONFIRM_RIGHT and COURSE_ONLINE. A when branch on 1 cannot tell these apart, so callers
     * must know which group a value came from.
     */
    const val TYPE_TAB: Int = 1
    const val TYPE_WORK_ENTRANCE: Int = 1
    /**
     * These two values repeat their constant names exactly, in upper case, unlike most keys in
     * this object.
     */
    const val OPEN_LOCATION_PERMISSION: String = "OPEN_LOCATION_PERMISSION"
    const val IS_SET_LOCATION_PERMISSION: String = "IS_SET_LOCATION_PERMISSION"
    /**
     * LANGUAGE_INFO and LANGUAGE_KEY hold the mixed-case Language_INFO and Language_SYS, so
     * LANGUAGE_KEY's value does not contain the word KEY; match by value.
     */
    const val LANGUAGE_INFO: String = "Language_INFO"
    const val LANGUAGE_KEY: String = "Language_SYS"


    /**
     * URL is the lowercase word url, a key, whereas the URL_ constants further down hold full
     * https links.
     */
    const val URL: String = "url"
    /**
     * MY_SERVICE and ALL_SERVICE are distinct keys. BOTTOM_TAG is unrelated to the TAG_ codes
     * above, which take the form app_ plus digits.
     */
    const val MY_SERVICE: String = "my_service"
    const val ALL_SERVICE: String = "all_service"
    const val BOTTOM_TAG: String = "bottom_tag"

    /**
     * Course modes reuse 1 and 2, the same pair as the selection modes, so the two sets are only
     * distinct by context.
     */
    const val COURSE_ONLINE: Int = 1 //线上
    const val COURSE_OFFLINE: Int = 2 //线下


    /**
     * vivo 读取图片权限标记
     */
    const val REQUEST_READ_MEDIA_IMAGES_VIVO: String = "vivo_IMAGE_PERMISSION"

    //楼层授权引导获取id
    const val AI_GUIDE_AUTH: String = "aiGuide"
    /**
     * The guide ids are camelCase with no shared suffix: AI_GUIDE_AUTH's value drops the word Auth
     * and SECOND_FLOOR_GUIDE_AUTH's is just secondFloor, so values cannot be derived from constant
     * names.
     */
    const val COMPANY_GUIDE_AUTH: String = "companyAuthGuide"
    const val SECOND_FLOOR_GUIDE_AUTH: String = "secondFloor"

    /**
     * MATRIX is the String matrix, separate from the Int TYPE_MATRIX of 17; a String and an Int
     * never compare equal, so pick the one that matches the data being checked.
     */
    const val MATRIX: String = "matrix"
    /**
     * LIST and ITEM, like MATRIX, are single lowercase words; ITEM differs from DECORATION_ITEM,
     * whose value is decoration_item.
     */
    const val LIST: String = "list"
    const val ITEM: String = "item"


    /**
     * 装修竖版配置
     */
    const val DECORATION_ITEM: String = "decoration_item"
    /**
     * 装修 龙星版配置
     */
    const val DECORATION_LX: String = "decoration_lx"

    // 0 陆上服务
    const val LAND_SERVICE: Int = 0

    // 龙星
    const val URL_LX: String =
        "https://media.example/mat/static/img/lingxin-ip.gif"
    //代金券二维码
    const val URL_VOUCHER_QR: String =
        "https://files.example/crm/test/2024-01/23/1705988289727ofxg/%E4%BC%81%E4%B8%9A%E5%BE%AE%E4%BF%A1%E6%88%AA%E5%9B%BE_c5e2beb2-23ba-4158-afa0-dedad1d2c59c.png"

    /**
     * 充值/签署 相关协议
     */
    const val PROTOCOL_CHARGE: String = "rechargeProtocolFile"
    /**
     * PROTOCOL_SIGNIN's value carries the File suffix it shares with PROTOCOL_CHARGE, which the
     * constant names leave out, so match by value.
     */
    const val PROTOCOL_SIGNIN: String = "signInProtocolFile"

    /**
     * 登录帮助信息链接
     */
    const val URL_LOGIN_HELP: String =
        "https://help.example/#/center/operationManual?userName=&headPic=null&sysCode=SYS_APP&id=&code=271"

    // 模拟的素材中心变量数据
    const val FAKE_AI_MATERIAL_CENTER_DATA2: String = """
{
	"1901973260431826944": {
		"total": 2.0
	},
	"1901950457967689731": {
		"xlcDiaodongArray": [{
			"id": "f232a01416bc450f83f3a2b4202a2097",
			"companyId": "0593747f98a84227a15252a02f0565e9",
			"userId": "5b8d0caee34d48afa1a09e9b3f3e5922",
			"type": "调店",
			"isImport": "系统生成",
			"startDate": "2024-11-29",
			"deptFrom": "示例/运营研发事业部/研发中心/数字化运营组",
			"deptTo": "示例/运营研发事业部/研发中心/应用平台组/招聘组",
			"gangweiFrom": "iOS 开发工程师",
			"gangweiTo": "iOS 开发工程师",
			"deptFromId": "142fb2d39b654bb183b5c0a882b9fbba",
			"deptToId": "1141bdf6e67448cf927710b01c811e67",
			"gangweiFromId": "92465bdae8ea40238b58f64b00668954",
			"gangweiToId": "94793c2c8ee14c2ba8d6915c1a7f18d1",
			"zhiweiNameTo": "员工级",
			"zhijiFromId": "ef3114478b6f4236b0a15391609b67be",
			"zhijiToId": "ef3114478b6f4236b0a15391609b67be",
			"zhijiFrom": "员工级",
			"zhijiTo": "员工级",
			"createDate": "2024-11-29 19:26:43",
			"remark": "",
			"createUid": "01d740316bd24db6a7a62c7288c4a663",
			"updateDate": "2024-11-29 19:30:43",
			"status": 60.0,
			"spStatus": "通过",
			"processId": "48a024f74093453585a82716a85cea4e",
			"salaryAdjustmentId": "",
			"salaryAdjustmentFlag": "否",
			"userName": "张三",
			"updateUid": "张三",
			"empNo": "102621",
			"workStatus": "合同工",
			"source": "否",
			"fromCorporationId": "e9f2936e50954ccc91bcb7ef354dcd6e",
			"fromCorporationName": "示例公司",
			"toCorporationId": "e9f2936e50954ccc91bcb7ef354dcd6e",
			"toCorporationName": "示例公司",
			"entryDate": "2024-05-23",
			"entryShopDate": "2024-05-23",
			"codeNum": "BXACC4E1BJEO",
			"formId": "29070810",
			"idType": "身份证",
			"pnid": "110101199001010000",
			"diaodongDesc": "工号【102621】，岗位【iOS 开发工程师】，部门【示例/运营研发事业部/研发中心/应用平台组/招聘组】，职位【员工级】",
			"H5Url": "/change-apply?bizId=f232a01416bc450f83f3a2b4202a2097&bizTypeId=4&canApproval=1"
		}, {
			"id": "ccffeb86c78a44ffb202257eab8883ba",
			"companyId": "0593747f98a84227a15252a02f0565e9",
			"userId": "5b8d0caee34d48afa1a09e9b3f3e5922",
			"type": "调店",
			"isImport": "系统生成",
			"startDate": "2024-08-06",
			"deptFrom": "示例/运营研发事业部/研发中心/数字化运营组",
			"deptTo": "示例/运营研发事业部/研发中心/数字化运营组",
			"gangweiFrom": "iOS 开发工程师",
			"gangweiTo": "iOS 开发工程师",
			"deptFromId": "142fb2d39b654bb183b5c0a882b9fbba",
			"deptToId": "142fb2d39b654bb183b5c0a882b9fbba",
			"gangweiFromId": "92465bdae8ea40238b58f64b00668954",
			"gangweiToId": "92465bdae8ea40238b58f64b00668954",
			"zhiweiNameTo": "员工",
			"zhijiFromId": "",
			"zhijiToId": "ef3114478b6f4236b0a15391609b67be",
			"zhijiFrom": null,
			"zhijiTo": "员工级",
			"createDate": "2024-08-06 12:16:44",
			"remark": "仅修改职级",
			"createUid": "bf92963e8cdc4a6f8ed2c2fa7359cdf6",
			"updateDate": "2024-08-06 12:16:45",
			"status": 70.0,
			"spStatus": "自动通过",
			"processId": null,
			"salaryAdjustmentId": null,
			"salaryAdjustmentFlag": "否",
			"userName": "张三",
			"updateUid": "李四",
			"empNo": "102621",
			"workStatus": "合同工",
			"source": "否",
			"fromCorporationId": "e9f2936e50954ccc91bcb7ef354dcd6e",
			"fromCorporationName": "示例公司",
			"toCorporationId": "e9f2936e50954ccc91bcb7ef354dcd6e",
			"toCorporationName": "示例公司",
			"entryDate": "2024-05-23",
			"entryShopDate": "2024-05-23",
			"codeNum": "BXACC4E1BJEO",
			"formId": "24608200",
			"idType": "身份证",
			"pnid": "110101199001010000",
			"diaodongDesc": "工号【102621】，岗位【iOS 开发工程师】，部门【示例/运营研发事业部/研发中心/数字化运营组】，职位【员工】",
			"H5Url": "/change-apply?bizId=ccffeb86c78a44ffb202257eab8883ba&bizTypeId=4&canApproval=1"
		}]
	}
}
"""

    // 模拟的素材中心布局数据
    const val FAKE_AI_MATERIAL_CENTER_DATA: String = """
{
	"containerConf": {
		"width": 357,
		"height": 107
	},
	"element": [{
		"id": "0d284aea-90aa-3f2b-efda-249af2f1c8f0",
		"pid": null,
		"componentType": "component",
		"type": "div_layer",
		"element": "",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": " 0",
				"top": " 0",
				"auto": true,
				"width": " 355",
				"height": " 105",
				"text": "",
				"color": "rgb(48, 49, 51)",
				"font-weight": "normal",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": 14,
				"font-family": "PingFang SC",
				"text-align": "left",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1.5,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 10,
				"fillType": "1",
				"background": "rgb(255, 255, 255)",
				"border-width": 0,
				"border-style": "none",
				"border-color": "rgb(48, 49, 51)",
				"_left": 0,
				"_top": 0,
				"overflow": "visible",
				"text-overflow": "clip",
				"white-space": "normal",
				"box-sizing": "border-box",
				"z-index": " 100",
				"transform": " rotate(0deg)",
				"border": " 1 dashed rgb(255, 255, 255)"
			},
			"seniorConf": {
				"isforEach": false,
				"isForDirection": false,
				"isLineBreak": true,
				"isSpace": false,
				"disabled": false,
				"action": "click",
				"system": "",
				"page": "",
				"url": "",
				"varId": "",
				"varName": "",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": false,
				"sourceData": 0,
				"sourceVar": {
					"name": ""
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "",
				"imgSrc": "",
				"tempUrl": ""
			}
		}
	}, {
		"id": "2db47580-c196-f838-1da6-2843d4875471",
		"pid": "0d284aea-90aa-3f2b-efda-249af2f1c8f0",
		"componentType": "component",
		"type": "text",
		"element": "调动记录",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": " 39",
				"top": " 14",
				"auto": true,
				"width": " 68",
				"height": " 26",
				"text": "",
				"color": "rgb(13, 14, 37)",
				"font-weight": "bold",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": 16,
				"font-family": "PingFang SC",
				"text-align": "center",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1.5,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 0,
				"fillType": "1",
				"background": "rgba(0, 0, 0, 0)",
				"border-width": 0,
				"border-style": "none",
				"border-color": "rgb(13, 14, 37)",
				"_left": 39,
				"_top": 14,
				"overflow": "hidden",
				"text-overflow": "ellipsis",
				"white-space": "nowrap",
				"box-sizing": "border-box",
				"z-index": " 100",
				"transform": " rotate(0deg)"
			},
			"seniorConf": {
				"isforEach": false,
				"isForDirection": false,
				"isLineBreak": true,
				"isSpace": false,
				"disabled": false,
				"action": "click",
				"system": "",
				"page": "",
				"url": "",
				"varId": "",
				"varName": "",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": false,
				"sourceData": 0,
				"sourceVar": {
					"name": "",
					"id": ""
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "",
				"imgSrc": "",
				"tempUrl": ""
			}
		}
	}, {
		"id": "7d7c4e9a-f1c3-dbe8-d6da-8298e3ca7038",
		"step": 1,
		"componentType": "image",
		"type": "image",
		"element": "<img data-v-011fabfe=\"\" src=\"https://media.example/mat/static/file/pro/202503/6ef1911b23d1430a8980d1a34feb1562.png\" alt=\"\" width=\"100%\" height=\"100%\" style=\"object-fit: contain;\">",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": " 14",
				"top": " 16",
				"auto": true,
				"width": " 20",
				"height": " 20",
				"text": "",
				"color": "",
				"font-weight": "normal",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": "12",
				"font-family": "",
				"text-align": "left",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 0,
				"fillType": "1",
				"background": "transparent",
				"border-width": 0,
				"border-style": "none",
				"border-color": "transparent",
				"z-index": " 100",
				"transform": " rotate(0deg)",
				"_left": 14,
				"_top": 16
			},
			"seniorConf": {
				"isforEach": false,
				"isForDirection": false,
				"isLineBreak": true,
				"isSpace": false,
				"disabled": false,
				"action": "click",
				"system": "",
				"page": "",
				"url": "",
				"varId": "",
				"varName": "",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": false,
				"sourceData": 0,
				"sourceVar": {
					"name": "",
					"id": ""
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "https://media.example/mat/static/file/pro/202503/6ef1911b23d1430a8980d1a34feb1562.png",
				"imgSrc": "",
				"tempUrl": ""
			}
		},
		"pid": "0d284aea-90aa-3f2b-efda-249af2f1c8f0"
	}, {
		"id": "e25ec882-fd65-6cfb-d1a4-5b8af0160df2",
		"pid": "0d284aea-90aa-3f2b-efda-249af2f1c8f0",
		"componentType": "component",
		"type": "div_layer",
		"element": "",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": 15,
				"top": 50,
				"auto": true,
				"width": 323,
				"height": 40,
				"text": "",
				"color": "transparent",
				"font-weight": "normal",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": 14,
				"font-family": "PingFang SC",
				"text-align": "left",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1.5,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 6,
				"fillType": "1",
				"background": "#F0F5FF",
				"border-width": 0,
				"border-style": "none",
				"border-color": "rgb(48, 49, 51)",
				"_left": 15,
				"_top": 50,
				"overflow": "visible",
				"text-overflow": "clip",
				"white-space": "normal",
				"box-sizing": "border-box",
				"z-index": " 100",
				"transform": " rotate(0deg)",
				"border": " 1 dashed rgb(255, 255, 255)"
			},
			"seniorConf": {
				"isforEach": true,
				"isForDirection": false,
				"isLineBreak": true,
				"isSpace": false,
				"disabled": false,
				"action": "click",
				"system": "",
				"page": "",
				"url": "",
				"varId": "",
				"varName": "",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": true,
				"sourceData": 0,
				"sourceVar": {
					"id": "1901950457967689731_Array Item",
					"pid": "1901950457967689731",
					"name": "Array Item",
					"label2": "xlcDiaodongArray/Array Item",
					"value": "",
					"children": [{
						"id": "1901950457967689731_Array Item_type",
						"name": "type",
						"label2": "xlcDiaodongArray/Array Item/type",
						"pid": "1901950457967689731",
						"disabled": false,
						"value": "",
						"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]"
					}, {
						"id": "1901950457967689731_Array Item_startDate",
						"name": "startDate",
						"label2": "xlcDiaodongArray/Array Item/startDate",
						"pid": "1901950457967689731",
						"disabled": false,
						"value": "",
						"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]"
					}, {
						"id": "1901950457967689731_Array Item_diaodongDesc",
						"name": "diaodongDesc",
						"label2": "xlcDiaodongArray/Array Item/diaodongDesc",
						"pid": "1901950457967689731",
						"disabled": false,
						"value": "",
						"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]"
					}, {
						"id": "1901950457967689731_Array Item_H5Url",
						"name": "H5Url",
						"label2": "xlcDiaodongArray/Array Item/H5Url",
						"pid": "1901950457967689731",
						"disabled": false,
						"value": "",
						"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]"
					}]
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "",
				"imgSrc": "",
				"tempUrl": ""
			}
		}
	}, {
		"id": "b11637f6-6fa9-6deb-e9aa-4fb834b394c0",
		"step": 1,
		"componentType": "text",
		"type": "text",
		"element": "调动内容",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": " 26",
				"top": " 60",
				"auto": true,
				"width": " 215",
				"height": " 22",
				"text": "",
				"color": "rgb(32, 94, 228)",
				"font-weight": "normal",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": 14,
				"font-family": "PingFang SC",
				"text-align": "left",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1.5,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 0,
				"fillType": "1",
				"background": "rgba(0, 0, 0, 0)",
				"border-width": 0,
				"border-style": "solid",
				"border-color": "transparent",
				"z-index": " 100",
				"_left": 11,
				"_top": 10,
				"transform": " rotate(0deg)"
			},
			"seniorConf": {
				"isforEach": false,
				"isForDirection": false,
				"isLineBreak": false,
				"isSpace": false,
				"disabled": true,
				"action": "click",
				"system": "OUT_LINK",
				"page": "",
				"url": "https://app.example/#{{xlcDiaodongArray/Array Item/H5Url}}",
				"varId": "1901950457967689731_Array Item_H5Url",
				"varName": "xlcDiaodongArray/Array Item/H5Url",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": true,
				"sourceData": 0,
				"sourceVar": {
					"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]",
					"id": "1901950457967689731_Array Item_diaodongDesc",
					"pid": "1901950457967689731",
					"name": "diaodongDesc",
					"label2": "xlcDiaodongArray/Array Item/diaodongDesc",
					"value": "",
					"children": []
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "",
				"imgSrc": "",
				"tempUrl": "https://app.example/#{{xlcDiaodongArray/Array Item/H5Url}}",
				"actionType": "open",
				"isAddToken": true,
				"urlVarsMap": {
					"xlcDiaodongArray/Array Item/H5Url": {
						"varId": "1901950457967689731_Array Item_H5Url",
						"varName": "xlcDiaodongArray/Array Item/H5Url",
						"varParams": {
							"id": "1901950457967689731_Array Item_H5Url",
							"name": "H5Url",
							"label2": "xlcDiaodongArray/Array Item/H5Url",
							"pid": "1901950457967689731",
							"disabled": false,
							"value": "",
							"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]"
						}
					}
				},
				"varParams": {
					"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]",
					"id": "1901950457967689731_Array Item_H5Url",
					"pid": "1901950457967689731",
					"name": "H5Url",
					"label2": "xlcDiaodongArray/Array Item/H5Url",
					"value": "",
					"children": []
				}
			}
		},
		"pid": "e25ec882-fd65-6cfb-d1a4-5b8af0160df2"
	}, {
		"id": "0f608757-dd19-2acd-3a82-dd19e54fe3c5",
		"step": 1,
		"componentType": "text",
		"type": "text",
		"element": "1天前",
		"porps": {
			"baseConf": {
				"position": " absolute",
				"left": 248,
				"top": 60,
				"auto": true,
				"width": " 80",
				"height": " 22",
				"text": "",
				"color": "#727272",
				"font-weight": "normal",
				"font-style": "normal",
				"text-decoration": "none",
				"padding": 0,
				"font-size": 13,
				"font-family": "PingFang SC",
				"text-align": "right",
				"rotate": 0,
				"rotateType": "rotate",
				"lineHeight": 1.5,
				"letterSpacing": 0,
				"opacity": 1,
				"border-radius": 0,
				"fillType": "1",
				"background": "transparent",
				"border-width": 0,
				"border-style": "solid",
				"border-color": "transparent",
				"z-index": " 100",
				"_left": 233,
				"_top": 10,
				"transform": " rotate(0deg)"
			},
			"seniorConf": {
				"isforEach": false,
				"isForDirection": false,
				"isLineBreak": true,
				"isSpace": false,
				"disabled": false,
				"action": "click",
				"system": "",
				"page": "",
				"url": "",
				"varId": "",
				"varName": "",
				"triggerAction": "",
				"urlParams": "",
				"disabledDynamicData": true,
				"sourceData": 0,
				"sourceVar": {
					"defaultValue": "[\n    {\n        \"type\": \"\",\n        \"startDate\": \"\",\n        \"diaodongDesc\": \"\",\n        \"H5Url\": \"\"\n    }\n]",
					"id": "1901950457967689731_Array Item_startDate",
					"pid": "1901950457967689731",
					"name": "startDate",
					"label2": "xlcDiaodongArray/Array Item/startDate",
					"value": "",
					"children": []
				},
				"pluginId": "",
				"interfaceId": "",
				"filedId": "",
				"filedName": "",
				"disabledRotating": false,
				"imgAdaptionType": 0,
				"rotatingType": "1",
				"rotatingTime": "3000",
				"imgMap": {},
				"defaultImgSrc": "",
				"imgSrc": "",
				"tempUrl": "https://app.example/#{{xlcDiaodongArray/Array Item/H5Url}}"
			}
		},
		"pid": "e25ec882-fd65-6cfb-d1a4-5b8af0160df2"
	}]
}
"""

    /**
     * CHARGE and SPEND come after the raw JSON strings but are ordinary constants outside their
     * closing quotes; CHARGE is the bare word and differs from PERMISSION_CHARGE and
     * PROTOCOL_CHARGE.
     */
    const val CHARGE: String = "charge"
    /**
     * SPEND has no permission or protocol counterpart in this object, unlike CHARGE.
     */
    const val SPEND: String = "spend"

}
