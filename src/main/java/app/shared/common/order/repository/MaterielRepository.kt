package app.shared.common.order.repository

import app.shared.common.order.model.ModuleType
import com.taldabex.commonlib.order.api.MaterielApiService
import com.taldabex.commonlib.order.api.MaterielOutBoundReq
import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.launch

/**
 * Materiel stock from the backend; each result runs on the main thread with the data, or null
 * when the request fails.
 */
class MaterielRepository : BaseRepository() {
    private val api: MaterielApiService
        get() = ApiServiceFactory<MaterielApiService>().create(MaterielApiService::class.java, HostManager.getInstance().getBaseUrl())

    /** The stock of [communityId] by category, filtered by [materielName] or [materielCode]. */
    fun queryMateriel(orderId: String, communityId: String, materielName: String, materielCode: String, type: Int, result: (Any?) -> Unit) {
        scope.launch { result((api.queryMateriel(orderId, communityId, materielName, materielCode, type) as? ApiResult.Success)?.data) }
    }

    /** Sends the stock task; the result is the task id. */
    fun outBound(req: MaterielOutBoundReq, moduleType: ModuleType, result: (Any?) -> Unit) {
        scope.launch { result((api.outBound(req, moduleType.name) as? ApiResult.Success)?.data) }
    }
}
