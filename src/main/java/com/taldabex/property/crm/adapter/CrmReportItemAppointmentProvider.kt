/*
 * Renders the appointment-time row (item type 7) of the report form and lets the user pick a time
 * from now up to 30 days ahead. convert colours the title red when a commit was attempted on a
 * required row with no time or a time of 0. It shows the stored millis as yyyy-MM-dd HH:mm and
 * installs a click listener that builds a picker. A confirmed time not earlier than the current
 * moment is written to item.value.appointmentValue, creating the CrmFormValue if needed, while
 * isOnCommit and isOnOffline are set from outside by the owning adapter.
 */
package com.taldabex.property.crm.adapter

import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R
import com.taldabex.qdui.roundwidget.QDRoundTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import lib.common.core.util.ToastUtil
import java.util.Calendar

/**
 * Crm上报适配器---item预约
 */
class CrmReportItemAppointmentProvider() : BaseItemProvider<CrmFormBean>() {
    /**----------------个性化封装参数---------------------*/

    override val itemViewType = 7

    override val layoutId = R.layout.crm_report_item_cell_layout

    //开启时间选择器
    private var timePicker: TimePickerView? = null

    //是否已点击提交，用于必填项标红
    var isOnCommit = false

    /**
     * Written by the adapter's setIsOnOffline together with the other providers' offline flags.
     */
    var isOnOffline = false

    /**-------------------方法------------------*/

    /**
     * 方法描述：填充Cell的具体内容
     */
    override fun convert(helper: BaseViewHolder, item: CrmFormBean) {
        //提交时必填项未填写则标题标红
        if (isOnCommit && item.isRequired == 1) {
            // A stored appointmentValue of 0 counts as unfilled just like a missing one, so both
            // leave the title red.
            if (item.value != null&&item.value?.appointmentValue!=null) {
                if (item.value?.appointmentValue!! == 0L) {
                    helper.getView<QDRoundTextView>(R.id.tv_report_cell_title)
                        .setQdTextColor(R.color.qd_base_color_FF3C64)
                } else {
                    helper.getView<QDRoundTextView>(R.id.tv_report_cell_title)
                        .setQdTextColor(R.color.qd_base_c3)
                }
            }else{
                helper.getView<QDRoundTextView>(R.id.tv_report_cell_title)
                    .setQdTextColor(R.color.qd_base_color_FF3C64)
            }
        } else {
            helper.getView<QDRoundTextView>(R.id.tv_report_cell_title)
                .setQdTextColor(R.color.qd_base_c3)
        }

        //非必填时隐藏必填提示
        helper.setGone(R.id.tv_tip, item.isRequired == 0)

        //标题
        helper.setText(R.id.tv_report_cell_title, item.title)
        //回显
        helper.getView<TextView>(R.id.tv_report_cell_content)
            .setHint(
                R.string.crm_report_appointment_hint
            )
        // Clearing first matters because view holders are recycled: a row with no appointmentValue
        // would otherwise keep the text of the previous row.
        helper.getView<TextView>(R.id.tv_report_cell_content).setText("")
        item.value?.appointmentValue?.let {
            helper.setText(
                R.id.tv_report_cell_content,
                TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm")
            )
        }

        helper.itemView.setOnClickListener {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            val currentDate = Calendar.getInstance()

            // The picker range runs from the moment of the click to 30 calendar days later.
            startDate.timeInMillis = System.currentTimeMillis()
            endDate.add(Calendar.DATE, 30)// 往后30天

            // The wheels open on the stored appointment if there is one, otherwise on the current
            // time.
            item.value?.appointmentValue?.let {
                currentDate.timeInMillis = it
            }
            // The provider keeps a single picker field, so one picker is live at a time; it is
            // dismissed and cleared after every callback, whether the choice was accepted or
            // rejected.
            timePicker = TimePickerBuilder(context) { date, _ ->
                if (date.time < System.currentTimeMillis()) {
                    // A rejected time leaves item.value untouched, so an earlier valid appointment
                    // stays in place.
                    ToastUtil.show("预约时间不能小于当前时间")
                } else {
                    if (item.value == null) {
                        item.value = CrmFormValue()
                    }
                    item.value!!.appointmentValue = date.time
                    helper.setText(
                        R.id.tv_report_cell_content,
                        TimeUtils.millis2String(date.time, "yyyy-MM-dd HH:mm")
                    )
                }
                timePicker?.dismiss()
                timePicker = null
            }
                .setType(
                    booleanArrayOf(
                        true, true, true, true, true, false
                    )
                )//显示年月日时分
                .setRangeDate(startDate, endDate)//开始和结束时间
                .setLabel("年", "月", "日", "时", "分", "")//年月日时分的标签
                .isCenterLabel(false)
                .setDate(currentDate)//当前时间
                .isCyclic(false)
                .setLayoutRes(R.layout.crm_appointment_wheel_layout) {
                    it.findViewById<TextView>(R.id.appointment_wheel_sure)
                        .setOnClickListener {
                            // The custom layout's confirm button has to call returnData, which
                            // hands the wheel selection to the select callback above; without it
                            // the choice never reaches the item.
                            timePicker?.returnData()
                        }
                }
                .build()
            timePicker?.show()
        }
    }
}
