package platform.core.common.order.repository

import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import foundation.core.common.order.api.OrderFilterApiService
import kotlinx.coroutines.launch

/**
 * Projects (communities) of the project picker from the backend.
 */
class ProjectRepository : BaseRepository() {
    /**
     * The communities of the menu [menuId]; [result] runs on the main thread with the list, or
     * null when the request fails.
     */
    fun requestCommunityList(menuId: String, result: (Any?) -> Unit) {
        scope.launch {
            val reply = ApiServiceFactory<OrderFilterApiService>().create(OrderFilterApiService::class.java, HostManager.getInstance().getBaseUrl())
                .requestCommunityList(menuId)
            result.invoke((reply as? ApiResult.Success)?.data)
        }
    }
}
