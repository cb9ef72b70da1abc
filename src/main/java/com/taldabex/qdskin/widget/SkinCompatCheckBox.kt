package com.taldabex.qdskin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

/**
 * The skinnable check box: an AppCompat check box whose text colour is set by colour resource.
 */
open class SkinCompatCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    /**
     * Sets the text colour from a colour resource.
     */
    fun setQdTextColor(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }
}
