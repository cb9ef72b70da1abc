/*
 * Inflates the shared order-person empty layout and fills its icon and message in code, overriding
 * view creation instead of supplying a layout id.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taldabex.commonlib.R
import framework.ui.state.callback.StateCallback

/**
 * Empty state shown when a person search returns no results.
 */
class OrderPersonEmptyView : StateCallback() {
    /**
     * Returns 0 because createView builds the view directly and never reads this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createView(context: Context?): View {
        // A null root means the layout's root params are not applied yet.
        val view =
            LayoutInflater.from(context).inflate(R.layout.order_person_empty_view_layout, null)
        val textView = view.findViewById<TextView>(R.id.empty_content)
        val imageView = view.findViewById<ImageView>(R.id.iv_png)
        imageView.setImageResource(R.drawable.common_icon_no_search)
        textView.text = context?.getString(R.string.order_select_person_search_empty_text)
        return view
    }
}
