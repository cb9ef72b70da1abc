/*
 * Gives the state framework the order-person empty layout by resource id alone.
 */
package unnamed

import com.taldabex.commonlib.R
import framework.ui.state.callback.StateCallback

class OrderPersonEmptyLayoutProvider : StateCallback(){
    override fun getLayoutId() = R.layout.order_person_empty_view_layout

}
