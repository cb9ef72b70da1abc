package lib.common.core.constant

import com.blankj.utilcode.util.StringUtils
import com.taldabex.commonlib.R

/**
 * The action buttons of an order row; text() is the word shown on the button, which the row's
 * click callback receives to tell the actions apart.
 */
enum class ButtonType(private val textId: Int) {
    /** 抢单 */
    BTN_GRAD(R.string.common_btn_grab),
    /** 去处理 */
    BTN_HANDLE(R.string.common_btn_handle),
    /** 取消接单（提交审核） */
    BTN_CANCEL_AUDI(R.string.common_btn_cancel_audi);

    fun text(): String = StringUtils.getString(textId)
}
