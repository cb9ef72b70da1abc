/*
 * Supplies rows for view type -100; convert binds nothing, so every such row shows
 * crm_report_item_none_layout exactly as inflated, whatever the item holds.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.property.crm.R

/**
 * Crm上报适配器---未注册的operateType，不显示内容
 */
class CrmItemNoneProvider : BaseItemProvider<CrmFormBean>() {

    override val itemViewType = -100

    override val layoutId = R.layout.crm_report_item_none_layout

    override fun convert(helper: BaseViewHolder, item: CrmFormBean) {}
}
