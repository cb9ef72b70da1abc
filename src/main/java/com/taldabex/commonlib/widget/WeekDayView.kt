/*
 * Lays out one centred label per character of the day string, each at width 0 with weight 1, so
 * the seven labels share the row's width equally.
 */
package com.taldabex.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row with the seven days of the week, Sunday first.
 */
class WeekDayView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        "日一二三四五六".forEach { day ->
            addView(TextView(context).apply {
                text = day.toString()
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
