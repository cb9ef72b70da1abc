/*
 * Retrofit suspend endpoints of the home screen, each returning its body wrapped in ApiResult. The
 * module list is left untyped as Any and the dashboard comes back as a JSON string. A null
 * dashboardCode drops the query parameter, because Retrofit omits null @Query values.
 */
package com.taldabex.property.main.http

import com.taldabex.property.main.bean.HomeWaitTask
import com.taldabex.property.main.request.ReqUploadPushToken
import common.http.core.model.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页接口
 */
interface MainApiService {
    /** 首页模块（JSON：modules 数组，每项 code、name、content） */
    @GET("home/modules")
    suspend fun getHomeAllData(): ApiResult<Any>

    /**
     * Parsed into HomeWaitTask, which carries the count and the task items.
     */
    @GET("home/waitTask")
    suspend fun waitTaskHome(): ApiResult<HomeWaitTask>

    /** 未读消息条数 */
    @GET("msg/unread/count")
    suspend fun getMsgUnRead(): ApiResult<String>

    /** 模块化看板（JSON），不带编码时为默认看板 */
    @GET("home/dashboard")
    suspend fun getDashboardDataNew(@Query("dashboardCode") dashboardCode: String?): ApiResult<String>

    /**
     * The push token goes out as the JSON body of ReqUploadPushToken.
     */
    @POST("push/token")
    suspend fun uploadPushToken(@Body token: ReqUploadPushToken): ApiResult<String>

    /** 首页卡片标为已读 */
    @POST("home/card/read")
    suspend fun readCard(): ApiResult<String>

    /** 首页卡片状态：1 已读，0 未读 */
    @GET("home/card/status")
    suspend fun getCardStatus(): ApiResult<Int>
}
