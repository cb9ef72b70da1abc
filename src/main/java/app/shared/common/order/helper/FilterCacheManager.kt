package app.shared.common.order.helper

import app.shared.common.order.model.ModuleType
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.taldabex.commonlib.order.bean.CrmOrderFilterBean

/**
 * What the order filters keep on the device, per module: the selected projects, the last filter,
 * and the sync times of the offline data.
 */
object FilterCacheManager {
    private val sp get() = SPUtils.getInstance("order_filter_cache")

    @JvmStatic
    val instance get() = this

    fun setSyncTime(key: String, time: Long) {
        sp.put("sync_time_$key", time)
    }

    /** The projects (communities) chosen in the filter, restored by the project selection. */
    fun cacheCommunityIds(ids: List<String>, moduleType: ModuleType?) {
        FiltrateHelper.saveSelectedProjects(ids, moduleType)
    }

    object FiltrateHelper {
        fun saveSelectedProjects(ids: List<String>, moduleType: ModuleType?) {
            sp.put("projects_$moduleType", GsonUtils.toJson(ids))
        }

        fun getSelectedProjects(moduleType: ModuleType?): ArrayList<String> =
            GsonUtils.fromJson<ArrayList<String>>(sp.getString("projects_$moduleType", "[]"),
                GsonUtils.getListType(String::class.java))

        fun saveFilter(moduleType: ModuleType?, bean: CrmOrderFilterBean) {
            sp.put("filter_$moduleType", GsonUtils.toJson(bean))
        }
    }
}
