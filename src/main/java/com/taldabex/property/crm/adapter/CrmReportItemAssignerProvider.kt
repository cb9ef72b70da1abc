/*
 * Fills an item's assigner through choose on /crm/selectAssigner. The community, order type and
 * order detail type ids go to the selection page in routeExtras, so they must be set before the
 * row is tapped. The posted result is cast to CrmPersonBean, stored as assignerValue and echoed as
 * its userName.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmPersonBean

/**
 * Crm上报适配器---item受理人，按小区与工单分类选择
 */
class CrmReportItemAssignerProvider : CrmReportItemCellProvider() {

    override val itemViewType = 8

    fun setCommunityId(communityId: String) = routeExtras.putString("communityId", communityId)

    fun setOrderTypeId(orderTypeId: String?) = routeExtras.putString("orderTypeId", orderTypeId)

    fun setOrderDetailTypeId(orderDetailTypeId: String?) = routeExtras.putString("orderDetailTypeId", orderDetailTypeId)

    override fun showText(value: CrmFormValue) = value.assignerValue?.userName

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            choose(item, "/crm/selectAssigner") { value, chosen -> value.assignerValue = chosen as CrmPersonBean }
        }
    }
}
