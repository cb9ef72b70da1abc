package lib.common.core.util

import com.blankj.utilcode.util.LogUtils

/**
 * Records errors that the user is told of elsewhere (failed uploads, failed requests) in the
 * app's error log.
 */
class ErrorReporter private constructor() {

    fun report(message: String?) {
        LogUtils.eTag(TAG, message)
    }

    companion object {
        private const val TAG = "ErrorReporter"

        @JvmStatic
        val instance = ErrorReporter()
    }
}
