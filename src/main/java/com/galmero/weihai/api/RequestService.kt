/*
 * Declares the Retrofit contract for every backend call the app makes: account and password,
 * tenant selection, search, BI reports and boards, workbench services, messages, tools, skins,
 * wallet and payment, coupons, membership tasks, feedback, courses, local services, appointments,
 * orders, refunds and invoices. Each method is a suspend function. Its annotations fix the HTTP
 * verb, a path resolved against the Retrofit base URL, and how arguments are encoded: @Body values
 * go through the configured converter, @FieldMap under @FormUrlEncoded becomes form fields,
 * @QueryMap becomes query parameters, and @Path or @Url rewrite the target. Most replies decode
 * into ResultImpl<T>, two into ResultWithAdditional with a second payload, and one into a raw
 * ResponseBody. Many endpoints come in pairs whose second member targets a path with a nologins
 * segment, with the same parameters and result type, and the caller picks which one to call.
 */
package com.galmero.weihai.api

import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultWithAdditional
import com.galmero.weihai.bean.AboutInfo
import com.galmero.weihai.bean.AddSubscribeBean
import com.galmero.weihai.bean.AppInfoBean
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.BrandsRequest
import com.galmero.weihai.bean.CertifyApplyDetBean
import com.galmero.weihai.bean.CertifyCompanyBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.CityInfo
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.CompanyBeanItem
import com.galmero.weihai.bean.ConnectInfo
import com.galmero.weihai.bean.CouponInitBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.CourseBean
import com.galmero.weihai.bean.CourseCategoryRespond
import com.galmero.weihai.bean.CourseListRespond
import com.galmero.weihai.bean.CourseOnlineDetBean
import com.galmero.weihai.bean.CourseRecommend
import com.galmero.weihai.bean.CourseSiteRespond
import com.galmero.weihai.bean.CoursewareDetBean
import com.galmero.weihai.bean.CustomerCreateBean
import com.galmero.weihai.bean.DecorationBean
import com.galmero.weihai.bean.DecorationItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.DicBean
import com.galmero.weihai.bean.EnrollInfoRespond
import com.galmero.weihai.bean.EnrollStatusRespond
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bean.ExpireInfo
import com.galmero.weihai.bean.FeedBackBean
import com.galmero.weihai.bean.FeedBackMessageBean
import com.galmero.weihai.bean.FeedbackItemBean
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.bean.FilterItemModel
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.IndustryBean
import com.galmero.weihai.bean.InvoiceDetail
import com.galmero.weihai.bean.InvoiceItem
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.JmOrderResultBean
import com.galmero.weihai.bean.JumpInfo
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.MemberCheckBean
import com.galmero.weihai.bean.MemberItemBean
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bean.MineInfoBean
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.bean.MsgDetailBean
import com.galmero.weihai.bean.MyCertificate
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.bean.OfflineCourseRecommend
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.OrderListRespond
import com.galmero.weihai.bean.PhoneAreaCodeBean
import com.galmero.weihai.bean.PreviousTraineeRespond
import com.galmero.weihai.bean.PriceConfigBean
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.bean.ProductOrderBean
import com.galmero.weihai.bean.ProductOrderCreateBean
import com.galmero.weihai.bean.RefundDetBean
import com.galmero.weihai.bean.RelatedRespond
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bean.ReportListBean
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.SceneBeautyDetBean
import com.galmero.weihai.bean.SceneBeautyOrderCreateBean
import com.galmero.weihai.bean.SearchTabItem
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.bean.ServiceAppointBean
import com.galmero.weihai.bean.ServiceCaseBean
import com.galmero.weihai.bean.ServiceCaseDetBean
import com.galmero.weihai.bean.ServiceDetBean
import com.galmero.weihai.bean.ServiceListRespond
import com.galmero.weihai.bean.ServiceProductBean
import com.galmero.weihai.bean.ServiceRecommend
import com.galmero.weihai.bean.ServiceTypeBean
import com.galmero.weihai.bean.ShareGenerateResult
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.StudyProgressBean
import com.galmero.weihai.bean.SubscribeBean
import com.galmero.weihai.bean.SurveyStateBean
import com.galmero.weihai.bean.SystemMsgItem
import com.galmero.weihai.bean.TaskInfoBean
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.bean.TaskRecordItemBean
import com.galmero.weihai.bean.TenantInfo
import com.galmero.weihai.bean.ToolsUploadBean
import com.galmero.weihai.bean.TrackUploadBean
import com.galmero.weihai.bean.UpdateInfo
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.bean.WalletAuthBean
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.bean.WalletChargeItemBean
import com.galmero.weihai.bean.WalletPayeeInfoBean
import com.galmero.weihai.bean.WalletSpendBean
import com.galmero.weihai.bean.WechatQrCodeRespond
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.bean.WorkSearchResult
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.bean.YearReport

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation of this interface at runtime, so these annotations are the
 * whole contract. Changing a path, verb or parameter annotation changes the request on the wire,
 * and nothing at compile time checks it against the server. Each method is suspend and returns the
 * decoded type rather than a Response, so a non-2xx HTTP status reaches the caller as a thrown
 * HttpException, and every call site has to expect that exception.
 */
interface RequestService {

    /**
     * 登录
     */
    @POST("uac/login/web/nologins/account/loginIn")
    suspend fun login(@Body params: Map<String, String>): ResultImpl<LoginUserData>

    /**
     * 登出
     */
    @POST("uac/account/web/operation/loginOut")
    suspend fun logout(): ResultImpl<Any>

    /**
     * 发送验证码
     */
    @POST("uac/account/sendVC")
    suspend fun sendVC(@Body params: Map<String, String>): ResultImpl<Any>

    /**
     * 验证码检测
     */
    @POST("uac/account/checkVC")
    suspend fun checkVC(@Body params: Map<String, String>): ResultImpl<String>

    /**
     * 修改密码
     */
    @POST("uac/login/web/nologins/resetPassword")
    suspend fun resetPwd(@Body params: Map<String, String>): ResultImpl<Any>

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("uac/account/web/operation/setPassword")
    suspend fun newPwd(@FieldMap params: Map<String, String>): ResultImpl<Any>

    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("uac/login/web/nologins/validatePassword")
    suspend fun checkPwd(@FieldMap params: Map<String, String>): ResultImpl<Int>

    /**
     * 查询是否已经设置密码
     */
    @FormUrlEncoded
    @POST("uac/login/web/nologins/account/hasPassword")
    suspend fun checkHasPwd(@FieldMap params: Map<String, String>): ResultImpl<Boolean>

    /**
     * 校验密码
     */
    @FormUrlEncoded
    @POST("uac/web/portal/uac/nologins/verifyPassword")
    suspend fun verifyPassword(@FieldMap params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 更新用户状态
     */
    @POST("tum/xlc-ops-b/tum/web/user/updateUserStatus")
    suspend fun updateUserStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): ResultImpl<Any>

    /**
     * 根据账号获取归属公司
     */
    @FormUrlEncoded
    @POST("tum/xlc-ops-b/tum/web/tenant/nologins/preLoginV2")
    suspend fun getCompanys(@FieldMap params: Map<String, String>): ResultImpl<List<CompanyBeanItem>>

    /**
     * 根据TenantId获取公司详情
     */
    @FormUrlEncoded
    @POST("tum/xlc-ops-b/tum/web/tenant/getTenantById")
    suspend fun getTenantById(@FieldMap params: Map<String, String>): ResultImpl<TenantInfo>

    /**
     * 重复公司校验
     */
    @POST("tum/xlc-ops-b/tum/web/tenant/tenantRepeatLogic")
    suspend fun checkCertifyState(@Body body: HashMap<String, String>): ResultImpl<List<CertifyCompanyBean>>

    /**
     * pc扫码登陆
     */
    @GET("uac/web/portal/uac/qrScan")
    suspend fun qrWebScan(@QueryMap params: HashMap<String, String>): ResultImpl<String>

    /**
     * pc扫码登陆确认
     */
    @GET("uac/web/portal/uac/qrConfirm")
    suspend fun qrWebConfirm(@QueryMap params: HashMap<String, String>): ResultImpl<String>

    /**
     * 取消pc登陆
     */
    @GET("uac/web/portal/uac/qrCancel")
    suspend fun qrWebCancel(@QueryMap params: HashMap<String, String>): ResultImpl<String>

    /**
     * 查询审核模板
     */
    @POST("ops-open/web/portal/crm/common/auditTemplate")
    suspend fun getAuthTemplate(@Body param: HashMap<String, String>): ResultImpl<String>

    /**
     * Sends the map as application/x-www-form-urlencoded fields to ops-open/cfg/previewEncrypt and
     * unwraps a single String payload. getFileMask below posts to the same path with a
     * converter-serialised body, so the two methods differ only in how the same endpoint receives
     * its parameters.
     */
    @FormUrlEncoded
    @POST("ops-open/cfg/previewEncrypt")
    suspend fun previewEncrypt(@FieldMap params: Map<String, String>): ResultImpl<String>

