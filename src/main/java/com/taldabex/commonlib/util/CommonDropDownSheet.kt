/*
 * Shows a list of tenants as a tap-to-pick list. Each row shows the tenant's name in a colour set
 * by its check flag. A tap moves the check to that row alone, redraws the rows and passes the
 * tenant's name, then its id, to onSelect.
 */
package com.taldabex.commonlib.util

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.Tenant

/**
 * A drop-down list of choices in a RecyclerView: the checked one is highlighted, a tap checks it
 * and hands its name and id on.
 */
object CommonDropDownSheet {

    fun initDownSheet(activity: Activity, recycler: RecyclerView, items: List<Tenant>, onSelect: (String, String) -> Unit) {
        // The adapter holds a copy of the list but the same Tenant objects, so the check flags set
        // through items below are what convert reads.
        val adapter = object : BaseQuickAdapter<Tenant, BaseViewHolder>(R.layout.common_item_drop_down, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Tenant) {
                holder.setText(R.id.tv_drop_down_name, item.name)
                    .setTextColorRes(R.id.tv_drop_down_name, if (item.check) R.color.qd_base_c8 else R.color.qd_base_c3)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            items.forEachIndexed { index, tenant -> tenant.check = index == position }
            adapter.notifyDataSetChanged()
            onSelect(items[position].name, items[position].id)
        }
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
    }
}
