/*
 * Adapts the library's soft-input height callback to a listener with separate show and hide
 * methods.
 */
package common.base.tools.keyboard

import android.app.Activity

/** Tells a screen when the soft keyboard opens and closes. */
object KeyboardUtils {
    interface KeyBoardListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun addKeyBoardListener(activity: Activity, listener: KeyBoardListener) {
        // Any height above zero counts as shown; zero or less goes to keyBoardHide unchanged.
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            if (height > 0) listener.keyBoardShow(height) else listener.keyBoardHide(height)
        }
    }
}
