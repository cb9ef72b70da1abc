/*
 * Retrofit suspend endpoints for the login flow. Each call wraps its parsed body in ApiResult, and
 * each path resolves against the base URL the service was built on.
 */
package com.taldabex.property.main.http

import com.taldabex.commonlib.bean.LoginData
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.property.main.bean.HomeExpireBean
import com.taldabex.property.main.request.ReqSwitchTenant
import common.http.core.model.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 登录相关接口：合同到期、切换租户（返回新的登录信息，新 token 在响应头里）
 */
interface LoginApiService {
    /**
     * Both ids are sent as query parameters on the GET.
     */
    @GET("contract/expire")
    suspend fun queryExpireUrl(@Query("tenantId") tenantId: String, @Query("empId") empId: String): ApiResult<HomeExpireBean>

    /**
     * The tenant id is sent as the JSON body of ReqSwitchTenant, and the reply is parsed into
     * LoginData.
     */
    @POST("login/tenant/switch")
    suspend fun switchTenant(@Body req: ReqSwitchTenant): ApiResult<LoginData>
}

/**
 * 基础数据接口：当前用户所属的租户
 */
interface LoginApiBase {
    @GET("base/tenant/list")
    suspend fun getTenantList(): ApiResult<List<Tenant>>
}
