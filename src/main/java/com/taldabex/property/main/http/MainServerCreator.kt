/*
 * Supplies the Retrofit services of the main and login modules, each built by ApiServiceFactory
 * against HostManager's base URL.
 */
package com.taldabex.property.main.http

import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory

/**
 * 首页与登录的接口，建在当前的服务器地址上
 */
object MainServerCreator {
    /**
     * These are getters, not stored values. Each access builds a new service from the base URL at
     * that moment, so a host change applies from the next access.
     */
    val mainApiService: MainApiService
        get() = ApiServiceFactory<MainApiService>().create(MainApiService::class.java, HostManager.getInstance().getBaseUrl())

    val loginApiService: LoginApiService
        get() = ApiServiceFactory<LoginApiService>().create(LoginApiService::class.java, HostManager.getInstance().getBaseUrl())

    val loginApiBase: LoginApiBase
        get() = ApiServiceFactory<LoginApiBase>().create(LoginApiBase::class.java, HostManager.getInstance().getBaseUrl())
}
