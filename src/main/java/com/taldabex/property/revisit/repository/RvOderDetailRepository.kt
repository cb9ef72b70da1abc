/*
 * Fetches an order detail by posting a DgjDetailReq through RvServiceCreator.apiService and
 * returns the ApiResult through a callback.
 */
package com.taldabex.property.revisit.repository

import com.taldabex.property.revisit.api.RvServiceCreator
import com.taldabex.property.revisit.bean.RvOderDetailResult
import com.taldabex.property.revisit.request.DgjDetailReq
import common.framework.base.repository.BaseRepository
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RvOderDetailRepository : BaseRepository() {

    fun postVisitDgjDetail(
        req: DgjDetailReq,
        result: (ApiResult<RvOderDetailResult>) -> Unit
    ) {
        // The callback runs on an IO thread. If the request throws, the callback is never invoked.
        scope.launch(Dispatchers.IO) {
            result.invoke(RvServiceCreator.apiService.postVisitDgjDetail(req))
        }
    }
}
