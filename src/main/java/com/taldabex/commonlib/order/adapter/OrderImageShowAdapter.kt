/*
 * Read-only image list: each row reuses the common_item_image cell with its delete button hidden.
 * The loader in EpRoutes fills the image from the string at that position.
 */
package com.taldabex.commonlib.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.lib.image.loader.EpRoutes
import com.taldabex.commonlib.R

/**
 * Shows the reference images of a standard (URLs or local paths), read-only.
 */
class OrderImageShowAdapter(private val list: List<String>) :
    RecyclerView.Adapter<OrderImageShowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.common_item_image, parent, false)
            .apply { findViewById<View>(R.id.iv_delete).visibility = View.GONE }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Cleared first so a recycled row does not show its previous picture while the new one
        // loads.
        holder.image.setImageDrawable(null)
        EpRoutes.imgLoader.loadImage(holder.image.context, list[position], holder.image)
    }
}
