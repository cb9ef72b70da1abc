/*
 * Binds a signature row: a drawing board, a clear button and a save button that stores the
 * signature's file path as signatureValue. A saved signature echoes as 已签名. charge picks the hint,
 * and watermark is passed to each save; setWater turns null into an empty string.
 */
package com.taldabex.property.crm.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R
import com.taldabex.property.crm.widget.CrmSignatureView
import lib.common.core.util.ToastUtil
import java.io.File

/**
 * Crm上报适配器---item签名，签在画板上，存为带水印的图片
 */
class CrmSignatureItemProvider(private val charge: Boolean, private var watermark: String) : CrmReportItemCellProvider() {

    override val itemViewType = 9

    override val layoutId = R.layout.crm_report_item_signature_layout

    fun setWater(watermark: String?) {
        this.watermark = watermark ?: ""
    }

    override fun showText(value: CrmFormValue) = value.signatureValue?.let { "已签名" }

    override fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {
        //收费时签名即确认费用
        helper.getView<TextView>(R.id.tv_report_cell_content).hint = if (charge) "请签名确认费用" else "请签名"
        val board = helper.getView<CrmSignatureView>(R.id.sv_report_signature)
        // The board is cleared on every bind, so strokes not yet saved are lost when the row
        // rebinds.
        board.clear()
        helper.getView<View>(R.id.tv_signature_clear).setOnClickListener { board.clear() }
        helper.getView<View>(R.id.tv_signature_save).setOnClickListener {
            // The file name carries the current millisecond time, so each save writes a new file
            // in the cache directory.
            val file = board.save(File(context.cacheDir, "crm_signature_${System.currentTimeMillis()}.png"), watermark)
            // A null result leaves the value unchanged and shows a toast asking the user to sign
            // first.
            if (file == null) {
                ToastUtil.show("请先签名")
            } else {
                valueOf(item).signatureValue = file.path
                helper.setText(R.id.tv_report_cell_content, "已签名")
            }
        }
    }
}
