/*
 * Loads and saves visit execution details through the shared RvServiceCreator.apiService and hands
 * each ApiResult to a callback. Both coroutines use Dispatchers.IO, so callbacks run off the main
 * thread. Callers must switch threads before updating views.
 */
package com.taldabex.property.revisit.repository

import com.taldabex.property.revisit.api.RvServiceCreator
import com.taldabex.property.revisit.bean.RvVisitDetailBean
import common.framework.base.repository.BaseRepository
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RvExecuteRepository : BaseRepository() {
    //获取执行详情数据
    fun getExecuteDetail(
        id: String?, result: (ApiResult<RvVisitDetailBean>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            result.invoke(RvServiceCreator.apiService.getExecuteDetail(id))
        }

    }


    //保存执行数据
    fun saveVisitImp(
        body: RvVisitDetailBean?, result: (ApiResult<String>) -> Unit
    ) {
        // A null body is passed through to saveVisitImp unchanged.
        scope.launch(Dispatchers.IO) {
            result.invoke(RvServiceCreator.apiService.saveVisitImp(body))
        }

    }
}
