package foundation.core.common.order.repository

import app.shared.common.order.model.ModuleType
import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import foundation.core.common.order.api.OrderFilterApiService
import kotlinx.coroutines.launch

/**
 * Order data of the filter screen from the backend.
 */
class OrderRepository : BaseRepository() {
    /**
     * The order types of [moduleType]; [result] runs on the main thread with the list, or null
     * when the request fails.
     */
    fun getOrderTypeList(moduleType: ModuleType?, result: (Any?) -> Unit) {
        scope.launch {
            val reply = ApiServiceFactory<OrderFilterApiService>().create(OrderFilterApiService::class.java, HostManager.getInstance().getBaseUrl())
                .getOrderTypeList(moduleType?.name)
            result.invoke((reply as? ApiResult.Success)?.data)
        }
    }
}
