/*
 * Reads the agreement flag from the default SharedPreferences, where an unset flag counts as not
 * agreed.
 */
package core.shared.common.util

import com.blankj.utilcode.util.SPUtils

/**
 * 隐私协议：用户是否已同意（保存在本机，由 AgreementRecorder 写入）
 */
object PrivacyUtils {
    const val KEY_AGREED = "privacy_agreed"

    fun isAgreed(): Boolean = SPUtils.getInstance().getBoolean(KEY_AGREED)
}
