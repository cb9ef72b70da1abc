package lib.common.core.router.nav

import com.alibaba.android.arouter.launcher.ARouter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.order.bean.CrmReportBean

/**
 * Opens the CRM report screens: the problem report form for a [CrmReportBean], and the order
 * detail that a report starts from.
 */
object CrmReportHelper {
    const val PATH_REPORT = "/crm/CrmReportCreateActivity"
    const val PATH_ORDER_DETAIL = "/crm/CrmOrderDetailActivity"

    fun report(bean: CrmReportBean?) {
        ARouter.getInstance().build(PATH_REPORT).withParcelable("crmReportBean", bean).navigation()
    }

    /** [started]: the plan start has passed, so the order can be reported. */
    fun openOrderDetail(
        orderId: String?, data: CommonOrderDetailData, started: Boolean, scanQrCode: String?, forceInOffline: Boolean
    ) {
        ARouter.getInstance().build(PATH_ORDER_DETAIL)
            .withString("orderId", orderId)
            .withParcelable("orderDetailData", data)
            .withBoolean("started", started)
            .withString("scanQrCode", scanQrCode)
            .withBoolean("forceInOffline", forceInOffline)
            .navigation()
    }
}
