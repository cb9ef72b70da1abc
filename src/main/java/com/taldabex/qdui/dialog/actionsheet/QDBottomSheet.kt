/*
 * Builds the app's bottom sheet dialog in code. BottomListSheetBuilder collects colours, texts and
 * switches, and build stacks an optional drag handle, an optional title and the content view in a
 * vertical panel rounded at the top, which becomes the dialog content. build also adds a slide
 * callback that closes the dialog once it is dragged far enough, and, for RecyclerView content
 * with listeners, a touch listener that reports row taps. The setters must run before build, which
 * reads their values once.
 */
package com.taldabex.qdui.dialog.actionsheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.kit.widget.dialog.base.AbstractDialogBuilder

/**
 * The app's bottom sheet dialog (a material BottomSheetDialog): a rounded panel with a drag handle,
 * a title bar and the content, built by BottomListSheetBuilder.
 */
class QDBottomSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Builds a QDBottomSheet that lists the rows of a content view. Colours are colour resources:
     * setRadius gives the rounded panel's colour, setDraggableEnable the drag handle's; dragging
     * the sheet down past dismissRatio of its height closes it; a tap on a row of a RecyclerView
     * content goes to the menu item listeners.
     */
    class BottomListSheetBuilder(private val context: Context) {
        private var title: String? = null
        /**
         * A colour of 0 means not set: build then uses white for the panel, leaves the title and
         * content at their view defaults and adds no handle.
         */
        @ColorRes private var titleColorRes = 0
        @ColorRes private var titleBackgroundColorRes = 0
        @ColorRes private var contentColorRes = 0
        @ColorRes private var panelColorRes = 0
        @ColorRes private var handleColorRes = 0
        private var paddingTopDp = 0
        private var allowDrag = true
        private var canceledOnTouchOutside = true
        /**
         * The fraction of the sheet's height it must be dragged down before it closes; 0.5 closes
         * it at half way.
         */
        private var dismissRatio = 0.5f
        private val listeners = ArrayList<AbstractDialogBuilder.Listener>()
        private var contentView: View? = null

        fun setListTitle(title: String) = apply { this.title = title }
        fun setTitleColorRes(@ColorRes color: Int) = apply { titleColorRes = color }
        fun setTitleBackgroundColorRes(@ColorRes color: Int) = apply { titleBackgroundColorRes = color }
        fun setContentColorRes(@ColorRes color: Int) = apply { contentColorRes = color }
        /**
         * Stores the panel's fill colour, while the corner radius stays fixed at 12dp in build.
         */
        fun setRadius(@ColorRes color: Int) = apply { panelColorRes = color }
        /**
         * A non-zero colour here is also what makes build add the handle.
         */
        fun setDraggableEnable(@ColorRes color: Int) = apply { handleColorRes = color }
        /** Space above the content, in dp. */
        fun setPaddingTop(paddingTop: Int) = apply { paddingTopDp = paddingTop }
        fun setAllowDrag(allowDrag: Boolean) = apply { this.allowDrag = allowDrag }
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }
        fun setDismissRatio(ratio: Float) = apply { dismissRatio = ratio }
        fun addMenuItemClickListener(listener: AbstractDialogBuilder.Listener) = apply { listeners.add(listener) }
        fun addContentView(view: View) = apply { contentView = view }

        fun build(): QDBottomSheet {
            val dialog = QDBottomSheet(context)
            val density = context.resources.displayMetrics.density
            // Converts dp to pixels with truncation: at density 2.75, dp(12) is 33 px and dp(2) is
            // 5 px.
            fun dp(value: Int) = (value * density).toInt()
            fun color(@ColorRes res: Int) = ContextCompat.getColor(context, res)
            val radius = dp(12).toFloat()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply {
                    // Pairs of x and y radii for the top-left, top-right, bottom-right and
                    // bottom-left corners, so only the top two corners are rounded.
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    setColor(if (panelColorRes != 0) color(panelColorRes) else Color.WHITE)
                }
            }
            if (handleColorRes != 0) {
                val handle = View(context).apply {
                    background = GradientDrawable().apply {
                        cornerRadius = dp(2).toFloat()
                        setColor(color(handleColorRes))
                    }
                }
                root.addView(handle, LinearLayout.LayoutParams(dp(36), dp(4)).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dp(8)
                })
            }
            // With no title set, no title row is added and the content sits directly under the
            // handle.
            title?.let {
                val titleView = TextView(context).apply {
                    text = it
                    textSize = 16f
                    gravity = Gravity.CENTER
                    setPadding(0, dp(14), 0, dp(14))
                    if (titleColorRes != 0) setTextColor(color(titleColorRes))
                    if (titleBackgroundColorRes != 0) setBackgroundColor(color(titleBackgroundColorRes))
                }
                root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            contentView?.let {
                // The wrapper carries the top padding and the content colour, so the caller's view
                // keeps its own background.
                val box = FrameLayout(context).apply {
                    setPadding(0, dp(paddingTopDp), 0, 0)
                    if (contentColorRes != 0) setBackgroundColor(color(contentColorRes))
                    addView(it)
                }
                root.addView(box, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            // root gets its parent sheet frame only from this call, so the transparent step below
            // must come after it.
            dialog.setContentView(root)
            // The sheet's own frame would square off the rounded panel.
            (root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.behavior.isDraggable = allowDrag
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                // slideOffset runs from 0 (shown) to -1 (hidden).
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Example: with dismissRatio 0.5, an offset of -0.6 gives 0.6, which passes
                    // and closes the dialog. isShowing stops repeated dismiss calls while the
                    // slide goes on, and a ratio above 1 is never reached.
                    if (-slideOffset >= dismissRatio && dialog.isShowing) dialog.dismiss()
                }
            })
            val list = contentView as? RecyclerView
            // Row taps are reported only when the content itself is a RecyclerView and at least
            // one listener was added.
            if (list != null && listeners.isNotEmpty()) listenRowTaps(dialog, list)
            return dialog
        }

        private fun listenRowTaps(dialog: QDBottomSheet, list: RecyclerView) {
            val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returns true only when a single tap ends, so scrolls and flings are never
                // reported as taps.
                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })
            list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (!detector.onTouchEvent(e)) return false
                    // A tap between rows or below the last row finds no child and is ignored.
                    val row = rv.findChildViewUnder(e.x, e.y) ?: return false
                    val position = rv.getChildAdapterPosition(row)
                    // NO_POSITION comes from a row that is being removed or not yet laid out, and
                    // such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        // Each listener is called in the order it was added. The dialog is passed
                        // on but not dismissed here, so closing it is left to the listener.
                        listeners.forEach { it.onClick(dialog, row, position) }
                    }
                    // The row's own click handling still runs.
                    return false
                }
            })
        }
    }
}
