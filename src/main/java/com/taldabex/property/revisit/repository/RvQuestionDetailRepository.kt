/*
 * Fetches the two questionnaire details used by the revisit screens and hands each ApiResult to a
 * callback, running each request in a coroutine launched on the repository's scope.
 */
package com.taldabex.property.revisit.repository

import com.taldabex.property.revisit.api.RvServiceCreator
import com.taldabex.property.revisit.bean.RvEvaluateQuesDetail
import com.taldabex.property.revisit.bean.RvVisitQuesDetail
import common.framework.base.repository.BaseRepository
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.launch

class RvQuestionDetailRepository : BaseRepository() {
    //获取执行的评价详情（回调在主线程）
    fun getExecuteDetail(id: String?, result: (ApiResult<RvEvaluateQuesDetail>) -> Unit) {
        // apiService builds a new service on each access, so this call uses HostManager's base URL
        // as it is at that moment.
        scope.launch {
            result.invoke(RvServiceCreator.apiService.getExecuteQuesDetail(id))
        }
    }

    //获取回访问卷详情（回调在主线程）
    fun getVisitQuesDetail(id: String?, result: (ApiResult<RvVisitQuesDetail>) -> Unit) {
        scope.launch {
            result.invoke(RvServiceCreator.apiService.getVisitQuesDetail(id))
        }
    }
}
