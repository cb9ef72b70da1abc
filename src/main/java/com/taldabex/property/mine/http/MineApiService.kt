/*
 * Retrofit suspend endpoints for the employee profile, each wrapping its parsed body in ApiResult.
 */
package com.taldabex.property.mine.http

import com.taldabex.property.mine.bean.AgeTypes
import com.taldabex.property.mine.bean.MineUserInfoRes
import com.taldabex.property.mine.bean.ModifyUserInfoBody
import common.http.core.model.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 我的资料接口
 */
interface MineApiService {
    /** 员工信息，id 为空时为当前登录用户 */
    @GET("user/emp/info")
    suspend fun getUserInfo(@Query("id") id: String): ApiResult<MineUserInfoRes>

    /**
     * The age options arrive as a mutable ArrayList of AgeTypes.
     */
    @GET("user/emp/ageTypes")
    suspend fun getAgeTypes(): ApiResult<ArrayList<AgeTypes>>

    /**
     * The response body is left untyped as Any.
     */
    @POST("user/emp/modify")
    suspend fun modifyEmpInfo(@Body body: ModifyUserInfoBody): ApiResult<Any>
}
