/*
 * Picks equipment through choose on /crm/selectEquipment. setCommunityId must run first, because
 * the community id reaches the selection page only through routeExtras. The result is cast to
 * CrmEquipmentBean, stored as equipmentValue and echoed as its equipmentName.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmEquipmentBean
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue

/**
 * Crm上报适配器---item设备，按小区选择
 */
class CrmReportItemEquipmentProvider : CrmReportItemCellProvider() {

    override val itemViewType = 6

    fun setCommunityId(communityId: String) = routeExtras.putString("communityId", communityId)

    override fun showText(value: CrmFormValue) = value.equipmentValue?.equipmentName

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            choose(item, "/crm/selectEquipment") { value, chosen -> value.equipmentValue = chosen as CrmEquipmentBean }
        }
    }
}
