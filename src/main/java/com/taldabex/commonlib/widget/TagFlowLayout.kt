package com.taldabex.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.taldabex.commonlib.R

/**
 * A row of tags that wraps onto further lines when it is full. Its tags come from [adapter];
 * views placed in it by a layout are wrapped the same way.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val spacing = (10 * resources.displayMetrics.density).toInt()

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            value?.layout = this
            showTags()
        }

    /** One tag per item of the adapter, selected as its item is; a tap toggles the item. */
    internal fun showTags() {
        removeAllViews()
        adapter?.getItems()?.forEach { item ->
            val tag = LayoutInflater.from(context).inflate(R.layout.common_item_filter_tag, this, false) as TextView
            tag.text = item.name
            tag.isSelected = item.select
            tag.setOnClickListener {
                item.select = !item.select
                it.isSelected = item.select
            }
            addView(tag)
        }
    }

    /** Places the visible children line by line within [width] (moves them when [place]); returns the height used. */
    private fun arrange(width: Int, place: Boolean): Int {
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > 0 && x + child.measuredWidth > width) {
                x = 0
                y += lineHeight + spacing
                lineHeight = 0
            }
            if (place) {
                child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            }
            x += child.measuredWidth + spacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        return y + lineHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val height = arrange(width, false) + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        arrange(r - l - paddingLeft - paddingRight, true)
    }
}

/** An item a [TagFlowLayout] shows: [name] is the tag's text, [select] whether it is chosen. */
abstract class TagItem(val name: String?) {
    @set:JvmName("updateSelect")
    var select = false

    fun setSelect(select: Boolean) {
        this.select = select
    }
}

/** The items of a [TagFlowLayout], each chosen or not by a tap on its tag. */
class TagAdapter<T : TagItem>(private val items: List<T>?) {
    internal var layout: TagFlowLayout? = null

    fun getItems(): List<T>? = items

    /** Redraws the tags after the items' select state was changed in code. */
    fun refreshData() {
        layout?.showTags()
    }
}
