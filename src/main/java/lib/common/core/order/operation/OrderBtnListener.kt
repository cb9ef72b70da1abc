package lib.common.core.order.operation

import com.taldabex.commonlib.bean.CommonOrderDetailData

/**
 * Clicks on the buttons of an order row that the list itself carries out; btnText is the text of
 * the button clicked.
 */
interface OrderBtnListener {
    fun onGrabClick(data: CommonOrderDetailData, btnText: String)

    fun onCancelAudiClick(data: CommonOrderDetailData, btnText: String)
}
