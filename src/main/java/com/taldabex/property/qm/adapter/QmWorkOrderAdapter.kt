/*
 * Binds each standard in the base adapter's data to a row of three texts and passes taps to the
 * caller's callback. updateList swaps the whole list and redraws every row.
 */
package com.taldabex.property.qm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.commonlib.bean.Standard
import com.taldabex.property.qm.R

/**
 * Lists the standards of a QM order: name, memo and result (0 undone, 1 qualified, 2
 * unqualified, 3 not involved); a tap hands the standard to onClick.
 */
class QmWorkOrderAdapter(list: List<Standard>, private val onClick: (Standard) -> Unit) :
    BaseAdapter<Standard, QmWorkOrderAdapter.Holder>(list) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_standard_name)
        val memo: TextView = view.findViewById(R.id.tv_standard_memo)
        val state: TextView = view.findViewById(R.id.tv_standard_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.qm_item_work_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val standard = data[position]
        holder.name.text = standard.standardName
        holder.memo.text = standard.memo
        // Any result state other than 0, 1 or 2, including negative ones, falls to the else branch
        // and shows the not-involved text.
        holder.state.setText(
            when (standard.resultState) {
                0 -> R.string.qm_standard_undone
                1 -> R.string.check_qualified
                2 -> R.string.check_unqualified
                else -> R.string.qm_standard_not_involved
            }
        )
        // The listener captures the standard bound at this position, so a recycled row calls back
        // with its new standard.
        holder.itemView.setOnClickListener { onClick(standard) }
    }

    fun updateList(list: List<Standard>) {
        // Replaces the list reference without copying it. notifyDataSetChanged redraws all rows,
        // because no per-item difference is computed.
        data = list
        notifyDataSetChanged()
    }
}
