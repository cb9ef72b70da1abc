package com.taldabex.offline.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard

/**
 * The offline store of order standards, kept on the device as JSON per module, order, order item
 * and standard, so an order's standards can be read and judged without the network.
 */
class QmListManage private constructor() {
    private val sp get() = SPUtils.getInstance("offline_order_standard")

    private fun key(module: String, orderId: String, orderItemId: String, standardId: String) =
        "${module}_${orderId}_${orderItemId}_$standardId"

    /** Stores every standard of [order]; a standard without an order item is its own item. */
    fun saveOrder(module: String, order: CommonOrderDetailData) {
        order.standardList?.forEach {
            sp.put(key(module, order.id, it.checkOrderItemId ?: it.id, it.id), GsonUtils.toJson(it))
        }
    }

    /** The stored version of a standard, or null when none is stored. */
    fun queryStandard(module: String, orderId: String, orderItemId: String, standardId: String): Standard? {
        val json = sp.getString(key(module, orderId, orderItemId, standardId), null) ?: return null
        return GsonUtils.fromJson(json, Standard::class.java)
    }

    companion object {
        private val instance = QmListManage()

        @JvmStatic
        fun getInstance() = instance
    }
}
