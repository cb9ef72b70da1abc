package com.taldabex.property.main.request

/**
 * 切换租户
 */
data class ReqSwitchTenant(val tenantId: String)
