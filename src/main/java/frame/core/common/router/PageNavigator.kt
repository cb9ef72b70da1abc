package frame.core.common.router

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's pages by their routes. */
object PageNavigator {
    /** 回访工单详情 */
    fun toRvOrderDetail(id: String?) {
        ARouter.getInstance().build("/revisit/RvOrderDetailActivity").withString("id", id).navigation()
    }
}
