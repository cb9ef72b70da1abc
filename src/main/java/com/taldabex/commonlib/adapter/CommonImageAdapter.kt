package com.taldabex.commonlib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.lib.image.loader.EpRoutes
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.R
import lib.app.common.picture.PictureSelectHelper

/**
 * The photo grid of a form row. Shows each LocalMedia of list (its compressed file, else its path:
 * a local file or a URL). When editable, each photo has a remove button and, while isShowAdd and
 * fewer than maxCount photos are shown, a last cell adds photos by mode: "1" camera or album
 * (asked), "2" camera only, "3" album only. Photos are added to and removed from list itself, so
 * the caller's bean keeps them.
 */
class CommonImageAdapter(
    val list: MutableList<LocalMedia>,
    private val editable: Boolean,
    private val mode: String?,
    private val maxCount: Int,
    private val isShowAdd: Boolean
) : RecyclerView.Adapter<CommonImageAdapter.ImageHolder>() {

    /**
     * A grid that only shows the photos.
     */
    constructor(list: MutableList<LocalMedia>, maxCount: Int, isShowAdd: Boolean) :
            this(list, false, "1", maxCount, isShowAdd)

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
        val delete: View = view.findViewById(R.id.iv_delete)
    }

    private fun showsAdd() = editable && isShowAdd && list.size < maxCount

    override fun getItemCount() = list.size + if (showsAdd()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.common_item_image, parent, false)
    )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        if (position >= list.size) {
            holder.image.tag = null
            holder.image.setImageResource(R.drawable.common_image_add)
            holder.delete.visibility = View.GONE
            holder.itemView.setOnClickListener { addPhotos(it.context) }
            return
        }
        val media = list[position]
        holder.image.setImageDrawable(null)
        EpRoutes.imgLoader.loadImage(holder.image.context, media.compressPath ?: media.path, holder.image)
        holder.itemView.setOnClickListener(null)
        holder.delete.visibility = if (editable) View.VISIBLE else View.GONE
        holder.delete.setOnClickListener {
            val index = holder.adapterPosition
            if (index in list.indices) {
                list.removeAt(index)
                notifyDataSetChanged()
            }
        }
    }

    private fun addPhotos(context: Context) {
        val activity = ActivityUtils.getActivityByContext(context)
        // The picker hands back the photos already shown first, then the new ones, maxCount at most.
        val picked: (List<LocalMedia>) -> Unit = { all ->
            list.clear()
            list.addAll(all)
            notifyDataSetChanged()
        }
        when (mode) {
            "2" -> PictureSelectHelper.openCamera(activity, maxCount, ArrayList(list), picked)
            "3" -> PictureSelectHelper.openAlbum(activity, maxCount, ArrayList(list), picked)
            else -> AlertDialog.Builder(context)
                .setItems(
                    arrayOf(
                        context.getString(R.string.common_image_take_photo),
                        context.getString(R.string.common_image_from_album)
                    )
                ) { _, which ->
                    if (which == 0) PictureSelectHelper.openCamera(activity, maxCount, ArrayList(list), picked)
                    else PictureSelectHelper.openAlbum(activity, maxCount, ArrayList(list), picked)
                }
                .show()
        }
    }
}
