/*
 * Binds each order row of a plan list and routes taps on it. All binding happens in
 * onBindItemWithPosition: showType picks either the shared order buttons with a state label (0 and
 * 2) or a single grab button (1), and every button reports back through onBtnClick with the row
 * position. A row tap opens the report detail for showType 0 or 2 with state "2", and otherwise
 * goes to OrderActionHandler. Tapping the info area toggles the order's checked flag, publishes it
 * on LiveBus and refreshes the row with a payload.
 */
package com.taldabex.property.point.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.property.point.R
import com.taldabex.property.point.databinding.PointItemUnfoldOrderBinding
import lib.common.core.constant.ButtonType
import lib.common.core.order.operation.OrderActionHandler
import lib.common.core.order.operation.OrderBtnListener
import lib.common.core.order.operation.OrderButtonBinder
import app.shared.common.order.model.ModuleType
import lib.common.core.router.nav.CrmReportHelper

class PointUnfoldPlanOrderItemAdapter(
    mList: ArrayList<CommonOrderDetailData>,
    private val showType: Int,
    private val planStartTime: String,
    var onBtnClick: (btnText: String, data: CommonOrderDetailData, position: Int) -> Unit
) :
    BaseDataBindingAdapter<CommonOrderDetailData, PointItemUnfoldOrderBinding>(mList) {

    /**
     * 控制设置离线模式
     */
    var forceInOffline = false

    /**
     * 扫码上报进入
     */
    var scanQrCode: String? =null

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.point_item_unfold_order
    }

    /**
     * Left empty because all binding is done in onBindItemWithPosition, which the button callbacks
     * need for the position.
     */
    override fun onBindItem(
        binding: PointItemUnfoldOrderBinding?,
        item: CommonOrderDetailData,
        holder: RecyclerView.ViewHolder
    ) {
    }

    override fun onBindItemWithPosition(
        binding: PointItemUnfoldOrderBinding?,
        position: Int,
        holder: RecyclerView.ViewHolder?
    ) {
        // The item is read from mList by position rather than received as a parameter.
        val data =mList[position]
        binding?.orderBean = data

        setBottomBtnData(data, binding!!, position)

        binding.root.setOnClickListener { view: View ->
            if((showType==0 || showType==2) && data.state == "2"){//点击上报
                // planStartTime must parse as a Long, else toLong throws NumberFormatException;
                // the flag is true once that value is at or before the current time in
                // milliseconds, e.g. "1000" gives true.
                CrmReportHelper.openOrderDetail(data.id, data, planStartTime.toLong()<=System.currentTimeMillis(), scanQrCode, forceInOffline)
            }else{
                // Every other showType or state is handed to OrderActionHandler with action code 3
                // and the current scanQrCode and forceInOffline values.
                OrderActionHandler.handle(
                    3,
                    data,
                    scanQrCode,
                    forceInOffline
                )
            }
        }

        // Only the info area toggles selection; a tap elsewhere on the row goes to the root
        // listener above.
        binding.itemUnfoldInfoRl.setOnClickListener {
            updateCheckedData(data, position)
        }

        // The checkbox background is swapped by hand to match its checked state.
        binding.itemUnfoldCb.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) buttonView.setBackgroundResource(R.drawable.checkbox_vector_drawable_checked) else buttonView.setBackgroundResource(
                R.drawable.checkbox_vector_drawable_unchecked
            )
        }
    }

    private fun setBottomBtnData(
        item: CommonOrderDetailData,
        binding: PointItemUnfoldOrderBinding,
        position: Int
    ) {
        when (showType) {
            0, 2 -> {
                // The shared binder builds the buttons; grab and cancel callbacks both forward the
                // button text, the order and this row's position to onBtnClick.
                OrderButtonBinder.bind(binding.rlBottomBtn,
                    item,
                    ModuleType.POINT,
                    object : OrderBtnListener {
                        override fun onGrabClick(
                            data: CommonOrderDetailData,
                            btnText: String
                        ) {
                            onBtnClick(btnText, data, position)
                        }

                        override fun onCancelAudiClick(
                            data: CommonOrderDetailData,
                            btnText: String
                        ) {
                            onBtnClick(btnText, data, position)
                        }
                    },
                    scanQrCode = scanQrCode,
                    forceInOffline = forceInOffline
                )
                // An unlisted state leaves the label text unchanged.
                when (item.state) {
                    "1" -> { //待接单
                        binding.itemUnfoldState.text =
                            Utils.getApp().getString(R.string.common_order_to_respond)

                    }
                    "2" -> {
                        binding.itemUnfoldState.text =
                            Utils.getApp().getString(R.string.common_order_to_complete)

                    }
                    "3" -> { //已完成
                        binding.itemUnfoldState.text =
                            Utils.getApp().getString(R.string.common_order_completed)


                    }
                    "4" -> {
                        binding.itemUnfoldState.text =
                            Utils.getApp().getString(R.string.common_order_artificial_closed)

                    }
                    "5" -> {
                        binding.itemUnfoldState.text =
                            Utils.getApp().getString(R.string.common_order_overdue_closed)

                    }
                }
            }
            1 -> {
                // With showType 1 the label is always "to respond", whatever the order's state is.
                binding.itemUnfoldState.text =
                    Utils.getApp().getString(R.string.common_order_to_respond)
                binding.rlBottomBtn.btn1.visibility = View.VISIBLE
                binding.rlBottomBtn.btn2.visibility = View.GONE
                binding.rlBottomBtn.btn3.visibility = View.GONE
                // Only the grab button is shown, and its displayed text is what onBtnClick
                // receives.
                binding.rlBottomBtn.btn1.text = ButtonType.BTN_GRAD.text()
                binding.rlBottomBtn.btn1.setOnClickListener { v: View? ->
                    onBtnClick(
                        binding.rlBottomBtn.btn1.text.toString(),
                        item,
                        position
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * The backing list is exposed through a cast to ArrayList.
     */
    val list: ArrayList<CommonOrderDetailData>
        get() = mList as ArrayList<CommonOrderDetailData>
    private fun updateCheckedData(data: CommonOrderDetailData, position: Int) {
        data.checked = !data.checked
        // Observers of this key get the order's new checked value, not the full selection.
        LiveBus.getInstance().with("key_livebus_order_checked", Boolean::class.java).value = data.checked
        // The "qd" payload lets the row be refreshed as a partial update.
        notifyItemChanged(position, "qd")
    }
}
