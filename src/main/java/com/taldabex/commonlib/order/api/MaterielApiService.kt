package com.taldabex.commonlib.order.api

import com.taldabex.commonlib.order.bean.OrderMaterielBean
import common.http.core.model.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend calls of the materiel search: the stock of an order's community by name or code,
 * and the stock task of the picked materiel (the task id comes back).
 */
interface MaterielApiService {
    @GET("stock/materiel/list")
    suspend fun queryMateriel(
        @Query("orderId") orderId: String,
        @Query("communityId") communityId: String,
        @Query("materielName") materielName: String,
        @Query("materielCode") materielCode: String,
        @Query("type") type: Int
    ): ApiResult<List<OrderMaterielBean>>

    @POST("stock/task/outbound")
    suspend fun outBound(@Body req: MaterielOutBoundReq, @Query("moduleType") moduleType: String): ApiResult<String>
}
