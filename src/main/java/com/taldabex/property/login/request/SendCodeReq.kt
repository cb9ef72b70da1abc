/*
 * Moshi-serialized request holding country code, phone, type and tenant id, where only countryCode
 * has no default.
 */
package com.taldabex.property.login.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCodeReq(
    /**
     * 国家码
     */
    val countryCode: String,

    /**
     * 手机号
     */
    val phone: String = "",

    val type: Int = 0,

    /**
     * 机构 id
     */
    val tenantId: String = "",
)
