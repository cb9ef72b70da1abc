package com.taldabex.property.repository

import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory

/** Makes the enterprise API against the base URL HostManager gives at each use. */
object RemoteCreator {
    val enterpriseApiService: EnterpriseApiService
        get() = ApiServiceFactory<EnterpriseApiService>().create(EnterpriseApiService::class.java, HostManager.getInstance().getBaseUrl())
}
