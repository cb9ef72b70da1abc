/*
 * Hosts QmOrderInfoFragment in a plain FragmentActivity and feeds it orders through the
 * key_qmOrderData bus key. The fragment's standard list is checked for putting unjudged standards
 * first and for taking a standard's locally saved QmListManage copy. Clicking a row is checked for
 * which screen it starts and with which extras. The started intents are then used to build the
 * detail and undone screens.
 */
package com.taldabex.property.qm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.offline.data.QmListManage
import com.taldabex.property.check.databinding.CheckItemStandardDetailBinding
import com.taldabex.property.qm.activity.QmStandardDetailActivity
import com.taldabex.property.qm.activity.QmStandardUndoneActivity
import com.taldabex.property.qm.fragment.QmOrderInfoFragment
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.relayout
import com.taldabex.property.testing.AppTesting.row
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The QM order info fragment fed key_qmOrderData, and the standard screens it opens. */
@RunWith(RobolectricTestRunner::class)
class QmOrderInfoFragmentTest {
    private val fragment = QmOrderInfoFragment.newInstance(true, true)

    @Before
    fun setUp() {
        AppTesting.reset()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Builds order QM1 of module S002 with one standard per result code, with ids S0, S1 and so
     * on, and posts it; the fragment works from the posted bus value.
     */
    private fun post(state: String, vararg results: Int) = CommonOrderDetailData(id = "QM1", state = state, module = "S002",
        planStartTime = "0", standardList = results.mapIndexedTo(ArrayList()) { i, r -> Standard(id = "S$i", standardName = "标准$i", resultState = r) })
        .also { LiveBus.getInstance().with("key_qmOrderData", CommonOrderDetailData::class.java).value = it }

    /**
     * Rows are laid out before the click, and the intent returned is the one AppTesting recorded
     * as started.
     */
    private fun click(position: Int): Intent {
        relayout(fragment.binding.rlvContent)
        fragment.binding.rlvContent.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return AppTesting.started()!!
    }

    /**
     * Flattens an intent to the screen class, standard id, string extra, boolean extra,
     * forceInOffline and order id, so one string carries every extra.
     */
    private fun Intent.extras() = "${component!!.shortClassName.substringAfterLast('.')} ${getParcelableExtra<Standard>("intent_parcelable_key")!!.id} " +
        "${getStringExtra("intent_string_key")} ${getBooleanExtra("intent_boolean_key", false)} ${getBooleanExtra("forceInOffline", false)} " +
        getParcelableExtra<CommonOrderDetailData>("intent_data")?.id

    @Test
    fun undoneFirstAndEachStateOpensItsScreenWithTheExtras() {
        // S1's stored version is judged: it is the one shown, among the done ones
        QmListManage.getInstance().saveOrder("S002", CommonOrderDetailData(id = "QM1", standardList = arrayListOf(Standard(id = "S1", standardName = "已存", resultState = 1))))
        // Results 0, 0, 2, 0, with S1 replaced by its saved copy (result 1). The unjudged S0 and
        // S3 come first, then S1 and S2.
        post("2", 0, 0, 2, 0)
        assertEquals(listOf("S0", "S3", "S1", "S2"), fragment.vm.standardList.map { it.id })
        assertEquals("已存", fragment.vm.standardList[2].standardName)
        // An unjudged standard opens the undone screen with the flag true, and a judged one opens
        // the detail screen with the flag false.
        assertEquals("QmStandardUndoneActivity S0 S002 true true QM1", click(0).extras())
        val detail = click(2)
        assertEquals("QmStandardDetailActivity S1 S002 false true QM1", detail.extras())
        val rows = Robolectric.buildActivity(QmStandardDetailActivity::class.java, detail).setup().get().findViewById<RecyclerView>(R.id.rv_standard)
        relayout(rows)
        assertEquals("已存", row<CheckItemStandardDetailBinding>(rows, 0).tvOrderTitle.text.toString())

        // With order state 1, the same unjudged standard opens the undone screen with the flag
        // false, and that screen's standard is not editable.
        post("1", 0)
        val undone = click(0)
        assertEquals("QmStandardUndoneActivity S0 S002 false true QM1", undone.extras())
        val screen = Robolectric.buildActivity(QmStandardUndoneActivity::class.java, undone).setup().get()
        assertEquals("S0 false", "${screen.standard!!.id} ${screen.standard!!.editable}")
    }
}
