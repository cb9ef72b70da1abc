/*
 * Category column adapter: counts and checkedPosition are the state that every row reads in
 * convert. updateCounts and setChecked redraw all rows after changing that state. refreshData
 * swaps the list and checks the first row again.
 */
package com.taldabex.commonlib.order.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.bean.OrderMaterielBean

/**
 * The category column of the materiel search: each top category with the picked count of its
 * materiel as a badge; the checked one stands out.
 */
class MaterielCategoryAdapter(list: MutableList<OrderMaterielBean>) :
    BaseQuickAdapter<OrderMaterielBean, BaseViewHolder>(R.layout.common_item_materiel_category, list) {

    private var counts: Map<String, Int> = emptyMap()
    private var checkedPosition = 0

    /** Picked counts by topCategoryId. */
    fun updateCounts(map: Map<String, Int>) {
        counts = map
        notifyDataSetChanged()
    }

    fun refreshData(list: MutableList<OrderMaterielBean>) {
        checkedPosition = 0
        // Resetting to 0 before the new list shows means the first category is checked after each
        // refresh, and no stale index is carried over.
        setNewInstance(list)
    }

    fun setChecked(position: Int) {
        checkedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: OrderMaterielBean) {
        // A row is checked when its position in the current list equals checkedPosition.
        val checked = getItemPosition(item) == checkedPosition
        // A category missing from counts counts as 0. For example, counts of mapOf("A" to 3) gives
        // row A a badge of 3 and hides the badge of every other row.
        val count = counts[item.topCategoryId] ?: 0
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, if (checked) R.color.qd_base_white else R.color.qd_base_c2))
        holder.setText(R.id.tv_category_name, item.topCategoryName)
            .setTextColorRes(R.id.tv_category_name, if (checked) R.color.qd_base_c8 else R.color.qd_base_c3)
            .setText(R.id.tv_category_count, count.toString())
            .setGone(R.id.tv_category_count, count <= 0)
    }
}
