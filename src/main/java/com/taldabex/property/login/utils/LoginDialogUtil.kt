/*
 * Builds a bottom-sheet dialog for choosing a country code. It refills the caller's list with two
 * fixed entries and marks the entry whose code equals countryCode. It then shows the caller's
 * adapter in a new RecyclerView, which becomes the content of the sheet. The list is changed in
 * place, so anything that holds it sees the new entries.
 */
package com.taldabex.property.login.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.bean.CountryCodeBean
import com.taldabex.property.login.R
import com.taldabex.property.login.adapter.SelectCountryCodePopAdapter
import com.taldabex.qdui.dialog.actionsheet.QDBottomSheet
import ui.kit.widget.dialog.base.AbstractDialogBuilder
import java.util.ArrayList

object LoginDialogUtil {
    /**
     * 国家码弹窗
     */
    fun createSelectCountryCodeDialog(
        view: View?,
        countryCode: String,
        countryCodeBeanList: ArrayList<CountryCodeBean>,
        countryCodePopAdapter: SelectCountryCodePopAdapter,
        listener: AbstractDialogBuilder.Listener,
    ): QDBottomSheet {
        // Clearing first keeps repeated calls from adding duplicates, and the new beans start
        // unchecked, so earlier selections are dropped.
        countryCodeBeanList.clear()
        countryCodeBeanList.add(CountryCodeBean(false, "+86", "中国"))
        countryCodeBeanList.add(CountryCodeBean(false, "+855", "柬埔寨"))
        countryCodeBeanList.forEach {
            // If no entry matches countryCode, nothing is marked as checked; a duplicate code
            // would mark every matching entry.
            if (it.countryCode == countryCode) {
                it.isCheck = true
            }
        }

        // view must not be null; a null view throws NullPointerException here before any dialog is
        // built.
        val recyclerView = RecyclerView(view!!.context)
        recyclerView.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(view.context)
            adapter = countryCodePopAdapter
        }
        return QDBottomSheet.BottomListSheetBuilder(view.context)
            .setListTitle("选择国家或地区")
            .setTitleColorRes(R.color.qd_base_c8)
            .setTitleBackgroundColorRes(R.color.qd_base_c3)
            .setContentColorRes(R.color.qd_base_c3)
            .setRadius(R.color.qd_mine_c_F5F5F5)
            .setPaddingTop(20)
            .setAllowDrag(true)
            .setCanceledOnTouchOutside(true)
            .setDraggableEnable(R.color.qd_mine_c_F5F5F5)
            .setDismissRatio(0.6f)
            .setPaddingTop(30)
            .setRadius(R.color.qd_base_white)
            .addMenuItemClickListener(listener)
            .addContentView(recyclerView)
            .build()
    }
}
