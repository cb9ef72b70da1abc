/*
 * Builds the bottom sheets of the profile screen. sheet() applies the shared QDBottomSheet styling
 * around a content view, and each create function fills that view and wires its clicks before
 * building. The age picker is only built here: the caller supplies its options and gets the chosen
 * position through the listener.
 */
package com.taldabex.property.mine.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldabex.property.mine.R
import com.taldabex.property.mine.adapter.MineUserPopAdapter
import com.taldabex.property.mine.bean.AgeTypes
import com.taldabex.property.mine.bean.GenderBean
import com.taldabex.qdui.dialog.actionsheet.QDBottomSheet
import lib.app.ui.dialog.popup.listener.OnDialogButtonListener

/**
 * 我的资料的弹窗：头像来源、性别、年龄
 */
object MineUserDialogUtil {

    /**
     * Shared builder for the sheets here: it sets the title and styling, lets a touch outside the
     * sheet cancel it, and uses the given view as content.
     */
    private fun sheet(context: Context, title: String, content: View) = QDBottomSheet.BottomListSheetBuilder(context)
        .setListTitle(title)
        .setTitleColorRes(R.color.qd_base_c3)
        .setRadius(R.color.qd_base_white)
        .setDraggableEnable(R.color.qd_mine_c_F5F5F5)
        .setCanceledOnTouchOutside(true)
        .addContentView(content)
        .build()

    /**
     * 头像：0 拍照，1 从相册选择；点一项把弹窗、该行、位置和文字交给 listener
     */
    fun createAlbumDialog(view: View, listener: (QDBottomSheet, View, Int, String) -> Unit): QDBottomSheet {
        // lateinit because each row's click lambda refers to the dialog, which can only be built
        // after the rows exist. The lambdas run on a click, and by then dialog has been assigned.
        lateinit var dialog: QDBottomSheet
        val content = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
        listOf("拍照", "从相册选择").forEachIndexed { pos, text ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.mine_item_user_pop, content, false) as TextView
            row.text = text
            // pos and text are captured per row, so each click reports its own row.
            row.setOnClickListener { listener(dialog, it, pos, text) }
            content.addView(row)
        }
        dialog = sheet(view.context, "更换头像", content)
        return dialog
    }

    /**
     * 性别：genderList 重填为男、女，勾选 gender 那项；确定、取消后关闭弹窗
     */
    fun createGenderDialog(
        view: View,
        genderList: ArrayList<GenderBean>,
        gender: Int,
        adapter: MineUserPopAdapter,
        listener: OnDialogButtonListener
    ): QDBottomSheet {
        // Refills the caller's list in place, so an adapter already holding it sees the two new
        // beans. gender 1 checks 男, 2 checks 女, and any other value, such as 0, checks neither.
        genderList.clear()
        genderList.add(GenderBean(1, "男", gender == 1))
        genderList.add(GenderBean(2, "女", gender == 2))
        // Inflated with no parent; the sheet takes it as its content view.
        val content = LayoutInflater.from(view.context).inflate(R.layout.mine_dialog_user_gender, null)
        content.findViewById<RecyclerView>(R.id.mine_gender_list).run {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
        // Built before the button listeners so their lambdas can dismiss it.
        val dialog = sheet(view.context, "选择性别", content)
        content.findViewById<View>(R.id.mine_gender_sure).setOnClickListener {
            // The listener runs before the dismiss, so it can still read the check flags in
            // genderList.
            listener.onSureClick()
            dialog.dismiss()
        }
        content.findViewById<View>(R.id.mine_gender_cancel).setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * 年龄：选项由调用方 setPicker，确定后把所选位置交给 listener
     */
    fun createAgeDialog(view: View, listener: OnOptionsSelectListener): OptionsPickerView<AgeTypes> =
        OptionsPickerBuilder(view.context, listener).build()
}
