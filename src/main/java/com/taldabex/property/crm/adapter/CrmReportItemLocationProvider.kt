/*
 * Picks a location through choose on /crm/selectLocation. reportType is fixed in routeExtras at
 * construction, while the community and order source setters must run before a tap. The echo
 * prefers formattedAddress and falls back to spaceName.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmReportLocationBean

/**
 * Crm上报适配器---item位置，按上报类型、小区、工单来源选择
 */
class CrmReportItemLocationProvider(reportType: Int) : CrmReportItemCellProvider() {

    override val itemViewType = 5

    init {
        routeExtras.putInt("reportType", reportType)
    }

    fun setCommunityId(communityId: String) = routeExtras.putString("communityId", communityId)

    fun setOrderSourceCode(orderSourceCode: String) = routeExtras.putString("orderSourceCode", orderSourceCode)

    override fun showText(value: CrmFormValue) =
        value.locationValue?.run { formattedAddress ?: spaceName }

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            //位置权限 1 全部显示， 2 仅房屋（房间）
            routeExtras.putInt("positionMode", item.optionContentDTO?.positionMode ?: 1)
            choose(item, "/crm/selectLocation") { _, chosen ->
                //各位置项共用同一个位置
                (getAdapter() as CrmReportCreateAdapter).run {
                    cacheLocation = chosen as CrmReportLocationBean
                    // The chosen location goes to the adapter's cacheLocation and into every item
                    // whose operateType is 5, not just the tapped one.
                    data.filter { it.operateType == 5 }.forEach { valueOf(it).locationValue = chosen }
                }
            }
        }
    }
}
