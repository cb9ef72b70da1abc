/*
 * Requests one page of revisit orders by posting a ReqVisitPage through
 * RvServiceCreator.apiService and hands the ApiResult to a callback.
 */
package com.taldabex.property.revisit.repository

import com.taldabex.property.revisit.api.RvServiceCreator
import com.taldabex.property.revisit.bean.RvVisitPageBean
import com.taldabex.property.revisit.request.ReqVisitPage
import common.framework.base.repository.BaseRepository
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RvOrderListRepository : BaseRepository() {

    /**
     * Sends the page request to postVisitPage; the callback runs on the main thread.
     */
    fun postVisitPage(
        req: ReqVisitPage,
        result: (ApiResult<RvVisitPageBean>) -> Unit
    ) {
        // The detail and execution requests use Dispatchers.IO, but this one launches on the main
        // dispatcher, so the callback may touch views directly.
        scope.launch(Dispatchers.Main) {
            result.invoke(RvServiceCreator.apiService.postVisitPage(req))
        }
    }
}
