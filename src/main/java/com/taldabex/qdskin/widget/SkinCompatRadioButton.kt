package com.taldabex.qdskin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

/**
 * The skinnable radio button: an AppCompat radio button whose text colour is set by colour
 * resource.
 */
open class SkinCompatRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    /**
     * Sets the text colour from a colour resource.
     */
    fun setQdTextColor(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }
}
