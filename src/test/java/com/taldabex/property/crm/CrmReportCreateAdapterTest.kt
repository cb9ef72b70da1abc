/*
 * Drives CrmReportCreateAdapter in a real RecyclerView, where each CrmFormBean's operateType picks
 * a row layout. User actions must write into the row's CrmFormValue: typing, radio and
 * multi-choice dialogs, picks delivered over LiveBus, a time picker and a signature board. show
 * replaces the adapter and the list together, so holder, content and bus work only after it.
 * Dialogs are driven through Robolectric's shadow dialogs, and picked values arrive by setting the
 * value on the LiveBus channel the adapter listens to.
 */
package com.taldabex.property.crm

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.order.bean.CrmEquipmentBean
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmReportLocationBean
import com.taldabex.commonlib.order.bean.OptionContentDTO
import com.taldabex.property.crm.adapter.CrmReportCreateAdapter
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.relayout
import com.taldabex.property.testing.AppTesting.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The CRM report form, its adapter bound in a RecyclerView, one row per operateType. */
@RunWith(RobolectricTestRunner::class)
class CrmReportCreateAdapterTest {
    private lateinit var adapter: CrmReportCreateAdapter
    private lateinit var list: RecyclerView

    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Builds a row titled T followed by its type. required defaults to 1, and options go into
     * OptionContentDTO for the radio and multi-choice rows.
     */
    private fun row(type: Int, required: Int = 1, value: CrmFormValue? = null, options: List<String>? = null) =
        CrmFormBean(type, "T$type", required, OptionContentDTO(0, null, 1, 1, options, null, null), value)

    private fun show(vararg rows: CrmFormBean) {
        adapter = CrmReportCreateAdapter().apply { setList(rows.toList()) }
        list = AppTesting.show(adapter)
    }

    private fun holder(i: Int) = list.findViewHolderForAdapterPosition(i) as BaseViewHolder
    private fun content(i: Int) = holder(i).getView<TextView>(R.id.tv_report_cell_content)
    private fun bus(path: String) = LiveBus.getInstance().with(path, Any::class.java)

    @Test
    fun eachOperateTypeShowsItsRowAndCommitReddensEmptyRequiredTitles() {
        show(row(1, value = CrmFormValue(textValue = "漏水")), row(2), row(3, 0), row(4), row(5), row(6), row(7), row(8),
            row(9), row(10, 0), row(11, 0), row(99))
        // Types 1 to 11 keep their number as the view type. An unknown type such as 99 falls to
        // -100, a row with no title view.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, -100), (0..11).map { holder(it).itemViewType })
        assertEquals("漏水", (content(0) as EditText).text.toString())
        // Only the image row and the signature row carry these views, as getViewOrNull shows.
        assertNotNull(holder(3).getViewOrNull<RecyclerView>(R.id.rv_report_cell_image))
        assertNotNull(holder(8).getViewOrNull<View>(R.id.sv_report_signature))
        assertNull(holder(11).getViewOrNull<View>(R.id.tv_report_cell_title))

        // Commit mode takes effect only after a full rebind and a layout pass.
        adapter.setIsCommit(true)
        adapter.notifyDataSetChanged()
        relayout(list)
        val red = ContextCompat.getColor(list.context, R.color.qd_base_color_FF3C64)
        val reddened = (0..10).filter { holder(it).getView<TextView>(R.id.tv_report_cell_title).currentTextColor == red }
        // Rows 0, 2, 9 and 10 stay uncolored. Row 0 already has text, and rows 2, 9 and 10 (types
        // 3, 10 and 11) are not required.
        assertEquals(listOf(1, 3, 4, 5, 6, 7, 8), reddened)
    }

