/*
 * Shows an image grid on its own layout, counting the item as filled once imageValue holds any
 * image. Because showText keeps the base null, the content text stays empty. bindInput creates the
 * value and its list if missing, registers the value with CrmReportCreateAdapter under the item's
 * title, and builds a new three-column CommonImageAdapter over that same list on every bind.
 */
package com.taldabex.property.crm.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R

/**
 * Crm上报适配器---item图片，所加图片按标题存进适配器
 */
class CrmReportItemImageProvider : CrmReportItemCellProvider() {

    override val itemViewType = 4

    override val layoutId = R.layout.crm_report_item_image_layout

    override fun isFilled(value: CrmFormValue) = !value.imageValue.isNullOrEmpty()

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        val value = valueOf(item)
        val images = value.imageValue ?: ArrayList<LocalMedia>().also { value.imageValue = it }
        //图片适配器与该项共用一个列表，所加图片即在该项的值里，按标题存进上报适配器
        item.title?.let { (getAdapter() as CrmReportCreateAdapter).saveImage(it, value) }
        val option = item.optionContentDTO
        helper.getView<RecyclerView>(R.id.rv_report_cell_image).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = CommonImageAdapter(
                images,
                true,
                (option?.imgMode ?: 1).toString(),
                option?.imgCountLimit?.toIntOrNull() ?: 9,
                true
            )
        }
    }
}
