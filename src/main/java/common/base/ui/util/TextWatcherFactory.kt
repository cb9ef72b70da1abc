package common.base.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.lib.image.loader.EpRoutes
import com.taldabex.base.viewModel.ToolbarViewModel

/**
 * Text and form helpers: a watcher over the text after each change, the red mark of a required
 * field, a row of photos, and the title bar of a screen.
 */
object TextWatcherFactory {

    fun createTextWatcher(afterChanged: (Editable) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) = afterChanged(s)
    }

    /** [text] with a red "*" in front, the mark of a required field. */
    fun markRequired(text: String): CharSequence = SpannableString("*$text").apply {
        setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Fills [container] with one [size] x [size] px image per url or path of [urls]. */
    fun showPhotos(context: Context, container: ViewGroup, urls: List<String>, size: Int) {
        container.removeAllViews()
        urls.forEach { url ->
            container.addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                EpRoutes.imgLoader.loadImage(context, url, this)
            })
        }
    }

    /** The title bar's back button closes [activity]. */
    fun setupToolbar(activity: Activity, toolbarViewModel: ToolbarViewModel) {
        toolbarViewModel.onBackClick = { activity.finish() }
    }
}
