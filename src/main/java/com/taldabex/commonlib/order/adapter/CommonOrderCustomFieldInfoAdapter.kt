/*
 * Adapter over WorkOrderCustomField items. It inflates one common_item_custom_field_info row per
 * field and puts the field's name and value into the row's two text views. The list is held by
 * BaseAdapter and read by position.
 */
package com.taldabex.commonlib.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.commonlib.order.api.WorkOrderCustomField

/**
 * Shows the custom fields filled at an order step, one "name: value" row each.
 */
class CommonOrderCustomFieldInfoAdapter(list: List<WorkOrderCustomField>) :
    BaseAdapter<WorkOrderCustomField, CommonOrderCustomFieldInfoAdapter.Holder>(list) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_field_name)
        val value: TextView = view.findViewById(R.id.tv_field_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.common_item_custom_field_info, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.name.text = data[position].fieldName
        // A null name or value shows as empty text, because assigning null to TextView.text clears
        // it.
        holder.value.text = data[position].fieldValue
    }
}
