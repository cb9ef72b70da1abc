/*
 * Finger strokes accumulate in one Path that onDraw strokes with a shared Paint until clear()
 * resets it. save() replays the same Path and Paint onto an offscreen bitmap, adds the watermark
 * text and writes the result as a PNG.
 */
package com.taldabex.property.crm.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File

/**
 * 签名板：手指划过处画线，可清除，可存为右下角带水印的图片
 */
class CrmSignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Holds every stroke since the last clear(). Each ACTION_DOWN starts a new sub-path with
     * moveTo, so separate strokes are not joined by a line.
     */
    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.BLACK
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //签名时不让外层列表滚动
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true claims the gesture; otherwise the view would not receive the MOVE events
        // that follow DOWN.
        return true
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    /**
     * 存为PNG图片，未签名时返回null
     */
    fun save(file: File, watermark: String): File? {
        if (path.isEmpty) return null
        // The bitmap takes the view's current size, so the view must already be laid out, because
        // createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without this fill the ARGB_8888 bitmap would stay transparent behind the strokes.
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textSize = 28f
            textAlign = Paint.Align.RIGHT
        }
        // Right-aligned text ends 10px from the right edge, and its baseline sits 10px above the
        // bottom; on a 600x300 view that point is (590, 290).
        canvas.drawText(watermark, width - 10f, height - 10f, text)
        // PNG is lossless, so the quality value 100 is ignored. use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
