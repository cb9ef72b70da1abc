package com.taldabex.property.repository

import com.taldabex.commonlib.bean.EpRecordForm
import common.http.core.model.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The enterprise requests of the backend. */
interface EnterpriseApiService {
    //企业检查记录单
    @GET("enterprise/order/recordForm")
    suspend fun epRecordForm(@Query("id") id: String): ApiResult<EpRecordForm>
}
