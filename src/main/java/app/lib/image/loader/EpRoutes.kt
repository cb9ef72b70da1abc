package app.lib.image.loader

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL

/** The image loader of the enterprise screens. */
object EpRoutes {
    val imgLoader = ImageLoader()
}

/**
 * Shows an image from a URL (fetched on a background thread) or a local path in an ImageView; a
 * view given another image meanwhile ignores the late answer.
 */
class ImageLoader {
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.tag = url
        Thread {
            val bitmap = try {
                if (url.startsWith("http")) URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                else BitmapFactory.decodeFile(url)
            } catch (e: Exception) {
                null
            }
            imageView.post { if (imageView.tag == url && bitmap != null) imageView.setImageBitmap(bitmap) }
        }.start()
    }
}
