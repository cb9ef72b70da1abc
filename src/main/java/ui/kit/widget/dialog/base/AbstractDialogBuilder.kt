/*
 * Holds only the Listener callback, which gets the dialog, the tapped item view and its position.
 */
package ui.kit.widget.dialog.base

import android.app.Dialog
import android.view.View

/**
 * 弹窗构建器的基类；Listener 收到弹窗中被点的列表项
 */
abstract class AbstractDialogBuilder {
    fun interface Listener {
        fun onClick(dialog: Dialog, itemView: View, position: Int)
    }
}
