/*
 * Holds one service appointment record: status and time, booker details, company and store
 * figures, location ids with names, and a nested ServiceWeChatBean. Every property is nullable and
 * defaults to null, so the class can be built with no arguments. getCity combines the province and
 * city names into one location string.
 */
package com.galmero.weihai.bean

/**
 * As a data class, equality, hashing, toString and copy cover every constructor property,
 * including the nested serviceCustomerUser.
 */
data class ServiceAppointBean(
        // 状态
        var appointmentStatus: String? = null,
        var appointmentStatusName: String? = null,
        // 预约时间
        var appointmentTime: String? = null,
        // 预约人id
        var appointmentUserId: String? = null,
        // 预约人手机号
        var bookerMobile: String? = null,
        // 预约人姓名
        var bookerName: String? = null,
        // 预约人职位
        var bookerPosition: String? = null,
        // 预约人性别
        var bookerSex: String? = null,
        var bookerSexName: String? = null,
        // 品牌
        var brandId: String? = null,
        var brandName: String? = null,
        // 类型id
        var categoryRootId: String? = null,
        var categoryRootName: String? = null,
        var cityId: String? = null,
        var cityName: String? = null,
        // 公司诉求
        var companyDemand: String? = null,
        var companyDesc: String? = null,
        var companyName: String? = null,
        // 创建时间
        var createdTime: String? = null,
        // 服务ID
        var id: String? = null,
        var industryId: String? = null,
        var industryName: String? = null,
        // 是否是自主预约
        var isSelf: String? = null,

        var provinceId: String? = null,
        var provinceName: String? = null,

        // 预约的服务id
        var serviceId: String? = null,
        // 服务编号
        var shareCode: String? = null,
        // 服务门店名称
        var serviceName: String? = null,
        // 门店数量
        var storeCount: String? = null,
        // 预约人，在职员工数
        var storeEmpCount: String? = null,
        // 月营业额
        var storeMonthlyIncome: String? = null,


        var companyId: String? = null,
        var shareUserId: String? = null,

        var serviceCustomerUser: ServiceWeChatBean? = null
) {
    /**
     * Returns cityName alone when it equals provinceName, for example both "北京" gives "北京".
     * Otherwise it joins the two names with no separator, so "山东" and "威海" give "山东威海". Both null
     * returns null; if only provinceName is null, the template writes it as "null".
     */
    fun getCity() = if (cityName == provinceName) cityName else "$provinceName$cityName"

}
