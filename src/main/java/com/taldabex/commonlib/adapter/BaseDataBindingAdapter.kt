package com.taldabex.commonlib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data-binding layouts: [getLayoutResId] gives a row's layout,
 * [onBindItem] and [onBindItemWithPosition] fill it, a tap on a row reaches the click listener.
 */
abstract class BaseDataBindingAdapter<T, B : ViewDataBinding>(var mList: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun onBindItem(binding: B?, item: T, holder: RecyclerView.ViewHolder)

    open fun onBindItemWithPosition(binding: B?, position: Int, holder: RecyclerView.ViewHolder?) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), getLayoutResId(viewType), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        val item = mList[position]
        // Set first, so a row's own click listener set while binding takes precedence.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(item, holder.adapterPosition)
        }
        onBindItem(binding, item, holder)
        onBindItemWithPosition(binding, position, holder)
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mList.size

    fun updateList(list: List<T>) {
        mList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }
}
