/*
 * Exercises the check module: the undone and done standard adapters in a RecyclerView, the step
 * timeline adapter, the builder that turns judged standards into finish requests with uploads, and
 * the offline sync manager. AppTesting.reset runs before each test. show attaches an adapter to a
 * laid-out list and row returns one position's binding, so row views are touched as a user would
 * touch them. generate hands CheckOrderReqUtil a shared reqs list and two callbacks that set end,
 * then waits for one of them, so reqs is read only after the chain has finished or stopped.
 */
package com.taldabex.property.check

import android.os.Looper
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.bean.*
import com.taldabex.commonlib.databinding.CommonItemStepInfoBinding
import com.taldabex.commonlib.order.api.StandardFinishReq
import com.taldabex.commonlib.order.api.WorkOrderCustomField
import com.taldabex.commonlib.order.bean.*
import com.taldabex.offline.data.QmListManage
import com.taldabex.offline.sync.SyncEvents
import com.taldabex.property.check.adapter.*
import com.taldabex.property.check.databinding.*
import com.taldabex.property.check.offline.*
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.lastReport
import com.taldabex.property.testing.AppTesting.relayout
import com.taldabex.property.testing.AppTesting.row
import com.taldabex.property.testing.AppTesting.show
import com.taldabex.property.testing.AppTesting.stored
import com.taldabex.property.testing.AppTesting.vis
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Check standard rows and review timeline in a RecyclerView; finish requests and offline sync. */
@RunWith(RobolectricTestRunner::class)
class CheckTest {
    /**
     * This is the check order whose codes a problem report must copy. The first test assigns it to
     * the adapter only partway through, to show the report depends on it.
     */
    private val checkOrder = CheckOrder(refOrderCode = "PO1", communityId = "C01", crmInformSpaceId = "SP1", crmEquipmentId = "EQ1", crmOrderTypeId = "T1")
    /**
     * CheckOrderReqUtil fills this list during generate, one entry per judged standard, in list
     * order.
     */
    private val reqs = ArrayList<StandardFinishReq>()
    /**
     * Stays empty until the finish callback sets it to ok or the error callback sets it to error.
     * generate waits on that change.
     */
    private var end = ""

    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Every standard shares orderId O1 and checkOrderItemId I1, which is why reports echo O1 and
     * I1. A result of 0 leaves the standard unjudged.
     */
    private fun std(id: String, result: Int = 0, rule: SubsidiaryRule? = null) =
        Standard(id = id, orderId = "O1", checkOrderItemId = "I1", resultState = result, subsidiaryRule = rule)

