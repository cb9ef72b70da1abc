package lib.base.ui.util

import android.content.res.Resources

/** Converts sizes for the screen's density. */
object DisplayUtil {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
