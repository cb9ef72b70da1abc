/*
 * On a tap, shows the item's choiceItemList in a multi-choice dialog, pre-checked from the current
 * value. Only the confirm button writes the value and echoes it, so cancelling changes nothing.
 */
package com.taldabex.property.crm.adapter

import android.app.AlertDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R

/**
 * Crm上报适配器---item多选
 */
class CrmReportItemMultiChoiceProvider : CrmReportItemCellProvider() {

    override val itemViewType = 3

    override fun showText(value: CrmFormValue) = value.multiChoiceValue?.joinToString("、")

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            val options = item.optionContentDTO?.choiceItemList.orEmpty()
            // Example: options [A, B, C] with a stored [C] give [false, false, true]; an option
            // that appears twice is checked at both places.
            val checked = BooleanArray(options.size) { item.value?.multiChoiceValue?.contains(options[it]) == true }
            AlertDialog.Builder(context).setTitle(item.title)
                .setMultiChoiceItems(options.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton("确定") { _, _ ->
                    val value = valueOf(item)
                    // Keeps the options in list order: checked [true, false, true] over [A, B, C]
                    // stores [A, C], echoed as A、C.
                    value.multiChoiceValue = options.filterIndexed { i, _ -> checked[i] }
                    helper.setText(R.id.tv_report_cell_content, showText(value))
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
