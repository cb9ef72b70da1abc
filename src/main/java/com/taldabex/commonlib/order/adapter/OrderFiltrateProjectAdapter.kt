/*
 * Data-binding adapter that inflates common_item_order_filtrate_project for every row. It sets the
 * community name and the check box from the item's check field.
 */
package com.taldabex.commonlib.order.adapter

import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.databinding.CommonItemOrderFiltrateProjectBinding
import com.taldabex.commonlib.order.bean.OrderCommunityBean

/**
 * Rows of the project picker: each community's name, checked when it is picked.
 */
class OrderFiltrateProjectAdapter(list: List<OrderCommunityBean>) :
    BaseDataBindingAdapter<OrderCommunityBean, CommonItemOrderFiltrateProjectBinding>(list) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.common_item_order_filtrate_project

    override fun onBindItem(binding: CommonItemOrderFiltrateProjectBinding?, item: OrderCommunityBean, holder: RecyclerView.ViewHolder) {
        // When the binding is null, nothing in the row is set.
        binding?.tvProjectName?.text = item.name
        binding?.cbProjectCheck?.isChecked = item.check
    }
}
