package com.taldabex.commonlib.app

import android.app.Application
import android.content.Context
import auth.interceptor.token
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import core.shared.common.user.UserManager

/**
 * The app's Application: before any screen it sets up the utilities (blankj) and the router, and
 * takes the stored login's token for the requests.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Utils.init(this)
        ARouter.openDebug()
        ARouter.init(this)
        UserManager.getToken().takeIf { it.isNotEmpty() }?.let { token = it }
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
