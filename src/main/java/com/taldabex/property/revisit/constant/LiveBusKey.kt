package com.taldabex.property.revisit.constant

/** LiveBus keys of the revisit screens. */
object LiveBusKey {
    const val KEY_CRM_ORDER_LIST_REFRESH = "key_crm_order_list_refresh"
}
