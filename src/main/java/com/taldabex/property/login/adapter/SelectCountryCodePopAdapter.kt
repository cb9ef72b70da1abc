/*
 * Binds each CountryCodeBean to a row inflated from login_item_country_code, showing its name and
 * country code. The row's selected state mirrors item.isCheck, so any checked bean's row is drawn
 * highlighted.
 */
package com.taldabex.property.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.commonlib.bean.CountryCodeBean
import com.taldabex.property.login.R

/**
 * 国家码弹窗的列表：国家或地区名与国家码，当前所选的一行高亮
 */
class SelectCountryCodePopAdapter(list: List<CountryCodeBean>) :
    BaseAdapter<CountryCodeBean, SelectCountryCodePopAdapter.Holder>(list) {

    /**
     * Finds both TextViews once per inflated row, so later binds only set their text.
     */
    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.login_item_country_code, parent, false)
    ) {
        val name: TextView = itemView.findViewById(R.id.login_country_name)
        val code: TextView = itemView.findViewById(R.id.login_country_code)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        holder.name.text = item.name
        holder.code.text = item.countryCode
        // Set on every bind, so a recycled row does not keep the highlight of the item it showed
        // before.
        holder.itemView.isSelected = item.isCheck
    }
}
