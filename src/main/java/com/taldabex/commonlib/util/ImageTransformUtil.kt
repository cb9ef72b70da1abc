/*
 * Uploads picked images through the routed upload service, draws a scrolling view's whole content
 * into one bitmap, and saves bitmaps as JPEG to the gallery or to the app cache, returning the
 * file path.
 */
package com.taldabex.commonlib.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import java.io.File

/**
 * 图片处理：本地图片上传、滚动视图生成长图、保存到相册或本地
 */
object ImageTransformUtil {

    /**
     * 通过上传服务（/uploadImage/uploadImageService）上传图片，全部成功后回调图片链接，
     * 按上传完成的先后排列。communityName 为所属项目，上传服务不区分项目。
     */
    fun uploadLocalMedia(
        list: List<LocalMedia>,
        communityName: String?,
        success: (ArrayList<String>) -> Unit,
        error: (String) -> Unit
    ) {
        val service = ARouter.getInstance().build("/uploadImage/uploadImageService")
            .navigation() as UploadImageService
        // A media whose upload gave no link becomes an empty string, so the callback gets one
        // entry per media the service returns.
        service.uploadImageByBean(list, { medias ->
            success(medias.mapTo(ArrayList()) { it.imageUrl.orEmpty() })
        }, error)
    }

    /** 把滚动视图的全部内容画成一张图，内容为空时返回 null */
    fun generateBigBitmapByScrollView(scrollView: ViewGroup): Bitmap? {
        var height = 0
        for (i in 0 until scrollView.childCount) {
            // Sums the children's full heights, not the visible height, e.g. one 2400 px child in
            // a 1000 px high view gives a 2400 px bitmap.
            height += scrollView.getChildAt(i).height
        }
        // Before layout the sizes are 0, and a zero-sized bitmap can't be created, so null is
        // returned instead.
        if (scrollView.width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills white first so areas the views leave transparent come out white in the image.
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    /** 保存到系统相册，返回文件路径，失败返回空字符串 */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): String =
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)?.absolutePath ?: ""

    /** 保存到应用缓存目录（供分享），返回文件路径，失败返回 null */
    fun saveBitmapToLocal(context: Context, bitmap: Bitmap): String? {
        // The external cache can be unavailable, so the internal cache is the fallback; the time
        // in the name gives each call its own file.
        val file = File(context.externalCacheDir ?: context.cacheDir, "share_${System.currentTimeMillis()}.jpg")
        return if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) file.absolutePath else null
    }
}
