package com.taldabex.property.crm.api

import com.taldabex.property.crm.bean.FollowItemBean
import common.http.core.model.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Crm工单接口
 */
interface CrmApiService {
    /**
     * 工单流转记录
     */
    @GET("crm/workOrder/history")
    suspend fun getWorkHistory(@Query("id") id: String): ApiResult<List<FollowItemBean>>
}
