package com.taldabex.qdui.roundwidget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.taldabex.commonlib.R

/**
 * The rounded solid background of the round widgets, from their qd_* attributes; null when the
 * layout sets none of them, so a plain android:background stays.
 */
internal object QDRoundDrawable {

    fun fromAttrs(context: Context, attrs: AttributeSet?): GradientDrawable? {
        val a = context.obtainStyledAttributes(attrs, R.styleable.QDRoundWidget)
        try {
            if (a.indexCount == 0) return null
            return GradientDrawable().apply {
                color = a.getColorStateList(R.styleable.QDRoundWidget_qd_backgroundColor)
                    ?: ColorStateList.valueOf(Color.TRANSPARENT)
                cornerRadius = a.getDimension(R.styleable.QDRoundWidget_qd_radius, 0f)
            }
        } finally {
            a.recycle()
        }
    }
}
