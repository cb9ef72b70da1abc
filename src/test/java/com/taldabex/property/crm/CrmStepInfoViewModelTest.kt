/*
 * Calls getWorkHistory twice on one CrmStepInfoViewModel. A known code fills
 * workHistoryBeanLiveData with three named steps, while an unknown code only shows the server's
 * message as a toast and leaves the earlier list in place.
 */
package com.taldabex.property.crm

import com.taldabex.property.crm.viewmodel.CrmStepInfoViewModel
import com.taldabex.property.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A work order's history from the stand-in into the LiveData, or the server's error as a toast. */
@RunWith(RobolectricTestRunner::class)
class CrmStepInfoViewModelTest {
    @Test
    fun workHistoryFillsTheLiveDataOrToastsTheError() {
        AppTesting.reset()
        val vm = CrmStepInfoViewModel()
        vm.getWorkHistory("CRM20240001")
        // The request completes off the test thread, so the test polls until the LiveData is set.
        AppTesting.await { vm.workHistoryBeanLiveData.value != null }
        assertEquals(listOf("工单创建", "派单", "处理完成"), vm.workHistoryBeanLiveData.value!!.map { it.stepName })

        vm.getWorkHistory("CRM404")
        AppTesting.await { AppTesting.toast() == "工单不存在" }
        assertEquals(3, vm.workHistoryBeanLiveData.value!!.size)
    }
}
