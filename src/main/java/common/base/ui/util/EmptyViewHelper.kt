package common.base.ui.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

/** Makes the view a list shows while it has no rows. */
object EmptyViewHelper {
    fun createEmptyView(text: String): View = TextView(Utils.getApp()).apply {
        this.text = text
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200f))
    }
}
