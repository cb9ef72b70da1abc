/*
 * Shows a vertical timeline of WorkOrderReview steps, one row per step with the operator name,
 * content and any custom fields. The first row gets a larger icon with its top line hidden, and
 * every later row gets a small gray dot under a visible connecting line. setLayoutParams sizes the
 * dot and line for each case, and a nested list shows each step's custom fields.
 */
package com.taldabex.property.check.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.bean.WorkOrderReview
import com.taldabex.commonlib.databinding.CommonItemStepInfoBinding
import com.taldabex.commonlib.order.adapter.CommonOrderCustomFieldInfoAdapter
import com.taldabex.property.check.R
import com.blankj.utilcode.util.Utils

class CheckStepInfoAdapter(
    private var list: List<WorkOrderReview>
) : BaseDataBindingAdapter<WorkOrderReview, CommonItemStepInfoBinding>(list) {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.common_item_step_info;
    }

    override fun onBindItem(
        binding: CommonItemStepInfoBinding?,
        data: WorkOrderReview,
        holder: RecyclerView.ViewHolder
    ) {
        if (binding != null) {
            binding.setData(data)
            binding.tvOperationName.text = String.format(
                Utils.getApp()
                    .getString(R.string.common_order_operation_name), data.creatorName ?: ""
            )
            // Literal backslash-n sequences in the content become real line breaks, so "a\\nb"
            // shows on two lines.
            binding.tvContent.text = data.content.replace("\\n", "\n", true)

            // Position 0 is the top of the timeline.
            if (holder.adapterPosition == 0) {

                // INVISIBLE still takes up space, so the dot stays in line with the rows below.
                binding.tvTopLine.visibility = View.INVISIBLE
                binding.tvDot.setImageResource(R.drawable.common_item_icon_time_on)
                setLayoutParams(
                    binding.tvDot,
                    binding.tvTopLine,
                    Utils.getApp().resources.getDimension(R.dimen.qd_common_default_19dp),
                    Utils.getApp().resources.getDimension((R.dimen.qd_common_default_16dp))
                )

            } else {

                binding.tvTopLine.visibility = View.VISIBLE
                binding.tvDot.setImageResource(R.drawable.common_shape_gray_dot_width7)
                setLayoutParams(
                    binding.tvDot,
                    binding.tvTopLine,
                    Utils.getApp().resources.getDimension(R.dimen.qd_common_default_7dp),
                    Utils.getApp().resources.getDimension((R.dimen.qd_common_default_22dp))
                )
            }

            // A new nested adapter is created on each bind for steps that have custom fields.
            if (data.workOrderCustomFieldBOS.isNullOrEmpty()) {
                binding.rvCustomField.visibility = View.GONE
            } else {
                binding.rvCustomField.visibility = View.VISIBLE
                binding.rvCustomField.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
                binding.rvCustomField.adapter =
                    CommonOrderCustomFieldInfoAdapter(data.workOrderCustomFieldBOS!!)
            }

        }

    }

    /**
     * Counts the list kept by this class, which is the same list passed to the base adapter.
     */
    override fun getItemCount(): Int {
        return this.list.size
    }

    // Dot is square (w x w); the top line takes a 1dp width and height h
    private fun setLayoutParams(view: View, line: View, w: Float, h: Float) {
        // Both views must sit in a RelativeLayout, or the casts throw; dimensions are truncated by
        // toInt, so 19.5 pixels become 19.
        var params = view.layoutParams as RelativeLayout.LayoutParams
        params.width = w.toInt()
        params.height = params.width
        view.layoutParams = params
        var lineParams = line.layoutParams as RelativeLayout.LayoutParams
        lineParams.width = Utils.getApp().resources.getDimension(R.dimen.qd_common_default_1dp).toInt()
        lineParams.height = h.toInt()
        line.layoutParams = lineParams
    }
}
