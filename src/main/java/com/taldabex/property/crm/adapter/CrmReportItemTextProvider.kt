/*
 * Binds a free-text item whose tv_report_cell_content is an EditText. Typing writes the text into
 * the item's value through a watcher kept in the view's tag, so a recycled view can drop the
 * previous item's watcher.
 */
package com.taldabex.property.crm.adapter

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R

/**
 * Crm上报适配器---item输入框
 */
class CrmReportItemTextProvider : CrmReportItemCellProvider() {

    override val itemViewType = 1

    override val layoutId = R.layout.crm_report_item_text_layout

    override fun showText(value: CrmFormValue) = value.textValue

    override fun convert(helper: BaseViewHolder, item: CrmFormBean) {
        val edit = helper.getView<EditText>(R.id.tv_report_cell_content)
        //复用的输入框先摘掉上一项的监听，回显时不写进上一项
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        // The base convert echoes the stored text before the new watcher is attached, so the echo
        // does not count as typing.
        super.convert(helper, item)
        val limit = item.optionContentDTO?.textCountLimit ?: 0
        // A limit of 50 caps input at 50 characters; 0 or a missing limit clears all filters,
        // including any left by another row.
        edit.filters = if (limit > 0) arrayOf(InputFilter.LengthFilter(limit)) else arrayOf()
        edit.tag = edit.doAfterTextChanged { valueOf(item).textValue = it?.toString() }
    }
}
