/*
 * Opens two post-login pages through ARouter. The password-reset route receives the account and
 * password as string extras.
 */
package lib.app.common.service

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 登录后的页面跳转
 */
object PageRouter {
    /** 选择头像 */
    fun toSelectHeader() {
        ARouter.getInstance().build("/main/selectHeaderActivity").navigation()
    }

    /** 修改初始密码，带上登录所用的账号与密码 */
    fun toResetPassword(account: String, password: String) {
        ARouter.getInstance().build("/login/ResetPsdActivity")
            .withString("account", account)
            .withString("password", password)
            .navigation()
    }
}
