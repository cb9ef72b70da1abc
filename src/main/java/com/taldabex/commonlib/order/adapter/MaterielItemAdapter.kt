package com.taldabex.commonlib.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.bean.MaterielItem
import com.taldabex.commonlib.order.widget.AddWidget

/**
 * Materiel rows (name, code and stock) with an [AddWidget] that changes the picked count. For a
 * receive (type 2) the count cannot pass the stock.
 */
class MaterielItemAdapter(list: MutableList<MaterielItem>, private val listener: AddWidget.OnCountChangeListener) :
    BaseQuickAdapter<MaterielItem, BaseViewHolder>(R.layout.common_item_materiel, list) {

    private var typeInt = 2

    fun setTypeInt(type: Int) {
        typeInt = type
    }

    /** Shows [list] itself, so later changes to it are what the rows show. */
    fun refreshData(list: MutableList<MaterielItem>) {
        setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: MaterielItem) {
        holder.setText(R.id.tv_materiel_name, item.materielName)
            .setText(R.id.tv_materiel_stock, context.getString(R.string.common_materiel_stock, item.materielCode ?: "", item.stockCount))
        holder.getView<AddWidget>(R.id.add_widget).bind(item, if (typeInt == 2) item.stockCount else null, listener)
    }
}
