package foundation.core.common.navigation

import app.shared.common.order.model.ModuleType
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the pickers of the order filter screen; they hand their choice back on the LiveBus.
 */
object MenuNavigator {
    /** The project picker of the menu [menuId]; the ids come back on `key_live_bus_filtrate_project`. */
    fun startProjectSelect(menuId: String, moduleType: ModuleType) {
        ARouter.getInstance().build("/commonlib/OrderFiltrateProjectActivity")
            .withString("menuId", menuId)
            .withSerializable("moduleType", moduleType)
            .navigation()
    }

    /** The department picker, [projectIds] checked; the ids come back on `key_live_bus_select_department`. */
    fun startCommunitySelect(projectIds: ArrayList<String>?) {
        ARouter.getInstance().build("/commonlib/OrderFiltrateDepartmentActivity")
            .withStringArrayList("projectIds", projectIds)
            .navigation()
    }
}
