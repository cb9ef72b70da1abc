package com.taldabex.commonlib.bean

/**
 * 登录（或切换租户）返回的登录信息。status：0 需选择头像，1 需修改初始密码，其余正常
 */
data class LoginData(
    var token: String? = null,
    var userId: String? = null,
    var tenantId: String? = null,
    var loginType: Int = 0,
    var phone: String? = null,
    var status: Int = 0
)
