/*
 * Both public calls go through animateHeight, which rewrites the view's layout height on each
 * animator frame and then runs a final step once the animation ends.
 */
package com.app.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Height animations: expand shows a view growing from 0 to its full height, collapse shrinks it
 * to 0 and hides it.
 */
object AnimUtil {

    fun expand(view: View, duration: Long) {
        val width = (view.parent as View).width
        // The view is measured at the parent's exact width with no height limit, so measuredHeight
        // is the height its content wraps to at that width; the parent must already be laid out,
        // or the width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        // At the end the height goes back to WRAP_CONTENT, so later content changes still resize
        // the view.
        animateHeight(view, 0, view.measuredHeight, duration) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    fun collapse(view: View, duration: Long) {
        animateHeight(view, view.height, 0, duration) { view.visibility = View.GONE }
    }

    private fun animateHeight(view: View, from: Int, to: Int, duration: Long, end: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    end()
                    view.requestLayout()
                }
            })
        }.start()
    }
}
