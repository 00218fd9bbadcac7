package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Nullable fields are optional; the rest default to empty strings or fixed numbers, so an instance
 * can be built empty and filled field by field.
 */
data class CustomerCreateBean(
        var addressDetails: String? = null,//地址详情
        var applyTime: String? = null,//申请时间
        var attachmentUrl: String? = null,//其他附件地址
        var authMode: Int = 1,// 认证类型
        var authType: Int = 5,//   认证方式
        var bizMail: String? = null,//经营邮箱
        var brandId: String = "",//品牌id
        var brandName: String = "",//    品牌名称
        var cityId: String = "",//    市id
        var companyName: String = "",//    企业名称
        var industryType: String = "",//所属行业
        var lat: String = "",//	地点纬度坐标系
        var licenseUrl: String = "",//营业执照图片地址
        var lng: String = "",//	地点经度坐标系
        var logoUrl: String = "",//品牌logo图片地址
        var position: String = "",//    联系人职务
        var provinceId: String = "",//   省id
        var source:Int = 0,
        var taxpayerIdentity: String = "",//纳税人识别号
) : Serializable
