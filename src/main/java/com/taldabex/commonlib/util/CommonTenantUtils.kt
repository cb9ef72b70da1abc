/*
 * Keeps the user's tenants in the "tenant" preferences as one JSON list, builds the bottom sheet
 * that lists them for switching company, and maps a login result to the route to open next.
 * createCompanyDialog reads only what saveProjectName last saved, so the list must be saved first.
 */
package com.taldabex.commonlib.util

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.LoginData
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.qdui.dialog.actionsheet.QDBottomSheet

/**
 * 租户（公司）：保存用户所属的租户，切换公司的弹窗，登录后要去的页面
 */
object CommonTenantUtils {
    private val sp get() = SPUtils.getInstance("tenant")

    /** 保存租户列表，供切换公司的弹窗列出 */
    fun saveProjectName(list: List<Tenant>) {
        sp.put("tenantList", GsonUtils.toJson(list))
    }

    /**
     * With nothing saved, the default "[]" gives an empty list, and the sheet then has no rows.
     */
    private fun getProjectList(): List<Tenant> =
        GsonUtils.fromJson<List<Tenant>>(sp.getString("tenantList", "[]"), GsonUtils.getListType(Tenant::class.java))

    /**
     * 切换公司：列出已保存的租户，点一项关闭弹窗并交出它的 id 和名称
     */
    fun createCompanyDialog(context: Context, onSelect: (String, String) -> Unit): QDBottomSheet {
        // It is lateinit because each row's click handler needs the sheet, which is built only
        // after the rows; a click can only come once the sheet is shown, so it is set by then.
        lateinit var dialog: QDBottomSheet
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // This is 14 dp in pixels, e.g. 42 at a density of 3.
        val padding = (14 * context.resources.displayMetrics.density).toInt()
        getProjectList().forEach { tenant ->
            content.addView(TextView(context).apply {
                text = tenant.name
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                setTextColor(ContextCompat.getColor(context, R.color.qd_base_c3))
                setOnClickListener {
                    dialog.dismiss()
                    // The order here is id then name, the reverse of CommonDropDownSheet's
                    // callback.
                    onSelect(tenant.id, tenant.name)
                }
            })
        }
        dialog = QDBottomSheet.BottomListSheetBuilder(context)
            .setListTitle("切换公司")
            .setTitleColorRes(R.color.qd_base_c3)
            .setRadius(R.color.qd_base_white)
            .setDraggableEnable(R.color.qd_mine_c_F5F5F5)
            .setCanceledOnTouchOutside(true)
            .addContentView(content)
            .build()
        return dialog
    }

    /**
     * 登录后要去的页面：status 1 修改初始密码，0 选择头像（同启动页），其余进首页
     */
    fun afterLogin(data: LoginData): String = when (data.status) {
        1 -> "/login/ResetPsdActivity"
        0 -> "/main/selectHeaderActivity"
        else -> "/main/MainActivity"
    }
}