    /**
     * Posts to the same previewEncrypt path as previewEncrypt, but the HashMap is serialised by
     * the converter as the request body rather than sent as form fields. Both methods return a
     * String payload inside ResultImpl.
     */
    @POST("ops-open/cfg/previewEncrypt")
    suspend fun getFileMask(@Body param: HashMap<String, String>): ResultImpl<String>

    /**
     * Posts the map as form fields to ops-open/cfg/config and decodes the wrapped payload as an
     * Int. With form encoding every value must already be a String, because the map type allows
     * nothing else.
     */
    @FormUrlEncoded
    @POST("ops-open/cfg/config")
    suspend fun checkMemberConfig(@FieldMap params: Map<String, String>): ResultImpl<Int>

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL and drop
     * any path segments the base URL carries, unlike the relative paths elsewhere in this
     * interface. For example, a base of host/api/ gives host/appCode/getKey, not
     * host/api/appCode/getKey. The map goes on the GET query string, and the key comes back as a
     * String.
     */
    @GET("/appCode/getKey")
    suspend fun getTrackKey(@QueryMap params: HashMap<String, String>): ResultImpl<String>

    /**
     * Also rooted at the host by its leading slash, so it skips any path prefix on the base URL,
     * just as getTrackKey does. The whole TrackUploadBean is serialised by the converter as the
     * body, and the reply payload is left untyped as Any.
     */
    @POST("/lo/re")
    suspend fun trackEvent(@Body params: TrackUploadBean): ResultImpl<Any>

    /**
     * Fetches dictionary entries as List<DicBean> from the crm common getDataDic route. The map is
     * the whole body, so the keys the caller puts in it are the only thing that selects what comes
     * back.
     */
    @POST("ops-open/web/portal/crm/common/getDataDic")
    suspend fun getUnivDic(@Body params: HashMap<String, String>): ResultImpl<List<DicBean>>

    /**
     * 获取权限列表
     */
    @POST("ops-open/acc/role/getLoginMenuAuthFlagList")
    suspend fun getAccountAuth(@Body params: HashMap<String, String>): ResultImpl<List<String>>

    /**
     * 获取搜索历史
     */
    @FormUrlEncoded
    @POST("ops-open/web/portal/openSearch/getSearchTerm")
    suspend fun getSearchHistory(@FieldMap params: HashMap<String, Any>): ResultImpl<List<String>>

    /**
     * Same form fields and List<String> result as getSearchHistory, sent to the nologins path.
     * Because the values are typed Any, Retrofit turns each one into a form field through its
     * string converter, which by default calls toString() on the value.
     */
    @FormUrlEncoded
    @POST("ops-open/nologins/getSearchTerm")
    suspend fun getSearchHistoryWithNologins(@FieldMap params: HashMap<String, Any>): ResultImpl<List<String>>

