package com.taldabex.property.check

import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.order.api.StandardFinishReq
import com.taldabex.commonlib.order.api.WorkOrderCustomField
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.offline.data.QmListManage
import com.taldabex.offline.sync.SyncEvents
import com.taldabex.property.check.offline.CheckOrderReqUtil
import com.taldabex.property.check.offline.CheckSyncManager
import com.taldabex.property.launch.LaunchTesting
import com.taldabex.property.launch.LaunchTesting.await
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J21: finish requests of a check order (uploads through the upload route to the OSS stand-in) and the offline sync. */
@RunWith(RobolectricTestRunner::class)
class CheckUploadTest {
    private val reqs = ArrayList<StandardFinishReq>()
    private var done = false
    private var error: String? = null

    @Before
    fun setUp() = LaunchTesting.reset()

    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).absolutePath

    private fun generate(vararg standards: Standard) {
        CheckOrderReqUtil.generateCheckOrderStandardFinishReq("S004", CheckOrder(id = "CK1"), arrayListOf(*standards), reqs, "阳光花园",
            { done = true }, { error = it })
        await { done || error != null }
    }

    @Test
    fun finishRequestsInOrderWithUploadsAndCreateRequests() {
        val p1 = photo("p1.jpg").also { LaunchTesting.writeFile(it) }
        val p2 = photo("p2.jpg").also { LaunchTesting.writeFile(it) }
        val report = CrmReportBean(communityId = "C01", communityName = "阳光花园", orderTypeId = "T1", orderDetailTypeId = "T11", memo = "堵塞",
            formList = arrayListOf(CrmFormBean(1, "说明", value = CrmFormValue(textValue = "很脏")),
                CrmFormBean(4, "现场照片", value = CrmFormValue(imageValue = arrayListOf(LocalMedia(path = p2))))))
        generate(
            Standard(id = "A", orderId = "O1", resultState = 1, remark = "好"),
            Standard(id = "B", orderId = "O1", resultState = 2, crmReportBean = report),
            Standard(id = "C", orderId = "O1", resultState = 1, localMediaList = arrayListOf(LocalMedia(path = p1)))
        )
        assertTrue(done)
        assertEquals(listOf("A", "B", "C"), reqs.map { it.orderItemStandardId })
        assertEquals(listOf(1, 2, 1), reqs.map { it.result })
        assertTrue(reqs.all { it.module == "S004" && it.orderId == "O1" && it.orderItemId == "CK1" })
        assertEquals("好" to null, reqs[0].remark to reqs[0].attachFileBOList)
        assertArrayEquals(File(p1).readBytes(), LaunchTesting.stored(reqs[2].attachFileBOList!!.single()))
        val create = reqs[1].createWorkOrderBO!!
        assertEquals(listOf("S004", 1, "C01", "阳光花园", "T1", "T11", "堵塞"), create.run {
            listOf(source, informType, informCommunityId, informCommunityName, orderTypeId, orderDetailTypeId, memo) })
        val fields = create.workOrderCustomFieldBOS!!
        assertEquals(listOf("现场照片", "说明"), fields.map { it.fieldName })
        assertArrayEquals(File(p2).readBytes(), LaunchTesting.stored(fields[0].fieldValue!!))
        assertEquals(WorkOrderCustomField(1, "说明", "很脏"), fields[1])
    }

    @Test
    fun stopsAtTheFirstFailedUpload() {
        generate(
            Standard(id = "A", orderId = "O1", resultState = 1),
            Standard(id = "B", orderId = "O1", resultState = 1, localMediaList = arrayListOf(LocalMedia(path = photo("missing.jpg")))),
            Standard(id = "C", orderId = "O1", resultState = 1)
        )
        assertNotNull(error)
        assertEquals(listOf("A"), reqs.map { it.orderItemStandardId })
        assertTrue(!done)
    }

    @Test
    fun syncManagerReachesSyncHelper() {
        val events = mutableListOf<String>()
        val callback = object : SyncEvents.SyncCallback {
            override fun onProgress(module: String, pageNum: Int, synced: Int, total: Int) { events += "$module:$pageNum:$synced/$total" }
            override fun onSuccess(module: String, total: Int) { events += "ok:$total" }
            override fun onFail(module: String, message: String) { events += "fail" }
            override fun onInterrupt(module: String) { events += "stop" }
        }
        val sp = SPUtils.getInstance("order_filter_cache").apply { put("sync_time_S004", 5L) }
        val manager = CheckSyncManager()
        manager.initParam("1700000000000", "1800000000000", callback)
        assertEquals(0L, sp.getLong("sync_time_S004"))
        manager.syncPlanOfflineData(1)
        await { "ok:2" in events }
        assertEquals(listOf("S004:1:2/2", "ok:2"), events)
        assertTrue(sp.getLong("sync_time_S004") > 0)
        assertEquals("灭火器在有效期内", QmListManage.getInstance().queryStandard("S004", "PO1001", "IT1", "ST2")!!.standardName)

        events.clear()
        manager.syncPlanOfflineData(1)
        manager.syncInterrupt(true)
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("stop"), events)
    }
}
