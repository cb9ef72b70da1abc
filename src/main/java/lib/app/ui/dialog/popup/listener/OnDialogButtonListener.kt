/*
 * Receives a dialog's confirm and cancel presses as separate calls.
 */
package lib.app.ui.dialog.popup.listener

/**
 * 弹窗按钮回调：确定、取消
 */
interface OnDialogButtonListener {
    fun onSureClick()

    fun onCancel()
}
