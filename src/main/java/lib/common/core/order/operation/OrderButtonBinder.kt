package lib.common.core.order.operation

import android.view.View
import app.shared.common.order.model.ModuleType
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBinding
import lib.common.core.constant.ButtonType

/**
 * Fills the bottom buttons of an order row by its state: "1" (to respond) grab, "2" (to complete)
 * handle and cancel; other states show none. Grab and cancel go to the listener, handle opens the
 * order through OrderActionHandler. The buttons are the same for every moduleType.
 */
object OrderButtonBinder {

    fun bind(
        binding: CommonLayoutOrderBottomBtnBinding,
        item: CommonOrderDetailData,
        moduleType: ModuleType,
        listener: OrderBtnListener,
        scanQrCode: String? = null,
        forceInOffline: Boolean = false
    ) {
        binding.btn1.visibility = View.GONE
        binding.btn2.visibility = View.GONE
        binding.btn3.visibility = View.GONE
        when (item.state) {
            "1" -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn1.text = ButtonType.BTN_GRAD.text()
                binding.btn1.setOnClickListener { listener.onGrabClick(item, binding.btn1.text.toString()) }
            }
            "2" -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn1.text = ButtonType.BTN_HANDLE.text()
                binding.btn1.setOnClickListener {
                    OrderActionHandler.handle(OrderActionHandler.ACTION_HANDLE, item, scanQrCode, forceInOffline)
                }
                binding.btn2.visibility = View.VISIBLE
                binding.btn2.text = ButtonType.BTN_CANCEL_AUDI.text()
                binding.btn2.setOnClickListener { listener.onCancelAudiClick(item, binding.btn2.text.toString()) }
            }
        }
    }
}
