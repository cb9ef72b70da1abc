/*
 * Loads an order's evaluation form list and submits evaluation feedback. Each method gets an
 * RvApiService from a newly constructed ApiServiceFactory, using the base URL from HostManager. It
 * runs the request in a coroutine launched on the inherited scope and passes the ApiResult to the
 * caller's callback.
 */
package com.taldabex.property.revisit.repository

import com.taldabex.property.revisit.api.RvApiService
import com.taldabex.property.revisit.bean.RvEvaluateReq
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvQuesReq
import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RvEvaluateRepository : BaseRepository() {
    fun getEvaluateDetail(orderId: String?, result: (ApiResult<List<RvFormBean>>) -> Unit) {
        // The callback runs on the main thread; if the request throws, it is never called.
        scope.launch(Dispatchers.Main) {
            // The orderId may be null and is wrapped in RvQuesReq as it is. The service call runs
            // inside the coroutine, and its ApiResult goes unchanged to the callback.
            result.invoke(
                ApiServiceFactory<RvApiService>().create(RvApiService::class.java, HostManager.getInstance().getBaseUrl())
                    .getEvaluateDetail(RvQuesReq(orderId))
            )
        }
    }

    /**
     * 提交反馈意见
     */
    fun submitEvaluate(rvEvaluateReq: RvEvaluateReq, result: (ApiResult<String>) -> Unit) {
        // As in getEvaluateDetail, a factory is built per call, and the callback runs on the main
        // thread.
        scope.launch(Dispatchers.Main) {
            result.invoke(
                ApiServiceFactory<RvApiService>().create(RvApiService::class.java, HostManager.getInstance().getBaseUrl())
                    .submitEvaluate(rvEvaluateReq)
            )
        }
    }
}
