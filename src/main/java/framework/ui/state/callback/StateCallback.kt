package framework.ui.state.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * A state view (loading, empty, ...) that a screen shows over or instead of its content.
 */
abstract class StateCallback {
    abstract fun getLayoutId(): Int

    open fun createView(context: Context?): View =
        LayoutInflater.from(context).inflate(getLayoutId(), null)
}
