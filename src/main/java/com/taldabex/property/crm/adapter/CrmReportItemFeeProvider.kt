/*
 * Picks a fee through choose on /crm/selectFee and stores the posted OfflinePayInfo as feeValue.
 * The fee is echoed as totalAmount followed by 元, so 12.5 shows as 12.5元.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.OfflinePayInfo

/**
 * Crm上报适配器---item费用，按该项的费用项与支付方式选择
 */
class CrmReportItemFeeProvider : CrmReportItemCellProvider() {

    override val itemViewType = 11

    override fun showText(value: CrmFormValue) = value.feeValue?.let { "${it.totalAmount}元" }

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            // This is put on every tap, replacing the options left in the shared routeExtras by an
            // earlier fee row.
            routeExtras.putParcelable("optionContentDTO", item.optionContentDTO)
            choose(item, "/crm/selectFee") { value, chosen -> value.feeValue = chosen as OfflinePayInfo }
        }
    }
}
