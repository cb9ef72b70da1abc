// Stand-in for Android-PickerView (com.bigkoo.pickerview, not on Maven Central): the listeners of
// its pickers, written from the app's calls.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Gets the time a [com.bigkoo.pickerview.view.TimePickerView] returns. */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

/** Gets the chosen indexes of an [com.bigkoo.pickerview.view.OptionsPickerView] (one wheel here: options2/3 are 0). */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

/** Given the caller's own top layout (setLayoutRes) once it is inflated, to wire its buttons. */
fun interface CustomListener {
    fun customLayout(v: View)
}
