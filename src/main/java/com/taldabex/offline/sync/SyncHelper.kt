/*
 * Runs each sync as a coroutine on the main-thread scope. Each loop pass first checks the module's
 * interrupt flag, then requests one page, saves every record through QmListManage and reports
 * progress. The loop ends with onSuccess after an empty page or once the saved count reaches the
 * server's total, and with onFail on an error result. Once the flag is set it ends without a
 * callback of its own, because syncInterrupt has already sent onInterrupt. Only a successful end
 * stamps the sync time.
 */
package com.taldabex.offline.sync

import app.shared.common.order.helper.FilterCacheManager
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.offline.data.QmListManage
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Downloads a module's plan orders of a plan window into the offline store, page after page,
 * until the server has no more; syncInterrupt stops it before its next page. A finished sync
 * records its time in FilterCacheManager.
 */
class SyncHelper private constructor() {
    /**
     * Interrupt flags are keyed by module, so stopping one module's sync leaves the others
     * running; a module with no entry counts as not interrupted.
     */
    private val interrupted = HashMap<String, Boolean>()
    /**
     * SupervisorJob keeps one failing sync from cancelling the others in this scope;
     * Dispatchers.Main means records are saved and callbacks fire on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun api() = ApiServiceFactory<SyncApi>().create(SyncApi::class.java, HostManager.getInstance().getBaseUrl())

    fun syncInterrupt(interrupt: Boolean, module: String, callback: SyncEvents.SyncCallback?) {
        interrupted[module] = interrupt
        if (interrupt) callback?.onInterrupt(module)
    }

    fun syncPlanOfflineData(
        module: String, planStartTime: String, planEndTime: String, pageNum: Int, callback: SyncEvents.SyncCallback?
    ) {
        // Clearing the flag first lets a sync start again after an earlier syncInterrupt for the
        // same module.
        interrupted[module] = false
        scope.launch {
            var page = pageNum
            // Orders on skipped pages count as already synced: resuming at page 3 starts the count
            // at 40 with PAGE_SIZE 20.
            var synced = (pageNum - 1) * PAGE_SIZE
            while (interrupted[module] != true) {
                when (val result = api().planOrderPage(PlanOrderPageReq(module, planStartTime, planEndTime, page, PAGE_SIZE))) {
                    is ApiResult.Success -> {
                        val records = result.data.records.orEmpty()
                        records.forEach { QmListManage.getInstance().saveOrder(module, it) }
                        synced += records.size
                        callback?.onProgress(module, page, synced, result.data.total)
                        // Example: with a total of 45, the count goes 20, then 40, then 45 after
                        // page 3, which ends the sync. An empty page also ends it short of the
                        // total, and onSuccess receives the saved count, not the server's total.
                        if (records.isEmpty() || synced >= result.data.total) {
                            FilterCacheManager.instance.setSyncTime(module, System.currentTimeMillis())
                            callback?.onSuccess(module, synced)
                            return@launch
                        }
                        page++
                    }
                    is ApiResult.Error -> {
                        callback?.onFail(module, result.errorMessage())
                        return@launch
                    }
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20

        @JvmStatic
        val instance = SyncHelper()
    }
}

/** The backend's page of plan orders for offline use. */
interface SyncApi {
    @POST("workorder/plan/offline/page")
    suspend fun planOrderPage(@Body req: PlanOrderPageReq): ApiResult<PlanOrderPage>
}

data class PlanOrderPageReq(
    val module: String, val planStartTime: String, val planEndTime: String, val pageNum: Int, val pageSize: Int
)

data class PlanOrderPage(val records: List<CommonOrderDetailData>? = null, val total: Int = 0)
