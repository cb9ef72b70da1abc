/*
 * Shows one string per row, with the row layout chosen at construction so a subclass can reuse the
 * same binding with a different layout. updateList swaps in a new list and redraws.
 */
package com.taldabex.property.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.property.mine.R

/**
 * 我的资料：所属项目，每行一个项目名（layoutId 换一种行，见 MineUserRoleAdapter）
 */
open class MineUserProjectAdapter(
    list: List<String>,
    private val layoutId: Int = R.layout.mine_item_user_project
) : BaseAdapter<String, RecyclerView.ViewHolder>(list) {

    /**
     * The root of layoutId must be a TextView, because onBindViewHolder casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.itemView as TextView).text = data[position]
    }

    fun updateList(list: List<String>) {
        // Assigns the given list as the adapter's data; nothing redraws until the notify below.
        data = list
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged()
    }
}
