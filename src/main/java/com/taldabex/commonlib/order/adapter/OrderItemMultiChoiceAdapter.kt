package com.taldabex.commonlib.order.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.OptionsDto
import com.taldabex.qdskin.widget.SkinCompatCheckBox

/**
 * The options of a multi-choice item, one check box each, checked as the option says. Only when
 * editable can the user tick them, which writes the option's check state.
 */
class OrderItemMultiChoiceAdapter(private val editable: Boolean, private val options: List<OptionsDto>) :
    RecyclerView.Adapter<OrderItemMultiChoiceAdapter.Holder>() {

    class Holder(val box: SkinCompatCheckBox) : RecyclerView.ViewHolder(box)

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        SkinCompatCheckBox(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setQdTextColor(R.color.qd_base_c3)
            textSize = 15f
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = option.optionNum
        holder.box.isChecked = option.checked
        holder.box.isEnabled = editable
        holder.box.setOnCheckedChangeListener { _, checked -> option.setCheck(checked) }
    }
}