    @Test
    fun undoneRowJudgesCountsAndReportsFromTheCheckOrder() {
        val item = std("S1", rule = SubsidiaryRule(openRemarks = "1", remarksState = "1", openPic = "1", picNum = 3))
        val adapter = CheckStandardUndoneItemAdapter(mutableListOf(item)).apply { setAdapterOrderData(CommonOrderDetailData(id = "O1")) }
        val list = show(adapter)
        val b = row<CheckItemStandardUndoneBinding>(list, 0)
        // Choosing qualified sets resultState to 1. With openRemarks, remarksState and openPic all
        // at 1, it shows the remark and photo sections and marks the remark tip as required.
        b.rbQualified.performClick()
        b.etRemark.setText("abc")
        assertEquals(listOf(VISIBLE, VISIBLE, GONE), vis(b.llRemarkLayout, b.llPhotoLayout, b.clProblemLayout))
        // Typing abc writes it to item.remark and makes tvInputCount show 3/20. picNum 3 plays no
        // part in the counter.
        assertEquals("1 *备注 照片 abc 3/20", "${item.resultState} ${b.tvRemarkTip.text} ${b.tvPhotoTip.text} ${item.remark} ${b.tvInputCount.text}")
        b.rbUnqualified.performClick()
        b.etProblemRemark.setText("漏水")
        // Choosing unqualified sets resultState to 2. It hides the remark and photo sections and
        // shows the problem remark and the create button.
        assertEquals(listOf(GONE, GONE, VISIBLE, VISIBLE), vis(b.llRemarkLayout, b.llPhotoLayout, b.clProblemRemark, b.tvProblemCreate))
        // The two characters of 漏水 make the problem counter read 2/140.
        assertEquals("2 2/140", "${item.resultState} ${b.tvInputProblemCount.text}")
        b.tvProblemCreate.performClick()
        // While the adapter has no checkOrder, the create click builds no report.
        assertEquals(null, item.crmReportBean)

        adapter.checkOrder = checkOrder
        adapter.memoData = "堵塞"
        b.tvProblemCreate.performClick()
        val bean = item.crmReportBean!!
        assertEquals(bean, lastReport())
        // The report takes community, space and equipment from checkOrder, and the order, item and
        // standard ids from the standard. It marks the equipment as not changeable and builds its
        // memo from a prefix naming PO1 followed by memoData.
        assertEquals("S004 C01 O1 I1 S1 SP1 EQ1 T1 true 【此工单为抽查不合格报事，被抽查工单号为PO1】堵塞", bean.run {
            "$type $communityId $orderType $detailType $crmStandardItemId ${crmReportLocationBean?.mappingCode} " +
                "${crmEquipmentBean?.mappingCode} $orderTypeId ${crmEquipmentBean?.cannotChange} $memo" })
        // After a rebind the row reads crmReportBean from the item, so the create button hides and
        // the problem summary shows the report memo.
        adapter.notifyItemChanged(0)
        relayout(list)
        val again = row<CheckItemStandardUndoneBinding>(list, 0)
        assertEquals(listOf(GONE, VISIBLE), vis(again.tvProblemCreate, again.clProblemLayout))
        assertEquals(bean.memo, again.tvProblemDesc.text.toString())
    }

    @Test
    fun doneRowsPerResultAndStepTimeline() {
        // ok is qualified with one attached URL and a required remark. bad is unqualified with one
        // linked ref order.
        val ok = std("S1", 1, SubsidiaryRule(remarksState = "1")).apply { remark = "良好"; attachUrlList = arrayListOf("/a.jpg") }
        val bad = std("S2", 2).apply { remark = "堵塞"; refOrderDtoList = arrayListOf(RefOrderDto("R1", "CRM001")) }
        val list = show(CheckStandardDoneItemAdapter(mutableListOf(ok, bad), null).apply { checkOrder = this@CheckTest.checkOrder })
        val (b0, b1) = (0..1).map { row<CheckItemStandardDetailBinding>(list, it) }
        assertEquals(R.drawable.common_icon_qualified, shadowOf(b0.ivState.drawable).createdFromResId)
        assertEquals(listOf(GONE, VISIBLE, VISIBLE), vis(b0.tvOrderDesc, b0.llRemarkLayout, b0.llPhotoLayout))
        // The photo list holds one entry per URL in attachUrlList.
        assertEquals("*备注 1", "${b0.tvRemarkTip.text} ${b0.rvPhotoList.adapter!!.itemCount}")
        assertEquals(R.drawable.common_icon_unqualified, shadowOf(b1.ivState.drawable).createdFromResId)
        assertEquals(listOf(GONE, VISIBLE, VISIBLE), vis(b1.llRemarkLayout, b1.llProblemRemark, b1.rvProblemList))
        // Clicking the linked ref order row reports with reportType 7, carrying the standard's
        // community, order, item and standard ids.
        b1.rvProblemList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("7 C01 O1 I1 S2", lastReport()!!.run { "$reportType $communityId $orderType $detailType $crmStandardItemId" })

        // content holds a literal backslash followed by n. The expected text shows the adapter
        // turns it into a real line break.
        val steps = show(CheckStepInfoAdapter(listOf(WorkOrderReview(creatorName = "张三", content = "一\\n二",
            workOrderCustomFieldBOS = listOf(WorkOrderCustomField(1, "结果", "通过"))), WorkOrderReview(content = "完成"))))
        val (s0, s1) = (0..1).map { row<CommonItemStepInfoBinding>(steps, it) }
        assertEquals("操作人：张三 一\n二 操作人：", "${s0.tvOperationName.text} ${s0.tvContent.text} ${s1.tvOperationName.text}")
        // The first step hides its top line as INVISIBLE, which keeps its space. A step without
        // custom fields hides the field list entirely.
        assertEquals(listOf(INVISIBLE, VISIBLE, VISIBLE, GONE), vis(s0.tvTopLine, s0.rvCustomField, s1.tvTopLine, s1.rvCustomField))
        // The first dot is sized to the 19dp dimension and later dots to 7dp, compared in pixels
        // taken from resources.
        assertEquals(listOf(R.dimen.qd_common_default_19dp, R.dimen.qd_common_default_7dp).map { steps.resources.getDimension(it).toInt() },
            listOf(s0.tvDot.layoutParams.width, s1.tvDot.layoutParams.width))
    }

