/*
 * Picks several cooperators through choose on /crm/selectCooperator, stores them as
 * cooperatorValue and echoes their user names joined by 、, with a null name shown as an empty
 * string.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmPersonBean

/**
 * Crm上报适配器---item协办人，可选多人
 */
class CrmReportItemCooperatorProvider : CrmReportItemCellProvider() {

    override val itemViewType = 10

    override fun showText(value: CrmFormValue) = value.cooperatorValue?.joinToString("、") { it.userName ?: "" }

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            // filterIsInstance keeps only CrmPersonBean entries: [bean, "x"] becomes [bean]. An
            // empty list echoes "", which counts as unfilled.
            choose(item, "/crm/selectCooperator") { value, chosen ->
                value.cooperatorValue = (chosen as List<*>).filterIsInstance<CrmPersonBean>()
            }
        }
    }
}
