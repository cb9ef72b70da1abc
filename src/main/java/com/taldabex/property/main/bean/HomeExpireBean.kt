package com.taldabex.property.main.bean

/**
 * 合同到期提醒：expire 是否已到期或 30 天内到期，expireDate 到期日，url 提醒页地址
 */
data class HomeExpireBean(var expire: Boolean = false, var expireDate: String? = null, var url: String? = null)
