/*
 * Holds the current user and tenant ids in one process-wide instance. Only login changes them, and
 * both stay null until it is called.
 */
package lib.app.common.service

/**
 * 当前登录的账号：登录（含切换租户）后记下用户 id 与租户 id
 */
class AccountService private constructor() {
    var userId: String? = null
        private set
    var tenantId: String? = null
        private set

    fun login(userId: String?, tenantId: String?) {
        this.userId = userId
        this.tenantId = tenantId
    }

    companion object {
        private val instance = AccountService()

        @JvmStatic
        fun getInstance() = instance
    }
}
