package shared.lib.base.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Binding adapters of plain views: an image from a drawable id (0 clears it), and a view placed
 * below a bar whose bottom edge is given.
 */
object ViewAdapters {
    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /** The view's top margin becomes the bar's [bottom] edge (px), so it starts where the bar ends. */
    @JvmStatic
    fun setMarginBottom(view: View, bottom: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = bottom.toInt()
        view.layoutParams = params
    }
}
