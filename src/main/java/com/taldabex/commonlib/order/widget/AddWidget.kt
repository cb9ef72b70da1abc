package com.taldabex.commonlib.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.bean.MaterielItem

/**
 * The "- count +" control of a materiel row: add and reduce change the item's selectCount and tell
 * the listener; reduce and the count show only while the count is above 0.
 */
class AddWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCountChangeListener {
        fun onAdd(data: MaterielItem)

        fun onReduce(data: MaterielItem)
    }

    private val reduceView: TextView
    private val countView: TextView
    private val addView: TextView

    init {
        inflate(context, R.layout.common_widget_add, this)
        gravity = Gravity.CENTER_VERTICAL
        reduceView = findViewById(R.id.tv_reduce)
        countView = findViewById(R.id.tv_count)
        addView = findViewById(R.id.tv_add)
    }

    /** Shows [item]'s count; add stops at [max] when one is given. */
    fun bind(item: MaterielItem, max: Int?, listener: OnCountChangeListener) {
        val shown = if (item.selectCount > 0) View.VISIBLE else View.GONE
        reduceView.visibility = shown
        countView.visibility = shown
        countView.text = item.selectCount.toString()
        addView.isEnabled = max == null || item.selectCount < max
        addView.setOnClickListener {
            if (!addView.isEnabled) return@setOnClickListener
            item.selectCount++
            bind(item, max, listener)
            listener.onAdd(item)
        }
        reduceView.setOnClickListener {
            if (item.selectCount <= 0) return@setOnClickListener
            item.selectCount--
            bind(item, max, listener)
            listener.onReduce(item)
        }
    }
}
