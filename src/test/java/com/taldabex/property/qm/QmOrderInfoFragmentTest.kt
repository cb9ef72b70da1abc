package com.taldabex.property.qm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.order.FilterTesting
import com.taldabex.offline.data.QmListManage
import com.taldabex.property.check.CheckTesting
import com.taldabex.property.check.databinding.CheckItemStandardDetailBinding
import com.taldabex.property.launch.LaunchTesting
import com.taldabex.property.qm.activity.QmStandardDetailActivity
import com.taldabex.property.qm.activity.QmStandardUndoneActivity
import com.taldabex.property.qm.fragment.QmOrderInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J16: the QM order info fragment fed key_qmOrderData, and the standard screens it opens. */
@RunWith(RobolectricTestRunner::class)
class QmOrderInfoFragmentTest {
    private lateinit var fragment: QmOrderInfoFragment

    @Before
    fun setUp() {
        LaunchTesting.reset()
        FilterTesting.reset()
        SPUtils.getInstance("offline_order_standard").clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = QmOrderInfoFragment.newInstance(true, true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun post(state: String, vararg results: Int) = CommonOrderDetailData(
        id = "QM1", state = state, module = "S002", planStartTime = "0",
        standardList = results.mapIndexed { i, r -> Standard(id = "S$i", standardName = "标准$i", resultState = r) }.toCollection(ArrayList())
    ).also { LiveBus.getInstance().with("key_qmOrderData", CommonOrderDetailData::class.java).value = it }

    private fun click(position: Int): Intent {
        val list = fragment.binding.rlvContent
        CheckTesting.relayout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun undoneFirstAndEachOpensItsScreenWithTheExtras() {
        QmListManage.getInstance().saveOrder("S002", CommonOrderDetailData(id = "QM1", standardList = arrayListOf(Standard(id = "S1", standardName = "已保存"))))
        val order = post("2", 1, 0, 2, 0)
        assertEquals(listOf("S1", "S3", "S0", "S2"), fragment.vm.standardList.map { it.id })
        assertEquals("已保存", order.standardList!![1].standardName)

        val undone = click(0)
        assertEquals(QmStandardUndoneActivity::class.java.name, undone.component!!.className)
        assertEquals("S1", undone.getParcelableExtra<Standard>("intent_parcelable_key")!!.id)
        assertEquals("S002", undone.getStringExtra("intent_string_key"))
        assertTrue(undone.getBooleanExtra("intent_boolean_key", false) && undone.getBooleanExtra("forceInOffline", false))
        assertEquals("QM1", undone.getParcelableExtra<CommonOrderDetailData>("intent_data")!!.id)

        val detail = click(2)
        assertEquals(QmStandardDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S0" to "S002", detail.getParcelableExtra<Standard>("intent_parcelable_key")!!.id to detail.getStringExtra("intent_string_key"))
        val screen = Robolectric.buildActivity(QmStandardDetailActivity::class.java, detail).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv_standard)
        CheckTesting.relayout(rows)
        assertEquals("标准0", CheckTesting.row<CheckItemStandardDetailBinding>(rows, 0).tvOrderTitle.text.toString())
    }

    @Test
    fun orderToRespondOpensUndoneReadOnly() {
        post("1", 0)
        val undone = click(0)
        assertFalse(undone.getBooleanExtra("intent_boolean_key", true))
        val screen = Robolectric.buildActivity(QmStandardUndoneActivity::class.java, undone).setup().get()
        assertEquals("S0" to false, screen.standard!!.id to screen.standard!!.editable)
    }
}
