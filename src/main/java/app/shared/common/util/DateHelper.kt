package app.shared.common.util

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.taldabex.base.viewModel.ToolbarViewModel
import common.base.ui.util.TextWatcherFactory
import lib.common.core.util.ToastUtil

/**
 * Screen helpers: the title bar under the status bar, runtime permissions, the app's file
 * directory, and the millisecond bounds of a "yyyy-MM-dd" day.
 */
object DateHelper {

    /** Pads [titleBar] by the status bar height, so the screen can draw under the status bar. */
    fun fitTitleBar(activity: Activity, titleBar: View) {
        ImmersionBar.setTitleBar(activity, titleBar)
    }

    /** Runs [granted] once [permission] is granted; a refusal shows [failText]. */
    fun requestPermission(permission: String, failText: String, granted: () -> Unit) {
        PermissionUtils.permission(permission).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = granted()

            override fun onDenied() = ToastUtil.show(failText)
        }).request()
    }

    /** The app's own directory on the external storage. */
    fun getFileDir(): String? = Utils.getApp().getExternalFilesDir(null)?.absolutePath

    fun initToolbar(activity: Activity, toolbarViewModel: ToolbarViewModel) {
        TextWatcherFactory.setupToolbar(activity, toolbarViewModel)
    }

    /** The start of the day [day] ("yyyy-MM-dd") in milliseconds, as a string. */
    fun getBeginTime(day: String): String = TimeUtils.string2Millis("$day 00:00:00").toString()

    /** The last second of the day [day] ("yyyy-MM-dd") in milliseconds, as a string. */
    fun getEndTime(day: String): String = TimeUtils.string2Millis("$day 23:59:59").toString()
}
