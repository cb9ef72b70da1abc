package com.taldabex.property.crm.repository

import com.taldabex.property.crm.api.CrmApiService
import com.taldabex.property.crm.bean.FollowItemBean
import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult

/**
 * Crm工单数据
 */
class CrmMainRepository : BaseRepository() {
    /**
     * 工单流转记录
     */
    suspend fun getWorkHistory(id: String): ApiResult<List<FollowItemBean>> =
        ApiServiceFactory<CrmApiService>().create(CrmApiService::class.java, HostManager.getInstance().getBaseUrl())
            .getWorkHistory(id)
}
