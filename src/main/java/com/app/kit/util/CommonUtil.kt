package com.app.kit.util

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Small view helpers.
 */
object CommonUtil {

    /** Opens the soft keyboard for [view]. */
    fun showSoftKeyboard(context: Context, view: View) {
        (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
