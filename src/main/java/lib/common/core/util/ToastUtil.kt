/*
 * Shows short toasts on the application context. show hands the text to a standard toast.
 * showWithIcon builds its own centred TextView, with the icon above white text on a dark
 * translucent background, and installs it as the toast's view.
 */
package lib.common.core.util

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

/**
 * Short toasts: plain text, or an icon over the text (e.g. "提交成功" with the done mark).
 */
object ToastUtil {

    fun show(msg: String?) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showWithIcon(@DrawableRes iconId: Int, text: String) {
        val app = Utils.getApp()
        val pad = SizeUtils.dp2px(16f)
        val view = TextView(app).apply {
            this.text = text
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            // The gap between icon and text is half the padding: with 16dp padding, the gap is
            // 8dp.
            compoundDrawablePadding = pad / 2
            // Only the top drawable slot is set, which places the icon above the text.
            setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0)
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xCC000000.toInt())
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        Toast(app).apply {
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            @Suppress("DEPRECATION")
            setView(view)
        }.show()
    }
}
