/*
 * Opens ARouter routes from one lazily created instance. Each method builds a route for a path and
 * navigates with no extras, except the login route, which carries two strings.
 */
package core.shared.common.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 页面跳转（ARouter）：首页、主页、登录页及任意路径
 */
class RouteNavigator private constructor() {

    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /** 已登录用户的首页 */
    fun toHome() = navigate(PATH_HOME)

    /** 应用主页 */
    fun toMain() = navigate(PATH_MAIN)

    /** 登录页，带上用户 id 与手机号 */
    fun toLogin(userId: String, phone: String) {
        // The destination receives the values under these key names.
        ARouter.getInstance().build(PATH_LOGIN)
            .withString("userId", userId)
            .withString("phone", phone)
            .navigation()
    }

    companion object {
        const val PATH_HOME = "/main/MainActivity"
        const val PATH_MAIN = "/app/MainActivity"
        const val PATH_LOGIN = "/login/LoginActivity"

        val instance by lazy { RouteNavigator() }
    }
}
