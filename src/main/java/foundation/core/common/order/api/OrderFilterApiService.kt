package foundation.core.common.order.api

import com.taldabex.commonlib.order.bean.OrderCommunityBean
import com.taldabex.commonlib.sync.bean.CrmOrderTypeBean
import common.http.core.model.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend calls of the order filter: the order types of a module, the communities of a menu.
 */
interface OrderFilterApiService {
    //工单类型
    @GET("order/filter/type/list")
    suspend fun getOrderTypeList(@Query("moduleType") moduleType: String?): ApiResult<List<CrmOrderTypeBean>>

    //菜单下的项目
    @GET("order/filter/community/list")
    suspend fun requestCommunityList(@Query("menuId") menuId: String): ApiResult<List<OrderCommunityBean>>
}
