package com.taldabex.commonlib.bean

/**
 * 国家码选项：countryCode 如 "+86"，name 国家或地区名，isCheck 是否为当前所选
 */
data class CountryCodeBean(
    var isCheck: Boolean,
    var countryCode: String,
    var name: String
)
