/*
 * Adapter over the RefOrderDto list that shows each code and opens a CRM report through
 * CrmReportHelper on tap. The constructor fixes the report type, order, item, standard and offline
 * order, while the community and the offline flag come from setters. The click listener reads all
 * of these only at tap time, so setter calls made after binding still reach rows already shown.
 */
package com.taldabex.commonlib.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.RefOrderDto
import com.taldabex.commonlib.order.bean.CrmReportBean
import lib.common.core.router.nav.CrmReportHelper

/**
 * Lists the problem orders created for an unqualified standard (by their code). A tap opens the
 * CRM report of that standard: reportType, the order, item and standard, the community and the
 * offline order, as the check standard rows build it.
 */
class OrderProblemRecordAdapter(
    private val reportType: Int,
    private val orderId: String,
    private val orderItemId: String,
    private val standardId: String?,
    list: List<RefOrderDto>,
    private val offlineOrderBean: CommonOrderDetailData?
) : BaseAdapter<RefOrderDto, OrderProblemRecordAdapter.Holder>(list) {
    private var communityId: String? = null
    private var communityName: String? = null
    /**
     * Stays false unless setForceInOffline is called before a tap.
     */
    private var forceInOffline = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.tv_problem_code)
    }

    fun setCommunityId(communityId: String?) {
        this.communityId = communityId
    }

    fun setCommunityName(communityName: String?) {
        this.communityName = communityName
    }

    fun setForceInOffline(forceInOffline: Boolean) {
        this.forceInOffline = forceInOffline
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.common_item_problem_record, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.code.text = data[position].code
        // The listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener {
            // itemPosition is read when tapped, so it is the row's current position, or
            // RecyclerView.NO_POSITION if the row was just removed. orderType carries the order id
            // and detailType the item id.
            CrmReportHelper.report(
                CrmReportBean(
                    reportType = reportType,
                    itemPosition = holder.adapterPosition,
                    communityId = communityId,
                    communityName = communityName,
                    orderType = orderId,
                    detailType = orderItemId,
                    crmStandardItemId = standardId,
                    commonOrderDetailBean = offlineOrderBean,
                    forceInOffline = forceInOffline
                )
            )
        }
    }
}
