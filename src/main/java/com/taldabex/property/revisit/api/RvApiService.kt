package com.taldabex.property.revisit.api

import com.taldabex.property.revisit.bean.RvEvaluateQuesDetail
import com.taldabex.property.revisit.bean.RvEvaluateReq
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvOderDetailResult
import com.taldabex.property.revisit.bean.RvQuesReq
import com.taldabex.property.revisit.bean.RvVisitDetailBean
import com.taldabex.property.revisit.bean.RvVisitPageBean
import com.taldabex.property.revisit.bean.RvVisitQuesDetail
import com.taldabex.property.revisit.request.DgjDetailReq
import com.taldabex.property.revisit.request.ReqVisitPage
import common.http.core.model.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The revisit requests of the backend. */
interface RvApiService {
    //评价表单
    @POST("revisit/evaluate/form")
    suspend fun getEvaluateDetail(@Body req: RvQuesReq): ApiResult<List<RvFormBean>>

    //提交评价
    @POST("revisit/evaluate/submit")
    suspend fun submitEvaluate(@Body req: RvEvaluateReq): ApiResult<String>

    //执行详情
    @GET("revisit/execute/detail")
    suspend fun getExecuteDetail(@Query("id") id: String?): ApiResult<RvVisitDetailBean>

    //保存执行
    @POST("revisit/execute/save")
    suspend fun saveVisitImp(@Body body: RvVisitDetailBean?): ApiResult<String>

    //执行的评价详情
    @GET("revisit/execute/question")
    suspend fun getExecuteQuesDetail(@Query("id") id: String?): ApiResult<RvEvaluateQuesDetail>

    //回访问卷详情
    @GET("revisit/visit/question")
    suspend fun getVisitQuesDetail(@Query("id") id: String?): ApiResult<RvVisitQuesDetail>

    //工单详情
    @POST("revisit/order/detail")
    suspend fun postVisitDgjDetail(@Body req: DgjDetailReq): ApiResult<RvOderDetailResult>

    //回访工单分页
    @POST("revisit/order/page")
    suspend fun postVisitPage(@Body req: ReqVisitPage): ApiResult<RvVisitPageBean>
}
