/*
 * Single-choice list whose row root is a TextView showing genderDes, selected while check is true.
 * A click rewrites check on every bean so that only the clicked one is true, then redraws the
 * list.
 */
package com.taldabex.property.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.property.mine.R
import com.taldabex.property.mine.bean.GenderBean

/**
 * 性别弹窗的单选列表：点一行选中它，其余取消
 */
class MineUserPopAdapter(list: List<GenderBean>) : BaseAdapter<GenderBean, RecyclerView.ViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mine_item_user_pop, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder.itemView as TextView).text = item.genderDes
        holder.itemView.isSelected = item.check
        holder.itemView.setOnClickListener {
            // Compares by identity (===), not equals, so two beans with equal fields are still
            // told apart.
            data.forEach { it.check = it === item }
            // Every row is rebound, so the previous choice loses its highlight at once.
            notifyDataSetChanged()
        }
    }
}
