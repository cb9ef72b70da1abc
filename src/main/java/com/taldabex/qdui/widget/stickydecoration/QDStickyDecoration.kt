package com.taldabex.qdui.widget.stickydecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sticky group headers for a vertical list: rows with the same group name (from the builder's
 * listener; null = no group) form a group; the first row of each group gets a header with the
 * name, the current group's header stays pinned at the top and is pushed up by the next one.
 * Rows inside a group are divideHeight apart.
 */
class QDStickyDecoration private constructor(private val builder: Builder) :
    RecyclerView.ItemDecoration() {

    /** Gives the group name of an adapter position. */
    fun interface GroupListener {
        fun getGroupName(position: Int): String?
    }

    private val groupPaint = Paint().apply { color = builder.groupBackground }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividePaint = Paint().apply { color = builder.divideColor }

    private fun name(position: Int): String? =
        if (position < 0) null else builder.listener.getGroupName(position)

    private fun isFirstInGroup(position: Int): Boolean =
        position == 0 || name(position) != name(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || name(position) == null) return
        val density = view.resources.displayMetrics.density
        outRect.top = if (isFirstInGroup(position)) (builder.groupHeightDp * density).toInt()
        else builder.divideHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (builder.divideHeight <= 0) return
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || name(position) == null || isFirstInGroup(position)) continue
            c.drawRect(left, (child.top - builder.divideHeight).toFloat(), right, child.top.toFloat(), dividePaint)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val groupHeight = builder.groupHeightDp * density
        textPaint.color = builder.groupTextColor
        textPaint.textSize = builder.groupTextSizeSp * parent.resources.displayMetrics.scaledDensity
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val itemCount = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val name = name(position) ?: continue
            // The first visible row always draws its group's header, pinned at the top.
            if (i != 0 && !isFirstInGroup(position)) continue
            var bottom = if (i == 0) maxOf(groupHeight, child.top.toFloat()) else child.top.toFloat()
            // The last row of a group pushes the pinned header up as it scrolls out.
            if (i == 0 && position + 1 < itemCount && name(position + 1) != name && child.bottom < bottom) {
                bottom = child.bottom.toFloat()
            }
            c.drawRect(left, bottom - groupHeight, right, bottom, groupPaint)
            val fm = textPaint.fontMetrics
            val baseline = bottom - groupHeight / 2 - (fm.ascent + fm.descent) / 2
            c.drawText(name, left + builder.textLeftDp * density, baseline, textPaint)
        }
    }

    class Builder private constructor(internal val listener: GroupListener) {
        internal var groupBackground = Color.parseColor("#F5F5F5")
        internal var groupTextColor = Color.parseColor("#999999")
        internal var divideColor = Color.parseColor("#EEEEEE")
        internal var divideHeight = 1
        internal val groupHeightDp = 30f
        internal val groupTextSizeSp = 14f
        internal val textLeftDp = 16f

        /** Header background colour (a colour value). */
        fun setGroupBackground(color: Int): Builder = apply { groupBackground = color }

        /** Header text colour (a colour value). */
        fun setGroupTextColor(color: Int): Builder = apply { groupTextColor = color }

        /** Gap in px between rows of one group. */
        fun setDivideHeight(height: Int): Builder = apply { divideHeight = height }

        fun build(): QDStickyDecoration = QDStickyDecoration(this)

        companion object {
            @JvmStatic
            fun init(listener: GroupListener): Builder = Builder(listener)
        }
    }
}
