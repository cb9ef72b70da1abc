/*
 * On a tap, shows the item's choiceItemList in a single-choice dialog. Picking an entry stores it
 * as radioValue, echoes it and closes the dialog at once.
 */
package com.taldabex.property.crm.adapter

import android.app.AlertDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R

/**
 * Crm上报适配器---item单选
 */
class CrmReportItemRadioProvider : CrmReportItemCellProvider() {

    override val itemViewType = 2

    override fun showText(value: CrmFormValue) = value.radioValue

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        helper.itemView.setOnClickListener {
            val options = item.optionContentDTO?.choiceItemList.orEmpty().toTypedArray()
            AlertDialog.Builder(context).setTitle(item.title)
                .setSingleChoiceItems(options, options.indexOf(item.value?.radioValue)) { dialog, which ->
                    valueOf(item).radioValue = options[which]
                    helper.setText(R.id.tv_report_cell_content, options[which])
                    dialog.dismiss()
                }
                .show()
        }
    }
}