    /**
     * 移除历史记录
     */
    @FormUrlEncoded
    @POST("ops-open/web/portal/openSearch/remove")
    suspend fun removeHistory(@FieldMap params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * Form-encoded removal on the nologins path, paired with removeHistory. Retrofit rejects a
     * field map with a null key or null value by throwing IllegalArgumentException before any
     * request goes out. The non-null Any value type keeps Kotlin callers from passing nulls.
     */
    @FormUrlEncoded
    @POST("ops-open/nologins/remove")
    suspend fun removeHistoryWithNologins(@FieldMap params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 增加历史记录
     */
    @POST("ops-open/web/portal/openSearch/save")
    suspend fun saveHistory(@Body params: HashMap<String, Any>): ResultImpl<Any>

    @POST("ops-open/nologins/save")
    suspend fun saveHistoryWithNologins(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 搜索
     */
    @POST("ops-open/web/portal/openSearch/search")
    suspend fun search(@Body params: HashMap<String, Any>): ResultImpl<WorkSearchResult>

    /**
     * Search on the nologins path. The map is passed through unchanged as the body, and the result
     * is the same WorkSearchResult that search decodes.
     */
    @POST("ops-open/nologins/search")
    suspend fun searchWithNologins(@Body params: HashMap<String, Any>): ResultImpl<WorkSearchResult>

    /**
     * 搜索类型
     */
    @POST("ops-open/web/portal/openSearch/getTabs")
    suspend fun searchTab(@Body params: HashMap<String, Any>): ResultImpl<List<SearchTabItem>>

    /**
     * Search tab list on the nologins path, mirroring searchTab with the same map body and
     * List<SearchTabItem> result.
     */
    @POST("ops-open/nologins/getTabs")
    suspend fun searchTabWithNologins(@Body params: HashMap<String, Any>): ResultImpl<List<SearchTabItem>>

    /**
     * 获取搜索跳转目标路由
     */
    @POST("ops-open/web/portal/openSearch/getTarget")
    suspend fun getJumpInfo(@Body params: Any): ResultImpl<JumpInfo>

    /**
     * 获取多租户版本信息
     */
    @POST("ops-open/web/portal/tum/getTenantSystem")
    suspend fun getTenantSystem(@Body params: HashMap<String, String>): ResultImpl<List<String>>

    /**
     * 升级检测
     */
    @POST("wpm/xlc-ops-b/nologins/nol/wpm/web/appControl/check")
    suspend fun checkUpdate(@Body params: HashMap<String, String>): ResultImpl<UpgradeInfo>

    /**
     * 最新版本检测
     */
    @POST("wpm/xlc-ops-b/nologins/nol/wpm/web/appControl/checkLatest")
    suspend fun checkUpdateLatest(@Body params: HashMap<String, String>): ResultImpl<UpgradeInfo>

    /**
     * 获取更新列表
     */
    @POST("ops-open/web/portal/helpcenter/list")
    suspend fun getUpdateList(@Body params: Map<String, String>): ResultImpl<List<UpdateInfo>>

    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody

    /**
     * 获取礼彩组织树
     */
    @POST("avatar/open/ums/org-tree")
    suspend fun getLecaiTree(@Body params: HashMap<String, Any>): ResultImpl<List<LeCaiTreeData>>

    /**
     * 获取具体图表
     */
    @POST("avatar/report/data/{url}")
    suspend fun getChartData(
        @Body params: RequestParamsBean,
        @Path("url") url: String
    ): ResultImpl<ChartBean>

    /**
     * Posts to a URL the caller supplies, with no body parameter, so Retrofit sends an empty
     * request body. Any query string built into remoteUrl is the only input the server gets, and
     * the payload decodes as YearReport.
     */
    @POST
    suspend fun hasYearReport(@Url remoteUrl:String): ResultImpl<YearReport>

    /**
     * 获取筛选项数据
     */
    @POST("avatar/report/distinct")
    suspend fun getFilter(@Body params: RequestParamsBean): ResultImpl<List<Map<String, FilterItemModel>>>

    /**
     * ai一句话生成bi
     */
    @POST("avatar/open/chat/data")
    suspend fun getAIBIData(@Body params: HashMap<String, Any>): ResultImpl<ChartBean>

    /**
     * 获取节假日
     */
    @GET("avatar/open/holiday/{year}")
    suspend fun getHoliday(@Path("year") year: String): ResultImpl<List<Holiday>>

    /**
     * 获取报表集合
     */
    @POST("avatar/plan/get")
    suspend fun getReport(@Body params: HashMap<String, Any>): ResultImpl<List<ReportBean>>

    /**
     * Variant of getReport at plan/get/dir. The payload decodes as a map from a string key to
     * ReportListBean instead of a flat List<ReportBean>, so switching a caller between the two
     * means changing how it reads the result.
     */
    @POST("avatar/plan/get/dir")
    suspend fun getNewReport(@Body params: HashMap<String, Any>): ResultImpl<HashMap<String, ReportListBean>>

    /**
     * 获取单个看板内容
     */
    @POST("avatar/plan/get/charts")
    suspend fun getBoard(@Body params: HashMap<String, Any>): ResultImpl<BoardBean>

    /**
     * 获取订阅目录
     */
    @GET("avatar/plan/widget/sub")
    suspend fun getSubsribeList(): ResultImpl<List<BoardItemBean>>

    /**
     * 新增订阅数据
     */
    @POST("avatar/plan/widget/sub")
    suspend fun saveSubsribeItem(@Body params: List<AddSubscribeBean>): ResultImpl<Any>

    /**
     * 调整订阅排序
     */
    @POST("avatar/plan/widget/sub/mv")
    suspend fun moveSubsribeSort(@Body params: List<SubscribeBean>): ResultImpl<Any>

    /**
     * 删除订阅数据
     */
    @POST("avatar/plan/widget/sub/del")
    suspend fun cancelSubsribeItem(@Body params: List<AddSubscribeBean>): ResultImpl<Any>

    /**
     * 获取指定看板
     */
    @GET("avatar/plan/{id}")
    suspend fun getBoardDet(@Path("id") id: String): ResultImpl<BoardBean>

    /**
     * 获取用户组件权限配置
     */
    @GET("avatar/open/widget/config/{type}")
    suspend fun getTypeConfig(@Path("type") type: Int): ResultImpl<List<BoardItemBean>>

    /**
     * 获取所有服务
     */
    @POST("ops-open/web/portal/crm/services")
    suspend fun getAllService(@Body params: Map<String, @JvmSuppressWildcards Any>): ResultWithAdditional<List<WorkServiceItem>?, List<String>?>

    /**
     * The nologins twin of getAllService. ResultWithAdditional carries a second payload typed as a list of
     * strings alongside the service list.
     */
    @POST("ops-open/nologins/web/portal/crm/services")
    suspend fun getAllServiceWithNologins(@Body params: Map<String, @JvmSuppressWildcards Any>): ResultWithAdditional<List<WorkServiceItem>?, List<String>?>

    /**
     * 获取BI权限
     */
    @POST("ops-open/web/portal/crm/avatar")
    suspend fun getBiAuthority(@Body params: HashMap<String, Any>): ResultImpl<WorkServiceItem>

    /**
     * 获取首页标签
     */
    @POST("ops-open/web/portal/crm/workBench")
    suspend fun getHomeTab(@Body params: HashMap<String, Any>): ResultImpl<MutableList<ReportBean>>

    /**
     * 首页标签排序
     */
    @POST("ops-open/web/portal/crm/userSort")
    suspend fun sortHomeTab(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 同步服务排序
     */
    @POST("ops-open/web/portal/crm/userSort")
    suspend fun syncServiceOrder(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * Posts with an empty body to a URL the caller supplies and decodes WorkBeanResultBean.
     * Nothing in the signature sets it apart from getAppWorkbenchNotLogin, so the URL the caller
     * passes alone decides which server route is hit.
     */
    @POST
    suspend fun getAppWorkbench(@Url remoteUrl: String): ResultImpl<WorkBeanResultBean>

    /**
     * Same shape as getAppWorkbench: an empty-body POST to a caller-given URL with the same result
     * type. As a separate method it keeps call sites apart, though Retrofit builds the same
     * request whenever the URL is the same.
     */
    @POST
    suspend fun getAppWorkbenchNotLogin(@Url remoteUrl: String): ResultImpl<WorkBeanResultBean>

    @FormUrlEncoded
    @POST("ops-open/web/portal/workbench/getAppWorkbench")
    suspend fun getWorkbenchData(@FieldMap params: HashMap<String, String>): ResultImpl<WorkBeanResultBean>

    /**
     * nologins counterpart of getWorkbenchData, with the same form fields and result. The nologins
     * segment sits right after ops-open, before web/portal.
     */
    @FormUrlEncoded
    @POST("ops-open/nologins/web/portal/workbench/getAppWorkbench")
    suspend fun getWorkbenchDataNotLogin(@FieldMap params: HashMap<String, String>): ResultImpl<WorkBeanResultBean>

    /**
     * 获取地图字段联动动态规则
     */
    @GET("avatar/field/link/rules")
    suspend fun getMapRuler(): ResultImpl<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>

    /**
     * 获取排序规则
     */
    @GET("avatar/field/order-ruler")
    suspend fun getOrderRuler(): ResultImpl<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>

    /**
     * 获取首页课程
     */
    @POST("ops-open/web/portal/aggregation")
    suspend fun homeCourse(@Body params: Map<String, String>): ResultImpl<CourseBean>

    @POST("ops-open/nologins/web/portal/aggregation")
    suspend fun homeCourseWithNologins(@Body params: Map<String, String>): ResultImpl<CourseBean>

    /**
     * 关于我们
     */
    @POST("ops-open/web/portal/weihai/info")
    suspend fun aboutUs(): ResultImpl<AboutInfo>

    /**
     * No-argument POST on the nologins path, so Retrofit sends an empty body. It decodes the same
     * AboutInfo as aboutUs.
     */
    @POST("ops-open/nologins/web/portal/weihai/info")
    suspend fun aboutUsWithNologins(): ResultImpl<AboutInfo>

    /**
     * 检查关于我们是否启用
     */
    @POST("ops-open/web/portal/weihai/checkEnabled")
    suspend fun checkAboutUs(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * nologins twin of checkAboutUs with the same String map body. The payload is left as Any, so
     * no structured type is bound to it.
     */
    @POST("ops-open/nologins/web/portal/weihai/checkEnabled")
    suspend fun checkAboutUsWithNologins(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取地址选项
     */
    @POST("ops-open/web/portal/crm/common/getAreas")
    suspend fun getAreas(@Body params: HashMap<String, String>): ResultImpl<List<AreasBean>>

    /**
     * 获取个人信息
     */
    @POST("ops-open/center/myinfo/query")
    suspend fun getMineInfo(@Body params: HashMap<String, String>): ResultImpl<MineInfoBean>

    /**
     * 更新头像
     */
    @POST("uac/web/portal/uac/updateHeadUrl")
    suspend fun uploadUrl(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 上传图片
     */
    @Multipart
    @POST("ops-open/upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ResultImpl<AvatarBean>

    /**
     * 服务简要列表
     */
    @POST("ops-open/web/portal/crm/listServiceSimple")
    suspend fun myAppInfo(@Body params: HashMap<String, String>): ResultImpl<List<FilterAppInfo>>

    /**
     * 消息列表
     */
    @POST("ops-open/web/portal/message/myPageList")
    suspend fun messageList(@Body map: HashMap<String, Any>): ResultImpl<List<MessageItem>>

    /**
     * nologins variant of messageList, posting the same Any-valued map and decoding
     * List<MessageItem>.
     */
    @POST("ops-open/nologins/web/portal/message/myPageList")
    suspend fun messageListNotLogin(@Body map: HashMap<String, Any>): ResultImpl<List<MessageItem>>

    /**
     * 系统消息查询
     */
    @POST("ops-open/web/portal/message/getSystemList")
    suspend fun sysMsgList(@Body map: HashMap<String, Any>): ResultImpl<List<SystemMsgItem>>

    /**
     * nologins variant of sysMsgList, with an identical body and a List<SystemMsgItem> result.
     */
    @POST("ops-open/nologins/web/portal/message/getSystemList")
    suspend fun sysMsgListWithNologins(@Body map: HashMap<String, Any>): ResultImpl<List<SystemMsgItem>>

    /**
     * 消息详情
     */
    @POST("ops-open/web/portal/content/detail")
    suspend fun getMsgDetail(@Body map: HashMap<String, Any>): ResultImpl<MsgDetailBean>

    /**
     * nologins variant of getMsgDetail, decoding MsgDetailBean from the content/detail route. That
     * route differs from content/getDetail, which getServiceCaseDet uses.
     */
    @POST("ops-open/nologins/web/portal/content/detail")
    suspend fun getMsgDetailNotLogin(@Body map: HashMap<String, Any>): ResultImpl<MsgDetailBean>

    /**
     * 查询是否有系统消息
     */
    @POST("ops-open/web/portal/message/checkSystemMessage")
    suspend fun checkSystemMessage(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 未读消息
     */
    @POST("ops-open/web/portal/message/newCount")
    suspend fun newCount(@Body map: HashMap<String, Any>): ResultImpl<Int>

    /**
     * 更新消息状态
     */
    @POST("ops-open/web/portal/message/modifyReadStatus")
    suspend fun updateMsgStatus(@Body map: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 获取推送状态
     */
    @FormUrlEncoded
    @POST("message/xlc-ops-b/message/web/jpush/getRegistrationIdStatusForApp")
    suspend fun getNotifyStatus(@FieldMap map: HashMap<String, String>): ResultImpl<HashMap<String, Int>>

    /**
     * 更新推送状态
     */
    @FormUrlEncoded
    @POST("message/xlc-ops-b/message/web/jpush/updateRegistrationIdStatus")
    suspend fun updateNotifyStatus(@FieldMap map: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 获取报名状态
     */
    @POST("ops-open/web/portal/offline/enrollStatusList")
    suspend fun getEnrollStatusList(@Body map: HashMap<String, Any>): ResultImpl<List<EnrollStatusRespond>>

    /**
     * nologins variant of getEnrollStatusList, with the same map body and
     * List<EnrollStatusRespond> result.
     */
    @POST("ops-open/nologins/web/portal/offline/enrollStatusList")
    suspend fun getEnrollStatusListNotLogin(@Body map: HashMap<String, Any>): ResultImpl<List<EnrollStatusRespond>>

    /**
     * 获取部门用户列表
     */
    @POST("crm-b/dept/getDeptUserList")
    suspend fun getDeptUserList(@Body map: HashMap<String, Any>): ResultImpl<List<DeptUserRespond>>

    /**
     * 获取品牌列表
     */
    @POST("crm-b/brand/brands")
    suspend fun getbrandsList(@Body params: BrandsRequest): ResultImpl<List<DeptUserRespond>>

    /**
     * 获取报名信息
     */
    @POST("ops-open/web/portal/course/enrollInfo")
    suspend fun getEnrollInfo(@Body map: HashMap<String, String>): ResultImpl<EnrollInfoRespond>

    /**
     * 获取咨询小程序信息
     */
    @POST("ops-open/web/portal/crm/getZxMiniProgram")
    suspend fun connect(@Body map: HashMap<String, Any>): ResultImpl<ConnectInfo>

    /**
     * nologins variant of connect, posting the same Any-valued map and returning ConnectInfo.
     */
    @POST("ops-open/nologins/web/portal/crm/getZxMiniProgram")
    suspend fun connectWithNologins(@Body map: HashMap<String, Any>): ResultImpl<ConnectInfo>

    /**
     * 获取投诉渠道
     */
    @POST("ops-open/web/portal/crm/complaint/channel")
    suspend fun connectUs(@Body params: HashMap<String, String>): ResultImpl<FeedBackBean>

    /**
     * 订单查询
     */
    @POST("ops-open/center/myinfo/orders")
    suspend fun ordersList(@Body map: HashMap<String, Any>): ResultImpl<List<OrderListRespond>>

    /**
     * 获取课程列表
     */
    @POST("ops-open/center/myinfo/courseList")
    suspend fun coursesList(@Body map: HashMap<String, Any>): ResultImpl<MutableList<CourseListRespond>>

    /**
     * 服务查询
     */
    @POST("ops-open/center/myinfo/services")
    suspend fun serviceList(@Body map: HashMap<String, Any>): ResultImpl<List<ServiceListRespond>>

    /**
     * 前台获取应用详情
     */
    @POST("ops-open/web/portal/crm/service/detail")
    suspend fun appInfo(@Body params: Map<String, String>): ResultImpl<AppInfoBean>

    @POST("ops-open/nologins/web/portal/crm/service/detail")
    suspend fun appInfoNotLogin(@Body params: Map<String, String>): ResultImpl<AppInfoBean>

    /**
     * 检查是否重复认证
     */
    @POST("ops-open/web/portal/customerAuth/checkRepeat")
    suspend fun checkCertify(@Body map: HashMap<String, String>): ResultImpl<Any>

    /**
     * 检测是否是CRM
     */
    @POST("ops-open/web/portal/crm/checkIfCrm")
    suspend fun checkIfCrm(): ResultImpl<Any>

    /**
     * 发送邮箱验证码
     */
    @POST("ops-open/web/portal/crm/common/sendEmailCode")
    suspend fun sendEmailCode(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 邮件验证码校验
     */
    @POST("ops-open/web/portal/crm/common/validateEmailCode")
    suspend fun checkEmailCode(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 修改常用工具
     */
    @POST("ops-open/web/portal/function/ele/modify")
    suspend fun addAllTool(@Body params: ToolsUploadBean): ResultImpl<Any>

    /**
     * 添加单个常用工具
     */
    @POST("ops-open/web/portal/function/ele/add")
    suspend fun addTool(@Body params: HashMap<String, String?>): ResultImpl<Any>

    /**
     * 常用工具排序
     */
    @POST("ops-open/web/portal/function/sort")
    suspend fun sortTool(@Body params: HashMap<String, Array<String>>): ResultImpl<Any>

    /**
     * 移除常用工具
     */
    @POST("ops-open/web/portal/function/remove")
    suspend fun removeTool(@Body params: HashMap<String, Array<String>>): ResultImpl<Any>

    /**
     * 获取我的常用工具
     */
    @POST("ops-open/web/portal/function/ele/myList")
    suspend fun getCommonTool(@Body params: Map<String, String>): ResultImpl<List<CommonToolItem>>

    /**
     * 获取更多工具
     */
    @POST("ops-open/web/portal/function/ele/list")
    suspend fun getMoreTool(@Body params: Map<String, String>): ResultImpl<List<MoreToolsBean>>

    /**
     * 根据业务id获取功能
     */
    @POST("ops-open/web/portal/function/ele/getEleByBizId")
    suspend fun getCommonFuncId(@Body params: HashMap<String, String>): ResultImpl<MemberCheckBean>

    /**
     * 申请入驻
     */
    @POST("ops-open/web/portal/customerAuth/add")
    suspend fun customAuthCreate(@Body bean: CustomerCreateBean): ResultImpl<Any>

    /**
     * 提交钱包激活信息
     */
    @POST("ops-open/web/portal/customerWalletAuth/add")
    suspend fun uploadActivateInfo(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取钱包支付账户
     */
    @POST("ops-open/appWallet/querySubAccount")
    suspend fun getPayeeInfo(): ResultImpl<WalletPayeeInfoBean>

    /**
     * 检测常用工具
     */
    @POST("ops-open/web/portal/function/ele/check")
    suspend fun checkItemTool(@Body params: HashMap<String, String>): ResultImpl<Boolean>

    /**
     * 保存引导状态
     */
    @POST("ops-open/web/portal/userOnceLog/save")
    suspend fun syncGuideState(@Body params: HashMap<String, String>): ResultImpl<Boolean>

    /**
     *  获取引导状态
     */
    @POST("ops-open/web/portal/userOnceLog/query")
    suspend fun getGuideState(@Body params: HashMap<String, String>): ResultImpl<Boolean>

    /**
     * 设置物料
     */
    @POST("ops-open/web/portal/skin/mat/define")
    suspend fun modifyMatIp(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 自定义皮肤
     */
    @POST("ops-open/web/portal/skin/define")
    suspend fun modifyDecoration(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 获取皮肤
     */
    @POST("ops-open/web/portal/skin/query")
    suspend fun queryDecoration(@Body params: HashMap<String, String>): ResultImpl<DecorationBean>

    /**
     * Lists the skins available as MutableList<DecorationItemBean>. getCurrentDecoration and
     * decorationSwitch, next to it, read the active skin and post a change on the same skin
     * routes.
     */
    @POST("ops-open/web/portal/skin/available")
    suspend fun getDecorationList(@Body params: HashMap<String, String>): ResultImpl<MutableList<DecorationItemBean>>

    /**
     * Reads the skin currently applied as a single DecorationItemBean, the same type as each entry
     * returned by getDecorationList.
     */
    @POST("ops-open/web/portal/skin/queryCurrent")
    suspend fun getCurrentDecoration(@Body params: HashMap<String, String>): ResultImpl<DecorationItemBean>

    /**
     * Posts a skin change to skin/modify with String values only. By contrast, modifyDecoration
     * posts an Any-valued map to skin/define.
     */
    @POST("ops-open/web/portal/skin/modify")
    suspend fun decorationSwitch(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Posts an Any-valued map to skin/check and leaves the payload untyped.
     */
    @POST("ops-open/web/portal/skin/check")
    suspend fun checkDecorationAuth(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 充值
     */
    @POST("ops-open/web/portal/wallet/recharge/prepare")
    suspend fun getChargePrepare(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 获取行业列表
     */
    @POST("ops-open/web/portal/crm/common/getIndustryList")
    suspend fun getIndustryList(): ResultImpl<List<IndustryBean>>

    /**
     * 创建订单
     */
    @POST("ops-open/web/portal/order/create")
    suspend fun billCreate(@Body bill: BillCreateBean): ResultImpl<BillCreateBean>

    /**
     * 计算账单
     */
    @POST("ops-open/web/portal/order/calculate")
    suspend fun orderCalculate(@Body order: BillCreateBean): ResultImpl<BillCalculateResultBean>

    /**
     * 获取服务品类
     */
    @POST("ops-open/web/portal/crm/common/getSaleCertsList")
    suspend fun getProductServiceType(): ResultImpl<ServiceTypeBean>

    /**
     * 获取协议附件
     */
    @POST("ops-open/web/portal/crm/common/attachFile")
    suspend fun getProtocolInfo(@Body params: HashMap<String, String>): ResultImpl<String>

    /**
     * Same shape as getAuthTemplate, a String map in and a String payload out, but on the wallet
     * sub-path of the crm common auditTemplate route.
     */
    @POST("ops-open/web/portal/crm/common/wallet/auditTemplate")
    suspend fun getWalletTemplate(@Body params: HashMap<String, String>): ResultImpl<String>

    /**
     * 取消订单校验
     */
    @POST("ops-open/web/portal/order/cancelCheck")
    suspend fun cancelCheck(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取微信支付签名
     */
    @POST("ops-open/payment/wechatpay")
    suspend fun getWxPreparePayInfo(@Body param: HashMap<String, String>): ResultImpl<WxPrepareBean>

    /**
     * 取消对公支付
     */
    @POST("ops-open/web/portal/wallet/recharge/cancel")
    suspend fun cancelCorporatePay(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取支付宝支付信息
     */
    @POST("ops-open/payment/alipay")
    suspend fun getAliPreparePayInfo(@Body param: HashMap<String, String>): ResultImpl<String>

    /**
     * 查询支付二维码
     */
    @POST("ops-open/web/portal/order/wechatQrCode")
    suspend fun getWechatQrCode(@Body param: HashMap<String, String>): ResultImpl<WechatQrCodeRespond>

    /**
     * 创建美丽服务订单
     */
    @POST("ops-open/web/portal/crm/jm/order/create")
    suspend fun getPrepareInfo(@Body param: SceneBeautyOrderCreateBean): ResultImpl<JmOrderResultBean>

    /**
     * 标记首次签到协议
     */
    @POST("ops-open/web/portal/offlineCourse/markFirst")
    suspend fun firstCheckSignInProtocol(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取审核协议
     */
    @POST("ops-open/web/portal/crm/common/auditProtocol")
    suspend fun getPrivateInfo(@Body param: HashMap<String, String>): ResultImpl<String>

    /**
     * 匹配品牌
     */
    @POST("ops-open/web/portal/crm/common/commonBrands")
    suspend fun searchBrand(@Body param: HashMap<String, String>): ResultImpl<List<BrandMatchBean>>

    /**
     * Posts to the same commonBrands path with the same map and result type as searchBrand, so
     * Retrofit builds an identical request. The second name only keeps call sites apart.
     */
    @POST("ops-open/web/portal/crm/common/commonBrands")
    suspend fun searchBrand2(@Body param: HashMap<String, String>): ResultImpl<List<BrandMatchBean>>

    /**
     * 申请加入公司
     */
    @POST("ops-open/acc/user/apply")
    suspend fun applyToCompany(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 确认申请
     */
    @POST("ops-open/acc/user/confirmApply")
    suspend fun confirmApply(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取申请详情
     */
    @POST("ops-open/acc/user/getApplyDetail")
    suspend fun applyInfoDet(@Body params: HashMap<String, String>): ResultImpl<CertifyApplyDetBean>

    /**
     * 审批列表
     */
    @POST("workflow/xlc-ops-b/workflow/web/portal/approve/approvePage")
    suspend fun applyList(@Body params: HashMap<String, Any>): ResultImpl<List<ApplyListInfo>>

    /**
     * nologins variant of applyList. Here the nologins segment comes after the workflow/xlc-ops-b
     * prefix, not after the first segment as in the ops-open routes, so the ops-open pattern
     * cannot be copied to this service.
     */
    @POST("workflow/xlc-ops-b/nologins/workflow/web/portal/approve/approvePage")
    suspend fun applyListWithNologins(@Body params: HashMap<String, Any>): ResultImpl<List<ApplyListInfo>>

    /**
     * 清除更新缓存
     */
    @POST("joyhr/xlc-ops-b/joyhr/web/permFun/clearNeedRefresh")
    suspend fun clearRefresh(): ResultImpl<Any>

    @POST("joyhr/xlc-ops-b/joyhr/web/nologins/itemMap/getItemList")
    suspend fun getPhoneAreaCode(@QueryMap params: HashMap<String, String>): ResultImpl<List<PhoneAreaCodeBean>>

    /**
     * 钱包支付
     */
    @POST("ops-open/payment/walletPay")
    suspend fun walletPay(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取钱包详情
     */
    @POST("ops-open/appWallet/getDetail")
    suspend fun getWalletDet(): ResultImpl<WalletBean>

    /**
     * 获取优惠券数量
     */
    @POST("ops-open/web/portal/coupon/count")
    suspend fun getCouponCounts(@Body param: HashMap<String, String>): ResultImpl<MineInfoBean>

    /**
     * 获取优惠券列表
     */
    @POST("ops-open/web/portal/coupon/ownedList")
    suspend fun getCouponList(@Body param: HashMap<String, Any>): ResultImpl<List<CouponItemBean>>

    /**
     * 可分享优惠券列表
     */
    @POST("ops-open/web/portal/coupon/shareList")
    suspend fun getSharedCouponList(@Body param: HashMap<String, Any>): ResultImpl<List<CouponItemBean>>

    /**
     * 获取可领取优惠券
     */
    @POST("ops-open/web/portal/coupon/tenantToAcquireList")
    suspend fun getAcquireCouponList(@Body param: HashMap<String, Int>): ResultImpl<List<CouponItemBean>>

    /**
     * 获取优惠券详情
     */
    @POST("ops-open/web/portal/coupon/detail")
    suspend fun getCouponDet(@Body param: HashMap<String, String>): ResultImpl<CouponItemBean>

    /**
     * 匿名获取优惠券详情
     */
    @POST("ops-open//nologins/web/portal/coupon/detail")
    suspend fun getCouponDetNotLogin(@Body param: HashMap<String, String>): ResultImpl<CouponItemBean>

    /**
     * 生成分享信息
     */
    @POST("ops-open/web/portal/share/generate")
    suspend fun shareGenerate(@Body param: HashMap<String, Any>): ResultImpl<ShareGenerateResult>

    /**
     * 修改分享渠道
     */
    @POST("ops-open/web/portal/share/modifyChannel")
    suspend fun modifyChannel(@Body param: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 获取会员等级信息
     */
    @POST("ops-open/web/portal/memprogram/getLevelInfo")
    suspend fun getMineLevelInfo(@Body param: HashMap<String, String>): ResultImpl<LevelInfoBean>

    /**
     * 获取会员等级列表
     */
    @POST("ops-open/web/portal/memprogram/getSystemTenantLevel")
    suspend fun getCenterLevelInfo(@Body param: HashMap<String, String>): ResultImpl<MutableList<MemberItemBean>>

    /**
     * 分享重新登录
     */
    @POST("ops-open/web/portal/share/reLogin")
    suspend fun reLogin(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取任务权益列表
     */
    @POST("ops-open//web/portal/memprogram/queryTenantTaskListPage")
    suspend fun getMemberTaskList(@Body param: HashMap<String, Any>): ResultImpl<MutableList<TaskInfoBean>>

    /**
     * 获取当前任务列表
     */
    @POST("ops-open/web/portal/memprogram/queryTenantCurrentTaskList")
    suspend fun getCurrentTaskList(@Body param: HashMap<String, String>): ResultImpl<MutableList<TaskItemBean>>

    /**
     * 获取权益记录
     */
    @POST("ops-open/web/portal/memprogram/acquireList")
    suspend fun getTaskRecordList(@Body param: HashMap<String, Any>): ResultImpl<MutableList<TaskRecordItemBean>>

    /**
     * 领取优惠券
     */
    @POST("ops-open/web/portal/coupon/acquire")
    suspend fun acquireItemCoupon(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 领取积分
     */
    @POST("ops-open/web/portal/memprogram/acquirePoints")
    suspend fun acquireMemberPoint(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取钱包认证结果
     */
    @POST("ops-open/web/portal/customerWalletAuth/detail")
    suspend fun getWalletAuthResult(@Body param: HashMap<String, String>): ResultImpl<WalletAuthBean>

    /**
     * 已开放城市列表
     */
    @POST("ops-open/web/portal/crm/common/listCityGroup")
    suspend fun getOpenCityList(@Body param: HashMap<String, Any>): ResultImpl<List<CityInfo>>

    /**
     * 切换公司
     */
    @POST("ops-open/web/portal/uac/switchTenant")
    suspend fun switchCompany(@Body params: Map<String, String>): ResultImpl<LoginUserData>

    /**
     * 获取登录租户列表
     */
    @FormUrlEncoded
    @POST("tum/xlc-ops-b/web/portal/tum/getTenantExpireInfoByList")
    suspend fun getLoginTenants(@FieldMap params: HashMap<String, String>): ResultImpl<MutableList<CompanyBeanItem>>

    /**
     * 获取多语言信息
     */
    @POST("ops-open/nologins/web/portal/common/getI18NInfo")
    suspend fun getI18NInfo(@Body params: HashMap<String, String>): ResultImpl<HashMap<String, String>>

    /**
     * 同步语言
     */
    @POST("ops-open/i18n/lang/re")
    suspend fun syncLanguage(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 建议反馈
     */
    @POST("ops-open/web/portal/suggest/addSuggest")
    suspend fun addSuggest(@Body param: HashMap<String, Any>): ResultImpl<Any>

    /**
     * 建议反馈列表
     */
    @POST("ops-open/web/portal/suggest/getListByPage")
    suspend fun getFeedbackHistoryList(@Body param: HashMap<String, Any>): ResultImpl<MutableList<FeedbackItemBean>>

    /**
     * Posts to suggest/getById and leaves the payload untyped as Any. getFeedbackItem below hits
     * the same path and binds the payload to FeedbackItemBean, which is the call to use when
     * fields must be read.
     */
    @POST("ops-open/web/portal/suggest/getById")
    suspend fun getFeedbackDet(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Same path and String map as getFeedbackDet, but the payload binds to FeedbackItemBean, the
     * type also used for each row of getFeedbackHistoryList.
     */
    @POST("ops-open/web/portal/suggest/getById")
    suspend fun getFeedbackItem(@Body params: HashMap<String, String>): ResultImpl<FeedbackItemBean>

    /**
     * Fetches feedback messages from suggest/fetch/latest as List<FeedBackMessageBean>, taking
     * only String values in its body.
     */
    @POST("ops-open/web/portal/suggest/fetch/latest")
    suspend fun getFeedbackLatestList(@Body params: HashMap<String, String>): ResultImpl<List<FeedBackMessageBean>>

    /**
     * Fetches from suggest/fetch/history with an Any-valued map, unlike the String-only latest
     * call. It decodes the same FeedBackMessageBean list, so both results share one item type.
     */
    @POST("ops-open/web/portal/suggest/fetch/history")
    suspend fun getFeedbackMessageList(@Body params: HashMap<String, Any>): ResultImpl<List<FeedBackMessageBean>>

    /**
     * Posts a String map to suggest/read; the payload is left as Any.
     */
    @POST("ops-open/web/portal/suggest/read")
    suspend fun syncFeedbackUnread(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * 获取租户过期信息
     */
    @POST("tum/xlc-ops-b/web/portal/tum/getTenantExpireInfo")
    suspend fun expireInfo(): ResultImpl<List<ExpireInfo>>

    /**
     * 获取美丽服务推荐
     */
    @POST("ops-open/web/portal/crm/jm/recommend")
    suspend fun getJmRecommend(@Body param: HashMap<String, Any>): ResultImpl<ServiceRecommend>

    /**
     * 获取美丽服务列表
     */
    @POST("ops-open/web/portal/crm/jm/pageList")
    suspend fun getServiceProductList(@Body param: HashMap<String, String>): ResultImpl<MutableList<ServiceProductBean>>

    /**
     * nologins variant of getServiceProductList, with the same String map and a
     * MutableList<ServiceProductBean> result.
     */
    @POST("ops-open/nologins/web/portal/crm/jm/pageList")
    suspend fun getServiceProductListNotLogin(@Body param: HashMap<String, String>): ResultImpl<MutableList<ServiceProductBean>>

    /**
     * 美丽商品详情
     */
    @POST("ops-open/web/portal/crm/jm/getServiceDetail")
    suspend fun getSceneBeautyDet(@Body param: HashMap<String, String>): ResultImpl<SceneBeautyDetBean>

    /**
     * nologins variant of getSceneBeautyDet, decoding SceneBeautyDetBean from the same jm
     * getServiceDetail route.
     */
    @POST("ops-open/nologins/web/portal/crm/jm/getServiceDetail")
    suspend fun getSceneBeautyDetNotLogin(@Body param: HashMap<String, String>): ResultImpl<SceneBeautyDetBean>

    /**
     * Reads the jm getPriceConfig route with a String map and decodes PriceConfigBean.
     */
    @POST("ops-open/web/portal/crm/jm/getPriceConfig")
    suspend fun getLimitConfig(@Body param: HashMap<String, String>): ResultImpl<PriceConfigBean>


    /**
     * Sends a whole ServiceAddressBean as the body to address/modify. getAddressList returns the
     * same bean type, so an address it lists can be posted back here as is.
     */
    @POST("ops-open/web/portal/crm/jm/address/modify")
    suspend fun addressModify(@Body param: ServiceAddressBean): ResultImpl<Any>

    /**
     * No-argument POST, so the body is empty. It lists entries from address/listByUserId as
     * MutableList<ServiceAddressBean>, and this signature passes no user id.
     */
    @POST("ops-open/web/portal/crm/jm/address/listByUserId")
    suspend fun getAddressList(): ResultImpl<MutableList<ServiceAddressBean>>

    /**
     * Deletes through address/delete with a String map; the payload is Any.
     */
    @POST("ops-open/web/portal/crm/jm/address/delete")
    suspend fun deleteAddress(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * Posts a String map to address/updateDefault; the reply carries no typed data.
     */
    @POST("ops-open/web/portal/crm/jm/address/updateDefault")
    suspend fun updateDefaultAddress(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * Pages jm orders from order/getPageList. Each row is a JmOderDetBean, the same type
     * getJmOrderDet returns for one order.
     */
    @POST("ops-open/web/portal/crm/jm/order/getPageList")
    suspend fun getJmOrderList(@Body param: HashMap<String, Any>): ResultImpl<MutableList<JmOderDetBean>>

    /**
     * Reads one jm order as JmOderDetBean, the row type of getJmOrderList.
     */
    @POST("ops-open/web/portal/crm/jm/order/getDetail")
    suspend fun getJmOrderDet(@Body param: HashMap<String, String>): ResultImpl<JmOderDetBean>

    /**
     * Cancels through the jm order/cancel route with a String map. It is distinct from cancelOrder
     * and productOrderCancel, which post to other order paths.
     */
    @POST("ops-open/web/portal/crm/jm/order/cancel")
    suspend fun jmOrderCancel(@Body param: HashMap<String, String>): ResultImpl<Any>

    /**
     * Reads detail from course/online/detail as CourseOnlineDetBean, posting a String map.
     */
    @POST("ops-open/web/portal/course/online/detail")
    suspend fun getCourseOnlineDet(@Body params: HashMap<String, String>): ResultImpl<CourseOnlineDetBean>

    /**
     * nologins variant of getCourseOnlineDet. getCourseOnlineDetWithNologins below declares the
     * exact same path, body and result, so the two build identical requests.
     */
    @POST("ops-open/nologins/web/portal/course/online/detail")
    suspend fun getCourseOnlineDetNotLogin(@Body params: HashMap<String, String>): ResultImpl<CourseOnlineDetBean>

    /**
     * Same path, String map body and CourseOnlineDetBean result as getCourseOnlineDetNotLogin.
     */
    @POST("ops-open/nologins/web/portal/course/online/detail")
    suspend fun getCourseOnlineDetWithNologins(@Body params: HashMap<String, String>): ResultImpl<CourseOnlineDetBean>

    /**
     * Reads course/online/getCoursewareDetail as CoursewareDetBean.
     */
    @POST("ops-open/web/portal/course/online/getCoursewareDetail")
    suspend fun getCoursewareDet(@Body param: HashMap<String, String>): ResultImpl<CoursewareDetBean>

    /**
     * Posts a whole StudyProgressBean as the body to upStudyStatus; the payload is left as Any.
     */
    @POST("ops-open/web/portal/course/online/upStudyStatus")
    suspend fun onProgressSync(@Body param: StudyProgressBean): ResultImpl<Any>

    /**
     * Pages course/online/pageSearch as MutableList<OnlineCourseItem>. getOfflineCourseList also
     * reuses the OnlineCourseItem type for the offline pageSearch route.
     */
    @POST("ops-open/web/portal/course/online/pageSearch")
    suspend fun getOnlineCourseList(@Body param: HashMap<String, Any>): ResultImpl<MutableList<OnlineCourseItem>>

    /**
     * nologins variant of getOnlineCourseList, with the same map body and item type.
     */
    @POST("ops-open/nologins/web/portal/course/online/pageSearch")
    suspend fun getOnlineCourseListNotLogin(@Body param: HashMap<String, Any>): ResultImpl<MutableList<OnlineCourseItem>>

    /**
     * Reads onlineCourse/recommend as CourseRecommend, posting an Any-valued map.
     */
    @POST("ops-open/web/portal/onlineCourse/recommend")
    suspend fun getOnlineCourseRecommend(@Body params: HashMap<String, Any>): ResultImpl<CourseRecommend>

    /**
     * Reads courseCategory/all as List<CourseCategoryRespond>.
     */
    @POST("ops-open/web/portal/courseCategory/all")
    suspend fun getCourseCategory(@Body params: HashMap<String, Any>): ResultImpl<List<CourseCategoryRespond>>

    /**
     * nologins variant of getCourseCategory, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/courseCategory/all")
    suspend fun getCourseCategoryNotLogin(@Body params: HashMap<String, Any>): ResultImpl<List<CourseCategoryRespond>>

    /**
     * Declared only on the nologins path, with no logged-in counterpart in this interface. It
     * decodes course/scene/findById as CourseSiteRespond.
     */
    @POST("ops-open/nologins/web/portal/course/scene/findById")
    suspend fun getCourseSite(@Body params: HashMap<String, Any>): ResultImpl<CourseSiteRespond>

    /**
     * Reads product/sale/detail as ProductItemBean, the same type that getEProductList lists.
     */
    @POST("ops-open/web/portal/product/sale/detail")
    suspend fun getEProductDet(@Body params: HashMap<String, String>): ResultImpl<ProductItemBean>

    /**
     * nologins variant of getEProductDet, with the same String map and ProductItemBean result.
     */
    @POST("ops-open/nologins/web/portal/product/sale/detail")
    suspend fun getEProductDetNotLogin(@Body params: HashMap<String, String>): ResultImpl<ProductItemBean>

    /**
     * Posts a read-only String map to product/sale/calcAmount and gets the amount back as a String
     * payload, so any numeric use needs parsing by the caller.
     */
    @POST("ops-open/web/portal/product/sale/calcAmount")
    suspend fun eProductLLMOptionCalculate(@Body params: Map<String, String>): ResultImpl<String>

    /**
     * Pages product/sale/page as MutableList<ProductItemBean>, posting an Any-valued map.
     */
    @POST("ops-open/web/portal/product/sale/page")
    suspend fun getEProductList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<ProductItemBean>>

    /**
     * Decodes the same BillCalculateResultBean as orderCalculate. That method posts a typed
     * BillCreateBean, while this one takes a free-form Any-valued map.
     */
    @POST("ops-open/web/portal/product/sale/order/calculate")
    suspend fun productOrderCalculate(@Body params: HashMap<String, Any>): ResultImpl<BillCalculateResultBean>

    /**
     * Cancels through product/sale/order/cancel with a String map; the payload is Any.
     */
    @POST("ops-open/web/portal/product/sale/order/cancel")
    suspend fun productOrderCancel(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Lists coupon/useful as MutableList<CouponItemBean>, the item type shared by every coupon
     * list and detail call in this interface.
     */
    @POST("ops-open/web/portal/coupon/useful")
    suspend fun getProductAvailableCouponList(@Body params: HashMap<String, String>): ResultImpl<MutableList<CouponItemBean>>

    /**
     * Reads coupon/init as CouponInitBean. getInitCoupons posts to order/couponInit and decodes
     * the same type.
     */
    @POST("ops-open/web/portal/coupon/init")
    suspend fun productInitCoupon(@Body params: HashMap<String, Any>): ResultImpl<CouponInitBean>

    /**
     * Posts to order/couponInit and returns CouponInitBean, the same result type as
     * productInitCoupon on the coupon route.
     */
    @POST("ops-open/web/portal/order/couponInit")
    suspend fun getInitCoupons(@Body params: HashMap<String, Any>): ResultImpl<CouponInitBean>

    /**
     * Pages weihaipayee/orderList as MutableList<NewOrderListRespond>. getOrderRefundList and
     * getUnInvoiceOrder use the same row type.
     */
    @POST("ops-open/web/portal/weihaipayee/orderList")
    suspend fun whOrdersList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<NewOrderListRespond>>

    /**
     * Pages refund/pageSearch into the same NewOrderListRespond rows that whOrdersList returns.
     */
    @POST("ops-open/web/portal/refund/pageSearch")
    suspend fun getOrderRefundList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<NewOrderListRespond>>

    /**
     * Reads order/detail as OrderDetailRespond from an Any-valued map.
     */
    @POST("ops-open/web/portal/order/detail")
    suspend fun getOrderDetail(@Body params: HashMap<String, Any>): ResultImpl<OrderDetailRespond>

    /**
     * Cancels through order/cancel with a String map. cancelCheck posts the same map shape to
     * order/cancelCheck.
     */
    @POST("ops-open/web/portal/order/cancel")
    suspend fun cancelOrder(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Reads product/sale/order/detail as ProductOrderBean.
     */
    @POST("ops-open/web/portal/product/sale/order/detail")
    suspend fun productOrderDet(@Body params: HashMap<String, String>): ResultImpl<ProductOrderBean>

    /**
     * Posts an Any-valued map to product/sale/order/create and returns ProductOrderCreateBean.
     * valueAddValidCheck posts a String map to the createValid path beside it.
     */
    @POST("ops-open/web/portal/product/sale/order/create")
    suspend fun productOrderCreate(@Body params: HashMap<String, Any>): ResultImpl<ProductOrderCreateBean>

    /**
     * Posts a String map to product/sale/order/createValid; the payload is Any.
     */
    @POST("ops-open/web/portal/product/sale/order/createValid")
    suspend fun valueAddValidCheck(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Posts an Any-valued map to order/modify; the reply is untyped.
     */
    @POST("ops-open/web/portal/order/modify")
    suspend fun modifyStudentInfo(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * Posts a String map to course/cancelEnroll; the payload is Any.
     */
    @POST("ops-open/web/portal/course/cancelEnroll")
    suspend fun cancelEnroll(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Reads refund/detail as RefundDetBean.
     */
    @POST("ops-open/web/portal/refund/detail")
    suspend fun getRefundDet(@Body params: HashMap<String, String>): ResultImpl<RefundDetBean>

    /**
     * Reads content/getDetail as ServiceCaseDetBean. getMsgDetail reads content/detail, a
     * different path with a different result type.
     */
    @POST("ops-open/web/portal/content/getDetail")
    suspend fun getServiceCaseDet(@Body params: HashMap<String, String>): ResultImpl<ServiceCaseDetBean>

    /**
     * nologins variant of getServiceCaseDet, with the same String map and result.
     */
    @POST("ops-open/nologins/web/portal/content/getDetail")
    suspend fun getServiceCaseDetWithNologins(@Body params: HashMap<String, String>): ResultImpl<ServiceCaseDetBean>

    /**
     * Lists helpService/listCaseArticleByServiceId as MutableList<ServiceCaseBean>.
     */
    @POST("ops-open/web/portal/helpService/listCaseArticleByServiceId")
    suspend fun getServiceCaseList(@Body params: HashMap<String, String>): ResultImpl<MutableList<ServiceCaseBean>>

    /**
     * nologins variant of getServiceCaseList, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/helpService/listCaseArticleByServiceId")
    suspend fun getServiceCaseListWithNologin(@Body params: HashMap<String, String>): ResultImpl<MutableList<ServiceCaseBean>>

    /**
     * Pages service/page as List<LocalServiceItem>, posting an Any-valued map.
     */
    @POST("ops-open/web/portal/service/page")
    suspend fun getLandService(@Body param: HashMap<String, Any>): ResultImpl<List<LocalServiceItem>>

    /**
     * nologins variant of getLandService, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/service/page")
    suspend fun getLandServiceNotLogin(@Body param: HashMap<String, Any>): ResultImpl<List<LocalServiceItem>>

    /**
     * Reads helpService/detail as ServiceDetBean.
     */
    @POST("ops-open/web/portal/helpService/detail")
    suspend fun getLandServiceDet(@Body params: HashMap<String, String>): ResultImpl<ServiceDetBean>

    /**
     * nologins variant of getLandServiceDet, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/helpService/detail")
    suspend fun getLandServiceDetWithNologins(@Body params: HashMap<String, String>): ResultImpl<ServiceDetBean>

    /**
     * Posts a String map to service/getByCode and gets a String payload back.
     */
    @POST("ops-open/web/portal/service/getByCode")
    suspend fun getSysServiceId(@Body params: HashMap<String, String>): ResultImpl<String>

    /**
     * Posts a ServiceAppointBean and receives a ServiceAppointBean back, the same type
     * getAppointDet and getAppointRecord return.
     */
    @POST("ops-open/web/portal/consult/appointment/add")
    suspend fun addAppoint(@Body bean: ServiceAppointBean): ResultImpl<ServiceAppointBean>

    /**
     * Posts a String map to consult/appointment/cancel; the payload is Any.
     */
    @POST("ops-open/web/portal/consult/appointment/cancel")
    suspend fun cancelAppoint(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Reads consult/appointment/getDetailById as ServiceAppointBean.
     */
    @POST("ops-open/web/portal/consult/appointment/getDetailById")
    suspend fun getAppointDet(@Body params: HashMap<String, String>): ResultImpl<ServiceAppointBean>

    /**
     * Posts an Any-valued map to getMyAppointmentByInfo. A single ServiceAppointBean comes back,
     * not a list.
     */
    @POST("ops-open/web/portal/consult/appointment/getMyAppointmentByInfo")
    suspend fun getAppointRecord(@Body params: HashMap<String, Any>): ResultImpl<ServiceAppointBean>

    /**
     * Posts a String map to offlineCourse/signIn; the payload is Any.
     */
    @POST("ops-open/web/portal/offlineCourse/signIn")
    suspend fun signIn(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Posts a String map to offlineCourse/checkSignIn; the payload is Any.
     */
    @POST("ops-open/web/portal/offlineCourse/checkSignIn")
    suspend fun checkSignInState(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Takes MutableMap<String, String>, which is invariant and has a final value type, so Kotlin
     * passes Retrofit no wildcard. It decodes SurveyStateBean.
     */
    @POST("ops-open/web/portal/offlineCourse/checkSurvey")
    suspend fun checkSurvey(@Body params: MutableMap<String, String>): ResultImpl<SurveyStateBean>

    /**
     * Same body type and SurveyStateBean result as checkSurvey, posted to modifyCheckSurvey.
     */
    @POST("ops-open/web/portal/offlineCourse/modifyCheckSurvey")
    suspend fun modifyCheckSurvey(@Body params: MutableMap<String, String>): ResultImpl<SurveyStateBean>

    /**
     * Posts a String map to offlineCourse/modifySignIn; the payload is Any.
     */
    @POST("ops-open/web/portal/offlineCourse/modifySignIn")
    suspend fun modifySignIn(@Body params: HashMap<String, String>): ResultImpl<Any>

    /**
     * Lists center/myinfo/getMyCertificates as MutableList<MyCertificate>.
     */
    @POST("ops-open/center/myinfo/getMyCertificates")
    suspend fun getMyCertificates(@Body params: HashMap<String, Any>): ResultImpl<MutableList<MyCertificate>>

    /**
     * Pages course/previousTrainee as MutableList<PreviousTraineeRespond>.
     */
    @POST("ops-open/web/portal/course/previousTrainee")
    suspend fun getPreviousTrainee(@Body params: HashMap<String, Any>): ResultImpl<MutableList<PreviousTraineeRespond>>

    /**
     * nologins variant of getPreviousTrainee. getPreviousTraineeWithNologins below declares the
     * same path, body and result.
     */
    @POST("ops-open/nologins/web/portal/course/previousTrainee")
    suspend fun getPreviousTraineeNotLogin(@Body params: HashMap<String, Any>): ResultImpl<MutableList<PreviousTraineeRespond>>

    /**
     * Builds the identical request to getPreviousTraineeNotLogin.
     */
    @POST("ops-open/nologins/web/portal/course/previousTrainee")
    suspend fun getPreviousTraineeWithNologins(@Body params: HashMap<String, Any>): ResultImpl<MutableList<PreviousTraineeRespond>>

    /**
     * Reads course/review/detail as EvaluationItemBean.
     */
    @POST("ops-open/web/portal/course/review/detail")
    suspend fun courseEvaluationDet(@Body params: HashMap<String, String>): ResultImpl<EvaluationItemBean>

    /**
     * Posts a String map to course/review/submit and receives EvaluationItemBean, the type
     * courseEvaluationDet returns and courseEvaluationList lists.
     */
    @POST("ops-open/web/portal/course/review/submit")
    suspend fun evaluateCourse(@Body params: HashMap<String, String>): ResultImpl<EvaluationItemBean>

    /**
     * Pages course/review/pageByCourse as MutableList<EvaluationItemBean>.
     */
    @POST("ops-open/web/portal/course/review/pageByCourse")
    suspend fun courseEvaluationList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<EvaluationItemBean>>

    /**
     * nologins variant of courseEvaluationList, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/course/review/pageByCourse")
    suspend fun courseEvaluationListNotLogin(@Body params: HashMap<String, Any>): ResultImpl<MutableList<EvaluationItemBean>>

    /**
     * Posts to course/offline/pageSearch but decodes rows as OnlineCourseItem. getOffline hits the
     * same path and decodes OfflineListRespond, so the method chosen decides which fields get
     * bound.
     */
    @POST("ops-open/web/portal/course/offline/pageSearch")
    suspend fun getOfflineCourseList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<OnlineCourseItem>>

    /**
     * nologins variant of getOfflineCourseList. It shares its path with getOfflineNotLogin but
     * decodes OnlineCourseItem rows.
     */
    @POST("ops-open/nologins/web/portal/course/offline/pageSearch")
    suspend fun getOfflineCourseListNotLogin(@Body params: HashMap<String, Any>): ResultImpl<MutableList<OnlineCourseItem>>

    /**
     * Reads offlineCourse/recommend as OfflineCourseRecommend.
     */
    @POST("ops-open/web/portal/offlineCourse/recommend")
    suspend fun getOfflineCourseRecommend(@Body params: HashMap<String, Any>): ResultImpl<OfflineCourseRecommend>

    /**
     * Reads course/offline/detail as OfflineDetailRespond from an Any-valued map.
     */
    @POST("ops-open/web/portal/course/offline/detail")
    suspend fun getOfflineDetail(@Body params: HashMap<String, Any>): ResultImpl<OfflineDetailRespond>

    /**
     * nologins variant of getOfflineDetail. getOfflineDetailWithNologins below declares the same
     * request.
     */
    @POST("ops-open/nologins/web/portal/course/offline/detail")
    suspend fun getOfflineDetailNotLogin(@Body params: HashMap<String, Any>): ResultImpl<OfflineDetailRespond>

    /**
     * Identical to getOfflineDetailNotLogin in path, body and result.
     */
    @POST("ops-open/nologins/web/portal/course/offline/detail")
    suspend fun getOfflineDetailWithNologins(@Body params: HashMap<String, Any>): ResultImpl<OfflineDetailRespond>

    /**
     * Same path and body as getOfflineCourseList, but the rows decode as
     * MutableList<OfflineListRespond>.
     */
    @POST("ops-open/web/portal/course/offline/pageSearch")
    suspend fun getOffline(@Body params: HashMap<String, Any>): ResultImpl<MutableList<OfflineListRespond>>

    /**
     * Lists course/offline/related as MutableList<RelatedRespond>.
     */
    @POST("ops-open/web/portal/course/offline/related")
    suspend fun getOfflineRelated(@Body params: HashMap<String, Any>): ResultImpl<MutableList<RelatedRespond>>

    /**
     * nologins variant of getOfflineRelated, with the same body and result.
     */
    @POST("ops-open/nologins/web/portal/course/offline/related")
    suspend fun getOfflineRelatedNotLogin(@Body params: HashMap<String, Any>): ResultImpl<MutableList<RelatedRespond>>

    /**
     * nologins twin of getOffline. It shares its path with getOfflineCourseListNotLogin but
     * decodes OfflineListRespond rows.
     */
    @POST("ops-open/nologins/web/portal/course/offline/pageSearch")
    suspend fun getOfflineNotLogin(@Body params: HashMap<String, Any>): ResultImpl<MutableList<OfflineListRespond>>

    /**
     * Posts an Any-valued map to course/offline/subscribe; the payload is Any.
     */
    @POST("ops-open/web/portal/course/offline/subscribe")
    suspend fun getSubscribe(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * nologins variant of getSubscribe, with the same body and untyped payload.
     */
    @POST("ops-open/nologins/web/portal/course/offline/subscribe")
    suspend fun getSubscribeNotLogin(@Body params: HashMap<String, Any>): ResultImpl<Any>

    @POST("ops-open/web/portal/invoice/queryInvoiceItems")
    suspend fun queryInvoiceItems(@Body params: HashMap<String, List<String>>): ResultImpl<List<InvoiceItem>>

    /**
     * Posts an Any-valued map to invoice/apply; the payload is Any.
     */
    @POST("ops-open/web/portal/invoice/apply")
    suspend fun invoiceApply(@Body params: HashMap<String, Any>): ResultImpl<Any>

    /**
     * ResultWithAdditional carries a second payload typed as a nullable String alongside the charge list.
     */
    @POST("ops-open/web/portal/weihaipayee/rechargeList")
    suspend fun getChargeRecord(@Body params: HashMap<String, String>): ResultWithAdditional<MutableList<WalletChargeItemBean>?, String?>

    /**
     * Reads appWallet/queryTrans as a single WalletSpendBean, not a list, unlike the charge list
     * that getChargeRecord returns.
     */
    @POST("ops-open/appWallet/queryTrans")
    suspend fun getConsumptionRecord(@Body params: HashMap<String, String>): ResultImpl<WalletSpendBean>

    /**
     * Pages weihaipayee/unInvoiceOrder into the same NewOrderListRespond rows as whOrdersList.
     */
    @POST("ops-open/web/portal/weihaipayee/unInvoiceOrder")
    suspend fun getUnInvoiceOrder(@Body params: HashMap<String, Any>): ResultImpl<MutableList<NewOrderListRespond>>

    /**
     * Posts a String map to the crm common creditCode route and gets a String payload back.
     */
    @POST("ops-open/web/portal/crm/common/creditCode")
    suspend fun getCreditCode(@Body param: HashMap<String, String>): ResultImpl<String>

    /**
     * Reads invoice/detail as InvoiceDetail, the row type getInvoiceList also returns.
     */
    @POST("ops-open/web/portal/invoice/detail")
    suspend fun getInvoiceDetail(@Body params: HashMap<String, Any>): ResultImpl<InvoiceDetail>

    /**
     * Pages invoice/list as MutableList<InvoiceDetail>.
     */
    @POST("ops-open/web/portal/invoice/list")
    suspend fun getInvoiceList(@Body params: HashMap<String, Any>): ResultImpl<MutableList<InvoiceDetail>>

    /**
     * Posts a String map to suggest/reply; the payload is Any.
     */
    @POST("ops-open/web/portal/suggest/reply")
    suspend fun sendFeedbackMsg(@Body params: HashMap<String, String>): ResultImpl<Any>

}
