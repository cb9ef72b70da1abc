/*
 * Finishes every activity the utility library tracks, closing all of the app's screens.
 */
package lib.common.app

import com.blankj.utilcode.util.ActivityUtils

/**
 * 应用管理：退出应用时关闭所有页面
 */
object AppManager {
    fun exitApp() {
        ActivityUtils.finishAllActivities()
    }
}
