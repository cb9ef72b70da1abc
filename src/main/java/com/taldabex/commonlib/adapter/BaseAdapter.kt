package com.taldabex.commonlib.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A plain list adapter over [data]: keeps the RecyclerView it is attached to and hands a tapped
 * row to the click listener.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(var data: List<T>) : RecyclerView.Adapter<VH>() {
    var recyclerView: RecyclerView? = null
    private var onItemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(itemInfo: T, index: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(data[position], position) }
    }

    override fun getItemCount(): Int = data.size
}