    @Test
    fun typedAndChosenOptionsLandInTheRowValue() {
        show(row(1), row(2, options = listOf("是", "否")), row(3, options = listOf("A", "B", "C")))
        (content(0) as EditText).setText("门口积水")
        // Typing is written into value.textValue as the text changes.
        assertEquals("门口积水", adapter.data[0].value?.textValue)

        holder(1).itemView.performClick()
        // Choosing item 1 in the radio dialog stores that option's text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("否", adapter.data[1].value?.radioValue)

        holder(2).itemView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(0)
        shadowOf(dialog).clickOnItem(2)
        // Multi-choice items only toggle until the positive button commits them. The main looper
        // is then idled so the row rebinds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("A", "C"), adapter.data[2].value?.multiChoiceValue)
        // The chosen options are joined with 、 for display.
        assertEquals("A、C", content(2).text.toString())
    }

    @Test
    fun routeChosenValuesLandInTheRowAndOneLocationServesAllLocationRows() {
        show(row(5), row(6), row(5))
        holder(1).itemView.performClick()
        // The equipment pick is delivered by setting the value on the /crm/selectEquipment bus
        // after the row click.
        bus("/crm/selectEquipment").value = CrmEquipmentBean(equipmentName = "1号电梯")
        relayout(list)
        assertEquals("1号电梯", content(1).text.toString())

        holder(0).itemView.performClick()
        val place = CrmReportLocationBean(spaceName = "1栋101")
        // A picked location is written to every location row, not only the clicked one, and is
        // also kept as cacheLocation.
        bus("/crm/selectLocation").value = place
        assertSame(place, adapter.data[2].value?.locationValue)
        assertSame(place, adapter.cacheLocation)
    }

    @Test
    fun updateImgDataRestoresImagesByTitleAndSharesOneLocation() {
        show(row(4))
        adapter.data[0].value!!.imageValue!!.add(LocalMedia("a.jpg"))
        val rows = mutableListOf(row(4), row(5), row(5, value = CrmFormValue()))
        // updateImgData copies images onto the new rows by matching title (both are T4). It gives
        // every location row the cached location, whether or not the row already had a value.
        adapter.updateImgData(rows)
        assertEquals("a.jpg", rows[0].value?.imageValue?.single()?.path)
        assertSame(adapter.cacheLocation, rows[1].value?.locationValue)
        assertSame(adapter.cacheLocation, rows[2].value?.locationValue)
    }

    @Test
    fun appointmentPickerRefusesAPastTimeAndKeepsAFutureOne() {
        // One hour in the past.
        val past = System.currentTimeMillis() - 3_600_000
        show(row(7, value = CrmFormValue(appointmentValue = past)))
        pickTime()
        // Confirming the picker with a past time shows a toast and leaves the value unchanged.
        assertEquals("预约时间不能小于当前时间", toast())
        assertEquals(past, adapter.data[0].value?.appointmentValue)

        // Two days ahead.
        val future = System.currentTimeMillis() + 2 * 86_400_000L
        adapter.data[0].value!!.appointmentValue = future
        pickTime()
        // The stored time matches the future one only to the minute, hence the division by 60_000.
        assertEquals(future / 60_000, adapter.data[0].value!!.appointmentValue!! / 60_000)
        assertEquals(TimeUtils.millis2String(future, "yyyy-MM-dd HH:mm"), content(0).text.toString())
    }

    /**
     * Opens the time dialog from the row and presses its confirm button without turning the
     * wheels.
     */
    private fun pickTime() {
        holder(0).itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.appointment_wheel_sure).performClick()
    }

    @Test
    fun aSignatureIsSavedAsAnImageOnlyOnceDrawn() {
        show(row(9))
        adapter.setWatermark("张三")
        val save = holder(0).getView<View>(R.id.tv_signature_save)
        // Saving a board with nothing drawn shows a toast and leaves the value null.
        save.performClick()
        assertEquals("请先签名", toast())
        assertNull(adapter.data[0].value)

        val board = holder(0).getView<View>(R.id.sv_report_signature)
        // A down event followed by a move event draws one stroke, so the board counts as signed.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 200f, 80f, 0))
        save.performClick()
        // The signature is written to a non-empty file whose path becomes signatureValue, and the
        // row text changes to 已签名.
        assertTrue(File(adapter.data[0].value!!.signatureValue!!).length() > 0)
        assertEquals("已签名", content(0).text.toString())
    }
}
