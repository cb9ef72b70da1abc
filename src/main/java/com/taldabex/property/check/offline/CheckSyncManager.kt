/*
 * A ViewModel that keeps a plan time range and a sync callback, and passes them to SyncHelper
 * under the code "S004". initParam should run first. Until then the times are empty strings and
 * the callback is null.
 */
package com.taldabex.property.check.offline

import androidx.lifecycle.ViewModel
import app.shared.common.order.helper.FilterCacheManager
import com.taldabex.offline.sync.SyncEvents
import com.taldabex.offline.sync.SyncHelper

class CheckSyncManager : ViewModel() {

    private var planStartTime: String = ""
    private var planEndTime: String = ""
    private var callback: SyncEvents.SyncCallback? = null

    fun initParam(planStartTime: String, planEndTime: String, callback: SyncEvents.SyncCallback?) {
        this.planStartTime = planStartTime
        this.planEndTime = planEndTime
        this.callback = callback
        // Each initParam resets the stored sync time for "S004" to 0.
        FilterCacheManager.instance.setSyncTime("S004", 0L)
    }

    fun syncInterrupt(interrupt: Boolean) {
        SyncHelper.instance.syncInterrupt(interrupt, "S004", callback)
    }

    /**
     * The page number is passed on unchanged. Paging is left to SyncHelper and the callback.
     */
    fun syncPlanOfflineData(pageNum: Int) {
        SyncHelper.instance.syncPlanOfflineData("S004", planStartTime, planEndTime, pageNum, callback)
    }
}
