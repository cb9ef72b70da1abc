package com.taldabex.qdui.roundwidget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A TextView on a rounded solid background (qd_backgroundColor, qd_radius).
 */
open class QDRoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        QDRoundDrawable.fromAttrs(context, attrs)?.let { background = it }
    }

    /**
     * Sets the text colour from a colour resource.
     */
    fun setQdTextColor(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }
}