    @Test
    fun aRecycledRowShowsAndEditsOnlyItsNewItem() {
        val a = std("S1").apply { remark = "甲"; standardUrlList = arrayListOf("/a.jpg") }
        val b = std("S2").apply { remark = "乙" }
        val undone = CheckStandardUndoneItemAdapter(mutableListOf(a, b))
        val list = show(undone)
        // Binding the holder at position 0 to item 1 imitates recycling. After that, typing must
        // update only b, and a's photos must not linger in the row.
        undone.onBindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 1)
        val u = row<CheckItemStandardUndoneBinding>(list, 0)
        u.etRemark.setText("丙")
        // a keeps 甲, so the edit reached b alone, and llDetailPhoto is empty because b has no
        // standardUrlList.
        assertEquals("甲 丙 0", "${a.remark} ${b.remark} ${u.llDetailPhoto.childCount}")

        val ok = std("S3", 1)
        val bad = std("S4", 2).apply { remark = "堵塞"; standardUrlList = arrayListOf("/b.jpg"); refOrderDtoList = arrayListOf(RefOrderDto("R1", "CRM001")) }
        val done = CheckStandardDoneItemAdapter(mutableListOf(ok, bad), null)
        val doneList = show(done)
        // Rebinding the holder that showed bad to ok must clear the problem list, the problem
        // remark and the detail photos.
        done.onBindViewHolder(doneList.findViewHolderForAdapterPosition(1)!!, 0)
        val d = row<CheckItemStandardDetailBinding>(doneList, 1)
        assertEquals(listOf(GONE, GONE), vis(d.rvProblemList, d.llProblemRemark))
        assertEquals(0, d.llDetailPhoto.childCount)
    }

    /**
     * Names a path under the app cache dir. The file exists only once writeFile is called, so
     * photo("none.jpg") names a missing file.
     */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).absolutePath

    private fun generate(vararg standards: Standard) {
        // The community name travels into created work orders, and S004 appears as their source.
        CheckOrderReqUtil.generateCheckOrderStandardFinishReq("S004", CheckOrder(id = "CK1"), arrayListOf(*standards), reqs, "阳光花园",
            { end = "ok" }, { end = "error" })
        await { end != "" }
    }

    @Test
    fun finishRequestsInOrderWithUploadsAndCreateRequests() {
        val (p1, p2) = listOf(photo("p1.jpg"), photo("p2.jpg")).onEach { AppTesting.writeFile(it) }
        val report = CrmReportBean(communityId = "C01", orderTypeId = "T1", memo = "堵塞", formList = arrayListOf(
            CrmFormBean(1, "说明", value = CrmFormValue(textValue = "很脏")),
            CrmFormBean(4, "照片", value = CrmFormValue(imageValue = arrayListOf(LocalMedia(path = p2))))))
        generate(std("A", 1).apply { remark = "好" }, std("B", 2).apply { crmReportBean = report },
            std("C", 1).apply { localMediaList = arrayListOf(LocalMedia(path = p1)) })
        // Each token is orderItemStandardId, result, orderItemId (CK1, taken from the check order)
        // and remark. B has no remark because only a report was set on it.
        assertEquals("ok A1CK1好 B2CK1 C1CK1", "$end " + reqs.joinToString(" ") { "${it.orderItemStandardId}${it.result}${it.orderItemId}${it.remark}" })
        // C's local photo is uploaded, and the stored object must equal the file's bytes.
        assertArrayEquals(File(p1).readBytes(), stored(reqs[2].attachFileBOList!!.single()))
        val create = reqs[1].createWorkOrderBO!!
        val fields = create.workOrderCustomFieldBOS!!
        // The created work order takes source S004, informType 1, and community, type and memo
        // from the report. The photo field comes first and the text field second, the reverse of
        // formList order.
        assertEquals("S004 1 C01 T1 堵塞 照片 说明:很脏", create.run { "$source $informType $informCommunityId $orderTypeId $memo " } +
            "${fields[0].fieldName} ${fields[1].fieldName}:${fields[1].fieldValue}")
        // The image field's value is the stored key of p2's upload.
        assertArrayEquals(File(p2).readBytes(), stored(fields[0].fieldValue!!))
    }

    @Test
    fun stopsAtTheFirstFailedUpload() {
        // B's photo file is never written, so its upload fails.
        generate(std("A", 1), std("B", 1).apply { localMediaList = arrayListOf(LocalMedia(path = photo("none.jpg"))) }, std("C", 1))
        // Only A's request was added before the failure. C is never reached and the error callback
        // runs.
        assertEquals("error [A]", "$end ${reqs.map { it.orderItemStandardId }}")
    }

    @Test
    fun anUnjudgedStandardIsPassedOver() {
        // B keeps result 0 and yields no request, yet processing continues on to C.
        generate(std("A", 1), std("B"), std("C", 1))
        assertEquals("ok [A, C]", "$end ${reqs.map { it.orderItemStandardId }}")
    }

    @Test
    fun syncManagerReachesSyncHelper() {
        val events = mutableListOf<String>()
        val manager = CheckSyncManager()
        // The two strings are handed over as the sync window. The callback turns each event into a
        // short string so the whole sequence can be compared.
        manager.initParam("1700000000000", "1800000000000", object : SyncEvents.SyncCallback {
            override fun onProgress(module: String, pageNum: Int, synced: Int, total: Int) { events += "$module$pageNum:$synced/$total" }
            override fun onSuccess(module: String, total: Int) { events += "ok" }
            override fun onFail(module: String, message: String) { events += "fail" }
            override fun onInterrupt(module: String) { events += "stop" }
        })
        // The per-module sync time lives in the order_filter_cache prefs under sync_time_ followed
        // by the module code, and it starts at 0.
        val sp = SPUtils.getInstance("order_filter_cache")
        assertEquals(0L, sp.getLong("sync_time_S004"))
        manager.syncPlanOfflineData(1)
        await { "ok" in events }
        // Two items arriving in page 1 give a single progress event, S0041:2/2, followed by
        // success.
        assertEquals(listOf("S0041:2/2", "ok"), events)
        assertEquals(true, sp.getLong("sync_time_S004") > 0)
        // Synced standards can then be queried offline by module, order, item and standard ids.
        assertEquals("灭火器在有效期内", QmListManage.getInstance().queryStandard("S004", "PO1001", "IT1", "ST2")!!.standardName)
        events.clear()
        manager.syncPlanOfflineData(1)
        // Interrupting right after starting a second sync must report only stop.
        manager.syncInterrupt(true)
        // Idles the main looper repeatedly with short sleeps, so any late callback from the
        // background sync lands before the check.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("stop"), events)
    }
}
