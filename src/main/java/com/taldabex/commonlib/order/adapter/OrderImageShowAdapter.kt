package com.taldabex.commonlib.order.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.R
import java.net.URL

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

    /** URLs are fetched on a background thread; a recycled cell ignores a late answer. */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val source = list[position]
        val view = holder.image
        view.tag = source
        view.setImageDrawable(null)
        if (source.startsWith("http")) {
            Thread {
                val bitmap = try {
                    URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
                view.post { if (view.tag == source && bitmap != null) view.setImageBitmap(bitmap) }
            }.start()
        } else {
            BitmapFactory.decodeFile(source)?.let { view.setImageBitmap(it) }
        }
    }
}
