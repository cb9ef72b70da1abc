package lib.common.core.order.operation

import com.taldabex.commonlib.bean.CommonOrderDetailData
import lib.common.core.router.nav.CrmReportHelper

/**
 * Opens an order for an action: ACTION_HANDLE to work on it (allowed once its plan start has
 * passed), any other (3: detail) to look at it.
 */
object OrderActionHandler {
    const val ACTION_HANDLE = 1

    fun handle(action: Int, data: CommonOrderDetailData, scanQrCode: String?, forceInOffline: Boolean) {
        val started = action == ACTION_HANDLE &&
                (data.planStartTime.toLongOrNull() ?: 0L) <= System.currentTimeMillis()
        CrmReportHelper.openOrderDetail(data.id, data, started, scanQrCode, forceInOffline)
    }
}
