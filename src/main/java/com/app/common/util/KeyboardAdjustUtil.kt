package com.app.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taldabex.base.viewModel.ToolbarViewModel

/**
 * Screens with their own search bar: the bar under a transparent status bar, and a title back
 * that hides the soft keyboard before it closes the screen.
 */
object KeyboardAdjustUtil {

    fun startFitSystemBar(activity: Activity, bar: View) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.addMarginTopEqualStatusBarHeight(bar)
    }

    fun initTitleLayout(context: Context, toolbarViewModel: ToolbarViewModel) {
        val activity = context as Activity
        toolbarViewModel.onBackClick = {
            KeyboardUtils.hideSoftInput(activity)
            activity.finish()
        }
    }
}
