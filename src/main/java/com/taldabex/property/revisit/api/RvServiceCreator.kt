package com.taldabex.property.revisit.api

import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory

/** Makes the revisit API against the base URL HostManager gives at each use. */
object RvServiceCreator {
    val apiService: RvApiService
        get() = ApiServiceFactory<RvApiService>().create(RvApiService::class.java, HostManager.getInstance().getBaseUrl())
}
