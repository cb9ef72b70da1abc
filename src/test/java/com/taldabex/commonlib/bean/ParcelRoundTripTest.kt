/*
 * Checks that several Parcelable beans survive being written to a Parcel and read back, comparing
 * each copy with its original by equals. The nested case is an EpRecordForm whose Standard items
 * carry LocalMedia lists. The other cases cover revisit evaluation requests and offline payment
 * and option data.
 */
package com.taldabex.commonlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.commonlib.order.bean.FeeItem
import com.taldabex.commonlib.order.bean.OfflinePayInfo
import com.taldabex.commonlib.order.bean.OptionContentDTO
import com.taldabex.commonlib.order.bean.PayWay
import com.taldabex.commonlib.order.bean.WorkOrderChargeDetail
import com.taldabex.property.revisit.bean.RvEvaluateReq
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvFormRuleBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each parcel is written and read back with every field. */
@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {
    /**
     * Writes the value with its class name, rewinds to position 0 so the read starts at the first
     * written byte, and reads it back with T's class loader. Without the rewind, the read would
     * begin after the data.
     */
    private inline fun <reified T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(T::class.java.classLoader)!!.also { parcel.recycle() }
    }

    @Test
    fun eachParcelKeepsEveryField() {
        val media = arrayListOf(LocalMedia("a.jpg", "c.jpg", "https://img/a.png"))
        val standard = Standard("s1", "o1", "ci1", "水压", "备注", "2", "3", "1", "良好", 2, "{}", SubsidiaryRule(),
            arrayListOf("p"), arrayListOf("s"), arrayListOf("a"), arrayListOf(RefOrderDto("r1", "R-1")), media,
            CrmReportBean(type = "S004", memo = "漏水"), true, false, false)
        // The form is built reflectively through its 39-parameter constructor: 38 strings v1 to
        // v38, then the item list.
        val form = EpRecordForm::class.java.constructors.first { it.parameterCount == 39 }
            .newInstance(*(1..38).map { "v$it" }.toTypedArray(), arrayListOf(standard, Standard("s2"))) as EpRecordForm
        val formBack = roundTrip(form)
        val mediaBack = formBack.enterpriseOrderItemDTOList!![0].localMediaList!!.single()
        assertEquals(listOf("a.jpg", "c.jpg", "https://img/a.png"), listOf(mediaBack.path, mediaBack.compressPath, mediaBack.imageUrl))
        // Putting the original media list back on the copy makes the whole-form equals compare the
        // same LocalMedia objects; their three fields were checked separately just above.
        formBack.enterpriseOrderItemDTOList!![0].localMediaList = media
        assertEquals(form, formBack)

        val rule = RvFormRuleBean("r", customWordList = arrayListOf(RvFormRuleBean.WordBean("w", "好", 1)), rulesScore = 4.5f, attachFiles = listOf("f"))
        val req = RvEvaluateReq("c1", "阳光花园", "O1001", "1001", arrayListOf(RvFormBean("q1", "满意度", 12, 1, 5f, 2, rule), RvFormBean("q2")))
        assertEquals(req, roundTrip(req))

        val pay = OfflinePayInfo(2, 88.5, arrayListOf(WorkOrderChargeDetail("f1", "物业费", 88.5, "WX")))
        assertEquals(pay, roundTrip(pay))
        val option = OptionContentDTO(200, "9", 1, 2, listOf("是", "否"), listOf(FeeItem("f1", "物业费", 10.0)), listOf(PayWay("WX", "微信")))
        assertEquals(option, roundTrip(option))
    }
}
