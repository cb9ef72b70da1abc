/*
 * Binds each revisit order's code and community. setView then compares the order's limitTime with
 * the current clock and shows either the overtime panel or the time-left panel. That panel is
 * filled with an hours-and-minutes text from duration. The comparison is made only when a row is
 * bound, so the shown time changes only on a rebind.
 */
package com.taldabex.property.revisit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.bean.RvOrderBean

/**
 * Rows of the revisit order list: code, community and how long the order has left, or how long it
 * is over its limit time.
 */
class RvOrderListAdapter(data: List<RvOrderBean>) : BaseAdapter<RvOrderBean, RvOrderListAdapter.ViewHolder>(data) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_order_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tv_order_code).text = item.orderCode
        v.findViewById<TextView>(R.id.tv_community).text = item.informCommunityName
        setView(item, v.findViewById(R.id.qd_ll), v.findViewById(R.id.qd_ll_time_out),
            v.findViewById(R.id.tv_time_out), v.findViewById(R.id.tv_no_time_out))
    }

    /** Shows llTimeOut with the overtime once limitTime has passed, else llText with the time left. */
    fun setView(item: RvOrderBean, llTimeOut: LinearLayout?, llText: LinearLayout?, tvTimeOut: TextView?, tvNoTimeOut: TextView?) {
        val limitTime = item.limitTime
        // With no limit time both panels are hidden, so a recycled row does not keep the previous
        // order's time.
        if (limitTime == null) {
            llTimeOut?.visibility = View.GONE
            llText?.visibility = View.GONE
            return
        }
        val left = limitTime - System.currentTimeMillis()
        // At least one panel is needed to supply a context. If both are null, nothing more is
        // shown.
        val context = (llTimeOut ?: llText)?.context ?: return
        // Exactly at the limit, left is 0 and counts as time left.
        if (left < 0) {
            llTimeOut?.visibility = View.VISIBLE
            llText?.visibility = View.GONE
            // The overtime is negated into a positive span before formatting.
            tvTimeOut?.text = context.getString(R.string.rv_time_out, duration(-left))
        } else {
            llTimeOut?.visibility = View.GONE
            llText?.visibility = View.VISIBLE
            tvNoTimeOut?.text = context.getString(R.string.rv_no_time_out, duration(left))
        }
    }

    private fun duration(ms: Long): String {
        // Minutes are rounded down. For example, 5,430,000 ms gives 90 minutes, which the text
        // shows as 1 hour and 30 minutes.
        val minutes = ms / 60000
        return "${minutes / 60}小时${minutes % 60}分"
    }
}
